/*
 * Binds DiscoverFragment's view fields and click handlers from an inflated root, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id and assigns
 * it to the fragment, and unbind reverses that. The city picker and search views get debouncing
 * click listeners that call onCityPickerClicked and onSearchClicked. Unbind can run only once: it
 * clears target and throws on a second call.
 */
package com.sylalix.sylalix.ui.discover;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * These views are kept only so unbind can remove the click listeners set in the constructor.
   */
  private View searchView;

  private View cityPickerView;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    target.restaurantListContainer = Utils.findRequiredViewAsType(source, R.id.restaurant_list_container, "field 'restaurantListContainer'", LinearLayout.class);
    target.restaurantListGroupContainer = Utils.findRequiredViewAsType(source, R.id.restaurant_list_group_container, "field 'restaurantListGroupContainer'", LinearLayout.class);
    View view;
    // The city picker is looked up once and used twice: cast to RezTextView for the cityPicker
    // field, and as the click target.
    view = Utils.findRequiredView(source, R.id.city_picker, "field 'cityPicker' and method 'onCityPickerClicked'");
    target.cityPicker = Utils.castView(view, R.id.city_picker, "field 'cityPicker'", RezTextView.class);
    cityPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityPickerClicked(p0);
      }
    });
    target.kitchenRecyclerView = Utils.findRequiredViewAsType(source, R.id.kitchen_recycler_view, "field 'kitchenRecyclerView'", RecyclerView.class);
    target.kitchenContainer = Utils.findRequiredViewAsType(source, R.id.kitchen_container, "field 'kitchenContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fragment's view fields to null so they no longer hold views after unbinding.
    target.restaurantListContainer = null;
    target.restaurantListGroupContainer = null;
    target.cityPicker = null;
    target.kitchenRecyclerView = null;
    target.kitchenContainer = null;

    cityPickerView.setOnClickListener(null);
    cityPickerView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
