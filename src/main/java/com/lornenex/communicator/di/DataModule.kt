/*
 * Builds the app's HTTP clients and the data sources that use them, and installs the bindings of
 * ServiceModule as well. The companion's provideApiClient makes a client from an endpoint
 * provider, chooses the Gson date format and adds an EndpointInterceptor. It then adds OAuth
 * authentication, config interceptors and logging, each only when asked for. The named client
 * providers look up an endpoint key in ApiConfig and throw IllegalStateException when none is
 * configured. Several data source providers call those client factories directly instead of
 * injecting them, so each such call builds a new client outside any Dagger scope.
 */
package com.lornenex.communicator.di

import android.app.Application
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.AuthTokenProvider
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.AssetsDataSource
import com.lornenex.communicator.data.BundleDataSource
import com.lornenex.communicator.data.CmsDataSource
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.CountryDataSource
import com.lornenex.communicator.data.DirectoriesDataSource
import com.lornenex.communicator.data.FacilitiesDataSource
import com.lornenex.communicator.data.FilesDataSource
import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.data.IncidentsV1DataSource
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.data.JobsDataSource
import com.lornenex.communicator.data.MapDataSource
import com.lornenex.communicator.data.MetaDataSource
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.data.SearchesDataSource
import com.lornenex.communicator.data.SettingsDataSource
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.data.TemplatesDataSource
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.database.cache.CacheDao
import com.lornenex.communicator.database.cache.CacheDatabase
import com.lornenex.communicator.database.sync.SyncDao
import com.lornenex.communicator.database.sync.SyncDatabase
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.cache.CacheStore
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.auth.OAuth2TokenProvider
import com.lornenex.core.api.interceptors.EndpointInterceptor
import com.lornenex.core.api.interceptors.EndpointProvider
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.squareup.otto.Bus
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Singleton
import net.openid.appauth.AuthorizationService

/**
 * ServiceModule is listed in includes, so any component that installs this module also gets its
 * bindings.
 */
@Module(includes = [ServiceModule::class])
class DataModule {

    /**
     * The companion is itself a module, so Dagger can call its provider functions without creating
     * a DataModule instance.
     */
    @Module
    companion object {
        /**
         * This is read once, when the companion is first loaded, and every client built afterwards
         * uses that same value.
         */
        val LOG_REQUESTS = AppConfig.isDebug()

        /** Configure application interceptors */
        fun configureApiClient(apiClient: ApiClient, apiConfig: ApiConfig) {
            // OkHttp runs application interceptors in the order they were added, so the client
            // info interceptor runs before the request interceptor. Both come after the
            // EndpointInterceptor that provideApiClient has already added.
            apiClient.okBuilder.addInterceptor(apiConfig.clientInfoInterceptor)
                .addInterceptor(apiConfig.apiRequestInterceptor)
        }

        /**
         * Default Api Client
         *
         * @param endpointProvider endpoint provider.
         * @param gsonDotNet if client uses .net for date format
         * @param tokenProvider if not null Api Client will require authentication
         * @param apiConfig if not null Api Client will be configured with Configuration values.
         */
        fun provideApiClient(endpointProvider: EndpointProvider, gsonDotNet: Boolean = false, tokenProvider: OAuth2TokenProvider?, apiConfig: ApiConfig?): ApiClient {
            // The base URL is read from the provider once, here at construction. Passing
            // gsonDotNet as true selects the .NET date handling in GsonHelper, which the admin
            // clients use.
            return ApiClient(endpointProvider.baseUrl(), GsonHelper.buildGson(gsonDotNet)).apply {
                okBuilder.addInterceptor(EndpointInterceptor(endpointProvider))
                // With a null token provider the client is left unauthenticated. Every caller in
                // this module passes a non-null provider.
                if (tokenProvider != null)
                    authenticateWithOAuth(tokenProvider)
                // Interceptors from the config are added after the EndpointInterceptor, so they
                // see requests after it has handled them.
                if (apiConfig != null)
                    configureApiClient(this, apiConfig)
                // Logging is switched on last, after all other interceptors are in place.
                if (LOG_REQUESTS)
                    enableLogging()
            }
        }

        /** Auth API Client (authentication api) */
        @Provides
        @Reusable
        @Named("auth")
        fun provideAuthClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient
            = provideApiClient(apiConfig.getEndpointProvider("auth") ?: throw IllegalStateException("endpoint provider cannot be null"), false, tokenProvider, apiConfig)

        /** Hickory API Client (admin api) */
        @Provides
        @Reusable
        @Named("hickory")
        fun provideHickoryClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient
            = provideApiClient(apiConfig.getEndpointProvider("admin") ?: throw IllegalStateException("endpoint provider cannot be null"), true, tokenProvider, apiConfig)

        /** Incidents API Client */
        @Provides
        @Reusable
        @Named("incidents")
        fun provideIncidentsClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient
            = provideApiClient(apiConfig.getEndpointProvider("api-incidents") ?: throw IllegalStateException("endpoint provider cannot be null"), false, tokenProvider, apiConfig)

        /** Handweave API Client */
        @Provides
        @Reusable
        @Named("handweave")
        fun provideHandweaveClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient
            = provideApiClient(apiConfig.getEndpointProvider("api-handweave") ?: throw IllegalStateException("endpoint provider cannot be null"), false, tokenProvider, apiConfig)

        /** Content Delivery API Client */
        @Provides
        @Reusable
        @Named("content")
        fun provideContentClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient
            = ContentModule.provideApiClient(apiConfig, tokenProvider)

    }

