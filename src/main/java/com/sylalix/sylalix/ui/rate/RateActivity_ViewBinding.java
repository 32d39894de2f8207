/*
 * Connects RateActivity's five rating views and note field to the layout and attaches click
 * listeners. Each rating view calls onClick with itself, and the submit view calls onSubmit. The
 * views that got listeners are kept in fields so that unbind can detach the listeners as well as
 * null the activity's fields. Every lookup is required, so a layout that lacks one of the ids
 * fails at construction.
 */
package com.sylalix.sylalix.ui.rate;

import android.view.View;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezTextView;

public class RateActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private RateActivity target;

  /**
   * These views are kept here because unbind still needs them after it has nulled the activity's
   * fields.
   */
  private View rate1View;

  private View rate2View;

  private View rate3View;

  private View rate4View;

  private View rate5View;

  /**
   * The submit view has no field on the activity and can only be reached through this reference.
   */
  private View submitView;

  public RateActivity_ViewBinding(final RateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // a RezTextView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rate_one, "field 'rate1' and method 'onClick'");
    target.rate1 = butterknife.internal.Utils.castView(view, R.id.rate_one, "field 'rate1'", RezTextView.class);
    rate1View = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one and forwards the rest to doClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rate_two, "field 'rate2' and method 'onClick'");
    target.rate2 = butterknife.internal.Utils.castView(view, R.id.rate_two, "field 'rate2'", RezTextView.class);
    rate2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rate_three, "field 'rate3' and method 'onClick'");
    target.rate3 = butterknife.internal.Utils.castView(view, R.id.rate_three, "field 'rate3'", RezTextView.class);
    rate3View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rate_four, "field 'rate4' and method 'onClick'");
    target.rate4 = butterknife.internal.Utils.castView(view, R.id.rate_four, "field 'rate4'", RezTextView.class);
    rate4View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rate_five, "field 'rate5' and method 'onClick'");
    target.rate5 = butterknife.internal.Utils.castView(view, R.id.rate_five, "field 'rate5'", RezTextView.class);
    rate5View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // note gets no listener, so it is not tracked for unbind.
    target.note = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", RezEditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onSubmit takes no argument, so the clicked view is not passed on.
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RateActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rate1 = null;
    target.rate2 = null;
    target.rate3 = null;
    target.rate4 = null;
    target.rate5 = null;
    target.note = null;

    // Removing the listeners stops these views from keeping a reference to the activity, which the
    // anonymous listener classes hold.
    rate1View.setOnClickListener(null);
    rate1View = null;
    rate2View.setOnClickListener(null);
    rate2View = null;
    rate3View.setOnClickListener(null);
    rate3View = null;
    rate4View.setOnClickListener(null);
    rate4View = null;
    rate5View.setOnClickListener(null);
    rate5View = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
