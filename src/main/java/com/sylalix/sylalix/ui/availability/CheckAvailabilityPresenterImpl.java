/*
 * Keeps the reservation date, a time index and a guest count, and pushes each change to the view.
 * loadParameters seeds all three and must run before the other methods, which read or index with
 * them. checkAvailability packs the current values into SelectedParameters, hands them back and
 * closes the screen.
 */
package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.SelectedParameters;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the date, the time index and the cover being chosen. Times are the half hours of the day.
 */
public class CheckAvailabilityPresenterImpl extends BasePresenter<CheckAvailabilityView> implements CheckAvailabilityPresenter {

    private static final String[] TIMES = new String[48];
    private static final String DEFAULT_TIME = "19:00";
    private static final int DEFAULT_COVER = 2;

    static {
        for (int i = 0; i < TIMES.length; i++) {
            // Index i maps to hour i / 2 and minute (i % 2) * 30; for example i = 39 gives
            // "19:30", and i = 38 gives "19:00".
            TIMES[i] = String.format(Locale.US, "%02d:%02d", i / 2, i % 2 * 30);
        }
    }

    private Date date;
    private int timeIndex;
    private int cover;

    /**
     * A null parameters object, or one missing a value, gets today, 19:00 and two guests.
     */
    public void loadParameters(SelectedParameters parameters) {
        // Each value falls back on its own, so a parameters object with a valid date but an
        // unknown slot keeps the date and takes the 19:00 index.
        date = parameters != null && parameters.getDate() != null ? parameters.getDate() : new Date();
        // indexOf returns -1 for a slot that is null or not one of the half-hour strings, which
        // sends it to the default on the next line.
        int index = parameters != null ? Arrays.asList(TIMES).indexOf(parameters.getSlot()) : -1;
        timeIndex = index >= 0 ? index : Arrays.asList(TIMES).indexOf(DEFAULT_TIME);
        // A cover of 0 or below counts as missing and becomes 2.
        cover = parameters != null && parameters.getCover() > 0 ? parameters.getCover() : DEFAULT_COVER;

        getView().setGuestCount(cover);
        showDates();
        getView().showTimes(TIMES, timeIndex);
    }

    public void resetParameters() {
        loadParameters(null);
    }

    public void onDateSelected(Date date) {
        this.date = date;
        showDates();
    }

    public void onTimeSelected(int position) {
        timeIndex = position;
        // position must lie between 0 and 47, since it indexes TIMES directly.
        getView().showTime(TIMES[position]);
    }

    public void incrementGuests() {
        getView().setGuestCount(++cover);
    }

    public void decrementGuests() {
        if (cover > 1) {
            getView().setGuestCount(--cover);
        }
    }

    public void openMoreDates() {
        getView().openDateSelection(date);
    }

    public void checkAvailability() {
        // The result is handed back before the screen closes, so the caller receives it first.
        getView().returnResult(new SelectedParameters(date, TIMES[timeIndex], cover));
        getView().closeScreen();
    }

    /**
     * The strip starts today while the chosen day is within its seven days, else on the chosen day.
     */
    private void showDates() {
        // Today at midnight, so a date earlier on the same day still counts as today.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_YEAR, 7);
        // The window is [today, today + 7 days). For example, a date three days ahead starts the
        // strip today; a date eight days ahead, or one in the past, starts the strip on that date.
        Date startDate = date.before(start.getTime()) || !date.before(end.getTime()) ? date : start.getTime();
        getView().showDates(startDate, date);
    }
}
