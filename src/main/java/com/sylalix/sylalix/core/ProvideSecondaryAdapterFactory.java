package com.sylalix.sylalix.core;

/**
 * Supplies the secondary k.f_2 from NetworkModule.provideSecondaryAdapter; CoreComponent calls the
 * static method directly on each injection.
 */
public final class ProvideSecondaryAdapterFactory implements c.c.b_2<k.f_2> {
  private final NetworkModule module;

  public ProvideSecondaryAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public k.f_2 get() {
    return provideSecondaryAdapter(module);
  }

  public static k.f_2 provideSecondaryAdapter(NetworkModule instance) {
    k.f_2 provided = instance.provideSecondaryAdapter();
    return c.c.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
