/*
 * Shows or hides a view as a RecyclerView or ScrollView scrolls: moving back toward the top by at
 * least a slop distance shows it, moving down by that much hides it, and resting at the top shows
 * it again. Each listener keeps its own running scroll distance and the time of its last show,
 * passes that time into showChildView and stores the value it returns. A policy checker, resolved
 * once when the listener is added, can stop a show but never a hide.
 */
package com.lornenex.communicator.util.recyclerview

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyChecker
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.securables.SecuredFloatingAction
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.NumberHelper
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.lang.Integer.signum
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

object HideOnScroll {
    private val logger = AppLogger.get(HideOnScroll::class.java)
    /**
     * Milliseconds on the elapsedRealtime clock after a show, past which a still-invisible button
     * is treated as stuck.
     */
    private const val ANIMATION_DURATION = 300L

    /**
     * Returns the registered listener so the caller can remove it later, or null without
     * registering anything when either view is null.
     */
    @JvmOverloads
    fun addListener(
        recyclerView: RecyclerView?,
        childView: View?,
        policy: PolicyManager? = null,
        checker: PolicyChecker? = null,
        slopDp: Int = 16
    ): RecyclerView.OnScrollListener? {
        if (recyclerView == null) {
            return null
        }
        if (childView == null) {
            return null
        }

        // An explicit checker wins; otherwise the PolicyManager builds one for the VISIBLE action,
        // and with neither the view is shown whenever asked.
        val resolvedChecker = checker
            ?: policy?.checker(SecuredFloatingAction(childView), PolicyAction.VISIBLE)

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            // Pixels scrolled in the current direction; positive means the content moved down.
            private var cumulative: Int = 0
            private val slop = NumberHelper.convertDpToPixels(recyclerView.context, slopDp)
            // Timestamp returned by showChildView; null until the first show and, for the floating
            // action button types, again after each hide.
            private var didShow: Long? = null

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //At Scroll end
                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // Only a LinearLayoutManager is checked; the view is shown when the first item
                    // is fully visible at rest, which also covers reaching the top by less than
                    // the slop.
                    val firstVisibleItem: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
                    //show button if scrolled all the way to the top
                    if (firstVisibleItem == 0) {
                        didShow = showChildView(childView, true, didShow, resolvedChecker)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A change of sign, including to or from a zero dy, restarts the count. Example
                // with a 32 px slop: dy 10, 10, 10, 10 gives 10, 20, 30, 40 and only the fourth
                // call hides; a following dy of -5 resets to -5 and nothing happens until the
                // upward total reaches -32.
                if (signum(cumulative) != signum(dy)) {
                    //switched direction, reset cumulative
                    cumulative = 0
                }
                cumulative += dy
                if (abs(cumulative) < slop) {
                    //scrolled less than the set slop
                    return
                }
                //will show button
                if (cumulative < 0) {
                    didShow = showChildView(childView, true, didShow, resolvedChecker)
                }

                // Once past the slop, every further event in the same direction calls
                // showChildView again, so repeated calls must be harmless.
                if (cumulative > 0) {
                    didShow = showChildView(childView, false, didShow, resolvedChecker)
                }
            }
        }

        recyclerView.addOnScrollListener(onScrollListener)

