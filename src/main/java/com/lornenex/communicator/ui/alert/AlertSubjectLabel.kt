package com.lornenex.communicator.ui.alert

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

/**
 * Text is localized via resources and follows the current locale configuration.
 */
@Composable
internal fun AlertSubjectLabel() {
    Text(
        text = stringResource(R.string.alert_subject)
    )
}
