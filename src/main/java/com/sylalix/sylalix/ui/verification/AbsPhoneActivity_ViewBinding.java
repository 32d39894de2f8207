/*
 * Wires AbsPhoneActivity's phone layout to its fields and handlers. The constructor looks up each
 * view by id, casts it to the field's type, and attaches listeners. A debounced click on the
 * country code calls onClick, editor actions on the phone field go to onEditorAction, and the next
 * button calls onNextClicked. The error and message views are bound as fields only. unbind clears
 * every field and listener in one pass and refuses a second call.
 */
package com.sylalix.sylalix.ui.verification;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezTextView;

public class AbsPhoneActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private AbsPhoneActivity target;

  /**
   * Views whose listeners unbind must detach are kept in these fields.
   */
  private View countryCodeView;

  private View phoneView;

  private View nextView;

  public AbsPhoneActivity_ViewBinding(final AbsPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The cast fails if the view is not a
    // RezTextView.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", RezTextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onEditorAction'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", RezEditText.class);
    phoneView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The target's return value is passed through, so the keyboard action is consumed only
        // when onEditorAction returns true.
        return target.onEditorAction(v, actionId, event);
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", RezTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RezTextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbsPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCode = null;
    target.phone = null;
    target.error = null;
    target.message = null;

    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    ((TextView) phoneView).setOnEditorActionListener(null);
    phoneView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
