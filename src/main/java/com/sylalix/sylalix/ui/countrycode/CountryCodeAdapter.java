/*
 * Shows country codes as rows with a code and a region name, marks one row as selected and reports
 * taps to a listener. The constructor finds the selected index once by matching codes. Each tap
 * then moves it, and rows redraw their marker from that index when bound. The adapter also gives
 * the fast scroller a letter for each row.
 */
package com.sylalix.sylalix.ui.countrycode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.view.RecyclerViewFastScroller;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder>
        implements RecyclerViewFastScroller.SectionTitleProvider {
	private final List<CountryCode> countries;
	/**
	 * -1 means no row is marked. It stays -1 when selectedCountry is null or its code is not in
	 * the list; if several entries share the code, the last match wins.
	 */
	private int selectedPosition = -1;
	private OnCountrySelectedListener listener;

	public CountryCodeAdapter(List<CountryCode> countries, CountryCode selectedCountry, OnCountrySelectedListener listener) {
		this.countries = countries;
		this.listener = listener;

		for (int i = 0; i < countries.size(); i++) {
			if (selectedCountry != null && countries.get(i).getCode().equals(selectedCountry.getCode())) {
				selectedPosition = i;
			}
		}
	}

	@Override
	public int getItemCount() {
		return countries.size();
	}

	@Override
	public CountryCodeAdapter.CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CountryCodeViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_country_code, parent, false));
	}

	@Override
	public void onBindViewHolder(CountryCodeAdapter.CountryCodeViewHolder holder, int position) {
		holder.bind(countries.get(position));
	}

	// First letter of the region name, shown by the fast scroller
	@Override
	public String getSectionTitle(int pos) {
		return countries.get(pos).getRegionName().substring(0, 1);
	}

	public interface OnCountrySelectedListener {
		void onCountrySelected(CountryCode countryCode);
	}

	class CountryCodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		RezTextView code;
		RezTextView country;
		ImageView selectedImage;

		public CountryCodeViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		public void bind(CountryCode countryCode) {
			code.setText(countryCode.getCode());
			country.setText(countryCode.getRegionName());

			if (getAdapterPosition() == selectedPosition) {
				itemView.setSelected(true);
				selectedImage.setVisibility(View.VISIBLE);
			} else {
				itemView.setSelected(false);
				selectedImage.setVisibility(View.GONE);
			}
		}

		@Override
		public void onClick(View view) {
			listener.onCountrySelected(countries.get(getAdapterPosition()));

			// The listener hears of the tap first. Then the old row is redrawn so it hides its
			// marker, the index moves to this row, and this row is redrawn to show it.
			notifyItemChanged(selectedPosition);
			selectedPosition = getAdapterPosition();
			notifyItemChanged(selectedPosition);
		}
	}
}
