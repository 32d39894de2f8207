/*
 * Fills the eleven view fields of a restaurant row holder by looking each one up by id inside the
 * inflated item view, and nulls them all again in unbind. The constructor runs from
 * ButterKnife.bind in the holder's constructor, so the fields are set before the holder registers
 * its click listeners and before any bind call. Each lookup fails with an exception if the layout
 * lacks the id or the view has another type.
 */
package com.sylalix.sylalix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class RestaurantAdapter$RestaurantViewHolder_ViewBinding implements Unbinder {
  private RestaurantAdapter.RestaurantViewHolder target;

  public RestaurantAdapter$RestaurantViewHolder_ViewBinding(
      RestaurantAdapter.RestaurantViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.kitchen = Utils.findRequiredViewAsType(source, R.id.kitchen, "field 'kitchen'", RezTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", RezTextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RezTextView.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviews'", RezTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    // The adapter indexes this LinearLayout's children directly, so the child order inside the
    // layout matters as much as this id.
    target.slotContainer = Utils.findRequiredViewAsType(source, R.id.slot_container, "field 'slotContainer'", LinearLayout.class);
    target.closed = Utils.findRequiredViewAsType(source, R.id.closed, "field 'closed'", RezTextView.class);
    target.moneyMessage = Utils.findRequiredViewAsType(source, R.id.money_message, "field 'moneyMessage'", RezTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestaurantAdapter.RestaurantViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.kitchen = null;
    target.location = null;
    target.rating = null;
    target.reviews = null;
    target.imageView = null;
    target.favorite = null;
    target.slotContainer = null;
    target.closed = null;
    target.moneyMessage = null;
    target.money = null;
  }
}
