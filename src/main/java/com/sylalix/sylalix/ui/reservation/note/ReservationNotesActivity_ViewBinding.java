/*
 * Connects ReservationNotesActivity to its inflated views: the constructor fills layout and routes
 * clicks on the got-it view to onClick, and unbind undoes both.
 */
package com.sylalix.sylalix.ui.reservation.note;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;

public class ReservationNotesActivity_ViewBinding implements Unbinder {
  private ReservationNotesActivity target;

  private View viewGotIt;

  public ReservationNotesActivity_ViewBinding(final ReservationNotesActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // findRequiredView throws if the got_it id is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.got_it, "method 'onClick'");
    viewGotIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationNotesActivity target = this.target;
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    viewGotIt.setOnClickListener(null);
    viewGotIt = null;
  }
}
