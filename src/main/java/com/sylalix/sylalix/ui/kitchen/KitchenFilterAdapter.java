/*
 * Shows kitchens as toggleable labels and keeps each row's selected state in a Boolean list
 * parallel to the kitchens list, without writing back to the Kitchen objects. The constructor
 * seeds that list from each kitchen's isSelected. A row click flips the entry at its adapter
 * position and redraws that row, and clearSelections resets every entry to false.
 */
package com.sylalix.sylalix.ui.kitchen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public class KitchenFilterAdapter extends RecyclerView.Adapter {

  private List<Boolean> selections;
  private List<Kitchen> kitchens;

  public KitchenFilterAdapter(List<Kitchen> kitchens) {
    this.selections = new ArrayList<>();
    this.kitchens = kitchens;

    for (Kitchen kitchen : this.kitchens) {
      selections.add(kitchen.isSelected());
    }
  }

  /**
   * Returns the adapter's own list, not a copy, indexed like the kitchens list.
   */
  public List<Boolean> getSelections() {
    return selections;
  }

  @Override public int getItemCount() {
    return kitchens.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    KitchenViewHolder viewHolder = (KitchenViewHolder) holder;
    viewHolder.label.setText(kitchens.get(position).getName());
    // The state comes from the parallel list, so a toggle shows at once even though the Kitchen is
    // unchanged.
    viewHolder.label.setSelected(selections.get(position));
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new KitchenViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_kitchen_filter_list, parent, false));
  }

  public void clearSelections() {
    // Refilling with false keeps the size equal to kitchens.size(); an emptied list would make
    // onBindViewHolder's get throw.
    selections.clear();
    for (int i = 0; i < kitchens.size(); i++) {
      selections.add(false);
    }
    notifyDataSetChanged();
  }

  private class KitchenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RezTextView label;

    public KitchenViewHolder(View itemView) {
      super(itemView);
      // The inflated item layout's root must be a RezTextView or this cast fails.
      label = (RezTextView) itemView;
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // Toggle the selection of the clicked kitchen
      boolean selected = !selections.get(getAdapterPosition());
      // Remove then insert at the same index replaces the flag, e.g. position 2 going from true to
      // false, with the list length unchanged.
      selections.remove(getAdapterPosition());
      selections.add(getAdapterPosition(), selected);
      notifyItemChanged(getAdapterPosition());
    }
  }
}
