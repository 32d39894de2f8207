/*
 * Connects a MenuAdapter.DescriptionViewHolder to its single description text view when the holder
 * calls ButterKnife.bind, and drops that reference on unbind.
 */
package com.sylalix.sylalix.ui.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class MenuAdapter$DescriptionViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.DescriptionViewHolder target;

  public MenuAdapter$DescriptionViewHolder_ViewBinding(MenuAdapter.DescriptionViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks a description view or that view is not
    // a RezTextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RezTextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.DescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
