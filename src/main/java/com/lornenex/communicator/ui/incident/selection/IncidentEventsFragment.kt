/*
 * Shows a paged, filterable list of incident events for the user to pick from. Tapping a row
 * returns the event and its facilities to the calling activity as a result, the disclosure icon
 * opens a summary, and the floating button opens the report-new flow. onAttach links this view
 * model to the parent filter view model. onViewCreated binds the views, builds the Adapter,
 * observes live data and sends filter changes through a debounced Rx stream that refetches. The
 * Adapter picks each row's layout by the ordinal of its ItemType and asks for more data when
 * binding within PREFETCH rows of the end.
 */
package com.lornenex.communicator.ui.incident.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.facility.toHandweave
import com.lornenex.communicator.domain.incident.getCreatedDateTimeForDisplay
import com.lornenex.communicator.domain.incident.toIncidentEventJson
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyChecker
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.incident.events.IncidentSummaryFragment
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.IncidentsFilter
import com.lornenex.communicator.util.IconHelper
import com.lornenex.communicator.util.recyclerview.HideOnScroll
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Fragment that lists incident events for selection.
 */
class IncidentEventsFragment : BaseFragment() {

    /**
     * Set in onAttach and given the filter view model through onCreate, so both read the same
     * filter state.
     */
    private lateinit var viewModel: IncidentSelectionViewModel
    private lateinit var filterViewModel: IncidentFilterViewModel
    /**
     * Created in onViewCreated and destroyed in onDestroyView; checkEmpty, onFilter and onPause
     * read it, so they rely on the view having been created.
     */
    private lateinit var filterCallback: IncidentsFilter

    /**
     * Never assigned in this class; onViewCreated hands it to the Adapter, so it must be set
     * before then or the lateinit access throws.
     */
    lateinit var translateHelper: ListViewTranslationHelper

    private lateinit var listView: RecyclerView
    private lateinit var adapter: Adapter
    /**
     * Stays null until the debounced observable below is subscribed; until then the safe call in
     * onFilter drops any query text.
     */
    private var filterEmitter: ObservableEmitter<String>? = null

    private lateinit var reportNewButton: ExtendedFloatingActionButton
    /**
     * Asks the view model on each call rather than caching, so a later reportNotPermittedLive
     * change is reflected when visibility is rechecked.
     */
    private lateinit var reportNewChecker: PolicyChecker

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: View
    private lateinit var emptyImage: ImageView
    private lateinit var emptyMessage: TextView
    private lateinit var emptyInstructions: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // get the view model
        viewModel = getViewModel(IncidentSelectionViewModel::class, true)
        filterViewModel = getParentViewModel(IncidentFilterViewModel::class)

        // set up the view model
        viewModel.onCreate(filterViewModel)

        reportNewChecker = object : PolicyChecker {
            override fun isPermitted(): Boolean = viewModel.isReportNewPermitted()
        }

        // If either tasklist activity started the host activity, reportNotVisible is forced to
        // true; the OR keeps any earlier true, and a missing extra leaves it unchanged.
        activity?.intent?.getStringExtra("EXTRA_STARTED_BY")?.let { starter ->
            viewModel.reportNotVisible = viewModel.reportNotVisible ||
                    starter == TasklistsActivity::class.java.canonicalName ||
                    starter == TasklistFormActivity::class.java.canonicalName
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.fragment_incident_events, container, false)

    override fun onDestroyView() {
        // Runs before super so the filter UI is released while its views still exist.
        filterCallback.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        filterCallback.dismissKeyboard()
    }

    override fun onResume() {
        super.onResume()
        updateTitles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // find the view pieces
        listView = view.findViewById(R.id.incidents_list)
        refreshLayout = view.findViewById(R.id.incidents_refresh_layout)
        emptyView = view.findViewById(R.id.empty_view)
        emptyImage = view.findViewById(R.id.empty_image)
        emptyMessage = view.findViewById(R.id.empty_message)
        emptyInstructions = view.findViewById(R.id.empty_instructions)
        reportNewButton = view.findViewById(R.id.fab_report_new)

        // set up the filters
        filterCallback = IncidentsFilter(this, filterViewModel)
        filterCallback.configure(R.id.filters_container, true)

        // check for refresh
        refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once instead of waiting for the fetch, and
            // refresh(true) forces the permission check.
            refreshLayout.isRefreshing = false
            refresh(true)
        }

