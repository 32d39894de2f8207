/*
 * Looks up the required name view in a group item and assigns it, as a RezButton, to
 * RestaurantGroupViewHolder.name. Unbind sets it to null, and calling unbind again throws because
 * the first call clears target.
 */
package com.sylalix.sylalix.ui.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;

public class RestaurantGroupAdapter$RestaurantGroupViewHolder_ViewBinding implements Unbinder {
  private RestaurantGroupAdapter.RestaurantGroupViewHolder target;

  public RestaurantGroupAdapter$RestaurantGroupViewHolder_ViewBinding(
      RestaurantGroupAdapter.RestaurantGroupViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezButton.class);
  }

  @Override
  public void unbind() {
    RestaurantGroupAdapter.RestaurantGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
