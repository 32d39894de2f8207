/*
 * Shows and edits the parameters of an availability search: date, time and guest count. The
 * caller's SelectedParameters arrive under "key.selected.parameters" and are handed to
 * CheckAvailabilityPresenterImpl in onCreate. The activity then draws whatever the presenter sends
 * back through showDates, showTimes and setGuestCount. Taps on days, the time wheel, the guest
 * buttons, the reset label and the more-dates link all become presenter calls. A date picked in
 * DateActivity comes back through onActivityResult. returnResult hands parameters back to the
 * caller under the same key that createIntent uses.
 */
package com.sylalix.sylalix.ui.availability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CheckAvailabilityActivity extends ToolbarActivity<CheckAvailabilityPresenterImpl> implements CheckAvailabilityView {

    /**
     * View fields are package-visible so that CheckAvailabilityActivity_ViewBinding can assign
     * them; they are null before binding and after unbind.
     */
    RezTextView date;
    LinearLayout dayContainer;
    RezTextView time;
    RezTextView guest;
    LinearLayout guestContainer;
    View dummy;

    WheelPicker timePicker;

    /**
     * Both formats start as the default-locale date instance; onCreate replaces this one's pattern
     * with "EEE" so it yields a short weekday name.
     */
    SimpleDateFormat weekdayFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
    SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();

    /**
     * Inflates one guest item with guestContainer supplying layout params but without attaching
     * it; setGuestCount adds it itself.
     */
    private View setupNavigation() {
        return getLayoutInflater().inflate(R.layout.item_guest, guestContainer, false);
    }

    /**
     * The extra key here must match the one read in onCreate and the one written in returnResult.
     */
    public static Intent createIntent(Context context, SelectedParameters selectedParameters) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.selected.parameters", selectedParameters);

        Intent intent = new Intent(context, CheckAvailabilityActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void openDateSelection(Date currentDate) {
        Intent intent = DateActivity.createIntent(this, currentDate);
        // Request code 7 is passed, but onActivityResult reads any RESULT_OK reply as a date.
        startActivityForResult(intent, 7);
    }


    /**
     * This only sets the result; the activity stays open until it is closed elsewhere.
     */
    @Override
    public void returnResult(SelectedParameters selectedParameters) {
        Intent intent = new Intent();
        intent.putExtra("key.selected.parameters", selectedParameters);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setGuestCount(int guestCount) {
        // At most five guest items are shown; the dummy view stands for any further guests.
        int removedCount = guestCount > 5 ? 5 : guestCount;
        // Example: guestCount 8 with 3 children gives a target of 5, so 2 items are added and
        // dummy is shown; a later guestCount 2 removes 3.
        int childCount = guestContainer.getChildCount();
        if (removedCount > childCount) {
            for (int i = 0; i < removedCount - childCount; i++) {
                guestContainer.addView(setupNavigation());
            }
        } else if (childCount > removedCount) {
            for (int i = 0; i < childCount - removedCount; i++) {
                // Removing from the end keeps the earlier items in place.
                guestContainer.removeViewAt(guestContainer.getChildCount() - 1);
            }
        }

        if (guestCount > 5) {
            dummy.setVisibility(View.VISIBLE);
        } else {
            dummy.setVisibility(View.GONE);
        }

        // guestCount is both the plural quantity and the format argument, so the text shows the
        // full count even above five.
        guest.setText(getResources()
                .getQuantityString(R.plurals.text_guest_number, guestCount, guestCount));
    }

    @Override
    public void showTime(String time) {
        this.time.setText(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Falls back to the current time if the reply carries no "key.date".
            long longExtra = data.getLongExtra("key.date", new Date().getTime());
            getPresenter().onDateSelected(new Date(longExtra));
        }
    }

    /**
     * Bound to the increment, decrement and more_date views; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.increment:
                getPresenter().incrementGuests();
                break;
            case R.id.decrement:
                getPresenter().decrementGuests();
                break;
            case R.id.more_date:
                getPresenter().openMoreDates();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The close icon, title and "reset" label go to the toolbar; a tap on the label asks the
        // presenter to reset the parameters.
        configureToolbar(
                R.drawable.ic_close,
                getString(R.string.title_check_availability),
                getString(R.string.label_reset),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().resetParameters();
                    }
                });

        weekdayFormat.applyPattern("EEE");

        SelectedParameters selectedParameters = getIntent().getParcelableExtra("key.selected.parameters");
        getPresenter().loadParameters(selectedParameters);

        // The wheel's position is passed as an index into the array last given to showTimes.
        timePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                getPresenter().onTimeSelected(position);
            }
        });
    }

    /**
     * Builds seven day cells starting at startDate. "Today" and the selected cell are matched by
     * DAY_OF_YEAR alone. Example: if startDate is the 10th and selectedDate the 12th, the third
     * cell is selected.
     */
    private void populateDays(final Date startDate, Date selectedDate) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int todayDay = today.get(Calendar.DAY_OF_YEAR);

        dayContainer.removeAllViews();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(startDate);

        for (int i = 0; i < 7; ++i) {
            // A fresh Date is taken on each pass, so every click listener keeps its own day even
            // though calendar keeps moving.
            final Date dayDate = calendar.getTime();
            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_day, dayContainer, false);
            RezTextView dayName = (RezTextView) item.findViewById(R.id.day);
            RezTextView dayNumber = (RezTextView) item.findViewById(R.id.number);

            if (calendar.get(Calendar.DAY_OF_YEAR) == todayDay) {
                dayName.setText(R.string.today);
            } else {
                dayName.setText(weekdayFormat.format(calendar.getTime()));
            }

            dayNumber.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

            if (day == calendar.get(Calendar.DAY_OF_YEAR)) {
                item.setSelected(true);
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().onDateSelected(dayDate);
                }
            });

            dayContainer.addView(item);
            // Adding to DAY_OF_YEAR rolls over into the next month or year as needed.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /**
     * This no-argument overload is bound to the check_availability button.
     */
    public void onClick() {
        getPresenter().checkAvailability();
    }

    @Override
    public void showDates(Date startDate, Date selectedDate) {
        date.setText(dateFormat.format(selectedDate));
        populateDays(startDate, selectedDate);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_availability;
    }

    @Override
    public String getScreenName() {
        return "Check Availability";
    }

    @Override
    protected CheckAvailabilityPresenterImpl createPresenter() {
        return new CheckAvailabilityPresenterImpl();
    }

    /**
     * times is copied into a list for the wheel; currentTimeIndex must be a valid index into
     * times, or the call at the end throws.
     */
    @Override
    public void showTimes(String[] times, int currentTimeIndex) {
        List<String> values = new ArrayList<>();
        Collections.addAll(values, times);

        timePicker.setData(values);
        timePicker.setSelectedItemPosition(currentTimeIndex);
        showTime(times[currentTimeIndex]);
    }
}
