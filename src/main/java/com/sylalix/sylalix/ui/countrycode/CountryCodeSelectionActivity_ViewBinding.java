/*
 * Binds the selection screen's recyclerView, fastScroller and search fields by resource id, and
 * forwards each text change in the search box to onTextChanded. Unbind clears those fields,
 * detaches the text watcher and then lets the toolbar binding release its own views. A second call
 * throws.
 */
package com.sylalix.sylalix.ui.countrycode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RecyclerViewFastScroller;
import com.sylalix.sylalix.view.RezEditText;

public class CountryCodeSelectionActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CountryCodeSelectionActivity target;

  private View searchView;

  private TextWatcher searchTextWatcher;

  public CountryCodeSelectionActivity_ViewBinding(final CountryCodeSelectionActivity target, View source) {
    // The toolbar binding runs first, so its views are bound before this screen's.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroll, "field 'fastScroller'", RecyclerViewFastScroller.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onTextChanded'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RezEditText.class);
    // The view and the watcher are kept so unbind can remove exactly this listener from that same
    // view.
    searchView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback forwards anything; p0 is the box's whole current text, not just the
        // changed part.
        target.onTextChanded(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    CountryCodeSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fastScroller = null;
    target.search = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    super.unbind();
  }
}
