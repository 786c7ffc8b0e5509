package com.lornenex.core.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.snackbar.Snackbar
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.view.rootView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base fragment: injected by Dagger on attach, with view models from the injected factory scoped
 * to itself, its activity (shared) or its parent, and the shared toast, snackbar and retry prompts.
 */
abstract class CoreFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val logger: AppLogger by lazy { AppLogger.get(javaClass) }

    /**
     * The parent of snackbars; the activity content root when null.
     */
    open fun getCoordinator(): ViewGroup? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>, shared: Boolean = true): T =
        viewModelOf(if (shared) requireActivity() else this, modelClass)

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, shared: Boolean = true): T = getViewModel(modelClass.java, shared)

    fun <T : ViewModel> getParentViewModel(modelClass: Class<T>): T =
        viewModelOf(parentFragment ?: requireActivity(), modelClass)

    fun <T : ViewModel> getParentViewModel(modelClass: KClass<T>): T = getParentViewModel(modelClass.java)

    private fun <T : ViewModel> viewModelOf(owner: ViewModelStoreOwner, modelClass: Class<T>): T =
        ViewModelProvider(owner, viewModelFactory)[modelClass]

    open fun analyticsName(): String = javaClass.simpleName

    open fun logToAnalytics(eventName: String, attributes: HashMap<String, Any>) {}

    /**
     * Shows a string resource, a text, or the unhandled content of an [Event] holding either.
     */
    fun toast(message: Any?, duration: Int = Toast.LENGTH_LONG) {
        when (message) {
            is Event<*> -> toast(message.ifNotHandled, duration)
            is Int -> ToastHelper.showToast(context, message, duration)
            is CharSequence -> ToastHelper.showToast(context, message.toString(), duration)
        }
    }

    fun snack(@StringRes resId: Int) {
        val parent = getCoordinator() ?: activity?.rootView() ?: return
        Snackbar.make(parent, resId, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Offers a [RetryInfo] (or the unhandled content of an [Event] holding one) as a snackbar
     * while connected; offline it is a toast when the info asks for one.
     */
    fun retry(retry: Any?) {
        val activity = activity ?: return
        when (retry) {
            is Event<*> -> retry(retry.ifNotHandled)
            is RetryInfo -> if (NetworkManager.get(activity).isConnected) {
                ErrorHelper.buildErrorSnackbar(getCoordinator() ?: activity.rootView(), retry).show()
            } else if (retry.fallbackToToast) {
                toast(retry.messageResId)
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        activity?.title = title
    }

    fun setTitle(@StringRes resId: Int) {
        activity?.setTitle(resId)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
    }

    fun setSubtitle(@StringRes resId: Int) {
        (activity as? AppCompatActivity)?.supportActionBar?.setSubtitle(resId)
    }
}
