package com.lornenex.communicator.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.otto.BusProvider
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.LifecycleEvent
import com.lornenex.communicator.util.LifecycleHelper
import com.lornenex.core.activity.CoreActivity
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.rootView
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@SuppressLint("Registered")
abstract class BaseActivity : CoreActivity(), MainThreadBus.BusClient, CoroutineScope {

    companion object {
        const val EXTRA_STARTED_BY = "EXTRA_STARTED_BY"

        /**
         * InputMethodManager bug patch.
         */
        @SuppressLint("PrivateApi")
        private fun Context.fixInputMethod() {
            // A failed lookup or cast skips the whole patch rather than crashing teardown.
            val inputManager = try {
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            } catch (ee: Throwable) {
                // Nothing we can do about it.  Bail.
                return
            }

            // These are private InputMethodManager fields read by reflection; a name absent on a
            // given platform throws and is skipped below.
            val flaggedViews = arrayOf(
                "mCurRootView",
                "mServedView",
                "mNextServedView"
            )

            flaggedViews.forEach { flaggedView ->
                try {
                    val f = inputManager::class.java.getDeclaredField(flaggedView)
                    if (!f.isAccessible) f.isAccessible = true

                    // A null or non-View value moves on to the next field name.
                    val object_view = f.get(inputManager) as? View ?: return@forEach

                    // Only references whose context is this activity are cleared, so the manager
                    // stops holding a view of this destroyed activity and other windows are
                    // untouched.
                    if (object_view.context == this) {
                        f.set(inputManager, null)
                        AppLogger.get(javaClass).d("fixInputMethod fixed view: $object_view")
                    }
                } catch (ee: Throwable) {
                    // Ignore all exceptions or errors, simply because not crashing is more important than this patch
                }
            }
        }
    }

    /**
     * Used for conforming to [CoroutineScope] as a way to cancel jobs within this activity
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob()
            + Dispatchers.Main)

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings; work runs on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Used by [BaseViewModel] to inject dependencies
     */
    lateinit var baseViewModel: BaseViewModel

    val disposables = CompositeDisposable()

    /**
     * Controls whether this activity will register on the Otto Bus
     */
    var registerOttoBus = false

    /**
     * Key identifying this activity on the Otto Bus, fixed for the activity's lifetime
     */
    private val busRegistrationKey = UUID.randomUUID().toString()

    /**
     * A way to decide if we should automatically apply a status bar theme on this activity (default is true)
     */
    open val applyStatusBarTheme = true

    /**
     * A way to get all view groups that should be themed
     */
    val coordinatorView: ViewGroup? get() = getCoordinator()

    /**
     * A way to get all view groups that should be themed
     */
    override fun getCoordinator(): ViewGroup? = null

    /**
     * A way to collect all attributes to be used in a breadcrumb.
     */
    open val breadcrumbAttributes: HashMap<String, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is process-wide and affects every WebView, so it is limited to debug builds.
        if (AppConfig.isDebug()) WebView.setWebContentsDebuggingEnabled(true)

        /* Setup shared services */
        baseViewModel = getViewModel(BaseViewModel::class)

        /* Apply the status bar theme if needed */
        if (applyStatusBarTheme) {
            // statusBarColor only takes effect with this flag; theme needs baseViewModel assigned
            // just above.
            window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = theme.colorPrimaryDark
        }

        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnCreate)
    }

    override fun onStart() {
        super.onStart()

        /* Register this activity to receive Otto bus events if requested */
        if (registerOttoBus) {
            // Paired with the unregister in onStop; changing registerOttoBus between the two
            // breaks the pairing.
            BusProvider.instance.register(this)
        }
    }

    override fun onResume() {
        super.onResume()

        /* Reset double-click debounce */
        ViewHelper.resetDoubleClick()

        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnResume)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restore errors are recorded and swallowed, so the activity continues with whatever state
        // was restored before the failure.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            analytics.recordError(logger.tag, "onRestoreInstanceState", e)
        }
    }

    override fun onPause() {
        super.onPause()

        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnPause)
    }

    override fun onStop() {
        super.onStop()

        /* Unregister this activity from receiving Otto bus events if needed */
        if (registerOttoBus) {
            BusProvider.instance.unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        /* Dispose of reactive disposables here */
        disposables.clear()

        fixInputMethod()

        BusProvider.instance.unregisterIfNeeded(this)
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnDestroy)

        // Cancelling the SupervisorJob is final: later launches in this scope are cancelled
        // immediately.
        cancelJobs()
    }

    override fun onLowMemory() {
        analytics.recordMemory("${analyticsName()}.onLowMemory")
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Every trim level records the same event name; level is not included.
        analytics.recordMemory("${analyticsName()}.onTrimMemory")
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Theming runs after the content is set so that the views exist.
        theme.applyToAll(view)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        theme.applyToAll(rootView())
    }

    /**
     * Fixed per instance, so the onStop unregister matches the onStart registration.
     */
    override fun getRegistrationKey(): String = busRegistrationKey

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation behaves exactly like Back.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun logToAnalytics(eventName: String, attributes: HashMap<String, Any?>) {
        // Overwrites any "context" key the caller put in, and changes the caller's map.
        attributes["context"] = analyticsName()
        @Suppress("UNCHECKED_CAST")
        analytics.recordEvent(eventName, attributes as HashMap<String, Any>)
    }

    /**
     * Records a breadcrumb of this screen
     */
    fun recordBreadcrumb(crumb: String) {
        analytics.recordBreadcrumb(crumb, breadcrumbAttributes)
    }

    /**
     * Add observers for retries and toasts
     */
    fun addBaseObservers(viewModel: AppViewModel) {
        // Both observers are bound to this activity's lifecycle and stop at destroy.
        viewModel.retryLive.observe(this, Observer { retry(it) })
        viewModel.toastLive.observe(this, Observer { toast(it) })
    }

    /**
     * Cancel co-routine jobs
     */
    fun cancelJobs() {
        val job = coroutineContext[Job]
        job?.cancel()
    }

    fun isLandingPage(): Boolean {
        // A null intent or missing extra matches only when landingPageRoute is also null.
        return intent?.getStringExtra("route") == prefs.landingPageRoute
    }

    /**
     * Finds a fragment or null
     */
    fun findFragment(@IdRes fragmentId: Int): Fragment? = supportFragmentManager.findFragmentById(fragmentId)

    /**
     * Sets, adds, or replaces a fragment
     */
    fun addFragment(fragmentId: Int, fragment: Fragment?, replace: Boolean = true) {
        // A null fragment is a no-op and opens no transaction.
        fragment ?: return

        val transaction = supportFragmentManager.beginTransaction()
        val existing = findFragment(fragmentId)
        // If a fragment exists and replace is false, the existing one stays and an empty
        // transaction is committed.
        if (existing == null) {
            transaction.add(fragmentId, fragment)
        } else if (replace) {
            transaction.replace(fragmentId, fragment)
        }
        // commit() applies asynchronously and throws if the activity's state has already been
        // saved.
        transaction.commit()
    }

    /*
     * Convenience getters to the injected view models services
     */
    inline val analytics get() = baseViewModel.analytics
    /**
     * These getters, and analytics above, read lateinit baseViewModel, so any use before onCreate
     * throws UninitializedPropertyAccessException.
     */
    inline val prefs get() = baseViewModel.prefs
    inline val policy get() = baseViewModel.policy
    inline val session get() = baseViewModel.session
    inline val theme get() = baseViewModel.theme
    inline val scheduler get() = baseViewModel.scheduler
}
