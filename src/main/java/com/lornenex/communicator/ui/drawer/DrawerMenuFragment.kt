/*
 * The hosting activity calls Builder.build after setting its content view. Build finds this
 * fragment by id and attaches it to the activity's drawer layout and toolbar, which creates the
 * drawer toggle. The view model's item list feeds a ListView adapter, and onResume asks for a
 * fresh list. A tap closes the drawer, records a breadcrumb and starts the item's screen,
 * finishing the current one for root items.
 */
package com.lornenex.communicator.ui.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.FragmentDrawerMenuBinding
import com.lornenex.communicator.databinding.ItemDrawerBinding
import com.lornenex.communicator.databinding.ItemDrawerHeaderBinding
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.view.ViewHelper
import javax.inject.Inject

/**
 * The navigation drawer of a root screen: the user's navigation items with unread counts; an item
 * opens its screen.
 */
class DrawerMenuFragment : BaseFragment() {

    @Inject
    lateinit var drawerManager: DrawerMenuManager

    private lateinit var viewModel: DrawerMenuViewModel

    private val adapter = Adapter()

    /**
     * Null until attach runs, so until then the isEnabled setter only stores the value.
     */
    private var drawerLayout: DrawerLayout? = null

    private var toggle: ActionBarDrawerToggle? = null

    /**
     * A disabled drawer stays closed, and the toolbar shows Up instead of the drawer button.
     */
    var isEnabled = true
        set(value) {
            // The value is stored first so attach can reapply it once the layout and toggle exist.
            field = value
            drawerLayout?.setDrawerLockMode(
                if (value) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
            // With the indicator off, the toggle shows the toolbar's Up icon, whose click goes to
            // the listener set in attach.
            toggle?.isDrawerIndicatorEnabled = value
        }

    class Builder @JvmOverloads constructor(
        @IdRes private val fragmentId: Int = R.id.nav_drawer_fragment,
        @IdRes private val drawerLayoutId: Int = R.id.drawer_layout,
        @IdRes private val toolbarId: Int = R.id.main_toolbar
    ) {
        /**
         * The cast fails when no DrawerMenuFragment exists under fragmentId, so the activity's
         * layout must already be set.
         */
        fun build(activity: AppCompatActivity): DrawerMenuFragment =
            (activity.supportFragmentManager.findFragmentById(fragmentId) as DrawerMenuFragment).also {
                it.attach(activity, activity.findViewById(drawerLayoutId), activity.findViewById(toolbarId))
            }
    }

    private fun attach(activity: AppCompatActivity, drawerLayout: DrawerLayout, toolbar: Toolbar) {
        this.drawerLayout = drawerLayout
        toggle = ActionBarDrawerToggle(
            activity, drawerLayout, toolbar,
            com.lornenex.core.R.string.open_navigation_menu,
            com.lornenex.core.R.string.close_navigation_menu
        ).also {
            // Handles the toolbar icon while the drawer indicator is disabled, turning a tap on it
            // into a back press.
            it.setToolbarNavigationClickListener { activity.onBackPressedDispatcher.onBackPressed() }
            drawerLayout.addDrawerListener(it)
            // Matches the icon to whether the drawer is open right now. The listener added above
            // keeps it in step afterwards.
            it.syncState()
        }
        // The self-assignment runs the setter, applying any value set before attach to the layout
        // and toggle that are now known.
        isEnabled = isEnabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDrawerMenuBinding.inflate(inflater, container, false).also { binding ->
            binding.drawerItemList.adapter = adapter
            binding.drawerItemList.setOnItemClickListener { _, _, position, _ -> onItemClicked(adapter.getItem(position)) }
            theme.appLogoUri?.let { binding.splashLogoImageView.setImageURI(it) }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(DrawerMenuViewModel::class)
        viewModel.menuItemsLive.observe(viewLifecycleOwner) { adapter.items = it.orEmpty() }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the menu each time the screen returns, in addition to the bus-driven refreshes
        // in the view model.
        viewModel.refresh()
    }

    /**
     * Order matters: the drawer closes and the breadcrumb is recorded before the same-screen
     * check, so tapping the current screen only closes the drawer.
     */
    private fun onItemClicked(item: DrawerMenuItem) {
        val activity = activity ?: return
        if (!item.isClickable || ViewHelper.isDoubleClick(logger.tag)) return
        drawerLayout?.closeDrawer(GravityCompat.START)
        analytics.recordBreadcrumb("DrawerItemClicked", hashMapOf("item_id" to item.itemId))
        // The screen already shown is not opened again.
        if (activity.javaClass == item.activityClass && activity.intent.getStringExtra("route") == item.route) return
        // A null intent returns before finish, so the current screen stays.
        startActivity(item.getIntent(activity) ?: return)
        if (item.isRootItem) activity.finish()
    }

    private inner class Adapter : BaseAdapter() {
        var items: List<DrawerMenuItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Two view types, 0 for headers and 1 for the rest, let ListView recycle headers and items
         * separately, so the convertView handed to getView matches the binding it is bound to.
         */
        override fun getViewTypeCount() = 2

        override fun getItemViewType(position: Int) = if (items[position].viewType == DrawerMenuItem.TypeEnum.Header) 0 else 1

        /**
         * Non-clickable rows are disabled, so ListView reports no clicks on them.
         */
        override fun isEnabled(position: Int) = items[position].isClickable

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = items[position]
            val inflater = LayoutInflater.from(parent.context)
            return if (getItemViewType(position) == 0) {
                val binding = convertView?.let { ItemDrawerHeaderBinding.bind(it) }
                    ?: ItemDrawerHeaderBinding.inflate(inflater, parent, false)
                binding.drawerMenuHeaderText.text = item.title
                binding.root
            } else {
                val binding = convertView?.let { ItemDrawerBinding.bind(it) }
                    ?: ItemDrawerBinding.inflate(inflater, parent, false)
                binding.imageIcon.setImageDrawable(item.drawable)
                binding.itemDisplayText.text = item.title
                // A null badge counts as 0. A count of 3 shows "3", while 0 or null hides the
                // badge.
                val count = item.badgeCount ?: 0
                binding.unreadCountText.text = count.toString()
                binding.unreadCountText.visibility = if (count > 0) View.VISIBLE else View.GONE
                binding.root
            }.also { theme.applyToAll(it) }
        }
    }
}
