/*
 * Wires the reservation form's layout to ReservationActivity. The constructor finds each required
 * view in source and stores it in an activity field. It also attaches click listeners and a coupon
 * text watcher that forward to the activity's handlers. The private View fields keep every view
 * that got a listener, so unbind can detach them later. unbind must run once, after the
 * constructor: it nulls the activity's fields and removes the six click listeners and the watcher,
 * and a second call throws.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.PhoneView;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezPicker;
import com.sylalix.sylalix.view.RezTextInputLayout;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private ReservationActivity target;

  /**
   * These View fields keep each view that received a listener, so unbind can detach it after the
   * activity's fields are nulled; five of them (sign_in, clear, reserve, money_info, coupon_et)
   * have no activity field, so these references are the only handle on them.
   */
  private View reserveSummaryView;

  private View signInMoneyView;

  private View signInView;

  private View clearView;

  private View reserveView;

  private View moneyInfoView;

  private View couponView;

  /**
   * Kept so the very same instance can be passed to removeTextChangedListener in unbind; a new
   * watcher would not match and would stay attached.
   */
  private TextWatcher couponTextWatcher;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
   * and the quoted string names the field or method in that error.
   */
  public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RezTextView.class);
    // Reused for each id that needs a listener, whether or not it also has an activity field.
    View view;
    // reserve_summary needs both a field and a click handler, so it is found once as a plain View
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.reserve_summary, "field 'reserveSummary' and method 'onReserveSummaryClicked'");
    target.reserveSummary = Utils.castView(view, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    reserveSummaryView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is still pending
    // re-enable, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReserveSummaryClicked();
      }
    });
    target.slotContainer = Utils.findRequiredViewAsType(source, R.id.slot_container, "field 'slotContainer'", LinearLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.guestLayout = Utils.findRequiredViewAsType(source, R.id.guest_layout, "field 'guestLayout'", LinearLayout.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", RezTextView.class);
    target.profileEmail = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'profileEmail'", RezTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextInputLayout.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", RezTextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RezTextInputLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", RezTextInputLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", RezTextInputLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", PhoneView.class);
    target.moneyContainer = Utils.findRequiredViewAsType(source, R.id.money_container, "field 'moneyContainer'", LinearLayout.class);
    // sign_in_money and sign_in (further down) both route to the same target.onClick().
    view = Utils.findRequiredView(source, R.id.sign_in_money, "field 'signInMoney' and method 'onClick'");
    target.signInMoney = Utils.castView(view, R.id.sign_in_money, "field 'signInMoney'", RezTextView.class);
    signInMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.moneyCouponTitle = Utils.findRequiredViewAsType(source, R.id.money_coupon_title, "field 'moneyCouponTitle'", LinearLayout.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availabe_balance, "field 'availableBalance'", RezTextView.class);
    target.reservationNote = Utils.findRequiredViewAsType(source, R.id.reservation_note, "field 'reservationNote'", ImageView.class);
    target.paymentContainer = Utils.findRequiredViewAsType(source, R.id.payment_container, "field 'paymentContainer'", LinearLayout.class);
    target.paymentOptions = Utils.findRequiredViewAsType(source, R.id.payment_options, "field 'paymentOptions'", LinearLayout.class);
    target.cityPicker = Utils.findRequiredViewAsType(source, R.id.city_picker, "field 'cityPicker'", RezPicker.class);
    target.identityNumber = Utils.findRequiredViewAsType(source, R.id.identity_number, "field 'identityNumber'", RezTextInputLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RezTextInputLayout.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", RezPicker.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", RezPicker.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", RezEditText.class);
    target.paymentFieldsContainer = Utils.findRequiredViewAsType(source, R.id.payment_fields_container, "field 'paymentFieldsContainer'", LinearLayout.class);
    target.creditCard = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'creditCard'", RezTextInputLayout.class);
    target.creditCardName = Utils.findRequiredViewAsType(source, R.id.credit_card_name, "field 'creditCardName'", RezTextInputLayout.class);
    // sign_in has a handler but no field, so signInView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // clear forwards to onClear; like reserve and money_info below, it has no activity field.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve, "method 'onReserveClick'");
    reserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReserveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.money_info, "method 'onMoneyInfoClick'");
    moneyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoneyInfoClick();
      }
    });
    // coupon_et is a different view from the coupon input layout bound above; its text edits, not
    // clicks, drive onTextChanded.
    view = Utils.findRequiredView(source, R.id.coupon_et, "method 'onTextChanded'");
    couponView = view;
    // Only onTextChanged forwards, and it passes the whole current text s: typing B after A passes
    // AB. The before and after callbacks are left empty.
    couponTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanded(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(couponTextWatcher);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be nulled after this.target is cleared.
    ReservationActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field on the activity reads null, so activity code must not touch
    // these views after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.reserveSummary = null;
    target.slotContainer = null;
    target.loginLayout = null;
    target.guestLayout = null;
    target.profileName = null;
    target.profileEmail = null;
    target.scrollView = null;
    target.name = null;
    target.surname = null;
    target.email = null;
    target.note = null;
    target.coupon = null;
    target.image = null;
    target.phone = null;
    target.moneyContainer = null;
    target.signInMoney = null;
    target.moneyLayout = null;
    target.moneyCouponTitle = null;
    target.availableBalance = null;
    target.reservationNote = null;
    target.paymentContainer = null;
    target.paymentOptions = null;
    target.cityPicker = null;
    target.identityNumber = null;
    target.address = null;
    target.month = null;
    target.year = null;
    target.cvv = null;
    target.paymentFieldsContainer = null;
    target.creditCard = null;
    target.creditCardName = null;

    // Each listener is removed before its reference is dropped, so no click can reach the activity
    // after unbind.
    reserveSummaryView.setOnClickListener(null);
    reserveSummaryView = null;
    signInMoneyView.setOnClickListener(null);
    signInMoneyView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    reserveView.setOnClickListener(null);
    reserveView = null;
    moneyInfoView.setOnClickListener(null);
    moneyInfoView = null;
    ((TextView) couponView).removeTextChangedListener(couponTextWatcher);
    // The watcher is removed first, because removeTextChangedListener needs this exact instance.
    couponTextWatcher = null;
    couponView = null;
  }
}
