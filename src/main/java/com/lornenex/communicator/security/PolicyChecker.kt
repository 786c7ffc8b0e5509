/*
 * Deferred permission check; PolicyManager.checker returns instances that re-evaluate on every
 * call.
 */
package com.lornenex.communicator.security

interface PolicyChecker {

	fun isPermitted(): Boolean
}
