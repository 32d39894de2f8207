/*
 * Sets and clears the section title view of a header row, which the adapter later fills through
 * bindTitle with the upcoming or past heading.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ReservationsAdapter.HeaderViewHolder target;

  public ReservationsAdapter$HeaderViewHolder_ViewBinding(
      ReservationsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Holder creation throws here if the header layout lacks this id.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RezTextView.class);
  }

  @Override
  public void unbind() {
    ReservationsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
