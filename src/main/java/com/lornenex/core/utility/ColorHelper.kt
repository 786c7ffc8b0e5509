/*
 * Builds enabled/disabled color state lists, formats colors as hex, and derives darker or lighter
 * variants. darken and tintColor go through shadeColor, which scales each channel. All channel
 * math ends in safeRgb, which rounds and clamps each channel to 0–255 before packing an opaque
 * color.
 */
package com.lornenex.core.utility

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import kotlin.math.roundToInt

object ColorHelper {

    fun buildDisabledColors(context: Context, enabledResId: Int, disabledResId: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            context.getColor(enabledResId),
            context.getColor(disabledResId)
        )
        return ColorStateList(states, colors)
    }

    fun colorToHex(intColor: Int): String {
        // Masking drops alpha, so 0x80FF8800 formats as "#FF8800".
        return "#%06X".format(0xFFFFFF and intColor)
    }

    fun darken(color: Int): Int {
        return shadeColor(color, 0.75)
    }

    fun getLuminance(red: Double, green: Double, blue: Double): Double {
        // The weighted sum is divided by 3, so white yields 255 / 3 = 85.
        return (0.299 * red + 0.587 * green + 0.114 * blue) / 3
    }

    fun safeRgb(r: Double, g: Double, b: Double): Int {
        var rr = r.roundToInt()
        var gg = g.roundToInt()
        var bb = b.roundToInt()
        if (rr < 0) rr = 0
        if (rr > 255) rr = 255
        if (gg < 0) gg = 0
        if (gg > 255) gg = 255
        if (bb < 0) bb = 0
        if (bb > 255) bb = 255
        return Color.rgb(rr, gg, bb)
    }

    fun shadeColor(color: Int, percent: Double): Int {
        val red = Color.red(color) * percent
        val green = Color.green(color) * percent
        val blue = Color.blue(color) * percent
        return safeRgb(red, green, blue)
    }

    fun tintColor(color: Int, percent: Double): Int {
        val red = Color.red(color).toDouble()
        val green = Color.green(color).toDouble()
        val blue = Color.blue(color).toDouble()
        val value = getLuminance(red, green, blue)
        // On that scale, light colors are scaled down by percent minus 0.1. Dark colors move each
        // channel toward 255 by percent: red 100 at 0.5 becomes 100 + 155 × 0.5 = 177.5, which
        // rounds to 178.
        return if (value > 50) {
            shadeColor(color, percent - 0.1)
        } else {
            safeRgb(red + (255 - red) * percent, green + (255 - green) * percent, blue + (255 - blue) * percent)
        }
    }
}
