package com.lornenex.communicator.ui.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.database.content.RootNodeEntity
import com.lornenex.communicator.databinding.ItemContentBucketBinding
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.HtmlHelper

class ContentFolderAdapter(private val listener: OnItemClickListener?)
    : PagingDataAdapter<RootNodeEntity, ContentFolderAdapter.ViewHolder>(diffCallback) {

	interface OnItemClickListener {
		fun onClick(node: RootNodeEntity?)
	}

	/** Bind the node's title and content to the holder and tag the view with the node */
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val node = getItem(position)
		// Tag the view so the shared click listener can read the node back. A null placeholder
		// item leaves the tag null, and the listener then receives null.
		holder.view.tag = node

		// set title and content
		holder.titleView.text = processHtml(node?.title)
		holder.contentView.text = processHtml(node?.content)

		// set text color
		holder.contentView.setTextColor(textColorNormal)

		ViewUtil.setTextViewVisibility(holder.titleView)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(LayoutInflater.from(parent.context)
			.inflate(R.layout.item_content_bucket, parent, false)
		).apply {
			// assign the click listener
			view.setOnClickListener(onClickListener)
		}
	}

	/** Render html to plain text, replace newlines with spaces and trim.
	 * This also handles the case where the text value is null */
	private fun processHtml(text: String?): CharSequence {
		// Null becomes an empty string. Newlines become spaces so multi-line HTML shows as a
		// single line.
		return HtmlHelper.fromHtmlCompat(text ?: "")
			.toString()
			.replace('\n', ' ')
			.trim()
	}

	inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
		private val binding = ItemContentBucketBinding.bind(view)
		val titleView: TextView = binding.title
		val contentView: TextView = binding.content

		override fun toString(): String {
			return super.toString() + " '" + contentView.text + "'"
		}
	}

	val firstOrNull: RootNodeEntity?
		get() = snapshot().firstOrNull()

	val isEmpty: Boolean
		get() = snapshot().isEmpty()

	/** true if the snapshot holds exactly one item */
	fun isSingle(): Boolean {
		// The snapshot counts placeholders too, so a null placeholder counts as one item.
		return snapCount() == 1
	}

	/** return the number of items in the list */
	fun snapCount(): Int {
		return snapshot().size
	}

	companion object {
		private val logger = AppLogger.get(ContentFolderAdapter::class.java)

		/** The diffcallback check for index and content change */
		private val diffCallback: DiffUtil.ItemCallback<RootNodeEntity>
			get() {
				return object : DiffUtil.ItemCallback<RootNodeEntity>() {
					override fun areContentsTheSame(oldItem: RootNodeEntity, newItem: RootNodeEntity): Boolean {
						// Only the title and content are compared. Changes to other fields do not
						// trigger a rebind.
						return areItemsTheSame(oldItem, newItem) &&
								oldItem.title == newItem.title &&
								oldItem.content == newItem.content
					}
					override fun areItemsTheSame(oldItem: RootNodeEntity, newItem: RootNodeEntity): Boolean {
						// Nodes with an empty rootNodeId have no usable id, so they are matched by
						// content instead. The choice depends only on the old item.
						return if (oldItem.rootNodeId.isEmpty()) oldItem.content == newItem.content
						else oldItem.rootNodeId == newItem.rootNodeId
					}
				}
			}
	}

	private var textColorNormal = KxApp.app.getColor(com.lornenex.core.R.color.fontNormal)
	private var textColorLight = KxApp.app.getColor(com.lornenex.core.R.color.fontLight)

	/** forward clicks to the listener with the node tagged on the view */
	private val onClickListener: View.OnClickListener = View.OnClickListener { view: View ->
		listener?.onClick(view.tag as? RootNodeEntity)
	}
}
