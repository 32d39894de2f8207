/*
 * Dagger factory for Session. Each get() pulls a preference store and an analytics tracker from
 * the two injected providers, passes them to AppModule.createManager, and rejects a null session
 * with a NullPointerException. Whether the same preferences and tracker are reused depends on
 * those providers, not on this class.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;

public final class ManagerProvider implements dagger.internal.Factory<Session> {
  private final AppModule module;

  private final javax.inject.Provider<AppPreferences> settingsProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  public ManagerProvider(
      AppModule module,
      javax.inject.Provider<AppPreferences> settingsProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Session get() {
    return provideManager(module, settingsProvider, analyticsProvider);
  }

  public static ManagerProvider create(
      AppModule module,
      javax.inject.Provider<AppPreferences> settingsProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return new ManagerProvider(module, settingsProvider, analyticsProvider);
  }

  /**
   * Resolves both providers at call time, preferences first and then analytics, and hands the
   * results to proxyCreateManager.
   */
  public static Session provideManager(
      AppModule instance,
      javax.inject.Provider<AppPreferences> settingsProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return proxyCreateManager(instance, settingsProvider.get(), analyticsProvider.get());
  }

  public static Session proxyCreateManager(
      AppModule instance, AppPreferences appPreferences, AnalyticsTracker tracker) {
    Session session = instance.createManager(appPreferences, tracker);
    dagger.internal.Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
    return session;
  }
}
