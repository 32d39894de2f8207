/*
 * Connects AbsRestaurantDetailActivity to its layout: it looks up each view by resource id,
 * assigns it to the matching activity field and attaches click listeners to three views. It also
 * keeps those three views so it can remove their listeners later. unbind reverses everything and
 * may run only once. The constructor needs the activity's content already inflated under source,
 * because each lookup requires its view to exist.
 */
package com.sylalix.sylalix.ui.detail.abs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class AbsRestaurantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null in unbind to mark the bindings as cleared.
   */
  private AbsRestaurantDetailActivity target;

  /**
   * The clickable views are kept here, not read back from the target, because two of them have no
   * field on the activity.
   */
  private View viewRatingClick;

  private View viewMoreReviews;

  private View viewReadReview;

  public AbsRestaurantDetailActivity_ViewBinding(final AbsRestaurantDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name in its message if the id is missing or
    // the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RezTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.photoContainer = Utils.findRequiredViewAsType(source, R.id.photo_container, "field 'photoContainer'", LinearLayout.class);
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RezTextView.class);
    target.averageContainer = Utils.findRequiredViewAsType(source, R.id.average_container, "field 'averageContainer'", LinearLayout.class);
    target.paymentContainer = Utils.findRequiredViewAsType(source, R.id.payment_container, "field 'paymentContainer'", LinearLayout.class);
    target.averagePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'averagePrice'", RezTextView.class);
    target.paymentMethods = Utils.findRequiredViewAsType(source, R.id.payment_methods, "field 'paymentMethods'", RezTextView.class);
    target.costTitle = Utils.findRequiredViewAsType(source, R.id.cost_title, "field 'costTitle'", RezTextView.class);
    target.reviewContainer = Utils.findRequiredViewAsType(source, R.id.review_container, "field 'reviewContainer'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike its neighbours.
    target.reviewSeperator = Utils.findRequiredView(source, R.id.review_seperator, "field 'reviewSeperator'");
    target.nearContainer = Utils.findRequiredViewAsType(source, R.id.near_container, "field 'nearContainer'", LinearLayout.class);
    target.workingContainer = Utils.findRequiredViewAsType(source, R.id.working_container, "field 'workingContainer'", LinearLayout.class);
    target.workingHours = Utils.findRequiredViewAsType(source, R.id.working_hours, "field 'workingHours'", RezTextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RezTextView.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviews'", RezTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", ImageView.class);
    // rating_click is both stored as ratingContainer and made clickable. Like more_reviews below,
    // it calls onMoreReviewsClicked.
    view = Utils.findRequiredView(source, R.id.rating_click, "field 'ratingContainer' and method 'onMoreReviewsClicked'");
    target.ratingContainer = view;
    viewRatingClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a double
    // tap opens the reviews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreReviewsClicked();
      }
    });
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
    target.slotLayout = Utils.findRequiredViewAsType(source, R.id.slot_layout, "field 'slotLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_reviews, "method 'onMoreReviewsClicked'");
    viewMoreReviews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreReviewsClicked();
      }
    });
    // The read_review view is wired to onAddReviewClicked.
    view = Utils.findRequiredView(source, R.id.read_review, "method 'onAddReviewClicked'");
    viewReadReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddReviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbsRestaurantDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The bindings are marked cleared before the fields are nulled.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.photoContainer = null;
    target.addressContainer = null;
    target.mapView = null;
    target.address = null;
    target.averageContainer = null;
    target.paymentContainer = null;
    target.averagePrice = null;
    target.paymentMethods = null;
    target.costTitle = null;
    target.reviewContainer = null;
    target.reviewSeperator = null;
    target.nearContainer = null;
    target.workingContainer = null;
    target.workingHours = null;
    target.call = null;
    target.ratingLayout = null;
    target.rating = null;
    target.reviews = null;
    target.viewPager = null;
    target.money = null;
    target.ratingContainer = null;
    target.photoLayout = null;
    target.slotLayout = null;

    // Removing the listeners stops the views holding anonymous listeners that reference the
    // activity.
    viewRatingClick.setOnClickListener(null);
    viewRatingClick = null;
    viewMoreReviews.setOnClickListener(null);
    viewMoreReviews = null;
    viewReadReview.setOnClickListener(null);
    viewReadReview = null;
  }
}
