/*
 * Sets a HeaderViewHolder's title from the header row's view by id, and unbind later resets title
 * to null.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.view.View;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class AutoCompleteAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteAdapter.HeaderViewHolder target;

  public AutoCompleteAdapter$HeaderViewHolder_ViewBinding(
      AutoCompleteAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RezTextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteAdapter.HeaderViewHolder target = this.target;
    // Calling unbind more than once throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
