/*
 * Wires AbsVerificationActivity's layout to its fields and handlers. The dummy_et view is bound to
 * editText, with its editor actions sent to onEditorAction. The code container is bound and
 * forwards debounced clicks, with the clicked view, to onClick. The resend button calls
 * onResendClicked. The remaining text and layout views are bound as fields only. unbind nulls
 * every field and removes the three listeners, throwing if the bindings were already cleared.
 */
package com.sylalix.sylalix.ui.verification;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class AbsVerificationActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private AbsVerificationActivity target;

  /**
   * Views kept only so unbind can detach their listeners.
   */
  private View editTextView;

  private View codeContainerView;

  private View resendView;

  public AbsVerificationActivity_ViewBinding(final AbsVerificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view with id dummy_et becomes editText, and it must be an EditText or the cast fails.
    view = Utils.findRequiredView(source, R.id.dummy_et, "field 'editText' and method 'onEditorAction'");
    target.editText = Utils.castView(view, R.id.dummy_et, "field 'editText'", EditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning the target's result means Done is consumed only when it was handled.
        return target.onEditorAction(v, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_container, "field 'codeContainer' and method 'onClick'");
    target.codeContainer = Utils.castView(view, R.id.code_container, "field 'codeContainer'", LinearLayout.class);
    codeContainerView = view;
    // Repeat taps in quick succession are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field bindings, with no listener attached.
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", RezTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RezTextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", RezTextView.class);
    target.resendLayout = Utils.findRequiredViewAsType(source, R.id.resend_layout, "field 'resendLayout'", LinearLayout.class);
    target.invalidCode = Utils.findRequiredViewAsType(source, R.id.invalid_code, "field 'invalidCode'", RezTextView.class);
    view = Utils.findRequiredView(source, R.id.resend, "method 'onResendClicked'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbsVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.codeContainer = null;
    target.countryCode = null;
    target.phone = null;
    target.countDown = null;
    target.resendLayout = null;
    target.invalidCode = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    editTextView = null;
    codeContainerView.setOnClickListener(null);
    codeContainerView = null;
    resendView.setOnClickListener(null);
    resendView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
