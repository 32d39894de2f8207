/*
 * Connects MoneyHistoryActivity's view fields to the layout by id, after the superclass has bound
 * its toolbar views, and clears them on unbind. Every lookup is required, so a layout that lacks
 * one of the ids fails at construction, and the quoted field name appears in the error.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class MoneyHistoryActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MoneyHistoryActivity target;

  public MoneyHistoryActivity_ViewBinding(MoneyHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // bar and barExcess are plain Views and need no cast; the other fields are looked up with a
    // type check against the given class.
    target.bar = butterknife.internal.Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.barExcess = butterknife.internal.Utils.findRequiredView(source, R.id.bar_excess, "field 'barExcess'");
    target.face = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    target.moneyAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", RezTextView.class);
    target.earned = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.earned, "field 'earned'", RezTextView.class);
    target.spent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spent, "field 'spent'", RezTextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.collect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", RezTextView.class);
  }

  @Override
  public void unbind() {
    MoneyHistoryActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.barExcess = null;
    target.face = null;
    target.moneyAmount = null;
    target.earned = null;
    target.spent = null;
    target.recyclerView = null;
    target.collect = null;

    // This class's fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
