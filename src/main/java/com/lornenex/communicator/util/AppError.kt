/*
 * Creates exceptions for callers to throw or report.
 */
package com.lornenex.communicator.util

object AppError {
    /**
     * Returns, not throws, a new IllegalStateException on each call.
     */
    fun noTenantId(): Exception = IllegalStateException("Tenant ID is required")

}
