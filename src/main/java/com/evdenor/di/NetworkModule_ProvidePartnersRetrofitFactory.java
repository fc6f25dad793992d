/*
 * Supplies Dagger with the Retrofit for the partners server. The constructor and create() only
 * store the module and the three providers, so no dependency is read until get() runs. get() then
 * pulls a Gson, an OkHttpClient and SharedPreferences and passes them, with the module, to the
 * static providePartnersRetrofit. That method calls the module's own method and turns a null
 * result into an exception through Preconditions.checkNotNullFromProvides, so the caller never
 * receives null.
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
 * Dagger factory for NetworkModule.providePartnersRetrofit, in the shape of the generated code the
 * checked-in DaggerNetworkComponent calls.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvidePartnersRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkModule_ProvidePartnersRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    // Every get() asks each provider again. Whether that gives new or shared instances is up to
    // each provider's scoping, not this factory.
    return providePartnersRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), preferencesProvider.get());
  }

  public static NetworkModule_ProvidePartnersRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> preferencesProvider) {
    return new NetworkModule_ProvidePartnersRetrofitFactory(module, gsonProvider, okHttpClientProvider, preferencesProvider);
  }

  // This method is static, so a caller that already holds the three dependencies can build the
  // Retrofit without creating a factory.
  public static Retrofit providePartnersRetrofit(NetworkModule instance, Gson gson, OkHttpClient okHttpClient, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePartnersRetrofit(gson, okHttpClient, preferences));
  }
}
