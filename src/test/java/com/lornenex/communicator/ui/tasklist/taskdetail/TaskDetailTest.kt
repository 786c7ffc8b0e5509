/*
 * Opens task "task-1" of tasklist "tl-1" and completes it while the server is reachable. It then
 * checks that the task's complete and skip buttons are gone once the server records the
 * completion. Next the server is made unreachable, and a comment sent in that state must show the
 * pending toast. After the network returns, the kept comment must appear among the task's
 * activities on the server. serverTask reads the task from the server's state each time it is
 * called.
 */
package com.lornenex.communicator.ui.tasklist.taskdetail

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A task's details and its update; an update made offline is kept and uploaded when the network returns. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = StandInSession.server

    @After
    fun stop() {
        // @After runs even when the test fails midway, so later tests always start with the server
        // reachable.
        server.reachable = true
        TestSingletons.reset()
    }

    /**
     * Tasks from every tasklist are flattened and the first with the id is taken; first throws if
     * none matches. The read holds server.state's monitor.
     */
    private fun serverTask(id: String) = synchronized(server.state) {
        server.state.t("tasklists").flatMap { it.getAsJsonArray("tasks").map { t -> t.asJsonObject } }.first { it["id"].asString == id }
    }

    @Test
    fun completeOnlineThenCommentOfflineAndUploadWhenTheNetworkReturns() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        // Only the tasklist and task ids are given; the other arguments are null.
        val screen = launch<TaskDetailActivity>(TaskDetailActivity.startIntent(app, "tl-1", null, "task-1", null, null, null))
        val root = screen.window.decorView
        waitFor { "Open Riverside Shelter" in textsOf(root, R.id.title) && screen.findViewById<Button>(R.id.complete_button).isShown }
        check(root.findViewById<View>(R.id.title).top < root.findViewById<View>(R.id.activity_list).top) { "the title heads the task" }

        screen.findViewById<Button>(R.id.complete_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the server's completion flag and the status container must show before the buttons
        // are checked.
        waitFor { serverTask("task-1")["isComplete"].asBoolean && root.findViewById<View>(R.id.status_container).isShown }
        // a completed task offers neither Complete nor Skip again
        check(!screen.findViewById<View>(R.id.complete_button).isShown && !screen.findViewById<View>(R.id.skip_button).isShown)

        // With the server unreachable, the comment should be kept, and the screen reports it with
        // the pending message.
        server.reachable = false
        screen.findViewById<EditText>(R.id.task_add_comments).setText("Doors open at 6")
        screen.findViewById<Button>(R.id.send_button).performClick()
        waitFor { StandInSession.latestToast() == app.getString(R.string.task_activity_pending_message) }

        // the network returns: the cache upload sends the kept comment
        StandInSession.networkReturns(app)
        // The comment field may be missing or JSON null in some activities. The `?.` and takeIf
        // skip those instead of throwing.
        waitFor { serverTask("task-1").getAsJsonArray("activities").any { it.asJsonObject["comment"]?.takeIf { c -> !c.isJsonNull }?.asString == "Doors open at 6" } }
    }
}
