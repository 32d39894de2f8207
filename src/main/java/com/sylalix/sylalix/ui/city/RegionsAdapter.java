/*
 * Shows regions as rows, marks selected ones with a tick and reports the tapped region to a
 * listener. Unlike the city list, the tick comes from each region's own selected flag. bind also
 * records a flagged row's position in the shared selectedPosition, so the next tap rebinds that
 * row. The rows reuse the city row layout.
 */
package com.sylalix.sylalix.ui.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Region;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public class RegionsAdapter extends RecyclerView.Adapter<RegionsAdapter.RegionViewHolder> {

  private final List<Region> regions;

  /**
   * NO_POSITION until a flagged region is bound or a row is tapped.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;

  private OnRegionSelectedListener listener;

  public RegionsAdapter(List<Region> regions, OnRegionSelectedListener listener) {
    this.regions = regions;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return regions.size();
  }

  @Override public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Uses the same item_city layout as CitiesAdapter, so both holders bind the same name and
    // image ids.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
    return new RegionViewHolder(view);
  }

  @Override public void onBindViewHolder(RegionViewHolder holder, int position) {
    holder.bind(regions.get(position));
  }

  public interface OnRegionSelectedListener {
    void onRegionSelected(Region region);
  }

  class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RezTextView name;
    ImageView image;

    public RegionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    public void bind(Region region) {
      name.setText(region.getName());
      // The tick follows the region's flag rather than the stored position. Binding a flagged row
      // overwrites selectedPosition with that row's adapter position.
      if (region.isSelected()) {
        selectedPosition = getAdapterPosition();
        image.setImageResource(R.drawable.ic_selected_tick);
      } else {
        image.setImageDrawable(null);
      }
    }

    @Override public void onClick(View v) {
      // The previous position is notified before being replaced, so both the old and the new row
      // are rebound. The listener then receives the region at the tapped layout position.
      notifyItemChanged(selectedPosition);
      selectedPosition = getLayoutPosition();
      notifyItemChanged(selectedPosition);
      listener.onRegionSelected(regions.get(selectedPosition));
    }
  }
}
