/*
 * Provides a composable lambda that shows a fixed placeholder string as Material text.
 */
package com.lornenex.communicator.ui.core

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object PlaceholderTextComposable {
    val lambda: @Composable () -> Unit = @Composable {
        Text(text = "placeholder text")
    }
}
