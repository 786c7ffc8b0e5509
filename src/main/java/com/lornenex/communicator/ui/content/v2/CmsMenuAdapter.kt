/*
 * Lists the children of one CmsMenuModel as rows, so the row count is always the size of
 * menu.children. The activity replaces menu and then calls notifyDataSetChanged. Each ViewHolder
 * shows the child's title and text. A row is only clickable, with a visible chevron, when that
 * child has a url or children of its own.
 */
package com.lornenex.communicator.ui.content.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.content.CmsMenuModel

/**
 * Because menu is a var, callers that reassign it must notify the adapter themselves.
 */
class CmsMenuAdapter(var menu: CmsMenuModel, private val listener: OnMenuItemClickListener) : RecyclerView.Adapter<CmsMenuAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes children directly, so it is only valid while menu matches the count
        // last reported by getItemCount.
        holder.bind(menu.children[position], position, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.cms_menu_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return menu.children.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title)
        private val text: TextView = view.findViewById(R.id.item_text)
        private val chevron: ImageView = view.findViewById(R.id.chevron)

        fun bind(model: CmsMenuModel, position: Int, listener: OnMenuItemClickListener) {
            title.text = model.title
            text.text = model.text

            // Both branches are needed because recycled holders keep the visibility set by their
            // previous bind.
            if (model.title.isEmpty()) title.visibility = View.GONE
            else title.visibility = View.VISIBLE

            if (model.url.isNotEmpty() || model.children.isNotEmpty()) {
                // The click passes the model and position captured at bind time.
                itemView.setOnClickListener { listener.onMenuItemClick(model, position) }
                chevron.visibility = View.VISIBLE
            } else {
                // Clearing the listener stops a recycled row from firing the click of a previously
                // bound child.
                itemView.setOnClickListener(null)
                chevron.visibility = View.GONE
            }
        }
    }
}
