/*
 * Adds the WebView field on top of the toolbar bindings from ToolbarActivity_ViewBinding; unbind
 * clears it and then lets the parent clear its own bindings.
 */
package com.sylalix.sylalix.ui.reservation.opentable;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class OpentableReservationActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private OpentableReservationActivity target;

  public OpentableReservationActivity_ViewBinding(OpentableReservationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The layout must hold a WebView with id webview, or binding throws.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    OpentableReservationActivity target = this.target;
    // Calling unbind twice throws here, before the parent unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
