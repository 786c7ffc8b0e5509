package com.lornenex.communicator.ui.alert

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

/**
 * Text is localized via resources; the caller's LocalTextStyle decides its appearance.
 */
@Composable
internal fun ReplyToEmailAddressLabel() {
    Text(
        text = stringResource(R.string.reply_to_email_address)
    )
}
