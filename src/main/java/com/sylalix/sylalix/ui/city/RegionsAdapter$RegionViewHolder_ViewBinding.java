/*
 * Fills a region row holder's name text view and image view by id from the row view, throwing if
 * either is absent or mistyped. unbind nulls both fields and clears the target, so unbinding a
 * second time throws IllegalStateException.
 */
package com.sylalix.sylalix.ui.city;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class RegionsAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionsAdapter.RegionViewHolder target;

  public RegionsAdapter$RegionViewHolder_ViewBinding(RegionsAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegionsAdapter.RegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
