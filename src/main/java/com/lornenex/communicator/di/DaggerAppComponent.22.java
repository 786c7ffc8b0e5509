/*
 * Connects the app's activities and fragments to their dependencies using Dagger's Android
 * injection pattern. AppComponentImpl is the root: it holds the AppModule and builds shared
 * objects such as the translation helper, translation provider and view model factory. Each screen
 * type has a Factory which takes the screen instance, rejects null, and creates a subcomponent
 * bound to that same root. The subcomponent's inject method then fills the screen's fields through
 * members-injector helpers, setting the base-class Android injector and view model factory before
 * any screen-specific collaborators. A subcomponent keeps nothing of its own except the link back
 * to the root, so every dependency a screen receives is obtained from AppComponentImpl.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.service.translation.TranslationProvider;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment;
import com.lornenex.communicator.ui.alert.create.AlertTextMessageFragment;
import com.lornenex.communicator.ui.alert.create.AlertVoiceMessageFragment;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity;
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment;
import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity_MembersInjector;
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity;
import com.lornenex.communicator.ui.apiconfig.ApiConfigFragment;
import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;
import com.lornenex.core.injection.ViewModelFactory;

import dagger.internal.Preconditions;

/**
 * Serves as a container for the root component and for one factory and subcomponent pair per
 * screen type.
 */
public final class DaggerAppComponent {

  /**
   * Every factory and subcomponent below holds a reference to one instance of this class and calls
   * its accessor methods, so anything shared across screens is reached through here.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Passed as the first argument to each module provider call below, so those provider methods
     * run against this one module instance.
     */
    private final AppModule appModule;

    /**
     * Builds the helper by first resolving translationProvider() and policyManager() and handing
     * both to the module. Each call runs the whole chain again; whether the result is a fresh
     * object depends on the module's provider method.
     */
    public TranslationHelper translationHelper() {
      return AppModule_ProvideTranslationHelperFactory.provideTranslationHelper(appModule, translationProvider(), policyManager());
    }

    /**
     * Resolves three inputs in argument order (translation data source, metadata source,
     * translation cache) and passes them to the module's provider, which returns the
     * TranslationProvider used by translationHelper().
     */
    public TranslationProvider translationProvider() {
      return AppModule_ProvideTranslationServiceFactory.provideTranslationService(appModule, translationDataSource(), metaDataSource(), translationCache());
    }

