/*
 * Sets the holder's name field from the R.id.name view inside the item view, throwing if the view
 * is missing or of the wrong type. It implements Unbinder directly and has no parent binding to
 * release.
 */
package com.sylalix.sylalix.ui.availability;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class TimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private TimeAdapter$TimeViewHolder target;

  public TimeAdapter$TimeViewHolder_ViewBinding(TimeAdapter$TimeViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
  }

  @Override
  public void unbind() {
    TimeAdapter$TimeViewHolder target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
