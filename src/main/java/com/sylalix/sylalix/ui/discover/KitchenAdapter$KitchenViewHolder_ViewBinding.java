/*
 * Assigns the KitchenViewHolder's name field from the item view's required name view, typed as
 * RezButton, and unbind clears it. A second unbind throws because target is set to null on the
 * first.
 */
package com.sylalix.sylalix.ui.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;

public class KitchenAdapter$KitchenViewHolder_ViewBinding implements Unbinder {
  private KitchenAdapter.KitchenViewHolder target;

  public KitchenAdapter$KitchenViewHolder_ViewBinding(KitchenAdapter.KitchenViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezButton.class);
  }

  @Override
  public void unbind() {
    KitchenAdapter.KitchenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
