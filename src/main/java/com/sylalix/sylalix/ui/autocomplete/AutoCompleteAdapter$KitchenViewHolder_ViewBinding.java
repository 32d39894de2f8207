/*
 * Finds the name text view in a kitchen row and assigns it to the KitchenViewHolder, undoing the
 * assignment in unbind.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.view.View;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class AutoCompleteAdapter$KitchenViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteAdapter.KitchenViewHolder target;

  public AutoCompleteAdapter$KitchenViewHolder_ViewBinding(
      AutoCompleteAdapter.KitchenViewHolder target, View source) {
    this.target = target;

    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteAdapter.KitchenViewHolder target = this.target;
    // Only one unbind is allowed; the second sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
