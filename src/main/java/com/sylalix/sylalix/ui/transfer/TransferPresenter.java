/*
 * Holds the guest id given by the screen and sends it in a transfer request, showing a loading
 * dialog while the request runs. Either outcome hides the dialog first, then shows the error
 * message or the success dialog.
 */
package com.sylalix.sylalix.ui.transfer;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.TransferRequest;
import com.sylalix.sylalix.network.response.TransferResponse;

class TransferPresenter extends BasePresenter<TransferView> implements TransferPresenterContract {
    /**
     * Null until setGuestId runs, then sent as-is in the TransferRequest.
     */
    private String guestId;

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getUserName() {
        return sessionManager.getUser().getName();
    }

    public void transfer() {
        // Shown before subscribing, so both callbacks have a dialog to hide.
        getView().showLoadingDialog();
        addSubscription(repository.transfer(new TransferRequest(guestId))
                .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(new RezSubscriber<TransferResponse>(analytics) {
                    @Override
                    public void error(TransferResponse errorResponse, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(TransferResponse response) {
                        getView().hideLoadingDialog();
                        getView().showSuccess();
                    }
                }));
    }

}
