/*
 * Shows the alerts the user has sent as a paged list and switches between list, empty and retry
 * states based on view-model data. onAttach gets the view model. onViewCreated builds the adapter,
 * wires the swipe, retry, click and end-of-list callbacks, observes the view model's LiveData and
 * starts the first fetch. Reaching the end of the list asks for the next page, while refreshes
 * reload from the start. Between onResume and onPause, a notification dispatcher passes incoming
 * notifications to the view model, which may trigger a full adapter redraw.
 */
package com.lornenex.communicator.ui.alert.sent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.widget.RetryView
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertStatus

class AlertsSentFragment : BaseFragment() {

    /**
     * Each view is looked up on first use through requireView, which throws if the layout has not
     * been inflated yet.
     */
    private val emptyTitle by lazy { requireView().findViewById<TextView>(R.id.emptyTitle) }
    private val emptyMessage by lazy { requireView().findViewById<TextView>(R.id.emptyMessage) }
    private val emptyImage by lazy { requireView().findViewById<ImageView>(R.id.emptyImage) }
    private val listView by lazy { requireView().findViewById<RecyclerView>(R.id.pagedListView) }
    private val retryView by lazy { requireView().findViewById<RetryView>(R.id.retryView) }
    private val horizontalLoadingIndicator by lazy { requireView().findViewById<ViewGroup>(R.id.horizontalLoadingIndicator) }
    private val refreshLayout by lazy { requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) }
    private val emptyLayout by lazy { requireView().findViewById<ViewGroup>(R.id.emptyLayout) }

    /**
     * Null before the view is created and after it is destroyed.
     */
    override fun getCoordinator() = view?. findViewById<ViewGroup>(R.id.pagedListLayout)

    private val notificationDispatcher = AlertNotificationDispatcher()

    lateinit var alertManager: AlertManager
    /**
     * Set in onAttach so that every later callback, listener and observer can use it.
     */
    lateinit var viewModel: AlertsSentViewModel
    /**
     * Created in onViewCreated; onResume and the notification callback depend on it already being
     * set.
     */
    lateinit var adapter: AlertsSentAdapter

    // region Listeners

    private val alertClickListener = object : AlertViewHolder.Listener {
        override fun onClick(holder: AlertViewHolder) {
            onAlertClicked(holder.alertSettings)
        }
    }

    /**
     * When the adapter reports that its last loaded item has been reached, the base handling runs
     * first and then the next page is requested.
     */
    private val boundaryCallback = object : ListBoundaryCallback<PagedListItem<AlertSettings>>() {
        override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<AlertSettings>) {
            super.onItemAtEndLoaded(itemAtEnd)
            viewModel.fetchMore()
        }
    }

    /**
     * Opens the alert unless it is still PROCESSING. A null alert, or one with no completion
     * status, does not equal PROCESSING, so it still reaches the intent builder. Does nothing
     * without an activity.
     */
    private fun onAlertClicked(alert: AlertSettings?) {
        val context = activity ?: return
        if (alert?.completionStatus?.alertCompletion != AlertStatus.AlertCompletionEnum.PROCESSING) {
            val intent = AlertIntent.Builder(alert).build(context, alertManager)
            context.startActivity(intent)
        }
    }

    // endregion Listeners

    // region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(AlertsSentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alerts_list, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so notifications reach the view model only
        // while the fragment is resumed.
        notificationDispatcher.unregister(requireContext())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        notificationDispatcher.register(requireContext())

        // Rebinds every row each time the fragment returns to the foreground, then lets the view
        // model run its own resume handling.
        adapter.notifyDataSetChanged()
        viewModel.onResume()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()

        // The view model receives each notification together with a callback that redraws the
        // whole list, and decides whether to call it.
        notificationDispatcher.setNotificationListener {
            viewModel.onNotification(it) {
                adapter.notifyDataSetChanged()
            }
        }

        // initialize user interface

        retryView.setText(R.string.communication_sent_error_message)
        emptyTitle.setText(R.string.communication_sent_empty_title)
        emptyMessage.setText(R.string.communication_sent_empty_message)
        // Reuses the title text as the image's accessibility description, so the title must be set
        // first.
        emptyImage.contentDescription = emptyTitle.text

        adapter = AlertsSentAdapter(context)
        with(adapter) {
            alertClickListener = this@AlertsSentFragment.alertClickListener
            boundaryCallback = this@AlertsSentFragment.boundaryCallback
        }

        listView.layoutManager = LinearLayoutManager(context)
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once; fetch progress is shown by the horizontal
            // indicator that isBusyLive drives.
            refreshLayout.isRefreshing = false
            viewModel.fetchAlerts()
        }

        // Retry reloads from the start, since the retry state hides the list.
        retryView.setOnClickListener {
            retryView.visibility = View.GONE
            viewModel.fetchAlerts()
        }

        // subscribe to LiveData

        viewModel.sentAlertsLive.observe(viewLifecycleOwner) { sentAlerts ->
            onSentAlerts(sentAlerts)
        }

        viewModel.alertListItemsLive.observe(viewLifecycleOwner) { listItems ->
            onListItems(listItems)
        }

        // Only the ifNotHandled value is forwarded, and onRefreshPending ignores null.
        viewModel.refreshPendingLive.observe(viewLifecycleOwner) { alertId ->
            onRefreshPending(alertId.ifNotHandled)
        }

        viewModel.isBusyLive.observe(viewLifecycleOwner) { isBusy ->
            horizontalLoadingIndicator.setVisible(isBusy == true)
        }

        viewModel.fetchRetryLive.observe(viewLifecycleOwner) { retryInfo ->
            onFetchRetry(retryInfo.ifNotHandled)
        }

        viewModel.retryLive.observe(viewLifecycleOwner) {
            retry(it)
        }

        // Initial load, which runs on every view creation.
        viewModel.fetchAlerts()
    }

    // endregion Lifecycle

    // region UX

    private fun onSentAlerts(sentAlerts: List<AlertSettings>) {
        // Skips UI updates once the fragment is detached.
        if (isDetached) return

        val isEmpty = sentAlerts.isEmpty()

        // An empty result shows the empty layout and hides the list, and a non-empty one does the
        // reverse. The retry view is hidden either way, because data has arrived.
        ViewUtil.setVisibility(emptyLayout, isEmpty)
        ViewUtil.setVisibility(listView, !isEmpty, true)
        ViewUtil.setVisibility(retryView, false)
    }

    private fun onListItems(listItems: List<PagedListItem<AlertSettings>>) {
        if (isDetached) return

        adapter.submitList(listItems)
    }

    private fun onRefreshPending(alertId: Int?) {
        if (isDetached) return

        // A non-null id means a refresh was requested: scroll back to the top, then reload from
        // the first page.
        if (alertId != null) {
            // scroll to the top and refresh sent alerts
            listView.smoothScrollToPosition(0)
            viewModel.fetchAlerts()
        }
    }

    private fun onFetchRetry(retry: RetryInfo?) {
        if (isDetached) return

        // A retry state hides both the list and the empty layout, so only the retry view shows
        // until it is tapped or new alerts arrive.
        if (retry != null) {
            ViewUtil.setVisibility(listView, false, true)
            ViewUtil.setVisibility(emptyLayout, false)
            ViewUtil.setVisibility(retryView, true)
        }
    }

    // endregion UX
}
