/*
 * Finds each required view by id, assigns it to the fragment's fields and sends both button clicks
 * to the fragment's onClick, then undoes all of it on unbind. The two button views are kept in
 * their own fields so unbind can still detach their listeners after the fragment's fields are
 * cleared.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationGivesMoneyFragment_ViewBinding implements Unbinder {
  private ReservationGivesMoneyFragment target;

  private View previousView;

  private View nextView;

  public ReservationGivesMoneyFragment_ViewBinding(final ReservationGivesMoneyFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws when binding, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onClick'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", RezButton.class);
    previousView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not move two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RezButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RezTextView.class);
    target.moneyMiddle = Utils.findRequiredViewAsType(source, R.id.money_middle, "field 'moneyMiddle'", ImageView.class);
    target.moneyLeft = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'moneyLeft'", ImageView.class);
    target.moneyRight = Utils.findRequiredViewAsType(source, R.id.money_right, "field 'moneyRight'", ImageView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReservationGivesMoneyFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previous = null;
    target.next = null;
    target.text = null;
    target.moneyMiddle = null;
    target.moneyLeft = null;
    target.moneyRight = null;
    target.shadow = null;
    target.frame = null;

    // Clearing the listeners drops the views' references back to the fragment.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
