/*
 * Lets the user search a list of incident types and pick one, returning it to the hosting
 * activity. Types come from IncidentSelectionViewModel: onResume asks for a fetch, and each
 * emission of incidentTypesLive goes through onIncidentTypes into onFilter. onFilter keeps the
 * types whose keywords match the query held by the IncidentsFilter widget, updates the empty state
 * in checkEmpty, and submits the result to Adapter. Query changes from the parent's
 * IncidentFilterViewModel re-run onFilter over the last fetched list. A tapped row becomes an
 * IncidentEventSummary, is set as the activity result, and the activity finishes.
 */
package com.lornenex.communicator.ui.incident.selection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.incident.getLocalizedValue
import com.lornenex.communicator.domain.incident.isOperations
import com.lornenex.communicator.domain.incident.keywords
import com.lornenex.communicator.domain.incident.toIncidentEventJson
import com.lornenex.communicator.domain.incident.toIncidentTypeSummary
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.widget.IncidentsFilter
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.IconHelper
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible

class IncidentTypesSearchFragment : BaseFragment() {

    private lateinit var filterCallback: IncidentsFilter
    private lateinit var listView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: View
    private lateinit var emptyImage: ImageView
    private lateinit var emptyMessage: TextView
    private lateinit var adapter: Adapter

    private lateinit var filterViewModel: IncidentFilterViewModel
    private lateinit var viewModel: IncidentSelectionViewModel

