/*
 * Connects ReviewReservationActivity's fields and handlers to the views of its layout, using
 * ButterKnife's Utils and DebouncingOnClickListener. The constructor looks up each view by id,
 * casts it into the matching activity field, and wires the five rating containers to onClick, the
 * submit button to onSubmit and the review_et field's editor actions to onEditorAction. Views that
 * carry listeners are also kept in private fields so unbind can detach those listeners later.
 * unbind clears every activity field and listener set here and may run only once per binding.
 */
package com.sylalix.sylalix.ui.reviewreservation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextInputLayout;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.WheelPicker;

public class ReviewReservationActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ReviewReservationActivity target;

  /**
   * Kept only so unbind can remove the click listener this binding attached; the other container
   * fields below serve the same purpose.
   */
  private View ambianceContainerView;

  private View serviceContainerView;

  private View tasteContainerView;

  private View priceContainerView;

  private View reservationContainerView;

  private View submitView;

  /**
   * Held as a plain View and cast to TextView both when attaching and when detaching, so review_et
   * must be a TextView subclass.
   */
  private View reviewEtView;

  public ReviewReservationActivity_ViewBinding(ReviewReservationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception whose text includes the description string if the
    // layout lacks this id, so every id looked up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ambiance_container, "field 'ambianceContainer' and method 'onClick'");
    target.ambianceContainer = Utils.castView(view, R.id.ambiance_container, "field 'ambianceContainer'", LinearLayout.class);
    ambianceContainerView = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps the
    // activity reachable until unbind removes it. Debouncing drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_container, "field 'serviceContainer' and method 'onClick'");
    target.serviceContainer = Utils.castView(view, R.id.service_container, "field 'serviceContainer'", LinearLayout.class);
    serviceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taste_container, "field 'tasteContainer' and method 'onClick'");
    target.tasteContainer = Utils.castView(view, R.id.taste_container, "field 'tasteContainer'", LinearLayout.class);
    tasteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_container, "field 'priceContainer' and method 'onClick'");
    target.priceContainer = Utils.castView(view, R.id.price_container, "field 'priceContainer'", LinearLayout.class);
    priceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reservation_container, "field 'reservationContainer' and method 'onClick'");
    target.reservationContainer = Utils.castView(view, R.id.reservation_container, "field 'reservationContainer'", LinearLayout.class);
    reservationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no handlers, so only the typed lookup is needed and no view reference is
    // kept for unbind.
    target.ambiance = Utils.findRequiredViewAsType(source, R.id.ambiance, "field 'ambiance'", RezTextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RezTextView.class);
    target.taste = Utils.findRequiredViewAsType(source, R.id.taste, "field 'taste'", RezTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RezTextView.class);
    target.reservation = Utils.findRequiredViewAsType(source, R.id.reservation, "field 'reservation'", RezTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextInputLayout.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", RezTextInputLayout.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RezTextInputLayout.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", WheelPicker.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurantName'", RezTextView.class);
    target.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // Submit is bound for its click only; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_et, "method 'onEditorAction'");
    reviewEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean result is returned unchanged so the text view knows whether the
        // action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewReservationActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so this binding no longer points at the activity.
    this.target = null;

    target.ambianceContainer = null;
    target.serviceContainer = null;
    target.tasteContainer = null;
    target.priceContainer = null;
    target.reservationContainer = null;
    target.ambiance = null;
    target.service = null;
    target.taste = null;
    target.price = null;
    target.reservation = null;
    target.name = null;
    target.surname = null;
    target.review = null;
    target.picker = null;
    target.restaurantName = null;
    target.reserveSummary = null;
    target.imageView = null;

    // Each kept view's listener is removed because those listeners reference the activity; the
    // kept view is then dropped.
    ambianceContainerView.setOnClickListener(null);
    ambianceContainerView = null;
    serviceContainerView.setOnClickListener(null);
    serviceContainerView = null;
    tasteContainerView.setOnClickListener(null);
    tasteContainerView = null;
    priceContainerView.setOnClickListener(null);
    priceContainerView = null;
    reservationContainerView.setOnClickListener(null);
    reservationContainerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) reviewEtView).setOnEditorActionListener(null);
    reviewEtView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
