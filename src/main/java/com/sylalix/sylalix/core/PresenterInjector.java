/*
 * Static setters that write each collaborator straight into a BasePresenter's protected fields,
 * which works because both classes are in the same package. Each method assigns one field and
 * nothing else, with no null check and no ordering between them, so a presenter is complete only
 * after all six have run. BasePresenter.detachView later sets preferences and analytics back to
 * null.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;

public final class PresenterInjector<T extends ScreenView> {

  public static <T extends ScreenView> void injectSubscribeScheduler(BasePresenter<T> instance, rx.Scheduler subscribeScheduler) {
    instance.subscribeScheduler = subscribeScheduler;
  }

  public static <T extends ScreenView> void injectObserveScheduler(BasePresenter<T> instance, rx.Scheduler observeScheduler) {
    instance.observeScheduler = observeScheduler;
  }

  public static <T extends ScreenView> void injectPreferences(BasePresenter<T> instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static <T extends ScreenView> void injectAnalytics(BasePresenter<T> instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static <T extends ScreenView> void injectRepository(BasePresenter<T> instance, Repository repository) {
    instance.repository = repository;
  }

  public static <T extends ScreenView> void injectSessionManager(BasePresenter<T> instance, Session sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
