/*
 * Connects UpdateReservationActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's package-visible fields, and hooks the confirm and cancel buttons to
 * onConfirmClicked and onCancelClicked. unbind reverses this by nulling the fields and detaching
 * the button listeners, and it may be called only once.
 */
package com.sylalix.sylalix.ui.reservation.update;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class UpdateReservationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpdateReservationActivity target;

  /**
   * Button references kept only so unbind can remove their listeners.
   */
  private View confirmView;

  private View cancelView;

  public UpdateReservationActivity_ViewBinding(final UpdateReservationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the quoted field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RezTextView.class);
    target.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    target.slotContainer = Utils.findRequiredViewAsType(source, R.id.slot_container, "field 'slotContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", RezTextView.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClicked'");
    confirmView = view;
    // The debouncing listener drops further clicks until the main thread has handled the previous
    // one, so a double tap doesn't send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateReservationActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.reserveSummary = null;
    target.slotContainer = null;
    target.scrollView = null;
    target.note = null;
    target.noteLayout = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
