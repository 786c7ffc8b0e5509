/*
 * Shows a banner with the count of reported events and of incomplete assigned tasklists, with a
 * retry button and a button that opens either list. Builder adds the fragment only when the banner
 * policy allows it to be visible. onAttach gets the ViewModel, and onResume asks it to refresh
 * when the fragment is enabled. The ViewModel runs two Rx fetches, each guarded by an atomic flag,
 * and publishes counts, busy state, retry events and banner visibility through LiveData. The
 * fragment's observers rebuild the text from statusMessage each time and show or hide the banner
 * from setEnabled, the permissions and the last showBannerLive value.
 */
package com.lornenex.communicator.ui.incident.events

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.IncidentBannerPolicy
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.getHttpMessage
import com.lornenex.core.utility.isHttpForbidden
import com.lornenex.core.view.setVisible

import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * The banner stays hidden and does not refresh on resume until setEnabled(true) is called.
 */
class ActiveBannerFragment : BaseFragment() {
    companion object {
        fun newInstance() = ActiveBannerFragment()
    }

    private lateinit var activeCountView: TextView
    private lateinit var retryButton: View
    private lateinit var progressBar: View
    private lateinit var updateProgressBar: View
    private lateinit var viewButton: View
    private lateinit var handler: Handler

    @Inject
    lateinit var drawerManager: DrawerMenuManager

    /**
     * Set only through setEnabled; it gates both refreshing in onResume and visibility in
     * setVisible.
     */
    private var isEnabled: Boolean = false

