/*
 * Shows one selectable text row per County and keeps a parallel list of Boolean flags, first set
 * from each county's isSelected. Row clicks toggle a flag and resetSelections clears them all. The
 * County objects are never modified here; the owning activity reads the flags through
 * getSelections and writes them back itself.
 */
package com.sylalix.sylalix.ui.county;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public class CountiesAdapter extends RecyclerView.Adapter {
    /**
     * Index i holds the flag for counties.get(i); every change keeps the size equal to
     * counties.size().
     */
    private List<Boolean> selections = new ArrayList<>();

    private List<County> counties;

    public CountiesAdapter(List<County> counties) {
        this.counties = counties;

        for (County county : counties) {
            selections.add(county.isSelected());
        }
    }

    /**
     * Returns the live list rather than a copy, so the caller sees later toggles.
     */
    public List<Boolean> getSelections() {
        return selections;
    }

    @Override
    public int getItemCount() {
        return counties.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountyViewHolder viewHolder = (CountyViewHolder) holder;
        viewHolder.nameView.setText(counties.get(position).getName());
        // The row's selected state mirrors the flag, so notifying a change after editing
        // selections is what updates the screen.
        viewHolder.nameView.setSelected(selections.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder casts this layout's root to RezTextView, so the root must be one.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kitchen_filter_list, parent, false);
        CountyViewHolder countyViewHolder = new CountyViewHolder(v);
        return countyViewHolder;
    }

    /**
     * Rebuilds one false per county instead of only clearing, which keeps the list index-aligned;
     * notifyDataSetChanged then rebinds every row.
     */
    public void resetSelections() {
        selections.clear();
        for (int i = 0; i < counties.size(); i++) {
            selections.add(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) so it can read and edit the adapter's selections and call
     * notifyItemChanged.
     */
    private class CountyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RezTextView nameView;

        public CountyViewHolder(View itemView) {
            super(itemView);
            nameView = (RezTextView) itemView;
            nameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // toggle the selection of the clicked county
            boolean isSelected = !selections.get(getAdapterPosition());
            // Removing and then inserting at the same index replaces the flag in place. For
            // example, position 2 holding false ends up holding true, and the other indices are
            // unchanged.
            selections.remove(getAdapterPosition());
            selections.add(getAdapterPosition(), isSelected);


            notifyItemChanged(getAdapterPosition());
        }
    }
}
