/*
 * Shows or hides a companion view in step with a RecyclerView's vertical scroll. Scrolling toward
 * earlier items shows it, scrolling toward later items hides it, and coming to rest with item 0
 * fully visible shows it. Each addListener call registers a new listener, and that listener's own
 * running tally of dy must reach the slop, converted from dp, before it acts. A
 * FloatingActionButton uses its animated show and hide, while any other view just toggles between
 * visible and gone.
 */
package com.lornenex.core.view

import android.os.SystemClock
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.NumberHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.absoluteValue
import kotlin.math.sign

object ScrollBehaviorHelper {

    private val logger = AppLogger.get<ScrollBehaviorHelper>()

    private const val ANIMATION_DURATION = 300L

    @JvmOverloads
    fun addListener(recyclerView: RecyclerView, childView: View, slopDp: Int = 16) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var didShow: Long? = null
            private var cumulative = 0

            private val slop = NumberHelper.convertDpToPixels(recyclerView.context, slopDp)

            private fun showChildView(show: Boolean) {
                when (childView) {
                    is FloatingActionButton -> with(childView) {
                        if (show) {
                            val now = SystemClock.elapsedRealtime()
                            // didShow holds the time of the first show since the last hide; when
                            // it is null the subtraction is hugely negative, so this never
                            // triggers. Only a show more than 300 ms after that first one, with
                            // the button still at alpha 0, forces a hide followed by a show.
                            if (now - (didShow ?: Long.MAX_VALUE) > ANIMATION_DURATION && alpha == 0f) {
                                // a hide anim may have started while hidden, forcing visibility 100%
                                logger.d("force reset childView visibility")
                                hide()
                                didShow = null
                            }
                            show()
                            didShow = didShow ?: now
                        } else {
                            hide()
                            didShow = null
                        }
                    }
                    else -> with(childView) {
                        isVisible = show
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // always show childView when scroll stops on top
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    showChildView(true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // reset to 0 if scrolling directs' changed
                if (dy.sign != cumulative.sign) {
                    cumulative = 0
                }

                // add this amount of vertical scroll to this tally
                cumulative += dy

                // resists accidental triggering
                if (cumulative.absoluteValue < slop) return

                if (cumulative < 0) {
                    showChildView(true)
                }
                if (cumulative > 0) {
                    showChildView(false)
                }
            }
        })
    }

}
