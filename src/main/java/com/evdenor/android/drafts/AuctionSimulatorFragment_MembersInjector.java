/*
 * Sets the PartnerService field on an AuctionSimulatorFragment, using Dagger's members-injection
 * contract. create or the constructor stores the provider, and injectMembers pulls a value from it
 * for each fragment.
 */
package com.evdenor.android.drafts;

import com.evdenor.di.PartnerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionSimulatorFragment_MembersInjector implements MembersInjector<AuctionSimulatorFragment> {
  private final Provider<PartnerService> serviceProvider;

  public AuctionSimulatorFragment_MembersInjector(Provider<PartnerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AuctionSimulatorFragment> create(
      Provider<PartnerService> serviceProvider) {
    return new AuctionSimulatorFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(AuctionSimulatorFragment instance) {
    // The provider is queried on every call; whether the same instance comes back depends on its
    // binding.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(AuctionSimulatorFragment instance, PartnerService service) {
    // A direct field write, so service must stay non-private and visible within this package.
    instance.service = service;
  }
}
