@file:JvmName("ThemeManagerKt")

package com.lornenex.communicator.config

import androidx.compose.ui.graphics.Color

// Compose colors
val background = Color(0xFFFAFAFA)
val onBackground = Color(0xFF001B3D)
/**
 * The first argument of copy is alpha, giving 60% opacity for secondary text.
 */
val onBackgroundSecondary = onBackground.copy(.6f)
/**
 * Surface and background share one color, and so do their content colors.
 */
val surface = background
val onSurface = onBackground
val onSurfaceSecondary = onSurface.copy(.6f)
