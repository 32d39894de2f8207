/*
 * Callbacks from DatePresenterImpl: show the initial date, and store the chosen one as the result.
 */
package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.ScreenView;

import java.util.Date;

public interface DateView extends ScreenView {
    void showDate(Date date);

    void onDateSelected(Date date);
}
