/*
 * Shows file attachments in a RecyclerView, using a media tile for images and videos and a
 * document tile for every other content type. Callers pass setData a list of FileDetails,
 * FileModel or Item objects, which is wrapped into Item values and submitted for diffing. Each
 * bind attaches the current click listener to the row and shows the selected mark when the
 * selection helper reports the item as selected. Because a row keeps the listener it was bound
 * with, replacing clickListener only affects rows bound later.
 */
package com.lornenex.communicator.ui.files

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.util.ImageUtil
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.communicator.util.extension.toURI
import com.lornenex.communicator.util.extension.toUri
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.FileModel
import com.bumptech.glide.RequestManager

class FilesAdapter(context: Context, private val requestManager: RequestManager) :
    ListAdapter<FilesAdapter.Item, RecyclerView.ViewHolder>(diffCallback) {
  private val inflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Defaults to the context only when it implements the interface; otherwise it is null and row
   * clicks do nothing until it is assigned.
   */
  var clickListener: ItemClickListener? = context as? ItemClickListener
  var selectionHelper: ItemSelectionHelper? = context as? ItemSelectionHelper

  /**
   * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
   * directly; images and videos share the media layout.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when {
      MediaUtil.isImage(item?.contentType) -> R.layout.item_attachment_media
      MediaUtil.isVideo(item?.contentType) -> R.layout.item_attachment_media
      else -> R.layout.item_attachment_document
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    when (holder) {
      is MediaViewHolder -> holder.bind(item, requestManager, clickListener, selectionHelper)
      is DocumentViewHolder -> holder.bind(item, clickListener, selectionHelper)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = inflater.inflate(viewType, parent, false)
    val holder: RecyclerView.ViewHolder =
        when (viewType) {
          // Every view type other than the media layout, meaning the document layout, gets a
          // DocumentViewHolder.
          R.layout.item_attachment_media -> MediaViewHolder(view)
          else -> DocumentViewHolder(view)
        }
    return holder
  }

  /**
   * Submits data to update this adapter
   *
   * @param data should only ever be one of [FileDetails], [FileModel], or [FilesAdapter.Item]
   */
  fun setData(data: List<Any>?) {
    // The first element's type decides the conversion for the whole list, and every element is
    // cast to that type. A null list, an empty list or an unrecognised first element submits an
    // empty list, which clears the adapter.
    val items =
        when (data?.firstOrNull()) {
          null -> emptyList()
          is FileDetails -> data.map { Item(it as FileDetails) }
          is FileModel -> data.map { Item(it as FileModel) }
          is Item -> data.map { it as Item }
          else -> emptyList()
        }

    submitList(items)
  }

  /** Simple representation of the types of data this adapter supplies. */
  class Item private constructor(val uri: Uri?, val name: String?, val contentType: String?, val length: Double?, val source: Any) {
    /**
     * The uri comes from the FileDetails uri through the toUri extension, and the FileDetails
     * object is kept as source.
     */
    constructor(
        source: FileDetails
    ) : this(
        uri = source.uri.toUri(),
        name = source.fileName,
        contentType = source.contentType,
        length = source.length,
        source = source
    )

    /**
     * orEmpty runs before parsing, so a null publicUrl still produces a non-null Uri.
     */
    constructor(
        source: FileModel
    ) : this(
        uri = Uri.parse(source.publicUrl.orEmpty()),
        name = source.fileName,
        contentType = source.contentType,
        length = source.length,
        source = source
    )

    /**
     * Returns the original FileDetails when that was the source; otherwise it builds a new one
     * from only the name, content type, uri and length.
     */
    fun toFileDetails(): FileDetails =
        when (source) {
          is FileDetails -> source
          else ->
              FileDetails()
                  .fileName(name)
                  .contentType(contentType)
                  .uri(uri?.toURI())
                  .length(length)
        }
  }

  /**
   * Document row showing an upper-cased extension badge, the file name and a selection mark.
   */
  class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val fileExt: TextView = view.findViewById(R.id.attachment_ext)
    val fileName: TextView = view.findViewById(R.id.attachment_name)
    val selected: ImageView = view.findViewById(R.id.attachment_selected)

    fun bind(item: Item?, clickListener: ItemClickListener?, selectionHelper: ItemSelectionHelper?) {
      itemView.setOnClickListener { clickListener?.onItemClick(item) }

      // For example, "report.pdf" gives "PDF". A name without a dot, or a null name, gives "???".
      fileExt.text = item?.name?.substringAfterLast('.', "???")?.uppercase() ?: "???"
      fileName.text = item?.name ?: "???"

      // Comparing to true treats a null helper as not selected.
      selected.setVisible(selectionHelper?.isItemSelected(item) == true)
    }
  }

  class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val fileName: TextView = view.findViewById(R.id.attachment_name)
    val image: ImageView = view.findViewById(R.id.attachment_image)
    val overlay: ImageView = view.findViewById(R.id.attachment_video_overlay)
    val selected: ImageView = view.findViewById(R.id.attachment_selected)

    fun bind(
        item: Item?,
        requestManager: RequestManager,
        clickListener: ItemClickListener?,
        selectionHelper: ItemSelectionHelper?,
    ) {
      val context = itemView.context
      // A null item or a null uri falls back to Uri.EMPTY, so the loaders always receive a string.
      val uri = item?.uri ?: Uri.EMPTY
      val uriStr = uri.toString()
      // The stored content type wins, and the type is only looked up from the uri when it is null.
      val mimeType = item?.contentType ?: MediaUtil.getMimeType(context, uri)

      itemView.setOnClickListener { clickListener?.onItemClick(item) }

      fileName.text = item?.name ?: "???"
      selected.setVisible(selectionHelper?.isItemSelected(item) == true)

      when {
        // The GIF check runs first so GIFs use the GIF loader. The play overlay is shown only in
        // the video branch.
        MediaUtil.isGifImage(mimeType) -> {
          ImageUtil.loadGifImage(image, uriStr, null, requestManager)
          overlay.setVisible(false)
        }
        MediaUtil.isVideo(mimeType) -> {
          ImageUtil.loadImage(image, uriStr, manager = requestManager)
          overlay.setVisible(true)
        }
        else -> {
          ImageUtil.loadImage(image, uriStr, manager = requestManager)
          overlay.setVisible(false)
        }
      }
    }
  }

  /**
   * Receives the possibly null Item of the tapped row.
   */
  fun interface ItemClickListener {
    fun onItemClick(item: Item?)
  }

  /**
   * Asked on every bind whether a row's item should show the selected mark.
   */
  fun interface ItemSelectionHelper {
    fun isItemSelected(item: Item?): Boolean
  }

  companion object {
    /**
     * Item does not override equals, so contents match only for the same instance. setData always
     * creates new Items from FileDetails or FileModel, so matching rows are rebound even when
     * their fields are unchanged.
     */
    private val diffCallback =
        object : DiffUtil.ItemCallback<Item>() {
          // Rows match by uri, so two items whose uris are both null count as the same row.
          override fun areItemsTheSame(
              oldItem: Item,
              newItem: Item,
          ): Boolean = oldItem.uri == newItem.uri

          // Items are compared by identity once their uris match
          @SuppressLint("DiffUtilEquals")
          override fun areContentsTheSame(
              oldItem: Item,
              newItem: Item,
          ): Boolean = areItemsTheSame(oldItem, newItem) && (oldItem == newItem)
        }
  }
}
