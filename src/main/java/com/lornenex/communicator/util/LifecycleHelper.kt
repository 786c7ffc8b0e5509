/*
 * Turns lifecycle events of activities, fragments and dialog fragments into a breadcrumb on resume
 * and, in debug builds only, a one-line debug log under a shared tag. The activity overload also
 * sets or clears the landing-page flag on Foreground when a landing page is created or destroyed.
 * Breadcrumbs and that flag are handled before the debug check, so they happen in release builds
 * too.
 */
package com.lornenex.communicator.util

import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.base.BaseDialogFragment
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.LogInstrumentation

object LifecycleHelper {
    /**
     * Width passed to AppLogger.fixedLengthString for the class-name column of every log line.
     */
    private const val LIFECYCLE_TAG_LENGTH: Int = 24
    private const val LIFECYCLE_TAG = "kx.LifeCycle"

    fun logLifeCycle(activity: BaseActivity, event: LifecycleEvent) {
        val classNameTag = activity.javaClass.simpleName
        val isCreate = event == LifecycleEvent.OnCreate
        val isShown = event == LifecycleEvent.OnResume
        val isDestroying = event == LifecycleEvent.OnDestroy
        val isLanding = activity.isLandingPage()
        // The label is added only on create and destroy, where the flag below changes; otherwise
        // an empty string ends the line.
        val landingLabel = if (isLanding && (isCreate || isDestroying)) "landingPage=true" else ""

        if (isShown) {
            // Record a breadcrumb when the screen is shown
            activity.recordBreadcrumb(classNameTag)
        }

        // Update landing page in task stack
        if (isCreate && isLanding) {
            // Set on create and cleared on destroy of a landing page; resume and pause leave it as
            // it is.
            Foreground.get().isLandingPageInTaskStack = true
        } else if (isDestroying && isLanding) {
            Foreground.get().isLandingPageInTaskStack = false
        }

        // Only logging comes after this return, so the breadcrumb and flag work above runs in
        // every build.
        if (!AppConfig.isDebug()) {
            return
        }

        val shortClassName = AppLogger.fixedLengthString(classNameTag, LIFECYCLE_TAG_LENGTH)
        // Keeps the text after the last '@', e.g. "MainActivity@4f2a" gives "4f2a"; with no '@'
        // the whole string is kept.
        val className = activity.toString().substringAfterLast('@')
        val almostOneLogForActivity: String =
            shortClassName + " " +
                    className + " " +
                    event + " " + landingLabel
        LogInstrumentation.d(LIFECYCLE_TAG, almostOneLogForActivity)
    }

    fun logLifeCycle(fragment: BaseFragment, event: LifecycleEvent) {
        val classNameTag = fragment.javaClass.simpleName
        val isShown = event == LifecycleEvent.OnResume
        // A fragment records a breadcrumb only if breadcrumbShouldLog is set, while an activity
        // records one on every resume.
        if (isShown && fragment.breadcrumbShouldLog) {
            fragment.recordBreadcrumb(classNameTag)
        }

        if (!AppConfig.isDebug()) {
            return
        }

        val shortClassName = AppLogger.fixedLengthString(classNameTag, LIFECYCLE_TAG_LENGTH)
        // Takes the text between the first '{' and the next space or '}', e.g. "ListFragment{1a2b}
        // (x)" gives "1a2b"; with no '{' the cutting starts from the whole string.
        val className = fragment.toString()
            .substringAfter('{')
            .substringBefore(' ')
            .substringBefore('}')
        val almostOneLogForFragment: String =
            shortClassName + " " +
                    className + " " +
                    event
        LogInstrumentation.d(LIFECYCLE_TAG, almostOneLogForFragment)
    }

    fun logLifeCycle(fragment: BaseDialogFragment, event: LifecycleEvent) {
        val classNameTag = fragment.javaClass.simpleName
        val isShown = event == LifecycleEvent.OnResume
        if (isShown && fragment.breadcrumbShouldLog) {
            fragment.recordBreadcrumb(classNameTag)
        }

        if (!AppConfig.isDebug()) {
            return
        }

        val shortClassName = AppLogger.fixedLengthString(classNameTag, LIFECYCLE_TAG_LENGTH)
        val className = fragment.toString()
            .substringAfter('{')
            .substringBefore(' ')
            .substringBefore('}')
        val almostOneLogForFragment: String =
            shortClassName + " " +
                    className + " " +
                    event
        LogInstrumentation.d(LIFECYCLE_TAG, almostOneLogForFragment)
    }
}