    @Provides
    @Reusable
    fun provideTamarackClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient
        = DataModule.provideHickoryClient(apiConfig, tokenProvider)

    /**
     * AuthorizationService arrives wrapped in Lazy, so it is only created when the token provider
     * first calls get on it. The result is bound to the OAuth2TokenProvider interface that every
     * client factory in this module takes.
     */
    @Provides
    @Reusable
    fun providesTokenProvider(authStateManager: AuthStateManager, authorizationServiceLazy: Lazy<AuthorizationService>, analytics: AnalyticsManager): OAuth2TokenProvider
        = AuthTokenProvider(authStateManager, authorizationServiceLazy, analytics)

    /**
     * Receives the unqualified client, so alert requests go to the admin endpoint.
     */
    @Provides
    @Reusable
    fun provideAlertsDataSource(apiClient: ApiClient, application: Application, session: Session)
        = AlertsDataSource(apiClient, application, session)

    @Provides
    fun provideAssetsDataSource(apiClient: ApiClient)
            = AssetsDataSource(apiClient)

    @Provides
    fun provideBundleDataSource(application: Application, prefManager: SharedPrefManager, themeManager: ThemeManager, session: Session)
            = BundleDataSource(application, prefManager, themeManager, session)

    @Provides
    fun provideContactsDataSource(@Named("handweave") apiClient: ApiClient, apiConfig: ApiConfig, appConfig: AppConfig, session: Session, tokenProvider: OAuth2TokenProvider)
            = ContactsDataSource(apiClient, provideHandweaveClient(apiConfig, tokenProvider), session, appConfig)

    /**
     * The database comes from the class's own get(application) rather than being constructed here.
     * The DAO providers below then pull their DAOs from these databases.
     */
    @Provides
    fun provideCacheDatabase(application: Application): CacheDatabase
            = CacheDatabase.get(application)

    @Provides
    fun provideSyncDatabase(application: Application): SyncDatabase
            = SyncDatabase.get(application)

    @Provides
    fun provideCacheDao(database: CacheDatabase): CacheDao = database.dao()

    @Provides
    fun provideSyncDao(database: SyncDatabase): SyncDao = database.dao()

    /**
     * Builds a new handweave client on every provision instead of injecting the named one.
     */
    @Provides
    fun provideFacilitiesDataSource(apiConfig: ApiConfig, session: Session, tokenProvider: OAuth2TokenProvider)
            = FacilitiesDataSource(provideHandweaveClient(apiConfig, tokenProvider), session)

    @Provides
    fun provideFilesDataSource(apiClient: ApiClient, application: Application)
            = FilesDataSource(apiClient, application)

    /**
     * ThemeManager is fetched with get(context) instead of being injected. When it has no CMS
     * directory, the app's internal filesDir is used as the root.
     */
    @Provides
    fun providesCmsDataSource(context: Application): CmsDataSource
            = CmsDataSource(ThemeManager.get(context).cmsDirectory ?: context.filesDir, context)

    @Provides
    fun providesCountryDataSource(prefs: SharedPrefManager, analytics: AnalyticsManager, backgroundRunner: BackgroundRunner, scheduler: RxScheduler): CountryDataSource
            = CountryDataSource(prefs, analytics, backgroundRunner, scheduler)

    /**
     * The constructor takes its arguments in a different order from this parameter list, and the
     * client passed last is built inline for the handweave endpoint.
     */
    @Provides
    fun provideDirectoriesDataSource(application: Application, prefs: SharedPrefManager, analytics: AnalyticsManager, apiConfig: ApiConfig, session: Session, tokenProvider: OAuth2TokenProvider, appConfig: AppConfig)
            = DirectoriesDataSource(application, prefs, analytics, session, appConfig, provideHandweaveClient(apiConfig, tokenProvider))

