/*
 * Shows a paged list of incident event summaries from IncidentEventsViewModel, with
 * swipe-to-refresh, an empty-state panel and a busy indicator. onAttach obtains the view model and
 * builds the report-new policy checker. onViewCreated then binds the views, builds the Adapter,
 * observes the view model's LiveData and asks for page 1. Each list emission goes through
 * onListItems, which updates the empty state, submits the list and may queue a delayed scroll to
 * the top on a main-thread Handler. The Adapter picks a view holder from each item's ItemType and
 * calls fetchMore through its boundary callback as binding nears the end of the list.
 */
package com.lornenex.communicator.ui.incident.events

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.incident.getCreatedDateTimeForDisplay
import com.lornenex.communicator.domain.incident.getFacilitiesForDisplay
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyChecker
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.util.IconHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.recyclerview.HideOnScroll
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.PriorityType
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import javax.inject.Inject

class IncidentEventsListFragment : BaseFragment() {

    /**
     * Looked up in the host activity rather than in this fragment's layout, so it stays null when
     * the activity has no such view.
     */
    private var reportNewButton: ExtendedFloatingActionButton? = null
    /**
     * Reads viewModel.isReportNewPermitted on every check, so HideOnScroll sees the current value
     * rather than a snapshot taken in onAttach.
     */
    private lateinit var reportNewChecker: PolicyChecker
    private lateinit var viewModel: IncidentEventsViewModel
    private lateinit var adapter: Adapter
    /**
     * Created on the main looper in onViewCreated and emptied in onDestroyView; it only carries
     * scrollToTopRunnable.
     */
    private lateinit var handler: Handler

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: View
    private lateinit var emptyImage: ImageView
    private lateinit var emptyMessage: TextView
    private lateinit var emptyInstructions: TextView
    private lateinit var progressView: View
    private lateinit var progressBar: ProgressBar

    @Inject
    lateinit var translateHelper: ListViewTranslationHelper

    /**
     * Runs 100 ms after being posted, so it checks again that the fragment is still attached. A
     * fresh RecyclerView.State is built only to fill that parameter of smoothScrollToPosition.
     */
    private val scrollToTopRunnable = Runnable {
        if (isAdded && !isDetached) {
            logger.d("auto-scrolling to top of list")
            layoutManager.smoothScrollToPosition(listView, RecyclerView.State(), 0)
        }
    }

    /**
     * Permission denial outranks the search check when choosing the message, but the image depends
     * only on whether a search query is set. For example, query "abc" with permission and no items
     * gives empty_search_results with ic_nosearch. Denial with no query shows permission_denied
     * over the empty-events image.
     */
    private fun checkEmpty(items: List<PagedListItem<IncidentEventSummary>>?) {
        if (!isAdded || isDetached || items == null) return
        // The LiveData value is null until the view model posts one; only an explicit true counts
        // as denied.
        val notPermitted = if (viewModel.eventNotPermittedLive.value == true) true else false
        val showActive = viewModel.searchQuery.isNullOrEmpty()
        val emptyMessageId = when {
            notPermitted -> R.string.permission_denied
            showActive -> R.string.empty_active_events
            else -> R.string.empty_search_results
        }
        emptyMessage.setText(emptyMessageId)
        emptyImage.setImageResource(
            when {
                showActive -> R.drawable.ic_empty_incident_events
                else -> R.drawable.ic_nosearch
            }
        )
        emptyInstructions.setVisible(notPermitted)
        // When permission is denied the list stays hidden even if it still holds rows.
        if (items.isEmpty() || notPermitted) {
            listView.setVisible(false)
            emptyView.setVisible(true)
        } else {
            listView.setVisible(true)
            emptyView.setVisible(false)
        }
    }

    /**
     * Reacts only to true and passes an empty list so checkEmpty shows the denial panel. A later
     * false changes nothing here; the list comes back on the next onListItems call.
     */
    private fun onEventNotPermitted(notPermitted: Boolean?) {
        if (!isAdded || isDetached || notPermitted != true) return
        checkEmpty(emptyList())
    }

    private fun onIncidentSelected(incidentEvent: IncidentEventSummary?) {
        if (!isAdded || isDetached || incidentEvent == null) return
        val hostActivity = activity ?: return
        // The summary goes to the details screen serialized with toGson(false) inside the launch
        // Args.
        IncidentDetailsActivity.Args(incidentEvent.toGson(false)).launch(hostActivity)
    }


    private fun onListItems(items: List<PagedListItem<IncidentEventSummary>>?) {
        if (!isAdded || isDetached || items == null) return
        checkEmpty(items)

        // Read before submitList, because afterwards currentList already holds the new items.
        val first = adapter.currentList.firstOrNull()
        val next = items.firstOrNull()
        // Example: the old top id is 7, the new top id is 9 and the first visible position is 1,
        // so the list scrolls. If the user is at position 5 it does not, so reading further down
        // is not interrupted. Two items whose data is null both give null ids, compare equal and
        // do not scroll.
        val shouldScroll = if (first == null || next == null) false else {
            first.data?.id != next.data?.id && layoutManager.findFirstVisibleItemPosition() <= 2
        }

        // The scroll is queued in the commit callback so it starts only after the diff has been
        // applied to the adapter.
        adapter.submitList(items) { if (shouldScroll) smoothScrollToTopDelayed() }
    }

