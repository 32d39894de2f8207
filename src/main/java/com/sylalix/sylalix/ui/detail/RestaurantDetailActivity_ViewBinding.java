/*
 * Binds RestaurantDetailActivity's views after the parent binding has run. Each required view is
 * looked up by id and cast to its field's type. The check-availability button, reserve summary and
 * Opentable logo all route clicks to onCheckAvailabilityClicked through debouncing listeners, and
 * those three views are kept in fields so unbind can detach their listeners. unbind nulls every
 * field it set, then lets the parent binding clear its own.
 */
package com.sylalix.sylalix.ui.detail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.detail.abs.AbsRestaurantDetailActivity_ViewBinding;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class RestaurantDetailActivity_ViewBinding extends AbsRestaurantDetailActivity_ViewBinding {
    private RestaurantDetailActivity target;

    private View checkAvailabilityView;
    private View reserveSummaryView;
    private View opentableView;

    public RestaurantDetailActivity_ViewBinding(final RestaurantDetailActivity target, View source) {
        // The parent binding runs first and binds the fields declared in the parent activity
        // class.
        super(target, source);

        this.target = target;

        target.slotContainer = Utils.findRequiredViewAsType(source, R.id.slot_container, "field 'slotContainer'", LinearLayout.class);
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in its message; castView then checks the type.
        View view = Utils.findRequiredView(source, R.id.check_availability, "field 'checkAvailability' and method 'onCheckAvailabilityClicked'");
        target.checkAvailability = Utils.castView(view, R.id.check_availability, "field 'checkAvailability'", RezButton.class);
        checkAvailabilityView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it accepted, so
        // a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAvailabilityClicked();
            }
        });
        // Tapping the summary line has the same effect as the button, because the summary stands
        // in the slot area when the button is hidden.
        view = Utils.findRequiredView(source, R.id.reserve_summary, "field 'reserveSummary' and method 'onCheckAvailabilityClicked'");
        target.reserveSummary = Utils.castView(view, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
        reserveSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAvailabilityClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
        target.closed = Utils.findRequiredViewAsType(source, R.id.closed, "field 'closed'", RezTextView.class);
        // The Opentable logo also calls onCheckAvailabilityClicked, and the presenter decides what
        // follows.
        view = Utils.findRequiredView(source, R.id.opentable, "field 'opentable' and method 'onCheckAvailabilityClicked'");
        target.opentable = Utils.castView(view, R.id.opentable, "field 'opentable'", ImageView.class);
        opentableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAvailabilityClicked();
            }
        });
        target.onlineReservationDisabled = Utils.findRequiredViewAsType(source, R.id.online_res_disabled, "field 'onlineReservationDisabled'", RezTextView.class);
        target.openTableMessage = Utils.findRequiredViewAsType(source, R.id.opentable_message, "field 'openTableMessage'", RezTextView.class);
        target.kitchen = Utils.findRequiredViewAsType(source, R.id.kitchen, "field 'kitchen'", RezTextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", RezTextView.class);
    }

    @Override
    public void unbind() {
        RestaurantDetailActivity target = this.target;
        // target is cleared before the views, so a second unbind throws here instead of touching
        // released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slotContainer = null;
        target.checkAvailability = null;
        target.reserveSummary = null;
        target.scrollView = null;
        target.closed = null;
        target.opentable = null;
        target.onlineReservationDisabled = null;
        target.openTableMessage = null;
        target.kitchen = null;
        target.location = null;

        // Listeners are removed because the anonymous listeners capture the activity, and the
        // views would otherwise keep referencing it.
        checkAvailabilityView.setOnClickListener(null);
        checkAvailabilityView = null;
        reserveSummaryView.setOnClickListener(null);
        reserveSummaryView = null;
        opentableView.setOnClickListener(null);
        opentableView = null;

        // The parent clears its own fields last, reversing the constructor's order.
        super.unbind();
    }
}
