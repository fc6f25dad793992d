/*
 * Creates the partners service by passing the Retrofit from retrofitProvider to the module's
 * providePartnerService. Which Retrofit arrives depends on the component's wiring, not on this
 * class. Each get fetches it anew and creates a new proxy.
 */
package com.evdenor.di;

import retrofit2.Retrofit;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for NetworkModule.providePartnerService, in the shape of the generated code the
 * checked-in DaggerNetworkComponent calls.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvidePartnerServiceFactory implements Factory<PartnerService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePartnerServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnerService get() {
    return providePartnerService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePartnerServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePartnerServiceFactory(module, retrofitProvider);
  }

  public static PartnerService providePartnerService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method is rejected here with a NullPointerException, so callers of
    // get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerService(retrofit));
  }
}
