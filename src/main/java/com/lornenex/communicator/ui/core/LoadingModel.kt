/*
 * List model for a loading row, identified by an integer id.
 */
package com.lornenex.communicator.ui.core

data class LoadingModel(val id: Int)
