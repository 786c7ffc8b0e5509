/*
 * Opens ContactDetailsActivity for a contact known only by id and name, and checks that tapping
 * its rows starts dial, SMS and mail intents. Setup signs in against the shared server and
 * registers a handler activity for each action and scheme with Robolectric's package manager, so
 * those implicit intents resolve. The details load asynchronously, so the test waits for the email
 * row before tapping.
 */
package com.lornenex.communicator.ui.contacts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A contact's details fetched from the directory stand-in; its rows dial, text and mail. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The server StandInSession shares, not one started for this test.
        server = StandInSession.server
        StandInSession.signIn(server, app, "pat.lee@springfield.example")
        val pm = shadowOf(app.packageManager)
        // SMS and mail both use ACTION_SENDTO and are told apart only by the data scheme.
        listOf(Intent.ACTION_DIAL to "tel", Intent.ACTION_SENDTO to "smsto", Intent.ACTION_SENDTO to "mailto").forEach { (action, scheme) ->
            val handler = ComponentName("com.example.$scheme", "$scheme.Handler")
            pm.addActivityIfNotPresent(handler)
            // CATEGORY_DEFAULT is needed because startActivity adds it to implicit intents, and a
            // filter without it does not match.
            pm.addIntentFilterForActivity(handler, IntentFilter(action).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    @Test
    fun rowsOfTheContactDialTextAndMail() {
        // A plain activity supplies the context for building the details intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the id and name are given; the phone and email rows come from the fetch.
        val contact = ContactRecipient.Builder(1002).apply { firstName = "Sam"; lastName = "Ortiz" }.build()
        val activity = Robolectric.buildActivity(ContactDetailsActivity::class.java, ContactDetailsActivity.intentWithContact(host, contact))
            .setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.linearListView)
        // Returns the first row whose text contains the given text; first throws if no row
        // matches.
        fun row(text: String): View = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.contact_item_text)?.text?.contains(text) == true }
        // A row containing "@" means the email arrived, so the fetched details are in place.
        StandInSession.waitFor { (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.contact_item_text)?.text?.contains("@") == true } }

        // Tapping the row that contains "0102" dials a tel: URI.
        row("0102").performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // The message button inside the same row starts an smsto: intent.
        row("0102").findViewById<View>(R.id.contact_item_message).performClick()
        assertEquals("smsto", shadowOf(activity).nextStartedActivity.data!!.scheme)
        row("sam.ortiz@springfield.example").performClick()
        // The email row opens a mailto: URI with exactly the contact's address.
        assertEquals("mailto:sam.ortiz@springfield.example", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
