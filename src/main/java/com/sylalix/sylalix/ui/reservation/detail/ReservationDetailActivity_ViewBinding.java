/*
 * Connects the reservation detail layout to the activity: it stores the summary, note, note row
 * and change button in the activity's fields. It also routes clicks on the change button to the
 * activity's onClick. unbind reverses both, clears the click listener, and then defers to the base
 * binding. A second unbind throws.
 */
package com.sylalix.sylalix.ui.reservation.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.detail.abs.AbsRestaurantDetailActivity_ViewBinding;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationDetailActivity_ViewBinding extends AbsRestaurantDetailActivity_ViewBinding {
  private ReservationDetailActivity target;

  private View changeView;

  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target, View source) {
    super(target, source);
    this.target = target;
    target.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", RezTextView.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
    // The change view is both stored as a field and given a click handler, so it is looked up once
    // and cast separately.
    View view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", RezButton.class);
    // Kept so unbind can remove the click listener after the activity field is cleared.
    changeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the update screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reserveSummary = null;
    target.note = null;
    target.noteLayout = null;
    target.change = null;

    // Removing the listener drops its reference to the activity through target.
    changeView.setOnClickListener(null);
    changeView = null;

    super.unbind();
  }
}
