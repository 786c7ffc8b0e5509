package com.lornenex.communicator.ui.chat.messagetypes

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import com.lornenex.communicator.R

/**
 * Handles the data resulting from [StorageHelper.createIntent].
 *
 * @param fragment Required to support [Fragment.startActivityForResult].
 * @param listener Handler for attachment results and errors.
 */
class GalleryHelper(fragment: Fragment, listener: AttachmentHelper.Listener) : StorageHelper(
    fragment = fragment,
    listener = listener,
    id = AttachmentHelper.GALLERY_ID
) {
    /**
     * Returns null while the fragment has no activity, because the chooser title needs a Context.
     */
    override fun createIntent(): Intent? {
        val activity = this.activity ?: return null
        return createPhotoLibraryIntent(activity)
    }

    companion object {
        /**
         * Both branches wrap the intent in a chooser with the same title, which defaults to the
         * attach-file string.
         */
        fun createPhotoLibraryIntent(context: Context, titleId: Int = R.string.chooser_attach_file): Intent {
            val chooserTitle = context.getString(titleId)
            val pickIntent = Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // resolveActivity returns null when no installed app can handle the pick intent.
            if (pickIntent.resolveActivity(context.packageManager) != null) {
                return Intent.createChooser(pickIntent, chooserTitle)
            }
            // Fall back to ACTION_GET_CONTENT when no activity handles ACTION_PICK
            val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(getIntent, chooserTitle)
        }
    }
}
