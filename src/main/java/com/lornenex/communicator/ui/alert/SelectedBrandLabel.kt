package com.lornenex.communicator.ui.alert

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

/**
 * Text comes from resources, so it follows the device locale; style comes from LocalTextStyle.
 */
@Composable
internal fun SelectedBrandLabel() {
    Text(
        text = stringResource(R.string.selected_brand)
    )
}
