/*
 * Connects the got-it view in DiscoverHintActivity's layout to its onClick through a debouncing
 * listener. Unbind removes that listener, and a second unbind throws because target is already
 * cleared.
 */
package com.sylalix.sylalix.ui.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;

public class DiscoverHintActivity_ViewBinding implements Unbinder {
  private DiscoverHintActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View gotItView;

  public DiscoverHintActivity_ViewBinding(final DiscoverHintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.got_it, "method 'onClick'");
    gotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverHintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
