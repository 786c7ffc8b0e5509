package com.lornenex.communicator.data

import com.lornenex.tamarack.model.FindContactRequest

/**
 * Changes this request in place and returns it for chaining.
 */
fun FindContactRequest.applyLimits(): FindContactRequest {
    ContactRequest.applyLimits(this)
    return this
}
