/*
 * Binds the WebView of ThreeDsActivity on top of the toolbar bindings from
 * ToolbarActivity_ViewBinding, and clears it again on unbind.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class ThreeDsActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ThreeDsActivity target;

  public ThreeDsActivity_ViewBinding(ThreeDsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ThreeDsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before super.unbind clears the toolbar bindings; a second unbind
    // throws at the null check above.
    target.webView = null;

    super.unbind();
  }
}
