/*
 * Shows tasklist folders and templates together as one RecyclerView list and reports row taps to
 * an optional listener. setItems wraps each folder and template in a TasklistTemplateListItem and
 * submits the combined list, which ListAdapter diffs with diffCallback. Binding stores each item's
 * itemTag on its row view. One shared click listener reads that tag back and calls the folder or
 * template callback based on the tag's runtime type.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.databinding.ItemTemplateBinding
import com.lornenex.communicator.domain.task.TasklistFolder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.tamarack.model.TasklistV21

class TasklistTemplatesAdapter(
    context: Context,
    private val listener: OnItemClickListener?
) : ListAdapter<TasklistTemplateListItem, TasklistTemplatesAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TasklistTemplateListItem>() {
            override fun areItemsTheSame(oldItem: TasklistTemplateListItem, newItem: TasklistTemplateListItem): Boolean {
                // Rows match if the items are equal or share an itemId, so an item whose other
                // fields changed keeps its row and is rebound instead of being removed and
                // re-added.
                return oldItem == newItem || oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: TasklistTemplateListItem, newItem: TasklistTemplateListItem): Boolean {
                // Contents count as unchanged whenever the two hash codes match, so a row is
                // rebound only when hashCode differs.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    interface OnItemClickListener {
        fun onFolderClick(folder: TasklistFolder)
        fun onTemplateClick(template: TasklistV21)
    }

    private val appContext = context.applicationContext
    private val inflater = LayoutInflater.from(context)

    /**
     * Shared by all rows. A tag that is neither a folder nor a template, or a null listener, makes
     * a click do nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (val tag = view.tag) {
            is TasklistFolder -> listener?.onFolderClick(tag)
            is TasklistV21 -> listener?.onTemplateClick(tag)
        }
    }



    // Creates new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_template, parent, false)
        // Set once per created view; later binds only replace the tag, so a recycled row
        // dispatches whatever item it currently shows.
        view.setOnClickListener(onClickListener)
        return ViewHolder(view)
    }

    // Replaces the content of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the list item at this position
        val listItem = getItem(position)
        // Read from ThemeManager on every bind and passed with the application context to build
        // the icon.
        val color = ThemeManager.get(appContext).colorPrimary

        // Tag the view with the item so the click listener can dispatch it
        holder.view.tag = listItem.itemTag

        holder.titleView.text = listItem.title
        holder.descriptionView.text = listItem.description
        holder.iconView.setImageDrawable(listItem.getIconDrawable(appContext, color))

        ViewUtil.setTextViewVisibility(holder.descriptionView)

        // Show/hide chevron based on item type
        ViewUtil.setVisibility(holder.chevronView, listItem.showChevron)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemTemplateBinding.bind(view)

        val iconView: ImageView = binding.icon
        val titleView: TextView = binding.title
        val descriptionView: TextView = binding.description
        val chevronView: ImageView = binding.chevron

        override fun toString(): String {
            return super.toString() + " '" + titleView.text + "'"
        }
    }

    /**
     * Folders always come before templates, each group in its given order; two empty lists submit
     * an empty list.
     */
    fun setItems(folders: List<TasklistFolder>, templates: List<TasklistV21>) {
        val list = mutableListOf<TasklistTemplateListItem>()

        folders.forEach { folder ->
            list.add(TasklistTemplateListItem(folder = folder))
        }

        templates.forEach { template ->
            list.add(TasklistTemplateListItem(template = template))
        }

        submitList(list)
    }
}
