/*
 * Wires the login row's button to LoginViewHolder.onClick without storing any view in the holder.
 * It keeps its own reference to the button so that unbind can remove the listener.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;

public class ReservationsAdapter$LoginViewHolder_ViewBinding implements Unbinder {
  private ReservationsAdapter.LoginViewHolder target;

  private View loginSignupView;

  public ReservationsAdapter$LoginViewHolder_ViewBinding(
      final ReservationsAdapter.LoginViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_signup, "method 'onClick'");
    loginSignupView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has just
    // handled, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginSignupView.setOnClickListener(null);
    loginSignupView = null;
  }
}
