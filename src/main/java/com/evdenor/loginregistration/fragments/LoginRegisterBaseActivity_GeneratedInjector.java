package com.evdenor.loginregistration.fragments;

/**
 * Declares the single injection entry point for a LoginRegisterBaseActivity instance; ActivityC
 * implements it.
 */
public interface LoginRegisterBaseActivity_GeneratedInjector {
  void injectLoginRegisterBaseActivity(LoginRegisterBaseActivity loginRegisterBaseActivity);
}
