/*
 * Decides access for the session's current user by running each request through an ordered list of
 * Policy objects. The first policy that can evaluate a request settles it, and a request no policy
 * claims is denied. The init block loads the default list. checker, toggleEnabled and
 * toggleVisibility all route through isPermitted, while hasPermission and hasPermissions skip the
 * policies and ask User.isPermitted directly.
 */
package com.lornenex.communicator.security

import android.content.Context
import android.view.View

import com.lornenex.communicator.KxApp
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.policies.ActivityPolicy
import com.lornenex.communicator.security.policies.AlertPolicy
import com.lornenex.communicator.security.policies.BeaconPolicy
import com.lornenex.communicator.security.policies.ChatChannelPolicy
import com.lornenex.communicator.security.policies.ChatNotificationPolicy
import com.lornenex.communicator.security.policies.ChatPolicy
import com.lornenex.communicator.security.policies.ContactDetailsPolicy
import com.lornenex.communicator.security.policies.DisclaimerPolicy
import com.lornenex.communicator.security.policies.DrawerMenuItemPolicy
import com.lornenex.communicator.security.policies.FloatingActionPolicy
import com.lornenex.communicator.security.policies.IncidentBannerPolicy
import com.lornenex.communicator.security.policies.IncidentEventPolicy
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.communicator.security.policies.RecipientDetailsPolicy
import com.lornenex.communicator.security.policies.ShortcutPolicy
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.security.policies.TranslationPolicy
import com.lornenex.communicator.security.policies.UserNavigationPolicy
import com.lornenex.core.utility.SingletonHolder

class PolicyManager private constructor(builder: Builder) {

	companion object: SingletonHolder<PolicyManager, PolicyManager.Builder>(::PolicyManager) {

		/**
		 * Builds a new Builder from the context, which defaults to the app context, and that
		 * context's Session on every call, then passes it to getInstance.
		 */
		operator fun get(context: Context = KxApp.app): PolicyManager {
			val session = Session.get(context)
			return PolicyManager.getInstance(PolicyManager.Builder(context, session))
		}
	}

	// Store parameters
	private val appContext = builder.context
	/**
	 * Properties initialize in textual order, so these fields and the policies list must stay
	 * above the init block, whose replacePolicies call reads both policies and appContext.
	 * currentUser reads session.user on each access, so it follows whatever user the session holds
	 * at that moment.
	 */
	private val session = builder.session

	// Store policies
	private val policies: MutableList<Policy> = mutableListOf()

	// Computed props
	val currentUser: User get() = session.user;

	// Initialize
	init {

		// Replace policies with defaults
		replacePolicies()
	}

	fun checker(securable: PolicySecurable, action: PolicyAction?): PolicyChecker {
		return checker(securable.resource, action)
	}

	fun checker(resource: PolicyResource?, action: PolicyAction?): PolicyChecker {
		return object: PolicyChecker {
			/**
			 * Only resource and action are captured, so each call re-runs the policies against the
			 * user and policy list current at that time.
			 */
			override fun isPermitted(): Boolean = isPermitted(resource, action)
		}
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun isPermitted(resource: PolicyResource?, action: PolicyAction? = null): Boolean {
		return isPermitted(currentUser, resource, action)
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun isPermitted(securable: PolicySecurable, action: PolicyAction?): Boolean {
		return isPermitted(currentUser, securable.resource, action)
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun isPermitted(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
		// The first policy able to evaluate the request decides it
		for (policy in policies) {
			// With the default list, if AlertPolicy and ChatPolicy could both evaluate a request,
			// only AlertPolicy's verdict counts because it is listed earlier. With an empty list,
			// every request returns false.
			if (policy.canEvaluate(user, resource, action)) {
				return policy.evaluate(user, resource, action) == PolicyEffect.ALLOW
			}
		}
		// No policy claimed the request, so it is denied.
		return false
	}

	/**
	 * Bypasses the policy list entirely; a null user falls back to currentUser.
	 */
	fun hasPermission(permission: String, user: User? = null): Boolean {
		return (user ?: currentUser).isPermitted(permission)
	}

	fun hasPermissions(permissions: List<String>, user: User? = null): Boolean {
		val checkedUser = user ?: currentUser
		// Stops at the first key the user lacks; an empty list returns true.
		for (permission in permissions) {
			if (!checkedUser.isPermitted(permission)) {
				return false
			}
		}
		return true
	}

	/**
	 * A null argument installs the 18 defaults, whose order decides precedence. Any other list,
	 * even an empty one, is used exactly as given.
	 */
	fun replacePolicies(toReplace: List<Policy>? = null) {
		val replacements = toReplace ?: listOf(
			ActivityPolicy(),
			AlertPolicy(),
			BeaconPolicy(),
			ChatChannelPolicy(),
			ChatNotificationPolicy(),
			ChatPolicy(),
			ContactDetailsPolicy(),
			DisclaimerPolicy(),
			DrawerMenuItemPolicy(appContext),
			FloatingActionPolicy(),
			IncidentBannerPolicy(),
			IncidentEventPolicy(appContext),
			OfflineCachePolicy(),
			RecipientDetailsPolicy(),
			ShortcutPolicy(),
			TasklistPolicy(),
			TranslationPolicy(),
			UserNavigationPolicy()
		)
		// Clearing first makes this a replacement, not an append. addAll copies the elements, so
		// later edits to the caller's list do not reach this manager.
		policies.clear()
		policies.addAll(replacements)
	}

	fun toggleEnabled(view: View?, securable: PolicySecurable, action: PolicyAction?) {
		// A null view makes the call a no-op.
		if (view == null) return
		view.isEnabled = isPermitted(securable, action)
	}

	fun toggleVisibility(view: View?, securable: PolicySecurable, action: PolicyAction?) {
		if (view == null) return
		// GONE removes a denied view from the layout instead of leaving blank space.
		view.visibility = if (isPermitted(securable, action)) View.VISIBLE else View.GONE
	}

	class Builder(
		val context: Context,
		val session: Session
	)
}
