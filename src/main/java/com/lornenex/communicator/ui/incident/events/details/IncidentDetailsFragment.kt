/*
 * Shows the details of one incident event. It reads an event summary stored as JSON in the
 * fragment arguments, or failing that in the hosting activity's intent, and takes its id for
 * IncidentDetailsViewModel when the fragment is attached. Details are fetched when the view is
 * created, on every resume and on swipe-to-refresh. A new detailsLive value refreshes the header
 * and then asks the view model to process items, while listItemsLive values go to the nested
 * ListAdapter, which chooses a view holder from each item's type. The views are looked up in
 * onViewCreated, so the observers and updateTitles rely on that having run.
 */
package com.lornenex.communicator.ui.incident.events.details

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
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.boxwood.model.IncidentActivityViewModel
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.incident.isOperations
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.IconHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.setVisible

/**
 * Presents details of an individual [IncidentEventSummary].
 */
class IncidentDetailsFragment : BaseFragment() {

    /**
     * Interface for handling click events on [IncidentActivityViewModel] items.
     */
    interface ActivityClickListener {

        /**
         * Dispatched when an activity item is clicked.
         */
        fun onClick(activity: IncidentActivityViewModel)
    }

    /**
     * Navigation directions for the selectionToDetails action, carrying the summary as JSON under
     * ARG_EVENT_SUMMARY, the key that eventSummary reads back.
     */
    class Directions(private val eventSummary: IncidentEventSummary) : NavDirections {

        private val navActionId: Int = R.id.selectionToDetails
        /**
         * Built once when the directions are constructed, so arguments returns the same Bundle
         * instance on every read.
         */
        private val bundle = Bundle().apply { putString(ARG_EVENT_SUMMARY, eventSummary.toGson()) }

        override val actionId: Int get() = navActionId

        override val arguments: Bundle get() = bundle
    }


    /**
     * Main-looper handler created in onAttach; any callbacks still pending on it are dropped in
     * onDestroyView.
     */
    private lateinit var handler: Handler

    private lateinit var incidentNameView: TextView
    private lateinit var incidentIconView: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var listView: RecyclerView

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: Adapter

