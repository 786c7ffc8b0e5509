/*
 * Binds a content screen's spinner, content and empty views, swipe-to-refresh and sync progress
 * bar to its view model's busy, retry and sync-status LiveData. A fragment builds the helper
 * through one of the two secondary constructors, then must call onCreate with its inflated root
 * view, because onCreate assigns the lateinit views that updateViewState reads. Busy changes and
 * sync-status changes both lead into updateViewState, which rebuilds view state from the current
 * LiveData values. When a sync ends, the helper either posts a refresh request or pushes a
 * RetryInfo event, which the retry observer shows as a snackbar or a toast depending on
 * connectivity.
 */
package com.lornenex.communicator.ui.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.NumberHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.ToastHelper
import java.lang.ref.WeakReference

/** Helper for [ContentFolderFragment] and [ContentPageFragment] that contains any shared logic. */
class ContentSharedHelper(
    fragment: BaseFragment,
    private val viewModel: ContentSharedViewModel,
    private val networkManager: NetworkManager,
    private val isBusyLive: LiveData<Boolean>,
    private val showRetryLive: MutableLiveData<Event<RetryInfo>>,
    // The livedata will be null for pages fragment.
    private val refreshLive: MutableLiveData<Boolean>? = null
) {

    /**
     * Held weakly so the helper does not keep the fragment alive; each entry point that needs the
     * fragment returns early once it has been cleared.
     */
    private val fragmentRef = WeakReference(fragment)
    /**
     * Falls back to the application instance when the fragment has no context yet; it is used only
     * to look up the default sync message.
     */
    private val appContext: Context = fragment.context?.applicationContext ?: KxApp.app

    /**
     * These views are assigned only in onCreate, so calling updateViewState before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var busyView: ContentLoadingProgressBar
    private lateinit var emptyView: View
    private lateinit var containerView: ViewGroup
    private lateinit var contentView: View
    private lateinit var refreshView: SwipeRefreshLayout

    private lateinit var updateView: View
    private lateinit var updateMessage: TextView
    private lateinit var updateProgress: View
    private lateinit var updateProgressBar: ProgressBar

    /**
     * Folder screens pass their refreshLive, so a sync that ends without error asks the folder to
     * reload.
     */
    constructor(f: ContentFolderFragment) : this(
        f, f.sharedViewModel, f.networkManager, f.viewModel.isBusyLive, f.viewModel.showRetryLive, f.viewModel.refreshLive
    )

    /**
     * Page screens leave refreshLive null, so a sync that ends without error posts nothing for
     * them.
     */
    constructor(f: ContentPageFragment) : this(
        f, f.sharedViewModel, f.networkManager, f.viewModel.isBusyLive, f.viewModel.showRetryLive
    )

    /**
     * Returns this so the call can be chained onto construction; if the fragment is already gone,
     * no views are bound and no observers are registered.
     */
    fun onCreate(rootView: View): ContentSharedHelper {
        val fragment = fragmentRef.get() ?: return this

        // Initialize views and sub-views
        containerView = rootView.findViewById(R.id.contentContainer)
        refreshView = rootView.findViewById(R.id.refreshContainer)
        contentView = rootView.findViewById(R.id.contentView)
        emptyView = rootView.findViewById(R.id.emptyView)
        busyView = rootView.findViewById(R.id.progress_bar)

        updateView = rootView.findViewById(R.id.snackView)
        updateMessage = rootView.findViewById(R.id.updateMessage)
        updateProgress = rootView.findViewById(R.id.updateProgress)
        updateProgressBar = rootView.findViewById(R.id.updateProgressBar)
        // Converts 8 dp to pixels for the current density, which lifts the sync bar above the
        // content so it casts a shadow.
        updateView.elevation = NumberHelper.convertDpToPixels(fragment.requireContext(), 8).toFloat()

        // Primary/refresh subscriptions
        isBusyLive.observe(fragment.viewLifecycleOwner) {
            updateViewState()
        }
        // All observers use viewLifecycleOwner, so they stop with the fragment's view rather than
        // with the fragment; showRetryEvent ignores a null result from ifNotHandled.
        showRetryLive.observe(fragment.viewLifecycleOwner) { event ->
            showRetryEvent(event.ifNotHandled)
        }

        viewModel.syncStatusLive.observe(fragment.viewLifecycleOwner) { status ->
            onSyncStatusChanged(status)
        }

        return this
    }

    private fun onSyncStatusChanged(syncStatus: SyncStatus?) {
        val fragment = fragmentRef.get() ?: return
        val context = fragment.context ?: return
        // The view state is refreshed only when a non-null status arrives and the fragment still
        // has a context.
        syncStatus ?: return

        updateViewState()

        // Progress updates only redraw the views; the refresh or retry logic runs once inProgress
        // turns false.
        if (!syncStatus.inProgress) {
            if (syncStatus.error == null) {
                // Sync completed without error, actively refresh the existing page.
                refreshLive?.postValue(true)

            } else {
                // Offer user option to retry
                val notCompleted = syncStatus.failed ?: 0

                // A null failed count counts as zero and falls through to the generic error. With
                // failed = 3, the plural form for 3 is chosen and 3 is also passed as its format
                // argument, while the resource id stays 0.
                if (notCompleted > 0) {
                    // Setting the value goes back through the showRetryLive observer in onCreate
                    // to showRetryEvent; the retry listener forces a new sync and fetch.
                    showRetryLive.value = Event(
                        RetryInfo(
                            0,
                            context.resources.getQuantityString(
                                R.plurals.content_partial_download_error,
                                notCompleted,
                                notCompleted
                            ),
                            true,
                            listener = {
                                viewModel.syncAndFetch(true) {
                                    logger.d("sync completed")
                                }
                            }
                        )
                    )
                } else {
                    showRetryLive.value = Event(
                        RetryInfo(
                            R.string.content_error,
                            null,
                            true,
                            listener = {
                                viewModel.syncAndFetch(true) {
                                    logger.d("sync completed")
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * This is public so fragments can force a redraw. It reads isBusyLive and syncStatusLive
     * directly, so it works the same whichever observer calls it.
     */
    fun updateViewState() {
        val isBusy = isBusyLive.value == true
        val syncStatus = viewModel.syncStatusLive.value
        val isSyncing = syncStatus?.inProgress == true

        // Busy forces the content view visible and the empty view hidden. When not busy, both are
        // left as they were.
        if (isBusy) {
            ViewUtil.setVisibility(contentView, true)
        }
        if (isBusy) {
            ViewUtil.setVisibility(emptyView, false)
        }
        showBusy(isBusy)

        // Disabling swipe to refresh while a busy or sync operation is currently in progress.
        refreshView.isEnabled = !isBusy && !isSyncing
        // The pull spinner is always cleared here, because busyView already shows loading
        // progress.
        refreshView.isRefreshing = false

        // Update sync progress views
        // Note - transition is only animated when the snackbar becomes visible or hidden (not the message).

        val isSyncVisible = updateView.visibility == View.VISIBLE
        // With no progress reported the bar is set to 0, and the progress row is hidden by the
        // next visibility call.
        val progress = syncStatus?.progress ?: 0
        val message = syncStatus?.message ?: appContext.getString(R.string.content_update_progress)
        updateMessage.text = message

        ViewUtil.setVisibility(updateProgress, syncStatus?.progress != null, true)
        updateProgressBar.setProgress(progress, true)

        // The current visibility is compared so the bounds transition runs only when the bar
        // appears or disappears, not on each progress tick.
        if (isSyncing && !isSyncVisible) {
            setupTransition(containerView)
            ViewUtil.setVisibility(updateView, true)
            containerView.requestLayout()

        } else if (!isSyncing && isSyncVisible) {
            setupTransition(containerView)
            ViewUtil.setVisibility(updateView, false)
            containerView.requestLayout()
        }
    }

    /**
     * beginDelayedTransition records the current layout, so it has to be called before the
     * visibility change it animates.
     */
    private fun setupTransition(container: ViewGroup) {
        TransitionManager.beginDelayedTransition(
            container,
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(Fade(Fade.OUT))
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))

                // The empty view is left out of the transition.
                excludeTarget(emptyView, true)
            }
        )
    }

    /**
     * ContentLoadingProgressBar show and hide work with its own minimum delay and display time
     * instead of toggling visibility at once.
     */
    private fun showBusy(show: Boolean) {
        if (show) {
            busyView.show()
        } else {
            busyView.hide()
        }
    }

    /**
     * Shows a snackbar, if available (network connected).
     * Otherwise, shows a toast to the user if the retry info allows it.
     */
    private fun showRetryEvent(retryInfo: RetryInfo?) {
        retryInfo ?: return

        val activity = fragmentRef.get()?.activity ?: return

        // While offline, the message is shown only as a toast, and only when the RetryInfo allows
        // it.
        if (!networkManager.isConnected) {
            if (retryInfo.fallbackToToast) {
                ToastHelper.showToast(activity, retryInfo.messageResId)
            }
            return
        }

        // The snackbar is anchored to the activity's coordinator layout when it exists, otherwise
        // to the activity root view.
        if (NetworkManager.get(activity.applicationContext).isConnected) {
            val container = activity.findViewById<ViewGroup>(R.id.coordinator_layout)
                ?: ViewUtil.getRootView(activity)

            ErrorHelper.buildErrorSnackbar(container, retryInfo).show()

        } else if (retryInfo.fallbackToToast) {
            ToastHelper.showToast(activity, retryInfo.messageResId)
        }
    }

    companion object {
        /**
         * A single logger is shared by every helper instance; the retry listeners use it to note
         * when a sync finishes.
         */
        private val logger = AppLogger.get(this)
    }

}
