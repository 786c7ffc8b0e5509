/*
 * Attachment helper for picking any file from storage. createIntent opens a system chooser for
 * openable content of any type. Once a pick result has been stored, composeMessage resolves the
 * returned URI to a local file path and turns it into file message params. A missing result, a
 * missing activity or a failed lookup all yield null, and a failed lookup also shows a toast.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lornenex.communicator.R
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ToastHelper
import com.sendbird.android.params.BaseMessageCreateParams
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

open class StorageHelper(
    fragment: Fragment,
    listener: AttachmentHelper.Listener,
    id: Int = AttachmentHelper.STORAGE_ID
) : AttachmentHelper(
  id, fragment, listener,
  listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
) {

  override fun createIntent(): Intent? = activity?.let { createStorageIntent(it) }

  override fun composeMessage(): BaseMessageCreateParams? {
    // With no result URI or no attached activity there is nothing to send, so the method returns
    // null early.
    val data = resultData?.data ?: return null
    val activity = activity ?: return null
    return try {
      val media =
          MediaUtil.getFileInfo(activity, data, true)
      if (media != null && media.path != null) {
        composeFileParams(File(media.path))
      } else {
        // If path is null, the media to upload does not exist.
        throw FileNotFoundException("media file does not exist")
      }
    } catch (e: IOException) {
      logger.e("composeMessage error", e)
      ToastHelper.showToast(activity, R.string.attach_file_error)
      null
    }
  }

  companion object {

    private val logger = AppLogger.get(StorageHelper::class.java)

    fun createStorageIntent(context: Context, @StringRes titleId: Int = R.string.chooser_attach_file) =
        Intent.createChooser(
            Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), context.getString(titleId)
        )
  }
}
