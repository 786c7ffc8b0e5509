package com.lornenex.communicator.ui.incident.events.details

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.chat.ChatMessagesFragment
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.core.view.ViewHelper
import com.sendbird.android.internal.stub.ChatEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** "+" -> Create chat on an incident's details: the people picked (a contact and a group's members) get a chat of the incident. */
@RunWith(RobolectricTestRunner::class)
class IncidentChatTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    /** Opens the picker [button] starts, taps the row of [name] in it and saves; the pick goes back to [chat]. */
    private fun pick(chat: Activity, button: Int, name: String, search: String? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ViewHelper.resetDoubleClick()
        chat.findViewById<View>(button).performClick()
        val started = shadowOf(chat).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().visible().get()
        search?.let { picker.findViewById<SearchView>(R.id.search_widget).setQuery(it, false) }
        waitFor { name in textsOf(picker.window.decorView, R.id.recipient_name) }
        val list = RecipientsDataSource.getExisting()!!.getRecipientList(started.getStringExtra("RECIPIENT_LIST")!!)!!
        val picked = { list.selectedContacts.size + list.selectedGroups.size }
        val before = picked()
        arrayListOf<View>().also { picker.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .first { it.id == R.id.recipient_name }.let { (it.parent.parent as View).performClick() }
        // a group is added once the stand-in has counted its people
        waitFor { picked() > before }
        ViewHelper.resetDoubleClick()
        shadowOf(picker).clickMenuItem(R.id.save)
        shadowOf(chat).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aChatOfTheIncidentWithAPickedContactAndAPickedGroupsMembers() {
        // the device's part that Robolectric leaves out: the manifest's startup provider has the process lifecycle report
        // the app in the foreground, where the app connects its chat
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val details = Robolectric.buildActivity(IncidentDetailsActivity::class.java,
            IncidentDetailsActivity.Args.fromEventId("ev-1").intent(app)).setup().visible().get()
        waitFor { textsOf(details.window.decorView, R.id.item_title).isNotEmpty() }
        details.findViewById<View>(R.id.add_activity).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == app.getString(R.string.create_new_chat_menu_title) }
        menu.performItemClick(menu.adapter.getView(item, null, menu), item, menu.adapter.getItemId(item))
        val chat = Robolectric.buildActivity(ChatSharedActivity::class.java, shadowOf(details).nextStartedActivity).setup().visible().get()

        // Riley by name, and the EOC staff, of whom Sam has chat
        pick(chat, R.id.button_add_contact, "Chen, Riley", "Chen")
        pick(chat, R.id.button_add_group, "EOC Staff")
        // (Sam is listed below Pat and Riley, past the rows the screen has room for)
        val people = chat.findViewById<RecyclerView>(R.id.recipients_list)
        waitFor { people.scrollToPosition(people.adapter!!.itemCount - 1); "Ortiz, Sam" in textsOf(people, R.id.recipient_name) }

        ViewHelper.resetDoubleClick()
        shadowOf(chat).clickMenuItem(R.id.done)
        val messages = { (chat.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        waitFor { messages() is ChatMessagesFragment || StandInSession.latestToast() != null }
        assertEquals(null, StandInSession.latestToast())
        val created = ChatEngine.allChannelsJson("201").single { it["name"].asString == "River flooding" }
        assertEquals("ev-1", created.getAsJsonObject("metadata")["eventId"].asString)
        assertEquals(setOf("201", "202", "203"), created.getAsJsonArray("members").map { it.asJsonObject["user_id"].asString }.toSet())
    }
}
