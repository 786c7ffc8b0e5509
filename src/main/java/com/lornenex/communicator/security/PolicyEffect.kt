/*
 * Policy verdict; PolicyManager treats only ALLOW as permitted.
 */
package com.lornenex.communicator.security

enum class PolicyEffect {
	ALLOW, DENY
}
