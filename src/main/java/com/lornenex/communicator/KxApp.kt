package com.lornenex.communicator

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.di.AppModule
import com.lornenex.communicator.di.AppWorkerFactory
import com.lornenex.communicator.di.DaggerAppComponent
import com.lornenex.communicator.notification.NotificationHandler
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.communicator.service.shaky.ShakyDelegate
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.logger.instanceId
import com.lornenex.core.utility.ContextHelper
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.DeviceState
import com.lornenex.core.utility.LocaleChangedReceiver
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.Scrambler
import com.linkedin.android.shaky.LifecycleCallbacks
import com.linkedin.android.shaky.Shaky
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class KxApp: DaggerApplication(), Configuration.Provider {

    init {
        // Runs at construction, so app is set before onCreate; onCreate repeats the call once a
        // context is available.
        onInitApp(this)
    }

    private fun onInitApp(app:Application) {
        // Set first so that the app getter works for every step that follows, even in the early
        // pass.
        atomicApp.set(app)

        // we also need to configure Scrambler with the key parts
        Scrambler.configure(keyParts)

        // Handle errors from Singles, Maybes and Completables that could not be delivered
        // by logging them.
        RxJavaPlugins.setErrorHandler { onRxJavaError(it) }

        // configure the theme used by ContextHelper
        ContextHelper.configure(R.style.AppTheme)
        // During the pass from init the base context is not attached yet, so only the steps above
        // run; the rest waits for the call from onCreate.
        app.baseContext ?: return

        // configure the logger
        AppLogger.configure(app)

        logger.d("onInitApp: ${app.instanceId()}")

        // initialize config details
        AppConfig.configure(app)

        // initialize api config
        ApiConfig.configure(app)

        // date helper formatter
        DateHelper.configure(app, DateHelper.FormatStyle.Long)

        // Configure the notification channels
        NotificationHandler.configure(app)
    }

    companion object {
        private val logger: AppLogger by lazy { AppLogger.get(Companion) }
        private val atomicApp = AtomicReference<Application>()
        private val keyParts = listOf(
            "54B37VCP6E2EmOHk7EKoDkeoBcu2/1w099AW+QD8/EM22OpJwqxAziHz+6HVyMNJag5g/zYUCBQn",
            "pu1dmHXupw7h05KymWPrR3L6Yu3sqCxQo711qHq4qTlO4Jtvut4j/07BlOvso/AMXWNSkFJ2bGYW"
        )

        // true when the unit test indicator class is on the classpath
        val isUnitTestMode: Boolean
            get() = try {
                // Class.forName throws when the class is absent; the lookup repeats on every read.
                Class.forName("com.lornenex.communicator.util.UnitTestIndicator")
                true
            } catch (ex: Exception) {
                false
            }

        // true when the end2end test indicator class is on the classpath
        val isEndToEndTestMode: Boolean
            get() = try {
                Class.forName("com.lornenex.communicator.util.EndToEndTestIndicator")
                true
            } catch (ex: Exception) {
                false
            }

        /**
         * Holds the value set from onInitApp, so it is non-null once the Application object is
         * constructed.
         */
        val app: Context
            get() = atomicApp.get()
    }

    // part of the WorkManager Application contract
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * These are set in applicationInjector during super.onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var analytics: AnalyticsManager
    @Inject lateinit var apiConfig: ApiConfig
    @Inject lateinit var appUpdate: AppUpdateManager
    @Inject lateinit var backgroundRunner: BackgroundRunner
    @Inject lateinit var prefManager: SharedPrefManager
    @Inject lateinit var scheduler: RxScheduler
    @Inject lateinit var session: Session
    @Inject lateinit var workerFactory: AppWorkerFactory

    override fun onCreate() {
        // This runs before super.onCreate, which builds the Dagger component and fills the fields,
        // so the configuration steps are already done when injected objects are created.
        onInitApp(this)
        super.onCreate()

        // start the analytics process
        analytics.onApplicationCreate()

        // check to see if this is a new version
        appUpdate.checkIsNewVersion()

        // device state tracing
        logger.d("device=${DeviceState.getDeviceName()} token=${prefManager.registrationToken}")

        // install the shaky feedback feature
        val shakyDelegate = ShakyDelegate(arrayOf("mobile.feedback@vendor.example"))
        Shaky.with(this, shakyDelegate)

        // initialize sendbird chat module
        val appId = session.user.sendBirdApplicationId
        SendbirdWrapper(apiConfig).initApp(this, appId)

        // setup the locale-changed listener to reload the bundle resources when the locale changes
        LocaleChangedReceiver().register(this) { onLocaleChanged() }

        // Refresh access token if needed on application launch
        backgroundRunner.run("token refresh", scheduler, session.refreshAccessTokenIfNeeded())
    }

    /**
     * Reloads the bundle resources for the new locale.
     */
    private fun onLocaleChanged() {
        logger.d("onLocaleChanged ${Locale.getDefault()}")
        BundleResources.getInstance(applicationContext, true)
    }

    private fun onRxJavaError(error: Throwable) {
        val msg = when (error) {
            is UndeliverableException -> "Undeliverable: ${error.cause?.message}"
            else -> error.message
        }
        // Logging rather than rethrowing keeps undeliverable errors from reaching the
        // uncaught-exception handler.
        logger.w("RxJava Unhandled Error: $msg")
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        // Fills the @Inject fields as soon as the component exists.
        component.inject(this)
        return component
    }
}
