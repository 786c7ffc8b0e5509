/*
 * Draws the filled material Done icon, with a label read from the core module's string resources.
 */
package com.lornenex.communicator.ui.apiconfig

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lornenex.core.R

/**
 * Unlike ClearIcon, R here is com.lornenex.core.R, so R.string.done must be defined there.
 */
@Composable internal fun DoneIcon() = Icon(
    imageVector = Icons.Filled.Done,
    contentDescription = stringResource(id = R.string.done))
