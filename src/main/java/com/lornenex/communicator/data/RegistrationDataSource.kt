package com.lornenex.communicator.data

import android.annotation.SuppressLint
import android.os.SystemClock
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.di.DataModule
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.TasksHelper
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.api.auth.OAuth2TokenProvider
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DeviceState
import com.lornenex.tamarack.api.DeviceApi
import com.lornenex.tamarack.model.RegisterDeviceModel
import com.lornenex.tamarack.model.RegisterDeviceRequest
import com.lornenex.tamarack.model.UnRegisterDeviceRequest
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("VisibleForTests")
class RegistrationDataSource(
    private val prefs: SharedPrefManager,
    private val analytics: AnalyticsManager,
    private val session: Session,
    apiConfig: ApiConfig,
    apiClient: ApiClient
) : DataSource<ExtDeviceApi>(ExtDeviceApi::class.java, apiClient) {

    private val fixedTokenProvider = FixedTokenProvider()
    /**
     * Unregistering goes through a separate client whose token is set only by
     * updateFixedTokenProvider. Call that first, or the request carries no access token.
     */
    private val unregisterApi: DeviceApi =
        DataModule.provideHickoryClient(apiConfig, fixedTokenProvider)
            .createService(DeviceApi::class.java)

    val isAuthenticated: Boolean
        get() = session.isAuthenticated

    /**
     * Enables/disables registering for push notifications
     */
    var isEnabled: Boolean
        get() = atomicEnabled.get()
        set(value) {
            // The flag lives in the companion, so toggling it affects every instance.
            atomicEnabled.set(value)
        }

    /**
     * The value used to calculate back-off between push token attempts, defaults to [RETRY_DELAY_MS].
     */
    var retryDelay: Long = RETRY_DELAY_MS

    /**
     * Gets the device push token and registers it to be sent push notifications
     *
     * @param attempt (optional) the current attempt to get the push token, this will retry if an
     *   empty token is returned until [MAX_ATTEMPTS] is reached.
     * @param newToken (optional) the token from a push notification callback, if not provided it's
     *   requested from the push notification provider.
     * @return a [Single] that emits with `true` if the token was registered successfully.
     */
    @JvmOverloads
    fun getPushToken(attempt: Int = 1, newToken: String? = null): Single<Boolean> {
        if (!isEnabled) {
            // When disabled, this clears the saved registration and emits false.
            return registerDevice(null)
        }
        val retry = attempt > 1
        // Without a session, registration fails anyway, so the failure is recorded to analytics at
        // once instead of only logged.
        val finalAttempt = attempt == MAX_ATTEMPTS || !isAuthenticated
        return Single.fromCallable {
            var token = newToken
            if (retry) {
                logger.d("retrying obtain push token: attempt $attempt")
            }
            if (token == null) {
                try {
                    token = TasksHelper.awaitTask(firebaseInstance.token)
                } catch (e: Exception) {
                    logger.w("getPushToken error", e)
                    // An empty token is not an error. It reaches the flatMap below and triggers a
                    // retry.
                    token = ""
                }
            }
            logger.d("received push token: $token")
            token
        }
            .onErrorResumeNext { throwable: Throwable ->
                if (finalAttempt) {
                    analytics.recordError(
                        logger.tag,
                        "failed to get token from push notification provider",
                        throwable
                    )
                } else {
                    logger.d(
                        "failed to get token from push notification provider",
                        "error" to throwable.message
                    )
                }
                // An error becomes an empty token, so it follows the same retry path and the
                // returned Single does not fail on it.
                Single.just("")
            }
            .flatMap { token: String? ->
                // retry by calling this method recursively instead of looping here
                if (token.isNullOrEmpty() && attempt < MAX_ATTEMPTS) {
                    // This blocks the subscribing thread for the whole back-off, so the chain must
                    // not run on the main thread. With the default delay, attempts 1 to 4 wait
                    // 10000, 20000, 40000 and 80000 ms, 150000 ms in all, before attempt 5
                    // registers whatever it got.
                    SystemClock.sleep(backOff(attempt)) // delay
                    // The retry passes a null token, so an empty token from the caller is replaced
                    // by one requested from the provider.
                    getPushToken(attempt + 1, null)
                } else {
                    registerDevice(token)
                }
            }
    }

    /**
     * Delete the currently assigned push token from the push notification provider.
     *
     * @param rethrowError if `true` any IOExceptions will be thrown after failing, false will
     *   simply record an analytics error.
     * @throws IOException if a failure occurs deleting the token.
     */
    @Throws(IOException::class)
    private fun deleteToken(rethrowError: Boolean = false) {
        try {
            TasksHelper.awaitTask<Void>(firebaseInstance.deleteToken())
            logger.d("deleted push token")
        } catch (e: IOException) {
            analytics.recordError(logger.tag, "failed to delete push token", e)
            if (rethrowError) {
                throw e
            }
        }
    }

    /**
     * Doubles the delay per attempt: attempt 1 gives retryDelay, and attempt 3 gives 4 ×
     * retryDelay.
     */
    fun backOff(attempt: Int): Long {
        return when {
            attempt > 1 -> backOff(attempt - 1) * 2
            else -> retryDelay
        }
    }

    /**
     * Asynchronously deletes the push token from FCM.
     *
     * @return [Single] that emits with a value of true once the push token was removed, or
     * fails if deleting the token failed.
     */
    fun deletePushToken(): Single<Boolean> {
        return Single.fromCallable {
            // Rethrowing makes the Single fail instead of emitting true.
            deleteToken(true)
            true
        }
    }

    val firebaseInstance: FirebaseMessaging
        get() {
            val instance = FirebaseMessaging.getInstance()
            logger.d("using instance: $instance")
            return instance
        }

    /**
     * Submits the device push token to the endpoint along with the support SendBird notifications flag
     *
     * @param myDeviceToken the newly obtained device push token.
     * @return a [Single] that emits false if an error occurs.
     */
    fun registerDevice(myDeviceToken: String?): Single<Boolean> {
        // Any missing precondition also clears the saved registration, so stored state never keeps
        // a token that was not confirmed.
        if (myDeviceToken.isNullOrEmpty() || !isAuthenticated || !isEnabled) {
            prefs.clearDeviceRegistration()
            return Single.just(false)
        }

        // build request object
        val registerDeviceRequest = RegisterDeviceRequest().apply {
            deviceType = "android"
            deviceUId = prefs.getUniqueDeviceId()
            deviceToken = myDeviceToken
            deviceMode = "Release"
            deviceName = DeviceState.getDeviceName()
            supportsSendBirdNotifications = java.lang.Boolean.TRUE
            appId = AppConfig.getPackageId() + ".android"
        }


        return api.registerDevice(registerDeviceRequest)
            .onErrorResumeNext { throwable: Throwable ->
                analytics.recordError(
                    logger.tag,
                    "failed to register device for push notifications",
                    throwable
                )
                // An error becomes an empty model, so it goes through the token comparison below
                // and this Single never fails.
                Single.just(RegisterDeviceModel())
            }
            .map { response: RegisterDeviceModel ->
                val success = myDeviceToken == response.deviceToken
                logger.d("registered token for push notifications: " + if (success) "success" else "failed")
                if (success) {
                    prefs.saveDeviceRegistration(myDeviceToken)
                } else {
                    prefs.clearDeviceRegistration()
                }
                success
            }
    }

    /**
     * Sends a request to the endpoint to  send a test push notification to the given [deviceToken]
     *
     * @param deviceToken the token to receive the push.
     * @return a [Single] with a value of true if the push was sent successfully.
     */
    fun sendTestPush(deviceToken: String): Single<Boolean> {
        val request = ExtDeviceApi.TestNotificationRequest()
            .apply {
                this.deviceToken = deviceToken
                this.deviceType = "android"
            }
        return api.testNotification(request)
            .onErrorResumeNext { throwable: Throwable ->
                analytics.recordError(logger.tag, "failed to send test push notification", throwable)
                Single.just(ExtDeviceApi.TestNotificationResponse())
            }
            .map { response: ExtDeviceApi.TestNotificationResponse ->
                response.statusCode == STATUS_CODE_OK
            }
    }

    fun unregisterDevice(): Single<Boolean> {
        if (!isAuthenticated || !isEnabled) {
            return Single.just(false)
        }
        val request = UnRegisterDeviceRequest()
            .deviceUId(prefs.getUniqueDeviceId())

        // Completion maps to true, and any error to false, so the result never fails.
        return unregisterApi.unRegisterDevice(request)
            .toSingle { true }
            .onErrorResumeNext { throwable: Throwable ->
                analytics.recordError(
                    logger.tag,
                    "failed to unregister device for push notifications",
                    throwable
                )
                Single.just(false)
            }
    }

    fun updateFixedTokenProvider() {
        fixedTokenProvider.updateToken(session.accessToken)
    }

    internal class FixedTokenProvider : OAuth2TokenProvider {
        private var token: String? = null

        override fun refreshAccessToken(): Boolean {
            // Never refreshes, so an expired token is not renewed for unregister calls.
            return false
        }

        override val accessToken: String?
            get() = token

        fun updateToken(token: String?) {
            this.token = token
        }
    }

    companion object {
        private const val RETRY_DELAY_MS: Long = 10_000L //10 sec
        const val MAX_ATTEMPTS = 5
        private const val STATUS_CODE_OK = "OK"

        private val logger = AppLogger.get(this)

        /**
         * Keeps track of whether push notifications are enabled across instances
         */
        private val atomicEnabled = AtomicBoolean(true)
    }
}
