/*
 * Sets and clears the single text view of the row that appears when a logged-in user has no
 * reservations; EmptyViewHolder writes its message right after binding.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationsAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private ReservationsAdapter.EmptyViewHolder target;

  public ReservationsAdapter$EmptyViewHolder_ViewBinding(ReservationsAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", RezTextView.class);
  }

  @Override
  public void unbind() {
    ReservationsAdapter.EmptyViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
