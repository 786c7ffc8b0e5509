/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks, and
 * tells subscribed ApplicationStateListeners when that changes. Resume and pause callbacks hand
 * their work to the scheduler. A pause queues a delayed move to BACKGROUND. A resume clears the
 * scheduler's jobs and moves to FOREGROUND, so a quick switch between activities causes no event.
 * The state lives in an AtomicReference that changes only by compare-and-set, so each transition
 * is broadcast once.
 */
package com.sendbird.android.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.ClearableScheduledExecutorService
import com.sendbird.android.auth.log.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class ApplicationStateHandler : Application.ActivityLifecycleCallbacks,
        Publisher<ApplicationStateListener> {

    private val broadcaster = Broadcaster<ApplicationStateListener>()
    /**
     * Starts as BACKGROUND. reset also returns it here, without broadcasting.
     */
    val appState = AtomicReference(AppState.BACKGROUND)!!
    private val scheduler = ClearableScheduledExecutorService(presetName = "a-st")

    private var autoBackgroundDetection: Boolean = true

    /**
     * True whenever detection is turned off; otherwise true only while the state is FOREGROUND.
     */
    val isActive: Boolean
        get() = !autoBackgroundDetection || appState.get() == AppState.FOREGROUND

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {/* noop */
    }

    override fun onActivityStarted(activity: Activity) {/* noop */
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.dev(
            "onActivityResumed: ${activity.packageName}:${activity.localClassName}"
        )
        scheduler.execute {
            onActivityResumedInternal()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.dev(
            "onActivityPaused: ${activity.packageName}:${activity.localClassName}"
        )
        // Worked case: activity A pauses at 0 ms and B resumes at 100 ms. The resume clears the
        // pending task, so the state stays FOREGROUND. With no resume, the task runs at 500 ms.
        scheduler.execute {
            synchronized(scheduler) {
                scheduler.cancelAllJobs(false)
            }
            // auto-background detection (need to debounce for a moment)
            scheduler.schedule(
                {
                    val beforeValue = appState.get()
                    val targetValue = AppState.BACKGROUND

                    Logger.dev("onActivityPausedInternal. current : $beforeValue, set : $targetValue")

                    // The state moves to BACKGROUND even when detection is off; only the broadcast
                    // is skipped. A second pause finds BACKGROUND already, so the swap fails and
                    // nothing is sent.
                    val isChanged: Boolean = appState.compareAndSet(
                        AppState.FOREGROUND,
                        targetValue
                    )
                    if (!autoBackgroundDetection) {
                        Logger.dev("getAutoBackgroundDetection() : $autoBackgroundDetection")
                        return@schedule
                    }

                    if (isChanged) {
                        broadcaster.broadcast { it.onEnterBackground() }
                    }
                },
                MIN_ACTIVITY_LAPSE_MS,
                TimeUnit.MILLISECONDS
            )
        }
    }

    override fun onActivityStopped(activity: Activity) {/* noop */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {/* noop */
    }

    override fun onActivityDestroyed(activity: Activity) {/* noop */
    }

    fun onActivityResumedInternal() {
        var isChanged = false
        val beforeValue = appState.get()
        val targetValue = AppState.FOREGROUND
        Logger.dev("onActivityResumedInternal. current : $beforeValue, set : $targetValue")

        if (appState.compareAndSet(
                AppState.BACKGROUND,
                AppState.FOREGROUND
            )
        ) {
            isChanged = true
        }
        // Clears a pause task still waiting out its delay, so it cannot flip the state back to
        // BACKGROUND after this resume.
        synchronized(scheduler) {
            scheduler.cancelAllJobs(false)
        }
        if (!autoBackgroundDetection) {
            Logger.dev("autoBackgroundDetection : $autoBackgroundDetection")
            return
        }

        if (isChanged) {
            broadcaster.broadcast { it.onEnterForeground() }
        }
    }

    internal fun reset() {
        synchronized(scheduler) {
            scheduler.cancelAllJobs(false)
        }
        appState.set(AppState.BACKGROUND)
    }

    /**
     * Only turns detection off; nothing in this class sets it back to true. Afterwards isActive is
     * always true and no enter events are broadcast.
     */
    fun setAutoBackgroundDetection() {
        this.autoBackgroundDetection = false
    }

    override fun subscribe(publishable: ApplicationStateListener) {
        broadcaster.subscribe(publishable)
    }

    override fun unsubscribe(publishable: ApplicationStateListener) {
        broadcaster.unsubscribe(publishable)
    }

    companion object {
        private const val MIN_ACTIVITY_LAPSE_MS = 500L
    }
}
