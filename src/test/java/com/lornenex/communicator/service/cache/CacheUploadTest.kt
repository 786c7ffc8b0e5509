package com.lornenex.communicator.service.cache

import android.app.Application
import android.content.Context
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
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.stop()
        background.shutdown()
    }

    /** Room refuses blocking calls on the main thread, which is the test thread. */
    private fun <T> io(block: () -> T): T = background.submit(block).get()

    @Test
    fun pendingTaskActivityIsUploadedWhenTheNetworkIsBack() {
        Scrambler.configure(listOf("test"))
        listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, AnalyticsManager, PolicyManager,
            CacheManager, NetworkManager, CacheDatabase, SyncDatabase).forEach { it.reset() }
        NetworkManager.cdnHost = server.host()
        val prefs = SharedPrefManager[app]
        val session = Session[app].apply {
            hkAuthToken = FragmentHost.token(server, "pat.lee@springfield.example")
            updateUser(User.Builder(201).apply { permissions += listOf("tasklists.assigned", "hickory.offline-sync-tasklists") }.build())
        }
        val policy = PolicyManager.getInstance(PolicyManager.Builder(app, session))
        val cache = CacheStore(app, policy)
        val syncStore = SyncStore(app)
        val network = NetworkManager.get(app)

        // what TasklistsDataSource.addTaskActivity keeps when the request cannot reach the server
        val request = TaskActivityRequest("tl-1", "task-1",
            CreateTaskActivityRequest().comment("Shelter is open").type(CreateTaskActivityRequest.TypeEnum.COMMENT))
        io { cache.put(request, request.toPendingActivity(session), TaskActivityRequest.TAG_ADD_ACTIVITY) }

        val params = WorkerParameters(UUID.randomUUID(), SyncManager.buildInputData(true, false, reason = SyncReasonEnum.Network),
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, background, Dispatchers.Default, WorkManagerTaskExecutor(background),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            }, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
        val worker = CacheWorker(app, CacheManager.getInstance(CacheManager.Builder(app, MainThreadBus(Bus(ThreadEnforcer.ANY)), network)),
            cache, syncStore, AnalyticsManager.get(app, prefs, AppConfig[app]), policy, session,
            ApiClient("https://${server.host()}/api/", GsonHelper.buildGson(true)).authenticateWithBearerToken(session.hkAuthToken),
            prefs, network, params)

        assertEquals(ListenableWorker.Result.success(), io { worker.doWork() })

        val task = server.state.t("tasklists").first { it["id"].asString == "tl-1" }.getAsJsonArray("tasks")
            .map { it.asJsonObject }.first { it["id"].asString == "task-1" }
        assertEquals("Shelter is open", task.getAsJsonArray("activities").single().asJsonObject["comment"].asString)
        assertTrue(io { cache.getTagged(TaskActivityRequest.TAG_ADD_ACTIVITY) }.isEmpty())
        assertEquals(1, io { syncStore.checkSyncItemSuccess(CacheItemEntity.getCacheId(request)) })
    }
}
