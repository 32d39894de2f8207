/*
 * Adapts the shared restaurant list adapter for one group of the discover screen. The constructor
 * wraps the caller's DiscoverListener in a base action listener that prefixes every row position
 * with the group index, so one listener can serve several adapters. Favourite taps become primary
 * clicks and row taps become secondary clicks. Rows are not numbered, and the empty row carries an
 * empty message.
 */
package com.sylalix.sylalix.ui.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.RestaurantAdapter;

import java.util.List;

public class DiscoverRestaurantAdapter extends RestaurantAdapter {
    /**
     * groupIndex is fixed for the adapter's lifetime and is sent with every forwarded click.
     */
    public DiscoverRestaurantAdapter(Context context, List<RestaurantInfo> restaurants, int groupIndex
            , LocationModel location, DiscoverListener listener) {
        super(context, restaurants, location, new OnRestaurantActionListener() {
            @Override
            public void onFavouriteClick(int adapterPosition) {
                // A favourite tap on the third row of group 2 reaches the listener as
                // onPrimaryClick(2, 2), since positions start at 0.
                listener.onPrimaryClick(groupIndex, adapterPosition);
            }

            @Override
            public void onItemClick(int adapterPosition) {
                listener.onSecondaryClick(groupIndex, adapterPosition);
            }

            @Override
            public void onSlotClick(int adapterPosition, Slot slot) {

            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // An empty string is passed as the message, so the empty row shows no text of its own.
        return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_empty, parent, false), "");
    }

    @Override
    protected boolean isNumbered() {
        return false;
    }

    /**
     * groupPosition is the index given to the adapter's constructor, and childPosition is the
     * adapter position within that group.
     */
    public interface DiscoverListener {
        void onPrimaryClick(int groupPosition, int childPosition);

        void onSecondaryClick(int groupPosition, int childPosition);
    }
}
