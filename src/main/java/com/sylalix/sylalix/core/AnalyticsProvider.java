/*
 * Dagger factory that supplies the analytics tracker. Both get() and provideAnalytics end in
 * proxyCreateAnalytics, which asks AppModule.createAnalytics for a tracker and rejects a null
 * result.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.util.AnalyticsTracker;

public final class AnalyticsProvider implements dagger.internal.Factory<AnalyticsTracker> {
  private final AppModule module;

  public AnalyticsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(module);
  }

  public static AnalyticsProvider create(AppModule module) {
    return new AnalyticsProvider(module);
  }

  public static AnalyticsTracker provideAnalytics(AppModule instance) {
    return proxyCreateAnalytics(instance);
  }

  /**
   * checkNotNull throws a NullPointerException carrying this message if the module returns null,
   * so callers never receive a null tracker.
   */
  public static AnalyticsTracker proxyCreateAnalytics(AppModule instance) {
    AnalyticsTracker tracker = instance.createAnalytics();
    dagger.internal.Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
