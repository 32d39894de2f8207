/*
 * Wires the money-summary fragment's fields to views found in a given root view. It also routes
 * clicks on its three buttons to the fragment's onClick. The constructor must run before the
 * fragment touches any bound field, and unbind reverses every assignment it made.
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

public class SylalixMoneySummaryFragment_ViewBinding implements Unbinder
{
  private SylalixMoneySummaryFragment target;

  /**
   * The three button views are kept so unbind can detach their click listeners after the
   * fragment's fields are cleared.
   */
  private View accountView;

  private View previousView;

  private View nextView;

  public SylalixMoneySummaryFragment_ViewBinding(final SylalixMoneySummaryFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description string appears in that error.
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onClick'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", RezButton.class);
    accountView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap does not
    // trigger navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onClick'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", RezButton.class);
    previousView = view;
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
    // These views get no listeners, so only the fragment fields need storing.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", RezTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", RezTextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", RezTextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", ImageView.class);
    target.moneyLeft = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'moneyLeft'", ImageView.class);
    target.moneyRight = Utils.findRequiredViewAsType(source, R.id.money_right, "field 'moneyRight'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SylalixMoneySummaryFragment target = this.target;
    // The target is nulled as a marker, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null)throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.previous = null;
    target.next = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.bill = null;
    target.moneyLeft = null;
    target.moneyRight = null;
    target.frame = null;

    // Listeners are removed because each anonymous listener captures the fragment, and the views
    // would otherwise keep it reachable.
    accountView.setOnClickListener(null);
    accountView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