    /**
     * Only an Int taken from the event wrapper triggers a refresh; any other value, or null, is
     * ignored. The id itself is not used beyond that check.
     */
    private fun onRefreshPending(alertId: Int?) {
        when {
            !isAdded || isDetached -> return
            alertId == null -> return
        }
        refresh()
    }

    /**
     * Returns true on every path; a second tap within the double-click window is dropped before
     * reaching the view model.
     */
    private fun onReportNew(): Boolean {
        if (!isAdded || isDetached) return true
        if (ViewHelper.isDoubleClick()) return true
        viewModel.onReportNew(activity)
        return true
    }


    /**
     * forceCheck is passed to the permission check only; the fetch starts again at page 1 whatever
     * the current position.
     */
    private fun refresh(forceCheck: Boolean = false) {
        if (!isAdded || isDetached) return
        viewModel.checkPermissions(forceCheck)
        viewModel.fetchIncidentEvents(1)
    }

    /**
     * Removing first means a burst of list updates produces a single scroll, 100 ms after the last
     * one.
     */
    private fun smoothScrollToTopDelayed() {
        handler.removeCallbacks(scrollToTopRunnable)
        handler.postDelayed(scrollToTopRunnable, 100)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Obtained in onAttach so the policy checker and the observers set up later share the same
        // instance.
        viewModel = getViewModel(IncidentEventsViewModel::class, true)
        reportNewChecker = object : PolicyChecker {
            override fun isPermitted() = viewModel.isReportNewPermitted
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_incident_events_list, container, false)
    }

    override fun onDestroyView() {
        // Pending scrolls are dropped before the view goes away, because the runnable uses
        // listView and layoutManager.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        refreshLayout = view.findViewById(R.id.incidents_refresh_layout)
        listView = view.findViewById(R.id.incidents_list)
        emptyView = view.findViewById(R.id.empty_view)
        emptyImage = view.findViewById(R.id.empty_image)
        emptyMessage = view.findViewById(R.id.empty_message)
        emptyInstructions = view.findViewById(R.id.empty_instructions)
        progressView = view.findViewById(R.id.progress_view)
        progressBar = view.findViewById(R.id.horizontal_progress_bar)
        reportNewButton = activity?.findViewById(R.id.fab_report_new)

        refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once; loading progress is shown by progressView
            // through isBusyLive instead.
            refreshLayout.isRefreshing = false
            refresh(true)
        }

