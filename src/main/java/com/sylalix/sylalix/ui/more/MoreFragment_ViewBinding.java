/*
 * Binds MoreFragment's views and click handlers from the inflated layout. The constructor looks up
 * each required view and stores logout and language into the fragment's fields. It attaches a
 * debouncing listener to seven rows, and each listener forwards the click to MoreFragment.onClick.
 * Each clicked view is kept so that unbind can detach its listener; unbind may run only once,
 * since a second call throws.
 */
package com.sylalix.sylalix.ui.more;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private MoreFragment target;

  private View logoutView;
  private View contactView;
  private View aboutView;
  private View rateView;
  private View shareView;
  private View languageView;
  private View moneyView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so each of these rows must
    // exist; the description string goes into that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    // The logout row is both a field target and a click source, so the same view is also kept in
    // logoutView.
    target.logout = butterknife.internal.Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
    logoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // posted message, so a quick double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A type-checked lookup that throws if lang_text is missing or is not a RezTextView.
    target.language = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lang_text, "field 'language'", RezTextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.language, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.money, "method 'onClick'");
    moneyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so the fragment holds no views after unbind.
    target.logout = null;
    target.language = null;

    // Each stored row drops its listener, releasing the anonymous listeners that reference target.
    logoutView.setOnClickListener(null);
    logoutView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
  }
}
