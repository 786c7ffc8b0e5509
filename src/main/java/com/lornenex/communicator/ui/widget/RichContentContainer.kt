/*
 * Wraps a RichContentView in a MaxHeightScrollView. Single taps become clicks on this view and its
 * parent, while other gestures scroll normally. The view saves and restores its visibility, its
 * height and the content's height in a Bundle. When this container is the RichContentView's direct
 * parent, the content calls onWebViewLoaded once its page is visible, and that call returns the
 * container to WRAP_CONTENT.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lornenex.communicator.R
import com.lornenex.core.logger.AppLogger

class RichContentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaxHeightScrollView(context, attrs, defStyle) {
    companion object {
        private val logger = AppLogger[this]
    }

    // region Members
    // region Views
    private val richContentView: RichContentView by lazy {
        findViewById(R.id.item_rich_content_view)
    }
    // endregion

    // region Gesture Detector
    private val clickDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes clickDetector.onTouchEvent report true on the up event of a single
        // tap, and onTouchEvent treats that as a click.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // prevent clicking on links and maps inside
            return true // intercept the event
        }
    })
    // endregion

    init {
        overScrollMode = OVER_SCROLL_ALWAYS
        isVerticalScrollBarEnabled = true
        isVerticalFadingEdgeEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (clickDetector.onTouchEvent(event)) {
            // intercept the event if it was a tap (e.g. just a click)
            super.onTouchEvent(event)
            // The scroll view still sees the up event before the tap is turned into a click. Drags
            // and other events fall through to normal scrolling.
            performClick()
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    fun onWebViewLoaded() {
        logger.d("onWebViewLoaded: height=${layoutParams?.height}")
        val params = layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This replaces any fixed height restored from saved state, so the container sizes itself
        // to the loaded page.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = params
    }

    override fun performClick(): Boolean {
        val parent = parent as? View
        parent?.apply {
            // The parent is marked pressed only while its own performClick runs, and then this
            // view's click handling follows.
            isPressed = true
            performClick()
            isPressed = false
        }
        return super.performClick()
    }

    fun restoreCustomViewState(state: Bundle) {
        val key = visibilityKey
        visibility = state.getInt(key, visibility)
        val contentView: View = richContentView

        // restore the container's height
        val containerHeight = state.getInt(heightKey, 0)
        // A stored height of 0, as for a view that was never laid out, keeps the current params.
        // For example, a saved 480 fixes the container at 480 px until onWebViewLoaded resets it.
        if (containerHeight > 0) {
            val params = layoutParams
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.height = containerHeight
            layoutParams = params
        }

        // restore the content's height
        val contentHeight = state.getInt(contentView.heightKey, 0)
        if (contentHeight > 0) {
            val params = contentView.layoutParams
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.height = contentHeight
            contentView.layoutParams = params
        }
    }

    /**
     * Save the visibility and the ScrollView's and RichContentView's height
     */
    fun saveCustomViewState(state: Bundle) {
        val key = visibilityKey
        state.putInt(key, visibility)
        state.putInt(heightKey, height)
        state.putInt(richContentView.heightKey, richContentView.height)
    }
}
