/*
 * Lets Dagger obtain the module's OkHttpClient through get or the static provideHttpClient, which
 * calls the module method. A null result is rejected with a NullPointerException by
 * checkNotNullFromProvides. Nothing is cached here, so each get builds a new client unless the
 * caller keeps one.
 */
package com.evdenor.di;

import okhttp3.OkHttpClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for NetworkModule.provideHttpClient, in the shape of the generated code the
 * checked-in DaggerNetworkComponent calls.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
