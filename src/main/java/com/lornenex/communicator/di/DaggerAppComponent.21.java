/*
 * Wires the app's object graph. AppComponentImpl keeps providers for every view model and
 * background worker and hands them out as maps keyed by class. It also assembles services such as
 * sessions, chat, policy, sync and translation by passing its module instances and the results of
 * its other accessors into static module factory methods. Most accessors start from the shared
 * application provider and shared preferences, and several of them chain: sessionManager() calls
 * sendbirdChatProvider(), which calls sendbirdWrapper() and session(). No accessor stores its
 * result, so every call goes back through the module method. Lazy wrappers put off building
 * objects that are only needed later.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.data.MetaDataSource;
import com.lornenex.communicator.data.RegistrationDataSource;
import com.lornenex.communicator.data.SeverityAssessmentDataSource;
import com.lornenex.communicator.notification.BeaconWorker;
import com.lornenex.communicator.notification.NotificationWorker;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.cache.CacheWorker;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.communicator.service.chat.SendbirdWrapper;
import com.lornenex.communicator.service.content.ContentWorker;
import com.lornenex.communicator.service.sync.SyncStore;
import com.lornenex.communicator.service.translation.TranslationCache;
import com.lornenex.communicator.service.translation.TranslationDataSource;
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel;
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity;
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity;
import com.lornenex.communicator.ui.alert.AlertSenderViewModel;
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment;
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModel;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel;
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesViewModel;
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel;
import com.lornenex.communicator.ui.banner.BannerFragment;
import com.lornenex.communicator.ui.base.BaseViewModel;
import com.lornenex.communicator.ui.chat.ChatChannelsViewModel;
import com.lornenex.communicator.ui.chat.ChatCreateViewModel;
import com.lornenex.communicator.ui.chat.ChatDetailsViewModel;
import com.lornenex.communicator.ui.chat.ChatMessagesViewModel;
import com.lornenex.communicator.ui.chat.ChatParticipantsViewModel;
import com.lornenex.communicator.ui.chat.ChatSharedViewModel;
import com.lornenex.communicator.ui.contacts.ContactDetailsViewModel;
import com.lornenex.communicator.ui.contacts.FacilityDetailsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SearchEditViewModel;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesViewModel;
import com.lornenex.communicator.ui.content.ContentFolderViewModel;
import com.lornenex.communicator.ui.content.ContentPageViewModel;
import com.lornenex.communicator.ui.content.ContentSharedViewModel;
import com.lornenex.communicator.ui.content.v1.PocketGuideViewModel;
import com.lornenex.communicator.ui.content.v2.CmsMenuViewModel;
import com.lornenex.communicator.ui.core.RecordAudioActivity;
import com.lornenex.communicator.ui.core.WebViewModel;
import com.lornenex.communicator.ui.core.WebViewModel_Factory;
import com.lornenex.communicator.ui.disclaimer.DisclaimerViewModel;
import com.lornenex.communicator.ui.drawer.DrawerMenuViewModel;
import com.lornenex.communicator.ui.files.FileBrowserActivity;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment;
import com.lornenex.communicator.ui.incident.events.IncidentEventsViewModel;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel;
import com.lornenex.communicator.ui.incident.selection.IncidentFilterViewModel;
import com.lornenex.communicator.ui.incident.selection.IncidentFilterViewModel_Factory;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionViewModel;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1ViewModel;
import com.lornenex.communicator.ui.login.EnterEmailViewModel;
import com.lornenex.communicator.ui.login.LoginViewModel;
import com.lornenex.communicator.ui.login.SessionViewModel;
import com.lornenex.communicator.ui.map.EsriMapViewModel;
import com.lornenex.communicator.ui.map.EsriMapViewModel_Factory;
import com.lornenex.communicator.ui.map.FacilitiesActivity;
import com.lornenex.communicator.ui.map.MapSearchViewModel;
import com.lornenex.communicator.ui.map.MapSearchViewModel_Factory;
import com.lornenex.communicator.ui.map.MapViewModel;
import com.lornenex.communicator.ui.poll.PollOptionDetailViewModel;
import com.lornenex.communicator.ui.poll.PollResponsesViewModel;
import com.lornenex.communicator.ui.poll.PollResultResponsesViewModel;
import com.lornenex.communicator.ui.survey.SelectSurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryViewModel;
import com.lornenex.communicator.ui.sync.SyncResultsViewModel;
import com.lornenex.communicator.ui.tasklist.TasklistsViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesViewModel;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailViewModel;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailViewModel;
import com.lornenex.core.api.auth.OAuth2TokenProvider;
import com.lornenex.core.connectivity.ConnectionFragment;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesNetworkFactory;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Outer holder whose only shown content is the component implementation below; callers reach the
 * graph through AppComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by holding provider fields and module instances and combining them
     * on demand. The provider fields must all be assigned before any accessor runs, since every
     * method reads them without a null check.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Raw dagger.internal.Provider fields: get() returns Object, which is why the accessors
         * below cast results such as the Application and the ApiConfig. These fields are
         * package-visible and not final, so they are assigned after the object is built rather
         * than in a declaration.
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
        Provider baseViewModelProvider;
        Provider chatChannelsViewModelProvider;
        Provider chatCreateViewModelProvider;
        Provider chatDetailsViewModelProvider;
        Provider chatMessagesViewModelProvider;
        /**
         * Handed to sendbirdChatProvider() only inside DoubleCheck.lazy, so the notification
         * handler is not requested when the chat provider is built.
         */
        Provider chatNotificationHandlerProvider;
        Provider chatParticipantsViewModelProvider;
        Provider chatSharedViewModelProvider;
        Provider cmsMenuViewModelProvider;
        Provider connectionViewModelProvider;
        Provider contactDetailsViewModelProvider;
        Provider contentFolderViewModelProvider;
        Provider contentPageViewModelProvider;
        Provider contentSharedViewModelProvider;
        Provider createAlertViewModelProvider;
        Provider disclaimerViewModelProvider;
        Provider drawerMenuViewModelProvider;
        Provider enterEmailViewModelProvider;
        Provider facilityDetailsViewModelProvider;
        /**
         * factoryProvider through factoryProvider4 serve BeaconWorker, CacheWorker, ContentWorker
         * and NotificationWorker in that order, as the worker map shows; changing a number here
         * means changing that map too.
         */
        Provider factoryProvider;
        Provider factoryProvider2;
        Provider factoryProvider3;
        Provider factoryProvider4;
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
         * Source of ApiConfig for registrationDataSource(), sendbirdWrapper() and
         * translationDataSource(); each of them calls get() and casts, so the provider must yield
         * an ApiConfig instance.
         */
        Provider provideApiConfigurationProvider;
        Provider provideUserDataSourceProvider;
        /**
         * Read by nearly every accessor and cast to Application; a provider that returned anything
         * else would fail with a ClassCastException at the first accessor call, not at assignment.
         */
        Provider providesApplicationProvider;
        /**
         * Passed only as a DoubleCheck.lazy into the token provider, so the authorization service
         * is built on first use, not when oAuth2TokenProvider() is called.
         */
        Provider providesAuthorizationServiceProvider;
        Provider providesContentManagerProvider;
        Provider providesCountryDataSourceProvider;
        Provider searchDetailsViewModelProvider;
        Provider searchEditViewModelProvider;
        Provider selectContactsViewModelProvider;
        Provider selectGroupsViewModelProvider;
        Provider selectSearchesViewModelProvider;
        /**
         * sendbirdConnectionProvider, sendbirdDataSourceProvider and sessionManagerProvider reach
         * sendbirdChatProvider() only through lazy wrappers, so the chat provider can be built
         * without any of them existing yet.
         */
        Provider sendbirdConnectionProvider;
        Provider sendbirdDataSourceProvider;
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
         * viewModelProvider through viewModelProvider16 serve the nested ViewModel classes in map
         * order: ActiveBannerFragment, AlertDetailsDirectoriesFragment, AlertGeoFencesActivity,
         * AlertMunicipalsActivity, AlertSocialMessageFragment, BannerFragment, FacilitiesActivity,
         * FileBrowserActivity, the four IncidentDetails fragments, RecordAudioActivity,
         * SelectSurveyActivity, SurveyActivity and SurveyResponsesActivity.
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
        /**
         * Module instances passed as the first argument to the static factory methods, which call
         * the module's provide method on them; CoreModule is reached through companion statics
         * instead and needs no instance.
         */
        private final AppModule appModule;
        private final AuthModule authModule;
        private final SecurityModule securityModule;
        private final ChatModule chatModule;
        private final DataModule dataModule;

        /**
         * Builds a new four-entry map on every call from the same stored provider objects, so
         * callers holding an older map still see the same factories. ImmutableMap.of rejects null
         * keys and values, so all four factory fields must be set first; it also rejects duplicate
         * keys.
         */
        public Map<Class<? extends ListenableWorker>, javax.inject.Provider> mapOfClassOfAndProviderOfChildWorkerFactory() {
            return ImmutableMap.<Class<? extends ListenableWorker>, javax.inject.Provider>of(
                    BeaconWorker.class, factoryProvider,
                    CacheWorker.class, factoryProvider2,
                    ContentWorker.class, factoryProvider3,
                    NotificationWorker.class, factoryProvider4);
        }

        /**
         * Builds a 72-entry map from view model class to provider; the expected size of 72 matches
         * the number of put calls, so adding an entry without raising it only costs a resize.
         * buildOrThrow throws IllegalArgumentException if a class is put twice, and ImmutableMap
         * throws NullPointerException on an unset field. EsriMapViewModel,
         * IncidentFilterViewModel, MapSearchViewModel and WebViewModel get a provider from their
         * factory's static create() each time the map is built, not from a stored field.
         */
        public Map<Class<? extends ViewModel>, javax.inject.Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider>builderWithExpectedSize(72).put(ConnectionFragment.ConnectionViewModel.class, connectionViewModelProvider).put(ActiveBannerFragment.ViewModel.class, viewModelProvider).put(AlertDetailsDirectoriesFragment.ViewModel.class, viewModelProvider2).put(AlertDetailsRecipientsViewModel.class, alertDetailsRecipientsViewModelProvider).put(AlertDetailsViewModel.class, alertDetailsViewModelProvider).put(AlertGeoFencesActivity.ViewModel.class, viewModelProvider3).put(AlertMunicipalsActivity.ViewModel.class, viewModelProvider4).put(AlertDraftsViewModel.class, alertDraftsViewModelProvider).put(AlertSenderViewModel.class, alertSenderViewModelProvider).put(AlertSentRecipientsViewModel.class, alertSentRecipientsViewModelProvider).put(AlertSocialMessageFragment.ViewModel.class, viewModelProvider5).put(AlertsReceivedViewModel.class, alertsReceivedViewModelProvider).put(AlertsSentViewModel.class, alertsSentViewModelProvider).put(AlertTemplatesViewModel.class, alertTemplatesViewModelProvider).put(ApiConfigViewModel.class, apiConfigViewModelProvider).put(BannerFragment.ViewModel.class, viewModelProvider6).put(BaseViewModel.class, baseViewModelProvider).put(ChatChannelsViewModel.class, chatChannelsViewModelProvider).put(ChatCreateViewModel.class, chatCreateViewModelProvider).put(ChatDetailsViewModel.class, chatDetailsViewModelProvider).put(ChatMessagesViewModel.class, chatMessagesViewModelProvider).put(ChatParticipantsViewModel.class, chatParticipantsViewModelProvider).put(ChatSharedViewModel.class, chatSharedViewModelProvider).put(CmsMenuViewModel.class, cmsMenuViewModelProvider).put(ContactDetailsViewModel.class, contactDetailsViewModelProvider).put(ContentFolderViewModel.class, contentFolderViewModelProvider).put(ContentPageViewModel.class, contentPageViewModelProvider).put(ContentSharedViewModel.class, contentSharedViewModelProvider).put(CreateAlertViewModel.class, createAlertViewModelProvider).put(DisclaimerViewModel.class, disclaimerViewModelProvider).put(DrawerMenuViewModel.class, drawerMenuViewModelProvider).put(EnterEmailViewModel.class, enterEmailViewModelProvider).put(EsriMapViewModel.class, EsriMapViewModel_Factory.create()).put(FacilitiesActivity.ViewModel.class, viewModelProvider7).put(FacilityDetailsViewModel.class, facilityDetailsViewModelProvider).put(FileBrowserActivity.ViewModel.class, viewModelProvider8).put(IncidentDetailsActivitiesFragment.ViewModel.class, viewModelProvider9).put(IncidentDetailsChatsFragment.ViewModel.class, viewModelProvider10).put(IncidentDetailsTasklistsFragment.ViewModel.class, viewModelProvider11).put(IncidentDetailsTasksFragment.ViewModel.class, viewModelProvider12).put(IncidentDetailsViewModel.class, incidentDetailsViewModelProvider).put(IncidentEventsViewModel.class, incidentEventsViewModelProvider).put(IncidentFilterViewModel.class, IncidentFilterViewModel_Factory.create()).put(IncidentSelectionViewModel.class, incidentSelectionViewModelProvider).put(IncidentsV1ViewModel.class, incidentsV1ViewModelProvider).put(LoginViewModel.class, loginViewModelProvider).put(MapSearchViewModel.class, MapSearchViewModel_Factory.create()).put(MapViewModel.class, mapViewModelProvider).put(PocketGuideViewModel.class, pocketGuideViewModelProvider).put(PollOptionDetailViewModel.class, pollOptionDetailViewModelProvider).put(PollResponsesViewModel.class, pollResponsesViewModelProvider).put(PollResultResponsesViewModel.class, pollResultResponsesViewModelProvider).put(RecordAudioActivity.ViewModel.class, viewModelProvider13).put(SearchDetailsViewModel.class, searchDetailsViewModelProvider).put(SearchEditViewModel.class, searchEditViewModelProvider).put(SelectContactsViewModel.class, selectContactsViewModelProvider).put(SelectGroupsViewModel.class, selectGroupsViewModelProvider).put(SelectSearchesViewModel.class, selectSearchesViewModelProvider).put(SelectSurveyActivity.ViewModel.class, viewModelProvider14).put(SessionViewModel.class, sessionViewModelProvider).put(SurveyActivity.ViewModel.class, viewModelProvider15).put(SurveyResponsesActivity.ViewModel.class, viewModelProvider16).put(SyncHistoryViewModel.class, syncHistoryViewModelProvider).put(SyncResultsViewModel.class, syncResultsViewModelProvider).put(TaskDetailViewModel.class, taskDetailViewModelProvider).put(TasklistActivationViewModel.class, tasklistActivationViewModelProvider).put(TasklistDetailViewModel.class, tasklistDetailViewModelProvider).put(TasklistFormViewModel.class, tasklistFormViewModelProvider).put(TasklistSelectUsersViewModel.class, tasklistSelectUsersViewModelProvider).put(TasklistsViewModel.class, tasklistsViewModelProvider).put(TasklistTemplatesViewModel.class, tasklistTemplatesViewModelProvider).put(WebViewModel.class, WebViewModel_Factory.create()).buildOrThrow();
        }

        /**
         * Combines apiClient() and shared preferences through DataModule; each call builds the
         * preferences dependency again via sharedPrefManager().
         */
        public MetaDataSource metaDataSource() {
            return DataModule_ProvidesMetaDataSourceFactory.providesMetaDataSource(dataModule, apiClient(), sharedPrefManager());
        }

        /**
         * Both fragment accessors pass appConfig() into AppModule, which chooses the Fragment
         * returned; namedFragment() serves the map and namedFragment2() serves map search, and
         * their return type is only Fragment.
         */
        public Fragment namedFragment() {
            return AppModule_ProvidesMapFragmentFactory.providesMapFragment(appModule, appConfig());
        }

        public Fragment namedFragment2() {
            return AppModule_ProvidesMapSearchFragmentFactory.providesMapSearchFragment(appModule, appConfig());
        }

        /**
         * Uses the CoreModule companion's static factory with only the Application, so no module
         * instance is involved.
         */
        public NetworkManager networkManager() {
            return CoreModule_Companion_ProvidesNetworkFactory.providesNetwork((Application) providesApplicationProvider.get());
        }

        /**
         * The authorization service is wrapped with DoubleCheck.lazy, which calls the provider's
         * get() at most once, on the first get() of the Lazy, and reuses that value afterwards;
         * each call of this method makes a new wrapper, so the reuse holds only within one token
         * provider.
         */
        public OAuth2TokenProvider oAuth2TokenProvider() {
            return DataModule_ProvidesTokenProviderFactory.providesTokenProvider(dataModule, authStateManager(), DoubleCheck.lazy(providesAuthorizationServiceProvider), analyticsManager());
        }

        /**
         * SecurityModule builds the policy manager from the Application alone; each call asks the
         * module again.
         */
        public PolicyManager policyManager() {
            return SecurityModule_ProvidePolicyManagerFactory.providePolicyManager(securityModule, (Application) providesApplicationProvider.get());
        }

        /**
         * Gathers preferences, analytics, session(), the API client and the ApiConfig; session()
         * itself pulls in authStateManager() and preferences, so one call reaches the preferences
         * factory twice.
         */
        public RegistrationDataSource registrationDataSource() {
            return DataModule_ProvideRegistrationDataSourceFactory.provideRegistrationDataSource(dataModule, sharedPrefManager(), analyticsManager(), session(), apiClient(), (ApiConfig) provideApiConfigurationProvider.get());
        }

        /**
         * The largest assembly here: sendbirdWrapper(), session(), analytics, preferences,
         * networkManager(), a scheduler from the CoreModule companion and AppModule's main-thread
         * bus are built eagerly on every call, while the connection, data source, session manager,
         * user data source and notification handler arrive as Lazy values. Because the session
         * manager is lazy here, sessionManager() can build this object eagerly without first
         * needing a SessionManager.
         */
        public SendbirdChatProvider sendbirdChatProvider() {
            return ChatModule_ProvideSendBirdProviderFactory.provideSendBirdProvider(chatModule, (Application) providesApplicationProvider.get(), sendbirdWrapper(), DoubleCheck.lazy(sendbirdConnectionProvider), DoubleCheck.lazy(sendbirdDataSourceProvider), DoubleCheck.lazy(sessionManagerProvider), DoubleCheck.lazy(provideUserDataSourceProvider), DoubleCheck.lazy(chatNotificationHandlerProvider), analyticsManager(), sharedPrefManager(), CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(), session(), AppModule_ProvideMainThreadBusFactory.provideMainThreadBus(appModule), networkManager());
        }

        /**
         * Built directly through the constructor with the current ApiConfig, so each call yields a
         * separate wrapper.
         */
        public SendbirdWrapper sendbirdWrapper() {
            return new SendbirdWrapper((ApiConfig) provideApiConfigurationProvider.get());
        }

        /**
         * AuthModule derives the session from the auth state manager, preferences and Application;
         * many accessors call this, and nothing in this class keeps a single Session between those
         * calls.
         */
        public Session session() {
            return AuthModule_ProvidesSessionFactory.providesSession(authModule, authStateManager(), sharedPrefManager(), (Application) providesApplicationProvider.get());
        }

        /**
         * Built through the constructor, with sendbirdChatProvider(), registrationDataSource() and
         * themeManager() all built eagerly on each call; the content manager and country data
         * source are lazy and are resolved only when the session manager first asks for them.
         */
        public SessionManager sessionManager() {
            return new SessionManager((Application) providesApplicationProvider.get(), sharedPrefManager(), themeManager(), sendbirdChatProvider(), DoubleCheck.lazy(providesContentManagerProvider), DoubleCheck.lazy(providesCountryDataSourceProvider), registrationDataSource(), analyticsManager(), authStateManager(), session());
        }

        /**
         * Passes the API client and Application to DataModule; no shared state is kept here
         * between calls.
         */
        public SeverityAssessmentDataSource severityAssessmentDataSource() {
            return DataModule_ProvidesSeverityAssessmentDataSourceFactory.providesSeverityAssessmentDataSource(dataModule, apiClient(), (Application) providesApplicationProvider.get());
        }

        /**
         * Called by most other accessors; AppModule decides whether repeated calls share
         * preferences, since this method caches nothing.
         */
        public SharedPrefManager sharedPrefManager() {
            return AppModule_ProvidePrefManagerFactory.providePrefManager(appModule, (Application) providesApplicationProvider.get());
        }

        /**
         * DataModule builds the sync store from the Application only.
         */
        public SyncStore syncStore() {
            return DataModule_ProvideSyncStoreFactory.provideSyncStore(dataModule, (Application) providesApplicationProvider.get());
        }

        /**
         * Combines preferences with session(), so building a theme manager also builds a session
         * each time.
         */
        public ThemeManager themeManager() {
            return AppModule_ProvideThemeManagerFactory.provideThemeManager(appModule, (Application) providesApplicationProvider.get(), sharedPrefManager(), session());
        }

        /**
         * AppModule builds the translation cache from the Application only;
         * translationDataSource() does not receive it.
         */
        public TranslationCache translationCache() {
            return AppModule_ProvideTranslationCacheFactory.provideTranslationCache(appModule, (Application) providesApplicationProvider.get());
        }

        /**
         * Uses analytics, the Application and the current ApiConfig; the ApiConfig is read afresh
         * on each call through its provider.
         */
        public TranslationDataSource translationDataSource() {
            return AppModule_ProvideTranslationDataSourceFactory.provideTranslationDataSource(appModule, analyticsManager(), (Application) providesApplicationProvider.get(), (ApiConfig) provideApiConfigurationProvider.get());
        }
    }
}
