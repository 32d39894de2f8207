/*
 * Dagger factory for the API key string. Each get() resolves the application from appProvider at
 * call time, passes it to AppModule.createApiKey, and throws a NullPointerException instead of
 * returning a null key.
 */
package com.sylalix.sylalix.core;

public final class ApiKeyProvider implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final javax.inject.Provider<SylalixApp> appProvider;

  public ApiKeyProvider(AppModule module, javax.inject.Provider<SylalixApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideApiKey(module, appProvider);
  }

  public static ApiKeyProvider create(AppModule module, javax.inject.Provider<SylalixApp> appProvider) {
    return new ApiKeyProvider(module, appProvider);
  }

  /**
   * appProvider.get() runs on every request, so the key is computed again from the current
   * application each time; nothing here caches it.
   */
  public static String provideApiKey(AppModule instance, javax.inject.Provider<SylalixApp> appProvider) {
    return proxyCreateApiKey(instance, appProvider.get());
  }

  public static String proxyCreateApiKey(AppModule instance, SylalixApp application) {
    String apiKey = instance.createApiKey(application);
    dagger.internal.Preconditions.checkNotNull(apiKey, "Cannot return null from a non-@Nullable @Provides method");
    return apiKey;
  }
}
