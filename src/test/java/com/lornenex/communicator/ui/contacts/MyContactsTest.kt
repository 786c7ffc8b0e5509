package com.lornenex.communicator.ui.contacts

import android.app.Activity
import android.widget.ListView
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My contacts and my groups, reached through the drawer after signing in from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MyContactsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun drawerOpensMyContactsWithContactsAndGroupsTabs() {
        StandInSession.installBrowser(app)
        val landing = StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(landing.component!!.className) as Class<Activity>, landing).setup().get()
        val drawer = home.findViewById<ListView>(R.id.drawer_item_list)
        StandInSession.waitFor { drawer.adapter.count > 0 }
        val position = (0 until drawer.adapter.count).first { (drawer.adapter.getItem(it) as DrawerMenuItem).route == "/my-contacts" }
        drawer.performItemClick(null, position, 0)

        val activity = Robolectric.buildActivity(MyContactsActivity::class.java, StandInSession.next(home)).setup().visible().get()
        val root = activity.window.decorView
        StandInSession.waitFor { "Blake, Jordan" in textsOf(root, R.id.recipient_name) }
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        StandInSession.waitFor { textsOf(root, R.id.recipient_name).containsAll(listOf("EOC Staff", "Fire Department")) }
    }
}
