/*
 * Limits a NestedScrollView's measured height to a share of the screen height or to a fixed dp
 * value, turning either limit into an AT_MOST height spec. A fixed positive layout height disables
 * both limits. When both are set, maxHeightDp wins because it is applied last.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.NumberHelper
import kotlin.math.roundToInt

open class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    /**
     * Computed once per view from the system's display metrics, so it is the full screen height in
     * pixels, not the height of the window.
     */
    val screenHeight by lazy {
        val metrics = Resources.getSystem().displayMetrics
        Rect(0, 0, metrics.widthPixels, metrics.heightPixels).height().toFloat()
    }

    var percent: Int? = null
    var maxHeightDp: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasuredSpec = heightMeasureSpec

        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so only an explicit pixel
        // height skips the limits.
        if ((layoutParams?.height ?: 0) > 0 ) {
            // Don't do anything if a specific height has been
            // set on this view inside an existing parents
            super.onMeasure(widthMeasureSpec, heightMeasuredSpec)
            return
        }

        percent?.also {
            val multiplier = it.toFloat() / 100f
            // For example, percent 40 on a 2000 px screen gives 0.4 × 2000 = 800, so the view may
            // grow up to 800 px.
            val maxHeight = (screenHeight * multiplier).roundToInt()
            heightMeasuredSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }

        maxHeightDp?.also {
            // This overwrites any spec set from percent above.
            val pixels = NumberHelper.convertDpToPixels(context, it)
            heightMeasuredSpec = MeasureSpec.makeMeasureSpec(pixels, MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, heightMeasuredSpec)
    }

    companion object {
        val logger = AppLogger[this]
    }
}
