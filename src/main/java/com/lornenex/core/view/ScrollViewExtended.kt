/*
 * NestedScrollView that declines to intercept touches landing on registered views, so those views
 * keep drags the container would otherwise claim as scrolls. The list is emptied on detach, so
 * views must be added again after the container is reattached.
 */
package com.lornenex.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.widget.NestedScrollView

import kotlin.math.roundToInt

class ScrollViewExtended @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val interceptViews = mutableListOf<View>()

    fun addInterceptView(view: View?) {
        if (view == null) return
        interceptViews.add(view)
    }

    override fun onDetachedFromWindow() {
        interceptViews.clear()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (interceptViews.isNotEmpty()) {
            val x = ev.x.roundToInt()
            val y = ev.y.roundToInt()
            val hitRect = Rect()
            for (view in interceptViews) {
                view.getHitRect(hitRect)
                // getHitRect gives the view's bounds in this container's content coordinates, so
                // adding scrollY maps the on-screen touch into them; x is used unshifted.
                val insideView = hitRect.contains(x, y + scrollY)
                if (insideView) {
                    // Leave the event to this view (don't scroll/drag the container)
                    return false
                }
            }
            super.onInterceptTouchEvent(ev)
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
