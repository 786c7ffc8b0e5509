/*
 * Backs an attachment list with an ArrayAdapter over a caller-owned FileDetails list that add,
 * addAll and remove change in place. Both add paths drop duplicates and files that fail the size
 * check. Each row shows the file name and size, plus a Glide thumbnail for images and videos or a
 * generic file icon otherwise. Tapping a row's icon removes that attachment, and every
 * notifyDataSetChanged pushes the current list to the view model unless setNotifyViewModel has
 * turned that off.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.chat.messagetypes.AttachmentHelper
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ImageUtil
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.extension.toUri
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.removeDuplicates
import com.lornenex.tamarack.model.FileDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.IOException

class AttachmentsAdapter(context: Context, val attachments: ArrayList<FileDetails>, private val viewModel: CreateAlertViewModel)
	: ArrayAdapter<FileDetails>(context, 0, attachments)
{
	private val inflater: LayoutInflater = LayoutInflater.from(context)
	private val appContext: Context = context.applicationContext
	/**
	 * When false, data-set changes stop being forwarded to the view model, letting a caller change
	 * the list without updating the draft.
	 */
	private var notifyViewModel = true

	/**
	 * Null, an attachment already in the list by equals, or one rejected by the size check is
	 * ignored.
	 */
	override fun add(fileDetails: FileDetails?) {
		if (fileDetails == null) {
			return
		}

		if (!attachments.contains(fileDetails) && AttachmentHelper.checkFileSize(context, fileDetails)) {
			super.add(fileDetails)
		}
	}

	@Throws(IOException::class)
	private fun bindViewHolder(holder: ViewHolder, fileDetails: FileDetails?) {
		// For a null item only the image is reloaded; the texts keep whatever the recycled row
		// last showed.
		if (fileDetails == null) {
			fetchImage(null, holder)
			return
		}
		holder.primaryText?.text = fileDetails.fileName
		holder.secondaryText?.text = FileHelper.getFileSizeFromLength(fileDetails.length)
		ViewUtil.setTextViewVisibility(holder.secondaryText)

		// The stored content type wins; the MIME type is derived from the uri only when none is
		// set.
		val mimeType = fileDetails.contentType ?: MediaUtil.getMimeType(context, fileDetails.uri.toUri())
		if (MediaUtil.isImage(mimeType) || MediaUtil.isVideo(mimeType)) {
			fetchImage(ImageUtil.getUrlWithCacheKey(fileDetails.uri.toUri()) ?: fileDetails.uri?.toString(), holder)
		} else {
			holder.image?.let {
				// Clearing cancels any pending load on a recycled view, so a late thumbnail cannot
				// replace the file icon.
				Glide.with(appContext).clear(it)
				holder.image!!.setImageResource(R.drawable.ic_attachment_file)
			}
		}
	}

	private fun <T> fetchImage(location: T?, holder: ViewHolder) {
		if (holder.image == null) {
			return
		}

		val options = RequestOptions()
			.centerCrop()
			.placeholder(com.lornenex.android.materialicons.R.drawable.mat_image)
			.error(com.lornenex.android.materialicons.R.drawable.mat_broken_image)

		Glide.with(appContext).load(location).apply(options).into(holder.image!!)
	}

	override fun addAll(collection: Collection<FileDetails>) {
		// Duplicates inside the incoming collection are removed first, then each item is filtered
		// like add, so the base class receives one batch.
		val list: MutableList<FileDetails> = ArrayList(collection)
		list.removeDuplicates()

		val newCollection = ArrayList<FileDetails>()
		// Check attachment's file size before adding it to attachments
		for (attachment in list) {
			if (!attachments.contains(attachment) && AttachmentHelper.checkFileSize(context, attachment)) {
				newCollection.add(attachment)
			}
		}

		super.addAll(newCollection)
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val item = getItem(position)
		val holder: ViewHolder
		val view: View
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_material_twoline, parent, false)
			holder = ViewHolder()

			holder.icon = view.findViewById(R.id.icon)
			holder.primaryText = view.findViewById(R.id.text_primary)
			holder.secondaryText = view.findViewById(R.id.text_secondary)
			holder.image = view.findViewById(R.id.image)
			view.tag = holder
		} else {
			view = convertView
			holder = convertView.tag as ViewHolder
		}
		// The listener is reset on every bind so it removes the item now at this position, not one
		// from an earlier use of the recycled row.
		holder.icon?.setOnClickListener {
			// Auto-notify is off so remove does not notify on its own; ArrayAdapter's
			// notifyDataSetChanged turns it back on after the single manual call.
			setNotifyOnChange(false) // We'll be calling notifyDataSetChanged manually
			remove(item)
			notifyDataSetChanged()
		}
		try {
			bindViewHolder(holder, item)
		} catch (e: IOException) {
			val errorMsg = context.getString(R.string.set_image_details_error)
			ErrorUtil.buildGenericDialog(context, context.getString(R.string.attachments), errorMsg)
			logger.e(errorMsg, e)
		}
		return view
	}

	override fun notifyDataSetChanged() {
		super.notifyDataSetChanged()
		if (notifyViewModel) {
			// The same list the adapter mutates is passed, so the view model sees the current set
			// after every add or remove.
			viewModel.updateAttachments(attachments)
		}
	}

	fun setNotifyViewModel(value: Boolean) {
		notifyViewModel = value
	}

	class ViewHolder {
		var icon: ImageView? = null
		var image: ImageView? = null
		var primaryText: TextView? = null
		var secondaryText: TextView? = null
	}

	companion object {
		private val logger = AppLogger[this]
	}
}
