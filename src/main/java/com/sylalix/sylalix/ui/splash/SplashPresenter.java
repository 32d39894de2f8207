/*
 * Decides where the splash goes once two events have both happened: the startup request succeeding
 * and the view's delay elapsing. Each event sets its own flag and calls routeNext only if the
 * other flag is already set, so routing runs once, after whichever event comes last. routeNext
 * chooses onboarding, city selection or home. navigateAfterInit compares the installed version
 * with the one stored before this launch, to decide whether home receives the init response's
 * version message.
 */
package com.sylalix.sylalix.ui.splash;

import android.text.TextUtils;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.InitRequest;
import com.sylalix.sylalix.network.response.InitResponse;

public class SplashPresenter extends BasePresenter<SplashView> implements SplashPresenterContract {
    /**
     * Set on init success and paired with delayElapsed to gate routing.
     */
    private boolean initSucceeded;
    private boolean delayElapsed;
    /**
     * Read from preferences before initialize overwrites it, so it still holds the previous
     * launch's version.
     */
    private String savedAppVersion;
    private InitResponse initResponse;
    private String appVersion;

    public void trackDeepLink(String deepLink) {
        analytics.trackScreenChange(deepLink, getView().getScreenName());
    }

    public void onCitySelectionCancelled() {
        getView().closeScreen();
    }

    public void onCitySelected() {
        navigateAfterInit();
    }

    public void onDelayFinished() {
        delayElapsed = true;
        if (initSucceeded) {
            routeNext();
        }
    }

    public void initialize(String appVersion) {
        // This read must stay before the setVersion call below. Reversing the two lines would make
        // the versions always equal and hide the update message.
        savedAppVersion = preferences.getVersion();
        this.appVersion = appVersion;
        preferences.setVersion(appVersion);
        addSubscription(
                repository.init(new InitRequest(sessionManager.getPushToken(), appVersion))
                        .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                        .subscribe(new RezSubscriber<InitResponse>(analytics) {
                            @Override
                            public void error(InitResponse errorResponse, String message) {
                                // On failure the message is shown and the splash closes when the
                                // message is dismissed, so routing never runs.
                                getView().showMessageWithAction(message, new BasePresenter.DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        getView().closeScreen();
                                    }
                                });
                            }

                            @Override
                            public void success(InitResponse response) {
                                sessionManager.applyInitResponse(response);
                                initSucceeded = true;
                                initResponse = response;
                                if (delayElapsed) {
                                    routeNext();
                                }
                            }
                        }));
    }

    private void routeNext() {
        String token = preferences.getUserToken();
        // Onboarding wins whenever it is required or not yet completed, before any token is
        // checked.
        if (preferences.isOnboardingRequired() || !preferences.isOnboardingCompleted()) {
            // open onboarding.
            getView().openOnboarding();
        } else if (!TextUtils.isEmpty(token)) {
            // A token with no matching stored user, or no chosen city, is treated like having no
            // token.
            if (sessionManager.findUserByToken(token) != null && !TextUtils.isEmpty(preferences.getSelectedCityId())) {
                navigateAfterInit();
            } else {
                getView().openCitySelection();
            }
        } else {
            getView().openCitySelection();
        }
    }

    /**
     * Example: a stored 1.2 and an installed 1.3 differ, so the stored value is updated and home
     * receives the version message. When the versions are equal, home gets null.
     */
    private void navigateAfterInit() {
        if (!appVersion.equals(savedAppVersion)) {
            preferences.setVersion(appVersion);
            // the app version has changed. show the update notes.
            getView().openHome(initResponse.getVersionMessage());
        } else {
            getView().openHome(null);
        }
    }
}
