/*
 * Defines the application-wide Dagger bindings, each scoped as a singleton, so every consumer in
 * the graph shares one instance per type. Most providers pass their injected dependencies to a
 * class's own getInstance, get or Builder accessor rather than calling a constructor. The
 * Application held by the module is the root most providers build on. SharedPrefManager, AppConfig
 * and Session feed many later bindings. AppConfig flags choose between Google-backed and
 * not-supported variants for maps, geocoding and service availability. Dagger orders construction
 * by these parameter dependencies, not by the order the methods appear.
 */
package com.lornenex.communicator.di

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.work.WorkManager

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.AppUpdateApi
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.MetaDataSource
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.otto.BusProvider
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.availability.AppServiceAvailability
import com.lornenex.communicator.service.availability.GmsAvailability
import com.lornenex.communicator.service.availability.NoneAvailability
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.service.content.ContentStore
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.service.location.AppGeocodeProvider
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.location.AppMapProvider
import com.lornenex.communicator.service.location.GoogleGeocodeProvider
import com.lornenex.communicator.service.location.GoogleMapProvider
import com.lornenex.communicator.service.location.NotSupportedGeocodeProvider
import com.lornenex.communicator.service.location.NotSupportedMapProvider
import com.lornenex.communicator.service.shortcuts.AppShortcutsManager
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.service.translation.TranslationDataSource
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.ui.login.LegalHelper
import com.lornenex.communicator.ui.map.GoogleMapFragment
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment
import com.lornenex.communicator.ui.map.NotSupportedMapFragment
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.api.interceptors.EndpointProvider
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.location.LocationProvider
import com.lornenex.core.utility.DeviceState
import com.lornenex.core.utility.RxScheduler
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The Application is passed in when the component builder's appModule step creates this module,
 * and it is the only state the module holds.
 */
@Module
class AppModule(private val app: Application) {

    /**
     * Every provider below that takes an Application parameter receives this same instance.
     */
    @Provides
    @Singleton
    fun providesApplication(): Application {
        return app
    }

    @Provides
    @Singleton
    fun providesDeviceState(application: Application): DeviceState {
        return DeviceState(application)
    }

    @Provides
    @Singleton
    fun providesResources(application: Application): BundleResources {
        return BundleResources.getInstance(application)
    }

    @Provides
    @Singleton
    fun providesBackgroundRunner(): BackgroundRunner {
        return BackgroundRunner.get()
    }

    @Provides
    @Singleton
    fun providesForeground(): Foreground {
        return Foreground.get()
    }

    /**
     * Bus and MainThreadBus are both resolved through BusProvider.getInstance(), so its return
     * type must be usable as either one.
     */
    @Provides
    @Singleton
    fun provideOttoBus(): Bus {
        return BusProvider.getInstance()
    }

    @Provides
    @Singleton
    fun provideMainThreadBus(): MainThreadBus {
        return BusProvider.getInstance()
    }

    /**
     * CacheManager receives the main-thread bus variant rather than the plain Bus, along with
     * network state.
     */
    @Provides
    @Singleton
    fun providesCacheManager(
        application: Application,
        ottoBus: MainThreadBus,
        network: NetworkManager
    ): CacheManager {
        return CacheManager.getInstance(
            CacheManager.Builder(
                application,
                ottoBus,
                network
            )
        )
    }

    /**
     * ContentManager combines the content store, preferences and the content database through its
     * Builder, which is then passed to getInstance.
     */
    @Provides
    @Singleton
    fun providesContentManager(
        application: Application,
        contentStore: ContentStore,
        prefManager: SharedPrefManager,
        contentDb: ContentDatabase
    ): ContentManager {
        return ContentManager.getInstance(
            ContentManager.Builder(
                application,
                contentStore,
                prefManager,
                contentDb
            )
        )
    }

    @Provides
    @Singleton
    fun providesAlertManager(
        sessionManager: SessionManager,
        prefManager: SharedPrefManager,
        eventBus: MainThreadBus
    ): AlertManager {
        return AlertManager.getInstance(sessionManager, prefManager, eventBus)
    }

    @Provides
    @Singleton
    fun providesWorkManager(application: Application): WorkManager {
        return WorkManager.getInstance(application)
    }

    @Provides
    @Singleton
    fun providesDrawerMenuManager(
        application: Application,
        policy: PolicyManager,
        sessionManager: SessionManager,
        prefManager: SharedPrefManager,
        scheduler: RxScheduler,
        analytics: AnalyticsManager
    ): DrawerMenuManager {
        return DrawerMenuManager.getInstance(
            application,
            policy,
            sessionManager,
            prefManager,
            scheduler,
            analytics
        )
    }

    /**
     * The isGoogleMapsEnabled flag decides the fragment type. When it is false, screens get
     * NotSupportedMapFragment instead of a Google map.
     */
    @Provides
    @Singleton
    fun providesMapFragment(appConfig: AppConfig): Fragment {
        return if (appConfig.isGoogleMapsEnabled) {
            GoogleMapFragment()
        } else {
            NotSupportedMapFragment()
        }
    }

    @Provides
    @Singleton
    fun providesMapSearchFragment(appConfig: AppConfig): Fragment {
        return if (appConfig.isGoogleMapsEnabled) {
            GoogleMapSearchFragment()
        } else {
            Fragment()
        }
    }

    @Provides
    @Singleton
    fun providesTermsOfServiceHelper(prefs: SharedPrefManager, config: AppConfig): LegalHelper {
        return LegalHelper(
            prefs,
            config
        )
    }

    @Provides
    @Singleton
    fun provideShortcutsManager(app: Application): AppShortcutsManager {
        return AppShortcutsManager.get(app)
    }

