/*
 * Looks up the required name text view in a district row's view and stores it on the
 * DistrictViewHolder; unbind drops that reference.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.view.View;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class AutoCompleteAdapter$DistrictViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteAdapter.DistrictViewHolder target;

  public AutoCompleteAdapter$DistrictViewHolder_ViewBinding(
      AutoCompleteAdapter.DistrictViewHolder target, View source) {
    this.target = target;

    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteAdapter.DistrictViewHolder target = this.target;
    // Only the first unbind succeeds; any later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
