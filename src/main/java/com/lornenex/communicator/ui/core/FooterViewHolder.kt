/*
 * List footer row that shows its model's title, never swipes and passes taps to an optional
 * listener with double taps filtered out.
 */
package com.lornenex.communicator.ui.core

import android.view.View
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.core.adapter.SwipeListAdapter
import com.lornenex.core.view.ViewHelper
import com.daimajia.swipe.SwipeLayout

class FooterViewHolder(
    itemView: View,
    listener: Listener?,
) : SwipeListAdapter.ViewHolder(itemView) {
    var model: FooterModel? = null

    val title: TextView = itemView.findViewById(R.id.message)

    init {
        setupSwipeDenier()
        // Without a listener the row gets no click handler at all.
        if (listener != null) {
            itemView.setOnClickListener {
                // Taps that ViewHelper reports as double clicks are dropped.
                if (ViewHelper.isDoubleClick()) return@setOnClickListener
                listener.onClick(this)
            }
        }
    }

    fun bind(model: FooterModel?) {
        // A null model clears the title text.
        this.model = model
        title.text = model?.title
    }

    override fun isSwipeEnabled(): Boolean = false

    override fun swipeLayout(): SwipeLayout? = null

    interface Listener {
        fun onClick(holder: FooterViewHolder)
    }
}
