/*
 * Shared presenter state and actions for screens: the injected collaborators (analytics,
 * preferences, repository, schedulers, session), the attached view, and a composite of Rx
 * subscriptions. Screens call setView after injection and detachView on destroy, which
 * unsubscribes everything and drops the view. The rate-prompt handlers store the user's choice in
 * preferences, and saveFavourite runs a repository call on the subscribe scheduler, delivers
 * results on the observe scheduler, and drives the view's loading dialog and login prompt.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RezMoneyValues;
import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.SaveFavouriteRequest;
import com.sylalix.sylalix.network.response.SaveFavouriteResponse;
import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;

public abstract class BasePresenter<T extends ScreenView>
        implements BasePresenterContract<T> {

    /**
     * These fields are assigned from outside through PresenterInjector, not by this class.
     */
    protected AnalyticsTracker analytics;
    protected AppPreferences preferences;
    protected Repository repository;
    protected rx.Scheduler observeScheduler;
    protected rx.Scheduler subscribeScheduler;
    protected Session sessionManager;
    private T view;
    /**
     * All subscriptions are collected here so detachView can release them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public void setView(T view) {
        this.view = view;
    }
    /**
     * Once detachView has unsubscribed the composite, CompositeSubscription unsubscribes anything
     * added later at once.
     */
    protected void addSubscription(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * CompositeSubscription.remove also unsubscribes the subscription it removes.
     */
    protected void removeSubscription(rx.Subscription subscription) {
        subscriptions.remove(subscription);
    }

    /**
     * Called from the owning screen's onDestroy. Afterwards, the view, preferences and analytics
     * are null, so the rate handlers, getRezMoneyValues and trackScreen must not be called.
     */
    public void detachView() {
        subscriptions.unsubscribe();
        this.view = null;
        this.preferences = null;
        this.analytics = null;

    }

    public RezMoneyValues getRezMoneyValues() {
        return preferences.getRezMoneyValues();
    }

    public String getLanguageKey() {
        return sessionManager.getLanguageKey();
    }

    public T getView() {
        return this.view;
    }


    public void onRateLaterClicked() {

    }

    public void onRateNeverClicked() {
        preferences.markRateDialogUnwanted();
    }

    public void onRateClicked() {
        preferences.markRateDialogUnwanted();
    }

    /**
     * True until onRateClicked or onRateNeverClicked marks the prompt unwanted; onRateLaterClicked
     * leaves it true.
     */
    public boolean isRateDialogWanted() {
        return !this.preferences.isRateDialogUnwanted();
    }


    public void trackScreen(String name) {
        analytics.trackScreen(name, sessionManager.getUser());
    }


    /**
     * Reports the current view's screen name, the session user and the list position, so a view
     * must be attached.
     */
    public void trackRestaurantSelection(RestaurantInfo restaurant, int position) {

        analytics.trackRestaurantPosition(getView().getScreenName(), restaurant, sessionManager.getUser(), position);

    }

    /**
     * Logged-out users only see the login prompt and no request is sent. On success the callback
     * runs before the loading dialog is lowered; on error the callback is skipped and the message
     * is shown.
     */
    protected void saveFavourite(String restaurantId, final SuccessCallback callback) {
        if (sessionManager.isLoggedIn()) {
            // Raises the loading count. Both outcomes call hideLoadingDialog to lower it again.
            getView().showLoadingDialog();
            addSubscription(repository
                    .saveFavourite(new SaveFavouriteRequest(restaurantId))
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new RezSubscriber<SaveFavouriteResponse>(analytics) {
                        @Override public void error(SaveFavouriteResponse response, String message) {
                            getView().hideLoadingDialog();
                            getView().showMessage(message);
                        }

                        @Override public void success(SaveFavouriteResponse response) {
                            callback.onSuccess();
                            getView().hideLoadingDialog();
                        }
                    }));
        } else {
            getView().showLoginRequired();
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
