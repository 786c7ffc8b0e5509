/*
 * Shows one TasklistV21 as a RecyclerView row with its title, folder path, incident, description,
 * assignee or owner, creation time and progress. The init block looks up the child views and sends
 * taps to the optional listener with whatever tasklist is bound at that moment. bind() stores the
 * item before anything else, so model and its translation key match it. When a
 * ListViewTranslationHelper is given, bind() checks the helper's cache, lets bindTranslatable()
 * replace the title and description, and routes long presses to the helper.
 */
package com.lornenex.communicator.ui.tasklist

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.incident.isOperations
import com.lornenex.communicator.domain.task.completedTextForListItem
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.TasklistProgressBar
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.setDrawable
import com.lornenex.tamarack.model.TasklistV21

class TasklistItemViewHolder(view: View, listener: ItemClickListener?) : RecyclerView.ViewHolder(view), TranslationViewHolder {
    /**
     * Interface to receive click events from the list. View Holders should trigger the Listener when clicked
     */
    interface ItemClickListener {
        fun onItemClick(item: TasklistV21?)
    }

    val details: View
    val title: TextView
    val folder: TextView
    val incident: TextView
    val count: TextView
    val description: TextView
    val modifiedOn: TextView
    val assignedTo: TextView
    val taskProgressView: TasklistProgressBar
    override val progressView: View
    override val menuAnchor: View
    override val attributionView: View
    /**
     * Rebuilt on every read from the current tasklist, with an empty Translatable when nothing is
     * bound.
     */
    override val model: Translatable
        get() = tasklist?.let { Translatable.from(it) } ?: Translatable.empty()

    /**
     * Set by bind() and read at click time, so a tap reports the item currently shown in the row.
     */
    var tasklist: TasklistV21? = null

    fun bind(item: TasklistV21?, helper: ListViewTranslationHelper? = null) {
        val context = itemView.context.applicationContext
        
        // Must be assigned before checkCache, because model is derived from tasklist.
        tasklist = item
        helper?.checkCache(model)
        title.text = item?.title
        count.text = tasklist?.completedTextForListItem
        folder.text = tasklist?.groupPath
        ViewUtil.setTextViewVisibility(folder)
        folder.setDrawable(com.lornenex.android.materialicons.R.drawable.mat_source)

        incident.text = item?.incidentEvent?.name
        ViewUtil.setTextViewVisibility(incident)
        // A null incident, or one that is not operations, gets the emergency icon and colour.
        val isOperations = item?.incidentEvent?.isOperations() == true
        incident.setDrawable(
                if (isOperations) R.drawable.ic_incident_event_operations_24dp else R.drawable.ic_incident_event_emergency_24dp,
                context.getColor(if (isOperations) R.color.alert_non_emergency else R.color.alert_emergency))

        description.text = item?.description
        ViewUtil.setTextViewVisibility(description)

        // An assignee label of null or "" falls back to the assigned-by text built from
        // ownerLabel.
        assignedTo.text = if (!item?.assigneeLabel.isNullOrEmpty())
            context.getString(R.string.assigned_to_format, item?.assigneeLabel)
        else
            context.getString(R.string.assigned_by_format, item?.ownerLabel)
        assignedTo.setDrawable(com.lornenex.android.materialicons.R.drawable.mat_people)

        // A null item or a null createdOn throws a NullPointerException here.
        modifiedOn.text = DateHelper.formatAbsoluteDateTime(item?.createdOn!!, R.string.before_yesterday_pattern_inline, context)
        taskProgressView.setTasklist(tasklist)

        // Without a helper, the untranslated text stays and no long-click listener is set during
        // this bind.
        if (helper != null) {
            bindTranslatable(helper, false)
            itemView.setOnLongClickListener {
                helper.onLongClick(this)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }

    /**
     * Both lookups use one key built from the current model, with the untranslated text passed in.
     * The helper then updates this holder without animation.
     */
    override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
        val key = model.buildTranslationKey()
        title.text = helper.getTranslatableValue(key, tasklist?.title)
        description.text = helper.getTranslatableValue(key, tasklist?.description)
        helper.updateViewHolder(this, false)
    }

    init {
        details = itemView.findViewById(R.id.tasklist_details)
        title = itemView.findViewById(R.id.title)
        folder = itemView.findViewById(R.id.folder)
        incident = itemView.findViewById(R.id.incident)
        count = itemView.findViewById(R.id.count)
        description = itemView.findViewById(R.id.description)
        modifiedOn = itemView.findViewById(R.id.modified_on)
        assignedTo = itemView.findViewById(R.id.assigned_to)
        taskProgressView = itemView.findViewById(R.id.task_progress_bar)
        // The translation spinner is themed once, when the holder is created.
        progressView = view.findViewById<ProgressBar>(R.id.translation_progress_bar).apply {
            ThemeManager.get(context).applyTo(this)
        }
        // The menu anchor is the same view held in details.
        menuAnchor = view.findViewById(R.id.tasklist_details)
        attributionView = view.findViewById(R.id.translation_attribution)

        itemView.setOnClickListener { listener?.onItemClick(tasklist) }
    }
}
