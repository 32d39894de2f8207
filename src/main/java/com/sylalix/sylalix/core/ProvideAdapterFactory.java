package com.sylalix.sylalix.core;

/**
 * Supplies the primary k.f_2 from NetworkModule.provideAdapter; CoreComponent calls the static
 * method directly on each injection.
 */
public final class ProvideAdapterFactory implements c.c.b_2<k.f_2> {
  private final NetworkModule module;

  public ProvideAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public k.f_2 get() {
    return provideAdapter(module);
  }

  public static k.f_2 provideAdapter(NetworkModule instance) {
    k.f_2 provided = instance.provideAdapter();
    return c.c.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
