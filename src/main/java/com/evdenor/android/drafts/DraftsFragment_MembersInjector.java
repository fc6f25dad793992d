/*
 * Puts a PartnerService into a DraftsFragment. injectMembers asks the provider for a value on each
 * call and passes it to injectService, which assigns the fragment's package-visible service field
 * directly. The static create method is just another way to build the injector.
 */
package com.evdenor.android.drafts;

import com.evdenor.di.PartnerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftsFragment_MembersInjector implements MembersInjector<DraftsFragment> {
  private final Provider<PartnerService> serviceProvider;

  public DraftsFragment_MembersInjector(Provider<PartnerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<DraftsFragment> create(Provider<PartnerService> serviceProvider) {
    return new DraftsFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(DraftsFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(DraftsFragment instance, PartnerService service) {
    instance.service = service;
  }
}
