package com.lornenex.communicator.ui.core

/**
 * Implemented by components that handle back navigation themselves.
 */
interface NavigationCallback {
    /**
     * Called when back navigation is requested.
     * @return True if the back press was handled, False otherwise.
     */
    fun handleBackPressed(): Boolean
}
