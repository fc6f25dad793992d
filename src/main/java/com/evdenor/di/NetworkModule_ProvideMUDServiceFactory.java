/*
 * Creates the live draft service from whichever Retrofit the component supplies as
 * retrofitProvider, delegating to the module's provideMUDService. Each get asks the provider for a
 * Retrofit and has Retrofit build a new service proxy from it.
 */
package com.evdenor.di;

import retrofit2.Retrofit;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for NetworkModule.provideMUDService, in the shape of the generated code the
 * checked-in DaggerNetworkComponent calls.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideMUDServiceFactory implements Factory<MUDService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMUDServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MUDService get() {
    return provideMUDService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMUDServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMUDServiceFactory(module, retrofitProvider);
  }

  public static MUDService provideMUDService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMUDService(retrofit));
  }
}
