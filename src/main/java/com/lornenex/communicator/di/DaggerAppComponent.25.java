/*
 * Connects screen objects to the dependencies they need. Each screen type has a factory that
 * rejects a null instance and builds a per-screen subcomponent holding the shared
 * AppComponentImpl. That subcomponent's inject method then fills the screen's fields. No
 * subcomponent owns bindings of its own: every value is requested from AppComponentImpl at
 * injection time. Callers always go through create on a factory, then inject on the returned
 * subcomponent. Each injection sets the base-class fields (android injector and view-model
 * factory) before the screen-specific ones.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.ui.alert.AlertChannelsActivity;
import com.lornenex.communicator.ui.alert.AlertChannelsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsActivity;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment_MembersInjector;
import com.lornenex.communicator.ui.settings.AboutAppActivity;
import com.lornenex.communicator.ui.settings.AboutAppActivity_MembersInjector;
import com.lornenex.communicator.ui.settings.AccountDeleteActivity;
import com.lornenex.communicator.ui.settings.AccountDeleteActivity_MembersInjector;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no state itself. Every nested factory and subcomponent gets what it needs only through the
 * AppComponentImpl passed to its constructor.
 */
public final class DaggerAppComponent {
  /**
   * Factory for AlertDetailsActivity. Its only work is the null check; it then hands the activity
   * and the app component to AlertDetailsActivitySubcomponentImpl.
   */
  public static final class AlertDetailsActivitySubcomponentFactory implements ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The int argument is ignored. This public constructor only delegates to the private one, so
     * outside callers must pass some int to build the factory.
     */
    public AlertDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AlertDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent create(AlertDetailsActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists, so
      // injection code never sees null.
      Preconditions.checkNotNull(instance);
      return new AlertDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for AlertChannelsActivity, following the same create-then-inject pattern as the other
   * screens here.
   */
  public static final class AlertChannelsActivitySubcomponentFactory implements ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertChannelsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AlertChannelsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent create(
        AlertChannelsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AlertChannelsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AlertChannelsActivity. Its constructor keeps only the app component and not
   * the activity it is given, so inject works on whatever instance is passed to it.
   */
  public static final class AlertChannelsActivitySubcomponentImpl implements ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent {
    private final AlertChannelsActivitySubcomponentImpl alertChannelsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertChannelsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertChannelsActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AlertChannelsActivity instance) {
      // The helper's return value is discarded. Injection works only by setting fields on the
      // activity passed in.
      injectAlertChannelsActivity(instance);
    }

    private AlertChannelsActivity injectAlertChannelsActivity(AlertChannelsActivity instance) {
      // Sets the two fields every CoreActivity subclass receives first, from the same app-wide
      // methods every screen here uses, and only then the screen-specific alert manager.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The only field specific to this screen. A new dependency on AlertChannelsActivity needs
      // its own injector call here, after the base-class lines.
      AlertChannelsActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Factory for ActiveBannerFragment. The interface it implements sits under an
   * IncidentBannerFragment module name, but it builds and returns
   * ActiveBannerFragmentSubcomponentImpl.
   */
  public static final class ActiveBannerFragmentSubcomponentFactory implements ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ActiveBannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private ActiveBannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent create(
        ActiveBannerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ActiveBannerFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same pattern as the activity subcomponents, but for a fragment. Its base fields therefore go
   * through CoreFragment_MembersInjector instead of CoreActivity_MembersInjector.
   */
  public static final class ActiveBannerFragmentSubcomponentImpl implements ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent {
    private final ActiveBannerFragmentSubcomponentImpl activeBannerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ActiveBannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ActiveBannerFragment instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ActiveBannerFragment instance) {
      injectActiveBannerFragment(instance);
    }

    private ActiveBannerFragment injectActiveBannerFragment(ActiveBannerFragment instance) {
      // The fragment gets the same dispatching injector and view-model factory as the activities,
      // taken from the same app component methods.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The setter is named injectDrawerManager but receives drawerMenuManager(). Changing either
      // side means matching the other.
      ActiveBannerFragment_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Factory for AccountDeleteActivity. Like the others, it only checks for null and passes the
   * shared app component through.
   */
  public static final class AccountDeleteActivitySubcomponentFactory implements ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AccountDeleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AccountDeleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent create(
        AccountDeleteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountDeleteActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AccountDeleteActivity. It keeps the app component and ignores the activity
   * its constructor receives.
   */
  public static final class AccountDeleteActivitySubcomponentImpl implements ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent {
    private final AccountDeleteActivitySubcomponentImpl accountDeleteActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AccountDeleteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountDeleteActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AccountDeleteActivity instance) {
      injectAccountDeleteActivity(instance);
    }

    /**
     * Order matches the other activities: the two core fields, then the one field this screen
     * declares.
     */
    private AccountDeleteActivity injectAccountDeleteActivity(AccountDeleteActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The activity's data source is whatever feedbackDataSource() returns. That app component
      // method, not this class, decides which object is supplied.
      AccountDeleteActivity_MembersInjector.injectDataSource(instance, appComponentImpl.feedbackDataSource());
      return instance;
    }
  }

  /**
   * Factory for AboutAppActivity, the only screen here that receives two screen-specific fields.
   */
  public static final class AboutAppActivitySubcomponentFactory implements ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AboutAppActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AboutAppActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent create(
        AboutAppActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutAppActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AboutAppActivity. Like its siblings, it forwards every dependency request to
   * the app component.
   */
  public static final class AboutAppActivitySubcomponentImpl implements ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent {
    private final AboutAppActivitySubcomponentImpl aboutAppActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AboutAppActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutAppActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AboutAppActivity instance) {
      injectAboutAppActivity(instance);
    }

    /**
     * Fills the core activity fields first, then the two configuration fields AboutAppActivity
     * declares.
     */
    private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // App config comes through an accessor method on the app component, like every other
      // dependency here.
      AboutAppActivity_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      // Unlike every other field, the API config is read directly from the app component's
      // provideApiConfigurationProvider field and cast to ApiConfig. If that provider yields
      // another type, this line throws ClassCastException at injection time, not at compile time.
      AboutAppActivity_MembersInjector.injectApiConfig(instance, (ApiConfig) appComponentImpl.provideApiConfigurationProvider.get());
      return instance;
    }
  }
}
