/*
 * Lets Hilt supply LoginRegisterActivityViewModel, built through its @Inject constructor, whenever
 * a Hilt view model factory is asked for that class.
 */
package com.evdenor.loginregistration.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt's two modules for LoginRegisterActivityViewModel: BindsModule puts the view model into
 * ViewModelC's map, KeyModule marks its class as a Hilt view model in ActivityRetainedC.
 */
public final class LoginRegisterActivityViewModel_HiltModules {
  private LoginRegisterActivityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginRegisterActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginRegisterActivityViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginRegisterActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; what counts is the presence of the class key in the key
      // set.
      return true;
    }
  }
}
