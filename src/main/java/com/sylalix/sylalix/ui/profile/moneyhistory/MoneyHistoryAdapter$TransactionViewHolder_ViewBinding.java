/*
 * Binds the message, amount and date text views of one transaction row, and nulls them on unbind.
 * TransactionViewHolder's constructor creates it through ButterKnife.bind.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import android.view.View;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class MoneyHistoryAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private MoneyHistoryAdapter.TransactionViewHolder target;

  public MoneyHistoryAdapter$TransactionViewHolder_ViewBinding(
      MoneyHistoryAdapter.TransactionViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and checked as a RezTextView, so a row layout without one of these
    // ids fails as soon as the holder is created.
    target.message = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RezTextView.class);
    target.amount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", RezTextView.class);
    target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RezTextView.class);
  }

  @Override
  public void unbind() {
    MoneyHistoryAdapter.TransactionViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.amount = null;
    target.date = null;
  }
}