    private lateinit var viewModel: ViewModel

    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val prefs: SharedPrefManager,
        private val policyManager: PolicyManager,
        private val networkManager: NetworkManager,
        private val eventsData: IncidentsV2DataSource,
        private val tasksData: TasklistsDataSource
    ) : AppViewModel(application, scheduler, analytics) {
        companion object {
            private const val REFRESH_EVENTS = "eventsCount"
            private const val REFRESH_TASKLISTS = "tasklistsCount"
            private val logger = AppLogger.get(this)
        }

        /**
         * While non-null, the status text shows this error in place of the events count;
         * refreshCount clears it before each new round of fetches.
         */
        private var lastEventsError: String? = null
        private var lastTasklistsError: String? = null

        val eventCountLive = MutableLiveData<Int>()
        val tasklistCountLive = MutableLiveData<Int>()
        /**
         * Starts from the stored permission, so a banner allowed by an earlier success can show
         * before any fetch completes.
         */
        val showBannerLive = MutableLiveData<Boolean>(prefs.eventCountPermitted())

        /**
         * compareAndSet on these flags lets only one fetch of each count run at a time; doFinally
         * resets them on success, error or disposal.
         */
        private val eventsInProgress = AtomicBoolean(false)
        private val tasklistsInProgress = AtomicBoolean(false)

        /**
         * A recorded error takes precedence over the count, and nothing is appended when there is
         * neither. "; " is added only after existing text, so an events error plus a tasklist
         * count of 3 gives "<error text>; <count text>".
         */
        private fun buildEventsStatusMessage(message: StringBuilder) {
            lastEventsError?.let {
                if (message.isNotEmpty()) message.append("; ")
                message.append(it)
            } ?: eventCountLive.value?.let {
                if (message.isNotEmpty()) message.append("; ")
                message.append(
                    if (it <= 0) getString(R.string.reported_events_none)
                    else getString(R.string.reported_events_count, it)
                )
            }
        }

        private fun buildTasklistStatusMessage(message: StringBuilder) {
            lastTasklistsError?.let {
                if (message.isNotEmpty()) message.append("; ")
                message.append(it)
            } ?: tasklistCountLive.value?.let {
                if (message.isNotEmpty()) message.append("; ")
                message.append(
                    if (it <= 0) getString(R.string.active_tasklists_none)
                    else getString(R.string.active_tasklists_count, it)
                )
            }
        }

        /**
         * Any tag other than REFRESH_EVENTS is treated as the tasklist fetch. The error string is
         * stored so statusMessage and hasError reflect it.
         */
        private fun handleError(refreshTag: String, error: Throwable) {
            logger.w("$refreshTag error", error)
            var messageResId: Int

            if (refreshTag == REFRESH_EVENTS) {
                messageResId = R.string.failed_incident_data
                lastEventsError = getString(messageResId)
            } else {
                messageResId = R.string.list_error_fetch_tasklists
                lastTasklistsError = getString(messageResId)
            }
            // The retry action calls refreshCount, which clears both errors and refetches both
            // counts, not only the one that failed.
            retryLive.value = Event(RetryInfo(messageResId) { refreshCount() })
        }

        /**
         * When offline, the toast shows only if no error is recorded yet. refreshCount clears both
         * errors first, so the events check toasts and records its error, and the tasklist check
         * that follows finds hasError true and stays silent.
         */
        private fun networkIsReady(refreshTag: String): Boolean {
            logger.d(refreshTag)
            return if (networkManager.isConnected) true
            else {
                if (!hasError()) toast(com.lornenex.core.R.string.no_network_connection, Toast.LENGTH_SHORT)
                handleError(refreshTag, ConnectException("not connected"))
                false
            }
        }

        private fun refreshEventsCount() {
            // The network check runs before the in-progress flag, so an offline refresh records an
            // error even while an earlier fetch is still running.
            if (!networkIsReady(REFRESH_EVENTS)) return

            // If a fetch of this count is already running, the call does nothing.
            if (eventsInProgress.compareAndSet(false, true)) {
                disposables.add(eventsData
                    .fetchEventCount()
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { isBusyLive.value = true }
                    .doFinally {
                        eventsInProgress.set(false)
                        // Busy stays true while the other count's fetch is still in progress.
                        isBusyLive.value = requestInProgress()
                    }.subscribe({
                        // A successful fetch stores the permission again, so a later 403 followed
                        // by a success restores the banner.
                        prefs.saveEventCountPermitted(true)
                        showBannerLive.value = true
                        eventCountLive.value = it
                    }, {
                        // A 403 is not shown as an error. The stored permission is turned off, and
                        // visibility is recomputed, so the banner stays only if tasklists are
                        // still permitted.
                        if (it.isHttpForbidden()) {
                            logger.w("$REFRESH_EVENTS: ${it.getHttpMessage()}")
                            prefs.saveEventCountPermitted(false)
                            showBannerLive.value = canShowBanner()
                        } else {
                            handleError(REFRESH_EVENTS, it)
                        }
                    }))
            }
        }

        private fun refreshTasklistsCount() {
            // Without the tasklist policy the method returns before the network check, so no toast
            // or error is recorded for tasklists.
            if (!tasklistsPermitted() || !networkIsReady(REFRESH_TASKLISTS))
                return

            if (tasklistsInProgress.compareAndSet(false, true)) {
                disposables.add(tasksData
                    .getIncompleteTasklistCount()
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { isBusyLive.value = true }
                    .doFinally {
                        tasklistsInProgress.set(false)
                        isBusyLive.value = requestInProgress()
                    }.subscribe({
                        // The tasklist permission comes from the policy manager, so success here
                        // does not write to prefs.
                        showBannerLive.value = true
                        tasklistCountLive.value = it
                    }, {
                        if (it.isHttpForbidden()) {
                            logger.w("$REFRESH_TASKLISTS: ${it.getHttpMessage()}")
                            showBannerLive.value = canShowBanner()
                        } else {
                            handleError(REFRESH_TASKLISTS, it)
                        }
                    }))
            }
        }

        /**
         * `or` evaluates both flags; the result is true while either fetch is running.
         */
        private fun requestInProgress() =
            eventsInProgress.get() or tasklistsInProgress.get()

        /**
         * Clearing both errors first makes hasError false until a new failure and lets
         * statusMessage fall back to the counts.
         */
        fun refreshCount() {
            lastEventsError = null
            lastTasklistsError = null

            refreshEventsCount()
            refreshTasklistsCount()
        }

        /**
         * Events permission comes from the stored flag, while tasklist permission is asked of the
         * policy manager on each call.
         */
        fun canShowBanner() = eventsPermitted() || tasklistsPermitted()

        fun eventsPermitted() = prefs.eventCountPermitted()

        fun tasklistsPermitted() =
            policyManager.isPermitted(TasklistPolicy.ASSIGNED, PolicyAction.ANY)

        /**
         * A recorded empty string does not count as an error.
         */
        fun hasError() = !lastEventsError.isNullOrEmpty() || !lastTasklistsError.isNullOrEmpty()

        /**
         * Rebuilt on every read; it is empty when no count has arrived and no error is recorded.
         */
        val statusMessage: String
            get() {
                val message = StringBuilder()
                buildEventsStatusMessage(message)
                buildTasklistStatusMessage(message)

                return message.toString()
            }
    }

    override val breadcrumbShouldLog = false

    /**
     * The id names the container that build places the fragment in.
     */
    class Builder(@IdRes internal val fragmentId: Int = R.id.fragment_incident_banner) {

        companion object {
            private val logger = AppLogger.get(this)
        }

        /**
         * Throws on a zero id. When the banner policy denies visibility, nothing is added and null
         * is returned.
         */
        fun build(activity: BaseActivity, policy: PolicyManager): ActiveBannerFragment? {
            if (fragmentId == 0) {
                throw IllegalStateException("fragmentId cannot be zero")
            }

            val permitted = policy.isPermitted(IncidentBannerPolicy.ANY, PolicyAction.VISIBLE)

            logger.d("build banner fragment: permitted=$permitted")
            var fragment: ActiveBannerFragment? = null
            if (permitted) {
                fragment = ActiveBannerFragment.newInstance()

                activity.addFragment(fragmentId, fragment)
            }

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The ViewModel and handler are set up before the view exists, so onResume and the
        // observers can use them.
        viewModel = getViewModel(ViewModel::class)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_active_banner, container, false)
    }

    override fun onDestroyView() {
        // Pending callbacks on the main-looper handler are dropped before the view is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // setEnabled only changes visibility, so enabling the banner fetches nothing until the
        // next resume or retry.
        if (isEnabled) viewModel.refreshCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeCountView = view.findViewById(R.id.active_count_text)
        progressBar = view.findViewById(R.id.active_count_progress)
        updateProgressBar = view.findViewById(R.id.active_count_update_progress)
        retryButton = view.findViewById(R.id.count_retry)
        viewButton = view.findViewById(R.id.active_view)

        viewButton.setOnClickListener { showViewMenu(it) }
        retryButton.setOnClickListener {
            ViewUtil.setVisibility(retryButton, false)
            viewModel.refreshCount()
        }

        viewModel.apply {
            // Both counts share one handler because the text is always rebuilt from the whole
            // statusMessage.
            eventCountLive.observe(viewLifecycleOwner, ::onActiveCountChanged)
            tasklistCountLive.observe(viewLifecycleOwner, ::onActiveCountChanged)
            showBannerLive.observe(viewLifecycleOwner, ::setVisible)
            isBusyLive.observe(viewLifecycleOwner) { onBusyChanged(it as? Boolean) }
            // A null RetryInfo from the event's ifNotHandled value leaves the view unchanged.
            retryLive.observe(viewLifecycleOwner) { onActiveCountError((it as? Event<*>)?.ifNotHandled as? RetryInfo) }
        }
        // Applies the initial visibility with no showBannerLive value, which setVisible treats as
        // not hiding.
        setVisible()
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        setVisible()
    }

    /**
     * The retry button stays visible if either error remains, for example when events failed but
     * the tasklist count arrived.
     */
    private fun onActiveCountChanged(count: Int?) {
        if (isAdded && !isDetached && count != null) {
            activeCountView.text = viewModel.statusMessage
            ViewUtil.setTextViewVisibility(activeCountView, true)
            ViewUtil.setVisibility(retryButton, viewModel.hasError())
            ViewUtil.setVisibility(viewButton, true)
        }
    }

    /**
     * Hides the view button while an error is shown, and shows retry whichever fetch failed.
     */
    private fun onActiveCountError(retry: RetryInfo?) {
        if (isAdded && !isDetached && retry != null) {
            activeCountView.text = viewModel.statusMessage
            ViewUtil.setTextViewVisibility(activeCountView, true)
            ViewUtil.setVisibility(retryButton, true)
            ViewUtil.setVisibility(viewButton, false)
        }
    }

    /**
     * With text already shown, only the small update progress appears. With empty text, the main
     * progress appears and the view button is hidden, so an empty banner shows just a spinner.
     */
    private fun onBusyChanged(busy: Boolean?) {
        if (isAdded && !isDetached) {
            activeCountView.text = viewModel.statusMessage
            ViewUtil.setTextViewVisibility(activeCountView, true)
            val hasResult = viewModel.statusMessage.isNotEmpty()

            ViewUtil.setVisibility(updateProgressBar, busy == true && hasResult)
            ViewUtil.setVisibility(progressBar, busy == true && !hasResult)

            if (busy == true && !hasResult) {
                ViewUtil.setVisibility(viewButton, false)
            }
        }
    }

    /**
     * A null visible counts as not hiding and false hides. The banner shows only when it is also
     * enabled and either events or tasklists are permitted. Nothing happens before injection
     * finishes or after detach.
     */
    private fun setVisible(visible: Boolean? = null) {
        if (!isDetached && finishedInjection) {
            val prefs = viewModel.canShowBanner()
            logger.d("setVisible: visible=$visible; isEnabled=$isEnabled; prefs=$prefs")
            view?.setVisible(
                visible != false && isEnabled && prefs
            )
        }
    }

    // With a single permitted destination, open it directly instead of showing the menu.
    private fun showViewMenu(anchor: View = viewButton) {
        // The popup is themed through a wrapper around the anchor's context.
        val contextThemeWrapper = ContextThemeWrapper(anchor.context, R.style.AppTheme_PopupOverlay)
        PopupMenu(contextThemeWrapper, anchor, Gravity.CENTER_HORIZONTAL).run {
            // Reuses an item with the same id when it exists, or else adds it. In both cases the
            // title is set and the item is made visible.
            fun addMenuItem(menu: Menu?, @IdRes menuItemId: Int, title: String) {
                (menu?.findItem(menuItemId)
                    ?: menu?.add(Menu.NONE, menuItemId, Menu.NONE, title))?.also {
                    it.title = title
                    it.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
                    it.isVisible = true
                }
            }

            if (viewModel.eventsPermitted()) {
                val title = getString(R.string.reported_events)
                addMenuItem(menu, R.id.menu_view_events_id, title)
            }
            if (viewModel.tasklistsPermitted()) {
                val title = getString(R.string.assigned_tasks)
                addMenuItem(menu, R.id.menu_view_tasklists_id, title)
            }
            // Removes the click listener on dismiss, so a dismissed menu cannot trigger
            // navigation.
            setOnDismissListener { it.setOnMenuItemClickListener(null) }
            setOnMenuItemClickListener(::onViewMenuItemClick)
            // The PopupMenu starts empty, so a size of one or less means at most one destination
            // is permitted. When none is permitted, the click does nothing.
            if (menu.size() > 1) show() else {
                if (viewModel.eventsPermitted()) viewEvents()
                if (viewModel.tasklistsPermitted()) viewTasklists()
            }
        }
    }

    /**
     * Returns true for every item, so the click is consumed even for ids not handled here.
     */
    private fun onViewMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.menu_view_events_id -> viewEvents()
            R.id.menu_view_tasklists_id -> viewTasklists()
        }
        return true
    }

    /**
     * Prefers the drawer item's intent, so navigation matches the drawer entry, and falls back to
     * IncidentEventsActivity. The breadcrumb records the drawer item id, or "unknown" when no item
     * is found.
     */
    private fun viewEvents() {
        if (isAdded && !isDetached) {
            val activity = activity ?: return
            val drawerItem = drawerManager.findItemById("incident-events")
            analytics.recordBreadcrumb(
                "ActiveBannerClicked",
                hashMapOf(
                    "item_id" to (drawerItem?.itemId ?: "unknown")
                )
            )
            (drawerItem?.run { getIntent(activity) }
                ?: Intent(activity, IncidentEventsActivity::class.java))
                .also { it.putExtra("from_action", true) }
                .run { activity.startActivity(this) }
        }
    }

    /**
     * Follows the same steps as viewEvents for the "assigned-tasks" drawer entry, with
     * TasklistsActivity as the fallback and the same from_action extra.
     */
    private fun viewTasklists() {
        if (isAdded && !isDetached) {
            val activity = activity ?: return
            val drawerItem = drawerManager.findItemById("assigned-tasks")
            analytics.recordBreadcrumb(
                "ActiveBannerClicked",
                hashMapOf(
                    "item_id" to (drawerItem?.itemId ?: "unknown")
                )
            )
            (drawerItem?.run { getIntent(activity) }
                ?: Intent(activity, TasklistsActivity::class.java))
                .also { it.putExtra("from_action", true) }
                .run { activity.startActivity(this) }
        }
    }
}
