package com.lornenex.communicator.ui.core

/*
 * Model bound by the EmptyViewHolder
 */
data class EmptyModel(val id: Int, val title: String)
