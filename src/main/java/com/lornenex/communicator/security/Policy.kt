/*
 * Access rule: canEvaluate says whether it handles a request, and evaluate then returns ALLOW or
 * DENY.
 */
package com.lornenex.communicator.security

import com.lornenex.communicator.domain.user.User

abstract class Policy {

	abstract fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction? = null): Boolean

	abstract fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction? = null): PolicyEffect
}
