package com.sylalix.sylalix.core;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from the module, the photo size provider and the session provider.
 */
public final class OkHttpClientFactory implements c.c.b_2<OkHttpClient> {
  private final NetworkModule module;

  private final e.a.a_2<String> photoSizeProvider;

  private final e.a.a_2<Session> sessionProvider;

  public OkHttpClientFactory(NetworkModule module, e.a.a_2<String> photoSizeProvider,
      e.a.a_2<Session> sessionProvider) {
    this.module = module;
    this.photoSizeProvider = photoSizeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call reads both providers and runs createHttpClient, which starts a fresh builder and
    // interceptor every time.
    return provideHttpClient(module, photoSizeProvider.get(), sessionProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      e.a.a_2<String> photoSizeProvider, e.a.a_2<Session> sessionProvider) {
    return new OkHttpClientFactory(module, photoSizeProvider, sessionProvider);
  }

  /**
   * Same result as get(), for callers that hold the providers but no factory instance.
   */
  public static OkHttpClient provideFromProviders(NetworkModule module,
      e.a.a_2<String> photoSizeProvider, e.a.a_2<Session> sessionProvider) {
    return provideHttpClient(module, photoSizeProvider.get(), sessionProvider.get());
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, String photoSize,
      Session session) {
    OkHttpClient provided = instance.createHttpClient(photoSize, session);
    return c.c.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
