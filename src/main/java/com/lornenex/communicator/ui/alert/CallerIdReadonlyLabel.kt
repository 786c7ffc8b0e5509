package com.lornenex.communicator.ui.alert

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

/**
 * Resolved through stringResource, so the text updates when the locale configuration changes.
 */
@Composable
internal fun CallerIdReadonlyLabel() {
    Text(
        text = stringResource(R.string.caller_id_readonly)
    )
}
