/*
 * Calendar screen that opens on a date passed as epoch milliseconds under "key.date" and reports
 * the chosen day back under the same key. onCreate limits selection to a window that starts today
 * and gives the initial date to DatePresenterImpl. The presenter calls showDate to display it. A
 * tap goes to selectDate, which calls onDateSelected to set the RESULT_OK result and then calls
 * closeScreen.
 */
package com.sylalix.sylalix.ui.availability;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;

import java.util.Calendar;
import java.util.Date;

public class DateActivity extends ToolbarActivity<DatePresenterImpl> implements DateView {

    MaterialCalendarView calendarView;

    public static Intent createIntent(Context context, Date date) {
        Bundle bundle = new Bundle();
        bundle.putLong("key.date", date.getTime());

        Intent intent = new Intent(context, DateActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    public void showDate(Date date) {
        // Moves the visible month to the date and marks that day as selected.
        calendarView.setCurrentDate(date);
        calendarView.setSelectedDate(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar(R.drawable.ic_close, getString(R.string.title_select_date), null, null);

        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.background_calendar);
        // shouldDecorate returns true, so every day gets the same selection drawable.
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return true;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setSelectionDrawable(drawable);
            }
        });

        // Selectable range: today up to the last day of the month three months ahead.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(new Date());
        // Example: from 31 January, adding three months gives 30 April, because Calendar clamps
        // the day; the next line then sets the last day of that month, 30 April.
        maxCalendar.add(Calendar.MONTH, 3);
        maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        MaterialCalendarView.StateBuilder builder =
                calendarView.state().edit();
        // The minimum is the current moment, so days before today cannot be chosen.
        builder.setMinimumDate(new Date());
        builder.setMaximumDate(maxCalendar.getTime());
        builder.commit();

        // Falls back to now if the launching intent has no "key.date".
        Date date = new Date(getIntent().getLongExtra("key.date", new Date().getTime()));
        getPresenter().showInitialDate(date);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView calendarView, CalendarDay calendarDay, boolean selected) {
                getPresenter().selectDate(calendarDay.getDate());
            }
        });
    }

    @Override
    protected DatePresenterImpl createPresenter() {
        return new DatePresenterImpl();
    }

    /**
     * The key and the millisecond value match what CheckAvailabilityActivity reads in
     * onActivityResult; closing the screen is left to the presenter.
     */
    @Override
    public void onDateSelected(Date date) {
        Intent intent = new Intent();
        intent.putExtra("key.date", date.getTime());
        setResult(RESULT_OK, intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_date;
    }

    @Override
    public String getScreenName() {
        return "Date Selection";
    }
}
