/*
 * Sends the rating and note as a RateRequest through the repository and shows a loading dialog
 * until the call finishes. An error shows its message and leaves the screen open. A success calls
 * showRateOnStoreDialog.
 */
package com.sylalix.sylalix.ui.rate;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.RateRequest;
import com.sylalix.sylalix.network.response.RateResponse;

public class RatePresenterImpl extends BasePresenter<RateView> implements RatePresenter {

    public void submitRating(int rate, String note) {
        getView().showLoadingDialog();

        // The request runs on subscribeScheduler, and the results come back on observeScheduler,
        // where the view is updated.
        repository.rateOurService(new RateRequest(rate, note))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<RateResponse>(analytics) {
                    @Override
                    public void error(RateResponse data, String errorMessage) {
                        getView().hideLoadingDialog();
                        getView().showMessage(errorMessage);
                    }

                    @Override
                    public void success(RateResponse rateResponse) {
                        getView().hideLoadingDialog();
                        getView().showRateOnStoreDialog();
                    }
                });
    }
}
