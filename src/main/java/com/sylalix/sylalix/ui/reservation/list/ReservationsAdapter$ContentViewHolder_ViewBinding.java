/*
 * Connects a reservation row's six view fields to the views in its inflated layout, then detaches
 * them later. The constructor looks up each id under the row's root view and writes it straight
 * into the holder's package-private fields. unbind clears those fields and works only once,
 * because a second call finds target already null and throws.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ReservationsAdapter.ContentViewHolder target;

  public ReservationsAdapter$ContentViewHolder_ViewBinding(
      ReservationsAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.kitchen = Utils.findRequiredViewAsType(source, R.id.kitchen, "field 'kitchen'", RezTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", RezTextView.class);
    target.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReservationsAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.kitchen = null;
    target.name = null;
    target.location = null;
    target.reserveSummary = null;
    target.favorite = null;
  }
}
