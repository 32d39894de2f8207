/*
 * Adapts NetworkModule.createHttpClient to dagger.internal.Factory. get resolves the photo size
 * and session from their providers at call time and delegates to the static provideHttpClient, as
 * provideFromProviders does without an instance. In CoreComponent this factory is wrapped in
 * DoubleCheck, so the client, and the photo size string built into it, are fixed after the first
 * get.
 */
package com.sylalix.sylalix.core;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<String> photoSizeProvider;

  private final javax.inject.Provider<Session> sessionProvider;

  public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<String> photoSizeProvider,
      javax.inject.Provider<Session> sessionProvider) {
    this.module = module;
    this.photoSizeProvider = photoSizeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, photoSizeProvider.get(), sessionProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<String> photoSizeProvider, javax.inject.Provider<Session> sessionProvider) {
    return new OkHttpClientFactory(module, photoSizeProvider, sessionProvider);
  }

  public static OkHttpClient provideFromProviders(NetworkModule module,
      javax.inject.Provider<String> photoSizeProvider, javax.inject.Provider<Session> sessionProvider) {
    return provideHttpClient(module, photoSizeProvider.get(), sessionProvider.get());
  }

  /**
   * A null client from the module becomes a NullPointerException carrying the message below.
   */
  public static OkHttpClient provideHttpClient(NetworkModule instance, String photoSize,
      Session session) {
    OkHttpClient provided = instance.createHttpClient(photoSize, session);
    return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
