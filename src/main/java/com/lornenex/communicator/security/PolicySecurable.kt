package com.lornenex.communicator.security

/**
 * Something whose access is decided by its resource, which PolicyManager reads on every check.
 */
interface PolicySecurable {

	val resource: PolicyResource
}
