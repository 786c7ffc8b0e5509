/*
 * Represents a loading row in a swipe-capable list: it keeps the bound LoadingModel and reports no
 * swipe layout and swiping disabled, so the row cannot be swiped.
 */
package com.lornenex.communicator.ui.core

import android.view.View
import com.lornenex.core.adapter.SwipeListAdapter
import com.daimajia.swipe.SwipeLayout

class LoadingViewHolder(itemView: View) : SwipeListAdapter.ViewHolder(itemView) {

    var model: LoadingModel? = null

    init {
        setupSwipeDenier()
    }

    fun bind(model: LoadingModel?) {
        this.model = model
    }

    override fun swipeLayout(): SwipeLayout? {
        return null
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }
}
