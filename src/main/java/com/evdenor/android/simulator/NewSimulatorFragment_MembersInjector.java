/*
 * Sets the fragment's service field from a provider: injectMembers asks the provider for a
 * PartnerService and passes it to injectService, which writes it straight into the instance.
 */
package com.evdenor.android.simulator;

import com.evdenor.di.PartnerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSimulatorFragment_MembersInjector implements MembersInjector<NewSimulatorFragment> {
  private final Provider<PartnerService> serviceProvider;

  public NewSimulatorFragment_MembersInjector(Provider<PartnerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NewSimulatorFragment> create(
      Provider<PartnerService> serviceProvider) {
    return new NewSimulatorFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(NewSimulatorFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(NewSimulatorFragment instance, PartnerService service) {
    // A direct field write, so service cannot be private in NewSimulatorFragment.
    instance.service = service;
  }
}
