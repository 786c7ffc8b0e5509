/*
 * Immutable id and title for one footer row of a list.
 */
package com.lornenex.communicator.ui.core

data class FooterModel(
    val id: Int,
    val title: String,
)
