/*
 * Hosts a navigation graph of content screens inside an authenticated activity. onCreate sets up
 * the toolbar and the connection, banner and drawer fragments, then sets the graph with root
 * arguments built from the launching intent. On every destination change it updates the Done item,
 * the drawer, the banner and the quick actions, depending on whether the destination's arguments
 * carry the root flag. Done pops back to the root by navigating to the graph again. Three seconds
 * after creation a sync runs if the device is connected, and onDestroy removes that pending
 * callback.
 */
package com.lornenex.communicator.ui.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.lornenex.communicator.R
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.banner.BannerFragment
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import java.util.concurrent.TimeUnit

class ContentSharedActivity : BaseAuthenticatedActivity() {

    lateinit var handler: Handler
    lateinit var viewModel: ContentSharedViewModel
    lateinit var networkViewModel: ConnectionFragment.ConnectionViewModel

    lateinit var toolbar: Toolbar
    lateinit var drawer: DrawerMenuFragment
    private var banner: ActiveBannerFragment? = null

    lateinit var drawerManager: DrawerMenuManager

    /**
     * Re-reads the intent on every access, so each call builds a new Args.
     */
    private val args get() = Args.deserializeFrom(intent)

    private var doneItem: MenuItem? = null

    /**
     * Builds a new bundle on each access with folder id and name, isRoot set to true, and
     * from_drawer copied from the intent (false when absent). The root screen receives these, so
     * the listener can tell it apart from deeper screens.
     */
    private val rootArgs get() = intent.getBooleanExtra(Args.KEY_FROM_DRAWER, false).let { fromDrawer -> args.toBundle().apply {
        putBoolean(Args.KEY_IS_ROOT, true)
        putBoolean(Args.KEY_FROM_DRAWER, fromDrawer)
    }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_shared)

        handler = Handler(Looper.getMainLooper())

        viewModel = getViewModel(ContentSharedViewModel::class.java)
        networkViewModel = getViewModel(ConnectionFragment.ConnectionViewModel::class.java)

        toolbar = ToolbarBuilder()
            .title(R.string.nav_plans)
            .build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout)
            .build(this)

        BannerFragment.Builder(R.id.coordinator_layout)
            .build(this)

        drawer = DrawerMenuFragment.Builder()
            .build(this)

        banner = ActiveBannerFragment.Builder()
            .build(this, policy)

        setupNavigation()

        // Connectivity is checked when the callback runs, 3000 ms after posting, not at creation
        // time.
        handler.postDelayed({
            if (networkViewModel.isConnected()) viewModel.syncAndFetch(false, null)
        }, TimeUnit.SECONDS.toMillis(3L))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_content_menu, menu)
        // Starts hidden and only onDestinationChanged shows it; while the menu is not yet
        // inflated, the safe call there skips the update.
        doneItem = menu.findItem(R.id.done)?.apply {
            isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        // Drops the delayed sync so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.done -> popToRoot()
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Used only for the log line: for example, an entry name "folderListFragment" becomes
     * "folderList", a name without "Fragment" is kept whole, and an id with no resource name logs
     * "unknown".
     */
    private fun onDestinationChanged(id: Int, args: Bundle?): Boolean {
        val destinationId = try {
            resources.getResourceEntryName(id).run { substringBeforeLast("Fragment", this) }
        } catch (e: Resources.NotFoundException) {
            "unknown"
        }

        // Null args or a missing flag count as not root.
        val isRoot = args?.getBoolean(Args.KEY_IS_ROOT, false) == true
        val autoNavigate = args?.getBoolean("autoNavigate", false) == true

        // Done shows only on non-root screens that were not reached through autoNavigate.
        doneItem?.isVisible = !isRoot && !autoNavigate

        logger.d("destination changed: destinationId=$destinationId; drawerEnabled=$isRoot")
        drawer.isEnabled = isRoot

        // The banner needs a root screen, the landing page, and either the incident-v2 permission
        // or the assigned task list policy.
        val permitted = isLandingPage() && (session.user.isPermitted("incident-v2")
                || policy.isPermitted(TasklistPolicy.ASSIGNED, PolicyAction.ANY))
        banner?.setEnabled(isRoot && permitted)

        // Screens other than the root get an empty Intent, so they receive none of the launch
        // extras.
        drawerManager.buildQuickActions(this, if (isRoot) intent else Intent())

        return true
    }

    /**
     * Navigating to the graph id with popUpTo the graph inclusive clears the back stack and starts
     * the start destination again with rootArgs, so the listener sees isRoot true. The result is
     * true so the menu item counts as handled.
     */
    private fun popToRoot(): Boolean = navController(this).let { controller ->
        controller.navigate(
            resId = controller.graph.id,
            args = rootArgs,
            navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(controller.graph.id, true)
                .build()
        )
    }.run { true }

    private fun setupNavigation() {
        val navController = navController(this)
        // Added before setGraph so the change to the start destination is also observed.
        navController.addOnDestinationChangedListener { _, dest, args -> onDestinationChanged(dest.id, args) }
        navController.setGraph(R.navigation.nav_content, rootArgs)
        drawerManager.startNext(this, intent)
    }

    /**
     * intent() writes only the folder id, while toBundle writes both id and name.
     */
    class Args(
            val folderId: String?,
            val folderName: String?
    ) : ActivityArgs {

        companion object {
            const val KEY_FOLDER_ID = "folderId"
            const val KEY_FOLDER_NAME = "title"

            const val KEY_IS_ROOT = "isRoot"
            const val KEY_FROM_DRAWER = "from_drawer"

            fun deserializeFrom(intent: Intent): Args = Args(
                folderId = intent.getStringExtra(KEY_FOLDER_ID),
                folderName = intent.getStringExtra(KEY_FOLDER_NAME)
            )
        }

        override fun intent(activity: Context): Intent = Intent(activity, ContentSharedActivity::class.java)
            .putExtra(KEY_FOLDER_ID, folderId)

        fun toBundle(): Bundle = Bundle().apply {
            putString(KEY_FOLDER_ID, folderId)
            putString(KEY_FOLDER_NAME, folderName)
        }
    }

    companion object {
        val FRAGMENT_ID = R.id.fragment_container

        /**
         * Finds the controller of the NavHost in the fragment_container view.
         */
        fun navController(activity: Activity): NavController = activity.findNavController(FRAGMENT_ID)
    }

}
