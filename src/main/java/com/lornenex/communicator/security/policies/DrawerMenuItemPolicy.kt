/*
 * Decides which drawer menu entries a user may see, for resources named "DrawerMenuItem". evaluate
 * matches the entry id and routes it to one of four things: a single permission check, a helper
 * that combines several checks, a theme flag, or a PolicyManager query about incident events. Ids
 * it does not list are allowed, and the action is never read.
 */
package com.lornenex.communicator.security.policies

import android.content.Context
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.core.utility.toResourceKey
import kotlin.jvm.JvmOverloads

class DrawerMenuItemPolicy @JvmOverloads constructor(
    context: Context,
    private val lazyPolicy: Lazy<PolicyManager> = lazy { PolicyManager[context] },
    private val lazyTheme: Lazy<ThemeManager> = lazy { ThemeManager[context] }
) : PermissionPolicy() {

    // Requires "pinned-templates.feature" and then either "quick-alert.create" or "poll.create".
    // For example, a user with the feature and only poll.create is allowed. A user without the
    // feature is denied, and the second check never runs.
    private fun getPinnedTemplatesEffect(user: User?): PolicyEffect {
        return when (getPermissionEffect(user, "pinned-templates.feature")) {
            PolicyEffect.DENY -> PolicyEffect.DENY
            else -> when(getCombinedPermissionEffect(user, PermissionPolicy.Combination.OR, "quick-alert.create", "poll.create")) {
                PolicyEffect.DENY -> PolicyEffect.DENY
                PolicyEffect.ALLOW -> PolicyEffect.ALLOW
            }
        }
    }

    private fun getPocketGuideEffect(user: User?): PolicyEffect {
        return when (getPermissionEffect(user, "hickory.mobile-theme-api")) {
            // Without the theme-API permission, visibility falls back to ThemeManager's
            // showPocketGuideMenuItem flag. This is the only branch that reads lazyTheme.
            PolicyEffect.DENY -> {
                if (lazyTheme.value.showPocketGuideMenuItem) {
                    PolicyEffect.ALLOW
                } else {
                    PolicyEffect.DENY
                }
            }
            // With the theme-API permission, the theme flag is ignored and
            // "hickory.bundle-incident-guide" alone decides.
            PolicyEffect.ALLOW -> when(getPermissionEffect(user, "hickory.bundle-incident-guide")) {
                PolicyEffect.DENY -> PolicyEffect.DENY
                PolicyEffect.ALLOW -> PolicyEffect.ALLOW
            }
        }
    }

    private fun getReportEventEffect(user: User?): PolicyEffect {
        // Asks the PolicyManager about IncidentEventPolicy.REPORT with a null action and turns its
        // boolean result into ALLOW or DENY.
        return if (lazyPolicy.value.isPermitted(user, IncidentEventPolicy.REPORT, null)) PolicyEffect.ALLOW else PolicyEffect.DENY
    }

    private fun getTasksEffect(user: User?): PolicyEffect {
        return when (getCombinedPermissionEffect(
            user,
            PermissionPolicy.Combination.OR,
            "tasklists.assigned",
            "tasklists.owned"
        )) {
            PolicyEffect.DENY -> PolicyEffect.DENY
            PolicyEffect.ALLOW -> PolicyEffect.ALLOW
        }
    }

    private fun getViewEventEffect(user: User?): PolicyEffect {
        // Uses VIEW_LENIENT rather than REPORT, so viewing events and reporting them can be
        // granted separately.
        return if (lazyPolicy.value.isPermitted(user, IncidentEventPolicy.VIEW_LENIENT, null)) PolicyEffect.ALLOW else PolicyEffect.DENY
    }

    override fun canEvaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): Boolean {
        return "DrawerMenuItem" == resource?.name
    }

    override fun evaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): PolicyEffect {
        // Each branch accepts either the literal id or its toResourceKey() form, and the first
        // matching branch wins. "communication-sent" and "send-alert" both depend on
        // "quick-alert.create". Unlisted ids, including the id of a null resource, get ALLOW.
        return when {
            "assigned-tasks" == resource?.id || "assigned-tasks".toResourceKey() == resource?.id -> getTasksEffect(
                user
            )

            "communication-sent" == resource?.id || "communication-sent".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "quick-alert.create"
            )

            "content-v2" == resource?.id || "content-v2".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "cms.bcp"
            )

            "content-v3" == resource?.id || "content-v3".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "content-management.contentViewer"
            )

            "incident-events" == resource?.id || "incident-events".toResourceKey() == resource?.id -> getViewEventEffect(user)

            "my-contacts" == resource?.id || "my-contacts".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "my-contacts.view"
            )

            "pinned-templates" == resource?.id || "pinned-templates".toResourceKey() == resource?.id -> getPinnedTemplatesEffect(
                user
            )

            "incident-pocket-guide" == resource?.id || "incident-pocket-guide".toResourceKey() == resource?.id -> getPocketGuideEffect(
                user
            )

            "report-event" == resource?.id || "report-event".toResourceKey() == resource?.id -> getReportEventEffect(
                user
            )

            "secure-chat" == resource?.id || "secure-chat".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "chat.participate"
            )

            "send-alert" == resource?.id || "send-alert".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "quick-alert.create"
            )

            "send-poll" == resource?.id || "send-poll".toResourceKey() == resource?.id -> getPermissionEffect(
                user,
                "poll.create"
            )

            else -> PolicyEffect.ALLOW
        }
    }
}
