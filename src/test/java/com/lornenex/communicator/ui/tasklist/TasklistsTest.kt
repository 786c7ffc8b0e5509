/*
 * Checks the tasklists screen, which has two ViewPager2 pages. Both pages must list "Flood
 * response": the first with its assignees line, the second reached by moving the pager. Tapping
 * that row on the second page opens the tasklist's details, which must show the title above the
 * progress layout and three tasks in order. Finally the activate button's popup menu is used to
 * choose "For incident", and the incident picker that opens must list "River flooding". Started
 * activities are built by hand from the intents that Robolectric records.
 */
package com.lornenex.communicator.ui.tasklist

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My tasklists and those I assigned to others, from the admin stand-in, one tasklist's details, and the incident picker of "For incident". */
@RunWith(RobolectricTestRunner::class)
class TasklistsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun bothTabsListTheTasklistAndItOpensWithItsTasks() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val screen = Robolectric.buildActivity(TasklistsActivity::class.java).setup().visible().get()
        // Pages are found by the tag "f" plus the position, which is how ViewPager2's
        // FragmentStateAdapter tags its fragments. The `!!` and requireView throw if the page or
        // its view does not exist yet.
        fun tab(position: Int): View = screen.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
        waitFor { "Flood response" in textsOf(tab(0), R.id.title) }
        // Exactly one assigned-to line is expected: the format string filled with both names
        // joined by ", ".
        assertEquals(listOf(app.getString(R.string.assigned_to_format, "Pat Lee, Sam Ortiz")), textsOf(tab(0), R.id.assigned_to))
        // Passing false switches pages without a smooth scroll. Page 1 may not exist until then,
        // which is why the wait below uses safe calls instead of tab(1).
        screen.findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
        waitFor { screen.supportFragmentManager.findFragmentByTag("f1")?.view?.let { "Flood response" in textsOf(it, R.id.title) } == true }

        tab(1).findViewById<RecyclerView>(R.id.tasklists_list).getChildAt(0).performClick()
        val detail = launch<TasklistDetailActivity>(shadowOf(screen).nextStartedActivity)
        val tasks = detail.findViewById<RecyclerView>(R.id.tasks_list)
        waitFor { textsOf(tasks, R.id.title).size == 3 }
        assertEquals("Flood response", textsOf(detail.window.decorView, R.id.task_title_head_text).single())
        // The check compares top coordinates, so the title must be laid out above the progress
        // layout.
        check(detail.findViewById<View>(R.id.task_title_head_text).top < detail.findViewById<View>(R.id.progress_layout).top) { "the title heads the details" }
        assertEquals(listOf("Open Riverside Shelter", "Sandbag Main Street", "Notify residents"), textsOf(tasks, R.id.title))

        // "For incident" opens the incident picker with the active events
        screen.findViewById<View>(R.id.fab_activate).performClick()
        // The popup's content view is either the ListView itself or a container whose first child
        // is the ListView; the cast handles both cases.
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        // The item is found by its label rather than its position, so the menu order may change.
        // first throws if no item has that label.
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == app.getString(R.string.for_incident) }
        // performItemClick with a null view fires the list's item-click listener the way a tap
        // would.
        menu.performItemClick(null, item, menu.adapter.getItemId(item))
        val picker = launch<IncidentSelectionActivity>(shadowOf(screen).nextStartedActivity)
        waitFor { "River flooding" in textsOf(picker.window.decorView, R.id.incidents_item_name) }
    }
}
