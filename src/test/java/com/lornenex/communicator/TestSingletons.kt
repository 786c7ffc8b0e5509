package com.lornenex.communicator

import android.app.Application
import android.content.Context
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.service.shortcuts.AppShortcutsManager
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.core.connectivity.NetworkManager
import io.reactivex.schedulers.Schedulers

/**
 * The app keeps its singletons in static holders, which outlive a test's Application; dropping
 * them lets the next test's app build its own. The finished test's background work (a poller whose
 * screen a device would have closed) stops first, so that it cannot build one over its old
 * Application after the reset.
 */
object TestSingletons {
    fun reset() {
        Schedulers.shutdown()
        Schedulers.start()
        listOf(
            SharedPrefManager, Session, AuthStateManager, AppConfig, PolicyManager, ThemeManager, AppUpdateManager,
            AnalyticsManager, AlertManager, DrawerMenuManager, AppShortcutsManager, BackgroundRunner, IncidentsStore,
            RecipientsDataSource, TranslationCache, TranslationProvider, CacheManager, ContentManager,
            SendbirdChatProvider, NetworkManager
        ).forEach { it.reset() }
    }

    /**
     * Work of the test before that no scheduler runs (an executor or coroutine of its own) may still build a
     * singleton over that test's Application after [reset]; the test's start drops such singletons again.
     */
    fun resetIfStale(app: Application) {
        if (SharedPrefManager.existing.let { it != null && it.prefs !== app.getSharedPreferences("LorneNex", Context.MODE_PRIVATE) }) reset()
    }
}
