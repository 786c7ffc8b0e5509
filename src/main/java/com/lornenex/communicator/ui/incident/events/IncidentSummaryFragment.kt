/*
 * Shows the details of an incident event, or of incident settings, as a titled, refreshable list.
 * The input arrives as one JSON string, which is parsed both as an event summary and as settings;
 * each result is kept only if its key field is set. The view model is created in onAttach and
 * driven from onViewCreated. Its LiveData streams then update the progress bar, the name and icon
 * header, and the list rows. Directions builds the navigation bundle under the same key the
 * fragment reads.
 */
package com.lornenex.communicator.ui.incident.events

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.incident.iconId
import com.lornenex.communicator.domain.incident.isOperations
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.incident.events.details.DetailsItem
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.IconHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.IncidentSettings

class IncidentSummaryFragment : BaseFragment() {

    /**
     * Fragment arguments take precedence over the host activity's intent extra. Both are read
     * under the key that Directions writes.
     */
    private val extraJson by lazy { arguments?.getString("eventSummary") ?: activity?.intent?.getStringExtra("eventSummary") }
    // The same JSON extra may hold either an event summary or incident settings; keep whichever parses with its key field set
    private val eventSummary by lazy { extraJson?.let { GsonHelper.tryParseJson(it, IncidentEventSummary::class.java)?.takeIf { it.incidentType != null } } }
    /**
     * If the JSON sets both incidentType and priority, both values are non-null; updateTitles then
     * shows the settings icon and title.
     */
    private val incidentSettings by lazy { extraJson?.let { GsonHelper.tryParseJson(it, IncidentSettings::class.java)?.takeIf { it.priority != null } } }
    /**
     * This is null when the extra holds settings, so the view model is then created with a null
     * id.
     */
    private val eventId by lazy { eventSummary?.id }

    private lateinit var viewModel: IncidentDetailsViewModel
    private lateinit var incidentNameView: TextView
    private lateinit var incidentIconView: ImageView

    private lateinit var listView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: Adapter

    override fun getCoordinator(): ViewGroup? = view?.findViewById(R.id.fragment_coordinator)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is set up here, before onViewCreated observes it. Reading eventId forces
        // the JSON parse at attach time, and forSummaryOnly is set after onCreate returns.
        viewModel = getViewModel(IncidentDetailsViewModel::class, false).onCreate(eventId).apply { forSummaryOnly = true }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_incident_summary, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This re-applies the name, icon and title on every resume, not only when details arrive.
        updateTitles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        incidentNameView = view.findViewById(R.id.incident_event_name)
        incidentIconView = view.findViewById(R.id.incident_event_icon)

        listView = view.findViewById(R.id.details_list)
        refreshLayout = view.findViewById(R.id.details_refresh_layout)
        progressBar = view.findViewById(R.id.progress_bar)

        refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, so only progressBar, driven by isBusyLive,
            // shows that the fetch is running.
            refreshLayout.isRefreshing = false
            viewModel.fetchEventDetails()
        }

        adapter = Adapter(context)

        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        // A null busy value is treated as not busy.
        viewModel.isBusyLive.observe(viewLifecycleOwner) { isBusy -> progressBar.setVisible(isBusy == true) }
        viewModel.retryLive.observe(viewLifecycleOwner) { retry(it!!) }
        viewModel.detailsLive.observe(viewLifecycleOwner) { onDetails(it) }
        viewModel.listItemsLive.observe(viewLifecycleOwner) { onListItems(it) }

        // The fetch is requested first. The locally parsed summary and settings are handed over
        // next, and either may be null.
        viewModel.fetchEventDetails()
        viewModel.processEventSummary(eventSummary)
        viewModel.processIncidentSettings(incidentSettings)
    }

    private fun onDetails(details: IncidentEventDetailsViewModel?) {
        // This ignores emissions once the fragment is gone. Each non-null details value refreshes
        // the header and asks the view model to rebuild its items.
        if (!isAdded || isDetached || details == null) return
        updateTitles()
        viewModel.processItems()
    }

    /**
     * The default argument reads the current LiveData value, so a call with no arguments resubmits
     * the latest list.
     */
    private fun onListItems(items: List<PagedListItem<DetailsItem>>? = viewModel.listItemsLive.value) {
        if (!isAdded || isDetached || items == null) return
        adapter.submitList(items)
    }

    private fun updateTitles() {
        if (!isAdded || isDetached) return
        val details = viewModel.detailsLive.value
        // The loaded details name wins, then the summary's name, then the settings name. For
        // example, before the fetch returns only the summary name shows.
        val name = details?.name ?: eventSummary?.name ?: incidentSettings?.name
        incidentNameView.text = name
        // Elvis binds tighter than ==. The details' operations flag is used when details exist,
        // otherwise the summary's flag, and false when neither is known.
        incidentIconView.setImageResource(IconHelper.getIncidentIcon(details?.isOperations() ?: eventSummary?.isOperations() == true))
        // The settings icon overrides the icon set just above.
        incidentSettings?.let { incidentIconView.setImageResource(it.iconId()) }
        setTitle(if (incidentSettings == null) R.string.incident_event_summary else R.string.incident_summary)
        setSubtitle("")
    }

    class Adapter(context: Context) : ListAdapter<PagedListItem<DetailsItem>, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            /**
             * Rows count as the same item when their data ids match, and two rows with null data
             * also match.
             */
            private val diffCallback = PagedListItem.diffCallback<DetailsItem> { oldItem, newItem -> oldItem?.id == newItem?.id }
        }

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.item_title)
            val valueView: TextView = view.findViewById(R.id.item_text)

            var item: DetailsItem? = null

            fun bind(item: DetailsItem?) {
                this.item = item
                titleView.text = item?.title
                valueView.text = item?.value
            }
        }

        override fun getItemViewType(position: Int): Int {
            // A position at or past itemCount yields null, which maps to the LOADING type.
            val item = if (itemCount > position) getItem(position) else null
            // The enum ordinal is the view type that onCreateViewHolder switches on. Every type
            // other than DATA, EMPTY and HEADER gets a loading holder.
            return (item?.itemType ?: ItemType.LOADING).ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (itemCount > position) getItem(position) else null
            // Each holder binds only the PagedListItem field that matches its kind, so a null item
            // binds null.
            if (holder is DetailViewHolder) {
                holder.bind(item?.data)
            } else if (holder is HeaderViewHolder) {
                holder.bind(item?.header)
            } else if (holder is EmptyViewHolder) {
                holder.bind(item?.empty)
            } else if (holder is LoadingViewHolder) {
                holder.bind(item?.loading)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = when (viewType) {
                ItemType.DATA.ordinal -> {
                    val view = inflater.inflate(R.layout.item_incident_event_details, parent, false)
                    DetailViewHolder(view)
                }
                ItemType.EMPTY.ordinal -> {
                    val view = inflater.inflate(R.layout.item_empty, parent, false)
                    EmptyViewHolder(view)
                }
                ItemType.HEADER.ordinal -> {
                    // The header view is built in code rather than inflated, using the inflater's
                    // context.
                    val view = HeaderView(inflater.context)
                    HeaderViewHolder(view, null, false)
                }
                else -> {
                    val view = inflater.inflate(R.layout.item_loading, parent, false)
                    LoadingViewHolder(view)
                }
            }
            return holder
        }
    }

    /**
     * This navigation action carries the summary as JSON under the key that extraJson reads.
     */
    class Directions constructor(private val eventSummary: IncidentEventSummary) : NavDirections {
        private val navActionId = R.id.selectionToSummary
        /**
         * The bundle is built once, at construction, from the summary as it was at that moment.
         */
        private val bundle = Bundle().apply { putString("eventSummary", eventSummary.toGson()) }
        override val actionId: Int
            get() = navActionId
        override val arguments: Bundle
            get() = bundle
    }
}