        return onScrollListener
    }

    /**
     * setOnScrollChangeListener replaces any listener the ScrollView already had; the listener is
     * returned typed as Any.
     */
    @JvmOverloads
    fun addListener(
        scrollView: ScrollView?,
        childView: View?,
        policy: PolicyManager? = null,
        checker: PolicyChecker? = null,
        slopDp: Int = 16
    ): Any? {
        if (scrollView == null) {
            return null
        }

        if (childView == null) {
            return null
        }

        val resolvedChecker = checker
            ?: policy?.checker(SecuredFloatingAction(childView), PolicyAction.VISIBLE)

        val onScrollChangeListener =
            object : View.OnScrollChangeListener {
                // Main-thread handler that delays the show on reaching the top.
                private val handler = Handler(Looper.getMainLooper())

                private var cumulative: Int = 0
                private val slop: Int =
                    NumberHelper.convertDpToPixels(scrollView.context, slopDp)
                private var didShow: Long? = null

                private val showRunnable = Runnable {
                    didShow = showChildView(childView, true, didShow, resolvedChecker)
                }

                override fun onScrollChange(
                    v: View,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // Scroll positions give the delta directly; positive dy means the content
                    // moved down.
                    val dy = scrollY - oldScrollY

                    // Every event cancels a pending top show and an event at scrollY 0 posts it
                    // again, so the view appears only after the scroll has rested at the top for
                    // 500 ms with no further event.
                    handler.removeCallbacks(showRunnable)
                    if (scrollY == 0) {
                        handler.postDelayed(showRunnable, 500)
                    }

                    if (signum(cumulative) != signum(dy)) {
                        //switched direction, reset cumulative
                        cumulative = 0
                    }
                    cumulative += dy
                    if (abs(cumulative) < slop) {
                        //scrolled less than the set slop
                        return
                    }
                    //will show button
                    if (cumulative < 0) {
                        didShow = showChildView(childView, true, didShow, resolvedChecker)
                    }

                    if (cumulative > 0) {
                        didShow = showChildView(childView, false, didShow, resolvedChecker)
                    }
                }
            }

        scrollView.setOnScrollChangeListener(onScrollChangeListener)

        return onScrollChangeListener
    }

    /**
     * Applies the show or hide and returns the next show timestamp. A null or detached view
     * changes nothing and keeps the prior timestamp. The policy can only turn a requested show
     * into a hide.
     */
    private fun showChildView(
        childView: View?,
        show: Boolean,
        priorDidShow: Long?,
        policyCheck: PolicyChecker?
    ): Long? {
        if (childView != null && childView.isAttachedToWindow) {
            val policyAllows = policyCheck == null || policyCheck.isPermitted()
            val shouldShow = show && policyAllows
            var localDidShow: Long? = null
            if (childView is FloatingActionButton) {
                if (shouldShow) {
                    val now = SystemClock.elapsedRealtime()
                    // A null prior timestamp becomes Long.MAX_VALUE, making the difference
                    // negative so the check fails. Example: shown at 1000 ms, now 1500 ms with
                    // alpha still 0, 500 > 300, so the button is hidden and shown again and the
                    // timestamp restarts at 1500; at 1200 ms it is left to finish animating and
                    // 1000 is kept.
                    val didShowButLongAnimation =
                        (now - (priorDidShow ?: Long.MAX_VALUE) > ANIMATION_DURATION) && childView.alpha == 0f

                    if (didShowButLongAnimation) {
                        //we actually waited for the animation to finish, reset alpha 0 to 1 cleanly on next interaction
                        logger.d("force reset childView visibility")
                        childView.hide()
                    } else {
                        localDidShow = priorDidShow
                    }
                    childView.show()
                    if (localDidShow == null) {
                        localDidShow = now
                    }
                } else {
                    // Leaving localDidShow null clears the timestamp, so the next show starts a
                    // fresh timing window.
                    childView.hide()
                }
            } else if (childView is FloatingActionMenu) {
                if (shouldShow) {
                    childView.showMenuButton(true)
                } else {
                    // An open menu closes first, and the button hides once its items have closed.
                    childView.hideMenuButton(true)
                }
                // The menu takes no part in the stuck-alpha check, so the timestamp is carried
                // through unchanged.
                localDidShow = priorDidShow
            } else if (childView is ExtendedFloatingActionButton) {
                if (shouldShow) {
                    val now = SystemClock.elapsedRealtime()
                    // Same stuck-alpha recovery and timestamp rules as the FloatingActionButton
                    // branch above.
                    val didShowButLongAnimation =
                        (now - (priorDidShow ?: Long.MAX_VALUE) > ANIMATION_DURATION) && childView.alpha == 0f

                    if (didShowButLongAnimation) {
                        //we actually waited for the animation to finish, reset alpha 0 to 1 cleanly on next interaction
                        logger.d("force reset childView visibility")
                        childView.hide()
                    } else {
                        localDidShow = priorDidShow
                    }
                    childView.show()
                    if (localDidShow == null) {
                        localDidShow = now
                    }
                } else {
                    childView.hide()
                }
            } else {
                // Any other view is switched by ViewUtil.setVisibility with no timing check,
                // keeping the prior timestamp.
                ViewUtil.setVisibility(childView, shouldShow)
                localDidShow = priorDidShow
            }
            return localDidShow
        }
        return priorDidShow
    }
}
