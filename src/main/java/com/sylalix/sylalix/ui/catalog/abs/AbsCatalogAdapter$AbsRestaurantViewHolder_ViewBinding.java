/*
 * Connects one restaurant card view holder to the nineteen views of its layout. ButterKnife.bind
 * in the holder's constructor creates this binder, and the constructor then assigns each field
 * from the card's root view. The holder's own constructor, which runs after this, reads these
 * fields to register click listeners. unbind clears every field so the views can be released.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class AbsCatalogAdapter$AbsRestaurantViewHolder_ViewBinding implements Unbinder {
  private AbsCatalogAdapter.AbsRestaurantViewHolder target;

  /**
   * The source is the holder's itemView, so every layout returned by onCreateRestaurantViewHolder
   * must contain all nineteen ids.
   */
  public AbsCatalogAdapter$AbsRestaurantViewHolder_ViewBinding(AbsCatalogAdapter.AbsRestaurantViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or has the wrong view type. The error
    // message names the field that failed.
    target.kitchen = Utils.findRequiredViewAsType(source, R.id.kitchen, "field 'kitchen'", RezTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RezTextView.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviews'", RezTextView.class);
    target.addReview = Utils.findRequiredViewAsType(source, R.id.add_review, "field 'addReview'", LinearLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
    target.firstPhoto = Utils.findRequiredViewAsType(source, R.id.first_photo, "field 'firstPhoto'", ImageView.class);
    target.secondPhoto = Utils.findRequiredViewAsType(source, R.id.second_photo, "field 'secondPhoto'", ImageView.class);
    target.morePhotos = Utils.findRequiredViewAsType(source, R.id.more_photos, "field 'morePhotos'", RezTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RezTextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photos_layout, "field 'photosLayout'", LinearLayout.class);
    target.photosTitle = Utils.findRequiredViewAsType(source, R.id.photos_title, "field 'photosTitle'", RezTextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", RezTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.ratingCard = Utils.findRequiredViewAsType(source, R.id.rating_card, "field 'ratingCard'", CardView.class);
    target.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    // ratingClick is stored as a plain View, so any view type with this id is accepted.
    target.ratingClick = Utils.findRequiredView(source, R.id.rating_click, "field 'ratingClick'");
  }

  @Override
  public void unbind() {
    AbsCatalogAdapter.AbsRestaurantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing fields twice.
    this.target = null;

    // This class implements Unbinder directly, so there is no parent binding to unbind after these
    // fields.
    target.kitchen = null;
    target.name = null;
    target.rating = null;
    target.reviews = null;
    target.addReview = null;
    target.call = null;
    target.firstPhoto = null;
    target.secondPhoto = null;
    target.morePhotos = null;
    target.address = null;
    target.map = null;
    target.photosLayout = null;
    target.photosTitle = null;
    target.addressLayout = null;
    target.addressTitle = null;
    target.more = null;
    target.ratingCard = null;
    target.reserveSummary = null;
    target.ratingClick = null;
  }
}
