/*
 * Holds a reusable composable lambda that renders the alert subject string resource as a Material
 * Text element.
 */
package com.lornenex.communicator.ui.core

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

internal object AlertSubjectTextComposable {
    val lambda: @Composable () -> Unit = @Composable {
        Text(text = stringResource(id = R.string.alert_subject))
    }
}
