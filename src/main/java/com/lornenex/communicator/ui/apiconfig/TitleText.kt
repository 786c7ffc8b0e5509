/*
 * Shows the screen title as a literal string rather than a string resource.
 */
package com.lornenex.communicator.ui.apiconfig

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable internal fun TitleText() = Text(text = "API Configuration")