    /**
     * The store comes from the factory on IncidentsStore, so its lifetime is decided by that class
     * and not by this module.
     */
    @Provides
    fun provideIncidentsStore(application: Application)
            = IncidentsStore.get(application)

    /**
     * As a singleton this is created once per component, using the unqualified admin endpoint
     * client.
     */
    @Provides
    @Singleton
    fun provideIncidentsV1DataSource(apiClient: ApiClient)
            = IncidentsV1DataSource(apiClient)

    /**
     * Because this provider is a singleton, the incidents endpoint client built inline here is
     * created only once per component.
     */
    @Provides
    @Singleton
    fun provideIncidentsV2DataSource(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider, application: Application, store: IncidentsStore)
            = IncidentsV2DataSource(provideIncidentsClient(apiConfig, tokenProvider), application, store)

    @Provides
    @Reusable
    fun provideJobsDataSource(apiClient: ApiClient, session: Session)
            = JobsDataSource(apiClient, session)

    @Provides
    fun provideMapDataSource(locationProvider: AppLocationProvider, prefManager: SharedPrefManager, apiClient: ApiClient)
            = MapDataSource(locationProvider, prefManager, apiClient)

    /**
     * Combines the contacts, searches and directories sources through the factory on
     * RecipientsDataSource rather than its constructor.
     */
    @Provides
    fun provideRecipientsDataSource(contactsDataSource: ContactsDataSource, searchesDataSource: SearchesDataSource, directoriesDataSource: DirectoriesDataSource)
            = RecipientsDataSource.get(contactsDataSource, searchesDataSource, directoriesDataSource)

    /**
     * Note the argument order: the constructor takes apiConfig before apiClient, the reverse of
     * this parameter list.
     */
    @Provides
    fun provideRegistrationDataSource(prefs: SharedPrefManager, analytics: AnalyticsManager, session: Session, apiClient: ApiClient, apiConfig: ApiConfig)
            = RegistrationDataSource(prefs, analytics, session, apiConfig, apiClient)

    @Provides
    @Reusable
    fun provideSearchesDataSource(apiConfig: ApiConfig, appConfig: AppConfig, session: Session, tokenProvider: OAuth2TokenProvider, application: Application)
            = SearchesDataSource(provideHandweaveClient(apiConfig, tokenProvider), application, appConfig, session)

    /**
     * Settings talk to the admin endpoint through a client built inline with .NET dates. This
     * client is separate from both the "hickory" and the unqualified bindings.
     */
    @Provides
    fun provideSettingsDataSource(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider, prefManager: SharedPrefManager, themeManager: ThemeManager)
            = SettingsDataSource(provideHickoryClient(apiConfig, tokenProvider), prefManager, themeManager, apiConfig)

    @Provides
    fun provideUserDataSource(apiClient: ApiClient, session: Session, prefManager: SharedPrefManager, bus: Bus)
            = UserDataSource(apiClient, session, prefManager, bus)

    @Provides
    fun provideSurveysDataSource(session: Session, apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider)
            = SurveysDataSource(provideHandweaveClient(apiConfig, tokenProvider), session)

    /**
     * This store has no scope, so each injection point gets a new instance.
     */
    @Provides
    fun provideSyncStore(application: Application): SyncStore
            = SyncStore(application)

    /**
     * CacheStore has no scope either, so every consumer receives its own instance. This matters
     * for the tasklists provider below, which changes the store it is given.
     */
    @Provides
    fun provideCacheStore(application: Application, policy: PolicyManager): CacheStore
            = CacheStore(application, policy)

    @Provides
    fun providesSeverityAssessmentDataSource(apiClient: ApiClient, application: Application): SeverityAssessmentDataSource
            = SeverityAssessmentDataSource(apiClient, application)

    @Provides
    fun providesTemplatesDataSource(apiClient: ApiClient, session: Session)
            = TemplatesDataSource(apiClient, session)

    /**
     * The store has no scope, so setting the policy resource here affects only the instance handed
     * to this data source.
     */
    @Provides
    fun provideTaskListsDataSource(apiClient: ApiClient, store: CacheStore, session: Session): TasklistsDataSource
    {
        // set the store's offline cache policy resource
        store.setPolicyResource(OfflineCachePolicy.RESOURCE_TASKLIST)
        // The policy resource is set before the data source is constructed, so the store already
        // carries the tasklist resource when TasklistsDataSource receives it.
        return TasklistsDataSource(apiClient, store, session)
    }

    /**
     * Metadata requests use the unqualified admin endpoint client together with shared
     * preferences.
     */
    @Provides
    fun providesMetaDataSource(apiClient: ApiClient, prefManager: SharedPrefManager)
            = MetaDataSource(apiClient, prefManager)

}
