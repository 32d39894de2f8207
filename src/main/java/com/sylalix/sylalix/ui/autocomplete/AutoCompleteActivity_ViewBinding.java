/*
 * Attaches the activity's views and listeners from a source view hierarchy. It looks up each
 * required view, casts it into the activity's fields, and wires editor-action and click listeners
 * to the activity's handler methods. Views that carry listeners are kept so that unbind can detach
 * them and null the activity's fields.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezTextView;

/**
 * One instance binds one activity; the constructor does all binding and unbind reverses it exactly
 * once.
 */
public class AutoCompleteActivity_ViewBinding implements Unbinder {
  private AutoCompleteActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View searchView;
  private View cityPickerView;
  private View closeView;
  private View currentLocationView;
  private View currentCityLayoutView;

  public AutoCompleteActivity_ViewBinding(final AutoCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the layout lacks
    // R.id.search.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onEditorAction'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RezEditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.city_picker, "field 'cityPicker' and method 'onCityPickerClicked'");
    target.cityPicker = Utils.castView(view, R.id.city_picker, "field 'cityPicker'", RezTextView.class);
    cityPickerView = view;
    // Butterknife's debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityPickerClicked();
      }
    });
    target.shortcuts = Utils.findRequiredViewAsType(source, R.id.shortcuts, "field 'shortcuts'", LinearLayout.class);
    target.searchCurrentCity = Utils.findRequiredViewAsType(source, R.id.search_current_city, "field 'searchCurrentCity'", RezTextView.class);
    // The close button has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_location, "method 'onCurrentLocationClicked'");
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_city_layout, "method 'onCurrentCityClicked'");
    currentCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentCityClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoCompleteActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them must not run once
    // bindings are cleared.
    target.search = null;
    target.recyclerView = null;
    target.cityPicker = null;
    target.shortcuts = null;
    target.searchCurrentCity = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
    cityPickerView.setOnClickListener(null);
    cityPickerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    currentCityLayoutView.setOnClickListener(null);
    currentCityLayoutView = null;
  }
}
