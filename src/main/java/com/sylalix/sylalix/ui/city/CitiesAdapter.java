/*
 * Shows a list of cities as rows, puts a tick on the tapped row and passes the tapped city to a
 * listener. The only selection state is one adapter-wide position. A tap asks the RecyclerView to
 * rebind both the old and the new selected rows, and bind then redraws the tick by comparing each
 * row's position with that shared value.
 */
package com.sylalix.sylalix.ui.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CityViewHolder> {

  private final List<City> cities;

  /**
   * Starts at RecyclerView.NO_POSITION, so no row carries a tick until the first tap.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;

  private OnCitySelectedListener listener;

  public CitiesAdapter(List<City> cities, OnCitySelectedListener listener) {
    this.cities = cities;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return cities.size();
  }

  @Override public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
    return new CityViewHolder(view);
  }

  @Override public void onBindViewHolder(CityViewHolder holder, int position) {
    holder.bind(cities.get(position));
  }

  public interface OnCitySelectedListener {
    void onCitySelected(City city);
  }

  /**
   * This is an inner class, so each holder reads and writes the adapter's selectedPosition, cities
   * and listener.
   */
  class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RezTextView name;
    ImageView image;

    public CityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    public void bind(City city) {
      name.setText(city.getName());
      // The tick is drawn from the position comparison alone, so a recycled row that is no longer
      // selected gets its image cleared.
      if (selectedPosition == getAdapterPosition()) {
        image.setImageResource(R.drawable.ic_selected_tick);
      } else {
        image.setImageDrawable(null);
      }
    }

    @Override public void onClick(View v) {
      // The old position is notified before it is overwritten so that row is rebound without its
      // tick. For example, if row 2 is ticked and row 5 is tapped, rows 2 and 5 are rebound and
      // only row 5 matches.
      notifyItemChanged(selectedPosition);
      selectedPosition = getLayoutPosition();
      notifyItemChanged(selectedPosition);
      listener.onCitySelected(cities.get(selectedPosition));
    }
  }
}
