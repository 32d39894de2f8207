/*
 * Connects ContactActivity's view fields and its form-button handler to the inflated layout. The
 * constructor looks up each required view by id, writes it into the activity and attaches the
 * click listener. unbind undoes all of this, and the superclass does the same for the toolbar
 * bindings through the super calls.
 */
package com.sylalix.sylalix.ui.contact;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * This field is set to null in unbind, and a null value marks the bindings as already cleared.
   */
  private ContactActivity target;

  private View contactFormView;

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RezTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RezTextView.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", RezTextView.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.phone_card, "field 'phoneCard'", CardView.class);
    target.addressCard = Utils.findRequiredViewAsType(source, R.id.address_card, "field 'addressCard'", CardView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", RezTextView.class);
    view = Utils.findRequiredView(source, R.id.contact_form, "method 'onContactFormClicked'");
    contactFormView = view;
    // The debouncing listener ignores rapid repeat taps, so the form screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactFormClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.phone = null;
    target.phoneTitle = null;
    target.phoneCard = null;
    target.addressCard = null;
    target.addressTitle = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    contactFormView.setOnClickListener(null);
    contactFormView = null;

    super.unbind();
  }
}
