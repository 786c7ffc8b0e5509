package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.widget.DataItemButtonView
import com.lornenex.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2: a received alert opens with its tabs, its receipt is confirmed, and its SMS preview is fetched */
@RunWith(RobolectricTestRunner::class)
class AlertDetailsTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.stop()
        TestSingletons.reset()
    }

    @Test
    fun receivedAlertOpensWithTabsConfirmsReceiptAndPreviewsItsTextMessage() {
        val app = RuntimeEnvironment.getApplication()
        val s = StandInAlerts(server, app, "sam.ortiz@springfield.example")
        val viewModel = s.detailsViewModel()
        val intent = AlertIntent.Builder().alertId(3001).isNotification(true).build(app, s.alertManager)
        // The activity is created but never set up; it only serves as the context the view model's
        // calls take.
        val activity: Activity = Robolectric.buildActivity(Activity::class.java, intent).get()

        viewModel.fetchAlertDetails(activity)
        until { viewModel.alertSettings != null }
        assertEquals("Boil water advisory", viewModel.alertSettings?.message?.basic?.subject)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = TabLayout(host)
        val pages = AlertDetailsPagerAdapter(host)
        // The file count falls back to 0 when the settings or their files are null; for this alert
        // that yields one page and one tab.
        pages.updateItems(viewModel.alertSettings, viewModel.alertSettings?.message?.files?.size ?: 0, tabs, false)
        assertEquals(1, pages.itemCount)
        assertEquals(1, tabs.tabCount)

        viewModel.fetchAlertResult(activity)
        // The receipt is acknowledged only once the result carrying its confirm hash has arrived.
        until { viewModel.alertResultLive.value?.confirmHash != null }
        viewModel.acknowledgeReceipt(activity)
        until { viewModel.confirmationLive.value != null }
        assertTrue(viewModel.confirmationLive.value?.confirm == true)
        // single fails on zero or several matches, so user 202 must hold exactly one delivery of
        // alert 3001, and it must be confirmed.
        assertTrue(s.deliveries("202").single { it.get("alertId").asString == "3001" }.get("confirm").asBoolean)

        viewModel.fetchTextMessagePreview()
        until { viewModel.textPreviewLive.value != null }
        assertTrue(viewModel.textPreviewLive.value?.message.orEmpty().contains("Boil tap water"))
    }

    @Test
    fun receivedAlertShowsNoFailureBannerAndItsReceiptRowNamesItsButton() {
        val app = RuntimeEnvironment.getApplication()
        // Unlike the first test, this one signs in through the splash against the shared
        // StandInSession.server.
        StandInSession.startSignedIn(app, "sam.ortiz@springfield.example")
        val intent = AlertIntent.Builder().alertId(3001).isNotification(true).build(app)
        val activity = Robolectric.buildActivity(AlertDetailsActivity::class.java, intent).setup().visible().get()
        // The view is looked up again on each poll, because it is null until the screen has
        // inflated it.
        val receipt = { activity.findViewById<DataItemButtonView>(R.id.acknowledgment_details) }
        waitFor { receipt()?.isShown == true }
        assertTrue(receipt()!!.buttonView.text.isNotEmpty() && !activity.findViewById<View>(R.id.bannerLayout).isShown)
    }
}
