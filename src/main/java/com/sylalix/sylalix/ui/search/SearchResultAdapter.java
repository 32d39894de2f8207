/*
 * Shows search results as a RestaurantAdapter list with numbered rows and an optional trailing
 * loading row. Row count, view type and view creation all agree on that extra row: it sits at
 * index restaurants.size() and exists only while loadingEnabled is true. All other rows are
 * handled by the base class.
 */
package com.sylalix.sylalix.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.RestaurantAdapter;
import com.sylalix.sylalix.ui.comment.LoadingViewHolder;

import java.util.List;

public class SearchResultAdapter extends RestaurantAdapter {

    public interface ItemClickListener {
        void onItemClicked(RestaurantInfo item, int position);
    }

    private final ItemClickListener itemClickListener;

    /**
     * Starts true, so a new adapter shows the loading row until it is turned off.
     */
    private boolean loadingEnabled = true;

    public SearchResultAdapter(Context context,
                               List<RestaurantInfo> restaurants,
                               LocationModel location,
                               OnRestaurantActionListener listener,
                               ItemClickListener itemClickListener) {
        super(context, restaurants, location, listener);
        this.itemClickListener = itemClickListener;
    }

    /**
     * The item count changes by one, so the whole list is refreshed.
     */
    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row at the end holds the loading indicator
        return loadingEnabled ? restaurants.size() + 1 : restaurants.size();
    }

    /**
     * Type 3 marks the loading row at index restaurants.size(); every other index is type 1 and is
     * built by RestaurantAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == restaurants.size()) {
            return 3;
        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_loading, parent, false);
            applyItemSize(view);
            return new LoadingViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected boolean isNumbered() {
        return true;
    }

    /**
     * itemClickListener is called on every bind with the bound item and position, not on a tap.
     */
    @Override
    protected void bindRestaurant(RestaurantInfo item, int position) {
        super.bindRestaurant(item, position);

        if (itemClickListener != null) {
            itemClickListener.onItemClicked(item, position);
        }
    }


}
