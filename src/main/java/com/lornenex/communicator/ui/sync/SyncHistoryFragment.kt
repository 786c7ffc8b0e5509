/*
 * Shows the paged history of sync jobs for one job type in a Compose screen, with an options menu
 * to sync pending items or clear the history after the user confirms. The view model is fetched
 * and configured in onAttach, so it is ready before onCreateView builds the content or
 * onViewCreated subscribes to it. onViewCreated registers the menu and observes the sync status to
 * drive the toolbar subtitle. It also collects the total-item count to enable or disable the clear
 * action, and collects clear results to toast and, on success, finish the activity. A companion
 * switch can replace the real paging flow with generated sample data.
 */
package com.lornenex.communicator.ui.sync

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.coroutineScope
import com.lornenex.communicator.R
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.service.cache.TasklistActivityWorkItem
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AppTheme
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogType
import com.lornenex.core.utility.isPositive
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class SyncHistoryFragment : BaseFragment() {

    /**
     * Returns null when the fragment is not attached to an activity or the activity has no
     * coordinator_layout.
     */
    override fun getCoordinator(): ViewGroup?
        = activity?.findViewById(R.id.coordinator_layout)

    /**
     * Passed to the view model's configure in onAttach, before any view code reads the view model.
     */
    private val jobType = TasklistActivityWorkItem.JOB_TYPE

    /**
     * Stays null until onCreateMenu runs; updateMenu uses safe calls, so a count change that
     * arrives earlier is skipped and applied once onCreateMenu calls updateMenu.
     */
    private var optionsMenu: Menu? = null

    /**
     * Must run after the view exists, because addMenuProvider is tied to viewLifecycleOwner; the
     * provider is removed when the view is destroyed, so recreated views do not stack duplicate
     * menu items. Nothing happens if the activity is not a MenuHost.
     */
    fun configureMenu() {
        (activity as? MenuHost)?.apply {
            val menuProvider = object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Add menu items here
                    menuInflater.inflate(R.menu.sync_history_menu, menu)
                    logger.d("onCreateMenu")
                    // save a reference to the menu for later modification
                    optionsMenu = menu
                    // Syncs the clear item's enabled state with a count the flow may have emitted
                    // before this menu existed.
                    updateMenu()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    logger.d("onMenuItemSelected $menuItem")
                    // Returning true marks the item as handled; unknown ids return false so other
                    // menu handlers can take them.
                    return when (menuItem.itemId) {

                        R.id.sync_now -> {
                            // The action and its analytics event run only on the positive button;
                            // cancelling does nothing, and a null dialog is simply not shown.
                            val dialog = DialogHelper.create(
                                context,
                                titleId = R.string.sync_now,
                                messageId = R.string.sync_pending_items_all_message,
                                type = DialogType.OkCancel,
                                listener = { _, i ->
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        viewModel.syncPending()

                                        // analytics
                                        analytics.recordEvent(
                                            "OfflineCache",
                                            hashMapOf(
                                                "message" to "Sync Now",
                                                "reason" to "user action: menu",
                                                "context" to analyticsName()
                                            )
                                        )
                                    }
                                })
                            dialog?.show()
                            true
                        }

                        R.id.clear_history -> {
                            val dialog = DialogHelper.create(
                                context,
                                titleId = R.string.clear_history,
                                messageId = R.string.clear_history_all_message,
                                type = DialogType.OkCancel,
                                listener = { _, i ->
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        // The outcome is not returned here; it arrives later
                                        // through clearedFlow and is handled by onCleared.
                                        viewModel.clearHistory()

                                        // analytics
                                        analytics.recordEvent(
                                            "OfflineCache",
                                            hashMapOf(
                                                "message" to "Clear History",
                                                "reason" to "user action: menu",
                                                "context" to analyticsName()
                                            )
                                        )
                                    }
                                })
                            dialog?.show()
                            true
                        }

                        else -> false
                    }
                }

                override fun onMenuClosed(menu: Menu) {
                }

                override fun onPrepareMenu(menu: Menu) {
                }
            }

            addMenuProvider(menuProvider, viewLifecycleOwner)
        }
    }

    // <editor-fold desc="Lifecycle">

    lateinit var viewModel: SyncHistoryViewModel

    /**
     * viewModel is a lateinit, so it is set here, before onCreateView or onViewCreated read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(SyncHistoryViewModel::class.java).apply {
            configure(jobType)
        }
    }

    // </editor-fold>

    // <editor-fold desc="Listener">

    fun onCleared(result: Result<Boolean>?) {
        // A null result is ignored, so nothing is shown until an actual result is emitted.
        result ?: return
        if (result.isSuccess) {
            // success: toast & finish
            toast(
                "${getString(R.string.clear_history)}: ${getString(R.string.success)}",
                Toast.LENGTH_SHORT
            )
            activity?.finish()
        } else {
            // failure
            val message =
                "${getString(R.string.clear_history)}: ${getString(R.string.failed)}" +
                        (result.exceptionOrNull()?.message
                            ?.let { message ->
                                ". " + getString(R.string.display_error, message)
                            } ?: "")
            toast(message)
        }
    }

    fun onItemClick(item: SyncJobDetails?) {
        // Skips the click when the fragment has no context or the item is null.
        val context = context ?: return
        if (item == null) return
        logger.d("Item Clicked: ${item.jobId}")
        SyncResultsActivity.Args(item).launch(context)
    }

    fun onSyncStatus(syncStatus: SyncStatus?) {
        logger.d("sync status: $syncStatus")
        // The subtitle shows the status message only while a sync is in progress; a null status or
        // a finished sync clears it.
        if (syncStatus != null && syncStatus.inProgress) {
            setSubtitle(syncStatus.message)
        } else {
            setSubtitle(null)
        }
    }

    // </editor-fold>

    // <editor-fold desc="Lifecycle">

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val context = requireContext()
        return ComposeView(context).apply {

            // Ties the composition to the fragment's view lifecycle rather than the fragment's, so
            // it is disposed whenever the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                AppTheme {

                    val syncStatus = viewModel.syncStatusLive.observeAsState()
                    // useSampleData is read when this content composes; the AtomicBoolean is not
                    // Compose state, so changing it does not by itself recompose.
                    val pager = when (useSampleData) {
                        true -> sampleData.flow
                        else -> viewModel.syncHistoryItems
                    }

                    SyncHistoryScreen(
                        syncState = syncStatus,
                        pagingFlow = pager,
                        onItemClick = ::onItemClick
                    )
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here because viewLifecycleOwner is available only once the view has been created.
        configureMenu() // menu items

        // sync status notifications
        viewModel.syncStatusLive.observe(viewLifecycleOwner) { syncStatus -> onSyncStatus(syncStatus) }

        // menu totalItems - update on changes
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Each emission re-evaluates the menu; updateMenu reads the flow's current value
            // rather than the emitted one.
            viewModel.totalItemsFlow.collect {
                updateMenu()
            }
        }

        // Updated on history deleted
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Both collectors run in the view lifecycle scope and are cancelled when the view is
            // destroyed.
            viewModel.clearedFlow.collect { onCleared(it) }
        }
    }


    // </editor-fold>

    // <editor-fold desc="Utility">

    fun updateMenu() {
        // enable/disable clear history menu item
        val totalItems = viewModel.totalItemsFlow.value
        logger.d("updateMenu ${totalItems.isPositive()} ${optionsMenu != null}")
        // The clear action is enabled only when isPositive holds for the current count.
        optionsMenu?.findItem(R.id.clear_history)?.isEnabled = totalItems.isPositive()
    }

    // </editor-fold>

    @SuppressLint("VisibleForTests")
    companion object {

        /**
         * Kept in the companion, so the switch is shared by every instance; false uses the view
         * model's real history.
         */
        val mutableUseSampleData = AtomicBoolean(false)

        val useSampleData: Boolean
            get() = mutableUseSampleData.get()

        /**
         * Lazy, so the 100 test items and their paging data are built only on first access, which
         * happens when the sample switch is on.
         */
        val sampleItems: List<SyncJobDetails> by lazy { SyncJobDetails.testData(100) }
        val sampleData by lazy { SyncJobDetails.testPagingData(sampleItems) }

        /**
         * Creates the fragment with no arguments; the job type comes from the class itself.
         */
        fun newInstance() = SyncHistoryFragment()
    }
}
