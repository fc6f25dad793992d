/*
 * Sets the service field of a SeeAllDraftFragment from a Provider of PartnerService for Dagger.
 * injectMembers calls serviceProvider.get() on every call and passes the result to the static
 * injectService, which assigns the field directly. Whether fragments share one PartnerService
 * therefore depends on the provider given to the constructor or to create.
 */
package com.evdenor.android.drafts;

import com.evdenor.di.PartnerService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SeeAllDraftFragment_MembersInjector implements MembersInjector<SeeAllDraftFragment> {
  private final Provider<PartnerService> serviceProvider;

  public SeeAllDraftFragment_MembersInjector(Provider<PartnerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SeeAllDraftFragment> create(
      Provider<PartnerService> serviceProvider) {
    return new SeeAllDraftFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(SeeAllDraftFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  @InjectedFieldSignature("com.evdenor.android.drafts.SeeAllDraftFragment.service")
  public static void injectService(SeeAllDraftFragment instance, PartnerService service) {
    instance.service = service;
  }
}
