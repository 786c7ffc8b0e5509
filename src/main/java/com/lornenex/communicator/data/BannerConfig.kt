package com.lornenex.communicator.data

import android.graphics.Color

data class BannerConfig(
    var id: String?,
    var enabled: Boolean?,
    var message: String?,
    var background: String?,
    var foreground: String?,
    var link: String?
) {
    // Falls back to the default banner colour when the value is missing or malformed
    val bgColor: Int
        get() = try {
            // Null and unparseable strings both throw here, so the catch handles either case.
            Color.parseColor(background)
        } catch (t: Throwable) {
            Color.parseColor("#EEBD22")
        }

    /**
     * A missing or malformed foreground falls back to black.
     */
    val fgColor: Int
        get() = try {
            Color.parseColor(foreground)
        } catch (t: Throwable) {
            Color.BLACK
        }
}
