package com.sylalix.sylalix.core;

/**
 * Supplies the secondary rx.Scheduler from NetworkModule.provideSecondaryAdapter; CoreComponent calls the
 * static method directly on each injection.
 */
public final class ProvideSecondaryAdapterFactory implements dagger.internal.Factory<rx.Scheduler> {
  private final NetworkModule module;

  public ProvideSecondaryAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public rx.Scheduler get() {
    return provideSecondaryAdapter(module);
  }

  public static rx.Scheduler provideSecondaryAdapter(NetworkModule instance) {
    rx.Scheduler provided = instance.provideSecondaryAdapter();
    return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
