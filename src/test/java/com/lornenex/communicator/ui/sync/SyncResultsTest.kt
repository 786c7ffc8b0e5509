/*
 * Follows a failed offline upload through the sync screens. A task comment is sent while the
 * server is unreachable, the task is removed from the server's state, and then the network returns
 * so the upload fails. The sync store's failed result for the tasklist job type is opened from the
 * history, and its bottom sheet is used to copy the error, view the task and retry. Store reads go
 * through one background thread. After each test, the server is made reachable again and shared
 * singletons are reset.
 */
package com.lornenex.communicator.ui.sync

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.service.cache.TasklistActivityWorkItem
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

/** The sync history of an upload that failed: its job's results, the task it was for, its error copied, a retry. */
@RunWith(RobolectricTestRunner::class)
class SyncResultsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = StandInSession.server
    /**
     * One thread for all store reads, shut down after each test.
     */
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun stop() {
        server.reachable = true
        background.shutdown()
        TestSingletons.reset()
    }

    /** Room refuses blocking calls on the main thread, which is the test thread. */
    private fun <T> io(block: () -> T): T = background.submit(block).get()

    /** Clicks the row of the open bottom sheet that shows [text]. */
    private fun clickSheetRow(text: String) {
        // Idling lets the sheet's dialog show before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // A depth-first search for the first TextView whose text equals text, returning null when
        // none matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The climb goes up from the text to the nearest ancestor with a click listener. The cast
        // fails if it reaches the top without finding one.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * Counts POST requests in the server log that mention task-2. The count is taken under the
     * log's lock, so it is consistent while requests are being added.
     */
    private fun uploads() = synchronized(server.log) { server.log.count { "task-2" in it && it.startsWith("POST") } }

    @Test
    fun aFailedUploadIsOpenedItsErrorCopiedAndRetried() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")

        // a comment kept offline, on a task that is deleted before the network returns
        server.reachable = false
        val task = launch<TaskDetailActivity>(TaskDetailActivity.startIntent(app, "tl-1", null, "task-2", null, true, null))
        task.findViewById<EditText>(R.id.task_add_comments).setText("Sandbags delivered")
        task.findViewById<Button>(R.id.send_button).performClick()
        // The pending-message toast shows that the comment was queued rather than sent.
        waitFor { StandInSession.latestToast() == app.getString(R.string.task_activity_pending_message) }
        // Removing task-2 from tl-1 makes the later upload fail, and the copied error must then
        // contain 404.
        synchronized(server.state) { server.state.t("tasklists").first { it["id"].asString == "tl-1" }.getAsJsonArray("tasks").removeAll { it.asJsonObject["id"].asString == "task-2" } }
        StandInSession.networkReturns(app)
        val store = SyncStore(app)
        // Polls until the upload's failure is recorded, with each read run on the background
        // thread.
        waitFor { io { store.getFailedResultsForType(TasklistActivityWorkItem.JOB_TYPE) }.isNotEmpty() }
        // single requires exactly one failed result: the comment's.
        val result = io { store.getFailedResultsForType(TasklistActivityWorkItem.JOB_TYPE) }.single()

        // the history opens the job's results
        val history = launch<SyncHistoryActivity>(SyncHistoryActivity.Args().intent(app))
        (history.supportFragmentManager.findFragmentById(R.id.fragment_container) as SyncHistoryFragment).onItemClick(io { store.getJob(result.jobId) })
        val results = launch<SyncResultsActivity>(shadowOf(history).nextStartedActivity)
        val fragment = results.supportFragmentManager.findFragmentById(R.id.fragment_container) as SyncResultsFragment

        // Each onItemClick opens the sheet anew for the result, so one sheet action is taken per
        // opening.
        fragment.onItemClick(result)
        clickSheetRow(app.getString(R.string.copy_error_details))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().contains("404"))

        fragment.onItemClick(result)
        clickSheetRow(app.getString(R.string.view_task))
        // The intent consumed first must carry task-2, and the one after it must name the tasklist
        // screen.
        waitFor { shadowOf(results).peekNextStartedActivity() != null }
        // the task's screen opens over its tasklist's
        assertEquals("task-2", shadowOf(results).nextStartedActivity.getStringExtra(TaskDetailActivity.EXTRA_TASK_ID))
        assertEquals(TasklistDetailActivity::class.java.name, shadowOf(results).nextStartedActivity.component!!.className)

        // Uploads are counted before the retry, so the wait detects a new POST.
        val tries = uploads()
        fragment.onItemClick(result)
        clickSheetRow(app.getString(R.string.retry_sync))
        // The test passes once the retry sends another task-2 POST.
        waitFor { uploads() > tries }
    }
}
