/*
 * Adds long-press handling to a SwipeLayout by passing every intercepted touch event to a
 * GestureDetector. When a long press fires and a listener is set, the layout raises a flag and
 * calls the listener once. A new down event clears the flag, so each touch sequence gives at most
 * one long click.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.daimajia.swipe.SwipeLayout

class LongClickSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : SwipeLayout(context, attrs, defStyle) {

    private val gestureDetector = GestureDetector(context, LongPressDetector())
    private var longClicked = false
    private var longClickListener: View.OnLongClickListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //listen for long-presses
        gestureDetector.onTouchEvent(ev)
        // Once the flag is set, the layout intercepts the rest of the gesture, so its children
        // stop getting those events.
        return longClicked || super.onInterceptTouchEvent(ev)
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        // The listener is also kept here because the detector calls it directly.
        longClickListener = listener
    }

    inner class LongPressDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val listener = longClickListener
            if (listener != null && !longClicked) {
                longClicked = true
                listener.onLongClick(this@LongClickSwipeLayout)
            } else {
                super.onLongPress(e)
            }
        }

        override fun onDown(e: MotionEvent): Boolean {
            longClicked = false
            return super.onDown(e)
        }
    }
}
