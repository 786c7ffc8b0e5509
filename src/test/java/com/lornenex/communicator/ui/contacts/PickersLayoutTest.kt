/*
 * Signs in, then opens the group picker and the saved-search picker over one empty recipient list.
 * On each picker it checks that the new-chat button is not shown and that a listed row draws an
 * opaque background. A bare host activity builds both pickers' intents, and the list is saved to
 * the recipients data source between the two launches.
 */
package com.lornenex.communicator.ui.contacts

import android.app.Activity
import android.graphics.PixelFormat
import android.view.View
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The group and saved-search pickers show no new-chat button, and their rows are opaque. */
@RunWith(RobolectricTestRunner::class)
class PickersLayoutTest {
    /**
     * A getter, so it is read again on each use and gives the application Robolectric set up for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun pickersShowNoNewChatButtonAndOpaqueRows() {
        StandInSession.installBrowser(app)
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        // This plain Activity only serves as the Context the IntentBuilders need to build their
        // intents, and it is never made visible.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecipientList.Builder().build()
        val groups = Robolectric.buildActivity(SelectGroupsActivity::class.java,
            SelectGroupsActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        // The group picker is set up before the list is saved and the search picker after, so the
        // two launches see the data source in different states.
        RecipientsDataSource.getExisting()!!.save(list)
        val searches = Robolectric.buildActivity(SelectSearchesActivity::class.java,
            SelectSearchesActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        for (picker in listOf(groups, searches)) {
            val root = picker.window.decorView
            // Rows appear asynchronously, so the test polls until at least one name is shown
            // before it looks for a row.
            StandInSession.waitFor { textsOf(root, R.id.recipient_name).isNotEmpty() }
            // findViewsWithText matches any view whose text contains the first shown name,
            // ignoring case, so the match is narrowed to the name view; its grandparent is the row
            // that carries the background.
            val row = arrayListOf<View>().also { root.findViewsWithText(it, textsOf(root, R.id.recipient_name)[0], View.FIND_VIEWS_WITH_TEXT) }
                .first { it.id == R.id.recipient_name }.parent.parent as View
            // Both facts are compared as one pair, so a failure reports them together; a row with
            // no background gives a null opacity and fails too.
            assertEquals(false to PixelFormat.OPAQUE, picker.findViewById<View>(R.id.fab_new_chat).isShown to row.background?.opacity)
        }
    }
}
