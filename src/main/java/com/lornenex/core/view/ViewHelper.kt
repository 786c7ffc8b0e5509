package com.lornenex.core.view

import java.util.concurrent.TimeUnit
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.NumberHelper
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicBoolean

object ViewHelper {

    /**
     * The double-click window in milliseconds; two accepted clicks must be more than 700 ms apart.
     */
    private val DOUBLE_CLICK_THRESHOLD = TimeUnit.MILLISECONDS.toMillis(700)
    private var lastClickTime = 0L
    var doubleClickCheckEnabled = true
    const val TEXT_VIEW_HEIGHT_RATIO = 1.36f

    fun isDoubleClick(): Boolean {
        return isDoubleClick(DOUBLE_CLICK_THRESHOLD)
    }

    fun isDoubleClick(threshold: Long): Boolean {
        return isDoubleClick(threshold, null)
    }

    fun isDoubleClick(itemId: String?): Boolean {
        val threshold = DOUBLE_CLICK_THRESHOLD
        return isDoubleClick(threshold, itemId)
    }

    fun isDoubleClick(
        threshold: Long,
        itemId: String?
    ): Boolean {
        if(!doubleClickCheckEnabled) {
            return false
        }

        val clickTime = System.currentTimeMillis()
        itemId?.let {
            logger.d("isDoubleClick: itemId=$it")
        }

        // A detected double click leaves lastClickTime unchanged, so gaps are measured from the
        // last accepted click. With 700 ms: 1000 accepted, 1500 rejected, 1800 accepted.
        if(clickTime - lastClickTime > threshold) {
            lastClickTime = clickTime
            return false
        }

        logger.d("DOUBLE CLICK DETECTED: threshold=${threshold}ms; elapsed=${clickTime - lastClickTime}ms")
        return true
    }

    fun resetDoubleClick() {
        // With zero, the next click is always accepted.
        lastClickTime = 0
    }
}

internal val logger = AppLogger.get(ViewHelper::class.java)

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Activity.hideSoftKeyboard() {
    this.currentFocus?.hideSoftKeyboard()
}

fun <T : View> T.afterLayout(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero width or height are ignored. The listener stays registered
            // until the view has a real size.
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener is removed before f runs, so a layout that f triggers cannot run f
                // a second time.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun SearchView.getEditText(): EditText? {
    // This is the internal text field of the AppCompat SearchView. The result is null if the view
    // is missing or is not an EditText.
    return findViewById<View>(androidx.appcompat.R.id.search_src_text) as? EditText
}

/**
 * Get the text size for TabLayout tabs.
 * This function tries multiple methods to retrieve the tab text size:
 * 1. From the theme's tabTextAppearance style
 * 2. From the TextView in a tab's view
 * 3. From the reflection field
 * 4. From the font_size_normal dimension as a fallback
 * 
 * @return The tab text size in pixels
 */
fun TabLayout.getTabTextSize(): Float {
    // First try: Get from the theme's tabTextAppearance
    val typedArray = android.util.TypedValue()
    val theme = context.theme
    if (theme.resolveAttribute(
            com.google.android.material.R.attr.tabTextAppearance,
            typedArray,
            true
        )
    ) {
        val resourceId = typedArray.resourceId
        if (resourceId != 0) {
            val textAppearance = context.obtainStyledAttributes(
                resourceId,
                intArrayOf(android.R.attr.textSize)
            )
            // When the style has no textSize, this returns 0 and the later approaches are
            // tried instead.
            val textSize = textAppearance.getDimensionPixelSize(0, 0)
            textAppearance.recycle()
            if (textSize > 0) {
                return textSize.toFloat()
            }
        }
    }

    // Second try: Get from a TextView in a tab's view
    val tab = getTabAt(0)
    // Tabs with a custom view are skipped. The search returns the first direct TextView child of
    // the tab's own view.
    if (tab != null && tab.customView == null) {
        try {
            // Get the tab's view
            val fieldView = TabLayout.Tab::class.java.getDeclaredField("view")
            fieldView.isAccessible = true
            val view = fieldView[tab] as? View
            if (view != null && view is ViewGroup) {
                // Look for TextView in the tab's view
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) {
                        return child.textSize
                    }
                }
            }
        } catch (e: Exception) {
            // Log but continue to next approach
            logger.w("TabLayout.getTabTextSize(): Error getting tab text size: ${e.message}")
        }
    }

    // Third try: Use reflection on the field directly
    return try {
        val field = TabLayout::class.java.getDeclaredField("tabTextSize")
        field.isAccessible = true
        field.getFloat(this)
    } catch (e: Exception) {
        // Last resort - use the default size from resources
        logger.w("TabLayout.getTabTextSize(): Error accessing tabTextSize field: ${e.message}")
        // Return a reasonable default size from dimen resources
        val defaultSize = context.resources.getDimension(com.lornenex.core.R.dimen.font_size_normal)
        logger.d("TabLayout.getTabTextSize(): Using fallback value: $defaultSize (R.dimen.font_size_normal)")
        return defaultSize
    }
}

fun EditText.setToMaxRecommendedWidth() {
    if (layoutParams == null) {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

fun Fragment.hideSoftKeyBoard() {
    activity?.hideSoftKeyboard()
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun Activity.rootView(): ViewGroup {
    return findViewById<View>(android.R.id.content) as ViewGroup
}

@SuppressLint("ClickableViewAccessibility")
fun View.setOnExtraLongClickListener(duration: Long = 3000, listener: (View) -> Unit) {
    // Number of Density Independent Pixels (DP) we need to shift our finger to cancel the long-click
    val deadZone = NumberHelper.convertDpToPixels(context, 16)
    var startX = 0f
    var startY = 0f
    val hadLongClick = AtomicBoolean(false)
    // This runs only if the finger is held for duration ms without a cancelling event.
    val longClickRunnable = Runnable {
        listener(this)
        // The flag makes the touch handler consume the next cancelling event, so the release does
        // not also count as a normal click.
        hadLongClick.set(true)
        // Clear the pressed state shortly after the long-click fires
        postDelayed({ isPressed = false }, 100)
    }
    setOnTouchListener { _, motionEvent ->
        if (motionEvent == null) {
            false
        } else {
            fun shouldCancel(): Boolean {
                // ACTION_DOWN also cancels, so a runnable left from an earlier gesture is removed
                // before a new one is posted.
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val xDelta = Math.abs(startX - motionEvent.x)
                        val yDelta = Math.abs(startY - motionEvent.y)
                        return xDelta > deadZone || yDelta > deadZone
                    }
                    else -> return false
                }
            }
            if (shouldCancel()) {
                // Try to remove any pending long-click posts that haven't executed yet!
                removeCallbacks(longClickRunnable)
                // compareAndSet clears the flag, so only the first cancelling event after a long
                // click is consumed.
                if (hadLongClick.compareAndSet(true, false)) {
                    // When we return true, we've 'consumed' the click - meaning any system performClick results are aborted.
                    return@setOnTouchListener true
                }
            }
            // This runs after the cancel check, so the new runnable is not removed by its own
            // ACTION_DOWN.
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                startX = motionEvent.x
                startY = motionEvent.y
                hadLongClick.set(false)
                postDelayed(longClickRunnable, duration)
            }
            // Returning false leaves the normal press and click handling to the view.
            false
        }
    }
}

fun SearchView.setTextAppearance(styleId: Int) {
    getEditText()?.setTextAppearance(styleId)
}

fun View.setVisible(visible: Boolean) {
    // GONE makes a hidden view take no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
