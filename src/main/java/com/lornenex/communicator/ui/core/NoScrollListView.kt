/*
 * Measures with a huge AT_MOST height so every row is laid out, then writes the measured height
 * into the layout params. A transparent selector hides the press highlight.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 * List view that measures to the full height of its content instead of scrolling.
 */
class NoScrollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ListView(context, attrs, defStyle) {

    init {
        val transparent = ColorDrawable(Color.TRANSPARENT)
        setSelector(transparent)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The shift right by two keeps the size inside the bits that a MeasureSpec leaves beside
        // its mode bits.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))

        val params = layoutParams
        params.height = measuredHeight
    }
}
