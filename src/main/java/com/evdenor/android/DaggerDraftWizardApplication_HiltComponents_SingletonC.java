/*
 * Builds the app's dependency graph as nested components. An application-wide SingletonCImpl sits
 * at the top, then retained, activity, fragment, view-model, view and service components, each
 * made by a builder that checks its required Android object before build. Child components hold
 * references to their parents and reach singleton providers through them. Application-scoped
 * objects come from DoubleCheck providers that create a value once, on first request. Activities
 * receive the user repository through injectLoginRegisterBaseActivity, and view models are created
 * from the provider map in ViewModelCImpl.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.evdenor.di.NetworkModule;
import com.evdenor.loginregistration.ViewModels.LoginRegisterActivityViewModel;
import com.evdenor.loginregistration.ViewModels.LoginRegisterActivityViewModel_HiltModules;
import com.evdenor.loginregistration.fragments.LoginRegisterBaseActivity;
import com.evdenor.loginregistration.fragments.LoginRegisterBaseActivity_MembersInjector;
import com.evdenor.loginregistration.modules.GoogleSignInModule;
import com.evdenor.loginregistration.modules.UserDbModule;
import com.evdenor.loginregistration.objects.GoogleLoginHelper;
import com.evdenor.loginregistration.user.model.UserDao;
import com.evdenor.loginregistration.user.model.db.UserDatabase;
import com.evdenor.loginregistration.user.model.repo.UserRepo;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger's implementation of the Hilt component tree declared in
 * DraftWizardApplication_HiltComponents. Only the bindings some entry point asks for are built:
 * the user store (UserDbModule) for LoginRegisterBaseActivity's injection, and the Google sign-in
 * helper (GoogleSignInModule) for LoginRegisterActivityViewModel. Singletons are held in
 * SingletonCImpl, the activity-retained lifecycle in ActivityRetainedCImpl.
 */
public final class DaggerDraftWizardApplication_HiltComponents_SingletonC {
  /**
   * Never instantiated; the graph is built only through builder().
   */
  private DaggerDraftWizardApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Required before build; it supplies the application context that the singleton providers pass
     * to UserDbModule and GoogleSignInModule.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public DraftWizardApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException if applicationContextModule was never
      // set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements DraftWizardApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.ActivityRetainedC build() {
      // Throws if savedStateHandleHolder was never set; the setter's checkNotNull already rejects
      // null.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements DraftWizardApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each ActivityCImpl is tied to the retained component that made its builder, so activities
      // under one retained scope share its lifecycle.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  private static final class FragmentCBuilder implements DraftWizardApplication_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A fragment component reaches everything else through its ActivityCImpl, so that is all it
      // keeps.
      return new FragmentCImpl(activityCImpl);
    }
  }

  private static final class ViewWithFragmentCBuilder implements DraftWizardApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements DraftWizardApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  private static final class ViewModelCBuilder implements DraftWizardApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Both SavedStateHandle and ViewModelLifecycle must be set first; the resulting component
      // draws its bindings from the singleton component.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements DraftWizardApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DraftWizardApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  /**
   * No bindings or injections are declared for view, view-with-fragment or service components, so
   * these classes add nothing to their bases.
   */
  private static final class ViewWithFragmentCImpl extends DraftWizardApplication_HiltComponents.ViewWithFragmentC {
  }

  private static final class FragmentCImpl extends DraftWizardApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so fragments use the same view-model key set as their
      // activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  private static final class ViewCImpl extends DraftWizardApplication_HiltComponents.ViewC {
  }

  private static final class ActivityCImpl extends DraftWizardApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the allowed view-model keys with a fresh ViewModelCBuilder; Hilt's factory checks a
      // requested class against the keys before creating it through a ViewModelC.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // LoginRegisterActivityViewModel is the only class listed, so it is the only view model
      // Hilt's factory builds with injected dependencies.
      return Collections.<Class<?>, Boolean>singletonMap(LoginRegisterActivityViewModel.class, LoginRegisterActivityViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public void injectLoginRegisterBaseActivity(LoginRegisterBaseActivity loginRegisterBaseActivity) {
      // Every LoginRegisterBaseActivity gets the same UserRepo, because its provider is wrapped in
      // DoubleCheck.
      LoginRegisterBaseActivity_MembersInjector.injectUserRepo(loginRegisterBaseActivity, singletonCImpl.provideUserRepositoryProvider.get());
    }
  }

  private static final class ViewModelCImpl extends DraftWizardApplication_HiltComponents.ViewModelC {
    private final Provider<ViewModel> loginRegisterActivityViewModelProvider;

    private ViewModelCImpl(final SingletonCImpl singletonCImpl) {
      // Not wrapped in DoubleCheck, so each get builds a new view model; keeping one per owner is
      // left to the ViewModelStore.
      this.loginRegisterActivityViewModelProvider = new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new LoginRegisterActivityViewModel(singletonCImpl.provideGoogleLoginHelperProvider.get());
        }
      };
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<Class<?>, Provider<ViewModel>>singletonMap(LoginRegisterActivityViewModel.class, loginRegisterActivityViewModelProvider);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted arguments.
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends DraftWizardApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck keeps one ActivityRetainedLifecycle per retained component, so every activity
      // component built from it returns the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends DraftWizardApplication_HiltComponents.ServiceC {
  }

  private static final class SingletonCImpl extends DraftWizardApplication_HiltComponents.SingletonC {
    private final Provider<UserDatabase> provideUserDatabaseProvider;

    private final Provider<UserDao> provideUserDaoProvider;

    private final Provider<UserRepo> provideUserRepositoryProvider;

    private final Provider<GoogleLoginHelper> provideGoogleLoginHelperProvider;

    private SingletonCImpl(final ApplicationContextModule applicationContextModule) {
      // Each DoubleCheck provider builds its value on the first get and returns that same instance
      // afterwards. This gives one UserDatabase, UserDao, UserRepo and GoogleLoginHelper per
      // application component.
      this.provideUserDatabaseProvider = DoubleCheck.provider(new Provider<UserDatabase>() {
        @Override
        public UserDatabase get() {
          // checkNotNullFromProvides throws NullPointerException if the module method returns
          // null.
          return Preconditions.checkNotNullFromProvides(UserDbModule.INSTANCE.provideUserDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
        }
      });
      // The providers read one another only inside get, which runs after the constructor has set
      // all four fields. A first UserRepo request builds the database, then the DAO, then the
      // repository.
      this.provideUserDaoProvider = DoubleCheck.provider(new Provider<UserDao>() {
        @Override
        public UserDao get() {
          return Preconditions.checkNotNullFromProvides(UserDbModule.INSTANCE.provideUserDao(provideUserDatabaseProvider.get()));
        }
      });
      this.provideUserRepositoryProvider = DoubleCheck.provider(new Provider<UserRepo>() {
        @Override
        public UserRepo get() {
          return Preconditions.checkNotNullFromProvides(UserDbModule.INSTANCE.provideUserRepository(provideUserDaoProvider.get()));
        }
      });
      this.provideGoogleLoginHelperProvider = DoubleCheck.provider(new Provider<GoogleLoginHelper>() {
        @Override
        public GoogleLoginHelper get() {
          return Preconditions.checkNotNullFromProvides(GoogleSignInModule.INSTANCE.provideGoogleLoginHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
        }
      });
    }

    /**
     * DraftWizardApplication declares no injected members, so nothing is set here.
     */
    @Override
    public void injectDraftWizardApplication(DraftWizardApplication draftWizardApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty because no module contributes this option, which leaves Hilt's default in place.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a fresh builder; every retained component it makes shares this
      // SingletonCImpl.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }
  }
}
