/*
 * Swipe-to-refresh container that lets an assigned callback decide whether its content can still
 * scroll up.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    var childCallback: ChildCallback? = null

    override fun canChildScrollUp(): Boolean {
        // With no callback, the default check applies; returning true blocks the refresh pull.
        return childCallback?.canScrollUp() ?: super.canChildScrollUp()
    }

    interface ChildCallback {
        fun canScrollUp(): Boolean
    }
}
