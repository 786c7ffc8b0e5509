/*
 * Id and title for a header row; collapsed is mutable and starts false.
 */
package com.lornenex.communicator.ui.core

data class HeaderModel(
    val id: Int,
    val title: String,
    var collapsed: Boolean = false,
)
