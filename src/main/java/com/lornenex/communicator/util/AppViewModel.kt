package com.lornenex.communicator.util

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.ToastHelper

import io.reactivex.disposables.CompositeDisposable

/**
 * App view model base class.
 * @property appContext system context
 * @property disposables CompositeDisposable with disposable jobs
 * @property titleLive MutableLiveData of type Any? with View title
 * @property subtitleLive MutableLiveData of type Any? with View subtitle
 * @property isBusyLive MutableLiveData of type Boolean with busy state
 * @property toastLive MutableLiveData of type Event<String> with toast message
 * @constructor
 * Create ViewModel attached to the application context
 * @param app Application context object
 */
open class AppViewModel(app: Application,
                        val scheduler: RxScheduler,
                        val analytics: AnalyticsManager) : AndroidViewModel(app) {

    /** ViewModel system context */
    val app: Context
        get() = appContext

    /** ViewModel system context */
    val appContext: Context = app.applicationContext

    /** ViewModel job manager instance  */
    val disposables = CompositeDisposable()

    /** View title resource */
    val titleLive = MutableLiveData<Any?>()

    /**
     * View subtitle resource
     */
    val subtitleLive = MutableLiveData<Any?>()

    /**
     * Is view is busy state
     */
    val isBusyLive = MutableLiveData<Boolean>()

    /**
     * Toast message resource
     */
    val toastLive = MutableLiveData<Event<String>>()

    /**
     * Retry job resource
     */
    val retryLive = MutableLiveData<Event<RetryInfo>>()

    /**
     * Gets string
     * @param res Int The String resource Id
     * @return String String value
     */
    fun getString(@StringRes res: Int): String {
        // Inside methods, app is the property, the application context, not the constructor's
        // Application.
        return app.getString(res)
    }

    /**
     * Gets string
     * @param resId Int with resource ID
     * @param formatArgs Vararg of format arguments
     * @return String
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return app.getString(resId, *formatArgs)
    }

    /**
     * Shows a toast
     * @param messageId Optional Int, the toast resource
     * @param duration Int toast duration
     */
    fun toast(@StringRes messageId: Int?, duration: Int = Toast.LENGTH_LONG) {
        // Passes the application context, so no Activity is handed to the toast.
        ToastHelper.showToast(app, messageId, duration)
    }

    /**
     * Shows a toast
     * @param message String, the toast value
     * @param duration Int toast duration
     */
    fun toast(message: String, duration: Int = Toast.LENGTH_LONG) {
        ToastHelper.showToast(app, message, duration)
    }

    /**
     * Runs once the owner is gone for good, so pending Rx work stops instead of posting results to
     * it.
     */
    override fun onCleared() {
        // clear() disposes every job but leaves the container usable; dispose() would make later
        // adds dispose at once.
        disposables.clear()
        super.onCleared()
    }
}