    /**
     * AppUpdateManager gets both the injected ApiConfig and a separately built AppUpdateApi
     * service. That service talks to the CDN base URL, not the host the rest of the graph uses.
     */
    @Provides
    @Singleton
    fun providesAppUpdateManager(
        app: Application,
        session: Session,
        network: NetworkManager,
        prefManager: SharedPrefManager,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        apiConfig: ApiConfig,
        bus: Bus

    ): AppUpdateManager {
        // App updates are fetched from the CDN rather than the regular API host
        val endpoint = object : EndpointProvider {

            // The URL is read from ApiConfig.cdnUri each time baseUrl() is called, not captured
            // when the endpoint object is created.
            override fun baseUrl(): String {
                return ApiConfig.cdnUri.toString()
            }
        }
        // DataModule.provideApiClient is called directly rather than injected, with tokenProvider
        // and apiConfig both null. The resulting client is used only to create the AppUpdateApi
        // service passed below.
        val apiClient = DataModule.provideApiClient(endpoint, tokenProvider = null, apiConfig = null)

        return AppUpdateManager.get(
            app,
            session,
            network,
            prefManager,
            scheduler,
            analytics,
            apiConfig,
            apiClient.createService(AppUpdateApi::class.java),
            bus
        )
    }

    /**
     * SharedPrefManager depends only on the Application, which lets ApiConfig, AppConfig,
     * ThemeManager and the other managers here take it as a dependency.
     */
    @Provides
    @Singleton
    fun providePrefManager(app: Application): SharedPrefManager {
        return SharedPrefManager.getInstance(SharedPrefManager.Builder(app))
    }

    @Provides
    @Singleton
    fun provideApiConfiguration(app: Application, sharedPrefManager: SharedPrefManager) : ApiConfig {
        return ApiConfig(app, sharedPrefManager)
    }

    @Provides
    @Singleton
    fun provideAnalytics(
        app: Application,
        prefManager: SharedPrefManager,
        appConfig: AppConfig
    ): AnalyticsManager {
        return AnalyticsManager.get(app, prefManager, appConfig)
    }

    /**
     * AppConfig needs a Session, so the auth session must be resolvable before any binding that
     * reads the Google or GMS flags.
     */
    @Provides
    @Singleton
    fun provideAppConfiguration(app: Application, sharedPrefManager: SharedPrefManager, session: Session): AppConfig {
        return AppConfig.getInstance(AppConfig.Builder(app, sharedPrefManager, session))
    }

    /**
     * The map provider keys off isGoogleMapsEnabled, while geocoding and availability key off
     * isGmsEnabled. With GMS enabled but maps disabled, for example, the app gets
     * GoogleGeocodeProvider and GmsAvailability alongside NotSupportedMapProvider.
     */
    @Provides
    @Singleton
    fun provideAppMapProvider(appConfig: AppConfig): AppMapProvider {
        return if (appConfig.isGoogleMapsEnabled) {
            GoogleMapProvider()
        } else NotSupportedMapProvider()
    }

    @Provides
    @Singleton
    fun provideAppGeocodeProvider(appConfig: AppConfig, application: Application): AppGeocodeProvider {
        return if (appConfig.isGmsEnabled) {
            GoogleGeocodeProvider(application)
        } else NotSupportedGeocodeProvider(application)
    }

    /**
     * Only GMS is checked: any configuration without it resolves to NoneAvailability.
     */
    @Provides
    @Singleton
    fun provideAppServiceAvailability(appConfig: AppConfig): AppServiceAvailability {
        return when {
            appConfig.isGmsEnabled -> GmsAvailability()
            else -> NoneAvailability()
        }
    }

    @Provides
    @Singleton
    fun provideThemeManager(app: Application, prefManager: SharedPrefManager, session: Session): ThemeManager {
        return ThemeManager.getInstance(
            ThemeManager.Builder(
                app,
                prefManager,
                session
            )
        )
    }

    /**
     * TranslationProvider sits on top of the remote data source, metadata source and on-device
     * cache. Both translation helpers below share this one instance.
     */
    @Provides
    @Singleton
    fun provideTranslationService(dataSource: TranslationDataSource, metaDataSource: MetaDataSource, cache: TranslationCache): TranslationProvider {
        return TranslationProvider.getInstance(
            TranslationProvider.Builder(
                dataSource, metaDataSource, cache
            )
        )
    }

    @Provides
    @Singleton
    fun provideTranslationCache(app: Application): TranslationCache {
        return TranslationCache.get(app)
    }

    /**
     * AppLocationProvider wraps a core LocationProvider that is created here with the same
     * Application.
     */
    @Provides
    @Singleton
    fun provideLocationProvider(app: Application): AppLocationProvider {
        return AppLocationProvider(app, LocationProvider(app))
    }

    @Provides
    @Singleton
    fun provideTranslationDataSource(
        analytics: AnalyticsManager,
        app: Application,
        apiConfig: ApiConfig
    ): TranslationDataSource {
        return TranslationDataSource(
            analytics, app, apiConfig
        )
    }

    /**
     * Because the bindings are singletons, TranslationHelper and ListViewTranslationHelper receive
     * the same TranslationProvider and PolicyManager instances.
     */
    @Provides
    @Singleton
    fun provideTranslationHelper(
        translationService: TranslationProvider,
        policy: PolicyManager
    ): TranslationHelper {
        return TranslationHelper(
            translationService, policy
        )
    }

    @Provides
    @Singleton
    fun provideListViewTranslationHelper(
        translationService: TranslationProvider,
        policy: PolicyManager
    ): ListViewTranslationHelper {
        return ListViewTranslationHelper(
            translationService,
            policy
        )
    }
}
