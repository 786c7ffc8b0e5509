package com.lornenex.communicator.ui.alert

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable

@Composable
internal fun BrandsDropdownIcon() {
    // Accessibility services such as TalkBack read contentDescription aloud for this icon.
    Icon(
        imageVector = Icons.Default.ArrowDropDown,
        contentDescription = "Brands Dropdown"
    )
}
