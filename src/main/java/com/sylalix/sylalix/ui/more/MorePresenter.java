/*
 * Presenter for the More screen that reads and writes session state and runs logout. loadView
 * pushes login and language state to the view, and saveLanguage stores a new language key and
 * reports it to analytics. logout clears the session token and calls the init endpoint. On error
 * it restores the token; on success it applies the response and resets the view.
 */
package com.sylalix.sylalix.ui.more;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.StaticResources;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.InitRequest;
import com.sylalix.sylalix.network.response.InitResponse;

class MorePresenter extends BasePresenter<MoreView> implements MoreContract {


    public MorePresenter() {
    }

    public void saveLanguage(String language) {
        sessionManager.setLanguageKey(language);
        analytics.trackLanguageChange(language);
    }

    public StaticResources getStaticResources() {
        return sessionManager.getStaticResources();
    }

    public void loadView() {
        getView().setLogoutVisible(sessionManager.isLoggedIn());
        getView().setLanguageText(sessionManager.getLanguageKey());
    }

    public void logout() {
        // Kept in a final local so the error callback can put it back.
        final String token = sessionManager.getToken();
        // Cleared before the init request is built, so getPushToken() is read with no token
        // set.
        sessionManager.setToken(null);
        getView().showLoadingDialog();
        // The request runs on subscribeScheduler and reports on observeScheduler; the subscription
        // is registered through addSubscription.
        addSubscription(repository.init(new InitRequest(sessionManager.getPushToken()))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<InitResponse>(analytics) {
                    @Override
                    public void error(InitResponse data, String fail) {
                        // Logout failed: restore the previous token
                        sessionManager.setToken(token);
                        getView().hideLoadingDialog();
                        getView().showMessage(fail);
                    }

                    @Override
                    public void success(InitResponse response) {
                        // The session is updated from the response before refreshWidgets runs, so
                        // the widgets read the post-logout state.
                        sessionManager.applyInitResponse(response);
                        getView().hideLoadingDialog();
                        getView().setLogoutVisible(false);
                        getView().resetVisitorInfo();
                        getView().refreshWidgets();
                    }
                }));
    }
}
