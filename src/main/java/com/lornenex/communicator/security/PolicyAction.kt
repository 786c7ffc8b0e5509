/*
 * Actions a policy request can name; callers may also pass null.
 */
package com.lornenex.communicator.security

enum class PolicyAction {
	ANY, VISIBLE, GET, CREATE, UPDATE, DELETE, LEAVE, HIDE, FEATURE, TRANSLATE
}
