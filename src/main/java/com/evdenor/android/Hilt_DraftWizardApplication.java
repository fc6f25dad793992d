/*
 * Gives DraftWizardApplication its application component and injects it once, before the
 * subclass's own onCreate code runs.
 */
package com.evdenor.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for the @HiltAndroidApp DraftWizardApplication: builds the SingletonC component on
 * first use and injects the application before its own onCreate runs.
 */
public abstract class Hilt_DraftWizardApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // This application becomes the context that ApplicationContextModule hands to the singleton
      // providers, such as the user database and the Google sign-in helper.
      return DaggerDraftWizardApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DraftWizardApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first because DraftWizardApplication.onCreate calls super before its own
    // body, so its members are set by the time that body runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so the application is injected only once.
    if (!injected) {
      injected = true;
      ((DraftWizardApplication_GeneratedInjector) generatedComponent()).injectDraftWizardApplication(UnsafeCasts.<DraftWizardApplication>unsafeCast(this));
    }
  }
}
