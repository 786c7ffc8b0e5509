package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Contacts and groups picked in the tenant's Internal and Staff directories are counted there and reach the sent alert. */
@RunWith(RobolectricTestRunner::class)
class AlertDirectoryRecipientsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun contactsAndGroupsPickedInTwoDirectoriesAreCountedAndReachTheSentAlert() {
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        screen.type(R.id.enter_subject, "Hydrant flushing")
        screen.pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Expect low pressure.</p>"))
        waitFor { SharedPrefManager[app].getDirectories() != null }
        afterClickGuard()
        screen.tap(R.id.select_recipients)
        val started = shadowOf(screen.activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(AlertSelectDirectoriesActivity::class.java, started).setup().visible()
        val root = picker.get().window.decorView
        fun selected(directory: String) = row(root, R.id.title, directory).findViewById<TextView>(R.id.subtitle).text.toString()

        // Sam, Morgan and their Station 3 are two people
        pickIn(picker, "Internal", arrayOf("Ortiz" to "Ortiz, Sam", "Diaz" to "Diaz, Morgan"), arrayOf("Station" to "Station 3"))
        waitFor { selected("Internal") == app.getString(R.string.selected_recipients) + ": 2" }
        // Pat and Sam, and Road Crew's Sam and Taylor, are three people: anyone in any of the picks
        pickIn(picker, "Staff", arrayOf("Lee" to "Lee, Pat", "Ortiz" to "Ortiz, Sam"), arrayOf("Road" to "Road Crew"))
        waitFor { selected("Staff") == app.getString(R.string.selected_recipients) + ": 3" }
        waitFor { textsOf(root, R.id.header_title) == listOf(app.getString(R.string.total_recipients) + ": 5") }
        assertEquals(app.getString(R.string.selected_recipients) + ": 2", selected("Internal"))

        shadowOf(picker.get()).clickMenuItem(R.id.save)
        shadowOf(screen.activity).receiveResult(started, shadowOf(picker.get()).resultCode, shadowOf(picker.get()).resultIntent)
        // Robolectric also lists the screens started from the picker among those the form started for a result
        shadowOf(app).clearNextStartedActivities()
        waitFor { screen.canPreview }
        screen.send()

        val server = StandInSession.server
        synchronized(server.state) {
            val alert = server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == "Hydrant flushing" }
            val deliveries = server.state.t("deliveries").filter { it.get("alertId").asString == alert.get("id").asString }
            // Sam, in both directories, is sent the alert once
            assertEquals(listOf("Brooks", "Diaz", "Lee", "Ortiz"), deliveries.map { it.get("lastName").asString }.sorted())
        }
    }

    /** In the [directory] of the directories [picker], adds the [contacts] and [groups] (search, name shown) and comes back to the picker. */
    private fun pickIn(picker: ActivityController<AlertSelectDirectoriesActivity>, directory: String, contacts: Array<Pair<String, String>>, groups: Array<Pair<String, String>>) {
        val root = picker.get().window.decorView
        waitFor { directory in textsOf(root, R.id.title) }
        row(root, R.id.title, directory).performClick()
        // the picker goes to the background while the directory is edited, and comes back after
        picker.pause()
        val recipients = Robolectric.buildActivity(AlertSelectRecipientsActivity::class.java, shadowOf(picker.get()).nextStartedActivity).setup().visible().get()
        // the closed add menu lies over the list, which reaches down to the menu's bottom
        fun bottom(id: Int) = recipients.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        check(bottom(R.id.recipients_list) >= bottom(R.id.menu_add_recipient)) { "the closed add menu takes room from the list" }
        // The directory's own screen has no count to give, so it shows no "Total recipients" header without one
        check(!recipients.findViewById<View>(R.id.header).isShown) { "a \"Total recipients\" header without a number" }
        add(recipients, R.id.button_add_contact, *contacts)
        add(recipients, R.id.button_add_group, *groups)
        shadowOf(recipients).clickMenuItem(R.id.save)
        picker.resume()
    }

    /** Adds the [picks] (search, name shown) on the contacts or groups screen that [button] opens from [recipients]. */
    private fun add(recipients: Activity, button: Int, vararg picks: Pair<String, String>) {
        recipients.findViewById<View>(button).performClick()
        val intent = shadowOf(recipients).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
        val root = screen.window.decorView
        for ((query, name) in picks) {
            screen.findViewById<SearchView>(R.id.search_widget).setQuery(query, false)
            waitFor { textsOf(root, R.id.recipient_name) == listOf(name) }
            row(root, R.id.recipient_name, name).performClick()
        }
        shadowOf(screen).clickMenuItem(R.id.save)
    }

    /** The clickable row showing [text] in its view [id]. */
    private fun row(root: View, id: Int, text: String): View {
        var v = arrayListOf<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.id == id }
        while (!v.isClickable) v = v.parent as View
        return v
    }
}
