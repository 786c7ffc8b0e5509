package com.lornenex.core.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.view.rootView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base activity: injected by Dagger before onCreate, with view models from the injected factory
 * and the shared toast, snackbar and retry prompts.
 */
abstract class CoreActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val logger: AppLogger by lazy { AppLogger.get(javaClass) }

    /**
     * The parent of snackbars; the content root when null.
     */
    open fun getCoordinator(): ViewGroup? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = ViewModelProvider(this, viewModelFactory)[modelClass]

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>): T = getViewModel(modelClass.java)

    inline fun <reified T : ViewModel> getViewModel(): T = getViewModel(T::class.java)

    open fun analyticsName(): String = javaClass.simpleName

    open fun logToAnalytics(eventName: String, attributes: HashMap<String, Any?>) {}

    /**
     * Shows a string resource, a text, or the unhandled content of an [Event] holding either.
     */
    fun toast(message: Any?, duration: Int = Toast.LENGTH_LONG) {
        when (message) {
            is Event<*> -> toast(message.ifNotHandled, duration)
            is Int -> ToastHelper.showToast(this, message, duration)
            is CharSequence -> ToastHelper.showToast(this, message.toString(), duration)
        }
    }

    fun snack(@StringRes resId: Int) {
        Snackbar.make(getCoordinator() ?: rootView(), resId, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Offers a [RetryInfo] (or the unhandled content of an [Event] holding one) as a snackbar
     * while connected; offline it is a toast when the info asks for one.
     */
    fun retry(retry: Any?) {
        when (retry) {
            is Event<*> -> retry(retry.ifNotHandled)
            is RetryInfo -> if (NetworkManager.get(this).isConnected) {
                ErrorHelper.buildErrorSnackbar(getCoordinator() ?: rootView(), retry).show()
            } else if (retry.fallbackToToast) {
                toast(retry.messageResId)
            }
        }
    }

    fun setSubtitle(subtitle: CharSequence?) {
        supportActionBar?.subtitle = subtitle
    }

    fun setSubtitle(@StringRes resId: Int) {
        supportActionBar?.setSubtitle(resId)
    }
}
