/*
 * Binds each catalog row's views into a RestaurantViewHolder and clears them again on unbind. The
 * constructor first lets the superclass bind the shared row views, then looks up each
 * catalog-specific view by id and casts it. unbind nulls these fields before delegating to the
 * superclass. The stored holder reference doubles as the "still bound" marker.
 */
package com.sylalix.sylalix.ui.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.catalog.abs.AbsCatalogAdapter$AbsRestaurantViewHolder_ViewBinding;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class RestaurantCatalogAdapter$RestaurantViewHolder_ViewBinding extends AbsCatalogAdapter$AbsRestaurantViewHolder_ViewBinding {
    /**
     * Non-null while bound. unbind sets it to null so that a second call can be detected.
     */
    private RestaurantCatalogAdapter.RestaurantViewHolder viewHolder;

    public RestaurantCatalogAdapter$RestaurantViewHolder_ViewBinding(RestaurantCatalogAdapter.RestaurantViewHolder viewHolder, View view) {
        // The superclass binds the shared row fields first, so they are ready before the
        // catalog-specific lookups below.
        super(viewHolder, view);
        this.viewHolder = viewHolder;
        // Each lookup fails with an error naming the field if the view id is missing from the row
        // layout or has a different type.
        viewHolder.checkAvailability = Utils.findRequiredViewAsType(view, R.id.check_availability, "field 'checkAvailability'", RezButton.class);
        viewHolder.slotContainer = Utils.findRequiredViewAsType(view, R.id.slot_container, "field 'slotContainer'", LinearLayout.class);
        viewHolder.reserveSummary = Utils.findRequiredViewAsType(view, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
        viewHolder.more = Utils.findRequiredViewAsType(view, R.id.more, "field 'more'", LinearLayout.class);
        viewHolder.closed = Utils.findRequiredViewAsType(view, R.id.closed, "field 'closed'", RezTextView.class);
        viewHolder.moneyMessage = Utils.findRequiredViewAsType(view, R.id.money_message, "field 'moneyMessage'", RezTextView.class);
        viewHolder.opentable = Utils.findRequiredViewAsType(view, R.id.opentable, "field 'opentable'", ImageView.class);
        viewHolder.onlineReservationDisabled = Utils.findRequiredViewAsType(view, R.id.online_res_disabled, "field 'onlineReservationDisabled'", RezTextView.class);
        viewHolder.openTableMessage = Utils.findRequiredViewAsType(view, R.id.opentable_message, "field 'openTableMessage'", RezTextView.class);
    }

    @Override
    public void unbind() {
        RestaurantCatalogAdapter.RestaurantViewHolder restaurantViewHolder = this.viewHolder;
        if (restaurantViewHolder != null) {
            // The reference is cleared before the fields, so the holder counts as unbound from
            // here on.
            this.viewHolder = null;
            restaurantViewHolder.checkAvailability = null;
            restaurantViewHolder.slotContainer = null;
            restaurantViewHolder.reserveSummary = null;
            restaurantViewHolder.more = null;
            restaurantViewHolder.closed = null;
            restaurantViewHolder.moneyMessage = null;
            restaurantViewHolder.opentable = null;
            restaurantViewHolder.onlineReservationDisabled = null;
            restaurantViewHolder.openTableMessage = null;
            // The superclass clears the shared fields only after the fields declared here are
            // released.
            super.unbind();
            return;
        }
        // Reached only when unbind is called twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
