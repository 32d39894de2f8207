/*
 * Binds ContactFormActivity's five input fields, its send button and the note field's editor
 * action to the inflated layout. Both listeners forward to the activity, which decides whether to
 * submit. unbind clears the fields and detaches both listeners before the superclass releases the
 * toolbar bindings.
 */
package com.sylalix.sylalix.ui.contact.form;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.PhoneView;
import com.sylalix.sylalix.view.RezTextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactFormActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * This field is set to null in unbind, and a null value marks the bindings as already cleared.
   */
  private ContactFormActivity target;

  /**
   * The send button is kept here so unbind can remove its listener.
   */
  private View sendView;

  /**
   * The note's text view is kept here so unbind can remove its editor listener.
   */
  private View noteEditTextView;

  public ContactFormActivity_ViewBinding(final ContactFormActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextInputLayout.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", RezTextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", PhoneView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RezTextInputLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", RezTextInputLayout.class);
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks does not send the
    // form twice.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    // The note_et view must be a TextView, or the cast below throws.
    view = Utils.findRequiredView(source, R.id.note_et, "method 'onEditorAction'");
    noteEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's return value decides whether the editor action is consumed.
        return target.onEditorAction(v, actionId, event);
      }
    });
  }

  @Override
  public void unbind() {
    ContactFormActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.surname = null;
    target.phone = null;
    target.email = null;
    target.note = null;

    sendView.setOnClickListener(null);
    sendView = null;
    ((TextView) noteEditTextView).setOnEditorActionListener(null);
    noteEditTextView = null;

    super.unbind();
  }
}
