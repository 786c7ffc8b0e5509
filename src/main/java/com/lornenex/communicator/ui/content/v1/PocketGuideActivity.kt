/*
 * Shows a pocket guide as swipeable tabs. onCreate sets up the toolbar, drawer and connection UI,
 * registers both observers on PocketGuideViewModel, and then asks it to load the guide. The
 * children of the loaded PocketGuideFile become ViewPager2 pages through PocketGuidePagerAdapter,
 * and TabLayoutMediator labels each tab with that child's title. A failed load opens a dialog
 * whose retry calls getPocketGuide again and whose cancel button closes the screen.
 */
package com.lornenex.communicator.ui.content.v1

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.content.PocketGuideFile
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.R as CoreR
import com.lornenex.core.connectivity.ConnectionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PocketGuideActivity : BaseAuthenticatedActivity() {

    /**
     * Pages map one to one onto the children array, and position indexes it directly, so page
     * count, fragments and tab titles stay in step.
     */
    class PocketGuidePagerAdapter(
        activity: FragmentActivity,
        private val children: Array<PocketGuideFile>
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // FragmentStateAdapter can destroy and recreate pages as the user scrolls, so each
            // call builds a fresh fragment from the child at that position.
            return PocketGuideFileFragment.newFragment(children[position])
        }

        override fun getItemCount(): Int {
            return children.size
        }

        fun getTabTitle(position: Int): CharSequence {
            return children[position].title
        }
    }

    private lateinit var viewModel: PocketGuideViewModel

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private lateinit var adapter: PocketGuidePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pocket_guide)

        // setup the toolbar
        ToolbarBuilder()
            .title(R.string.incident_pocket_guide)
            .build(this)

        // set drawer
        DrawerMenuFragment.Builder()
            .build(this)

        // set connection builder
        ConnectionFragment.Builder()
            .build(this)

        // get references to the views
        tabLayout = findViewById(R.id.pocket_guide_tabs)
        viewPager = findViewById(R.id.pocket_guide_viewpager)

        // colorize tabs
        val colors: ThemeManager = theme
        // The theme value is used as a ThemeManager to colour the tab strip before any pages are
        // added.
        colors.applyTo(tabLayout)

        // get viewmodel
        viewModel = getViewModel(PocketGuideViewModel::class.java)

        // set listeners
        viewModel.dataLive.observe(this, ::onPocketGuide)
        // Both observers are bound to this activity's lifecycle, so LiveData delivers results only
        // while the activity is at least started.
        viewModel.errorLive.observe(this, ::onError)

        // get pg data
        viewModel.getPocketGuide()
    }

    /**
     * A null file is ignored. Each non-null result builds a new adapter and attaches a new
     * mediator, which replaces the pager's pages with the file's children. For example, a guide
     * whose listFiles returns three children yields three tabs.
     */
    private fun onPocketGuide(file: PocketGuideFile?) {
        file?.let { pocketGuideFile ->
            // create adapter
            adapter = PocketGuidePagerAdapter(this, pocketGuideFile.listFiles())

            // configure viewpager
            viewPager.adapter = adapter

            // create mediator for tab layout, sync state between tabs and pager
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = adapter.getTabTitle(position)
            }.attach()
        }
    }

    /**
     * A null value is ignored. Because setCancelable(true) is set and no cancel listener is given,
     * dismissing with back or an outside tap only closes the dialog. Only the negative button
     * finishes the activity.
     */
    private fun onError(throwable: Throwable?) {
        throwable?.run {
            logger.w("getPocketGuide error", throwable)
            AlertDialog.Builder(this@PocketGuideActivity, R.style.AppTheme_AlertDialog)
                .setTitle(getString(R.string.get_pocket_guide_error_title))
                .setMessage(getString(R.string.get_pocket_guide_error_message))
                .setNegativeButton(getString(CoreR.string.cancel)) { _, _ -> finish() }
                .setPositiveButton(getString(CoreR.string.retry)) { _, _ -> viewModel.getPocketGuide() }
                .setCancelable(true)
                .show()
        }
    }
}