    private lateinit var viewModel: IncidentDetailsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        handler = Handler(Looper.getMainLooper())
        // Reading eventId here runs the lazy parse of the arguments, so arguments must be set
        // before attach. If the summary is missing, eventId is null and is passed on as null.
        viewModel = getViewModel(IncidentDetailsViewModel::class, false).onCreate(eventId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_incident_details, container, false)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message on this handler, so none of them
        // run against views that are being torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, in addition to the fetch in onViewCreated. The
        // title is redrawn from whatever details are already cached, falling back to the summary.
        viewModel.fetchEventDetails()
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
            // The swipe spinner is cleared at once; progress is shown through progressBar and
            // isBusyLive instead.
            refreshLayout.isRefreshing = false
            viewModel.fetchEventDetails()
        }

        layoutManager = ScrollingLayoutManager(requireActivity(), false, 50f)
        adapter = Adapter(context)

        listView.layoutManager = layoutManager
        listView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only while the first item is at the top. If the
                // layout manager is not a LinearLayoutManager, topPosition is null and refresh is
                // disabled. On an empty list the first visible position is -1, which also disables
                // it.
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                val topPosition = lm?.findFirstVisibleItemPosition()

                refreshLayout.isEnabled = topPosition == 0
            }
        })
        listView.adapter = adapter

        // A null busy value counts as not busy and hides the bar.
        viewModel.isBusyLive.observe(viewLifecycleOwner, Observer { isBusy ->
            progressBar.setVisible(isBusy == true)
        })

        viewModel.retryLive.observe(viewLifecycleOwner, Observer(::retry))
        viewModel.detailsLive.observe(viewLifecycleOwner, Observer(::onDetails))
        viewModel.listItemsLive.observe(viewLifecycleOwner, Observer(::onListItems))

        viewModel.fetchEventDetails()
    }

    override fun getCoordinator(): ViewGroup? {
        return view?.findViewById(R.id.fragment_coordinator)
    }

    /**
     * Fragment arguments win over the activity intent extra. The result is whatever
     * GsonHelper.tryParseJson returns, and it is null when neither source holds a string.
     */
    private val eventSummary: IncidentEventSummary? by lazy {
        (arguments?.getString(ARG_EVENT_SUMMARY) ?:
            activity?.intent?.getStringExtra(ARG_EVENT_SUMMARY))?.let {
            GsonHelper.tryParseJson(it, IncidentEventSummary::class.java)
        }
    }

    /**
     * Computed once, on first access in onAttach; null whenever eventSummary is null.
     */
    private val eventId: String? by lazy { eventSummary?.id }

    private fun onDetails(details: IncidentEventDetailsViewModel?) {
        // Skips late deliveries after the fragment has left its activity, and also skips null
        // details.
        if (!isAdded || isDetached || details == null) {
            return
        }

        updateTitles()

        // Runs after the header update so that titles show the new details before the list is
        // rebuilt.
        viewModel.processItems()
    }

    /**
     * The default reads the current LiveData value. As an Observer, the method always receives the
     * emitted value instead.
     */
    private fun onListItems(
        items: List<PagedListItem<DetailsItem>>? = viewModel.listItemsLive.value
    ) {
        if (!isAdded || isDetached || items == null) {
            return
        }

        adapter.submitList(items)
    }

    private fun updateTitles() {
        if (!isAdded || isDetached) {
            return
        }

        val details = viewModel.detailsLive.value
        // Fallback order: name from fetched details, then name from the summary, then an empty
        // string.
        incidentNameView.text = details?.name ?: eventSummary?.name ?: ""

        // Same fallback order as the name, ending in false when neither the details nor the
        // summary is available.
        val isOperations = details?.isOperations() ?: eventSummary?.isOperations() ?: false
        incidentIconView.setImageResource(IconHelper.getIncidentIcon(isOperations))

        setTitle(R.string.incident_event_details)
        setSubtitle("")
    }

    class Adapter(context: Context)
        : ListAdapter<PagedListItem<DetailsItem>, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater = LayoutInflater.from(context)

        override fun getItemViewType(position: Int): Int {
            // Positions past the end map to LOADING. For example, with itemCount 3, position 3
            // yields a null item and the LOADING ordinal.
            val item = if (itemCount > position) getItem(position) else null
            val type = item?.itemType ?: ItemType.LOADING
            return type.ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (itemCount > position) getItem(position) else null

            // Each holder binds the field of the item that matches its kind; a missing item passes
            // null through.
            when (holder) {
                is DetailViewHolder -> holder.bind(item?.data)
                is HeaderViewHolder -> holder.bind(item?.header)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder

            // View types are enum ordinals from getItemViewType. Every ordinal other than DATA,
            // EMPTY and HEADER, LOADING included, gets the loading layout.
            when {
                viewType == ItemType.DATA.ordinal -> {
                    val view = inflater.inflate(R.layout.item_incident_event_details, parent, false)
                    viewHolder = DetailViewHolder(view)
                }
                viewType == ItemType.EMPTY.ordinal -> {
                    val view = inflater.inflate(R.layout.item_empty, parent, false)
                    viewHolder = EmptyViewHolder(view)
                }
                viewType == ItemType.HEADER.ordinal -> {
                    // Header rows use a HeaderView built in code rather than an inflated layout.
                    viewHolder = HeaderViewHolder(HeaderView(inflater.context), null, false)
                }
                else -> {
                    val view = inflater.inflate(R.layout.item_loading, parent, false)
                    viewHolder = LoadingViewHolder(view)
                }
            }

            return viewHolder
        }

        class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.item_title)
            val valueView: TextView = view.findViewById(R.id.item_text)

            /**
             * Keeps the most recently bound item, replaced on every bind.
             */
            var item: DetailsItem? = null

            fun bind(item: DetailsItem?) {
                this.item = item
                titleView.text = item?.title
                valueView.text = item?.value
            }
        }

        companion object {

            /**
             * Items count as the same row when their ids are equal. Two items whose ids are both
             * null also match, because null == null is true in Kotlin.
             */
            private val diffCallback = PagedListItem.diffCallback<DetailsItem> { oldItem, newItem ->
                oldItem?.id == newItem?.id
            }
        }
    }

    companion object {

        /**
         * Shared key for Directions, newInstance and the activity-intent fallback in eventSummary.
         */
        private const val ARG_EVENT_SUMMARY: String = "eventSummary"

        /**
         * Uses the same JSON encoding and key as Directions, so both entry paths are parsed
         * identically.
         */
        fun newInstance(eventSummary: IncidentEventSummary): IncidentDetailsFragment {
            val args = Bundle().apply { putString(ARG_EVENT_SUMMARY, eventSummary.toGson()) }
            val fragment = IncidentDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
