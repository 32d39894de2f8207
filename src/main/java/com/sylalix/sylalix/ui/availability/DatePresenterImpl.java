package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.BasePresenter;

import java.util.Date;

public class DatePresenterImpl extends BasePresenter<DateView> implements DatePresenter {

    /**
     * The result is stored through the view first, and only then is closeScreen called.
     */
    public void selectDate(Date date) {
        getView().onDateSelected(date);
        getView().closeScreen();
    }

    public void showInitialDate(Date date) {
        getView().showDate(date);
    }

}
