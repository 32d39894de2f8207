/*
 * Adapts NetworkModule.createRepository to dagger.internal.Factory. get pulls the API service from
 * its provider and passes it to the static provideRepository, which provideFromProvider also
 * reuses. Under CoreComponent's DoubleCheck, the single repository wraps the single cached
 * service.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.network.ApiService;
import com.sylalix.sylalix.network.Repository;

public final class RepositoryFactory implements dagger.internal.Factory<Repository> {
  private final NetworkModule module;

  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public RepositoryFactory(NetworkModule module, javax.inject.Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Repository get() {
    return provideRepository(module, apiServiceProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module,
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new RepositoryFactory(module, apiServiceProvider);
  }

  public static Repository provideFromProvider(NetworkModule module,
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return provideRepository(module, apiServiceProvider.get());
  }

  /**
   * Each call asks the module for a new RepositoryImpl, so only the caller's caching makes it
   * shared. A null result throws NullPointerException.
   */
  public static Repository provideRepository(NetworkModule instance, ApiService apiService) {
    Repository provided = instance.createRepository(apiService);
    return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
