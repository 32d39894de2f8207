package com.sylalix.sylalix.ui.profile.moneyhistory;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.response.MoneyHistoryResponse;

public class MoneyHistoryPresenterImpl extends BasePresenter<MoneyHistoryView> implements MoneyHistoryPresenter {

    /**
     * Shows the empty state, then fetches the history. Both outcomes call hideProgress before
     * updating the view.
     */
    public void loadMoneyHistory() {
        getView().showEmptyState();

        // This subscription is registered with addSubscription, unlike the one in
        // RatePresenterImpl.submitRating.
        addSubscription(
                repository.moneyHistory()
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(new RezSubscriber<MoneyHistoryResponse>(analytics) {
                            @Override
                            public void error(MoneyHistoryResponse response, String errorMessage) {
                                getView().hideProgress();
                                // Dismissing the error message calls onRetry on the view, so the
                                // user can retry the load from there.
                                getView().showMessageWithAction(errorMessage, new DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        getView().onRetry();
                                    }
                                });
                            }

                            @Override
                            public void success(MoneyHistoryResponse response) {
                                getView().hideProgress();

                                getView().showMoneyHistory(response);
                            }
                        })
        );
    }
}
