/*
 * Screen listing incident events in two tabs, emergency and non-emergency, each page a list
 * fragment. onCreate builds the toolbar, drawer and connection fragment after setting the content
 * view, because those builders look up views in it. The view model drives the progress bar and
 * receives every search query change and submit, plus report-new taps from the options menu. Any
 * drawer intent is processed last, once the screen is set up.
 */
package com.lornenex.communicator.ui.incident.events

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityIncidentEventsBinding
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.PriorityType
import javax.inject.Inject

class IncidentEventsActivity : BaseAuthenticatedActivity() {

    @Inject
    lateinit var alertManager: AlertManager

    @Inject
    lateinit var drawerManager: DrawerMenuManager

    private lateinit var binding: ActivityIncidentEventsBinding
    private lateinit var viewModel: IncidentEventsViewModel

    /**
     * Same id that ConnectionFragment.Builder receives below.
     */
    override fun getCoordinator(): ViewGroup? = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidentEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBuilder().title(R.string.active_events).build(this)
        DrawerMenuFragment.Builder().build(this)
        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)

        viewModel = getViewModel(IncidentEventsViewModel::class)
        // A null busy value hides the bar.
        viewModel.isBusyLive.observe(this) { binding.progressBar.setVisible(it == true) }

        // Both callbacks forward the possibly null query, so results follow each keystroke.
        // Returning true marks the event handled, so SearchView takes no default action.
        binding.searchBarLayout.searchWidget.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.queryIncidentEvents(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.queryIncidentEvents(newText)
                return true
            }
        })

        val adapter = TabsAdapter(this)
        // The adapter must be set before attach, which fails on a pager with no adapter.
        binding.viewpager.adapter = adapter
        // Position 0 is emergency, matching TabsAdapter, which gives page 0 PriorityType.EMERGENCY
        // and page 1 NON_EMERGENCY.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.setText(if (position == 0) R.string.emergency else R.string.operations)
        }.attach()
        baseViewModel.theme.applyTo(binding.tabs)

        drawerManager.processIntent(this, intent, DrawerMenuManager.defaultActions(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.onActivityResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_incident_events, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only report_new is handled here, and other items go to the base class.
        if (item.itemId == R.id.report_new) {
            viewModel.onReportNew(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class TabsAdapter(activity: IncidentEventsActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = IncidentEventsListFragment.newInstance(
            if (position == 0) PriorityType.EMERGENCY else PriorityType.NON_EMERGENCY
        )
    }
}
