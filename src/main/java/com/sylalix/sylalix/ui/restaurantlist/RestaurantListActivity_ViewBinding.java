/*
 * Connects the activity's view fields and the filter icon's click handler to the inflated layout,
 * and undoes that on unbind. The constructor finds the recycler view, empty layout and filter icon
 * by id, and throws if a required view is missing. It also sets a debouncing click listener that
 * calls onFiltersClicked. unbind clears the fields and the listener, and it may run only once.
 */
package com.sylalix.sylalix.ui.restaurantlist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class RestaurantListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private RestaurantListActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View filtersView;

  @UiThread
  public RestaurantListActivity_ViewBinding(final RestaurantListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string appears in the exception thrown when the id is not found in the
    // source view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.filters, "field 'filters' and method 'onFiltersClicked'");
    target.filters = Utils.castView(view, R.id.filters, "field 'filters'", ImageView.class);
    filtersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
    target.filters = null;

    filtersView.setOnClickListener(null);
    filtersView = null;

    super.unbind();
  }
}
