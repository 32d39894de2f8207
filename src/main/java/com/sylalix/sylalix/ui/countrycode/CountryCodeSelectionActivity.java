/*
 * Lets the user pick a country code. It reads the current code from its intent, asks the presenter
 * to load the list, and shows it with a fast scroller. Typing schedules a filter after a pause,
 * and each result replaces the adapter. A tapped row goes through the presenter to
 * finishWithResult, which returns the country and closes.
 */
package com.sylalix.sylalix.ui.countrycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.view.RecyclerViewFastScroller;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.SpacingItemDecoration;

import java.util.List;

public class CountryCodeSelectionActivity extends ToolbarActivity<CountryCodePresenter> implements CountryCodeView,
		CountryCodeAdapter.OnCountrySelectedListener {
	RecyclerViewFastScroller fastScroller;
	RecyclerView recyclerView;
	RezEditText search;
	// Runs the delayed search posted by onTextChanded
	private final Handler searchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			getPresenter().filterCountries((String) msg.obj);
		}
	};

	/**
	 * The given code is stored under KEY_SELECTED_COUNTRY_CODE and read back in onCreate to mark
	 * the current country.
	 */
	public static Intent createIntent(Context context, String currentSelectedCountry) {
		Bundle extras = new Bundle();
		extras.putString(CountryCodeSelectionActivity.KEY_SELECTED_COUNTRY_CODE, currentSelectedCountry);

		Intent intent = new Intent(context, CountryCodeSelectionActivity.class);
		intent.putExtras(extras);

		return intent;
	}

	public static final String KEY_SELECTED_COUNTRY_CODE	= "key.selected.country.code";

	@Override
	public void onCountrySelected(CountryCode countryCode) {
		getPresenter().selectCountry(countryCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configureToolbar(R.drawable.ic_close, getString(R.string.title_select_country), null, null);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new SpacingItemDecoration(this));
		// This manager replaces the one set two lines up and updates the fast scroller's
		// visibility after every layout pass.
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
			@Override
			public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
				super.onLayoutChildren(recycler, state);

				// The fast scroller is shown only when the list does not fit on the screen
				int firstVisibleItemPosition = findFirstVisibleItemPosition();
				// If the first row is off screen, the list clearly overflows and visibility is
				// left alone. NO_POSITION means no rows are laid out, for example after a filter
				// with no matches.
				if (firstVisibleItemPosition != 0) {
					if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
						fastScroller.setVisibility(View.GONE);
					}
					return;
				}
				int lastVisibleItemPosition = findLastVisibleItemPosition();

				// For example, rows 0 to 9 on screen give 10 shown; with 200 items the scroller
				// shows, with 10 it hides.
				int itemsShown = lastVisibleItemPosition - firstVisibleItemPosition + 1;

				int visibility = recyclerView.getAdapter().getItemCount() > itemsShown ? View.VISIBLE : View.GONE;

				fastScroller.setVisibility(visibility);
			}
		});
		fastScroller.setRecyclerView(recyclerView);
		fastScroller.setViewsToUse(R.layout.fast_scroller, R.id.text, R.id.handle);

		String selectedCountryCode = getIntent().getStringExtra(KEY_SELECTED_COUNTRY_CODE);

		getPresenter().loadCountries(selectedCountryCode);
	}

	@Override
	protected void onDestroy() {
		// Drops any pending search so the handler does not reach the presenter after the screen is
		// gone.
		searchHandler.removeMessages(0);
		super.onDestroy();
	}

	public void onTextChanded(CharSequence s) {
		// Each change cancels the pending search and posts a new one 300 ms later, so quickly
		// typing "fra" runs one filter, not three.
		searchHandler.removeMessages(0);
		searchHandler.sendMessageDelayed(searchHandler.obtainMessage(0, s.toString()), 300);
	}

	@Override
	protected CountryCodePresenter createPresenter() {
		return new CountryCodePresenter();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_country_code_selection;
	}

	@Override
	public void showCountries(List<CountryCode> countryCodeList, CountryCode selectedCountryCode) {
		// A new adapter is built for every list, so the selected row is looked up again by code
		// within that list.
		CountryCodeAdapter adapter = new CountryCodeAdapter(countryCodeList, selectedCountryCode, this);
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
	}

	@Override
	public void finishWithResult(CountryCode selectedCountry) {
		Intent returnIntent = new Intent();
		Bundle extras = new Bundle();
		extras.putParcelable("key.country.code", selectedCountry);
		returnIntent.putExtras(extras);

		setResult(RESULT_OK,returnIntent);
		finish();
	}

	@Override
	public String getScreenName() {
		return "Country Code Selection";
	}
}
