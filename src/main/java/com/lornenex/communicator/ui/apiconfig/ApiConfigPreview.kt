/*
 * Shows ApiConfigScreen in the IDE preview, fed a test view model built from the current
 * composition's Context.
 */
package com.lornenex.communicator.ui.apiconfig

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable internal fun ApiConfigPreview() {
    ApiConfigScreen(model = ApiConfigViewModel.testModel(
        context = LocalContext.current))
}
