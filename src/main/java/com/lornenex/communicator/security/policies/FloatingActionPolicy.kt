/*
 * Decides whether a floating action button or menu entry, identified by an Android view id, may be
 * offered to a user. canEvaluate claims only resources named "SecuredFloatingAction". evaluate
 * parses the resource id as an integer and maps each known R.id to a permission check built from
 * the PermissionPolicy helpers. The tasklist-activation entry delegates to the shared templates
 * rule in TasklistPolicy, and unknown or missing ids yield DENY.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class FloatingActionPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return "SecuredFloatingAction" == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        // The id is parsed as a decimal Int so it can be compared with R.id constants. A null id
        // falls through to DENY, while a non-numeric id makes toInt throw NumberFormatException
        // instead of returning an effect.
        return when (resource?.id?.toInt()) {
            R.id.menu_send_alert -> {
                getPermissionEffect(user, "quick-alert.create")
            }
            R.id.menu_create_poll -> {
                getPermissionEffect(user, "poll.create")
            }
            R.id.rarf_send_options -> {
                // OR gives ALLOW if the user holds either permission, so chat.initiate alone is
                // enough.
                getCombinedPermissionEffect(user, Combination.OR, "quick-alert.create", "chat.initiate")
            }
            R.id.fab_new_chat -> {
                getPermissionEffect(user, "chat.initiate")
            }
            R.id.reply_alert -> {
                getPermissionEffect(user, "quick-alert.create")
            }
            R.id.reply_all_alert -> {
                getPermissionEffect(user, "quick-alert.create")
            }
            R.id.forward_alert -> {
                getPermissionEffect(user, "quick-alert.create")
            }
            R.id.resend_alert -> {
                getPermissionEffect(user, "quick-alert.create")
            }
            R.id.reply_chat -> {
                getPermissionEffect(user, "chat.initiate")
            }
            R.id.reply_all_chat -> {
                getPermissionEffect(user, "chat.initiate")
            }
            R.id.forward_chat -> {
                getPermissionEffect(user, "chat.initiate")
            }
            R.id.fab_report_new -> {
                // AND requires both permissions, so a user holding only quick-alert.create gets
                // DENY.
                getCombinedPermissionEffect(user, Combination.AND, "quick-alert.create", "incident-v2")
            }
            R.id.fab_activate -> {
                // Reuses the AND rule that TasklistPolicy applies to its TEMPLATES resource,
                // passing this so the helper can call getCombinedPermissionEffect.
                TasklistPolicy.getTasklistTemplatesEffect(this, user)
            }
            else -> PolicyEffect.DENY
        }
    }
}
