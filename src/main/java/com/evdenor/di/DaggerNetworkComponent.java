/*
 * Builds the NetworkComponent that supplies Retrofit service objects to the draft fragments and to
 * MudDraftSimulator. The Builder takes an optional NetworkModule and makes a fresh one if none is
 * set. The component wraps Gson, OkHttpClient, SharedPreferences and two Retrofit instances in
 * DoubleCheck providers, so each one is created once per component and then reused. Each inject
 * call builds a new PartnerService or MUDService from the matching cached Retrofit. The two
 * Retrofit providers depend on the other three, and SwitchingProvider resolves these lazily by id.
 */
package com.evdenor.di;

import android.content.SharedPreferences;

import com.evdenor.android.MudDraftSimulator;
import com.evdenor.android.MudDraftSimulator_MembersInjector;
import com.evdenor.android.drafts.AuctionSimulatorFragment;
import com.evdenor.android.drafts.AuctionSimulatorFragment_MembersInjector;
import com.evdenor.android.drafts.DraftsFragment;
import com.evdenor.android.drafts.DraftsFragment_MembersInjector;
import com.evdenor.android.drafts.SeeAllDraftFragment;
import com.evdenor.android.drafts.SeeAllDraftFragment_MembersInjector;
import com.evdenor.android.simulator.NewSimulatorFragment;
import com.evdenor.android.simulator.NewSimulatorFragment_MembersInjector;
import com.evdenor.android.simulator.SimulatorFragment;
import com.evdenor.android.simulator.SimulatorFragment_MembersInjector;
import com.evdenor.android.waitingroom.WaitingRoomFragment;
import com.evdenor.android.waitingroom.WaitingRoomFragment_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent {
  private DaggerNetworkComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which uses a default NetworkModule.
   */
  public static NetworkComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call rather than at build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public NetworkComponent build() {
      // Creates the default module here when networkModule was never called, so create() and
      // builder().build() behave alike.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new NetworkComponentImpl(networkModule);
    }
  }

  private static final class NetworkComponentImpl implements NetworkComponent {
    private final NetworkModule networkModule;

    /**
     * Self reference handed to each SwitchingProvider, so its get can reach this component's
     * module and sibling providers.
     */
    private final NetworkComponentImpl networkComponentImpl = this;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Retrofit> providePartnersRetrofitProvider;

    private Provider<Retrofit> provideMUDServerProvider;

    /**
     * initialize must finish before any inject or service method runs, because they read the
     * provider fields it sets.
     */
    private NetworkComponentImpl(NetworkModule networkModuleParam) {
      this.networkModule = networkModuleParam;
      initialize(networkModuleParam);

    }

    /**
     * Not cached: each call makes a new PartnerService, but always from the single partners
     * Retrofit held by its DoubleCheck provider.
     */
    private PartnerService partnerService() {
      return NetworkModule_ProvidePartnerServiceFactory.providePartnerService(networkModule, providePartnersRetrofitProvider.get());
    }

    private MUDService mUDService() {
      return NetworkModule_ProvideMUDServiceFactory.provideMUDService(networkModule, provideMUDServerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam) {
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(networkComponentImpl, 1));
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(networkComponentImpl, 2));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(networkComponentImpl, 3));
      this.providePartnersRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(networkComponentImpl, 0));
      this.provideMUDServerProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(networkComponentImpl, 4));
    }

    @Override
    public void inject(DraftsFragment draftsFragment) {
      injectDraftsFragment(draftsFragment);
    }

    @Override
    public void inject(NewSimulatorFragment simulatorFragment) {
      injectNewSimulatorFragment(simulatorFragment);
    }

    @Override
    public void inject(SimulatorFragment simulatorFragment) {
      // Calls the member injector directly, with no private helper; SimulatorFragment still
      // receives a PartnerService.
      SimulatorFragment_MembersInjector.injectService(simulatorFragment, partnerService());
    }

    @Override
    public void inject(WaitingRoomFragment waitingRoomFragment) {
      injectWaitingRoomFragment(waitingRoomFragment);
    }

    @Override
    public void inject(MudDraftSimulator mudDraftSimulator) {
      injectMudDraftSimulator(mudDraftSimulator);
    }

    @Override
    public void inject(AuctionSimulatorFragment auctionSimulatorFragment) {
      injectAuctionSimulatorFragment(auctionSimulatorFragment);
    }

    @Override
    public void inject(SeeAllDraftFragment seeAllDraftFragment) {
      injectSeeAllDraftFragment(seeAllDraftFragment);
    }

    private DraftsFragment injectDraftsFragment(DraftsFragment instance) {
      DraftsFragment_MembersInjector.injectService(instance, partnerService());
      return instance;
    }

    private NewSimulatorFragment injectNewSimulatorFragment(NewSimulatorFragment instance) {
      NewSimulatorFragment_MembersInjector.injectService(instance, partnerService());
      return instance;
    }

    private WaitingRoomFragment injectWaitingRoomFragment(WaitingRoomFragment instance) {
      WaitingRoomFragment_MembersInjector.injectService(instance, mUDService());
      return instance;
    }

    /**
     * MudDraftSimulator gets two services: mudService from the MUD server Retrofit and service
     * from the partners Retrofit.
     */
    private MudDraftSimulator injectMudDraftSimulator(MudDraftSimulator instance) {
      MudDraftSimulator_MembersInjector.injectMudService(instance, mUDService());
      MudDraftSimulator_MembersInjector.injectService(instance, partnerService());
      return instance;
    }

    private AuctionSimulatorFragment injectAuctionSimulatorFragment(
        AuctionSimulatorFragment instance) {
      AuctionSimulatorFragment_MembersInjector.injectService(instance, partnerService());
      return instance;
    }

    private SeeAllDraftFragment injectSeeAllDraftFragment(SeeAllDraftFragment instance) {
      SeeAllDraftFragment_MembersInjector.injectService(instance, partnerService());
      return instance;
    }

    /**
     * Maps an integer id to one module method: 0 is the partners Retrofit, 1 Gson, 2 OkHttpClient,
     * 3 SharedPreferences and 4 the MUD server Retrofit. The DoubleCheck wrapper makes each id's
     * get run at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final NetworkComponentImpl networkComponentImpl;

      private final int id;

      SwitchingProvider(NetworkComponentImpl networkComponentImpl, int id) {
        this.networkComponentImpl = networkComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // retrofit2.Retrofit
          // Reads Gson, the client and the preferences through the cached providers, so both
          // Retrofit instances share the same three objects.
          return (T) NetworkModule_ProvidePartnersRetrofitFactory.providePartnersRetrofit(networkComponentImpl.networkModule, networkComponentImpl.provideGsonProvider.get(), networkComponentImpl.provideHttpClientProvider.get(), networkComponentImpl.provideSharedPreferencesProvider.get());

          case 1: // com.google.gson.Gson
          return (T) NetworkModule_ProvideGsonFactory.provideGson(networkComponentImpl.networkModule);

          case 2: // okhttp3.OkHttpClient
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(networkComponentImpl.networkModule);

          case 3: // android.content.SharedPreferences
          return (T) NetworkModule_ProvideSharedPreferencesFactory.provideSharedPreferences(networkComponentImpl.networkModule);

          case 4: // retrofit2.Retrofit
          return (T) NetworkModule_ProvideMUDServerFactory.provideMUDServer(networkComponentImpl.networkModule, networkComponentImpl.provideGsonProvider.get(), networkComponentImpl.provideHttpClientProvider.get(), networkComponentImpl.provideSharedPreferencesProvider.get());

          // An id outside 0 to 4 can only come from a wrong constructor argument; it throws
          // AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