    override fun getCoordinator(): ViewGroup? =
        view?.findViewById(R.id.fragment_coordinator)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are obtained in onAttach so they already exist when onViewCreated
        // builds filterCallback from filterViewModel; filterViewModel comes from the parent, so
        // its query state is shared with it.
        viewModel = getViewModel(IncidentSelectionViewModel::class, true)
        filterViewModel = getParentViewModel(IncidentFilterViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_incident_types_search, container, false)
    }

    override fun onDestroyView() {
        // filterCallback is only assigned in onViewCreated, so it is released here, before the
        // base teardown.
        filterCallback.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        filterCallback.dismissKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // A fetch is requested on every resume; the pull-to-refresh path below passes true
        // instead.
        viewModel.fetchIncidentTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        listView = view.findViewById(R.id.types_list)
        refreshLayout = view.findViewById(R.id.types_refresh_layout)
        emptyView = view.findViewById(R.id.empty_view)
        emptyImage = view.findViewById(R.id.empty_image)
        emptyMessage = view.findViewById(R.id.empty_message)
        filterCallback = IncidentsFilter(this, filterViewModel)
        filterCallback.configure(R.id.filters_container, false)
        refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, so this layout shows no progress while the
            // refetch runs.
            refreshLayout.isRefreshing = false
            viewModel.fetchIncidentTypes(true)
        }
        adapter = Adapter(context).apply {
            itemClickListener = object : Adapter.ItemClickListener {
                override fun onItemClick(holder: Adapter.ItemViewHolder) {
                    onTypeSelected(holder.categorySummary)
                }
            }
        }
        listView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@IncidentTypesSearchFragment.adapter
        }
        // Both observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.incidentTypesLive.observe(viewLifecycleOwner) { onIncidentTypes(it) }
        // The new query value is not used directly; onFilter rereads it from filterCallback and
        // filters the last list held in incidentTypesLive.
        filterViewModel.queryTextLive.observe(viewLifecycleOwner) { onFilter() }
    }

    /**
     * Picks the empty-state message and image and decides between showing the list and the empty
     * view. A null or empty query counts as the default state. Example: 12 types and query "xyz"
     * with no match give search_results_empty with the no-search image; no types at all give
     * empty_types. Either list being empty hides the list.
     */
    private fun checkEmpty(
        incidentTypes: List<IncidentTypeViewModel>?,
        filtered: List<IncidentTypeViewModel>?
    ) {
        if (!isAdded || isDetached
            || incidentTypes == null || filtered == null
        ) return
        val useDefault = filterCallback.getQueryText()?.isEmpty() ?: true
        val messageId = when {
            incidentTypes.isEmpty() -> {
                R.string.empty_types
            }
            filtered.isEmpty() && !useDefault -> {
                R.string.search_results_empty
            }
            else -> {
                R.string.empty_types
            }
        }
        emptyImage.setImageResource(
            if (useDefault) R.drawable.ic_empty_incident_events
            else R.drawable.ic_nosearch
        )
        emptyMessage.setText(messageId)
        when {
            incidentTypes.isEmpty() || filtered.isEmpty() -> {
                listView.setVisible(false)
                emptyView.setVisible(true)
            }
            else -> {
                listView.setVisible(true)
                emptyView.setVisible(false)
            }
        }
    }

    /**
     * When called from the query observer, the default argument is the current fetched list, or an
     * empty list before the first fetch. An empty query keeps every type. Otherwise a type stays
     * if any keyword contains the query, ignoring case, so "fire" matches a keyword "Wildfire".
     */
    private fun onFilter(filterBy: List<IncidentTypeViewModel> = viewModel.incidentTypesLive.value ?: listOf()) {
        if (!isAdded || isDetached) return
        val query = filterCallback.getQueryText()
        val result = filterBy.filter {
            query.isNullOrEmpty() || it.keywords().any { keyword -> keyword.contains(query, ignoreCase = true) }
        }
        checkEmpty(filterBy, result)
        adapter.submitList(result)
    }

    private fun onIncidentTypes(incidentEvents: List<IncidentTypeViewModel>?) {
        // A null emission is ignored, so the list keeps its previous contents.
        if (!isAdded || isDetached || incidentEvents == null) return
        onFilter(incidentEvents)
    }

    private fun onTypeSelected(category: IncidentTypeViewModel?) {
        // A holder that was bound with a null item passes a null category, which is ignored here.
        if (!isAdded || isDetached || category == null) return

        val incidentEvent = IncidentEventSummary.builder()
            .incidentType(category.toIncidentTypeSummary())
            .build()

        // The caller receives the selection as JSON under the "INCIDENT_EVENT" extra with
        // RESULT_OK.
        activity?.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("INCIDENT_EVENT", incidentEvent.toIncidentEventJson()))
        activity?.finish()
    }

    /**
     * Shows each incident type as a name, category and icon, and reports taps through
     * itemClickListener.
     */
    class Adapter(context: Context) :
        ListAdapter<IncidentTypeViewModel, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private val bundleResources: BundleResources = BundleResources.getInstance(context)

        /**
         * This fragment never assigns it, so the end-of-list check in onBindViewHolder does
         * nothing here.
         */
        var boundaryCallback: ListBoundaryCallback<IncidentTypeViewModel>? = null
        var itemClickListener: ItemClickListener? = null

        override fun getItemViewType(position: Int) = ItemType.DATA.ordinal

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An out-of-range position binds null instead of throwing.
            val item = if (itemCount > position) getItem(position) else null
            (holder as? ItemViewHolder)?.bind(item, bundleResources)
            val callback = boundaryCallback ?: return
            // Example: with 30 items and PREFETCH 10, binding any position from 20 to 29 calls
            // onItemAtEndLoaded, once per bind.
            if (item != null && position >= itemCount - PREFETCH) {
                callback.onItemAtEndLoaded(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_incident_type_search, parent, false)
            // The listener is captured when the holder is created, so itemClickListener must be
            // set before the list creates holders; the fragment does this inside apply, before
            // attaching the adapter.
            return ItemViewHolder(view, itemClickListener)
        }

        class ItemViewHolder(mView: View, listener: ItemClickListener?) :
            RecyclerView.ViewHolder(mView) {
            val nameView: TextView = mView.findViewById(R.id.incidents_item_name)
            val iconView: ImageView = mView.findViewById(R.id.incidents_icon)
            var categorySummary: IncidentTypeViewModel? = null

            init {
                mView.setOnClickListener {
                    // Clicks that ViewHelper reports as double clicks are dropped, so a quick
                    // second tap does not select twice.
                    if (ViewHelper.isDoubleClick()) return@setOnClickListener
                    listener?.onItemClick(this)
                }
            }

            @SuppressLint("SetTextI18n")
            fun bind(
                item: IncidentTypeViewModel?,
                bundleResources: BundleResources
            ) {
                categorySummary = item
                // The category name is used for the lookup and also passed as the second argument.
                val classification = bundleResources.getString(
                    item?.category?.name,
                    item?.category?.name
                )
                nameView.text = "${item?.name?.getLocalizedValue() } ($classification)"
                iconView.setImageResource(
                    IconHelper.getIncidentIcon(
                        item?.classification?.isOperations() == true
                    )
                )
            }
        }

        interface ItemClickListener {
            fun onItemClick(holder: ItemViewHolder)
        }

        companion object {
            /**
             * How many rows from the end a bind must be to trigger the boundary callback.
             */
            const val PREFETCH = 10

            private val diffCallback =
                object : DiffUtil.ItemCallback<IncidentTypeViewModel>() {
                    // Returning false for every pair makes DiffUtil treat each submitted list as
                    // all new rows, and areContentsTheSame is then false as well.
                    override fun areItemsTheSame(
                        oldItem: IncidentTypeViewModel,
                        newItem: IncidentTypeViewModel
                    ) = false

                    override fun areContentsTheSame(
                        oldItem: IncidentTypeViewModel,
                        newItem: IncidentTypeViewModel
                    ) = areItemsTheSame(oldItem, newItem) && oldItem == newItem
                }
        }
    }

    companion object {

        /**
         * Takes no arguments and sets none, since the fragment reads everything from its view
         * models.
         */
        fun newInstance() = IncidentTypesSearchFragment()

    }
}
