/*
 * Shows the results of one sync job in a Compose screen and lets the user act on single results or
 * on the whole job. The job id comes from the host activity's intent through args, and onAttach
 * hands it to the view model before onCreateView reads the view model's streams. Tapping a result
 * builds a bottom sheet of actions. Its view-task action goes through viewModel.fetchTasklist and
 * comes back through viewItemLive into onViewItemReady, which opens the detail screens. The menu
 * provider keeps the inflated menu so updateMenu can enable clear-history from totalItemsFlow, and
 * clearedFlow results go to onCleared. When useSampleData is set, the screen shows sample job and
 * paging data instead of the view model's streams.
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
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.paging.Pager
import com.lornenex.communicator.R
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AppTheme
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.ui.widget.BottomSheetView
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogType
import com.lornenex.core.utility.getApp
import com.lornenex.core.utility.clearableLazy
import com.lornenex.core.utility.copyToClipboard
import com.lornenex.core.utility.isPositive
import com.lornenex.core.utility.truncateTo
import com.lornenex.core.utility.ToastHelper
import com.lornenex.tamarack.model.TasklistV21
import kotlinx.coroutines.launch

class SyncResultsFragment : BaseFragment() {

    /**
     * Read lazily from the host activity's intent, so it is null while the fragment has no
     * activity.
     */
    val args: SyncResultsActivity.Args? by clearableLazy {
        activity?.intent
            ?.let {
                SyncResultsActivity.Args.deserializeFrom(it)
            }
    }

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SyncResultsViewModel

    override fun getCoordinator(): ViewGroup? {
        return activity?.findViewById(R.id.coordinator_layout)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model must be configured before onCreateView and onViewCreated read its live
        // data and flows; a null job id is passed through unchanged when there are no args.
        viewModel = getViewModel(SyncResultsViewModel::class.java).apply {
            configure(args?.jobId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.d("Sync Results: ${args?.jobId}")

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val syncBusy = viewModel
                        .syncStatusLive
                        .observeAsState()

                    // jobDetails is non-null only in sample mode, and the two !! uses below run
                    // only in that mode.
                    val jobDetails = if (useSampleData) sampleJob(args?.job) else null

                    val isBusy = if (useSampleData) {
                        MutableLiveData(false)
                    } else {
                        viewModel.isBusyLive
                    }.observeAsState()

                    val job = if (useSampleData) {
                        MutableLiveData(jobDetails!!)
                    } else {
                        viewModel.jobLive
                    }.observeAsState()

                    val resultItems = if (useSampleData) {
                        sampleData(jobDetails!!).flow
                    } else {
                        // Uses the same job id that was passed to configure in onAttach.
                        viewModel.syncResultsItems(args?.jobId)
                    }

                    SyncResultsScreen(
                        busyState = isBusy,
                        syncState = syncBusy,
                        jobState = job,
                        resultsFlow = resultItems,
                        onItemClick = ::onItemClick,
                    )
                }
            }
        }
    }

    /**
     * Returns without showing anything when the fragment is detached, the result is null or it has
     * no cache item. Actions are added in a fixed order: retry, view task, copy comment, then copy
     * error. The sheet opens only if at least one action applies.
     */
    fun onItemClick(syncResult: SyncResultEntity?) {
        val activity = activity ?: return
        if (syncResult == null) {
            return
        }
        logger.d("Item Clicked: $syncResult")
        val cacheItem = syncResult.toCacheItem() ?: return
        val task = cacheItem.toPendingTaskActivity()
        val error = syncResult.toError()
        val items = mutableListOf<BottomSheetView.Item>()
        if (syncResult.isRetryable()) {
            // Passes confirmed = true, so choosing retry from the sheet skips the confirmation
            // dialog.
            items.add(
                BottomSheetView.Item(
                    activity,
                    R.string.retry_sync,
                    action = { onRetrySyncClick(syncResult, true) },
                )
            )
        }
        // A null task gives a null tasklistId, which counts as empty, so view-task and
        // copy-comment are both skipped.
        if (task?.tasklistId.isNullOrEmpty().not()) {
            items.add(
                BottomSheetView.Item(
                    activity,
                    R.string.view_task,
                    action = {
                        logger.d("View Task Clicked: $task")
                        viewModel.fetchTasklist(syncResult)
                    },
                )
            )
            // The comment is read while the sheet is built, and the copy action captures that
            // value.
            val comment = task?.getComment()
            if (!comment.isNullOrEmpty()) {
                items.add(
                    BottomSheetView.Item(
                        activity,
                        R.string.copy_comment_text,
                        action = {
                            logger.d("Copy Comment Text Clicked: $task")
                            comment.copyToClipboard(activity.getApp())
                            ToastHelper.showToast(activity, R.string.copied_to_clipboard)
                            analytics.recordEvent(
                                "OfflineCache",
                                hashMapOf(
                                    "message" to "Copy Comment",
                                    "reason" to "user action: list",
                                    "context" to "SyncResultsFragment",
                                ),
                            )
                        },
                    )
                )
            }
        }
        // The clipboard receives the full description, while the analytics event stores it cut to
        // 1024 characters.
        if (error != null) {
            items.add(
                BottomSheetView.Item(
                    activity,
                    R.string.copy_error_details,
                    action = {
                        logger.d("Copy Error Details Clicked: $task")
                        val details = error.describe()
                        details.copyToClipboard(activity.getApp())
                        ToastHelper.showToast(activity, R.string.copied_to_clipboard)
                        analytics.recordEvent(
                            "OfflineCache",
                            hashMapOf(
                                "message" to "Copy Error",
                                "reason" to "user action: list",
                                "context" to "SyncResultsFragment",
                                "error" to details.truncateTo(1024),
                            ),
                        )
                    },
                )
            )
        }
        if (items.isNotEmpty()) {
            BottomSheetView.show(activity, items)
        }
    }

    /**
     * Runs in two passes. With confirmed false it only shows a dialog whose retry button calls
     * back in with true, and only that call runs retryResult and records the event. Results
     * without a cache item are ignored in both passes.
     */
    fun onRetrySyncClick(item: SyncResultEntity?, confirmed: Boolean = false) {
        val activity = activity ?: return
        if (item == null || item.toCacheItem() == null) return
        val error = item.toError()
        logger.d("Retry Clicked: $error $confirmed")
        if (confirmed) {
            viewModel.retryResult(item)
            analytics.recordEvent(
                "OfflineCache",
                hashMapOf(
                    "message" to "Retry Result",
                    "reason" to "user action: list",
                    "context" to "SyncResultsFragment",
                ),
            )
        } else {
            AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog).apply {
                this.setTitle(R.string.retry_sync)
                this.setMessage(
                    getString(
                        R.string.retry_sync_confirm,
                        getString(R.string.task_activity))
                )
                this.setCancelable(true)
                this.setPositiveButton(com.lornenex.core.R.string.retry) { _, _ ->
                    onRetrySyncClick(item, true)
                }
                // Cancel and dismissing the dialog both leave the result untouched.
                this.setNegativeButton(com.lornenex.core.R.string.cancel) { _, _ ->
                    //Ignore
                }
            }.show()
        }
    }

    /**
     * Reloads the job on every status update, including null. The subtitle shows the status
     * message only while a sync is in progress and is cleared otherwise.
     */
    fun onSyncStatus(status: SyncStatus?) {
        logger.d("sync status: $status")
        viewModel.getJob()
        if (status?.inProgress == true) {
            setSubtitle(status.message)
        } else {
            setSubtitle(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onAttach because the menu provider is bound to
        // viewLifecycleOwner, which exists only once the view is created.
        configureMenu()

        viewModel.syncStatusLive.observe(viewLifecycleOwner, ::onSyncStatus)
        viewModel.viewItemLive.observe(viewLifecycleOwner, ::onViewItemReady)
        viewModel.retryLive.observe(viewLifecycleOwner) {
            retry(it)
        }
        viewModel.toastLive.observe(viewLifecycleOwner) {
            this.toast(it)
        }
        // Both collectors run in the view lifecycle's scope and are cancelled with the view. Each
        // emission of totalItemsFlow triggers updateMenu, which reads the flow's current value
        // rather than the emitted one.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.totalItemsFlow.collect {
                updateMenu()
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.clearedFlow.collect {
                this@SyncResultsFragment.onCleared(it)
            }
        }
    }

    /**
     * Acts only when the fetched item is a TasklistV21 and the result still maps to a pending
     * task; anything else is ignored. The tasklist detail is started first and the task detail
     * second, so the task screen opens on top of the tasklist screen.
     */
    fun onViewItemReady(item: SyncResultsViewModel.ViewItem<Any>?) {
        val activity = activity ?: return
        item ?: return
        if (item.item is TasklistV21) {
            val tasklist = item.item as TasklistV21
            val cacheItem = item.syncResult.toCacheItem()
            val task = cacheItem?.toPendingTaskActivity()
            if (task != null) {
                activity.startActivity(
                    TasklistDetailActivity.makeIntent(
                        context = context,
                        tasklistId = task.tasklistId,
                        tasklist = tasklist
                    )
                )
                activity.startActivity(
                    TaskDetailActivity.startIntent(
                        context = activity,
                        pending = task,
                        tasklist = tasklist,
                        user = viewModel.currentUser
                    )
                )
            }
        }
    }

    /**
     * Null until onCreateMenu runs; until then updateMenu changes nothing.
     */
    private var optionsMenu: Menu? = null

    fun configureMenu() {
        val activity = activity ?: return
        activity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                inflater.inflate(R.menu.sync_results_menu, menu)
                // Stored before calling updateMenu so that the first update can already reach the
                // clear_history item.
                optionsMenu = menu
                logger.d("onCreateMenu")
                updateMenu()
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                logger.d("onMenuItemSelected $item")
                return when (item.itemId) {
                    R.id.sync_now -> {
                        // If DialogHelper.create returns null, no dialog is shown, yet the item is
                        // still reported as handled.
                        DialogHelper.create(
                            context = context,
                            titleId = R.string.sync_now,
                            messageId = R.string.retry_failed_items_job_message,
                            type = DialogType.OkCancel,
                            listener = { _, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Runs only for the positive button; any other button value
                                    // leaves the job untouched.
                                    viewModel.retryAll()
                                    analytics.recordEvent(
                                        "OfflineCache",
                                        hashMapOf(
                                            "message" to "Sync Now",
                                            "reason" to "user action: menu",
                                            "context" to analyticsName(),
                                        ),
                                    )
                                }
                            },
                        )?.show()
                        true
                    }

                    R.id.clear_history -> {
                        DialogHelper.create(
                            context = context,
                            titleId = R.string.clear_results,
                            messageId = R.string.clear_results_job_message,
                            type = DialogType.OkCancel,
                            listener = { _, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Its outcome arrives through clearedFlow, which onViewCreated
                                    // routes to onCleared.
                                    viewModel.clearHistory()
                                    analytics.recordEvent(
                                        "OfflineCache",
                                        hashMapOf(
                                            "message" to "Clear Results",
                                            "reason" to "user action: menu",
                                            "context" to analyticsName(),
                                        ),
                                    )
                                }
                            },
                        )?.show()
                        true
                    }

                    else -> false
                }
            }

            // Both callbacks are no-ops; menu state changes only through updateMenu.
            override fun onMenuClosed(menu: Menu) = Unit

            override fun onPrepareMenu(menu: Menu) = Unit
        }, viewLifecycleOwner)
    }

    fun updateMenu() {
        val totalItems = viewModel.totalItemsFlow.value
        logger.d("updateMenu ${totalItems.isPositive()} ${optionsMenu != null}")
        // Enabled exactly when totalItems.isPositive() holds and disabled otherwise. Runs on menu
        // creation and again on each totalItemsFlow emission.
        optionsMenu?.findItem(R.id.clear_history)?.isEnabled = totalItems.isPositive()
    }

    /**
     * A null result is ignored. On success it shows a short toast and finishes the activity, since
     * nothing is left to show. On failure it shows a toast with the failed text. If the exception
     * has a message, such as "disk full", the toast also gets ". " followed by display_error
     * formatted with "disk full". Without a message, nothing is added.
     */
    fun onCleared(success: Result<Boolean>?) {
        success ?: return
        if (success.isSuccess) {
            toast(getString(R.string.clear_results) + ": " + getString(R.string.success), Toast.LENGTH_SHORT)
            activity?.finish()
        } else {
            val error = success.exceptionOrNull()?.message?.let {
                ". " + getString(R.string.display_error, it)
            } ?: ""
            toast(getString(R.string.clear_results) + ": " + getString(R.string.failed) + error)
        }
    }

    @SuppressLint("VisibleForTests")
    companion object {
        /**
         * Taken from SyncHistoryFragment, so both screens switch to sample data together.
         */
        @VisibleForTesting
        val useSampleData = SyncHistoryFragment.useSampleData

        @VisibleForTesting
        fun sampleJob(job: SyncJobDetails?): SyncJobDetails {
            // Uses the job passed in through the activity args when present, otherwise a random
            // entry from SyncHistoryFragment's sample items.
            return job ?: SyncHistoryFragment.sampleItems.random()
        }

        @VisibleForTesting
        fun sampleData(job: SyncJobDetails): Pager<Int, SyncResultEntity> {
            // Builds paging data for the given job, so sample rows match the sample job shown in
            // the header.
            return SyncResultEntity.testPagingData(job)
        }

        fun newInstance() = SyncResultsFragment()
    }
}
