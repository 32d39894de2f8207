/*
 * Adapts NetworkModule.createApiService to the dagger.internal.Factory shape. An instance holds
 * the module and a client provider, and get pulls a client and delegates to the static
 * provideApiService, which the static provideFromProvider also uses. CoreComponent wraps this
 * factory in DoubleCheck, so there the service is built once.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.network.ApiService;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
  private final NetworkModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Each call pulls a client and runs createApiService, which builds a fresh retrofit2.Retrofit.Builder every time.
    return provideApiService(module, okHttpClientProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider);
  }

  public static ApiService provideFromProvider(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return provideApiService(module, okHttpClientProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so callers
   * never receive a null service.
   */
  public static ApiService provideApiService(NetworkModule instance, OkHttpClient okHttpClient) {
    ApiService provided = instance.createApiService(okHttpClient);
    return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
