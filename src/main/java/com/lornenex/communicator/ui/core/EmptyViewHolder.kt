/*
 * View holder for placeholder rows in a swipe list: it shows a model's title and never allows
 * swiping.
 */
package com.lornenex.communicator.ui.core

import android.view.View
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.core.adapter.SwipeListAdapter
import com.daimajia.swipe.SwipeLayout

/**
 * View holder for our empty views.
 */
class EmptyViewHolder(itemView: View) : SwipeListAdapter.ViewHolder(itemView) {

    val title: TextView = itemView.findViewById(R.id.message)
    var model: EmptyModel? = null

    init {
        setupSwipeDenier()
    }

    fun bind(model: EmptyModel?) {
        this.model = model
        // A null model clears the text and keeps null as the bound model.
        title.text = model?.title
    }

    override fun isSwipeEnabled() = false

    override fun swipeLayout(): SwipeLayout? = null
}
