package com.sylalix.sylalix.core;

/**
 * Supplies the primary rx.Scheduler from NetworkModule.provideAdapter; CoreComponent calls the static
 * method directly on each injection.
 */
public final class ProvideAdapterFactory implements dagger.internal.Factory<rx.Scheduler> {
  private final NetworkModule module;

  public ProvideAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public rx.Scheduler get() {
    return provideAdapter(module);
  }

  public static rx.Scheduler provideAdapter(NetworkModule instance) {
    rx.Scheduler provided = instance.provideAdapter();
    return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
