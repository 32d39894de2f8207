/*
 * Connects a MenuAdapter.CategoryViewHolder to its description and name text views.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's class
 * name followed by _ViewBinding.
 */
package com.sylalix.sylalix.ui.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class MenuAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.CategoryViewHolder target;

  public MenuAdapter$CategoryViewHolder_ViewBinding(MenuAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RezTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.CategoryViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.name = null;
  }
}