        handler = Handler(Looper.getMainLooper())
        layoutManager = ScrollingLayoutManager(requireActivity(), false, 50f)
        adapter = Adapter(ctx, translateHelper).apply {
            itemClickListener = object : Adapter.ItemClickListener {
                override fun onItemClick(holder: Adapter.ItemViewHolder) = onIncidentSelected(holder.eventSummary)
                override fun onLongClick(holder: Adapter.ItemViewHolder) {
                    // Nothing for now
                }
            }
            // Calls super first, then asks the view model for the next page.
            boundaryCallback = object : ListBoundaryCallback<PagedListItem<IncidentEventSummary>>() {
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<IncidentEventSummary>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    viewModel.fetchMore()
                }
            }
        }
        listView.layoutManager = layoutManager
        listView.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter
        HideOnScroll.addListener(listView, reportNewButton, policy, reportNewChecker)

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        viewModel.eventListItemsLive.observe(viewLifecycleOwner, ::onListItems)
        viewModel.eventNotPermittedLive.observe(viewLifecycleOwner, ::onEventNotPermitted)
        viewModel.refreshLive.observe(viewLifecycleOwner) { onRefreshPending(it.ifNotHandled as? Int) }
        viewModel.isBusyLive.observe(viewLifecycleOwner) { progressView.setVisible(it == true) }

        // The first load does not force the permission check; only a swipe does.
        refresh()
    }

    class Adapter(
        context: Context,
        private val translateHelper: ListViewTranslationHelper
    ) : ListAdapter<PagedListItem<IncidentEventSummary>, RecyclerView.ViewHolder>(diffCallback) {

        interface ItemClickListener {
            fun onItemClick(holder: ItemViewHolder)
            fun onLongClick(holder: ItemViewHolder)
        }

        private val inflater = LayoutInflater.from(context)

        var itemClickListener: ItemClickListener? = null
        var boundaryCallback: ListBoundaryCallback<PagedListItem<IncidentEventSummary>>? = null

        /**
         * A position at or beyond itemCount is reported as LOADING instead of calling getItem with
         * that position.
         */
        override fun getItemViewType(position: Int): Int {
            val item = when {
                itemCount > position -> getItem(position)
                else -> null
            }
            // The enum ordinal serves as the view type and is matched against ItemType ordinals in
            // onCreateViewHolder.
            return (item?.itemType ?: ItemType.LOADING).ordinal
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val itemsCount = itemCount
            val item = when {
                itemsCount > position -> getItem(position)
                else -> null
            }
            when (holder) {
                is ItemViewHolder -> {
                    holder.bind(item?.data, translateHelper)
                    // Triggers for data rows within the last PREFETCH positions. With 30 items,
                    // binding any data row at position 20 or later calls onItemAtEndLoaded. Each
                    // such bind calls it again.
                    if (item != null && item.data != null && position >= itemsCount - PREFETCH) {
                        boundaryCallback?.onItemAtEndLoaded(item)
                    }
                }
                is HeaderViewHolder -> holder.bind(item?.header)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // DATA and EMPTY get their own layouts; every other ordinal is inflated as a loading
            // row.
            return when (viewType) {
                ItemType.DATA.ordinal -> {
                    val rowView = inflater.inflate(R.layout.item_incident_event_full, parent, false)
                    ItemViewHolder(rowView, itemClickListener)
                }
                ItemType.EMPTY.ordinal -> {
                    val emptyView = inflater.inflate(R.layout.item_empty, parent, false)
                    EmptyViewHolder(emptyView)
                }
                else -> {
                    val loadingView = inflater.inflate(R.layout.item_loading, parent, false)
                    LoadingViewHolder(loadingView)
                }
            }
        }

        class ItemViewHolder(view: View, listener: ItemClickListener?) :
            RecyclerView.ViewHolder(view), TranslationViewHolder {

            /**
             * The application context is used for theming the progress bar and formatting the
             * created date.
             */
            private val context = view.context.applicationContext
            val iconView: ImageView = view.findViewById(R.id.icon)
            val nameView: TextView = view.findViewById(R.id.name)
            val typeView: TextView = view.findViewById(R.id.type)
            val reporterView: TextView = view.findViewById(R.id.reporter)
            val locationView: TextView = view.findViewById(R.id.location)
            val createdView: TextView = view.findViewById(R.id.created)

            override val menuAnchor = view.findViewById<View>(R.id.text_content_area)
            override val attributionView = view.findViewById<View>(R.id.translation_attribution)
            override val progressView = view.findViewById<ProgressBar>(R.id.translation_progress_bar).apply {
                ThemeManager.get(context).applyTo(this)
            }

            /**
             * Rebuilt from the current eventSummary on each access, falling back to
             * Translatable.empty() before the first bind.
             */
            override val model: Translatable get() = eventSummary?.let { Translatable.from(it) } ?: Translatable.empty()

            var eventSummary: IncidentEventSummary? = null
            init {
                itemView.setOnLongClickListener {
                    listener?.onLongClick(this)
                    true
                }
                itemView.setOnClickListener {
                    // Taps within the double-click window are ignored so the details screen is not
                    // launched twice.
                    if (ViewHelper.isDoubleClick()) return@setOnClickListener
                    listener?.onItemClick(this)
                }
            }

            fun bind(item: IncidentEventSummary?, helper: ListViewTranslationHelper) {
                // Set first because model, and so bindTranslatable, read eventSummary.
                eventSummary = item
                iconView.setImageResource(IconHelper.getEventIcon(item))
                nameView.text = item?.name ?: ""
                typeView.text = item?.incidentType?.name ?: ""
                reporterView.text = item?.reporter ?: ""
                locationView.text = item?.getFacilitiesForDisplay() ?: ""
                ViewUtil.setTextViewVisibility(reporterView)
                ViewUtil.setTextViewVisibility(locationView)

                // Left as null when the item is null, which clears the view.
                createdView.text = item?.getCreatedDateTimeForDisplay(context)

                // Replaces the plain name set above with the translated value when the helper has
                // one.
                bindTranslatable(helper, false)
            }

            override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
                nameView.text = helper.getTranslatableValue(
                    key = model.buildTranslationKey(),
                    original = eventSummary?.name
                )
                helper.updateViewHolder(this, false)
            }
        }

        companion object {

            @Suppress("unused")
            private val logger = AppLogger.get(this)
            const val PREFETCH = 10
            /**
             * Rows are matched by id; a null data value on both sides also counts as the same row.
             */
            private val diffCallback = PagedListItem.diffCallback<IncidentEventSummary> { a, b -> a?.id == b?.id}
        }
    }

    companion object {
        const val EXTRA_PRIORITY = "priority"
        /**
         * The priority is stored as its string value under EXTRA_PRIORITY in the fragment
         * arguments.
         */
        fun newInstance(priorityType: PriorityType): IncidentEventsListFragment {
            return IncidentEventsListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PRIORITY, priorityType.value)
                }
            }
        }
    }
}
