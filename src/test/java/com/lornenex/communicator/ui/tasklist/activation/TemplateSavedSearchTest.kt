/*
 * Goes from the tasklists screen through the activate button's popup menu to the templates screen,
 * then opens the form of "Fire station readiness". That template's assignees come from a saved
 * search. The form's assignees field must show the recipients summary string formatted with the
 * arguments 1, 0 and 0.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.communicator.ui.widget.DataItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tasklists -> "From templates": a template whose assignees are a saved search of the directory shows the search in its form. */
@RunWith(RobolectricTestRunner::class)
class TemplateSavedSearchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun aTemplatesSavedSearchIsAmongItsAssignees() {
        val tasklists = StandInSession.openScreenFromDrawer<TasklistsActivity>(app, "pat.lee@springfield.example", "/assigned-tasks")
        // The wait lets the button container appear before the activate button is tapped.
        waitFor { tasklists.findViewById<View>(R.id.fab_container).isShown }
        tasklists.findViewById<View>(R.id.fab_activate).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == app.getString(R.string.from_templates) }
        menu.performItemClick(null, item, menu.adapter.getItemId(item))
        val templates = Robolectric.buildActivity(TasklistTemplatesActivity::class.java, shadowOf(tasklists).nextStartedActivity).setup().visible().get()

        val list = templates.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Fire station readiness" in textsOf(list, R.id.title) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Fire station readiness" in textsOf(it, R.id.title) }.performClick()
        // The row opens the form for a result, so the intent is taken from the result queue, not
        // the plain started-activity queue.
        val form = Robolectric.buildActivity(TasklistFormActivity::class.java, shadowOf(templates).nextStartedActivityForResult.intent).setup().visible().get()
        val assignees = form.findViewById<DataItemView>(R.id.select_assignees)
        // The field stays empty until the form has loaded the template's assignees.
        waitFor { assignees.editTextView.text.isNotEmpty() }
        assertEquals(app.getString(R.string.alert_settings_recipients_detail, 1, 0, 0), assignees.editTextView.text.toString())
    }
}