        // create the adapter
        adapter = Adapter(context, translateHelper).apply {
            // A row tap returns the event as the activity result, the disclosure icon opens its
            // summary, and long presses are ignored.
            itemClickListener = object : Adapter.ItemClickListener {
                override fun onItemClick(holder: Adapter.ItemViewHolder) {
                    onIncidentSelected(holder.eventSummary)
                }
                override fun onLongClick(holder: Adapter.ItemViewHolder) = Unit
                override fun onDisclosureClick(holder: Adapter.ItemViewHolder) {
                    onIncidentSummarySelected(holder.eventSummary)
                }
            }
            // The Adapter calls this while binding rows near the end, so scrolling down requests
            // the next page.
            boundaryCallback = object : ListBoundaryCallback<PagedListItem<IncidentEventSummary>>() {
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<IncidentEventSummary>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    viewModel.fetchMore()
                }
            }
        }

        // listen to the list view
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter
        HideOnScroll.addListener(listView, reportNewButton, policy, reportNewChecker)

        // set up the fab
        reportNewButton.setOnClickListener {
            onReportNew()
        }
        // Sets the initial visibility; onReportNotPermitted re-evaluates it later.
        reportNewButton.setVisible(reportNewChecker.isPermitted())

        // listen for list changes
        viewModel.eventListItemsLive.observe(viewLifecycleOwner) { onListItems(it) }
        viewModel.eventNotPermittedLive.observe(viewLifecycleOwner) { onEventNotPermitted(it) }
        viewModel.reportNotPermittedLive.observe(viewLifecycleOwner) { onReportNotPermitted(it) }

        // listen for filter changes
        val observable: Observable<String> = Observable.create { filterEmitter = it }
        // Debounces on the computation scheduler. If "fire" is typed quickly, one fetch runs 300
        // ms after the last key. The emitted text is ignored, and fetchIncidentEvents is called on
        // that background thread.
        disposables.add(observable
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe({
                viewModel.fetchIncidentEvents()
            }, {
                logger.w("unable to filter events", it)
            })
        )

        // Query and toggle changes share the one debounced stream; if either already holds a
        // value, observe delivers it immediately and queues a fetch.
        filterViewModel.queryTextLive.observe(viewLifecycleOwner) { onFilter() }
        filterViewModel.toggleIdLive.observe(viewLifecycleOwner) { onFilter() }

        // do the refresh
        refresh()
    }

    /**
     * Picks the empty-state text and image and switches between the list and the empty view.
     */
    private fun checkEmpty(items: List<PagedListItem<IncidentEventSummary>>?) {
        if (!isAdded || isDetached) return
        items ?: return

        val toggleId = filterCallback.getToggleId()
        val notPermitted = viewModel.eventNotPermittedLive.value ?: false
        val hasFilter = !filterCallback.getQueryText().isNullOrEmpty()

        // The first match wins. A permission denial beats everything. An empty list with query
        // "abc" gives search_results_empty whatever the toggle. An empty list with no query and
        // toggle 2 gives the operations message. A non-empty list falls to else, but the empty
        // view is then hidden anyway.
        val messageRes = when {
            notPermitted -> R.string.permission_denied
            items.isEmpty() && hasFilter -> R.string.search_results_empty
            items.isEmpty() && toggleId == 1 -> R.string.empty_active_events_emergency
            items.isEmpty() && toggleId == 2 -> R.string.empty_active_events_operations
            else -> R.string.empty_active_events
        }

        // The image depends only on whether a query is present, even when the message is the
        // permission denial.
        emptyImage.setImageResource(if (hasFilter) R.drawable.ic_nosearch else R.drawable.ic_empty_incident_events)
        emptyMessage.setText(messageRes)
        emptyInstructions.setVisible(notPermitted)

        // The list shows only when it has items and viewing is permitted; otherwise the empty view
        // replaces it.
        if (!items.isEmpty() && !notPermitted) {
            listView.setVisible(true)
            emptyView.setVisible(false)
        } else {
            listView.setVisible(false)
            emptyView.setVisible(true)
        }
    }

    private fun configureMenu() {
        val activity: MenuHost = activity ?: return

        // Tying the provider to viewLifecycleOwner removes the menu item when this view is
        // destroyed.
        activity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.fragment_incident_events_menu, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean
                = if (menuItem.itemId == R.id.report_new) onReportNew() else false
            override fun onMenuClosed(menu: Menu) = Unit
            override fun onPrepareMenu(menu: Menu) = Unit
        }, viewLifecycleOwner)
    }

    private fun onEventNotPermitted(notPermitted: Boolean?) {
        if (!isAdded || isDetached) return

        // An empty list forces the empty view with the permission message; false or null leaves
        // the current display alone.
        if (notPermitted == true) checkEmpty(emptyList())
    }

    private fun onFilter() {
        if (!isAdded || isDetached) return

        val queryText = filterCallback.getQueryText()
        // A null query is sent as "", since RxJava 2 rejects null in onNext.
        filterEmitter?.onNext(queryText ?: "")
    }

    private fun onIncidentSelected(incidentEvent: IncidentEventSummary?) {
        if (!isAdded || isDetached || incidentEvent == null) return

        // A tap yields a result only when the host was started with EXTRA_STARTED_BY; otherwise it
        // does nothing.
        val startedBy = activity?.intent?.getStringExtra("EXTRA_STARTED_BY")

        if (startedBy != null) {
            val intent = Intent()
                .putExtra("INCIDENT_EVENT", incidentEvent.toIncidentEventJson())

            // The facility selection is added only for a non-empty list; each facility is
            // converted with toHandweave and the selection is serialized with toGson.
            incidentEvent.facilities?.let { items ->
                if (items.isNotEmpty()) {
                    val selection = FacilitySelectionModel()
                    incidentEvent.facilities?.forEach { facility -> selection.addFacility(facility.toHandweave()) }
                    intent.putExtra("FACILITY_SELECTION", selection.toGson())
                }
            }

            // Setting RESULT_OK before finish hands the intent back to the caller.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun onIncidentSummarySelected(incidentEvent: IncidentEventSummary?) {
        if (!isAdded || isDetached || incidentEvent == null) return

        // With no nav controller, the tap is ignored.
        val navController = IncidentSelectionActivity.navController(activity) ?: return
        val directions = IncidentSummaryFragment.Directions(incidentEvent)
        navController.navigate(directions)
    }

    private fun onListItems(items: List<PagedListItem<IncidentEventSummary>>?) {
        if (!isAdded || isDetached || items == null) return

        // checkEmpty runs first so visibility matches the new list; submitList then diffs it
        // against the current rows.
        checkEmpty(items)
        adapter.submitList(items)
    }

    private fun onReportNew(): Boolean {
        // Returns true even when ignoring the click, so the menu treats the click as consumed.
        if (!isAdded || isDetached) return true
        if (ViewHelper.isDoubleClick()) return true

        // Checked again here because the button may still be visible or the menu reachable after
        // permission changes.
        if (!reportNewChecker.isPermitted()) {
            toast(R.string.permission_denied)
            return true
        }

        val navController = IncidentSelectionActivity.navController(activity) ?: return true
        val directions = IncidentReportNewFragment.Directions(R.id.selectionToReportNew, 1)
        navController.navigate(directions)
        return true
    }

    private fun onReportNotPermitted(notPermitted: Boolean?) {
        if (!isAdded || isDetached) return

        notPermitted ?: return
        // The emitted value is not used beyond the null check; any non-null value re-reads the
        // checker.
        reportNewButton.setVisible(reportNewChecker.isPermitted())
    }

    private fun refresh(force: Boolean = false) {
        if (!isAdded || isDetached) return

        // force is true only from the swipe gesture; the initial load passes false.
        viewModel.checkPermissions(force)
        // Always asks for page 1, so a refresh reloads from the start of the list.
        viewModel.fetchIncidentEvents(1)
    }

    private fun updateTitles() {
        setTitle(R.string.select_incident)
        // An empty subtitle clears one left by another screen.
        setSubtitle("")
    }

    //region Nested classes
    class Adapter(context: Context, private val translateHelper: ListViewTranslationHelper)
        : ListAdapter<PagedListItem<IncidentEventSummary>, RecyclerView.ViewHolder>(diffCallback) {


        private val inflater = LayoutInflater.from(context)
        var itemClickListener: ItemClickListener? = null
        var boundaryCallback: ListBoundaryCallback<PagedListItem<IncidentEventSummary>>? = null

        override fun getItemViewType(position: Int): Int {
            // A position past itemCount yields null and so the LOADING type.
            val item = if (itemCount > position) getItem(position) else null
            return (item?.itemType ?: ItemType.LOADING).ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (itemCount > position) getItem(position) else null

            when (holder) {
                is ItemViewHolder -> holder.bind(item?.data, translateHelper)
                is HeaderViewHolder -> holder.bind(item?.header)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }

            // Fires for every bind within the last PREFETCH rows. With 25 items, binding any of
            // positions 15 to 24 calls onItemAtEndLoaded, possibly several times.
            item?.let {
                boundaryCallback?.also { callback ->
                    if (position >= itemCount - PREFETCH) {
                        callback.onItemAtEndLoaded(it)
                    }
                }
            }
        }

        /**
         * Only DATA and EMPTY get their own layouts; any other type, including LOADING, gets the
         * loading row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                ItemType.DATA.ordinal -> {
                    val itemView = inflater.inflate(R.layout.item_incident_event_compact, parent, false)
                    ItemViewHolder(itemView, itemClickListener)
                }
                ItemType.EMPTY.ordinal -> {
                    val itemView = inflater.inflate(R.layout.item_empty, parent, false)
                    EmptyViewHolder(itemView)
                }
                else -> {
                    val itemView = inflater.inflate(R.layout.item_loading, parent, false)
                    LoadingViewHolder(itemView)
                }
            }

        interface ItemClickListener {
            fun onItemClick(holder: ItemViewHolder)
            fun onLongClick(holder: ItemViewHolder)
            fun onDisclosureClick(holder: ItemViewHolder)
        }

        class ItemViewHolder(view: View, listener: ItemClickListener?) : RecyclerView.ViewHolder(view),
            TranslationViewHolder {
            /**
             * Set in bind so click handlers and model read the event currently shown in this row.
             */
            var eventSummary: IncidentEventSummary? = null
            val nameView: TextView = view.findViewById(R.id.incidents_item_name)
            val dateView: TextView = view.findViewById(R.id.incidents_item_date)
            val iconView: ImageView = view.findViewById(R.id.incidents_icon)
            val disclosureView: ImageView = view.findViewById(R.id.disclosure_icon)

            override val menuAnchor: View = view.findViewById(R.id.menu_anchor)
            override val attributionView: View = view.findViewById(R.id.translation_attribution)
            /**
             * The progress bar is tinted by the current theme once, when the holder is created.
             */
            override val progressView: View = view.findViewById<ProgressBar>(R.id.progress_bar).apply {
                ThemeManager.get(context).applyTo(this)
            }

            override val model: Translatable
                get() {
                    // Returns an empty Translatable both for an unbound row and when from gives
                    // null.
                    val eventSummary = eventSummary ?: return Translatable.empty()
                    return Translatable.from(eventSummary) ?: return Translatable.empty()
                }

            init {
                // Returns true even when no listener is set, so the long press is always consumed.
                itemView.setOnLongClickListener {
                    listener?.onLongClick(this)
                    true
                }
                itemView.setOnClickListener {
                    // A second tap within the double-click window is dropped, so the selection
                    // runs only once.
                    if (ViewHelper.isDoubleClick()) return@setOnClickListener
                    listener?.onItemClick(this)
                }
                disclosureView.setOnClickListener {
                    if (ViewHelper.isDoubleClick()) return@setOnClickListener
                    listener?.onDisclosureClick(this)
                }
            }

            /**
             * The name is set plainly first, then bindTranslatable may replace it with a
             * translated value.
             */
            fun bind(item: IncidentEventSummary?, helper: ListViewTranslationHelper) {
                eventSummary = item

                nameView.text = item?.name
                dateView.text = item?.let {
                    val context = dateView.context
                    it.getCreatedDateTimeForDisplay(context)
                }
                iconView.setImageResource(IconHelper.getEventIcon(item))

                bindTranslatable(helper, false)
            }

            override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
                // The helper is given the key and the original name and decides which text to
                // show.
                val translationKey = model.buildTranslationKey()
                nameView.text = helper.getTranslatableValue(translationKey, eventSummary?.name)

                helper.updateViewHolder(this, false)
            }
        }

        companion object {
            /**
             * Number of rows from the end at which binding triggers the boundary callback.
             */
            const val PREFETCH = 10

            /**
             * Items match by id only; when both items or both ids are null, they count as the same
             * item.
             */
            private val diffCallback = PagedListItem.diffCallback<IncidentEventSummary> { oldItem, newItem ->
                oldItem?.id == newItem?.id
            }
        }
    }
    //endregion

    companion object {
        /**
         * Argument key under which newInstance stores the classification id.
         */
        const val EXTRA_CLASSIFICATION = "classification"

        /**
         * Creates a new instance of this fragment.
         *
         * @param classificationId the classification id
         * @return the fragment
         */
        fun newInstance(classificationId: Int) : IncidentEventsFragment
            = IncidentEventsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_CLASSIFICATION, classificationId)
                }
            }
    }
}
