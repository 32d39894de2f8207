/*
 * Dagger factory for the app's preference store. Every get() asks AppModule.createSettings, which
 * builds a new SharedPreferencesStore over the application, and a null result is rejected with a
 * NullPointerException.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.util.AppPreferences;

public final class SettingsProvider implements dagger.internal.Factory<AppPreferences> {
  private final AppModule module;

  public SettingsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return provideSettings(module);
  }

  public static SettingsProvider create(AppModule module) {
    return new SettingsProvider(module);
  }

  public static AppPreferences provideSettings(AppModule instance) {
    return proxyCreateSettings(instance);
  }

  public static AppPreferences proxyCreateSettings(AppModule instance) {
    AppPreferences preferences = instance.createSettings();
    dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
