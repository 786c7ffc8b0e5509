package com.lornenex.communicator.ui.alert

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
internal fun AlertSenderContent(
    paddingValues: PaddingValues
) {
    // Starts from a default AlertSenderState, and the empty callbacks ignore every edit passed to
    // them.
    AlertSenderScreen(
        state = AlertSenderState(),
        onBrandChange = {},
        onNameChange = {},
        onEmailChange = {},
        onSubjectChange = {},
        onCallerIdChange = {}
    )
}
