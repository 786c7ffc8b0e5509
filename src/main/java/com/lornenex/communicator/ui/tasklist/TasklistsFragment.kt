/*
 * Shows a paged list of tasklists in assigned or owned mode, fed by TasklistsViewModel LiveData.
 * onCreateView reads the mode and creates the view models and the notification listener.
 * onViewCreated then wires the views, adapter, paging callback and observers, so both must run
 * before onResume or onPause touch the adapter and dispatcher. New data goes through onListItems,
 * which switches the empty state and can queue a smooth scroll to the top on a main-thread
 * handler. Swipe, reconnection, becoming visible on the first page and notifications received
 * while resumed all lead to refresh.
 */
package com.lornenex.communicator.ui.tasklist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.notification.TasklistNotification
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.util.recyclerview.HideOnScroll
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.TasklistV21
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class TasklistsFragment : BaseFragment(), TasklistHelperFragment {

    companion object {
        /**
         * Argument key for the mode flag: true means assigned and false means owned, as
         * breadcrumbAttributes shows.
         */
        const val MODE = "MODE"
        fun newInstance(mode: Boolean): TasklistsFragment {
            val mFragment = TasklistsFragment()
            val mBundle = Bundle()
            mBundle.putBoolean(MODE, mode)
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    lateinit var translateHelper: ListViewTranslationHelper

    /**
     * Used only when the fragment has no arguments.
     */
    var asAssignee: Boolean = true
    lateinit var viewModel: TasklistsViewModel
    lateinit var networkViewModel: ConnectionFragment.ConnectionViewModel
    lateinit var helper: TasklistsHelper

    /**
     * Holds the last connectivity seen, so that only a change from disconnected to connected
     * refreshes. It starts true, so a first report of being connected does nothing.
     */
    var wasConnected: Boolean = true

    lateinit var handler: Handler

    val dispatcher: TasklistNotificationDispatcher = TasklistNotificationDispatcher()
    lateinit var notificationListener: TasklistNotificationDispatcher.NotificationListener

    lateinit var listView: RecyclerView

    lateinit var emptyView: View
    lateinit var progressView: View
    lateinit var emptyMessage: TextView
    lateinit var refreshLayout: SwipeRefreshLayout

    private var activateButton: ExtendedFloatingActionButton? = null

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: TasklistsAdapter

    /**
     * Posted with a delay, so it checks again that the fragment is still attached before scrolling
     * to position 0.
     */
    private val scrollToTopRunnable = Runnable {
        if (isAdded && !isDetached) {
            logger.d("auto-scrolling to top of list")
            layoutManager.smoothScrollToPosition(listView, RecyclerView.State(), 0)
        }
    }

    /**
     * A null list leaves the views as they are. An empty list shows the error text only when the
     * view model kept an error from the last fetch.
     */
    private fun checkEmpty(items: List<PagedListItem<TasklistV21>>?) {
        if (isAdded && !isDetached) {
            items?.apply {
                if (isEmpty()) {
                    emptyMessage.setText(
                        if (viewModel.lastTasklistsError == null) R.string.no_tasks_assigned else R.string.list_error_fetch_tasklists
                    )
                    listView.setVisible(false)
                    emptyView.setVisible(true)
                } else {
                    listView.setVisible(true)
                    emptyView.setVisible(false)
                }
            }
        }
    }

    private fun onListItems(items: List<PagedListItem<TasklistV21>>?) {
        if (isAdded && !isDetached) {
            items?.apply {
                checkEmpty(this)

                // determine if first item is different, so we can scroll up to it.
                val oldFirst = adapter.currentList.firstOrNull()
                val newFirst = this.firstOrNull()

                // Example: the old first id is 5, the new first id is 9 and the first visible
                // position is 1, so it scrolls. At position 10 the user has scrolled away, so it
                // does not. If either list is empty, it does not scroll.
                val isNewFirstItem = if (oldFirst != null && newFirst != null) {
                    (oldFirst.data?.id != newFirst.data?.id) && (layoutManager.findFirstVisibleItemPosition() <= 2)
                } else {
                    false
                }
                // The callback runs once the new list is committed, so the scroll works on the new
                // rows.
                adapter.submitList(this) {
                    if (isNewFirstItem) {
                        smoothScrollToTopDelayed()
                    }
                }
            }
        }
    }

    private fun smoothScrollToTopDelayed() {
        // Dropping a pending scroll first means several quick submits cause a single scroll, 100
        // ms after the last one.
        handler.removeCallbacks(scrollToTopRunnable)
        handler.postDelayed(scrollToTopRunnable, 100)
    }

    /**
     * The listener is registered only between onResume and onPause.
     */
    private fun visibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            dispatcher.register(notificationListener)
            if (viewModel.isFirstPage()) refresh()
        } else {
            dispatcher.unregister(notificationListener)
        }
    }

    override val breadcrumbAttributes: HashMap<String, Any>
        get() {
        // Null arguments or a true flag both give "assigned".
        return hashMapOf("mode" to if (arguments?.getBoolean(MODE) == false) "owned" else "assigned")
    }

    override fun getCoordinator() = activity?.findViewById<ViewGroup>(R.id.coordinator_layout)

    fun onConnectivityChanged() {
        context?.let { ctx ->
            val isConnected = NetworkManager.get(ctx).isConnected
            if (isConnected && !wasConnected && viewModel.isFirstPage()) {
                refresh()
            }
            wasConnected = isConnected
        }
    }

    override fun refresh() {
        // The swipe spinner is cleared at once; loading is shown through progressView, which
        // follows isBusyLive.
        refreshLayout.isRefreshing = false
        viewModel.fetchTasklists()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the default when there are no arguments.
        asAssignee = arguments?.getBoolean(MODE) ?: asAssignee

        viewModel = getViewModel(TasklistsViewModel::class.java, false).setMode(asAssignee)
        networkViewModel = getViewModel(ConnectionFragment.ConnectionViewModel::class.java)

        notificationListener = object : TasklistNotificationDispatcher.NotificationListener {
            override fun onNotification(notification: TasklistNotification): Boolean {
                val fragment = this@TasklistsFragment
                // Notifications are handled only while resumed, and the refresh is run through
                // ExecutorsHelper.uiThread. It returns false for comment activity or when not
                // resumed, and true otherwise, including a null activityType.
                if (fragment.isResumed) {
                    ExecutorsHelper.uiThread { fragment.refresh() }
                    return notification.activityType?.lowercase() != "comment"
                }
                return false
            }
        }
        return inflater.inflate(R.layout.fragment_tasklists, container, false)
    }

    override fun onDestroyView() {
        // Removes any queued scroll so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        visibilityChanged(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Rebinds every row when the fragment comes back.
        adapter.notifyDataSetChanged()
        visibilityChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper = TasklistsHelper(this).onCreate()

        listView = view.findViewById(R.id.tasklists_list)
        refreshLayout = view.findViewById(R.id.tasks_swiperefresh)
        emptyView = view.findViewById(R.id.empty_view)
        emptyMessage = view.findViewById(R.id.empty_message)
        progressView = view.findViewById(R.id.loading_list_progress_view)

        // Must exist before the list observer can call smoothScrollToTopDelayed.
        handler = Handler(Looper.getMainLooper())

        layoutManager = ScrollingLayoutManager(requireActivity(), msPerInch = 50f)

        // translateHelper is lateinit and must be set before this line runs, or access throws.
        adapter = TasklistsAdapter(requireContext(), translateHelper).apply {
            itemClickListener = (object : TasklistItemViewHolder.ItemClickListener {
                override fun onItemClick(item: TasklistV21?) {
                    item ?: return
                    this@TasklistsFragment.logger.d("clicked ${item.title}")
                    // Repeated taps on the same id within ViewHelper's double-click window are
                    // ignored.
                    if (ViewHelper.isDoubleClick(item.id)) return
                    TasklistDetailActivity.launch(this@TasklistsFragment.context, item.id, item)
                }
            })
            boundaryCallback = (object : ListBoundaryCallback<PagedListItem<TasklistV21>>() {
                // Reaching the last loaded item asks the view model for the next page.
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<TasklistV21>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    viewModel.fetchMore()
                }
            })
        }

        listView.apply {
            layoutManager = this@TasklistsFragment.layoutManager
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = this@TasklistsFragment.adapter
        }

        refreshLayout.setOnRefreshListener { refresh() }

        // Taken from the host activity and may be null; HideOnScroll gets it as it is.
        activateButton = activity?.findViewById(R.id.fab_activate)

        HideOnScroll.addListener(listView, activateButton, policy)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed while
        // the fragment stays.
        viewModel.tasklistListItemsLive.observe(viewLifecycleOwner) { onListItems(it) }
        viewModel.isBusyLive.observe(viewLifecycleOwner) { progressView.setVisible(it == true) }
        viewModel.retryLive.observe(viewLifecycleOwner) { retry(it) }

        // The emitted value is ignored; onConnectivityChanged reads the current state from
        // NetworkManager.
        networkViewModel.connectionLive.observe(viewLifecycleOwner) { onConnectivityChanged() }
    }
}
