package com.lornenex.core.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical LinearLayoutManager whose auto-measure stays on, whatever the base class default is.
 */
class AutoMeasureLayoutManager(
    private val context: Context,
    reverseLayout: Boolean = false,
    private val msPerInch: Float = ScrollingLayoutManager.SPEED_DEFAULT,
    var snapPref: Int? = null,
) : LinearLayoutManager(context, VERTICAL, reverseLayout) {

    // always measure content so the list can size itself inside a scrolling parent
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }
}
