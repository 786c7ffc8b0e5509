/*
 * Shows template folders followed by templates in one RecyclerView list, and both kinds of row use
 * the same item layout. setItems replaces the two lists and redraws everything. onBindViewHolder
 * treats a position below the folder count as a folder and any later position as a template, and
 * it stores the bound object in the row's view tag. A single click listener shared by all rows
 * reads that tag back and passes it to the optional OnItemClickListener as either a folder click
 * or a template click.
 */
package com.lornenex.communicator.ui.alert.templates

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.android.materialicons.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.databinding.ItemTemplateBinding
import com.lornenex.communicator.domain.navigation.getIconDrawable
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.tamarack.model.Icon
import com.lornenex.tamarack.model.Template
import com.lornenex.tamarack.model.TemplateFolder

class AlertTemplatesAdapter(context: Context, private val listener: OnItemClickListener?) :
    RecyclerView.Adapter<AlertTemplatesAdapter.ViewHolder>() {
    private val appContext: Context = context.applicationContext
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Together these two lists set the row order: positions 0 until folders.size are folders, and
     * the rest are templates.
     */
    private var folders: List<TemplateFolder> = emptyList()
    private var templates: List<Template> = emptyList()
    /**
     * One listener instance is attached to every row, and it depends on the tag set at bind time
     * to know which item was tapped.
     */
    private val onClickListener = View.OnClickListener { v -> this.onItemViewClick(v) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(com.lornenex.communicator.R.layout.item_template, parent, false)
        view.setOnClickListener(onClickListener)
        return ViewHolder(view)
    }

    private fun onItemViewClick(v: View) {
        // Dispatch goes by the tag's type rather than the position, so a click reports whatever
        // item the recycled row was last bound to; when listener is null, clicks do nothing.
        if (v.tag is TemplateFolder) {
            listener?.onFolderClick(v.tag as TemplateFolder)
        } else if (v.tag is Template) {
            val template = v.tag as Template
            listener?.onTemplateClick(template)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val colorPrimary = ThemeManager.get(appContext).colorPrimary
        // With 2 folders and 3 templates, position 1 binds folders[1] and position 4 binds
        // templates[4 - 2] = templates[2].
        if (position < folders.size) {
            val folder = folders[position]
            holder.view.tag = folder
            holder.titleView.text = folder.name
            // The description is cleared on every bind so a recycled row does not show text from
            // an earlier item.
            holder.descriptionView.text = null
            holder.iconView.setImageDrawable(
                DrawableHelper.tintDrawable(
                    appContext.getDrawable(R.drawable.mat_folder),
                    colorPrimary
                )
            )
            ViewUtil.setTextViewVisibility(holder.descriptionView)
            // Only folder rows show the chevron, and the template branch hides it explicitly so a
            // recycled folder row does not keep it.
            ViewUtil.setVisibility(holder.chevronView, true)
        } else if (position - folders.size < templates.size) {
            val template = templates[position - folders.size]
            holder.view.tag = template
            holder.titleView.text = template.name
            holder.descriptionView.text = null
            val icon: Icon? = template.icon
            // The template's own icon is tried first, tinted with the theme's primary color, and
            // the generic template drawable is used below if there is no icon or getIconDrawable
            // returns null.
            var iconDrawable: Drawable? = if (icon != null) icon.getIconDrawable(
                appContext,
                colorPrimary,
                "#000000"
            ) else null
            if (iconDrawable == null) {
                iconDrawable = DrawableHelper.tintDrawable(
                    appContext.getDrawable(com.lornenex.communicator.R.drawable.ic_template_icon_30dp),
                    colorPrimary
                )
            }

            holder.iconView.setImageDrawable(iconDrawable)
            ViewUtil.setTextViewVisibility(holder.descriptionView)
            ViewUtil.setVisibility(holder.chevronView, false)
        } else {
            // This branch runs only when position is at least folders.size + templates.size, and
            // it leaves the row with its previous tag and content.
            logger.w("invalid adapter position=" + position)
        }
    }

    override fun getItemCount(): Int {
        // The count must stay the sum of both lists so that every valid position lands in one of
        // the two bind branches.
        return folders.size + templates.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(folders: List<TemplateFolder>, templates: List<Template>) {
        this.folders = folders
        this.templates = templates
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onFolderClick(folder: TemplateFolder)
        fun onTemplateClick(template: Template)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemTemplateBinding.bind(view)
        val iconView: ImageView = binding.icon
        val titleView: TextView = binding.title
        val descriptionView: TextView = binding.description
        val chevronView: ImageView

        init {
            this.chevronView = binding.chevron
        }

        override fun toString(): String {
            // The current title is added to the default holder string to make the holder easier to
            // identify in logs.
            return super.toString() + " '" + titleView.text + "'"
        }
    }

    companion object {
        private val logger = AppLogger.get(AlertTemplatesAdapter::class.java)
    }
}
