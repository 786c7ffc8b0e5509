/*
 * Wires the app's object graph with Dagger. Each field of the component holds a Provider for one
 * binding, and the two initialization steps build these providers from module factories. Each
 * factory is handed providers made earlier, so a later get() resolves its whole dependency chain
 * on demand. initialize7 builds the auth, token, API client, cache and content providers.
 * initialize8 reads several of those to build the worker factories and the chat, session and
 * data-source providers, so initialize7 must run first. A SendBird binding that its own dependents
 * need is closed with a DelegateFactory.
 */
package com.lornenex.communicator.di;
import com.lornenex.communicator.auth.SessionManager_Factory;
import com.lornenex.communicator.data.SendbirdDataSource_Factory;
import com.lornenex.communicator.notification.BeaconNotificationHandler_Factory;
import com.lornenex.communicator.notification.BeaconWorker_Factory_Factory;
import com.lornenex.communicator.notification.ChatNotificationHandler_Factory;
import com.lornenex.communicator.notification.NotificationWorker_Factory_Factory;
import com.lornenex.communicator.service.cache.CacheWorker_Factory_Factory;
import com.lornenex.communicator.service.chat.SendbirdConnection_Factory;
import com.lornenex.communicator.service.chat.SendbirdWrapper_Factory;
import com.lornenex.communicator.service.content.ContentIndexer_Factory;
import com.lornenex.communicator.service.content.ContentIndexer_HtmlProcessor_Factory;
import com.lornenex.communicator.service.content.ContentWorker_Factory_Factory;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment_ViewModel_Factory;
import com.lornenex.core.connectivity.ConnectionFragment_ConnectionViewModel_Factory;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesNetworkFactory;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerAppComponent {
  /**
   * Its fields are not final and are only filled in by the initialize steps, so any field read
   * before its step has run is still null.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Passed, together with the map data source, into the BeaconWorker factory.
     */
    Provider beaconNotificationHandlerProvider;

    Provider chatNotificationHandlerProvider;

    Provider connectionViewModelProvider;

    Provider contentIndexerProvider;

    /**
     * BeaconWorker's factory, built from the map data source, the beacon notification handler and
     * a scheduler.
     */
    Provider factoryProvider;

    /**
     * CacheWorker's factory, which draws on the cache manager, both stores, the network provider
     * and the session.
     */
    Provider factoryProvider2;

    /**
     * ContentWorker's factory; it is set in initialize8 but consumes the content manager,
     * downloader and indexer providers made in initialize7.
     */
    Provider factoryProvider3;

    /**
     * NotificationWorker's factory, whose only input is the registration data source.
     */
    Provider factoryProvider4;

    Provider provideAnalyticsProvider;

    Provider provideApiConfigurationProvider;

    Provider provideAppConfigurationProvider;

    Provider provideCachePathProvider;

    Provider provideCacheStoreProvider;

    Provider provideContactsDataSourceProvider;

    Provider provideContentApiClientProvider;

    Provider provideContentDaoProvider;

    Provider provideContentDatabaseProvider;

    Provider provideDirectoriesDataSourceProvider;

    Provider provideGsonProvider;

    Provider provideIncidentsStoreProvider;

    Provider provideIncidentsV2DataSourceProvider;

    Provider provideLocationProvider;

    Provider provideMainThreadBusProvider;

    Provider provideMapDataSourceProvider;

    Provider provideOttoBusProvider;

    Provider providePolicyManagerProvider;

    Provider providePrefManagerProvider;

    Provider provideRegistrationDataSourceProvider;

    Provider provideSearchesDataSourceProvider;

    /**
     * Holds a DelegateFactory rather than the module factory, so consumers capture this object
     * before the real SendBird factory exists.
     */
    Provider provideSendBirdProvider;

    Provider provideSyncStoreProvider;

    Provider provideTamarackClientProvider;

    Provider provideTaskListsDataSourceProvider;

    Provider provideThemeManagerProvider;

    Provider provideUserDataSourceProvider;

    Provider providesAppAuthConfigurationProvider;

    Provider providesApplicationProvider;

    Provider providesAuthStateManagerProvider;

    Provider providesAuthorizationServiceProvider;

    Provider providesBackgroundRunnerProvider;

    Provider providesCacheManagerProvider;

    Provider providesContentDownloaderProvider;

    Provider providesContentManagerProvider;

    Provider providesContentStoreProvider;

    Provider providesCountryDataSourceProvider;

    Provider providesDrawerMenuManagerProvider;

    Provider providesForegroundProvider;

    Provider providesNetworkProvider;

    Provider providesSessionProvider;

    Provider providesTokenProvider;

    Provider sendbirdConnectionProvider;

    Provider sendbirdDataSourceProvider;

    Provider sendbirdWrapperProvider;

    Provider sessionManagerProvider;

    /**
     * The ViewModel provider for ActiveBannerFragment, fed by the incidents V2 and task lists data
     * sources.
     */
    Provider viewModelProvider;

    /**
     * Each provider is assigned before a later line passes it on: the session feeds app
     * configuration, which feeds analytics, which feeds the token provider. Moving a line above
     * its inputs would pass a null field. The application, pref manager, auth state manager, API
     * configuration, location and app-auth configuration providers are read but not set here, so
     * they must already be assigned when this runs.
     */
    private void initialize7(final AppModule appModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final AuthModule authModuleParam,
        final ChatModule chatModuleParam, final ContentModule contentModuleParam) {
      // The authorization service is only used below, as an input to the token provider.
      this.providesAuthorizationServiceProvider = AuthModule_ProvidesAuthorizationServiceFactory.create(authModuleParam, providesApplicationProvider, providesAppAuthConfigurationProvider);
      this.providesSessionProvider = AuthModule_ProvidesSessionFactory.create(authModuleParam, providesAuthStateManagerProvider, providePrefManagerProvider, providesApplicationProvider);
      this.provideAppConfigurationProvider = AppModule_ProvideAppConfigurationFactory.create(appModuleParam, providesApplicationProvider, providePrefManagerProvider, providesSessionProvider);
      this.provideAnalyticsProvider = AppModule_ProvideAnalyticsFactory.create(appModuleParam, providesApplicationProvider, providePrefManagerProvider, provideAppConfigurationProvider);
      // This one token provider is shared by the Tamarack client, the content API client and, in
      // initialize8, the incidents, contacts, searches and directories sources, so every
      // authenticated client draws on the same provider object.
      this.providesTokenProvider = DataModule_ProvidesTokenProviderFactory.create(dataModuleParam, providesAuthStateManagerProvider, providesAuthorizationServiceProvider, provideAnalyticsProvider);
      this.provideTamarackClientProvider = DataModule_ProvideTamarackClientFactory.create(dataModuleParam, provideApiConfigurationProvider, providesTokenProvider);
      this.provideMapDataSourceProvider = DataModule_ProvideMapDataSourceFactory.create(dataModuleParam, provideLocationProvider, providePrefManagerProvider, provideTamarackClientProvider);
      this.beaconNotificationHandlerProvider = BeaconNotificationHandler_Factory.create(providesSessionProvider, providePrefManagerProvider, provideAnalyticsProvider);
      // The scheduler factory is created inline by each consumer instead of being kept in a field,
      // so each caller gets its own factory object.
      this.factoryProvider = BeaconWorker_Factory_Factory.create(provideMapDataSourceProvider, beaconNotificationHandlerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create());
      this.provideMainThreadBusProvider = AppModule_ProvideMainThreadBusFactory.create(appModuleParam);
      // Built from the application provider alone; the cache manager, CacheWorker and, later, the
      // SendBird factory and banner ViewModel all reuse it.
      this.providesNetworkProvider = CoreModule_Companion_ProvidesNetworkFactory.create(providesApplicationProvider);
      this.providesCacheManagerProvider = AppModule_ProvidesCacheManagerFactory.create(appModuleParam, providesApplicationProvider, provideMainThreadBusProvider, providesNetworkProvider);
      this.providePolicyManagerProvider = SecurityModule_ProvidePolicyManagerFactory.create(securityModuleParam, providesApplicationProvider);
      this.provideCacheStoreProvider = DataModule_ProvideCacheStoreFactory.create(dataModuleParam, providesApplicationProvider, providePolicyManagerProvider);
      this.provideSyncStoreProvider = DataModule_ProvideSyncStoreFactory.create(dataModuleParam, providesApplicationProvider);
      // Nine inputs are passed positionally, so their order must match the parameter order of
      // CacheWorker's factory create method.
      this.factoryProvider2 = CacheWorker_Factory_Factory.create(providesCacheManagerProvider, provideCacheStoreProvider, provideSyncStoreProvider, provideAnalyticsProvider, providePolicyManagerProvider, providesSessionProvider, provideTamarackClientProvider, providePrefManagerProvider, providesNetworkProvider);
      this.provideContentDatabaseProvider = ContentModule_ProvideContentDatabaseFactory.create(contentModuleParam, providesApplicationProvider);
      // The DAO provider wraps the database provider, and the content store and indexer below both
      // depend on this DAO.
      this.provideContentDaoProvider = ContentModule_ProvideContentDaoFactory.create(contentModuleParam, provideContentDatabaseProvider);
      this.provideGsonProvider = ContentModule_ProvideGsonFactory.create(contentModuleParam);
      this.provideContentApiClientProvider = ContentModule_ProvideContentApiClientFactory.create(contentModuleParam, provideApiConfigurationProvider, providesTokenProvider);
      this.provideCachePathProvider = ContentModule_ProvideCachePathFactory.create(contentModuleParam, providesApplicationProvider);
      // The content store combines the DAO, Gson, the content API client and the cache path. It is
      // needed by the content manager, the indexer and the downloader, so it has to be set before
      // all three.
      this.providesContentStoreProvider = ContentModule_ProvidesContentStoreFactory.create(contentModuleParam, provideContentDaoProvider, provideGsonProvider, provideContentApiClientProvider, provideCachePathProvider);
      this.providesContentManagerProvider = AppModule_ProvidesContentManagerFactory.create(appModuleParam, providesApplicationProvider, providesContentStoreProvider, providePrefManagerProvider, provideContentDatabaseProvider);
      // The same indexer provider goes to the downloader below and to ContentWorker's factory in
      // initialize8.
      this.contentIndexerProvider = ContentIndexer_Factory.create(provideContentDaoProvider, providesContentStoreProvider, ContentIndexer_HtmlProcessor_Factory.create(), provideAnalyticsProvider);
      this.providesContentDownloaderProvider = ContentModule_ProvidesContentDownloaderFactory.create(contentModuleParam, providesApplicationProvider, providePrefManagerProvider, providesContentStoreProvider, contentIndexerProvider);
    }

    /**
     * Reads the content manager, downloader, indexer, policy manager, Tamarack client and session
     * providers that initialize7 sets, which is why the call order between the two steps matters.
     */
    private void initialize8(final AppModule appModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final AuthModule authModuleParam,
        final ChatModule chatModuleParam, final ContentModule contentModuleParam) {
      this.factoryProvider3 = ContentWorker_Factory_Factory.create(providesContentManagerProvider, providesContentDownloaderProvider, contentIndexerProvider, providePrefManagerProvider, provideAnalyticsProvider, providePolicyManagerProvider, providesSessionProvider);
      // The registration data source is shared by the NotificationWorker factory and the session
      // manager below.
      this.provideRegistrationDataSourceProvider = DataModule_ProvideRegistrationDataSourceFactory.create(dataModuleParam, providePrefManagerProvider, provideAnalyticsProvider, providesSessionProvider, provideTamarackClientProvider, provideApiConfigurationProvider);
      this.factoryProvider4 = NotificationWorker_Factory_Factory.create(provideRegistrationDataSourceProvider);
      // The wrapper needs only the API configuration; the connection, the data source and the
      // SendBird factory all reuse this one provider.
      this.sendbirdWrapperProvider = SendbirdWrapper_Factory.create(provideApiConfigurationProvider);
      this.sendbirdConnectionProvider = SendbirdConnection_Factory.create(sendbirdWrapperProvider, providePolicyManagerProvider, providePrefManagerProvider, provideAnalyticsProvider, providesSessionProvider);
      this.sendbirdDataSourceProvider = SendbirdDataSource_Factory.create(sendbirdWrapperProvider, providePrefManagerProvider, provideTamarackClientProvider);
      this.provideThemeManagerProvider = AppModule_ProvideThemeManagerFactory.create(appModuleParam, providesApplicationProvider, providePrefManagerProvider, providesSessionProvider);
      // Placeholder that breaks the dependency cycle; its delegate is set further down.
      this.provideSendBirdProvider = new DelegateFactory();
      this.providesBackgroundRunnerProvider = AppModule_ProvidesBackgroundRunnerFactory.create(appModuleParam);
      // DoubleCheck memoizes the factory, so every get() returns one shared country data source
      // for the component's lifetime. The other providers in these two steps go back to their
      // factory on each get().
      this.providesCountryDataSourceProvider = DoubleCheck.provider(DataModule_ProvidesCountryDataSourceFactory.create(dataModuleParam, providePrefManagerProvider, provideAnalyticsProvider, providesBackgroundRunnerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create()));
      // The session manager receives the SendBird placeholder, not the real factory, so asking for
      // a SessionManager before the delegate is set fails inside DelegateFactory.
      this.sessionManagerProvider = SessionManager_Factory.create(providesApplicationProvider, providePrefManagerProvider, provideThemeManagerProvider, provideSendBirdProvider, providesContentManagerProvider, providesCountryDataSourceProvider, provideRegistrationDataSourceProvider, provideAnalyticsProvider, providesAuthStateManagerProvider, providesSessionProvider);
      this.provideOttoBusProvider = AppModule_ProvideOttoBusFactory.create(appModuleParam);
      this.provideUserDataSourceProvider = DataModule_ProvideUserDataSourceFactory.create(dataModuleParam, provideTamarackClientProvider, providesSessionProvider, providePrefManagerProvider, provideOttoBusProvider);
      // The drawer menu manager depends on the session manager, so it indirectly reaches the
      // SendBird placeholder as well.
      this.providesDrawerMenuManagerProvider = AppModule_ProvidesDrawerMenuManagerFactory.create(appModuleParam, providesApplicationProvider, providePolicyManagerProvider, sessionManagerProvider, providePrefManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
      this.providesForegroundProvider = AppModule_ProvidesForegroundFactory.create(appModuleParam);
      // The chat notification handler is the second consumer that captures the SendBird
      // placeholder.
      this.chatNotificationHandlerProvider = ChatNotificationHandler_Factory.create(providesSessionProvider, providesApplicationProvider, provideSendBirdProvider, providesDrawerMenuManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), providesForegroundProvider, providePrefManagerProvider, provideAnalyticsProvider, provideAppConfigurationProvider);
      // The real SendBird factory takes sessionManagerProvider and
      // chatNotificationHandlerProvider, both of which already hold the placeholder. This forms
      // the cycle SendBird to SessionManager to SendBird, which a direct constructor chain could
      // not express.
      ChatModule_ProvideSendBirdProviderFactory sendBirdFactory = ChatModule_ProvideSendBirdProviderFactory.create(chatModuleParam, providesApplicationProvider, sendbirdWrapperProvider, sendbirdConnectionProvider, sendbirdDataSourceProvider, sessionManagerProvider, provideUserDataSourceProvider, chatNotificationHandlerProvider, provideAnalyticsProvider, providePrefManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), providesSessionProvider, provideMainThreadBusProvider, providesNetworkProvider);
      // The delegate can only be attached once the factory above exists, and it must be attached
      // before any provider in the cycle is asked for an instance. Dagger's DelegateFactory also
      // refuses a second delegate, so this runs once per component.
      DelegateFactory.setDelegate(provideSendBirdProvider, sendBirdFactory);
      this.connectionViewModelProvider = ConnectionFragment_ConnectionViewModel_Factory.create(providesApplicationProvider);
      this.provideIncidentsStoreProvider = DataModule_ProvideIncidentsStoreFactory.create(dataModuleParam, providesApplicationProvider);
      // The incidents V2 source uses the token provider and the incidents store directly instead
      // of the Tamarack client.
      this.provideIncidentsV2DataSourceProvider = DataModule_ProvideIncidentsV2DataSourceFactory.create(dataModuleParam, provideApiConfigurationProvider, providesTokenProvider, providesApplicationProvider, provideIncidentsStoreProvider);
      this.provideTaskListsDataSourceProvider = DataModule_ProvideTaskListsDataSourceFactory.create(dataModuleParam, provideTamarackClientProvider, provideCacheStoreProvider, providesSessionProvider);
      // The two data sources built just above must exist first, because this ViewModel takes them
      // as inputs.
      this.viewModelProvider = ActiveBannerFragment_ViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providePrefManagerProvider, providePolicyManagerProvider, providesNetworkProvider, provideIncidentsV2DataSourceProvider, provideTaskListsDataSourceProvider);
      // The contacts, searches and directories sources all combine the API configuration, app
      // configuration, session and token providers, so any of them resolves the same auth chain.
      this.provideContactsDataSourceProvider = DataModule_ProvideContactsDataSourceFactory.create(dataModuleParam, provideTamarackClientProvider, provideApiConfigurationProvider, provideAppConfigurationProvider, providesSessionProvider, providesTokenProvider);
      this.provideSearchesDataSourceProvider = DataModule_ProvideSearchesDataSourceFactory.create(dataModuleParam, provideApiConfigurationProvider, provideAppConfigurationProvider, providesSessionProvider, providesTokenProvider, providesApplicationProvider);
      this.provideDirectoriesDataSourceProvider = DataModule_ProvideDirectoriesDataSourceFactory.create(dataModuleParam, providesApplicationProvider, providePrefManagerProvider, provideAnalyticsProvider, provideApiConfigurationProvider, providesSessionProvider, providesTokenProvider, provideAppConfigurationProvider);
    }
  }
}
