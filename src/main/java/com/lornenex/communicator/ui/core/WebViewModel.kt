/*
 * Forwards back presses to a registered navigation callback, returns false when none is set, and
 * drops that callback when the model is cleared.
 */
package com.lornenex.communicator.ui.core

import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {

    var navigationCallback: NavigationCallback? = null

    fun handleBackPressed(): Boolean {
        return navigationCallback?.handleBackPressed() == true
    }

    override fun onCleared() {
        navigationCallback = null
        super.onCleared()
    }

}
