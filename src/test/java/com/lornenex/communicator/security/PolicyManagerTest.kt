/*
 * Checks PolicyManager's decisions for the offline tasklist resource. After the session and policy
 * singletons are reset, it builds a manager and compares four cases: a user holding both
 * permissions, one holding only the assigned-tasklist permission, an anonymous user, and an
 * unknown resource. Replacing the policies with an empty list must deny everything. Calling
 * replacePolicies with no argument must bring the permitting policy back.
 */
package com.lornenex.communicator.security

import android.app.Application
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.core.utility.Scrambler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PolicyManagerTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun permissionsGateFeaturesAndTheRestIsDenied() {
        Scrambler.configure(listOf("test"))
        Session.reset()
        PolicyManager.reset()
        // getInstance creates the singleton that was reset above, bound to the current session.
        val policy = PolicyManager.getInstance(PolicyManager.Builder(app, Session[app]))
        val syncer = User.Builder(201).apply { permissions += listOf("tasklists.assigned", "hickory.offline-sync-tasklists") }.build()
        val viewer = User.Builder(202).apply { permissions += "tasklists.assigned" }.build()

        assertTrue(policy.isPermitted(syncer, OfflineCachePolicy.RESOURCE_TASKLIST, PolicyAction.ANY))
        assertFalse(policy.isPermitted(viewer, OfflineCachePolicy.RESOURCE_TASKLIST, PolicyAction.ANY))
        assertFalse(policy.isPermitted(User.newAnonymous(), OfflineCachePolicy.RESOURCE_TASKLIST, PolicyAction.ANY))
        // Even the fully permitted user is denied on a resource that no policy names.
        assertFalse(policy.isPermitted(syncer, PolicyResource("unknown-feature", "*"), PolicyAction.ANY))

        policy.replacePolicies(emptyList())
        assertFalse(policy.isPermitted(syncer, OfflineCachePolicy.RESOURCE_TASKLIST, PolicyAction.ANY))
        policy.replacePolicies()
        assertTrue(policy.isPermitted(syncer, OfflineCachePolicy.RESOURCE_TASKLIST, PolicyAction.ANY))
    }
}
