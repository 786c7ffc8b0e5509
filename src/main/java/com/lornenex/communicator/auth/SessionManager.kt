/*
 * Keeps the signed-in user and auth token in a shared Session object, saves them to shared
 * preferences under a lock, and tears them down on logout. start, refresh and the unread-count
 * setters change the session and then go through onSessionChanged. That method saves the pair,
 * sends user attributes to analytics and, for users with the china-operations permission, starts
 * the country background job. clearSessionData and logoutServices return RxJava Singles.
 * logoutServices turns each remote step's error into false so that it emits a result instead of
 * failing. restore loads the saved values back into the session and falls back to an anonymous
 * user.
 */
package com.lornenex.communicator.auth

import android.app.Application
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.CountryDataSource
import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.database.cache.CacheDatabase
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.database.sync.SyncDatabase
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.notification.ChatNotificationHandler
import com.lornenex.communicator.notification.TasklistNotificationHandler
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.service.shortcuts.AppShortcutsManager
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.core.logger.AppLogger
import dagger.Lazy
import io.reactivex.Single
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max
import net.openid.appauth.AuthState

/**
 * Manages a user session.
 */
class SessionManager(
    private val application: Application,
    private val prefManager: SharedPrefManager,
    private val themeManager: ThemeManager,
    private val sendBirdChatProvider: SendbirdChatProvider,
    private val contentManagerLazy: Lazy<ContentManager>,
    private val countryDataSourceLazy: Lazy<CountryDataSource>,
    private val registrationDataSource: RegistrationDataSource,
    private val analytics: AnalyticsManager,
    private val authStateManager: AuthStateManager,
    private val session: Session
)
{
    /**
     * Guards writeSession and readSession so that, within this instance, a read cannot interleave
     * with a half-finished save of the user and token pair.
     */
    private val prefsLock: ReentrantLock = ReentrantLock()

    /**
     * Updates the session for a new login
     */
    fun start(user: User, hkAuthToken: String)
    {
        // Both fields are set before saving, so the stored user and token come from the same
        // login.
        session.apply {
            this.user = user
            this.hkAuthToken = hkAuthToken
        }

        onSessionChanged()
    }

    /**
     * Updates the user data only
     */
    fun refresh(user: User)
    {
        // Only the user is replaced; the token already in the session is saved again alongside it.
        session.user = user
        onSessionChanged()
    }

    fun updateRegistrationDataFixedToken() {
        registrationDataSource.updateFixedTokenProvider()
    }

    /**
     * Persists the session and updates our analytics data
     */
    private fun onSessionChanged()
    {
        // Always passes the non-null session field, so this path saves the user and token rather
        // than clearing them.
        writeSession(session)

        monitorUser(session.user)

        if (session.user.isPermitted("hickory.china-operations"))
        {
            // Going through Lazy means the country data source is only created when a permitted
            // user is seen.
            countryDataSourceLazy.get().runBackgroundJob()
        }
    }

    /**
     * Clears session data and stored content. Unless [preserveSession] is set, also clears the
     * session, resets all singleton caches and clears authentication data. Emits true when done.
     *
     * @param preserveSession      If true, will not clear the session data.
     */
    fun clearSessionData(preserveSession: Boolean = false): Single<Boolean>
    {
        // fromCallable defers every step until subscription and runs it on the subscriber's
        // thread. An exception in any step makes the Single emit an error instead of true.
        return Single.fromCallable {

            logger.d("clearSessionData")

            if (!preserveSession)
            {
                // The session is cleared first, so the onSessionChanged call below saves the
                // cleared state rather than the old user.
                session.clear()
            }

            // Preference data, the theme and stored content are dropped even when preserveSession
            // is true.
            prefManager.clearSessionData()

            // Drop the stored theme
            themeManager.delete()
            themeManager.clearTheme()

            // Remove stored content
            contentManagerLazy.get().clearAllContent()

            if (!preserveSession)
            {
                // Order when fully clearing: reset singletons, wipe auth state, then save the
                // cleared session and report it to analytics.
                resetSingletons()

                clearAuthState()

                onSessionChanged()
            }

            return@fromCallable true
        }
    }

    /**
     * Clears the app auth persistence manager
     */
    private fun clearAuthState()
    {
        authStateManager.clear()
    }

    fun logoutServices(): Single<Boolean> {

        // Each step gets its own error fallback, so one failing service yields false without
        // cancelling the other two inside the zip.
        val unregDevice =  unregisterDevice()
            .onErrorResumeNext { throwable ->
                logger.e("Error unregistering with Hickory!", throwable)
                Single.just(false)
            }

        // unregisterFcm sets registrationDataSource.isEnabled to false as soon as logoutServices
        // is called, even if the returned Single is never subscribed.
        val unregFcm =  unregisterFcm()
            .onErrorResumeNext { throwable ->
                logger.e("Error unregistering with FCM!", throwable)
                Single.just(false)
            }

        val sendBirdLogout =  logoutSendBirdChat()
            .onErrorResumeNext { throwable ->
                logger.e("Error logging of SendBird!", throwable)
                Single.just(false)
            }

        // zip subscribes to all three and emits once each has produced its single value.
        return Single.zip(
            unregDevice,
            unregFcm,
            sendBirdLogout
        ){ unregDeviceResult, unregFcmResult, sendBirdResult ->

            logger.d("Unregister with Hickory complete", "success" to unregDeviceResult)
            logger.d("Unregister with FCM complete", "success" to unregFcmResult)
            logger.d("SendBird Chat logout complete", "success" to sendBirdResult)
            // This is true only when all three succeeded; for example, (true, false, true) gives
            // !(false || true || false), which is false.
            return@zip !(!unregDeviceResult || !unregFcmResult || !sendBirdResult)
        }.onErrorResumeNext { throwable ->
            logger.e("logoutServices error: ${throwable.message}")
            // The outer fallback makes the returned Single emit false rather than an error, for
            // example if the combiner throws.
            Single.just(false)
        }
    }

    /**
     * Unregisters device with Hickory
     */
    private fun unregisterDevice(): Single<Boolean>
    {
        logger.d("unregisterDevice")
        return registrationDataSource.unregisterDevice()
    }

    /**
     * Unregisters Firebase messaging for this app
     */
    private fun unregisterFcm(): Single<Boolean>
    {
        logger.d("unregisterFcm")

        // Registration is disabled before the push token is deleted.
        registrationDataSource.isEnabled = false
        return registrationDataSource.deletePushToken()
    }

    /**
     * Logs out of SendBird chat
     */
    private fun logoutSendBirdChat(): Single<Boolean>
    {
        logger.d("logoutSendBirdChat")

        return sendBirdChatProvider.rxDeauthenticate()
    }

    /**
     * Resets various singleton instances
     */
    fun resetSingletons()
    {
        // These are process-wide resets, so any later user of these singletons starts from fresh
        // state after logout.
        AppShortcutsManager.get(application).disableShortcuts()
        DialogHelper.reset(application)
        AppUpdateManager.reset()
        IncidentsStore.reset()
        RecipientsDataSource.reset()
        TranslationProvider.reset()
        TranslationCache.reset()
        DrawerMenuManager.reset()
        AlertManager.reset()
        SendbirdChatProvider.reset()
        ContentDatabase.reset()
        CacheDatabase.reset()
        SyncDatabase.reset()

        // Queued chat and task list notification items are discarded along with the reset stores.
        ChatNotificationHandler.clearAllPendingItems()
        TasklistNotificationHandler.clearAllPendingItems()
    }

    /**
     * Restores the current session
     */
    fun restore()
    {
        readSession()
    }

    /**
     * Writes the session data to SharedPreferences.
     */
    private fun writeSession(session: Session?)
    {
        // The lock is taken before try, so finally only unlocks a lock that was actually acquired.
        prefsLock.lock()
        try
        {
            if (session == null)
            {
                // When there is no session, the stored user and token are removed and the auth
                // state is replaced with a new, empty AuthState.
                prefManager.clearUser()
                prefManager.clearAuthToken()

                // Clear any stored auth state info
                authStateManager.replace(AuthState())
            }
            else
            {
                prefManager.saveUser(session.user)
                prefManager.saveAuthToken(session.hkAuthToken)
            }
        }
        finally
        {
            prefsLock.unlock()
        }
    }

    /**
     * Reads the session data from SharedPreferences.
     */
    private fun readSession()
    {
        prefsLock.lock()
        try
        {
            // With no stored user, the session gets an anonymous user, so session.user is set
            // after every restore.
            session.user = prefManager.user ?: User.newAnonymous()
            session.hkAuthToken = prefManager.authToken
        }
        finally
        {
            prefsLock.unlock()
        }
    }

    /**
     * Returns the current unread chat count of the session user, or -1 if unknown.
     */
    fun getUnreadChatCount(): Int
    {
        val counts = session.user.unreadCounts
        // max clamps negative values to -1. With null counts the result is -1, with chats = -5 it
        // is -1, and with chats = 3 it is 3.
        return max(counts?.chats ?: -1, -1)
    }

    /**
     * Sets the current unread chat count.
     */
    fun setUnreadChatCount(count: Int)
    {
        val user = session.user

        // If unreadCounts is null nothing changes, but refresh still saves the user and reports it
        // to analytics.
        user.unreadCounts?.apply { chats = count }

        // The raw count is stored as given; only getUnreadChatCount clamps values below -1 when
        // reading.
        refresh(user)
    }

    /**
     * Returns the current unread alert count of the session user, or -1 if unknown.
     */
    fun getUnreadAlertCount(): Int
    {
        val counts = session.user.unreadCounts
        // Uses the same clamping as the chat count: null counts or any value below -1 read as -1.
        return max(counts?.alerts ?: -1, -1)
    }

    /**
     * Sets the current unread alert count.
     */
    fun setUnreadAlertCount(count: Int)
    {
        val user = session.user

        // As with chats, a null unreadCounts leaves the count unset while refresh still runs.
        user.unreadCounts?.apply { alerts = count }

        refresh(user)
    }

    /**
     * Passes the user data to analytics
     */
    private fun monitorUser(user: User)
    {
        analytics.updateUserAttributes(user)
    }

    companion object
    {
        // A single logger on the companion object is shared by every SessionManager instance.
        val logger = AppLogger.get(SessionManager::class.java)
    }
}
