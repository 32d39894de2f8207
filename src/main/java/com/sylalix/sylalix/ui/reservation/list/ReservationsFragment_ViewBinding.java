/*
 * Attaches ReservationsFragment's four view fields and the retry button's click handler to the
 * inflated fragment layout, and removes them again in unbind. The button is stored twice, once as
 * the typed field and once here, so that the listener can still be cleared after the field is
 * nulled. unbind runs once only and throws on a repeat call.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;

public class ReservationsFragment_ViewBinding implements Unbinder {
  private ReservationsFragment target;

  private View tryAgainView;

  public ReservationsFragment_ViewBinding(final ReservationsFragment target, View source) {
    this.target = target;

    View view;
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // try_again is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'onClick'");
    target.tryAgain = Utils.castView(view, R.id.try_again, "field 'tryAgain'", RezButton.class);
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, and the fragment's onClick checks its id against
        // R.id.try_again.
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.loading = null;
    target.tryAgain = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable through the button.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
