/*
 * Wires part of a dependency graph: AppComponentImpl keeps one provider per service or view model
 * in its fields, and initialize11 and initialize12 fill some of those fields by passing
 * already-set provider fields to each factory's create method. Each assignment reads fields that
 * must already hold their providers, so the order of statements inside each method, and running
 * initialize11 before initialize12, is what keeps every dependency set before it is used.
 * Data-source providers are usually set just before the view models that need them. Fields that
 * these methods read but never assign must be set before either method runs, or the factories will
 * receive null.
 */
package com.lornenex.communicator.di;

import dagger.internal.Provider;

/**
 * Serves only as the enclosing class for AppComponentImpl. That nested class is static, so
 * building it needs no outer instance.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by keeping every binding as a provider field. The two initialize
     * methods fill these fields in order, each one reading fields set earlier, and view-model
     * providers are built last on top of the data-source providers.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * The fields are package-private and not final because the initialize methods assign them
         * after construction. They use the raw dagger.internal.Provider type, so the type each one
         * yields is fixed only by the factory stored in it.
         */
        Provider drawerMenuViewModelProvider;
        Provider enterEmailViewModelProvider;
        Provider facilityDetailsViewModelProvider;
        Provider incidentDetailsViewModelProvider;
        Provider incidentEventsViewModelProvider;
        Provider incidentSelectionViewModelProvider;
        Provider incidentsV1ViewModelProvider;
        Provider loginViewModelProvider;
        Provider mapViewModelProvider;
        Provider pocketGuideViewModelProvider;
        Provider pollOptionDetailViewModelProvider;
        Provider pollResponsesViewModelProvider;
        Provider pollResultResponsesViewModelProvider;
        /**
         * The provide and provides fields hold the services and data sources that view models
         * depend on. Several of them, such as providesApplicationProvider and
         * provideAnalyticsProvider, are read by the methods below but assigned nowhere in them, so
         * they must already be set.
         */
        Provider provideAlertsDataSourceProvider;
        Provider provideAnalyticsProvider;
        Provider provideApiConfigurationProvider;
        Provider provideAppConfigurationProvider;
        Provider provideAppGeocodeProvider;
        Provider provideAppServiceAvailabilityProvider;
        Provider provideAssetsDataSourceProvider;
        Provider provideBundleDataSourceProvider;
        Provider provideContactsDataSourceProvider;
        Provider provideDirectoriesDataSourceProvider;
        Provider provideFacilitiesDataSourceProvider;
        Provider provideFilesDataSourceProvider;
        Provider provideIncidentsV1DataSourceProvider;
        Provider provideIncidentsV2DataSourceProvider;
        Provider provideMainThreadBusProvider;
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
        Provider provideTranslationHelperProvider;
        Provider provideTranslationServiceProvider;
        Provider provideUserDataSourceProvider;
        Provider providesAlertManagerProvider;
        Provider providesApplicationProvider;
        Provider providesAuthConfigurationProvider;
        Provider providesAuthStateManagerProvider;
        Provider providesAuthorizationServiceProvider;
        Provider providesBackgroundRunnerProvider;
        Provider providesCacheManagerProvider;
        Provider providesCmsDataSourceProvider;
        Provider providesContentManagerProvider;
        Provider providesDrawerMenuManagerProvider;
        Provider providesSessionProvider;
        Provider providesTokenProvider;
        Provider searchDetailsViewModelProvider;
        Provider searchEditViewModelProvider;
        Provider selectContactsViewModelProvider;
        Provider selectGroupsViewModelProvider;
        Provider selectSearchesViewModelProvider;
        Provider sendbirdDataSourceProvider;
        Provider sendbirdWrapperProvider;
        Provider sessionManagerProvider;
        Provider sessionViewModelProvider;
        Provider syncHistoryViewModelProvider;
        Provider syncResultsViewModelProvider;
        Provider taskDetailViewModelProvider;
        Provider tasklistActivationViewModelProvider;
        Provider tasklistDetailViewModelProvider;
        Provider tasklistFormViewModelProvider;
        Provider tasklistSelectUsersViewModelProvider;
        Provider tasklistTemplatesViewModelProvider;
        Provider tasklistsViewModelProvider;
        /**
         * The numbered view-model fields are named only by number: 7 holds the facilities activity
         * model, 8 the file browser model, 9 to 12 the incident-detail fragment models, 13 the
         * audio recording model, and 14 to 16 the survey models.
         */
        Provider viewModelProvider10;
        Provider viewModelProvider11;
        Provider viewModelProvider12;
        Provider viewModelProvider13;
        Provider viewModelProvider14;
        Provider viewModelProvider15;
        Provider viewModelProvider16;
        Provider viewModelProvider7;
        Provider viewModelProvider8;
        Provider viewModelProvider9;

        /**
         * Sets the bundle, facilities, assets, incidents V1 and geocode providers, plus the
         * view-model providers from the drawer menu through viewModelProvider13. Of the module
         * parameters, only dataModule and appModule are read here.
         */
        private void initialize11(AppModule appModule, SecurityModule securityModule, DataModule dataModule, AuthModule authModule, ChatModule chatModule, ContentModule contentModule) {
            // Assigned first because drawerMenuViewModelProvider on the next line and
            // pocketGuideViewModelProvider further down both read it. If this line moved below
            // them, they would capture null. It is also read later by sessionViewModelProvider in
            // initialize12.
            this.provideBundleDataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideBundleDataSourceFactory.create(dataModule, providesApplicationProvider, providePrefManagerProvider, provideThemeManagerProvider, providesSessionProvider);
            // Takes eight providers, and their position must match the parameter order of
            // DrawerMenuViewModel_Factory.create. The scheduler provider is built inline by a
            // fresh create call rather than read from a field, and every view model below does the
            // same.
            this.drawerMenuViewModelProvider = com.lornenex.communicator.ui.drawer.DrawerMenuViewModel_Factory.create(providesDrawerMenuManagerProvider, sessionManagerProvider, provideUserDataSourceProvider, providesCmsDataSourceProvider, provideBundleDataSourceProvider, provideAppConfigurationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideMainThreadBusProvider);
            // Needs only the application, the scheduler and analytics, so it does not depend on
            // anything assigned earlier in this method.
            this.enterEmailViewModelProvider = com.lornenex.communicator.ui.login.EnterEmailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
            // Set before viewModelProvider7 because that facilities view model receives this field
            // as its fourth argument.
            this.provideFacilitiesDataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideFacilitiesDataSourceFactory.create(dataModule, provideApiConfigurationProvider, providesSessionProvider, providesTokenProvider);
            this.viewModelProvider7 = com.lornenex.communicator.ui.map.FacilitiesActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideFacilitiesDataSourceProvider);
            // The assets source is built only from the provideTamarackClientProvider field. It is
            // assigned just before facilityDetailsViewModelProvider, which reads it.
            this.provideAssetsDataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideAssetsDataSourceFactory.create(dataModule, provideTamarackClientProvider);
            this.facilityDetailsViewModelProvider = com.lornenex.communicator.ui.contacts.FacilityDetailsViewModel_Factory.create(provideAssetsDataSourceProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
            // Reads provideFilesDataSourceProvider, which neither initialize method assigns.
            // viewModelProvider13 at the end of this method reads the same field.
            this.viewModelProvider8 = com.lornenex.communicator.ui.files.FileBrowserActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideFilesDataSourceProvider);
            // viewModelProvider9 through 12 each take the application, scheduler and analytics
            // first, then the sources their incident-detail tab needs, plus the Otto bus for
            // activities, task lists and tasks.
            this.viewModelProvider9 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, provideOttoBusProvider);
            // The chats tab differs from its siblings by taking the two Sendbird providers instead
            // of a data source and the bus. Both of those fields are only read here.
            this.viewModelProvider10 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, sendbirdDataSourceProvider, sendbirdWrapperProvider);
            this.viewModelProvider11 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideOttoBusProvider);
            this.viewModelProvider12 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideOttoBusProvider);
            // Incident details, events and selection all share the incidents V2 source and the
            // policy manager provider, and only the events model also gets the Otto bus.
            this.incidentDetailsViewModelProvider = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider);
            this.incidentEventsViewModelProvider = com.lornenex.communicator.ui.incident.events.IncidentEventsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider, provideOttoBusProvider);
            this.incidentSelectionViewModelProvider = com.lornenex.communicator.ui.incident.selection.IncidentSelectionViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider);
            // Set here and read by incidentsV1ViewModelProvider on the next line. It is also read
            // in initialize12 by tasklistDetailViewModelProvider and
            // tasklistFormViewModelProvider, which is one reason initialize12 must come second.
            this.provideIncidentsV1DataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideIncidentsV1DataSourceFactory.create(dataModule, provideTamarackClientProvider);
            this.incidentsV1ViewModelProvider = com.lornenex.communicator.ui.incident.v1.IncidentsV1ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providePrefManagerProvider, provideIncidentsV1DataSourceProvider);
            // Breaks the usual pattern of application, scheduler and analytics first. It passes
            // configuration, auth and session providers, with the scheduler last, matching its own
            // factory's parameter order.
            this.loginViewModelProvider = com.lornenex.communicator.ui.login.LoginViewModel_Factory.create(provideApiConfigurationProvider, providesAuthConfigurationProvider, providesAuthStateManagerProvider, sessionManagerProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create());
            // Built from appModule rather than dataModule. It is set just before
            // mapViewModelProvider, which takes it as its last argument.
            this.provideAppGeocodeProvider = AppModule_ProvideAppGeocodeProviderFactory.create(appModule, provideAppConfigurationProvider, providesApplicationProvider);
            this.mapViewModelProvider = com.lornenex.communicator.ui.map.MapViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAppGeocodeProvider);
            this.pocketGuideViewModelProvider = com.lornenex.communicator.ui.content.v1.PocketGuideViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideBundleDataSourceProvider);
            // The three poll view models all read provideAlertsDataSourceProvider. The responses
            // model takes only that source and the scheduler, with the source first.
            this.pollOptionDetailViewModelProvider = com.lornenex.communicator.ui.poll.PollOptionDetailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAlertsDataSourceProvider);
            this.pollResponsesViewModelProvider = com.lornenex.communicator.ui.poll.PollResponsesViewModel_Factory.create(provideAlertsDataSourceProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create());
            this.pollResultResponsesViewModelProvider = com.lornenex.communicator.ui.poll.PollResultResponsesViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAlertsDataSourceProvider);
            // viewModelProvider13 is the last assignment here, and it reuses the files data-source
            // field also read by viewModelProvider8.
            this.viewModelProvider13 = com.lornenex.communicator.ui.core.RecordAudioActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideFilesDataSourceProvider);
        }

        /**
         * Sets the contact-selection, survey, session, sync and task-list view-model providers. It
         * must run after initialize11, because sessionViewModelProvider reads the bundle provider
         * and two task-list models read the incidents V1 provider, all of which initialize11
         * assigns.
         */
        private void initialize12(AppModule appModule, SecurityModule securityModule, DataModule dataModule, AuthModule authModule, ChatModule chatModule, ContentModule contentModule) {
            // The search details and edit models share provideSearchesDataSourceProvider. Details
            // also reads the recipients source, which the selection models below read too.
            this.searchDetailsViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SearchDetailsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSearchesDataSourceProvider, provideRecipientsDataSourceProvider);
            this.searchEditViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SearchEditViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSearchesDataSourceProvider);
            this.selectContactsViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SelectContactsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideContactsDataSourceProvider);
            // Groups and searches selection differ from contacts selection by also taking
            // providesSessionProvider as their last argument.
            this.selectGroupsViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SelectGroupsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideContactsDataSourceProvider, providesSessionProvider);
            this.selectSearchesViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SelectSearchesViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideSearchesDataSourceProvider, providesSessionProvider);
            this.viewModelProvider14 = com.lornenex.communicator.ui.survey.SelectSurveyActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSurveysDataSourceProvider);
            // Assigned directly before sessionViewModelProvider, its only reader, and built from
            // appModule and the app configuration provider.
            this.provideAppServiceAvailabilityProvider = AppModule_ProvideAppServiceAvailabilityFactory.create(appModule, provideAppConfigurationProvider);
            // The widest set of inputs in these methods: 22 providers, drawn from session, data
            // sources, caches, chat, auth and configuration. It reads
            // provideBundleDataSourceProvider from initialize11 and the availability provider from
            // the line above, so moving either method or line would pass null for them.
            this.sessionViewModelProvider = com.lornenex.communicator.ui.login.SessionViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, sessionManagerProvider, providesSessionProvider, provideUserDataSourceProvider, provideIncidentsV2DataSourceProvider, provideRegistrationDataSourceProvider, provideDirectoriesDataSourceProvider, provideBundleDataSourceProvider, provideSettingsDataSourceProvider, providePrefManagerProvider, provideAppConfigurationProvider, providesCacheManagerProvider, providesContentManagerProvider, provideSendBirdProvider, providesBackgroundRunnerProvider, providePolicyManagerProvider, providesAuthStateManagerProvider, providesAuthorizationServiceProvider, providesAuthConfigurationProvider, provideAppServiceAvailabilityProvider);
            // viewModelProvider15 is the only survey model that also takes auth state, theme and
            // alert manager providers. viewModelProvider14 and 16 take only the surveys data
            // source beyond the common three.
            this.viewModelProvider15 = com.lornenex.communicator.ui.survey.SurveyActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSurveysDataSourceProvider, providesAuthStateManagerProvider, provideThemeManagerProvider, providesAlertManagerProvider);
            this.viewModelProvider16 = com.lornenex.communicator.ui.survey.SurveyResponsesActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSurveysDataSourceProvider);
            // Both sync models read the sync store and the cache manager. The results model adds
            // session and task-list providers.
            this.syncHistoryViewModelProvider = com.lornenex.communicator.ui.sync.SyncHistoryViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSyncStoreProvider, providesCacheManagerProvider);
            this.syncResultsViewModelProvider = com.lornenex.communicator.ui.sync.SyncResultsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSyncStoreProvider, providesCacheManagerProvider, providesSessionProvider, provideTaskListsDataSourceProvider);
            // Task detail gets the translation service and helper, while tasklist detail below
            // gets the translation cache and helper instead, so the two receive different
            // translation inputs.
            this.taskDetailViewModelProvider = com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providesSessionProvider, provideTaskListsDataSourceProvider, provideTranslationServiceProvider, provideTranslationHelperProvider);
            this.tasklistActivationViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistActivationViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, providePolicyManagerProvider);
            // Reads provideIncidentsV1DataSourceProvider, which was assigned in initialize11.
            this.tasklistDetailViewModelProvider = com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideIncidentsV1DataSourceProvider, provideTranslationCacheProvider, provideTranslationHelperProvider);
            // The task-list form takes both incidents V1 and V2 sources together with the
            // recipients source and the policy manager, eight providers in all.
            this.tasklistFormViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistFormViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideRecipientsDataSourceProvider, provideIncidentsV1DataSourceProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider);
            this.tasklistSelectUsersViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideAppConfigurationProvider);
            this.tasklistsViewModelProvider = com.lornenex.communicator.ui.tasklist.TasklistsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, providePolicyManagerProvider);
            // Passes the task-lists source first and the application not at all, which differs
            // from the other task-list models. The argument order must match
            // TasklistTemplatesViewModel_Factory.create.
            this.tasklistTemplatesViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesViewModel_Factory.create(provideTaskListsDataSourceProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
        }
    }
}
