/*
 * Attaches the empty-state holder's textView field to the R.id.text view when the binding is
 * built, and clears it again on unbind.
 */
package com.sylalix.sylalix.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class RestaurantAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private RestaurantAdapter.EmptyViewHolder target;

  public RestaurantAdapter$EmptyViewHolder_ViewBinding(RestaurantAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a RezTextView, naming the
    // field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", RezTextView.class);
  }

  @Override
  public void unbind() {
    RestaurantAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
