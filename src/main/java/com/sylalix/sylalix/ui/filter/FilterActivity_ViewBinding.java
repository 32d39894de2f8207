/*
 * Connects FilterActivity to its layout. Each required view is looked up by id, cast to its field
 * type and stored in the activity's fields. The clickable cells get debouncing listeners that
 * forward to onDistanceClicked, onSortClicked or onSaveClicked. unbind nulls those fields, removes
 * the listeners, then releases the base binding, and may run only once.
 */
package com.sylalix.sylalix.ui.filter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class FilterActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Held until unbind and nulled there, which is how a second unbind is detected.
   */
  private FilterActivity target;

  /**
   * Each view* field keeps a view that got a listener, including save and distance, which have no
   * activity field, so unbind can remove it.
   */
  private View viewFive;

  private View viewTen;

  private View viewTwenty;

  private View viewThirty;

  private View viewInvAlpha;

  private View viewRating;

  private View viewAlpha;

  private View viewSave;

  private View viewDistance;

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time instead of as a later NullPointerException.
    target.featureContainer = Utils.findRequiredViewAsType(source, R.id.feature_container, "field 'featureContainer'", LinearLayout.class);
    target.cuisineContainer = Utils.findRequiredViewAsType(source, R.id.cuisine_container, "field 'cuisineContainer'", LinearLayout.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.distance_container, "field 'distanceContainer'", LinearLayout.class);
    target.sortContainer = Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'sortContainer'", LinearLayout.class);
    target.countyContainer = Utils.findRequiredViewAsType(source, R.id.county_container, "field 'countyContainer'", LinearLayout.class);
    target.countyLayout = Utils.findRequiredViewAsType(source, R.id.county_layout, "field 'countyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.five, "field 'five' and method 'onDistanceClicked'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", RezTextView.class);
    viewFive = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten, "field 'ten' and method 'onDistanceClicked'");
    target.ten = Utils.castView(view, R.id.ten, "field 'ten'", RezTextView.class);
    viewTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty, "field 'twenty' and method 'onDistanceClicked'");
    target.twenty = Utils.castView(view, R.id.twenty, "field 'twenty'", RezTextView.class);
    viewTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty, "field 'thirty' and method 'onDistanceClicked'");
    target.thirty = Utils.castView(view, R.id.thirty, "field 'thirty'", RezTextView.class);
    viewThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inv_alpha, "field 'invAlpha' and method 'onSortClicked'");
    target.invAlpha = Utils.castView(view, R.id.inv_alpha, "field 'invAlpha'", RezTextView.class);
    viewInvAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating, "field 'rating' and method 'onSortClicked'");
    target.rating = Utils.castView(view, R.id.rating, "field 'rating'", RezTextView.class);
    viewRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alpha, "field 'alpha' and method 'onSortClicked'");
    target.alpha = Utils.castView(view, R.id.alpha, "field 'alpha'", RezTextView.class);
    viewAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The distance sort cell gets only a listener. FilterActivity reaches it through findViewById,
    // and its clicks go to onSortClicked, not onDistanceClicked.
    view = Utils.findRequiredView(source, R.id.distance, "method 'onSortClicked'");
    viewDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureContainer = null;
    target.cuisineContainer = null;
    target.distanceContainer = null;
    target.sortContainer = null;
    target.countyContainer = null;
    target.countyLayout = null;
    target.five = null;
    target.ten = null;
    target.twenty = null;
    target.thirty = null;
    target.invAlpha = null;
    target.rating = null;
    target.alpha = null;

    // The listeners hold the activity, so they are removed from the views here.
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewTen.setOnClickListener(null);
    viewTen = null;
    viewTwenty.setOnClickListener(null);
    viewTwenty = null;
    viewThirty.setOnClickListener(null);
    viewThirty = null;
    viewInvAlpha.setOnClickListener(null);
    viewInvAlpha = null;
    viewRating.setOnClickListener(null);
    viewRating = null;
    viewAlpha.setOnClickListener(null);
    viewAlpha = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDistance.setOnClickListener(null);
    viewDistance = null;

    // The base binding is released last, after this subclass's fields and listeners.
    super.unbind();
  }
}
