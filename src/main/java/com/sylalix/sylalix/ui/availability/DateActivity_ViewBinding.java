/*
 * Looks up DateActivity's calendar view by id, throwing if it is missing or has the wrong type.
 * unbind clears the field before the parent binding unbinds; a second call throws
 * IllegalStateException.
 */
package com.sylalix.sylalix.ui.availability;

import android.view.View;

import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class DateActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private DateActivity target;

  public DateActivity_ViewBinding(DateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    DateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

    super.unbind();
  }
}
