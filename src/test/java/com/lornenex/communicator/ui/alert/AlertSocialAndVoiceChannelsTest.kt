package com.lornenex.communicator.ui.alert

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new alert's channels offer voice, with its recorder, and its social page a tab for each network;
 *  the social page's rows read the seeded accounts' names. */
@RunWith(RobolectricTestRunner::class)
class AlertSocialAndVoiceChannelsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun aNewAlertOffersVoiceWithItsRecorderAndASocialTabForEachNetwork() {
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        screen.type(R.id.enter_subject, "Water main break")
        screen.pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Avoid 3rd Street until noon.</p>"))
        // voice is ticked on the channels screen; its message then offers the recorder
        screen.pickOn({ screen.tap(R.id.channels) }) { channels ->
            assertEquals(app.getString(R.string.channel_voice), textsOf(channels.findViewById(R.id.panelVoice), R.id.item_text).first())
            channels.findViewById<View>(R.id.panelVoice).performClick()
            shadowOf(channels).clickMenuItem(R.id.save)
        }
        waitFor { screen.activity.findViewById<View>(R.id.voice_message).isShown }
        screen.tap(R.id.voice_message)
        waitFor { screen.activity.findViewById<View>(R.id.record_button)?.isShown == true }
        afterClickGuard()
        shadowOf(screen.activity).clickMenuItem(R.id.save)
        waitFor { screen.activity.findViewById<View>(R.id.social_message)?.isShown == true }

        screen.tap(R.id.social_message)
        waitFor { (screen.activity.findViewById<TabLayout>(R.id.tabs)?.tabCount ?: 0) > 0 }
        val tabs = screen.activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf(R.string.channel_twitter, R.string.channel_facebook, R.string.channel_nextdoor).map { app.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // each tab's rows name its accounts: the Twitter handle with one "@", the Facebook page by its name, never "null"
        fun pageOf(tab: Int): View {
            var page: View? = null
            waitFor {
                screen.activity.findViewById<TabLayout>(R.id.tabs)?.getTabAt(tab)?.select()
                val pager = screen.activity.findViewById<ViewPager2>(R.id.pager)
                page = (pager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(tab)?.itemView?.takeIf { pager.currentItem == tab }
                page?.let { textsOf(it, R.id.accounts_name) }.orEmpty().isNotEmpty()
            }
            return page!!
        }
        fun rowsOf(tab: Int) = textsOf(pageOf(tab), R.id.accounts_name)
        assertEquals(listOf("@SpringfieldOEM"), rowsOf(0))
        assertEquals(listOf("Springfield County"), rowsOf(1))

        // back from the Nextdoor groups form the pages are restored, and a message typed on a tab is saved with the alert
        pageOf(2).findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        afterClickGuard()
        pageOf(2).findViewById<View>(R.id.edit_selections_button).performClick()
        waitFor { screen.activity.findViewById<View>(R.id.tabs) == null }
        afterClickGuard()
        shadowOf(screen.activity).clickMenuItem(R.id.save)
        pageOf(0).findViewById<CompoundButton>(R.id.customize_switch).isChecked = true
        pageOf(0).findViewById<TextView>(R.id.edit_view).text = "Avoid 3rd Street"
        afterClickGuard()
        shadowOf(screen.activity).clickMenuItem(R.id.save)
        waitFor { screen.form.alertWorking.channels?.twitter?.message == "Avoid 3rd Street" }

        // recreated while the social page is shown (a rotation), the screen restores its pages and then closes itself, as it does on any recreation
        afterClickGuard()
        screen.tap(R.id.social_message)
        assertEquals(listOf("@SpringfieldOEM"), rowsOf(0))
        screen.activity.recreate()
        waitFor { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it is CreateAlertActivity && it !== screen.activity } }
        assertTrue(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it is CreateAlertActivity }.isFinishing)
    }
}
