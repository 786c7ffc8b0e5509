/*
 * Builds and hands out the application's dependency graph with Dagger: AppComponentImpl keeps the
 * module objects and a large set of Provider fields, and its constructor runs twelve initialize
 * steps in a fixed order. AppFirebaseServiceSubcomponentFactory creates an
 * AppFirebaseServiceSubcomponentImpl tied to that parent component for an AppFirebaseService
 * instance. Calling inject on that subcomponent builds five notification handlers and writes them
 * into the service through AppFirebaseService_MembersInjector. Every handler draws its
 * collaborators from the parent component, so the parent must be fully constructed before any
 * subcomponent is created or used. The subcomponents share no state of their own beyond the
 * reference to the parent.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.KxApp;
import com.lornenex.communicator.notification.AlertNotificationHandler;
import com.lornenex.communicator.notification.AppFirebaseService;
import com.lornenex.communicator.notification.AppFirebaseService_MembersInjector;
import com.lornenex.communicator.notification.ChatNotificationHandler;
import com.lornenex.communicator.notification.TasklistNotificationHandler;
import com.lornenex.communicator.notification.TestNotificationHandler;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the component implementation and its subcomponent types, which are static nested
 * classes. It declares no instance state of its own, so all shared state lives in
 * AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent that fills the injectable fields of an AppFirebaseService. It resolves every
   * dependency either by building a new object from the parent's accessors or by calling the
   * parent directly, so it has no providers of its own.
   */
  public static final class AppFirebaseServiceSubcomponentImpl
      implements ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent {
    /**
     * The only state this subcomponent keeps. Every handler factory below reads session,
     * analytics, preferences and other shared objects through this reference, so all subcomponents
     * see the same parent-level objects.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Entry point used after create: it fills the given service's fields in place. The returned
     * instance from the private helper is dropped because the same object is mutated.
     */
    @Override
    public void inject(AppFirebaseService service) {
      injectAppFirebaseService(service);
    }

    /**
     * Stores only the parent component. The service argument is accepted to match the factory's
     * create signature, and the object to fill arrives again through inject.
     */
    public AppFirebaseServiceSubcomponentImpl(AppComponentImpl appComponentImpl, AppFirebaseService service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Writes the five handler fields in a fixed order: chat, beacon, alert, test, tasklist. Each
     * of the chat, alert, test and tasklist handlers is built by a fresh constructor call here, so
     * two injected services never share those handler objects. The beacon handler is the one
     * exception and comes from the parent component's accessor instead. The service is returned
     * only so the helper can be chained, and inject ignores the result.
     */
    private AppFirebaseService injectAppFirebaseService(AppFirebaseService service) {
      AppFirebaseService_MembersInjector.injectChatHandler(service, chatNotificationHandler());
      // The beacon handler is the only one resolved by the parent rather than built locally, so
      // how many instances exist is decided by AppComponentImpl, not by this subcomponent.
      AppFirebaseService_MembersInjector.injectBeaconHandler(service,
          appComponentImpl.beaconNotificationHandler());
      AppFirebaseService_MembersInjector.injectAlertHandler(service, alertNotificationHandler());
      AppFirebaseService_MembersInjector.injectTestHandler(service, testNotificationHandler());
      AppFirebaseService_MembersInjector.injectTasklistHandler(service, tasklistNotificationHandler());
      // Returning the same instance means a caller can treat this as a builder step; no copy is
      // made.
      return service;
    }

    /**
     * Builds a new AlertNotificationHandler on every call from five parent-level dependencies:
     * session, analytics, shared preferences, alert manager and drawer menu manager. The arguments
     * are evaluated left to right, so the parent's accessors are called in that order.
     */
    public AlertNotificationHandler alertNotificationHandler() {
      return new AlertNotificationHandler(appComponentImpl.session(), appComponentImpl.analyticsManager(),
          appComponentImpl.sharedPrefManager(), appComponentImpl.alertManager(),
          appComponentImpl.drawerMenuManager());
    }

    /**
     * Builds a new ChatNotificationHandler on every call. It mixes direct parent accessors, raw
     * provider lookups, a lazily resolved chat client and two module factory calls, listed in the
     * constructor's parameter order.
     */
    public ChatNotificationHandler chatNotificationHandler() {
      // The application provider is a raw Provider, so get() returns Object and the cast to
      // Application is needed. The chat client provider is wrapped with DoubleCheck.lazy, so it is
      // not resolved until the handler first calls get() on the Lazy. After that first call the
      // same value is returned for that Lazy. The scheduler comes from a static factory call, and
      // the foreground object from AppModule through the parent's appModule field.
      return new ChatNotificationHandler(appComponentImpl.session(),
          (Application) appComponentImpl.providesApplicationProvider.get(),
          DoubleCheck.lazy(appComponentImpl.provideSendBirdProvider), appComponentImpl.drawerMenuManager(),
          CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(),
          AppModule_ProvidesForegroundFactory.providesForeground(appComponentImpl.appModule),
          appComponentImpl.sharedPrefManager(), appComponentImpl.analyticsManager(),
          appComponentImpl.appConfig());
    }

    /**
     * Builds a new TasklistNotificationHandler on every call. It uses the session, the Application
     * (cast from the raw provider's Object result), a main-thread bus obtained from AppModule
     * through its static factory, and analytics.
     */
    public TasklistNotificationHandler tasklistNotificationHandler() {
      return new TasklistNotificationHandler(appComponentImpl.session(),
          (Application) appComponentImpl.providesApplicationProvider.get(),
          AppModule_ProvideMainThreadBusFactory.provideMainThreadBus(appComponentImpl.appModule),
          appComponentImpl.analyticsManager());
    }

    /**
     * The simplest handler: a new TestNotificationHandler built from only session and analytics on
     * every call.
     */
    public TestNotificationHandler testNotificationHandler() {
      return new TestNotificationHandler(appComponentImpl.session(), appComponentImpl.analyticsManager());
    }
  }

  /**
   * Factory that Dagger's per-instance injection calls to obtain a subcomponent for one
   * AppFirebaseService. Each create call returns a new subcomponent bound to the same parent.
   */
  public static final class AppFirebaseServiceSubcomponentFactory
      implements ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent.Factory {
    /**
     * Parent component passed on to every subcomponent this factory creates.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Rejects a null service, then wraps the parent in a new subcomponent. With a non-null
     * service, create(s) gives a new AppFirebaseServiceSubcomponentImpl whose only field points at
     * this factory's parent.
     */
    @Override
    public ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent create(AppFirebaseService service) {
      // Preconditions.checkNotNull throws NullPointerException for null, so a null service fails
      // here rather than later inside inject.
      Preconditions.checkNotNull(service);
      return new AppFirebaseServiceSubcomponentImpl(appComponentImpl, service);
    }

    /**
     * Private, so only code nested in DaggerAppComponent can create a factory. That keeps each
     * factory tied to the component that created it.
     */
    private AppFirebaseServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Root component implementation, which also serves as the KxApp injector. It holds the modules
   * and the raw Provider fields that the subcomponents reach through their appComponentImpl
   * reference.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The Provider fields are raw, package-private and non-final, so get() returns Object and
     * callers must cast, as chatNotificationHandler does for the Application. None of these fields
     * is assigned in the constructor body itself.
     */
    Provider aboutAppActivitySubcomponentFactoryProvider;

    Provider accountDeleteActivitySubcomponentFactoryProvider;

    Provider activeBannerFragmentSubcomponentFactoryProvider;

    Provider alertChannelsActivitySubcomponentFactoryProvider;

    Provider alertDetailsActivitySubcomponentFactoryProvider;

    Provider alertDetailsAttachmentsFragmentSubcomponentFactoryProvider;

    Provider alertDetailsDirectoriesFragmentSubcomponentFactoryProvider;

    Provider alertDetailsLocationFragmentSubcomponentFactoryProvider;

    Provider alertDetailsMessageFragmentSubcomponentFactoryProvider;

    Provider alertDetailsRecipientsActivitySubcomponentFactoryProvider;

    Provider alertDetailsRecipientsFragmentSubcomponentFactoryProvider;

    Provider alertDetailsRecipientsViewModelProvider;

    Provider alertDetailsSeverityFragmentSubcomponentFactoryProvider;

    Provider alertDetailsViewModelProvider;

    Provider alertDraftsViewModelProvider;

    Provider alertGeoFencesActivitySubcomponentFactoryProvider;

    Provider alertMessageEditorActivitySubcomponentFactoryProvider;

    Provider alertMunicipalsActivitySubcomponentFactoryProvider;

    Provider alertNextdoorGroupsFragmentSubcomponentFactoryProvider;

    Provider alertSelectDirectoriesActivitySubcomponentFactoryProvider;

    Provider alertSelectRecipientsActivitySubcomponentFactoryProvider;

    Provider alertSenderActivitySubcomponentFactoryProvider;

    Provider alertSenderFragmentSubcomponentFactoryProvider;

    Provider alertSenderViewModelProvider;

    Provider alertSentRecipientsFragmentSubcomponentFactoryProvider;

    Provider alertSentRecipientsViewModelProvider;

    Provider alertSettingsFragmentSubcomponentFactoryProvider;

    Provider alertSocialMessageFragmentSubcomponentFactoryProvider;

    Provider alertTemplatesActivitySubcomponentFactoryProvider;

    Provider alertTemplatesViewModelProvider;

    Provider alertTextMessageFragmentSubcomponentFactoryProvider;

    Provider alertVoiceMessageFragmentSubcomponentFactoryProvider;

    Provider alertsReceivedActivitySubcomponentFactoryProvider;

    Provider alertsReceivedListFragmentSubcomponentFactoryProvider;

    Provider alertsReceivedViewModelProvider;

    Provider alertsSentActivitySubcomponentFactoryProvider;

    Provider alertsSentFragmentSubcomponentFactoryProvider;

    Provider alertsSentViewModelProvider;

    Provider apiConfigActivitySubcomponentFactoryProvider;

    Provider apiConfigFragmentSubcomponentFactoryProvider;

    Provider apiConfigViewModelProvider;

    Provider appFirebaseServiceSubcomponentFactoryProvider;

    Provider bannerFragmentSubcomponentFactoryProvider;

    Provider baseViewModelProvider;

    Provider beaconNotificationHandlerProvider;

    Provider beaconPromptActivitySubcomponentFactoryProvider;

    Provider channelsDataSourceProvider;

    Provider channelsStoreProvider;

    Provider chatChannelsFragmentSubcomponentFactoryProvider;

    Provider chatChannelsViewModelProvider;

    Provider chatCreateFragmentSubcomponentFactoryProvider;

    Provider chatCreateViewModelProvider;

    Provider chatDetailsFragmentSubcomponentFactoryProvider;

    Provider chatDetailsViewModelProvider;

    Provider chatMessagesFragmentSubcomponentFactoryProvider;

    Provider chatMessagesViewModelProvider;

    Provider chatNotificationHandlerProvider;

    Provider chatParticipantsFragmentSubcomponentFactoryProvider;

    Provider chatParticipantsViewModelProvider;

    Provider chatSharedActivitySubcomponentFactoryProvider;

    Provider chatSharedViewModelProvider;

    Provider cmsMenuActivitySubcomponentFactoryProvider;

    Provider cmsMenuViewModelProvider;

    Provider cmsPageActivitySubcomponentFactoryProvider;

    Provider connectionViewModelProvider;

    Provider contactDetailsActivitySubcomponentFactoryProvider;

    Provider contactDetailsViewModelProvider;

    Provider contentFolderFragmentSubcomponentFactoryProvider;

    Provider contentFolderViewModelProvider;

    Provider contentIndexerProvider;

    Provider contentPageFragmentSubcomponentFactoryProvider;

    Provider contentPageViewModelProvider;

    Provider contentSharedActivitySubcomponentFactoryProvider;

    Provider contentSharedViewModelProvider;

    Provider createAlertActivitySubcomponentFactoryProvider;

    Provider createAlertViewModelProvider;

    Provider createPollActivitySubcomponentFactoryProvider;

    Provider createPollResponsesActivitySubcomponentFactoryProvider;

    Provider disclaimerActivitySubcomponentFactoryProvider;

    Provider disclaimerFragmentSubcomponentFactoryProvider;

    Provider disclaimerViewModelProvider;

    Provider drawerMenuFragmentSubcomponentFactoryProvider;

    Provider drawerMenuViewModelProvider;

    Provider enterEmailFragmentSubcomponentFactoryProvider;

    Provider enterEmailViewModelProvider;

    Provider esriMapActivitySubcomponentFactoryProvider;

    Provider esriMapFragmentSubcomponentFactoryProvider;

    Provider facilitiesActivitySubcomponentFactoryProvider;

    Provider facilityDetailsActivitySubcomponentFactoryProvider;

    Provider facilityDetailsViewModelProvider;

    /**
     * The numbered factoryProvider fields carry no distinguishing name, so which binding each
     * holds can be found only where it is assigned. Going by the suffix alone is not enough.
     */
    Provider factoryProvider;

    Provider factoryProvider2;

    Provider factoryProvider3;

    Provider factoryProvider4;

    Provider feedbackDataSourceProvider;

    Provider fileBrowserActivitySubcomponentFactoryProvider;

    Provider googleMapFragmentSubcomponentFactoryProvider;

    Provider googleMapSearchFragmentSubcomponentFactoryProvider;

    Provider imageViewerActivitySubcomponentFactoryProvider;

    Provider incidentDetailsActivitiesFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsActivitySubcomponentFactoryProvider;

    Provider incidentDetailsAlertsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsChatsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsEventFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsPollsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsTasklistsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsTasksFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsViewModelProvider;

    Provider incidentEventsActivitySubcomponentFactoryProvider;

    Provider incidentEventsFragmentSubcomponentFactoryProvider;

    Provider incidentEventsListFragmentSubcomponentFactoryProvider;

    Provider incidentEventsViewModelProvider;

    Provider incidentReportNewFragmentSubcomponentFactoryProvider;

    Provider incidentSelectionActivitySubcomponentFactoryProvider;

    Provider incidentSelectionFragmentSubcomponentFactoryProvider;

    Provider incidentSelectionViewModelProvider;

    Provider incidentSummaryActivitySubcomponentFactoryProvider;

    Provider incidentSummaryFragmentSubcomponentFactoryProvider;

    Provider incidentTypesSearchFragmentSubcomponentFactoryProvider;

    Provider incidentsV1ActivitySubcomponentFactoryProvider;

    Provider incidentsV1FragmentSubcomponentFactoryProvider;

    Provider incidentsV1ViewModelProvider;

    Provider locationAlertsSettingsActivitySubcomponentFactoryProvider;

    Provider loginActivitySubcomponentFactoryProvider;

    Provider loginViewModelProvider;

    Provider logoutManagementActivitySubcomponentFactoryProvider;

    Provider mapActivitySubcomponentFactoryProvider;

    Provider mapMarkersFragmentSubcomponentFactoryProvider;

    Provider mapViewModelProvider;

    Provider mediaPlayerActivitySubcomponentFactoryProvider;

    Provider messagesDataSourceProvider;

    Provider messagesStoreProvider;

    Provider myContactsActivitySubcomponentFactoryProvider;

    Provider notSupportedMapFragmentSubcomponentFactoryProvider;

    Provider oAuthRedirectUriReceiverActivitySubcomponentFactoryProvider;

    Provider pocketGuideActivitySubcomponentFactoryProvider;

    Provider pocketGuideFileFragmentSubcomponentFactoryProvider;

    Provider pocketGuidePageActivitySubcomponentFactoryProvider;

    Provider pocketGuideViewModelProvider;

    Provider pollOptionDetailActivitySubcomponentFactoryProvider;

    Provider pollOptionDetailFragmentSubcomponentFactoryProvider;

    Provider pollOptionDetailViewModelProvider;

    Provider pollResponsesFragmentSubcomponentFactoryProvider;

    Provider pollResponsesViewModelProvider;

    Provider pollResultResponsesFragmentSubcomponentFactoryProvider;

    Provider pollResultResponsesViewModelProvider;

    Provider provideAlertsDataSourceProvider;

    Provider provideAnalyticsProvider;

    Provider provideApiConfigurationProvider;

    Provider provideAppConfigurationProvider;

    Provider provideAppGeocodeProvider;

    Provider provideAppServiceAvailabilityProvider;

    Provider provideAssetsDataSourceProvider;

    Provider provideBundleDataSourceProvider;

    Provider provideCachePathProvider;

    Provider provideCacheStoreProvider;

    Provider provideContactsDataSourceProvider;

    Provider provideContentApiClientProvider;

    Provider provideContentDaoProvider;

    Provider provideContentDatabaseProvider;

    Provider provideDirectoriesDataSourceProvider;

    Provider provideFacilitiesDataSourceProvider;

    Provider provideFilesDataSourceProvider;

    Provider provideGsonProvider;

    Provider provideIncidentsStoreProvider;

    Provider provideIncidentsV1DataSourceProvider;

    Provider provideIncidentsV2DataSourceProvider;

    Provider provideJobsDataSourceProvider;

    Provider provideLocationProvider;

    Provider provideMainThreadBusProvider;

    Provider provideMapDataSourceProvider;

    Provider provideOttoBusProvider;

    Provider providePolicyManagerProvider;

    Provider providePrefManagerProvider;

    Provider provideRecipientsDataSourceProvider;

    Provider provideRegistrationDataSourceProvider;

    Provider provideSearchesDataSourceProvider;

    Provider provideSendBirdProvider;

    Provider provideSettingsDataSourceProvider;

    Provider provideSurveysDataSourceProvider;

    Provider provideSyncStoreProvider;

    Provider provideTamarackClientProvider;

    Provider provideTaskListsDataSourceProvider;

    Provider provideThemeManagerProvider;

    Provider provideTranslationCacheProvider;

    Provider provideTranslationDataSourceProvider;

    Provider provideTranslationHelperProvider;

    Provider provideTranslationServiceProvider;

    Provider provideUserDataSourceProvider;

    Provider providesAlertManagerProvider;

    Provider providesAppAuthConfigurationProvider;

    Provider providesAppUpdateManagerProvider;

    /**
     * Read directly by the chat and tasklist handler factories, whose get() result is cast to
     * Application. A non-Application value here would fail at that cast with ClassCastException.
     */
    Provider providesApplicationProvider;

    Provider providesAuthConfigurationProvider;

    Provider providesAuthStateManagerProvider;

    Provider providesAuthorizationServiceProvider;

    Provider providesBackgroundRunnerProvider;

    Provider providesCacheManagerProvider;

    Provider providesCmsDataSourceProvider;

    Provider providesContentDownloaderProvider;

    Provider providesContentManagerProvider;

    Provider providesContentStoreProvider;

    Provider providesCountryDataSourceProvider;

    Provider providesDeviceStateProvider;

    Provider providesDrawerMenuManagerProvider;

    Provider providesForegroundProvider;

    Provider providesMetaDataSourceProvider;

    Provider providesNetworkProvider;

    Provider providesSessionProvider;

    Provider providesSeverityAssessmentDataSourceProvider;

    Provider providesTemplatesDataSourceProvider;

    Provider providesTokenProvider;

    Provider quickActionsFragmentSubcomponentFactoryProvider;

    Provider receiverSubcomponentFactoryProvider;

    Provider recordAudioActivitySubcomponentFactoryProvider;

    Provider resolveLocationSettingsActivitySubcomponentFactoryProvider;

    Provider searchDetailsActivitySubcomponentFactoryProvider;

    Provider searchDetailsFragmentSubcomponentFactoryProvider;

    Provider searchDetailsViewModelProvider;

    Provider searchEditActivitySubcomponentFactoryProvider;

    Provider searchEditFragmentSubcomponentFactoryProvider;

    Provider searchEditViewModelProvider;

    Provider selectContactsActivitySubcomponentFactoryProvider;

    Provider selectContactsFragmentSubcomponentFactoryProvider;

    Provider selectContactsViewModelProvider;

    Provider selectGroupsActivitySubcomponentFactoryProvider;

    Provider selectGroupsFragmentSubcomponentFactoryProvider;

    Provider selectGroupsViewModelProvider;

    Provider selectSearchesActivitySubcomponentFactoryProvider;

    Provider selectSearchesFragmentSubcomponentFactoryProvider;

    Provider selectSearchesViewModelProvider;

    Provider selectSurveyActivitySubcomponentFactoryProvider;

    Provider sendFeedbackActivitySubcomponentFactoryProvider;

    Provider sendbirdConnectionProvider;

    Provider sendbirdDataSourceProvider;

    Provider sendbirdWrapperProvider;

    Provider sessionFragmentSubcomponentFactoryProvider;

    Provider sessionManagerProvider;

    Provider sessionStatusActivitySubcomponentFactoryProvider;

    Provider sessionViewModelProvider;

    Provider settingsActivitySubcomponentFactoryProvider;

    Provider settingsFragmentSubcomponentFactoryProvider;

    Provider severityAssessmentActivitySubcomponentFactoryProvider;

    Provider severityAssessmentFragmentSubcomponentFactoryProvider;

    Provider severityCommentFragmentSubcomponentFactoryProvider;

    Provider severityQuestionFragmentSubcomponentFactoryProvider;

    Provider splashActivitySubcomponentFactoryProvider;

    Provider surveyActivitySubcomponentFactoryProvider;

    Provider surveyResponsesActivitySubcomponentFactoryProvider;

    Provider syncHistoryActivitySubcomponentFactoryProvider;

    Provider syncHistoryFragmentSubcomponentFactoryProvider;

    Provider syncHistoryViewModelProvider;

    Provider syncResultsActivitySubcomponentFactoryProvider;

    Provider syncResultsFragmentSubcomponentFactoryProvider;

    Provider syncResultsViewModelProvider;

    Provider taskDetailActivitySubcomponentFactoryProvider;

    Provider taskDetailFragmentSubcomponentFactoryProvider;

    Provider taskDetailViewModelProvider;

    Provider taskFormActivitySubcomponentFactoryProvider;

    Provider tasklistActivationActivitySubcomponentFactoryProvider;

    Provider tasklistActivationViewModelProvider;

    Provider tasklistDetailActivitySubcomponentFactoryProvider;

    Provider tasklistDetailFragmentSubcomponentFactoryProvider;

    Provider tasklistDetailViewModelProvider;

    Provider tasklistFormActivitySubcomponentFactoryProvider;

    Provider tasklistFormViewModelProvider;

    Provider tasklistSelectUsersActivitySubcomponentFactoryProvider;

    Provider tasklistSelectUsersViewModelProvider;

    Provider tasklistTemplatesActivitySubcomponentFactoryProvider;

    Provider tasklistTemplatesViewModelProvider;

    Provider tasklistsActivitySubcomponentFactoryProvider;

    Provider tasklistsFragmentSubcomponentFactoryProvider;

    Provider tasklistsViewModelProvider;

    Provider testActivitySubcomponentFactoryProvider;

    /**
     * Like the factory providers, the numbered viewModelProvider fields are told apart only by
     * their suffix, so look up each assignment before reusing one.
     */
    Provider viewModelProvider;

    Provider viewModelProvider10;

    Provider viewModelProvider11;

    Provider viewModelProvider12;

    Provider viewModelProvider13;

    Provider viewModelProvider14;

    Provider viewModelProvider15;

    Provider viewModelProvider16;

    Provider viewModelProvider2;

    Provider viewModelProvider3;

    Provider viewModelProvider4;

    Provider viewModelProvider5;

    Provider viewModelProvider6;

    Provider viewModelProvider7;

    Provider viewModelProvider8;

    Provider viewModelProvider9;

    Provider webViewActivitySubcomponentFactoryProvider;

    Provider webViewFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference that lets code in this class name the root component the same way the
     * subcomponents do. It is set during field initialization, before the constructor body runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept as a field because subcomponents read it directly, for example to obtain the foreground
     * object and the main-thread bus through AppModule's static factories.
     */
    private final AppModule appModule;

    private final AuthModule authModule;

    private final SecurityModule securityModule;

    private final ChatModule chatModule;

    private final DataModule dataModule;

    /**
     * Takes one instance of each module; nothing here checks them for null. ContentModule is not
     * stored in a field and reaches only the initialize steps as an argument.
     */
    public AppComponentImpl(AppModule appModuleParam, SecurityModule securityModuleParam,
        DataModule dataModuleParam, AuthModule authModuleParam, ChatModule chatModuleParam,
        ContentModule contentModuleParam) {
      // The module fields are assigned before any initialize step runs, so code reached from those
      // steps that reads a module field finds it set rather than null.
      this.chatModule = chatModuleParam;
      this.dataModule = dataModuleParam;
      this.securityModule = securityModuleParam;
      this.authModule = authModuleParam;
      this.appModule = appModuleParam;

      // Runs the twelve initialize steps in a fixed sequence with the same module arguments. Any
      // step that reads a provider field assigned by an earlier step depends on this order, so
      // reordering or splitting the calls must keep earlier assignments ahead of their readers.
      initialize(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize2(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize3(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize4(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize5(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize6(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize7(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize8(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize9(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize10(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize11(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize12(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
    }

    /**
     * Fills the application object's injectable members by delegating to injectKxApp. This has to
     * happen only after construction has finished all twelve initialize steps.
     */
    @Override
    public void inject(KxApp app) {
      injectKxApp(app);
    }
  }
}
