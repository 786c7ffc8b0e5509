/*
 * Opens the templates screen from the tasklists screen's popup menu and opens the form for
 * "Shelter opening checklist". Text is typed into the title and description with real key events,
 * so the fields' key handling is exercised rather than setText. A new task is then typed in the
 * task form and its result is passed back to the tasklist form. After activation, the server's
 * newest tasklist must hold the extended title and description, with the new task last among its
 * tasks.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Activity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.core.view.ViewHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A template's tasklist form and a new task's form take typed keys, and the activated tasklist carries what was typed. */
@RunWith(RobolectricTestRunner::class)
class TasklistFormTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = StandInSession.server

    @After
    fun stop() = TestSingletons.reset()

    /** Focuses [field] of [screen] and types [text] at its end, key by key. */
    private fun type(screen: Activity, field: Int, text: String) {
        // Focus sends the key events dispatched to the activity to this field. MOVE_END puts the
        // cursor at the end, so " at Riverside" is added after the template's existing title.
        screen.findViewById<DataItemView>(field).editTextView.requestFocus()
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END))
        // getEvents turns the characters into the down and up key events a virtual keyboard would
        // send.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { screen.dispatchKeyEvent(it) }
    }

    /** Taps [item] past the app's double-tap guard, which counts wall-clock time. */
    private fun clickMenu(activity: Activity, item: Int) {
        // Resetting the guard replaces advancing the looper clock, since the guard measures
        // wall-clock time.
        ViewHelper.resetDoubleClick()
        shadowOf(activity).clickMenuItem(item)
    }

    @Test
    fun typedTasklistAndTaskAreActivated() {
        val tasklists = StandInSession.openScreenFromDrawer<TasklistsActivity>(app, "pat.lee@springfield.example", "/assigned-tasks")
        waitFor { "Flood response" in textsOf(tasklists.window.decorView, R.id.title) }
        tasklists.findViewById<View>(R.id.fab_activate).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == app.getString(R.string.from_templates) }
        menu.performItemClick(null, item, menu.adapter.getItemId(item))
        val templates = Robolectric.buildActivity(TasklistTemplatesActivity::class.java, shadowOf(tasklists).nextStartedActivity).setup().visible().get()
        val rows = templates.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Shelter opening checklist" in textsOf(rows, R.id.title) }
        // The index of the title among the list's bound titles is used as a child index. This
        // holds while each bound row carries one title view, in child order.
        rows.getChildAt(textsOf(rows, R.id.title).indexOf("Shelter opening checklist")).performClick()

        // the form's title heads its details; title and description take keys
        val formIntent = shadowOf(templates).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(TasklistFormActivity::class.java, formIntent).setup().visible().get()
        // Four items in the form's list mean the template's tasks have loaded.
        waitFor { form.findViewById<RecyclerView>(R.id.list_view).adapter!!.itemCount == 4 }
        check(form.findViewById<View>(R.id.title).top < form.findViewById<View>(R.id.description).top) { "the title heads the details" }
        // each picker row says what it picks while nothing is picked (the template's assignee fills its row)
        val pickers = listOf(R.id.select_assignees, R.id.select_incident_v1, R.id.select_incident_v2, R.id.select_watchers).map { form.findViewById<DataItemView>(it) }
        // All four pickers carry hints, and both incident pickers share the same hint text.
        assertEquals(listOf(R.string.select_assignees, R.string.select_incident, R.string.select_incident, R.string.select_watchers).map { app.getString(it) }, pickers.map { it.textView.hint?.toString() })
        // Only the shown, empty pickers are counted: one incident picker and the watchers picker.
        // The assignees picker is already filled by the template, so it drops out.
        assertEquals(listOf("Select incident", "Select watchers"), pickers.filter { it.textView.isShown && it.textView.text.isEmpty() }.map { it.textView.hint?.toString() })
        type(form, R.id.title, " at Riverside")
        // The expected text below implies that typing appends. For example, a template description
        // "Steps to open a shelter" becomes "Steps to open a shelter in the school gym".
        type(form, R.id.description, " in the school gym")

        // a new task, typed in the task form
        form.findViewById<View>(R.id.fab_add_task).performClick()
        // The task form's intent is kept so its saved task can be passed back to the tasklist
        // form.
        val taskIntent = shadowOf(form).nextStartedActivityForResult.intent
        val task = Robolectric.buildActivity(TaskFormActivity::class.java, taskIntent).setup().visible().get()
        type(task, R.id.title, "Post signs")
        type(task, R.id.description, "At both doors")
        clickMenu(task, R.id.save)
        shadowOf(form).receiveResult(taskIntent, Activity.RESULT_OK, shadowOf(task).resultIntent)

        // The count is taken before activating, so the wait can spot the new tasklist.
        val created = server.state.t("tasklists").size
        clickMenu(form, R.id.activate)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { server.state.t("tasklists").size > created }
        val tasklist = synchronized(server.state) { server.state.t("tasklists").last() }
        assertEquals("Shelter opening checklist at Riverside", tasklist["title"].asString)
        assertEquals("Steps to open a shelter in the school gym", tasklist["description"].asString)
        // The typed task is expected last in the tasklist's tasks, after the template's own tasks.
        val added = tasklist.getAsJsonArray("tasks").last().asJsonObject
        assertEquals("Post signs" to "At both doors", added["title"].asString to added["description"].asString)
    }
}
