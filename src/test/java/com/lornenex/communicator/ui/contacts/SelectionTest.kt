/*
 * Drives the contact, group and saved-search pickers over a fresh RecipientList and checks what
 * lands in that list. It also checks the result the contact picker returns on save, and what the
 * saved-search details screen shows and previews. start() signs in and makes a bare host activity
 * that builds the pickers' intents, which carry only the list's key. The list is saved to
 * RecipientsDataSource after the first picker is set up. Each screen opened by a click is read
 * from the previous activity's next started intent and built with Robolectric by hand.
 */
package com.lornenex.communicator.ui.contacts

import android.app.Activity
import android.view.View
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsActivity
import com.lornenex.communicator.ui.contacts.selection.SearchEditActivity
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import androidx.appcompat.widget.SearchView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking contacts, groups and saved searches into a recipient list that the screen hands back; a saved search's details. */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * lateinit because start() assigns it before each test, so every test body reads it already
     * set.
     */
    private lateinit var host: Activity

    @Before
    fun start() {
        StandInSession.installBrowser(app)
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() = TestSingletons.reset()

    /**
     * findViewsWithText matches views whose text contains the name, ignoring case, so only the
     * recipient_name view is kept and its grandparent, the row, is returned. first throws
     * NoSuchElementException when no shown name matches.
     */
    private fun row(root: View, name: String): View =
        arrayListOf<View>().also { root.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .first { it.id == R.id.recipient_name }.parent.parent as View

    @Test
    fun pickedContactAndGroupGoIntoTheListThatIsSaved() {
        val list = RecipientList.Builder().build()
        val activity = Robolectric.buildActivity(SelectContactsActivity::class.java,
            SelectContactsActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        RecipientsDataSource.getExisting()!!.save(list)
        val root = activity.window.decorView
        // Rows are filled asynchronously, so the test waits for the wanted name before it clicks.
        StandInSession.waitFor { "Blake, Jordan" in textsOf(root, R.id.recipient_name) }

        // The selection is asserted right after the click, so it is written at once into the same
        // list instance the test holds.
        row(root, "Blake, Jordan").performClick()
        assertEquals(listOf(1005), list.selectedContacts.map { it.hkId })

        // After save the result is RESULT_OK, and the intent hands back the list's key under
        // RECIPIENT_LIST, not the list itself.
        shadowOf(activity).clickMenuItem(R.id.save)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(list.key, shadowOf(activity).resultIntent.getStringExtra("RECIPIENT_LIST"))

        // The same key opens the group picker, so the group is added to the list that already
        // holds the picked contact.
        val groups = Robolectric.buildActivity(SelectGroupsActivity::class.java,
            SelectGroupsActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        StandInSession.waitFor { "EOC Staff" in textsOf(groups.window.decorView, R.id.recipient_name) }
        row(groups.window.decorView, "EOC Staff").performClick()
        // Unlike the contact click, the group selection is polled for rather than asserted at
        // once.
        StandInSession.waitFor { list.selectedGroups.map { it.hkId } == listOf(102) }
        // the list hands the group on to the alert it is picked for
        assertEquals(listOf(102), list.toRecipients().groupIds)
    }

    @Test
    fun pickedSavedSearchShowsItsFiltersAndPreviewsItsContacts() {
        val list = RecipientList.Builder().build()
        val activity = Robolectric.buildActivity(SelectSearchesActivity::class.java,
            SelectSearchesActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        RecipientsDataSource.getExisting()!!.save(list)
        val root = activity.window.decorView
        StandInSession.waitFor { textsOf(root, R.id.recipient_name).isNotEmpty() }
        // Passing false sets the query text without submitting it, so only the list's text filter
        // applies.
        activity.findViewById<SearchView>(R.id.search_widget).setQuery("Staff", false)
        // Waiting for a list equal to one name shows that the filter removed every other search.
        StandInSession.waitFor { textsOf(root, R.id.recipient_name) == listOf("Staff without phone") }

        row(root, "Staff without phone").performClick()
        // Searches are identified by anyId, where contacts and groups use hkId.
        StandInSession.waitFor { list.selectedSearches.map { it.anyId } == listOf("srch-3") }

        // A click on the disclosure icon inside the row starts the details screen; its intent is
        // taken from the picker's started activities.
        row(root, "Staff without phone").findViewById<View>(R.id.disclosure_icon).performClick()
        val details = Robolectric.buildActivity(SearchDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        val detailsRoot = details.window.decorView
        StandInSession.waitFor { textsOf(detailsRoot, R.id.item_filter).isNotEmpty() }
        // Each filter reads as its field, a colon and its values; a filter with no values leaves
        // nothing after the colon.
        assertEquals(listOf("directoryId: dir-1", "phoneNumbers: "), textsOf(detailsRoot, R.id.item_filter))
        // Operators are compared with the app's own string resources rather than literal text.
        assertEquals(listOf(app.getString(R.string.is_one_of), app.getString(R.string.is_not_one_of)), textsOf(detailsRoot, R.id.item_operator))

        shadowOf(details).clickMenuItem(R.id.preview_results)
        // The preview is started as another SelectSearchesActivity, and here it lists the matched
        // contacts.
        val preview = Robolectric.buildActivity(SelectSearchesActivity::class.java, shadowOf(details).nextStartedActivity).setup().visible().get()
        StandInSession.waitFor { textsOf(preview.window.decorView, R.id.recipient_name) == listOf("Rivera, Alex") }
    }

    @Test
    fun addSearchButtonShowsAndOpensTheSearchEditor() {
        val list = RecipientList.Builder().build()
        val activity = Robolectric.buildActivity(SelectSearchesActivity::class.java,
            SelectSearchesActivity.IntentBuilder(list.key).build(host)).setup().visible().get()
        val menu = activity.findViewById<FloatingActionMenu>(R.id.fab_menu)
        // single() fails if the menu holds no FloatingActionButton or more than one, so the
        // add-search button must be the only one.
        val button = (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<FloatingActionButton>().single()
        assertTrue(button.isShown)
        button.performClick()
        // Only the target class name is checked; the editor itself is not built.
        assertEquals(SearchEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
