/*
 * Builds the live draft server's Retrofit on demand: it pulls Gson, the HTTP client and the
 * preferences from their providers and passes them to the module method. Dependencies are fetched
 * when get runs, not at construction, so the factory can be created before its providers can
 * supply values.
 */
package com.evdenor.di;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for NetworkModule.provideMUDServer, in the shape of the generated code the
 * checked-in DaggerNetworkComponent calls.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideMUDServerFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkModule_ProvideMUDServerFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are called in argument order: Gson first, then the client, then the preferences.
    // Every get asks them again.
    return provideMUDServer(module, gsonProvider.get(), okHttpClientProvider.get(), preferencesProvider.get());
  }

  public static NetworkModule_ProvideMUDServerFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> preferencesProvider) {
    return new NetworkModule_ProvideMUDServerFactory(module, gsonProvider, okHttpClientProvider, preferencesProvider);
  }

  public static Retrofit provideMUDServer(NetworkModule instance, Gson gson, OkHttpClient okHttpClient, SharedPreferences preferences) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideMUDServer(gson, okHttpClient, preferences));
  }
}
