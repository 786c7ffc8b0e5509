/*
 * Draws the filled material Clear icon, with an accessibility label taken from this module's
 * string resources.
 */
package com.lornenex.communicator.ui.apiconfig

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.communicator.R

/**
 * The contentDescription is resolved during composition, so it follows the device locale.
 */
@Composable internal fun ClearIcon() = Icon(
    imageVector = Icons.Filled.Clear,
    contentDescription = stringResource(id = R.string.clear))
