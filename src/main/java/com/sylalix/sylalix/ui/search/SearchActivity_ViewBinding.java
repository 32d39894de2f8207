/*
 * Connects a SearchActivity to the views of its layout and releases them again. The constructor
 * looks up each view by resource id in source and stores it in the matching activity field. For
 * clickable views it also attaches a listener that forwards the click to one of the activity's
 * handlers. The views that received listeners are kept here so that unbind can remove those
 * listeners after clearing the activity's fields. unbind may run only once, after construction.
 */
package com.sylalix.sylalix.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

/**
 * Implements Unbinder; unbind undoes everything the constructor sets up.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SearchActivity target;

  /**
   * Each View field keeps a view that received a click listener, so unbind can remove that
   * listener after the activity's own fields are cleared.
   */
  private View toggleMapView;

  private View cityPickerView;

  private View parametersView;

  private View filtersView;

  private View selectedParametersView;

  private View searchBarView;

  private View searchThisAreaView;

  private View clearView;

  private View myLocationView;

  private View closeView;

  /**
   * findRequiredView throws when an id is missing from source, and the typed lookups also throw
   * when the view has another type. The quoted description names the field or method in that error
   * message.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RezTextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.emptyLayoutMap = Utils.findRequiredViewAsType(source, R.id.empty_layout_map, "field 'emptyLayoutMap'", FrameLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", LinearLayout.class);
    target.mapRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_recycler_view, "field 'mapRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast into the field and kept
    // for unbind. DebouncingOnClickListener drops a click that arrives before the previous one has
    // been handled, then passes the clicked view to onClick, so one handler serves several views.
    view = Utils.findRequiredView(source, R.id.toggle_map, "field 'toggleMap' and method 'onClick'");
    target.toggleMap = Utils.castView(view, R.id.toggle_map, "field 'toggleMap'", ImageView.class);
    toggleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The city picker calls a handler that takes no view argument.
    view = Utils.findRequiredView(source, R.id.city_picker, "field 'cityPicker' and method 'onCityPickerClicked'");
    target.cityPicker = Utils.castView(view, R.id.city_picker, "field 'cityPicker'", RezTextView.class);
    cityPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityPickerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.parameters, "field 'parameters' and method 'onClick'");
    target.parameters = Utils.castView(view, R.id.parameters, "field 'parameters'", ImageView.class);
    parametersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filters, "field 'filters' and method 'onClick'");
    target.filters = Utils.castView(view, R.id.filters, "field 'filters'", ImageView.class);
    filtersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_parameters, "field 'selectedParameters' and method 'onClick'");
    target.selectedParameters = Utils.castView(view, R.id.selected_parameters, "field 'selectedParameters'", RezTextView.class);
    selectedParametersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only assigned, and unbind only nulls them.
    target.parameterLayout = Utils.findRequiredViewAsType(source, R.id.parameter_layout, "field 'parameterLayout'", FrameLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onClick'");
    target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_this_area, "field 'searchThisArea' and method 'onClick'");
    target.searchThisArea = Utils.castView(view, R.id.search_this_area, "field 'searchThisArea'", CardView.class);
    searchThisAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.resultCount = Utils.findRequiredViewAsType(source, R.id.result_count, "field 'resultCount'", RezTextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    // clear, my_location and close get a listener but no field in the activity, so only this
    // binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_location, "method 'onClick'");
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       target.onCloseClicked();
      }
    });
  }

  /**
   * Nulls the activity's fields first, then detaches and drops each stored listener view; a second
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails the check above even if this
    // call does not complete.
    this.target = null;

    target.search = null;
    target.listRecyclerView = null;
    target.emptyLayout = null;
    target.emptyLayoutMap = null;
    target.mapLayout = null;
    target.mapRecyclerView = null;
    target.toggleMap = null;
    target.cityPicker = null;
    target.parameters = null;
    target.filters = null;
    target.selectedParameters = null;
    target.parameterLayout = null;
    target.locationLayout = null;
    target.searchBar = null;
    target.searchThisArea = null;
    target.resultCount = null;
    target.appBar = null;

    // Removing the listeners stops them from calling into the released activity.
    toggleMapView.setOnClickListener(null);
    toggleMapView = null;
    cityPickerView.setOnClickListener(null);
    cityPickerView = null;
    parametersView.setOnClickListener(null);
    parametersView = null;
    filtersView.setOnClickListener(null);
    filtersView = null;
    selectedParametersView.setOnClickListener(null);
    selectedParametersView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    searchThisAreaView.setOnClickListener(null);
    searchThisAreaView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
