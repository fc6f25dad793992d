/*
 * Supplies the app's shared network objects to Dagger: one Gson, one OkHttpClient with logging and
 * 30-second timeouts, the private preferences file, and the Retrofit instances built on them. Each
 * Retrofit's base URL is chosen when that Retrofit is first provided. Changing the system property
 * or the preferences afterwards only affects a newly built component. Services are created from
 * whichever Retrofit is injected into their provider method.
 */
package com.evdenor.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network objects for NetworkComponent: Gson, the HTTP client, the app's preferences, and the two
 * Retrofits with their services (the partners server, and the live draft server whose host
 * json/userData stores under "mudServer").
 *
 * Base URLs come from the system property draftwizard.server when it is set (BASE/partners/ and
 * BASE/mud/); otherwise from the app's own hosts, with the test host when the admin server
 * preference names it.
 */
@Module
public class NetworkModule {

    /**
     * Read once at class load, separately from FPNetwork's copy of the same property.
     */
    private static final String BASE = System.getProperty("draftwizard.server");

    private final Context context;

    public NetworkModule() {
        this.context = null;
    }

    public NetworkModule(Context context) {
        this.context = context;
    }

    private static String fromSetting(String name) {
        if (BASE == null || BASE.isEmpty()) {
            return null;
        }
        return (BASE.endsWith("/") ? BASE : BASE + "/") + name + "/";
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs each request line and the response status and size, without headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // Uses the Context passed to the one-argument constructor.
        return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Retrofit providePartnersRetrofit(Gson gson, OkHttpClient okHttpClient, SharedPreferences preferences) {
        String baseUrl = fromSetting("partners");
        if (baseUrl == null) {
            // Any admin_server value containing "dwtest" picks the test host; an unset preference
            // reads as empty and picks the production host.
            baseUrl = preferences.getString("admin_server", "").contains("dwtest")
                    ? "https://test.draftapp.example/" : "https://www.draftapp.example/";
        }
        return build(baseUrl, gson, okHttpClient);
    }

    @Provides
    @Singleton
    Retrofit provideMUDServer(Gson gson, OkHttpClient okHttpClient, SharedPreferences preferences) {
        String baseUrl = fromSetting("mud");
        if (baseUrl == null) {
            String mudServer = preferences.getString("mudServer", "");
            if (mudServer.isEmpty()) {
                mudServer = "draftroom.example";
            }
            baseUrl = (mudServer.contains("://") ? mudServer : "https://" + mudServer);
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
        }
        return build(baseUrl, gson, okHttpClient);
    }

    /**
     * Not scoped as a singleton, so each injection creates a new service proxy from the injected
     * Retrofit.
     */
    @Provides
    PartnerService providePartnerService(Retrofit retrofit) {
        return retrofit.create(PartnerService.class);
    }

    @Provides
    MUDService provideMUDService(Retrofit retrofit) {
        return retrofit.create(MUDService.class);
    }

    private static Retrofit build(String baseUrl, Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
