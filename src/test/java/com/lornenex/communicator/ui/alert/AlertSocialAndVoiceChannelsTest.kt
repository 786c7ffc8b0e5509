package com.lornenex.communicator.ui.alert

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
        val pager = screen.activity.findViewById<ViewPager2>(R.id.pager)
        fun rowsOf(tab: Int): List<String> {
            tabs.getTabAt(tab)!!.select()
            var rows = emptyList<String>()
            waitFor {
                val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)?.itemView
                rows = if (pager.currentItem == tab && page != null) textsOf(page, R.id.accounts_name) else emptyList()
                rows.isNotEmpty()
            }
            return rows
        }
        assertEquals(listOf("@SpringfieldOEM"), rowsOf(0))
        assertEquals(listOf("Springfield County"), rowsOf(1))
    }
}
