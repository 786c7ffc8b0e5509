/*
 * Offers attachment choices in a popup for the chat composer and routes events back to the helper
 * that owns them. Each added helper gets one menu item keyed by its id; clicks, activity results
 * and permission results go to the first listed helper that matches.
 */
package com.lornenex.communicator.ui.chat

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.lornenex.communicator.ui.chat.messagetypes.AttachmentHelper
import com.lornenex.communicator.ui.core.AppPopupMenu

/**
 * Popup for attachment options when composing a chat message
 */
class ChatComposeMenu(anchorView: View) : AppPopupMenu(anchorView) {
    /**
     * Kept in insertion order, so a duplicate id resolves to the earliest helper.
     */
    @VisibleForTesting
    val helpers = ArrayList<AttachmentHelper>()

    init {
        setForceShowIconsCompat(true)
        // Returns false when no helper owns the clicked item.
        setOnMenuItemClickListener { item: MenuItem ->
            helpers.find { it.id == item.itemId }?.requestSend() ?: false
        }
    }

    fun addHelper(helper: AttachmentHelper, @StringRes title: Int, @DrawableRes icon: Int) {
        // helpers without an activity can't handle the attachment, so they're not offered
        helper.activity ?: return
        addItem(helper.id, title, icon, helper.id)
        helpers.add(helper)
    }

    fun clear() {
        helpers.forEach { it.clear() }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false when no helper claims the request code.
        return helpers.find{ it.canRespondToActionResult(requestCode) }?.onActionResult(requestCode, resultCode, data) ?: false
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results no helper claims are ignored.
        helpers.find { it.canRespondToPermissionsResult(requestCode) }?.onPermissionsResult(requestCode, permissions, grantResults)
    }

}
