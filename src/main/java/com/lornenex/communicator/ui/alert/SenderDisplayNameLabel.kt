package com.lornenex.communicator.ui.alert

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

/**
 * Text is localized via resources; no modifier, so the caller controls placement.
 */
@Composable
internal fun SenderDisplayNameLabel() {
    Text(
        text = stringResource(R.string.sender_display_name)
    )
}
