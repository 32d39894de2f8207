/*
 * Binds three views of a restaurant row onto a RestaurantViewHolder: the name text, the kitchen
 * text and the image. unbind nulls all three, so the holder no longer references them.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class AutoCompleteAdapter$RestaurantViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteAdapter.RestaurantViewHolder target;

  public AutoCompleteAdapter$RestaurantViewHolder_ViewBinding(
      AutoCompleteAdapter.RestaurantViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the row or has another
    // type, so a layout without name, kitchen or image fails here.
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.kitchen = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.kitchen, "field 'kitchen'", RezTextView.class);
    target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteAdapter.RestaurantViewHolder target = this.target;
    // Only the first unbind succeeds; repeating it throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.kitchen = null;
    target.imageView = null;
  }
}
