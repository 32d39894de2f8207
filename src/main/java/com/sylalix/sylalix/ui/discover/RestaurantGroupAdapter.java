/*
 * Shows the restaurant lists of one group as a horizontal row of name buttons, each tinted when
 * the list has a colour string. Tapping an item passes the RestaurantList at that position to the
 * RestaurantGroupListener. A colour string that Color.parseColor rejects goes to the listener's
 * colour-error callback instead of failing the bind.
 */
package com.sylalix.sylalix.ui.discover;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.view.RezButton;

import java.util.List;

public class RestaurantGroupAdapter extends RecyclerView.Adapter<RestaurantGroupAdapter.RestaurantGroupViewHolder> {

    private RestaurantGroupListener listener;
    /**
     * The group's lists as passed in. The item count, binding and the click lookup all read this
     * same list.
     */
    private List<RestaurantList> restaurantLists;

    public RestaurantGroupAdapter(List<RestaurantList> restaurantLists, RestaurantGroupListener listener) {
        this.restaurantLists = restaurantLists;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return restaurantLists.size();
    }

    @Override
    public void onBindViewHolder(RestaurantGroupViewHolder holder, int position) {
        holder.bind(restaurantLists.get(position));
    }

    @Override
    public RestaurantGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items inflate the item_kitchen layout, whose name view the holder binds as a RezButton.
        return new RestaurantGroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kitchen, parent, false));
    }

    public interface RestaurantGroupListener {
        void onRestaurantListSelected(RestaurantList restaurantList);
        void onRestaurantListColorError(RestaurantList restaurantList);
    }

    class RestaurantGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RezButton name;

        public RestaurantGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The colour string is parsed only when non-empty. A value Color.parseColor cannot read,
         * such as "#12", leaves the text colour unchanged and triggers onRestaurantListColorError.
         */
        public void bind(RestaurantList restaurantList) {
            name.setText(restaurantList.getName());
            try {
                if (!TextUtils.isEmpty(restaurantList.getNameColor())) {
                    name.setTextColor(Color.parseColor(restaurantList.getNameColor()));
                }
            } catch (IllegalArgumentException ex) {
                listener.onRestaurantListColorError(restaurantList);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition ties the tap to the list currently shown in this holder.
            listener.onRestaurantListSelected(restaurantLists.get(getAdapterPosition()));
        }
    }
}
