/*
 * Feeds restaurant rows into a RecyclerView. Each holder picks one of four reservation states for
 * its restaurant and shows the OpenTable badge, loyalty and message texts. Row clicks go to a
 * RestaurantCatalogListener: more opens details, reserve-type views start a reservation, and slot
 * views carry their Slot as a tag. The restaurant list is held by reference, so removals made by
 * the owner show up once the adapter is notified.
 */
package com.sylalix.sylalix.ui.catalog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.catalog.abs.AbsCatalogAdapter;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public class RestaurantCatalogAdapter extends AbsCatalogAdapter {
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder always read the current
     * contents of the caller's list.
     */
    protected final List<RestaurantInfo> restaurants;
    /**
     * Set once per adapter and shared by every row. It can be null when no parameters were
     * selected.
     */
    private final SpannableString summary;

    /**
     * Adds catalog actions on top of the base item listener. All of them receive the restaurant
     * bound to the clicked row.
     */
    public interface RestaurantCatalogListener extends ItemListener {
        void onReserveClick(RestaurantInfo restaurantInfo, int position);

        void onMoreClick(RestaurantInfo restaurantInfo);

        void onSlotClick(RestaurantInfo restaurantInfo, Slot slot);

    }

    private final RestaurantCatalogListener catalogListener;

    public RestaurantCatalogAdapter(Context context, List<RestaurantInfo> restaurants, SpannableString summary, RestaurantCatalogListener listener) {
        // The same listener also goes to the base adapter, which handles the shared item clicks.
        super(context, listener);
        this.restaurants = restaurants;
        this.catalogListener = listener;
        this.summary = summary;
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    /**
     * The cast holds only because every holder comes from onCreateRestaurantViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RestaurantViewHolder) holder).bind(restaurants.get(position));
    }

    @Override
    public AbsRestaurantViewHolder onCreateRestaurantViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog, parent, false));
    }

    class RestaurantViewHolder extends AbsRestaurantViewHolder implements View.OnClickListener {
        RezButton checkAvailability;
        LinearLayout slotContainer;
        RezTextView reserveSummary;
        LinearLayout more;
        RezTextView closed;
        RezTextView moneyMessage;
        ImageView opentable;
        RezTextView onlineReservationDisabled;
        RezTextView openTableMessage;

        public RestaurantViewHolder(View itemView) {
            super(itemView);
            // The view fields are null until this bind, so the click listeners can only be set
            // after it.
            ButterKnife.bind(this, itemView);

            more.setOnClickListener(this);
            checkAvailability.setOnClickListener(this);
            reserveSummary.setOnClickListener(this);

        }

        /**
         * Chooses one of four mutually exclusive states, checked in this order: closed, online
         * reservation disabled, no slots, slots shown. For example, a closed restaurant that also
         * has no slots still shows the closed message, because the first branch wins. Every branch
         * sets every state view's visibility, so a recycled holder carries nothing over from its
         * previous restaurant.
         */
        @Override
        public void bind(RestaurantInfo restaurantInfo) {
            super.bind(restaurantInfo);
            if (restaurantInfo.getRestaurantClosedInfo() != null) {
                slotContainer.setVisibility(View.GONE);
                reserveSummary.setVisibility(View.VISIBLE);
                checkAvailability.setVisibility(View.GONE);
                closed.setVisibility(View.VISIBLE);
                closed.setText(restaurantInfo.getRestaurantClosedInfo().getMessage());
                // In the closed state the summary stays visible next to the closed message.
                reserveSummary.setText(summary);
                onlineReservationDisabled.setVisibility(View.GONE);
            } else if (!restaurantInfo.isOnlineReservation()) {
                slotContainer.setVisibility(View.GONE);
                reserveSummary.setVisibility(View.GONE);
                checkAvailability.setVisibility(View.GONE);
                closed.setVisibility(View.GONE);
                onlineReservationDisabled.setVisibility(View.VISIBLE);
                onlineReservationDisabled.setText(restaurantInfo.getOnlineReservationDisabledMessage());
            } else if (ListUtils.isNullOrEmpty(restaurantInfo.getRestaurantSlots())) {
                slotContainer.setVisibility(View.GONE);
                reserveSummary.setVisibility(View.GONE);
                checkAvailability.setVisibility(View.VISIBLE);
                closed.setVisibility(View.GONE);
                onlineReservationDisabled.setVisibility(View.GONE);
                // Text is set even while the summary is hidden, so it is ready if the view is
                // shown again.
                reserveSummary.setText(summary);
            } else {
                slotContainer.setVisibility(View.VISIBLE);
                reserveSummary.setVisibility(View.VISIBLE);
                checkAvailability.setVisibility(View.GONE);
                closed.setVisibility(View.GONE);
                onlineReservationDisabled.setVisibility(View.GONE);

                // Holders are recycled, so slot views from the last restaurant must be removed
                // before new ones are added.
                slotContainer.removeAllViews();
                for (Slot slot : restaurantInfo.getRestaurantSlots()) {
                    View view = createSlotView(slotContainer.getContext(), slotContainer, slot);
                    // The tag is how onClick tells a slot view apart and recovers its Slot.
                    view.setTag(slot);
                    view.setOnClickListener(this);
                    slotContainer.addView(view);
                }

                reserveSummary.setText(summary);
            }

            // The loyalty text is always set. Only its visibility depends on the loyalty flag.
            moneyMessage.setVisibility(restaurantInfo.isLoyalty() ? View.VISIBLE : View.GONE);
            moneyMessage.setText(restaurantInfo.getLoyaltyInfoMessage());

            if (TextUtils.isEmpty(restaurantInfo.getOpentableId())) {
                opentable.setVisibility(View.GONE);
            } else {
                opentable.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(restaurantInfo.getOpenTableMessage())) {
                openTableMessage.setVisibility(View.GONE);
            } else {
                openTableMessage.setVisibility(View.VISIBLE);
                openTableMessage.setText(restaurantInfo.getOpenTableMessage());
            }

            // This is re-set on every bind, although the listener instance is always the same
            // holder.
            opentable.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The base holder handles its own clicks first. The checks below only add catalog
            // actions.
            super.onClick(v);
            if (v == more) {
                catalogListener.onMoreClick(restaurant);
            } else if (v == checkAvailability || v == reserveSummary || v == opentable) {
                catalogListener.onReserveClick(restaurant, getAdapterPosition());
            } else if (v.getTag() != null && v.getTag() instanceof Slot) {
                catalogListener.onSlotClick(restaurant, (Slot) v.getTag());
            }
        }

        private View createSlotView(Context context, LinearLayout llSlots, Slot slot) {
            RezTextView slotView = (RezTextView) LayoutInflater.from(context).inflate(R.layout.item_slot_catalog, llSlots, false);

            slotView.setText(slot.getSlot());
            // The selected state marks active slots.
            slotView.setSelected(slot.isActive());

            return slotView;
        }
    }


}
