package com.lornenex.communicator.ui.contacts

import android.app.Activity
import android.view.View
import com.lornenex.communicator.R
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking contacts into a recipient list that the screen hands back. */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var host: Activity

    @Before
    fun start() {
        server = StandInSession.server
        StandInSession.signIn(server, app, "pat.lee@springfield.example")
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun pickedContactGoesIntoTheListThatIsSaved() {
        val list = RecipientList.Builder().build()
        val activity = Robolectric.buildActivity(SelectContactsActivity::class.java,
            SelectContactsActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        RecipientsDataSource.getExisting()!!.save(list)
        val root = activity.window.decorView
        StandInSession.waitFor { "Blake, Jordan" in textsOf(root, R.id.recipient_name) }

        val row = arrayListOf<View>().also { root.findViewsWithText(it, "Blake, Jordan", View.FIND_VIEWS_WITH_TEXT) }
            .first { it.id == R.id.recipient_name }.parent.parent as View
        row.performClick()
        assertEquals(listOf(1005), list.selectedContacts.map { it.hkId })

        shadowOf(activity).clickMenuItem(R.id.save)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(list.key, shadowOf(activity).resultIntent.getStringExtra("RECIPIENT_LIST"))
    }
}
