/*
 * Label text and optional progress consumed by TextProgressBar; both may be null.
 */
package com.lornenex.communicator.ui.widget

data class TextProgressInfo(
    val text: String?,
    val progress: Int?
) {
    companion object {
        fun empty() = TextProgressInfo(null, null)
    }
}
