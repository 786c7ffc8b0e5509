/*
 * Allows the disclaimer to be fetched only when the user's feature set has a non-null disclaimer;
 * no permission key is involved.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class DisclaimerPolicy : PermissionPolicy() {

  /**
   * This one-argument overload is the one evaluate calls. A null user, featureSet or disclaimer
   * gives DENY.
   */
  private fun getPermissionEffect(user: User?): PolicyEffect =
    if (user?.featureSet?.disclaimer != null) PolicyEffect.ALLOW else PolicyEffect.DENY

  override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean =
    RESOURCE == resource?.name

  override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect =
      when (action) {
        // Only GET on a resource equal to FEATURE_TYPE can be allowed. Both the name and the id of
        // FEATURE_TYPE are "Disclaimer", and the match uses PolicyResource equality.
        PolicyAction.GET -> when (resource) {
          FEATURE_TYPE -> getPermissionEffect(user)
          else -> PolicyEffect.DENY
        }
        else -> PolicyEffect.DENY
      }

  companion object {
    private const val RESOURCE = "Disclaimer"
    val FEATURE_TYPE = PolicyResource(RESOURCE, RESOURCE)
  }
}
