/*
 * Provides a composable lambda rendering a fixed line of static text with Material Text.
 */
package com.lornenex.communicator.ui.core

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object StaticContentTextComposable {
    val lambda: @Composable () -> Unit = @Composable {
        Text(text = "This is static content")
    }
}
