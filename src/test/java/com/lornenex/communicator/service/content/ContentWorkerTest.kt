/*
 * Builds ContentWorker through the application's WorkManager configuration factory, so the worker
 * gets the dependencies the app wires. signIn signs a user in through StandInSession and loads
 * that user from the admin API into the session. worker makes parameters carrying a user-refresh
 * flag. One test checks the downloaded bucket's node count, file-info count and search hits. The
 * other deletes the bucket's root node, makes the server unreachable and reruns without a user
 * refresh. It then expects the sync status to count one failure and no successes.
 */
package com.lornenex.communicator.service.content

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.service.sync.SyncManager
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.google.common.util.concurrent.Futures
import com.squareup.otto.Bus
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The content worker as the app's WorkManager configuration makes it: the user's buckets downloaded and indexed. */
@RunWith(RobolectricTestRunner::class)
class ContentWorkerTest {

    @Test
    fun contentWorkerDownloadsAndIndexesTheBuckets() {
        val app = signIn()

        val background = Executors.newSingleThreadExecutor()
        val worker = worker(app, background, userRefresh = true)
        // doWork runs on the background thread; get() rethrows anything it throws.
        assertEquals(ListenableWorker.Result.success(), background.submit<ListenableWorker.Result> { worker.doWork() }.get())

        val dao = ContentDatabase.get(app).testContentDao()
        val bucket = "5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10"
        // The DAO queries also run on the background thread, collected into one list so that a
        // single assertion covers them.
        val index = background.submit<List<Any?>> {
            listOf(dao.countNodes(bucket), dao.countFileInfos(bucket), dao.search("Riverside").map { it.rootNode.title })
        }.get()
        // The expected index has three nodes and one file info, and a search for "Riverside" finds
        // one root titled "Help library".
        assertEquals(listOf(3, 1, listOf("Help library")), index)
        background.shutdown()
    }

    @Test
    fun aBucketThatFailsToDownloadCountsAsFailedOnly() {
        val app = signIn()
        val background = Executors.newSingleThreadExecutor()
        // The first run downloads the bucket, which fills the database for the deletion below.
        background.submit<ListenableWorker.Result> { worker(app, background, userRefresh = true).doWork() }.get()

        // the bucket is stored again from the manifest kept on disk while the network is down
        background.submit { ContentDatabase.get(app).contentDao().deleteRootNode("5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10") }.get()
        val worker = worker(app, background, userRefresh = false)
        // Restored in finally, so later tests see a reachable server even if doWork throws.
        StandInSession.server.reachable = false
        try {
            background.submit<ListenableWorker.Result> { worker.doWork() }.get()
        } finally {
            StandInSession.server.reachable = true
        }
        // Read from the worker's own content manager; `!!` throws if the run left no status.
        val status = worker.contentManager.lastSyncStatus!!
        assertEquals(listOf(0, 1), listOf(status.succeeded, status.failed))
        background.shutdown()
    }

    private fun signIn(): KxApp {
        val app = RuntimeEnvironment.getApplication() as KxApp
        val server = StandInSession.server
        StandInSession.signIn(app, "riley.chen@springfield.example")
        val admin = ApiClient("https://${server.host()}/api", GsonHelper.buildGson(true))
            .authenticateWithBearerToken(AuthStateManager.get(app).current.accessToken!!)
        // blockingGet waits for the user to load, so the session holds it before any worker is
        // made.
        Session[app].user = UserDataSource(admin, Session[app], SharedPrefManager[app], Bus()).getUser().blockingGet()
        return app
    }

    private fun worker(app: KxApp, background: ExecutorService, userRefresh: Boolean): ContentWorker {
        val params = WorkerParameters(UUID.randomUUID(), SyncManager.buildInputData(false, userRefresh, reason = SyncReasonEnum.User), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, background, Dispatchers.Default, WorkManagerTaskExecutor(background), object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            }, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
        // The `as` cast throws if the factory returns null or a different worker type.
        return app.workManagerConfiguration.workerFactory.createWorker(app, ContentWorker::class.java.name, params) as ContentWorker
    }
}
