/*
 * Base for dialog fragments. On attach it injects itself and obtains a BaseViewModel from the
 * injected factory. It logs create, resume, pause and destroy through LifecycleHelper. Breadcrumbs
 * are sent to the analytics manager with the subclass's attributes.
 */
package com.lornenex.communicator.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.LifecycleEvent
import com.lornenex.communicator.util.LifecycleHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The dialog counterpart of [BaseFragment]: injected on attach, with lifecycle logging and
 * breadcrumbs.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var baseViewModel: BaseViewModel

    val analytics: AnalyticsManager
        get() = baseViewModel.analytics

    /**
     * Null by default, so breadcrumbs carry no attributes unless a subclass overrides this.
     */
    open val breadcrumbAttributes: HashMap<String, Any>? = null
    open val breadcrumbShouldLog = true

    /**
     * Lets child fragments obtain their injector through this fragment.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and the view model lookup, because
        // viewModelFactory must be set before it is used.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // analytics reads from this, so calling recordBreadcrumb before attach fails on the
        // uninitialized lateinit.
        baseViewModel = ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnCreate)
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
        LifecycleHelper.logLifeCycle(this, LifecycleEvent.OnDestroy)
    }

    fun recordBreadcrumb(crumb: String) {
        analytics.recordBreadcrumb(crumb, breadcrumbAttributes)
    }
}
