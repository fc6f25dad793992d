/*
 * Injects two services into a MudDraftSimulator by assigning its mudService and service fields
 * directly. Each injectMembers call takes one fresh value from each provider, so the provider
 * decides whether instances are shared; the static inject methods let a caller set either field
 * with a value it already holds.
 */
package com.evdenor.android;

import com.evdenor.di.MUDService;
import com.evdenor.di.PartnerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MudDraftSimulator_MembersInjector implements MembersInjector<MudDraftSimulator> {
  private final Provider<MUDService> mudServiceProvider;

  private final Provider<PartnerService> serviceProvider;

  public MudDraftSimulator_MembersInjector(Provider<MUDService> mudServiceProvider,
      Provider<PartnerService> serviceProvider) {
    this.mudServiceProvider = mudServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MudDraftSimulator> create(Provider<MUDService> mudServiceProvider,
      Provider<PartnerService> serviceProvider) {
    return new MudDraftSimulator_MembersInjector(mudServiceProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MudDraftSimulator instance) {
    // Each call asks both providers again, so injecting the same simulator twice may replace both
    // fields with new instances.
    injectMudService(instance, mudServiceProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectMudService(MudDraftSimulator instance, MUDService mudService) {
    instance.mudService = mudService;
  }

  public static void injectService(MudDraftSimulator instance, PartnerService service) {
    instance.service = service;
  }
}
