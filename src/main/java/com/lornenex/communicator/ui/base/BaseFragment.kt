package com.lornenex.communicator.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.LifecycleEvent
import com.lornenex.communicator.util.LifecycleHelper
import com.lornenex.core.fragment.CoreFragment
import com.lornenex.core.utility.RxScheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * All fragments in the app shall inherit this
 * 1. Apply theme to all view components
 * 2. Easy access to the common shared preferences
 */
abstract class BaseFragment : CoreFragment() {

    /** Easy access to the common shared preferences        */
    protected lateinit var baseViewModel: BaseViewModel

    /**
     * Each accessor reads baseViewModel and throws UninitializedPropertyAccessException before
     * onAttach. Check finishedInjection when the call may come earlier.
     */
    val prefs: SharedPrefManager
        get() = baseViewModel.prefs

    val scheduler: RxScheduler
        get() = baseViewModel.scheduler

    val theme: ThemeManager
        get() = baseViewModel.theme

    val policy: PolicyManager
        get() = baseViewModel.policy

    val session: Session
        get() = baseViewModel.session

    val analytics: AnalyticsManager
        get() = baseViewModel.analytics

    /**
     * Fragments do not provide a coordinator to be the parent UI for a Snackbar by default
     */
    override fun getCoordinator(): ViewGroup?
        = null

    /**
     * Attributes attached to recorded breadcrumbs
     */
    open val breadcrumbAttributes: HashMap<String, Any>? = null
    open val breadcrumbShouldLog = true

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    val finishedInjection: Boolean
        get() = this::baseViewModel.isInitialized

//region Lifecycle -----------------------------------------------------------------

    override fun onAttach(context: Context) {
        // baseViewModel is assigned only after super.onAttach returns, so code running inside it
        // cannot use prefs, theme or the other accessors yet.
        super.onAttach(context)
        // get viewmodel for shared preferences
        baseViewModel = getViewModel(BaseViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnCreate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply theme to view
        theme.applyToAll(view)
    }

    override fun onResume() {
        super.onResume()
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnResume)
    }

    override fun onPause() {
        super.onPause()
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnPause)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses clear rather than dispose, so the composite stays usable and later additions are
        // still tracked. This runs in onDestroy, so subscriptions made for a view can outlive that
        // view until the fragment itself is destroyed.
        disposables.clear()
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnDestroy)
    }

//endregion

    /** Utility for accepting bundle args and defaulting to an empty bundle if null given */
    val requireArgs: Bundle
        get() = arguments ?: Bundle.EMPTY

    /** A collection of disposables for I/O observable subscriptions */
    val disposables = CompositeDisposable()

    /**
     * Adds observers that are common to many view models, such as view models with messaging
     *
     * @param viewModel the view model to observe for retry or toast event live data updates
     */
    fun addBaseObservers(viewModel: AppViewModel) {
        // Must be called only while a view exists, since viewLifecycleOwner throws outside that
        // window. The observers are removed when the view is destroyed.
        viewModel.retryLive.observe(viewLifecycleOwner) { this.retry(it) }
        viewModel.toastLive.observe(viewLifecycleOwner) { this.toast(it) }
    }

    /**
     * A more appropriate add fragment for nested fragments that often have replace configuration
     *
     * @param containerViewId the id of the layout container for the fragment
     * @param fragment the fragment instance to be added into the view
     * @param replace should try to replace
     */
    fun addChildFragment(containerViewId: Int, fragment: Fragment?, replace: Boolean = true) {
        // A null fragment is ignored, so no transaction is committed.
        if(fragment == null) return
        // If the container already holds a fragment and replace is false, the commit is empty and
        // the existing fragment stays.
        var exists = false
        childFragmentManager.findFragmentById(containerViewId)?.let { exists = true }
        childFragmentManager.commit {
            if (exists) {
                if (replace) replace(containerViewId, fragment, null)
            } else add(containerViewId, fragment)
        }
    }

    /**
     * Records a breadcrumb with the breadcrumb attributes
     *
     * @param crumb breadcrumb event name
     */
    fun recordBreadcrumb(crumb: String) {
        analytics.recordBreadcrumb(crumb, breadcrumbAttributes)
    }

    /**
     * Records analytics events
     *
     * @param eventName Analytics event name
     * @param attributes Analytics params key/values
     */
    override fun logToAnalytics(eventName: String, attributes: HashMap<String, Any>){
        // This changes the caller's map, and any "context" value it supplied is overwritten.
        attributes["context"] = analyticsName()
        analytics.recordEvent(eventName, attributes)
    }
}
