/*
 * Puts a PartnerService into the service field of an AuctionSimulator through Dagger's
 * MembersInjector interface. create wraps a provider, and injectMembers pulls one instance from it
 * on each call and passes it to injectService.
 */
package com.evdenor.android.drafts;

import com.evdenor.di.PartnerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionSimulator_MembersInjector implements MembersInjector<AuctionSimulator> {
  private final Provider<PartnerService> serviceProvider;

  public AuctionSimulator_MembersInjector(Provider<PartnerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AuctionSimulator> create(Provider<PartnerService> serviceProvider) {
    return new AuctionSimulator_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(AuctionSimulator instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * Callers that already hold a PartnerService can call this directly and skip the provider.
   */
  public static void injectService(AuctionSimulator instance, PartnerService service) {
    instance.service = service;
  }
}
