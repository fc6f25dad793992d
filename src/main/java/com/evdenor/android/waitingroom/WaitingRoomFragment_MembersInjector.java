/*
 * Fills a WaitingRoomFragment's service field with an MUDService. injectMembers takes a value from
 * the provider on each call and passes it to the static injectService. DaggerNetworkComponent
 * calls injectService directly with its own MUDService.
 */
package com.evdenor.android.waitingroom;

import com.evdenor.di.MUDService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
public final class WaitingRoomFragment_MembersInjector implements MembersInjector<WaitingRoomFragment> {
  private final Provider<MUDService> serviceProvider;

  public WaitingRoomFragment_MembersInjector(Provider<MUDService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<WaitingRoomFragment> create(
      Provider<MUDService> serviceProvider) {
    return new WaitingRoomFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(WaitingRoomFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  @InjectedFieldSignature("com.evdenor.android.waitingroom.WaitingRoomFragment.service")
  public static void injectService(WaitingRoomFragment instance, MUDService service) {
    instance.service = service;
  }
}
