/*
 * Vertical LinearLayoutManager whose smooth scrolls use a LinearSmoothScroller with an adjustable
 * speed and an optional snap preference. snapPref is read each time a scroll asks for its snap
 * preference, so changing it affects later scrolls.
 */
package com.lornenex.core.view

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.core.logger.AppLogger

@Suppress("MemberVisibilityCanBePrivate")
class ScrollingLayoutManager(
    private val context: Context,
    reverseLayout: Boolean = false,
    private val msPerInch: Float = SPEED_DEFAULT,
    var snapPref: Int? = null,
) : LinearLayoutManager(context, VERTICAL, reverseLayout) {

    companion object {
        private val logger = AppLogger.get(this)

        const val SPEED_FAST = 5f
        const val SPEED_DEFAULT = 25f
        const val SPEED_SLOW = 50f
        const val SPEED_XSLOW = 100f
        const val SPEED_XXSLOW = 200f
    }

    fun smoothScrollToPosition(position: Int) {
        // Passes a fresh State and no RecyclerView; the override below ignores both.
        smoothScrollToPosition(null, RecyclerView.State(), position)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State, position: Int) {
        val scroller = createScroller()
        scroller.targetPosition = position
        try {
            startSmoothScroll(scroller)
        } catch (e: Exception) {
            // A failure to start the scroll is logged at warn level and otherwise dropped.
            logger.w("smoothScrollToPosition error: ${e.message}")
        }
    }

    private fun createScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {

            override fun getVerticalSnapPreference(): Int {
                return snapPref ?: super.getVerticalSnapPreference()
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This gives milliseconds per pixel. At the default 25 ms per inch on a 420 dpi
                // screen it is about 0.06 ms, so 1000 px takes about 60 ms.
                return msPerInch / displayMetrics.densityDpi
            }
        }
    }
}
