/*
 * Presenter for the money history screen. loadMoneyHistory shows a loading dialog, requests the
 * history from the repository and registers the subscription with addSubscription. On success the
 * response goes to showMoneyHistory. On error the message is shown with an action that closes the
 * screen when it is dismissed.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.response.MoneyHistoryResponse;

public class MoneyHistoryPresenterImpl extends BasePresenter<MoneyHistoryView> implements MoneyHistoryPresenter {

    /**
     * Shows the loading dialog, then fetches the history. Both outcomes call hideLoadingDialog
     * before updating the view.
     */
    public void loadMoneyHistory() {
        getView().showLoadingDialog();

        // The request runs on subscribeScheduler, and the callbacks run on observeScheduler, which
        // is where the view methods get called.
        addSubscription(
                repository.moneyHistory()
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(new RezSubscriber<MoneyHistoryResponse>(analytics) {
                            @Override
                            public void error(MoneyHistoryResponse response, String errorMessage) {
                                getView().hideLoadingDialog();
                                // Dismissing the error message calls closeScreen on the view, so the
                                // user can retry the load from there.
                                getView().showMessageWithAction(errorMessage, new DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        getView().closeScreen();
                                    }
                                });
                            }

                            @Override
                            public void success(MoneyHistoryResponse response) {
                                getView().hideLoadingDialog();

                                getView().showMoneyHistory(response);
                            }
                        })
        );
    }
}
