/*
 * Puts a PartnerService into the service field of a SimulatorFragment through Dagger's
 * MembersInjector interface. create wraps a provider, and injectMembers pulls one instance from it
 * on each call and passes it to injectService.
 */
package com.evdenor.android.simulator;

import com.evdenor.di.PartnerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimulatorFragment_MembersInjector implements MembersInjector<SimulatorFragment> {
  private final Provider<PartnerService> serviceProvider;

  public SimulatorFragment_MembersInjector(Provider<PartnerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SimulatorFragment> create(
      Provider<PartnerService> serviceProvider) {
    return new SimulatorFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(SimulatorFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * Callers that already hold a PartnerService can call this directly and skip the provider.
   */
  public static void injectService(SimulatorFragment instance, PartnerService service) {
    instance.service = service;
  }
}
