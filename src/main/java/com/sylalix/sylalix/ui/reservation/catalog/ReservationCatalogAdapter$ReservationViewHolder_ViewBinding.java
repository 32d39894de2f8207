/*
 * Looks up the reservation card's extra views by id and stores them in the view holder's fields,
 * after the base binding has done the same for the shared restaurant views. unbind clears those
 * fields and then lets the base release its own. A second unbind call throws instead of clearing
 * twice.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.catalog.abs.AbsCatalogAdapter$AbsRestaurantViewHolder_ViewBinding;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationCatalogAdapter$ReservationViewHolder_ViewBinding extends AbsCatalogAdapter$AbsRestaurantViewHolder_ViewBinding {
  private ReservationCatalogAdapter.ReservationViewHolder holder;

  public ReservationCatalogAdapter$ReservationViewHolder_ViewBinding(ReservationCatalogAdapter.ReservationViewHolder holder, View source) {
    super(holder, source);
    this.holder = holder;
    // Each lookup throws if the layout lacks that id or the view is of another type, so
    // item_catalog_reservation must contain all five views.
    holder.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    holder.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    holder.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", RezTextView.class);
    holder.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
    holder.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", RezButton.class);
  }

  @Override
  public void unbind() {
    ReservationCatalogAdapter.ReservationViewHolder holder = this.holder;
    // The null check is what makes a repeated unbind fail loudly: the holder reference is dropped
    // below, so the second call finds it null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.reserveSummary = null;
    holder.more = null;
    holder.note = null;
    holder.noteLayout = null;
    holder.change = null;
    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
