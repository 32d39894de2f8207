/*
 * Connects TransferActivity's layout to its field and click handlers. The constructor looks up the
 * welcome text and the transfer and nothing buttons, assigns the text view, and routes debounced
 * clicks to onTransferClick and onNothingClick. unbind reverses this once, clearing the field and
 * both listeners, and throws if called again.
 */
package com.sylalix.sylalix.ui.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class TransferActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private TransferActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View transferView;

  private View nothingView;

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails immediately if the layout lacks the welcome view.
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", RezTextView.class);
    view = Utils.findRequiredView(source, R.id.transfer, "method 'onTransferClick'");
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransferClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nothing, "method 'onNothingClick'");
    nothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNothingClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome = null;

    transferView.setOnClickListener(null);
    transferView = null;
    nothingView.setOnClickListener(null);
    nothingView = null;

    // Parent bindings are released after this class's own.
    super.unbind();
  }
}
