/*
 * Fills the userRepo field of a LoginRegisterBaseActivity from a provider. The provider is called
 * again on every injectMembers.
 */
package com.evdenor.loginregistration.fragments;

import com.evdenor.loginregistration.user.model.repo.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a LoginRegisterBaseActivity.
 */
public final class LoginRegisterBaseActivity_MembersInjector implements MembersInjector<LoginRegisterBaseActivity> {
  private final Provider<UserRepo> userRepoProvider;

  public LoginRegisterBaseActivity_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<LoginRegisterBaseActivity> create(Provider<UserRepo> userRepoProvider) {
    return new LoginRegisterBaseActivity_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(LoginRegisterBaseActivity instance) {
    // Each call asks the provider again, so whether instances share a UserRepo depends on its
    // binding.
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Static so that other code can set the field without building an injector.
   */
  public static void injectUserRepo(LoginRegisterBaseActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
