/*
 * Shows the list of received alerts: the view model publishes data through LiveData streams, and
 * user actions on the list go back to it as calls. onViewCreated builds the adapter with its
 * header, item and end-of-list callbacks, wires swipe-to-refresh and the retry view, subscribes to
 * each stream for the view's lifetime, and only then starts the first fetch. The screen shows one
 * of three states: the list, an empty layout or a retry view. Header clicks store which sections
 * are visible in preferences and make the view model rebuild the list items.
 */
package com.lornenex.communicator.ui.alert.received

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.widget.RetryView
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.ReceivedAlert

class AlertsReceivedListFragment : BaseFragment() {

    //region => Properties
    lateinit var viewModel: AlertsReceivedViewModel
    lateinit var appConfig: AppConfig
    /**
     * Builds the intent that opens an alert and marks that alert read; not assigned in this class,
     * so it must be set before an alert is clicked.
     */
    lateinit var alertManager: AlertManager
    lateinit var adapter: AlertsReceivedAdapter
    /**
     * Shared with the adapter for long-click handling and released in onDestroyView; not assigned
     * in this class, so it must be set before onViewCreated.
     */
    lateinit var translateHelper: ListViewTranslationHelper

    /**
     * Each view is looked up on every access through requireView(), so these must not be
     * read before onCreateView returns a view or after it is destroyed.
     */
    private val emptyTitle: TextView get() = requireView().findViewById<TextView>(R.id.emptyTitle)
    private val emptyMessage: TextView get() = requireView().findViewById<TextView>(R.id.emptyMessage)
    private val emptyImage: ImageView get() = requireView().findViewById<ImageView>(R.id.emptyImage)
    private val listView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.pagedListView)
    private val retryView: RetryView get() = requireView().findViewById<RetryView>(R.id.retryView)
    private val horizontalLoadingIndicator: ViewGroup get() = requireView().findViewById<ViewGroup>(R.id.horizontalLoadingIndicator)
    private val refreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
    private val emptyLayout: ViewGroup get() = requireView().findViewById<ViewGroup>(R.id.emptyLayout)
    //endregion

    //region => Methods
    private fun onReceivedAlerts(alerts: List<ReceivedAlert>) {
        // Returns early once the fragment is detached, before any view lookup.
        if (isDetached) return

        val isEmpty = alerts.isEmpty()

        // Comparing with true means a null unreadOnly picks the general texts, the same as false.
        emptyTitle.setText(
            if (viewModel.unreadOnly == true)
                R.string.alerts_received_unread_empty_title
            else
                R.string.alerts_received_empty_title
        )
        emptyMessage.setText(
            if (viewModel.unreadOnly == true)
                R.string.alerts_received_unread_empty_message
            else
                R.string.alerts_received_empty_message
        )

        // The empty layout shows exactly when the list is empty. The retry view is hidden because
        // a result has arrived.
        ViewUtil.setVisibility(emptyLayout, isEmpty)
        ViewUtil.setVisibility(listView, !isEmpty, true)
        ViewUtil.setVisibility(retryView, false)
    }

    private fun onAlertClicked(alertSettings: AlertSettings?) {
        val context = activity ?: return
        // Only ReceivedAlert instances open; any other AlertSettings subtype is ignored.
        val alert: ReceivedAlert = alertSettings as? ReceivedAlert ?: return
        val intent: Intent = AlertIntent.Builder(alert)
            .refresh(viewModel.unreadOnly)
            .build(context, alertManager)
        context.startActivity(intent)
        // The alert is marked read after its activity has been started.
        alertManager.readAlert(alert)
    }

    private fun onListItems(items: List<PagedListItem<ReceivedAlert>>) {
        if (isDetached) return
        adapter.submitList(items)
    }

    private fun onRefreshPending(alertId: Int?) {
        if (isDetached) return

        // A null id means there is no pending refresh or the event was already handled. Any
        // non-null id scrolls to the top and reloads from the start.
        if (alertId != null) {
            listView.smoothScrollToPosition(0)
            viewModel.fetchAlerts()
        }
    }

    private fun onFetchRetry(retryInfo: RetryInfo?) {
        if (isDetached) return

        if (retryInfo == null) return
        // The retry view replaces both the list and the empty layout until the next
        // onReceivedAlerts call hides it again.
        ViewUtil.setVisibility(listView, false, true)
        ViewUtil.setVisibility(emptyLayout, false)
        ViewUtil.setVisibility(retryView, true)
    }

    private fun onHeaderClicked(holder: HeaderViewHolder) {
        val item = holder.model ?: return
        // Flips the model's flag and mirrors it on the header view, so the arrow matches before
        // the list is rebuilt.
        item.collapsed = !item.collapsed
        holder.headerView.isCollapsed = item.collapsed

        // Header 100 toggles the active alerts, header 200 the expired alerts
        val existingPrefs = prefs.alertsReceivedPreferences
        // Example: clicking expanded header 100 sets collapsed to true, so activeVisible becomes
        // false and expiredVisible keeps its stored value. A click on any other id stores both old
        // values unchanged.
        val activeVisible = if (item.id == 100) !item.collapsed else existingPrefs.isActiveAlertsVisible
        val expiredVisible = if (item.id == 200) !item.collapsed else existingPrefs.isExpiredAlertsVisible
        prefs.alertsReceivedPreferences = AlertsReceivedPreferences(activeVisible, expiredVisible)

        // Rebuilds the list items so the new section visibility takes effect.
        viewModel.reProcessAlerts()
    }

    private fun onHideAlertClicked(alertSettings: AlertSettings?) {
        if (context == null) return
        if (alertSettings == null) return

        // Any open row is closed before the confirmation dialog appears.
        adapter.closeAllItems()

        val alert = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
            .setTitle(if (alertSettings.isPoll()) R.string.hide_poll else R.string.hide_alert)
            .setMessage(R.string.cannot_be_undone)
            .setNegativeButton(com.lornenex.core.R.string.cancel, null)
            .setPositiveButton(com.lornenex.core.R.string.ok) { dialog: DialogInterface, _: Int -> viewModel.hideAlert(alertSettings) }
            .create()
        alert.show()
    }

    //endregion

    //region => Overrides
    override fun getCoordinator(): ViewGroup? = view?.findViewById<ViewGroup>(R.id.pagedListLayout)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Obtained here so the view model exists before any view callback or observer uses it.
        viewModel = getViewModel(AlertsReceivedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alerts_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The helper's lifetime is tied to the view, which is recreated together with a new
        // adapter in onViewCreated.
        translateHelper.destroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        // Rebinds every row so that visible items redraw with current data, then passes the resume
        // on to the view model.
        adapter.notifyDataSetChanged()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        retryView.setText(R.string.alerts_received_retry_message)
        emptyTitle.setText(R.string.alerts_received_empty_title)
        emptyMessage.setText(R.string.alerts_received_empty_message)
        // Takes the general empty title set on the line above.
        emptyImage.contentDescription = emptyTitle.text

        adapter = AlertsReceivedAdapter(activity, translateHelper).apply {
            headerClickListener = object : HeaderViewHolder.Listener {
                override fun onClick(holder: HeaderViewHolder) {
                    onHeaderClicked(holder)
                }
            }
            itemClickListener = object : AlertsReceivedAdapter.ItemClickListener {
                override fun onLongClick(holder: AlertsReceivedAdapter.ItemViewHolder) {
                    translateHelper.onLongClick(holder)
                }
                override fun onAlertClick(holder: AlertsReceivedAdapter.ItemViewHolder) {
                    onAlertClicked(holder.alertSettings)
                }
                override fun onHideClick(holder: AlertsReceivedAdapter.ItemViewHolder) {
                    onHideAlertClicked(holder.alertSettings)
                }
            }
            boundaryCallback = object : ListBoundaryCallback<PagedListItem<ReceivedAlert>>() {
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<ReceivedAlert>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    // Reaching the last loaded item asks the view model for the next page.
                    viewModel.fetchMore()
                }
            }
        }

        listView.layoutManager = LinearLayoutManager(activity)
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            // The swipe spinner stops at once. While the fetch runs, the horizontal indicator
            // driven by isBusyLive shows progress instead.
            refreshLayout.isRefreshing = false
            viewModel.fetchAlerts()
        }

        retryView.setOnClickListener {
            retryView.visibility = View.GONE
            // Retry reloads from the start, since the retry state hides the list.
            viewModel.fetchAlerts()
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the view
        // lookups inside the handlers only run while a view exists.
        viewModel.receivedAlertsLive.observe(viewLifecycleOwner) { onReceivedAlerts(it) }
        viewModel.alertListItemsLive.observe(viewLifecycleOwner) { onListItems(it) }
        // ifNotHandled makes these one-shot events: a value is acted on once, and later
        // deliveries, such as after the view is recreated, pass null.
        viewModel.refreshPendingLive.observe(viewLifecycleOwner) { onRefreshPending(it.ifNotHandled) }
        viewModel.isBusyLive.observe(viewLifecycleOwner) { horizontalLoadingIndicator.setVisible(it == true) }
        viewModel.fetchRetryLive.observe(viewLifecycleOwner) { onFetchRetry(it.ifNotHandled) }
        viewModel.retryLive.observe(viewLifecycleOwner) { retry(it) }
        // The first fetch runs after every observer is registered, so its results and busy state
        // reach the screen.
        viewModel.fetchAlerts()
    }
    //endregion
}
