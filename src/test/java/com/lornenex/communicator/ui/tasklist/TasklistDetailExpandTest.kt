/*
 * Signs in, opens the tasklists screen from the drawer, and checks the detail screen of the first
 * tasklist listed there. Robolectric records the intent that the row's click starts but does not
 * launch it, so the detail activity is built by hand from that intent. The test first checks the
 * titles and values in the details section and the word on the tasks' header. It then taps the
 * show/hide button twice: the first tap hides the more-details section and the second shows it
 * again, while the button stays visible throughout.
 */
package com.lornenex.communicator.ui.tasklist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.HeaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tasklist's details: the show/hide button hides its more-details section and shows it again. */
@RunWith(RobolectricTestRunner::class)
class TasklistDetailExpandTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun theButtonHidesAndShowsTheMoreDetails() {
        val tasklists = StandInSession.openScreenFromDrawer<TasklistsActivity>(app, "pat.lee@springfield.example", "/assigned-tasks")
        val list = tasklists.findViewById<RecyclerView>(R.id.tasklists_list)
        // The wait keeps going until a bound row shows "Flood response", so child 0 exists when it
        // is clicked. The click relies on that tasklist being the first row.
        waitFor { "Flood response" in textsOf(list, R.id.title) }
        list.getChildAt(0).performClick()
        // nextStartedActivity takes the intent that the click recorded. setup() runs create, start
        // and resume, and visible() attaches the window, which isShown needs before it can return
        // true.
        val detail = Robolectric.buildActivity(TasklistDetailActivity::class.java, shadowOf(tasklists).nextStartedActivity).setup().visible().get()
        // Three task titles in the tasks list mark the detail's data as loaded; before that point
        // the rows checked below could still be empty.
        waitFor { textsOf(detail.findViewById(R.id.tasks_list), R.id.title).size == 3 }
        val button = detail.findViewById<View>(R.id.task_expand_more_view)
        val more = detail.findViewById<View>(R.id.task_expand_view)
        check(button.isShown && detail.findViewById<View>(R.id.task_assigned_to_text).isShown) { "button and details shown at first" }
        // each row's title stands beside its value, and the tasks' header reads its word
        val rows = listOf(R.id.task_assigned_by_text, R.id.task_assigned_to_text, R.id.task_created_on_text, R.id.task_incident_text, R.id.task_skipped_behavior).map { detail.findViewById<DataItemView>(it) }
        // Only rows that are shown, with a shown title and a non-empty value, count toward the
        // list. If any row is hidden or blank it drops out, and the list comparison fails with the
        // missing title visible in the output.
        assertEquals(listOf(R.string.assigned_by, R.string.assigned_to, R.string.date_created, R.string.incident, R.string.skipped_tasks).map { app.getString(it) },
            rows.filter { it.isShown && it.titleView.isShown && it.textView.text.isNotEmpty() }.map { it.titleView.text.toString() })
        // The first two rows are "assigned by" and "assigned to". The second joins several names
        // with ", ".
        assertEquals(listOf("Pat Lee", "Pat Lee, Sam Ortiz"), rows.take(2).map { it.textView.text.toString() })
        assertEquals(app.getString(R.string.tasks), detail.findViewById<HeaderView>(R.id.task_label).titleView.text.toString())

        // The first tap collapses the more section but leaves the button on screen, so it can be
        // tapped again.
        button.performClick()
        assertEquals(listOf(false, true), listOf(more.isShown, button.isShown))
        // The second tap must bring the section back, including the assigned-to row inside it.
        button.performClick()
        assertEquals(listOf(true, true), listOf(more.isShown, button.isShown))
        check(detail.findViewById<View>(R.id.task_assigned_to_text).isShown) { "the details show again" }
    }
}
