/*
 * Assembles the app's object graph with Dagger. A component implementation holds the module
 * instances and a set of raw Provider fields, and it wires those providers to one another so each
 * view model factory can later build its view model with its data sources. It also exposes
 * accessor methods that build objects at once by calling module provide methods directly. Data
 * flows from the application, session, preference and API configuration bindings into API clients
 * and data sources, then into view model factories. initialize9 must run only after every provider
 * field it reads has been assigned, and injectKxApp uses both stored providers and accessors to
 * fill the application's fields.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.KxApp;
import com.lornenex.communicator.KxApp_MembersInjector;
import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.data.FeedbackDataSource;
import com.lornenex.communicator.data.FeedbackDataSource_Factory;
import com.lornenex.communicator.data.IncidentsStore;
import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.data.MapDataSource;
import com.lornenex.communicator.notification.BeaconNotificationHandler;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.availability.AppServiceAvailability;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.communicator.service.location.AppLocationProvider;
import com.lornenex.communicator.service.location.AppMapProvider;
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel_Factory;
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.AlertSenderViewModel_Factory;
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel_Factory;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel_Factory;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModel_Factory;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel_Factory;
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel_Factory;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesViewModel_Factory;
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel_Factory;
import com.lornenex.communicator.ui.login.LegalHelper;
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.communicator.util.BundleResources;
import com.lornenex.core.api.ApiClient;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Declares no members of its own; all graph state lives in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Offers two routes to the same bindings: Provider fields defer construction until get() is
   * called, while accessor methods build a value immediately by calling a module method with
   * freshly resolved arguments.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Each module instance is passed as the first argument to its static module factory methods,
     * so these final fields must be set before any accessor runs.
     */
    private final DataModule dataModule;

    private final AppModule appModule;

    private final AuthModule authModule;

    /**
     * Providers are raw dagger.internal.Provider types, so every get() yields Object and callers
     * cast it, as in (ApiConfig) provideApiConfigurationProvider.get(); a mismatched binding would
     * only surface as a ClassCastException at that cast.
     */
    Provider alertDetailsRecipientsViewModelProvider;

    Provider alertDetailsViewModelProvider;

    Provider alertDraftsViewModelProvider;

    Provider alertSenderViewModelProvider;

    Provider alertSentRecipientsViewModelProvider;

    Provider alertTemplatesViewModelProvider;

    Provider alertsReceivedViewModelProvider;

    Provider alertsSentViewModelProvider;

    Provider apiConfigViewModelProvider;

    Provider feedbackDataSourceProvider;

    Provider provideAlertsDataSourceProvider;

    Provider provideAnalyticsProvider;

    Provider provideApiConfigurationProvider;

    Provider provideAppConfigurationProvider;

    Provider provideContactsDataSourceProvider;

    Provider provideDirectoriesDataSourceProvider;

    Provider provideMainThreadBusProvider;

    Provider provideOttoBusProvider;

    Provider providePolicyManagerProvider;

    Provider providePrefManagerProvider;

    Provider provideRecipientsDataSourceProvider;

    Provider provideSearchesDataSourceProvider;

    Provider provideSurveysDataSourceProvider;

    Provider provideTamarackClientProvider;

    Provider provideTranslationCacheProvider;

    Provider provideTranslationDataSourceProvider;

    Provider provideTranslationHelperProvider;

    Provider provideTranslationServiceProvider;

    Provider providesAlertManagerProvider;

    Provider providesApplicationProvider;

    Provider providesAuthStateManagerProvider;

    Provider providesMetaDataSourceProvider;

    Provider providesSessionProvider;

    Provider providesSeverityAssessmentDataSourceProvider;

    Provider providesTemplatesDataSourceProvider;

    Provider providesTokenProvider;

    Provider sessionManagerProvider;

    /**
     * The numbered fields hold factories for nested ViewModel classes: 2 for the directories
     * fragment, 3 for geo-fences, 4 for municipals and 5 for the social message fragment, as
     * assigned in initialize9.
     */
    Provider viewModelProvider2;

    Provider viewModelProvider3;

    Provider viewModelProvider4;

    Provider viewModelProvider5;

    // Wires the recipient, alert, translation and template providers and their view models.
    @SuppressWarnings("unchecked")
    private void initialize9(
        final AppModule appModuleParam,
        final SecurityModule securityModuleParam,
        final DataModule dataModuleParam,
        final AuthModule authModuleParam,
        final ChatModule chatModuleParam,
        final ContentModule contentModuleParam) {
      // Assigned first because the two recipient view model factories below receive this field's
      // value at the moment create is called; moving it after them would hand them null. Its own
      // contacts, searches and directories inputs must already be set when initialize9 starts.
      this.provideRecipientsDataSourceProvider =
          DataModule_ProvideRecipientsDataSourceFactory.create(
              dataModuleParam,
              provideContactsDataSourceProvider,
              provideSearchesDataSourceProvider,
              provideDirectoriesDataSourceProvider);
      // Each view model factory gets its own
      // CoreModule_Companion_ProvidesSchedulerFactory.create() result rather than a shared field,
      // so the scheduler binding has no stored provider in this component.
      this.viewModelProvider2 =
          AlertDetailsDirectoriesFragment_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideRecipientsDataSourceProvider);
      this.alertDetailsRecipientsViewModelProvider =
          AlertDetailsRecipientsViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideRecipientsDataSourceProvider,
              provideAppConfigurationProvider);
      // This alerts source feeds six view model factories below (details, geo-fences, municipals,
      // sent recipients, received and sent), so it must stay above all of them.
      this.provideAlertsDataSourceProvider =
          DataModule_ProvideAlertsDataSourceFactory.create(
              dataModuleParam, provideTamarackClientProvider, providesApplicationProvider, providesSessionProvider);
      this.providesSeverityAssessmentDataSourceProvider =
          DataModule_ProvidesSeverityAssessmentDataSourceFactory.create(
              dataModuleParam, provideTamarackClientProvider, providesApplicationProvider);
      this.provideSurveysDataSourceProvider =
          DataModule_ProvideSurveysDataSourceFactory.create(
              dataModuleParam, providesSessionProvider, provideApiConfigurationProvider, providesTokenProvider);
      // Argument order (preferences, session, application, API client) matches the
      // FeedbackDataSource constructor used by feedbackDataSource(), so both routes build the
      // object from the same bindings.
      this.feedbackDataSourceProvider =
          FeedbackDataSource_Factory.create(
              providePrefManagerProvider,
              providesSessionProvider,
              providesApplicationProvider,
              provideTamarackClientProvider);
      // Uses the same module method as alertManager(), but here the manager is built only when a
      // consumer calls get(); the session manager, preference and main-thread bus providers must
      // already be set.
      this.providesAlertManagerProvider =
          AppModule_ProvidesAlertManagerFactory.create(
              appModuleParam, sessionManagerProvider, providePrefManagerProvider, provideMainThreadBusProvider);
      this.provideTranslationDataSourceProvider =
          AppModule_ProvideTranslationDataSourceFactory.create(
              appModuleParam,
              provideAnalyticsProvider,
              providesApplicationProvider,
              provideApiConfigurationProvider);
      this.providesMetaDataSourceProvider =
          DataModule_ProvidesMetaDataSourceFactory.create(
              dataModuleParam,
              provideTamarackClientProvider,
              providePrefManagerProvider);
      this.provideTranslationCacheProvider =
          AppModule_ProvideTranslationCacheFactory.create(appModuleParam, providesApplicationProvider);
      // The translation chain is built bottom-up: the data source, metadata source and cache come
      // first, then this service, then the helper, and the details view model last; each step
      // reads fields set by the steps before it, so reordering them passes null along the chain.
      this.provideTranslationServiceProvider =
          AppModule_ProvideTranslationServiceFactory.create(
              appModuleParam,
              provideTranslationDataSourceProvider,
              providesMetaDataSourceProvider,
              provideTranslationCacheProvider);
      this.provideTranslationHelperProvider =
          AppModule_ProvideTranslationHelperFactory.create(
              appModuleParam, provideTranslationServiceProvider, providePolicyManagerProvider);
      // The widest factory here, taking ten providers. It must stay below the alerts, severity,
      // survey, feedback, alert manager and translation helper assignments, since it reads each of
      // those fields.
      this.alertDetailsViewModelProvider =
          AlertDetailsViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider,
              providesSeverityAssessmentDataSourceProvider,
              provideSurveysDataSourceProvider,
              feedbackDataSourceProvider,
              providesAlertManagerProvider,
              providePrefManagerProvider,
              provideTranslationHelperProvider);
      this.viewModelProvider3 =
          AlertGeoFencesActivity_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider,
              providesAlertManagerProvider);
      this.viewModelProvider4 =
          AlertMunicipalsActivity_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider);
      // Drafts need neither the application nor analytics, only the scheduler and the preference
      // manager.
      this.alertDraftsViewModelProvider =
          AlertDraftsViewModel_Factory.create(
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              providePrefManagerProvider);
      this.alertSenderViewModelProvider =
          AlertSenderViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider);
      this.alertSentRecipientsViewModelProvider =
          AlertSentRecipientsViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider);
      this.viewModelProvider5 =
          AlertSocialMessageFragment_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider);
      this.alertsReceivedViewModelProvider =
          AlertsReceivedViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAppConfigurationProvider,
              providePrefManagerProvider,
              provideAlertsDataSourceProvider,
              providesAlertManagerProvider,
              provideOttoBusProvider);
      this.alertsSentViewModelProvider =
          AlertsSentViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              providePrefManagerProvider,
              provideAlertsDataSourceProvider);
      // The templates source is created just before its only consumer in this method,
      // alertTemplatesViewModelProvider; swapping the two would pass null to that factory.
      this.providesTemplatesDataSourceProvider =
          DataModule_ProvidesTemplatesDataSourceFactory.create(
              dataModuleParam, provideTamarackClientProvider, providesSessionProvider);
      this.alertTemplatesViewModelProvider =
          AlertTemplatesViewModel_Factory.create(
              providesTemplatesDataSourceProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider);
      // The auth state manager provider is not assigned in this method, so this factory relies on
      // initialization that ran before initialize9.
      this.apiConfigViewModelProvider =
          ApiConfigViewModel_Factory.create(
              provideApiConfigurationProvider,
              providesAuthStateManagerProvider,
              providePrefManagerProvider);
    }

    /**
     * Fills the application's injected fields and returns the same instance. Each accessor builds
     * its value at call time, so analyticsManager() runs twice here: once for injectAnalytics and
     * once inside appUpdateManager(). The analytics field and the update manager's analytics
     * argument are therefore the results of two separate module calls.
     */
    private KxApp injectKxApp(KxApp instance) {
      // The dispatching injector is built over a fresh class-to-factory map on each call;
      // dagger.android uses it to route injection by the runtime class of the object being
      // injected.
      DaggerApplication_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());

      KxApp_MembersInjector.injectAnalytics(instance, analyticsManager());
      KxApp_MembersInjector.injectPrefManager(instance, sharedPrefManager());
      // The API config comes through the stored provider, not an accessor, so the app receives
      // whatever instance that provider's get() returns.
      KxApp_MembersInjector.injectApiConfig(instance, (ApiConfig) provideApiConfigurationProvider.get());
      KxApp_MembersInjector.injectAppUpdate(instance, appUpdateManager());
      KxApp_MembersInjector.injectSession(instance, session());
      KxApp_MembersInjector.injectWorkerFactory(instance, appWorkerFactory());
      // The background runner and the scheduler come from static module methods called directly,
      // with no stored provider or accessor in between.
      KxApp_MembersInjector.injectBackgroundRunner(instance, AppModule_ProvidesBackgroundRunnerFactory.providesBackgroundRunner(appModule));
      KxApp_MembersInjector.injectScheduler(instance, CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler());
      return instance;
    }

    /**
     * Wraps a map from worker class to a provider of its child factory; a new map and a new
     * AppWorkerFactory are made on every call.
     */
    public AppWorkerFactory appWorkerFactory() {
      return new AppWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Unchecked because both the map and the injector are raw types.
     */
    @SuppressWarnings("unchecked")
    public DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      Map map = mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
      return new DispatchingAndroidInjector(map);
    }

    /**
     * Builds eagerly on every call by resolving the session manager, preference manager and
     * main-thread bus through direct calls, whereas providesAlertManagerProvider defers all of
     * this until get().
     */
    public AlertManager alertManager() {
      return AppModule_ProvidesAlertManagerFactory.providesAlertManager(appModule, sessionManager(), sharedPrefManager(), AppModule_ProvideMainThreadBusFactory.provideMainThreadBus(appModule));
    }

    /**
     * Resolves apiClient() first, which itself calls oAuth2TokenProvider(), so every call also
     * runs the client module method again.
     */
    public AlertsDataSource alertsDataSource() {
      return DataModule_ProvideAlertsDataSourceFactory.provideAlertsDataSource(dataModule, apiClient(), (Application) providesApplicationProvider.get(), session());
    }

    /**
     * Shows the nesting: one call runs sharedPrefManager() directly and again inside appConfig(),
     * which also calls session(). The analytics object is therefore built from an app config
     * created during this same call.
     */
    public AnalyticsManager analyticsManager() {
      return AppModule_ProvideAnalyticsFactory.provideAnalytics(appModule, (Application) providesApplicationProvider.get(), sharedPrefManager(), appConfig());
    }

    /**
     * Combines the API config from its provider with the result of oAuth2TokenProvider(); the
     * alerts, feedback and map data sources all reach the client through this method.
     */
    public ApiClient apiClient() {
      return DataModule_ProvideTamarackClientFactory.provideTamarackClient(dataModule, (ApiConfig) provideApiConfigurationProvider.get(), oAuth2TokenProvider());
    }

    /**
     * Several accessors (analytics, map provider, service availability, legal helper) each call
     * this, so each of them gets the app config from its own call rather than a shared one.
     */
    public AppConfig appConfig() {
      return AppModule_ProvideAppConfigurationFactory.provideAppConfiguration(appModule, (Application) providesApplicationProvider.get(), sharedPrefManager(), session());
    }

    public AppLocationProvider appLocationProvider() {
      return AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule, (Application) providesApplicationProvider.get());
    }

    public AppMapProvider appMapProvider() {
      return AppModule_ProvideAppMapProviderFactory.provideAppMapProvider(appModule, appConfig());
    }

    public AppServiceAvailability appServiceAvailability() {
      return AppModule_ProvideAppServiceAvailabilityFactory.provideAppServiceAvailability(appModule, appConfig());
    }

    public AppUpdateManager appUpdateManager() {
      // Java evaluates these nine arguments left to right, so the session, network manager,
      // preferences, scheduler, analytics, API config and bus are resolved in that order before
      // the module method runs; an exception in one stops the rest.
      return AppModule_ProvidesAppUpdateManagerFactory.providesAppUpdateManager(appModule, (Application) providesApplicationProvider.get(), session(), networkManager(), sharedPrefManager(), CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(), analyticsManager(), (ApiConfig) provideApiConfigurationProvider.get(), AppModule_ProvideOttoBusFactory.provideOttoBus(appModule));
    }

    /**
     * Reads the API configuration provider on each call; authStateManager() depends on this method
     * for its configuration.
     */
    public AuthConfiguration authConfiguration() {
      return AuthModule_ProvidesAuthConfigurationFactory.providesAuthConfiguration(authModule, (ApiConfig) provideApiConfigurationProvider.get());
    }

    /**
     * Builds the auth configuration afresh on every call before passing it to the module method,
     * together with the application.
     */
    public AuthStateManager authStateManager() {
      return AuthModule_ProvidesAuthStateManagerFactory.providesAuthStateManager(authModule, (Application) providesApplicationProvider.get(), authConfiguration());
    }

    public BeaconNotificationHandler beaconNotificationHandler() {
      // Constructed directly rather than through a module method, from the session, preferences
      // and a freshly built analytics manager.
      return new BeaconNotificationHandler(session(), sharedPrefManager(), analyticsManager());
    }

    public BundleResources bundleResources() {
      return AppModule_ProvidesResourcesFactory.providesResources(appModule, (Application) providesApplicationProvider.get());
    }

    public DrawerMenuManager drawerMenuManager() {
      return AppModule_ProvidesDrawerMenuManagerFactory.providesDrawerMenuManager(appModule, (Application) providesApplicationProvider.get(), policyManager(), sessionManager(), sharedPrefManager(), CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(), analyticsManager());
    }

    public FeedbackDataSource feedbackDataSource() {
      // Uses the same bindings as FeedbackDataSource_Factory in initialize9, but resolves them at
      // once instead of deferring.
      return new FeedbackDataSource(sharedPrefManager(), session(), (Application) providesApplicationProvider.get(), apiClient());
    }

    public IncidentsStore incidentsStore() {
      return DataModule_ProvideIncidentsStoreFactory.provideIncidentsStore(dataModule, (Application) providesApplicationProvider.get());
    }

    public IncidentsV2DataSource incidentsV2DataSource() {
      // incidentsStore() is the last argument evaluated, after the API config, token provider and
      // application; the store comes from its own module method on each call.
      return DataModule_ProvideIncidentsV2DataSourceFactory.provideIncidentsV2DataSource(dataModule, (ApiConfig) provideApiConfigurationProvider.get(), oAuth2TokenProvider(), (Application) providesApplicationProvider.get(), incidentsStore());
    }

    public LegalHelper legalHelper() {
      return AppModule_ProvidesTermsOfServiceHelperFactory.providesTermsOfServiceHelper(appModule, sharedPrefManager(), appConfig());
    }

    public ListViewTranslationHelper listViewTranslationHelper() {
      // Resolves translationProvider() and policyManager() anew on each call, so two helpers
      // obtained this way are each built from their own results.
      return AppModule_ProvideListViewTranslationHelperFactory.provideListViewTranslationHelper(appModule, translationProvider(), policyManager());
    }

    public MapDataSource mapDataSource() {
      // Needs a location provider, preferences and an API client, each resolved here by its own
      // accessor or provider call.
      return DataModule_ProvideMapDataSourceFactory.provideMapDataSource(dataModule, appLocationProvider(), sharedPrefManager(), apiClient());
    }
  }
}
