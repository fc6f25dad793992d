/*
 * Yields the module's SharedPreferences to Dagger. get() delegates to the static
 * provideSharedPreferences, which calls the module and turns a null result into an exception
 * through Preconditions.checkNotNullFromProvides. There are no other dependencies, so create()
 * needs only the module.
 */
package com.evdenor.di;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for NetworkModule.provideSharedPreferences, in the shape of the generated code the
 * checked-in DaggerNetworkComponent calls.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetworkModule module;

  public NetworkModule_ProvideSharedPreferencesFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideSharedPreferences(module);
  }

  public static NetworkModule_ProvideSharedPreferencesFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
