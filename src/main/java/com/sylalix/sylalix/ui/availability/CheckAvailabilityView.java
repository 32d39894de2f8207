/*
 * These are the calls the availability presenter makes on its screen: open the date picker, return
 * the chosen parameters, and show the guest count, times, time and dates.
 */
package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.SelectedParameters;

import java.util.Date;

public interface CheckAvailabilityView extends ScreenView {
    void openDateSelection(Date currentDate);

    void returnResult(SelectedParameters selectedParameters);

    void setGuestCount(int guestCount);

    void showTime(String time);

    void showDates(Date startDate, Date selectedDate);

    void showTimes(String[] timeArray, int currentTimeIndex);
}
