/*
 * Connects ReservationCompleteActivity to its views. The constructor first lets
 * ToolbarActivity_ViewBinding bind the toolbar, then fills nine view fields and attaches debounced
 * click listeners to seven views. Each listener forwards the clicked view to onClick(View), which
 * tells them apart by id. create_account and get_directions are both fields and click targets.
 * unbind clears the fields, removes every listener and then calls the parent unbind.
 */
package com.sylalix.sylalix.ui.reservation.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationCompleteActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ReservationCompleteActivity target;

  /**
   * Each listener view is kept here only so unbind can detach its listener; restaurant, share,
   * add_to_calendar, change and rate have no field on the activity.
   */
  private View viewCreateAccount;

  private View viewGetDirections;

  private View viewRestaurant;

  private View viewShare;

  private View viewAddToCalendar;

  private View viewChange;

  private View viewRate;

  public ReservationCompleteActivity_ViewBinding(final ReservationCompleteActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.reserveSummary = Utils.findRequiredViewAsType(source, R.id.reserve_summary, "field 'reserveSummary'", RezTextView.class);
    target.confirmed = Utils.findRequiredViewAsType(source, R.id.confirmed, "field 'confirmed'", RezTextView.class);
    // One lookup serves both the field and the listener; castView then checks that the same view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.create_account, "field 'createAccount' and method 'onClick'");
    target.createAccount = Utils.castView(view, R.id.create_account, "field 'createAccount'", LinearLayout.class);
    viewCreateAccount = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_directions, "field 'getDirections' and method 'onClick'");
    target.getDirections = Utils.castView(view, R.id.get_directions, "field 'getDirections'", LinearLayout.class);
    viewGetDirections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loyaltyMessage = Utils.findRequiredViewAsType(source, R.id.loyalty_message, "field 'loyaltyMessage'", RezTextView.class);
    target.campaignMessage = Utils.findRequiredViewAsType(source, R.id.campaign_message, "field 'campaignMessage'", RezTextView.class);
    target.layoutMessages = Utils.findRequiredViewAsType(source, R.id.layout_messages, "field 'layoutMessages'", LinearLayout.class);
    // Passing p0 lets the single onClick switch on the view id; this view is bound for clicks
    // only.
    view = Utils.findRequiredView(source, R.id.restaurant, "method 'onClick'");
    viewRestaurant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_calendar, "method 'onClick'");
    viewAddToCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onClick'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservationCompleteActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.reserveSummary = null;
    target.confirmed = null;
    target.createAccount = null;
    target.getDirections = null;
    target.loyaltyMessage = null;
    target.campaignMessage = null;
    target.layoutMessages = null;

    // Listeners are removed from the saved views and not just dropped, so those views no longer
    // reach the activity through these bindings.
    viewCreateAccount.setOnClickListener(null);
    viewCreateAccount = null;
    viewGetDirections.setOnClickListener(null);
    viewGetDirections = null;
    viewRestaurant.setOnClickListener(null);
    viewRestaurant = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAddToCalendar.setOnClickListener(null);
    viewAddToCalendar = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewRate.setOnClickListener(null);
    viewRate = null;

    // The parent clears the toolbar bindings last.
    super.unbind();
  }
}
