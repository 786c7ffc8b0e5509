/*
 * Runs CacheWorker directly, outside WorkManager, against a new server for each test.
 * pendingComment resets the shared singletons and signs in a user with offline-sync permission. It
 * fills the fields with the policy, cache, sync store and network objects, and caches one task
 * comment. worker then assembles a CacheWorker from those fields, so pendingComment must run
 * first. Room calls go through io so they run on the background executor. The tests check two
 * paths. One is an upload that clears the cache and records success. The other is a failed upload
 * whose retry, with random sync errors forced on, records a new failure of the same error type.
 */
package com.lornenex.communicator.service.cache

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.TaskActivityRequest
import com.lornenex.communicator.database.cache.CacheDatabase
import com.lornenex.communicator.database.cache.CacheItemEntity
import com.lornenex.communicator.database.sync.SyncDatabase
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.sync.SyncManager
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.stubs.server.StandInServer
import com.lornenex.tamarack.model.CreateTaskActivityRequest
import com.google.common.util.concurrent.Futures
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import java.net.ConnectException
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A task activity kept offline goes up with the cache worker's run when the network is back. */
@RunWith(RobolectricTestRunner::class)
class CacheUploadTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A single thread that serves both the test's Room calls and the worker's executors; it is
     * shut down in stop.
     */
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // A new server per test keeps each test's recorded tasklists and devices separate.
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.stop()
        background.shutdown()
    }

    /** Room refuses blocking calls on the main thread, which is the test thread. */
    private fun <T> io(block: () -> T): T = background.submit(block).get()

    /**
     * These lateinit fields are set only by pendingComment; calling worker first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPrefManager
    private lateinit var session: Session
    private lateinit var policy: PolicyManager
    private lateinit var cache: CacheStore
    private lateinit var syncStore: SyncStore
    private lateinit var network: NetworkManager

    /** Pat is signed in and has a task comment kept offline; returns what TasklistsDataSource.addTaskActivity kept. */
    private fun pendingComment(): TaskActivityRequest {
        Scrambler.configure(listOf("test"))
        // Resets every manager and database involved, so each test gets fresh instances bound to
        // its own server and application.
        listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, AnalyticsManager, PolicyManager,
            CacheManager, NetworkManager, CacheDatabase, SyncDatabase).forEach { it.reset() }
        // Points the network manager's CDN host at this test's server before the manager is
        // obtained below.
        NetworkManager.cdnHost = server.host()
        prefs = SharedPrefManager[app]
        session = Session[app].apply {
            hkAuthToken = FragmentHost.token(server, "pat.lee@springfield.example")
            // The user holds both permissions; PolicyManagerTest shows that the assigned-tasklist
            // permission alone is denied for offline tasklists.
            updateUser(User.Builder(201).apply { permissions += listOf("tasklists.assigned", "hickory.offline-sync-tasklists") }.build())
        }
        policy = PolicyManager.getInstance(PolicyManager.Builder(app, session))
        cache = CacheStore(app, policy)
        syncStore = SyncStore(app)
        network = NetworkManager.get(app)

        // what TasklistsDataSource.addTaskActivity keeps when the request cannot reach the server
        val request = TaskActivityRequest("tl-1", "task-1",
            CreateTaskActivityRequest().comment("Shelter is open").type(CreateTaskActivityRequest.TypeEnum.COMMENT))
        // Stored through io because it is a Room write; the request is also what getCacheId later
        // derives the sync id from.
        io { cache.put(request, request.toPendingActivity(session), TaskActivityRequest.TAG_ADD_ACTIVITY) }
        return request
    }

    /** The cache worker as WorkManager starts it, with its API at [api]. */
    private fun worker(api: String = "https://${server.host()}/api/", extras: Bundle? = null): CacheWorker {
        // extras are passed through to the input data, which lets a retry name the result to
        // retry.
        val params = WorkerParameters(UUID.randomUUID(), SyncManager.buildInputData(true, false, extras, reason = SyncReasonEnum.Network),
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, background, Dispatchers.Default, WorkManagerTaskExecutor(background),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            }, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
        // ThreadEnforcer.ANY lets the CacheManager's bus accept posts from the background thread
        // the worker runs on.
        return CacheWorker(app, CacheManager.getInstance(CacheManager.Builder(app, MainThreadBus(Bus(ThreadEnforcer.ANY)), network)),
            cache, syncStore, AnalyticsManager.get(app, prefs, AppConfig[app]), policy, session,
            ApiClient(api, GsonHelper.buildGson(true)).authenticateWithBearerToken(session.hkAuthToken),
            prefs, network, params)
    }

    @Test
    fun pendingTaskActivityIsUploadedWhenTheNetworkIsBack() {
        val request = pendingComment()

        assertEquals(ListenableWorker.Result.success(), io { worker().doWork() })

        // Finds task "task-1" of tasklist "tl-1" in the server's tasklists table, to confirm that
        // the comment arrived.
        val task = server.state.t("tasklists").first { it["id"].asString == "tl-1" }.getAsJsonArray("tasks")
            .map { it.asJsonObject }.first { it["id"].asString == "task-1" }
        assertEquals("Shelter is open", task.getAsJsonArray("activities").single().asJsonObject["comment"].asString)
        // After the upload, no cache entries remain under the add-activity tag.
        assertTrue(io { cache.getTagged(TaskActivityRequest.TAG_ADD_ACTIVITY) }.isEmpty())
        // The sync store must report a success for the id derived from the uploaded request.
        assertEquals(1, io { syncStore.checkSyncItemSuccess(CacheItemEntity.getCacheId(request)) })
    }

    @Test
    fun aRetryWithSyncErrorsSetFailsWithTheErrorItFailedWith() {
        pendingComment()
        // nothing answers at the API's port, so the upload fails to connect
        io { worker(api = "https://127.0.0.1:1/api/").doWork() }
        // single() requires exactly one failed result of the tasklist-activity type after the
        // first run.
        val failed = io { syncStore.getFailedResultsForType(TasklistActivityWorkItem.JOB_TYPE) }.single()
        assertEquals(ConnectException::class.java.name, failed.toError()!!.type)

        // the settings' sync errors at 100%, then the result's retry
        prefs.syncRandomErrors = 1f
        // EXTRA_RETRY_RESULT names the failed result's id, so this run retries it.
        io { worker(extras = Bundle().apply { putString(TasklistActivityWorkItem.EXTRA_RETRY_RESULT, failed.resultId) }).doWork() }
        // The retry's failure is a new result, so it is found by an id different from the first.
        val retried = io { syncStore.getFailedResultsForType(TasklistActivityWorkItem.JOB_TYPE) }.first { it.resultId != failed.resultId }
        // Even with the random error rate at 1, the new failure must carry the original
        // ConnectException type and not a randomly injected error.
        assertEquals(ConnectException::class.java.name, retried.toError()!!.type)
    }
}
