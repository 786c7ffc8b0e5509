/*
 * The hosting activity implements this to receive the user's agree or decline choice.
 */
package com.lornenex.communicator.ui.login

interface LegalListener {
    fun onLegalResponse(agree: Boolean)
}
