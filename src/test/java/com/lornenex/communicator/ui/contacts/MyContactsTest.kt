package com.lornenex.communicator.ui.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectRecipientsAdapter
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My contacts and my groups, reached through the drawer after signing in from the app's start; a group opens. */
@RunWith(RobolectricTestRunner::class)
class MyContactsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun drawerOpensMyContactsWithContactsAndGroupsTabsAndAGroupOpens() {
        val activity = StandInSession.openScreenFromDrawer<MyContactsActivity>(app, "pat.lee@springfield.example", "/my-contacts")
        val root = activity.window.decorView
        StandInSession.waitFor { "Blake, Jordan" in textsOf(root, R.id.recipient_name) }
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        StandInSession.waitFor { textsOf(root, R.id.recipient_name).containsAll(listOf("EOC Staff", "Fire Department")) }

        // a group opens with its subgroup and its members
        arrayListOf<View>().also { root.findViewsWithText(it, "Fire Department", View.FIND_VIEWS_WITH_TEXT) }
            .first { it.id == R.id.recipient_name }.let { it.parent.parent as View }.performClick()
        val group = Robolectric.buildActivity(SelectGroupsActivity::class.java, StandInSession.next(activity)).setup().visible().get()
        // (the members are listed below the subgroup, past the rows the screen has room for)
        val rows = group.findViewById<RecyclerView>(R.id.recipients_list).adapter as SelectRecipientsAdapter
        StandInSession.waitFor { rows.currentList.mapNotNull { it.data?.name } == listOf("Station 3", "Chen, Riley", "Lee, Pat") }
    }
}
