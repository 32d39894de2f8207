/*
 * Adapts the shared restaurant list adapter for the favourites screen. It passes the caller's
 * listener straight through, turns off row numbering, and gives the empty row a message read from
 * string resources once at construction.
 */
package com.sylalix.sylalix.ui.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.RestaurantAdapter;

import java.util.List;

public class FavoritesAdapter extends RestaurantAdapter {

    /**
     * The text is resolved in the constructor, so each new empty row reuses it.
     */
    private final String emptyMessage;

    public FavoritesAdapter(Context context, List<RestaurantInfo> restaurants, LocationModel model, OnRestaurantActionListener listener) {
        super(context, restaurants, model, listener);
        emptyMessage = context.getString(R.string.text_favorite_empty);
    }

    @Override
    protected boolean isNumbered() {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // The row uses the same empty layout as the discover list, but with the favourites
        // message.
        return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_empty, parent, false), emptyMessage);
    }
}
