/*
 * Shows incidents in two swipeable tabs, emergency first and operations second, each page a
 * separate IncidentsV1Fragment for one priority. TabsAdapter supplies both the fragments and the
 * tab titles, and TabLayoutMediator links the tab strip to the pager. showRetryPrompt reports a
 * failed request. Offline, it shows a toast. Online, it shows a retry snackbar, and the shared
 * retryShowing flag keeps a second snackbar from stacking on one already visible.
 */
package com.lornenex.communicator.ui.incident.v1

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.tamarack.model.PriorityType
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class IncidentsV1Activity : BaseAuthenticatedActivity() {

    @Inject
    lateinit var networkManager: NetworkManager

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    override fun getCoordinator(): ViewGroup? = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incidents_v1)

        ToolbarBuilder().title(R.string.incidents_activity_title).build(this)

        ConnectionFragment.Builder().build(this)

        val adapter = TabsAdapter(this)
        viewPager = findViewById(R.id.viewpager)
        viewPager.adapter = adapter

        tabLayout = findViewById(R.id.tabs)
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // The mediator is attached only after the pager has its adapter, because
        // TabLayoutMediator.attach throws if the ViewPager2 has none; each tab's title comes from
        // the same adapter instance.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()

        baseViewModel.theme.applyTo(tabLayout)
    }

    /**
     * Shows the message from info as a toast when there is no connection, since retrying offline
     * would fail again; otherwise it shows at most one snackbar whose action runs info.listener.
     */
    fun showRetryPrompt(info: RetryInfo) {
        if (!networkManager.isConnected) {
            toast(info.messageResId)
        } else if (retryShowing.compareAndSet(false, true)) {
            // Falls back to the activity's root view when the layout has no coordinator_layout.
            val coordinator = getCoordinator() ?: ViewUtil.getRootView(this)
            val callback = object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    retryShowing.set(false)
                }
            }
            // The flag is cleared before the listener runs, so a retry that fails again can show a
            // fresh prompt.
            ErrorHelper.buildErrorSnackbar(coordinator, info.messageResId, null) {
                retryShowing.set(false)
                info.listener()
            }.addCallback(callback).show()
        }
    }

    private val retryShowing = AtomicBoolean(false)

    /**
     * Maps pager positions to priorities: position 0 is EMERGENCY and every other position is
     * NON_EMERGENCY, so position 1 gives the operations tab.
     */
    class TabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        // Tab titles are resolved through the application context captured when the adapter is
        // built.
        private val appContext = activity.applicationContext

        override fun createFragment(position: Int): Fragment {
            return if (position == EMERGENCY_INDEX) {
                IncidentsV1Fragment.newInstance(PriorityType.EMERGENCY)
            } else {
                IncidentsV1Fragment.newInstance(PriorityType.NON_EMERGENCY)
            }
        }

        // The count is fixed at two and must stay in step with the two branches in createFragment
        // and getTabTitle.
        override fun getItemCount(): Int {
            return 2
        }

        fun getTabTitle(position: Int): CharSequence {
            return if (position == EMERGENCY_INDEX) {
                appContext.getString(R.string.emergency)
            } else {
                appContext.getString(R.string.operations)
            }
        }
    }

    companion object {
        private const val EMERGENCY_INDEX = 0
        private const val OPERATIONS_INDEX = 1
    }
}
