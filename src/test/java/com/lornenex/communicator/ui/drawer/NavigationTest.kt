/*
 * Signs in to the landing page and checks that the drawer and the bottom quick actions open the
 * expected screens. It also checks that an enabled system banner from the CDN config appears as a
 * snackbar whose dialog and link work. The CDN host is pointed at the shared server before each
 * test and restored after it. TestSingletons is reset after each test and once before the class.
 * The open helper waits out a click guard, clicks, and builds whatever activity the click started.
 */
package com.lornenex.communicator.ui.drawer

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.loginFromStart
import com.lornenex.communicator.ui.StandInSession.next
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.contacts.MyContactsActivity
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity
import com.lornenex.communicator.ui.settings.SettingsActivity
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The navigation of a signed-in user: the side drawer, the quick actions and the system banner of the landing page. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * A getter, so StandInSession.server is read on each use.
     */
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before start() replaces it, so stop() can put
     * the earlier host back.
     */
    private val cdnHost = ApiConfig.cdnHost

    @Before
    fun start() {
        StandInSession.installBrowser(app)
        ApiConfig.cdnHost = server.host()
    }

    @After
    fun stop() {
        ApiConfig.cdnHost = cdnHost
        TestSingletons.reset()
    }

    companion object {
        /**
         * JvmStatic turns the companion function into a real static method, which JUnit needs for
         * a BeforeClass method.
         */
        @JvmStatic
        @BeforeClass
        fun clean() = TestSingletons.reset()
    }

    /**
     * Follows the sign-in flow to its final intent and builds that screen by class name, set up
     * but not made visible.
     */
    private fun landingPage(): AppCompatActivity {
        val intent = next(loginFromStart(app, "pat.lee@springfield.example"))
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
    }

    /** Clicks after the app's double-click guard, and returns the screen the click started (opened, to show it comes up). */
    private fun open(landing: AppCompatActivity, click: () -> Unit): Intent {
        // Advances the main looper's clock by two seconds so the previous click falls outside the
        // guard; otherwise clicks made one after another could be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click()
        val intent = shadowOf(landing).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        return intent
    }

    @Test
    fun drawerAndQuickActionsOpenEachScreenOfTheUsersNavigation() {
        val landing = landingPage()
        // For this user the sign-in flow lands on received alerts.
        assertEquals(AlertsReceivedActivity::class.java, landing.javaClass)

        val list = landing.findViewById<ListView>(R.id.drawer_item_list)
        // the open drawer covers the screen behind it
        assertNotNull(landing.findViewById<View>(R.id.nav_drawer_layout).background)
        // every entry but the landing page itself, which the drawer does not open again
        val screens = (0 until list.count)
            .filter { list.adapter.isEnabled(it) && (list.adapter.getItem(it) as DrawerMenuItem).route != landing.intent.getStringExtra("route") }
            .map { position -> open(landing) { list.performItemClick(null, position, 0) }.component!!.className }
        // Disabled adapter positions are skipped, and so is the entry whose route equals the
        // landing intent's route extra. The rest are clicked in order and must open exactly these
        // seven screens in this order.
        assertEquals(listOf(AlertsSentActivity::class, AlertTemplatesActivity::class, IncidentEventsActivity::class, TasklistsActivity::class,
            ChatSharedActivity::class, MyContactsActivity::class, SettingsActivity::class).map { it.java.name }, screens)

        val actions = landing.findViewById<BottomAppBar>(R.id.quick_actions_bar_id).menu
        // Each click goes to the item's action view; actionView!! fails for an item without one.
        val routes = (0 until actions.size()).map { i -> open(landing) { actions.getItem(i).actionView!!.performClick() } }
            .onEach { assertEquals(CreateAlertActivity::class.java.name, it.component!!.className) }
            .map { it.getStringExtra("route") }
        // Both quick actions open CreateAlertActivity, so only the route extra tells the alert
        // from the poll.
        assertEquals(listOf("/send-alert", "/send-poll"), routes)
    }

    @Test
    fun theSystemBannerShowsWhatTheCdnConfigSays() {
        // Under the state's lock, every banner entry is enabled and given a message and a link
        // before the landing page is built.
        synchronized(server.state) {
            server.state.t("banners").forEach {
                it.addProperty("enabled", true)
                it.addProperty("message", "Road 4 closed until noon")
                it.addProperty("link", "https://springfield.example/roads")
            }
        }
        val landing = landingPage()
        // The snackbar text view exists only once the banner is shown.
        StandInSession.waitFor { landing.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Road 4 closed until noon", landing.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        // View shows the message, and More detail opens the config's link
        landing.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        // The snackbar action opens an AlertDialog, and the latest dialog is that one.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Road 4 closed until noon", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Lets the work posted by the button click run, so the link's intent has been started.
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent's data must equal the link set in the banner config.
        assertEquals("https://springfield.example/roads", shadowOf(landing).nextStartedActivity.dataString)
    }
}
