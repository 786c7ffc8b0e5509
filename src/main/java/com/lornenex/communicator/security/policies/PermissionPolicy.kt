package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.Policy
import com.lornenex.communicator.security.PolicyEffect

/**
 * A policy that checks for user permissions.
 */
abstract class PermissionPolicy : Policy() {

    enum class Combination {
        OR,
        AND
    }

    /**
     * Get a combined [PolicyEffect] based off a combination of permissions and a selected combination of [Combination].
     *
     * @param user              User to get permissions from.
     * @param combination       [Combination] to evaluate permissions against.
     * @param permissions       Permissions to evaluate.
     * @return [PolicyEffect.ALLOW] if a permission check and a combination were met; otherwise [PolicyEffect.DENY].
     */
    fun getCombinedPermissionEffect(
        user: User?,
        combination: Combination,
        vararg permissions: String
    ): PolicyEffect {
        // Each permission is checked on its own. A null user or null permission list makes every
        // entry DENY.
        val effects = mutableListOf<PolicyEffect>()
        for (permission in permissions) {
            effects.add(getPermissionEffect(user, permission))
        }
        // With no permissions, OR gives DENY and AND gives ALLOW. Example: a user with only "a"
        // gets ALLOW for OR("a","b") and DENY for AND("a","b").
        return if (combination == Combination.OR) {
            if (effects.contains(PolicyEffect.ALLOW)) {
                PolicyEffect.ALLOW
            } else {
                PolicyEffect.DENY
            }
        } else {
            // AND denies only when an entry is DENY, so every other entry counts as passing.
            if (effects.contains(PolicyEffect.DENY)) {
                PolicyEffect.DENY
            } else {
                PolicyEffect.ALLOW
            }
        }
    }

    /**
     * Get a combined [PolicyEffect] based off a combination of effect and a selected combination of [Combination].
     *
     * @param combination       [Combination] to evaluate permissions against.
     * @param effects           Effects to evaluate.
     * @return [PolicyEffect.ALLOW] if a permission check and a combination were met; otherwise [PolicyEffect.DENY].
     */
    fun getCombinedPolicyEffect(
        combination: Combination,
        vararg effects: PolicyEffect
    ): PolicyEffect {
        // This follows the same rules as getCombinedPermissionEffect. With no effects, OR gives
        // DENY and AND gives ALLOW.
        return if (combination == Combination.OR) {
            if (effects.contains(PolicyEffect.ALLOW)) {
                PolicyEffect.ALLOW
            } else {
                PolicyEffect.DENY
            }
        } else {
            if (effects.contains(PolicyEffect.DENY)) {
                PolicyEffect.DENY
            } else {
                PolicyEffect.ALLOW
            }
        }
    }

    /**
     * Get a [PolicyEffect] based off of a single permission search.
     *
     * @param user Current user
     * @param permission Permission to evaluate.
     * @return [PolicyEffect.ALLOW] if a permission check was met; otherwise [PolicyEffect.DENY].
     */
    fun getPermissionEffect(user: User?, permission: String): PolicyEffect {
        // The permission must match exactly. A null user or a null permission list gives DENY.
        user?.let {
            if (it.permissions?.contains(permission) == true) {
                return PolicyEffect.ALLOW
            }
        }
        return PolicyEffect.DENY
    }
}
