package com.lornenex.communicator.util.extension

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.core.utility.PromptInfo

/**
 * Asks the user with the prompt's title and message; continuing runs its listener.
 */
fun PromptInfo.prompt(context: Context) {
    AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(com.lornenex.core.R.string.cancel, null)
        .setPositiveButton(com.lornenex.core.R.string.continue_action) { _, _ -> listener() }
        .show()
}
