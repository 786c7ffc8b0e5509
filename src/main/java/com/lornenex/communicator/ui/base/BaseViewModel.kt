package com.lornenex.communicator.ui.base

import android.app.Application
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.utility.RxScheduler

/**
 * Gives fragments access to the common app managers
 */
class BaseViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    val theme: ThemeManager,
    /** Inject pref manager here as this is very common */
    val prefs: SharedPrefManager,
    /** Injected policy manager */
    val policy: PolicyManager,
    /** Injected user session */
    val session: Session,
    /** Injected app update manager */
    val update: AppUpdateManager
) : AppViewModel(application, scheduler, analytics)
