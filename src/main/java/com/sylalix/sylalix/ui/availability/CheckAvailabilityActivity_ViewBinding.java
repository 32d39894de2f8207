/*
 * Wires CheckAvailabilityActivity to its inflated layout and undoes that wiring in unbind. Seven
 * view fields are looked up by id. Utils throws if a view is missing or has the wrong type, and
 * the quoted string names the field or method in that error. The increment, decrement and
 * more_date clicks go to onClick(View), which switches on the id. The check_availability click
 * goes to the no-argument onClick(). DebouncingOnClickListener ignores clicks that arrive in quick
 * succession.
 */
package com.sylalix.sylalix.ui.availability;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.WheelPicker;

public class CheckAvailabilityActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CheckAvailabilityActivity target;

  /**
   * The clickable views are kept in fields so that unbind can detach their listeners.
   */
  private View viewIncrement;

  private View viewDecrement;

  private View viewMoreDate;

  private View viewCheckAvailability;

  public CheckAvailabilityActivity_ViewBinding(final CheckAvailabilityActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RezTextView.class);
    target.dayContainer = Utils.findRequiredViewAsType(source, R.id.day_container, "field 'dayContainer'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RezTextView.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", RezTextView.class);
    target.guestContainer = Utils.findRequiredViewAsType(source, R.id.guest_container, "field 'guestContainer'", LinearLayout.class);
    target.dummy = Utils.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.increment, "method 'onClick'");
    viewIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decrement, "method 'onClick'");
    viewDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_date, "method 'onClick'");
    viewMoreDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_availability, "method 'onClick'");
    viewCheckAvailability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAvailabilityActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.dayContainer = null;
    target.time = null;
    target.guest = null;
    target.guestContainer = null;
    target.dummy = null;
    target.timePicker = null;

    viewIncrement.setOnClickListener(null);
    viewIncrement = null;
    viewDecrement.setOnClickListener(null);
    viewDecrement = null;
    viewMoreDate.setOnClickListener(null);
    viewMoreDate = null;
    viewCheckAvailability.setOnClickListener(null);
    viewCheckAvailability = null;

    // The parent binding is released only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
