package com.sylalix.sylalix.ui.more.money;

import com.sylalix.sylalix.core.BasePresenter;

/**
 * Close, skip, skip action and guest continue all end in the same getView().closeScreen() call.
 */
class MoneyInfoPresenter extends BasePresenter<MoneyInfoView> implements MoneyInfoContract {


    public MoneyInfoPresenter() {

    }


    private void updateView() {
        getView().closeScreen();
    }

    public void onCloseClicked() {
        updateView();
    }

    public void onSkipAction() {
        updateView();
    }

    public void onGuestContinue() {
        updateView();
    }

    /**
     * The login state is read once from the session and handed to the view.
     */
    public void refreshLoginState() {
        getView().setupPager(sessionManager.isLoggedIn());
    }

    public void onSkipRequested() {
        updateView();
    }


}
