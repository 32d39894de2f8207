/*
 * Dagger factory that hands out the SylalixApp stored in AppModule; every path goes through
 * proxyGetApp, which throws a NullPointerException if the module holds a null application.
 */
package com.sylalix.sylalix.core;

public final class AppProvider implements dagger.internal.Factory<SylalixApp> {
  private final AppModule module;

  public AppProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public SylalixApp get() {
    return provideApp(module);
  }

  public static AppProvider create(AppModule module) {
    return new AppProvider(module);
  }

  public static SylalixApp provideApp(AppModule instance) {
    return proxyGetApp(instance);
  }

  public static SylalixApp proxyGetApp(AppModule instance) {
    SylalixApp app = instance.getApp();
    dagger.internal.Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
    return app;
  }
}