    /**
     * Wraps the map from each ViewModel class to its provider, so a screen can ask the factory for
     * a view model by class. A new factory object is built on every call, which means two screens
     * injected one after the other receive separate factory instances backed by the same kind of
     * map.
     */
    public ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Creates the subcomponent that injects an ApiConfigFragment; it only needs the root, captured
   * at construction.
   */
  public static final class ApiConfigFragmentSubcomponentFactory implements ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can create this factory and tie it to a
     * root.
     */
    private ApiConfigFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent create(ApiConfigFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // Each call returns a new subcomponent; nothing is cached between calls, but all of them
      // share the same root.
      return new ApiConfigFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ApiConfigFragmentSubcomponentImpl implements ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent {
    private final ApiConfigFragmentSubcomponentImpl apiConfigFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ApiConfigFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ApiConfigFragment arg0Param) {

      // Only the root reference is kept; the fragment is handed over again later through inject.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ApiConfigFragment arg0) {
      // The injecting method returns the same instance it is given, and that return value is
      // discarded here because inject is void.
      injectApiConfigFragment(arg0);
    }

    /**
     * Sets only the two fields declared by the core fragment base class; this screen receives
     * nothing beyond them.
     */
    private ApiConfigFragment injectApiConfigFragment(ApiConfigFragment instance) {
      // Installs the dispatching injector first, so the fragment can in turn hand out injection to
      // objects it hosts.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the ApiConfigActivity subcomponent; it follows the same null check and create
   * steps as the fragment factory above.
   */
  public static final class ApiConfigActivitySubcomponentFactory implements ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ApiConfigActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent create(ApiConfigActivity arg0) {
      // Rejects a null activity with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new ApiConfigActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ApiConfigActivitySubcomponentImpl implements ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent {
    private final ApiConfigActivitySubcomponentImpl apiConfigActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ApiConfigActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ApiConfigActivity arg0Param) {

      // Keeps only the root; the activity passed to the constructor is not stored.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ApiConfigActivity arg0) {
      injectApiConfigActivity(arg0);
    }

    /**
     * Fills just the core activity base-class fields, the dispatching injector first and then the
     * view model factory.
     */
    private ApiConfigActivity injectApiConfigActivity(ApiConfigActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsSentFragment, a screen that also needs the alert manager.
   */
  public static final class AlertsSentFragmentSubcomponentFactory implements ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsSentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent create(AlertsSentFragment arg0) {
      // A null fragment stops here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertsSentFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsSentFragmentSubcomponentImpl implements ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent {
    private final AlertsSentFragmentSubcomponentImpl alertsSentFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertsSentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsSentFragment arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsSentFragment arg0) {
      injectAlertsSentFragment(arg0);
    }

    /**
     * Base-class fields are set first and the alert manager last; each value is fetched from the
     * root at the moment of injection.
     */
    private AlertsSentFragment injectAlertsSentFragment(AlertsSentFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager comes from the root, so this fragment and the other screens that ask for
      // it go through the same root accessor.
      AlertsSentFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsSentActivity, which adds a drawer manager on top of the core
   * activity fields.
   */
  public static final class AlertsSentActivitySubcomponentFactory implements ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsSentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent create(AlertsSentActivity arg0) {
      // A null activity is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(arg0);
      return new AlertsSentActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsSentActivitySubcomponentImpl implements ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent {
    private final AlertsSentActivitySubcomponentImpl alertsSentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertsSentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsSentActivity arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsSentActivity arg0) {
      injectAlertsSentActivity(arg0);
    }

    /**
     * Core activity fields are set first, then the drawer manager.
     */
    private AlertsSentActivity injectAlertsSentActivity(AlertsSentActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The root's drawerMenuManager() supplies the value for the field the injector names drawer
      // manager.
      AlertsSentActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsReceivedListFragment, which receives the most screen-specific
   * fields of any fragment here.
   */
  public static final class AlertsReceivedListFragmentSubcomponentFactory implements ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsReceivedListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent create(
        AlertsReceivedListFragment arg0) {
      // A null fragment fails with a NullPointerException at this point.
      Preconditions.checkNotNull(arg0);
      return new AlertsReceivedListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsReceivedListFragmentSubcomponentImpl implements ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent {
    private final AlertsReceivedListFragmentSubcomponentImpl alertsReceivedListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertsReceivedListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsReceivedListFragment arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsReceivedListFragment arg0) {
      injectAlertsReceivedListFragment(arg0);
    }

    /**
     * Sets five fields in a fixed sequence: the two base-class fields, then the translate helper,
     * the alert manager and the app config.
     */
    private AlertsReceivedListFragment injectAlertsReceivedListFragment(
        AlertsReceivedListFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The translate helper is filled from listViewTranslationHelper(), not from
      // translationHelper(), so a change to the root's translationHelper() wiring has no effect on
      // this list.
      AlertsReceivedListFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      AlertsReceivedListFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      // App config is taken from the root at the time this fragment is injected.
      AlertsReceivedListFragment_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsReceivedActivity, which needs both the alert manager and the
   * drawer manager.
   */
  public static final class AlertsReceivedActivitySubcomponentFactory implements ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsReceivedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent create(
        AlertsReceivedActivity arg0) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertsReceivedActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsReceivedActivitySubcomponentImpl implements ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent {
    private final AlertsReceivedActivitySubcomponentImpl alertsReceivedActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertsReceivedActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsReceivedActivity arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsReceivedActivity arg0) {
      injectAlertsReceivedActivity(arg0);
    }

    /**
     * After the core fields, the alert manager is set before the drawer manager; each comes from
     * its own root accessor.
     */
    private AlertsReceivedActivity injectAlertsReceivedActivity(AlertsReceivedActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      AlertsReceivedActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      AlertsReceivedActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertVoiceMessageFragment; this fragment gets only the base-class
   * fields.
   */
  public static final class AlertVoiceMessageFragmentSubcomponentFactory implements ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertVoiceMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent create(
        AlertVoiceMessageFragment arg0) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertVoiceMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertVoiceMessageFragmentSubcomponentImpl implements ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent {
    private final AlertVoiceMessageFragmentSubcomponentImpl alertVoiceMessageFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertVoiceMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertVoiceMessageFragment arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertVoiceMessageFragment arg0) {
      injectAlertVoiceMessageFragment(arg0);
    }

    /**
     * Only the core fragment fields are set, so any other field on this fragment must be filled by
     * the fragment itself.
     */
    private AlertVoiceMessageFragment injectAlertVoiceMessageFragment(
        AlertVoiceMessageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertTextMessageFragment, which uses the same two-field injection as
   * the voice message fragment.
   */
  public static final class AlertTextMessageFragmentSubcomponentFactory implements ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertTextMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent create(
        AlertTextMessageFragment arg0) {
      // Rejects a null fragment with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new AlertTextMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertTextMessageFragmentSubcomponentImpl implements ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent {
    private final AlertTextMessageFragmentSubcomponentImpl alertTextMessageFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertTextMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertTextMessageFragment arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertTextMessageFragment arg0) {
      injectAlertTextMessageFragment(arg0);
    }

    /**
     * Sets the dispatching injector and the view model factory, and nothing else.
     */
    private AlertTextMessageFragment injectAlertTextMessageFragment(
        AlertTextMessageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertTemplatesActivity, which adds the alert manager to the core
   * activity fields.
   */
  public static final class AlertTemplatesActivitySubcomponentFactory implements ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertTemplatesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent create(
        AlertTemplatesActivity arg0) {
      // A null activity stops here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertTemplatesActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertTemplatesActivitySubcomponentImpl implements ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent {
    private final AlertTemplatesActivitySubcomponentImpl alertTemplatesActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertTemplatesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertTemplatesActivity arg0Param) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertTemplatesActivity arg0) {
      injectAlertTemplatesActivity(arg0);
    }

    /**
     * Core activity fields come first, then the alert manager taken from the root.
     */
    private AlertTemplatesActivity injectAlertTemplatesActivity(AlertTemplatesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      AlertTemplatesActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertSocialMessageFragment; like the others, it reaches the shared
   * dependencies through its root reference.
   */
  public static final class AlertSocialMessageFragmentSubcomponentImpl implements ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent {
    private final AlertSocialMessageFragmentSubcomponentImpl alertSocialMessageFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Passes the fragment on to this subcomponent's injecting method, which fills the fragment's
     * fields.
     */
    @Override
    public void inject(AlertSocialMessageFragment arg0) {
      injectAlertSocialMessageFragment(arg0);
    }
  }
}
