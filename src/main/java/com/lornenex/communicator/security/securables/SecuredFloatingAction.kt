/*
 * Wraps a button view as a policy securable whose resource is keyed by the view's id.
 */
package com.lornenex.communicator.security.securables

import android.view.View

import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.security.PolicySecurable

class SecuredFloatingAction(buttonView: View) : PolicySecurable {
    /**
     * Captured once at construction, so later id changes are ignored.
     */
    private val buttonId = buttonView.id.toString()

    override val resource: PolicyResource
        get() = PolicyResource("SecuredFloatingAction", buttonId)
}
