/*
 * Models one section header row in a swipe list that can never be swiped. When the holder is built
 * as collapsible, clicks go to the Listener, and bind picks a collapse or expand icon from the
 * bound HeaderModel.
 */
package com.lornenex.communicator.ui.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.core.adapter.SwipeListAdapter
import com.lornenex.core.view.ViewHelper
import com.daimajia.swipe.SwipeLayout

class HeaderViewHolder(itemView: HeaderView, listener: Listener?, collapsible: Boolean) : SwipeListAdapter.ViewHolder(itemView) {

    interface Listener {
        fun onClick(holder: HeaderViewHolder)
    }

    val headerView = itemView

    val icon: ImageView = itemView.findViewById(R.id.header_icon)
    val title: TextView = itemView.findViewById(R.id.header_text)

    var model: HeaderModel? = null

    init {
        setupSwipeDenier()

        headerView.isCollapsible = collapsible

        // The click handler is attached only here, so a header built as non-collapsible never
        // calls the Listener. Any click that ViewHelper.isDoubleClick reports is dropped.
        if (headerView.isCollapsible) {
            headerView.setOnClickListener {
                if (ViewHelper.isDoubleClick()) {
                    return@setOnClickListener
                }

                listener?.onClick(this)
            }
        }
    }

    override fun swipeLayout(): SwipeLayout? {
        return null
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Keeps the model so a Listener can read it from the holder. A null model or one that is not
     * collapsed shows the collapse icon. A collapsed model shows the expand icon. Non-collapsible
     * headers hide the icon entirely.
     */
    fun bind(model: HeaderModel?) {
        this.model = model

        title.text = model?.title

        if (headerView.isCollapsible) {
            icon.setImageResource(
                if (model == null || !model.collapsed) {
                    R.drawable.ic_section_collapse
                } else {
                    R.drawable.ic_section_expand
                }
            )
        } else {
            icon.visibility = View.GONE
        }
    }
}
