/*
 * Binds the toolbar, title and right button of a ToolbarActivity from the inflated view and clears
 * them again on unbind. findRequiredViewAsType throws if a view id is missing or has the wrong
 * type, and a second unbind throws IllegalStateException because the target is already cleared.
 */
package com.sylalix.sylalix.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class ToolbarActivity_ViewBinding implements Unbinder {
  private ToolbarActivity target;

  public ToolbarActivity_ViewBinding(ToolbarActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RezTextView.class);
    target.rightButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", RezTextView.class);
  }

  @Override
  public void unbind() {
    ToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightButton = null;
  }
}
