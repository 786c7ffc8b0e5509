/*
 * Shows a paged list of incidents for one priority, fed by a view model's live data. When the
 * hosting activity was started with an "EXTRA_STARTED_BY" extra, a tapped incident is returned as
 * the activity result. The fragment gives the view model its priority in onAttach, then asks for
 * incidents on every resume and swipe-to-refresh. The nested Adapter turns each PagedListItem into
 * a header, data, empty or loading row, and near the end of the list it calls a boundary callback
 * so the fragment can ask for more. Header taps flip a section's collapsed flag, save its
 * visibility in prefs and make the view model reprocess the list.
 */
package com.lornenex.communicator.ui.incident.v1

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.IncidentsKey
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.livedata.Event
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.PriorityType

import java.util.concurrent.atomic.AtomicBoolean

class IncidentsV1Fragment : BaseFragment() {

    companion object {
        /**
         * Argument key that holds the priority's value string written by newInstance.
         */
        private const val EXTRA_PRIORITY = "ALERT_PRIORITY_TYPE"
        /**
         * Result extra keys: EXTRA_INCIDENT carries the incident serialized with toGson(true), and
         * EXTRA_INCIDENT_ID carries its id.
         */
        const val EXTRA_INCIDENT = "INCIDENT"
        const val EXTRA_INCIDENT_ID = "INCIDENT_ID"

        fun newInstance(priorityType: PriorityType): IncidentsV1Fragment {
            val fragment = IncidentsV1Fragment()
            fragment.arguments = Bundle().also {
                it.putString(EXTRA_PRIORITY, priorityType.value)
            }
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are read on first use in onAttach; with no argument the EMERGENCY
     * value string is passed to fromValue.
     */
    private val priority by lazy { PriorityType.fromValue(arguments?.getString(EXTRA_PRIORITY) ?: PriorityType.EMERGENCY.value) }

    private lateinit var viewModel: IncidentsV1ViewModel
    private lateinit var handler: Handler
    /**
     * True while an adapter submitList diff is in flight, so only one submission runs at a time;
     * later lists are re-posted to the main handler until it clears.
     */
    private val listLock = AtomicBoolean(false)

    private lateinit var listView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar

    private lateinit var adapter: Adapter
    lateinit var translateHelper: ListViewTranslationHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The priority is set here, before onResume triggers the first fetch, so every request
        // uses this fragment's priority.
        viewModel = getViewModel(IncidentsV1ViewModel::class, false).also {
            it.priority = priority
        }
        // Main-looper handler used only to retry list submissions; its queue is cleared in
        // onDestroyView.
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_incidents_v1, container, false)

    override fun onDestroyView() {
        // Drops pending re-posted onListItems calls so none of them touches the adapter after the
        // view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads the list.
        viewModel.fetchIncidents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        listView = view.findViewById(R.id.incidents_list)
        refreshLayout = view.findViewById(R.id.incidents_refresh_layout)
        progressBar = view.findViewById(R.id.progress_bar)

        // setup refresh layout
        refreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once; busy state shows through progressBar via
            // isBusyLive instead.
            refreshLayout.isRefreshing = false
            viewModel.fetchIncidents()
        }

        // setup adapter, boundary callback and decorators
        adapter = Adapter(context, translateHelper).apply {
            headerClickListener = object : HeaderViewHolder.Listener {
                override fun onClick(holder: HeaderViewHolder) = onHeaderClicked(holder)
            }
            itemClickListener = object : Adapter.ItemClickListener {
                override fun onItemClick(holder: Adapter.ItemViewHolder) = onIncidentSelected(holder.incident)
                // Long clicks go to the translation helper, which receives the holder as a
                // TranslationViewHolder.
                override fun onLongClick(holder: Adapter.ItemViewHolder) { translateHelper.onLongClick(holder) }
            }
            boundaryCallback = object : ListBoundaryCallback<PagedListItem<IncidentSettings>>() {
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<IncidentSettings>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    // Triggered from Adapter.onBindViewHolder for each bound row within PREFETCH
                    // of the end, so it can run several times while scrolling.
                    viewModel.fetchMore()
                }
            }
        }

        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        // subscribe to live data
        viewModel.isBusyLive.observe(viewLifecycleOwner, Observer { isShowing -> progressBar.setVisible(isShowing == true) })
        // A value that is not an Event, or whose content is not a RetryInfo, becomes null and is
        // ignored by onRetryInfo.
        viewModel.retryLive.observe(viewLifecycleOwner, Observer { onRetryInfo((it as? Event<*>)?.ifNotHandled as? RetryInfo)})
        viewModel.listItemsLive.observe(viewLifecycleOwner, Observer { onListItems(it) })
    }

    /**
     * Submits a list only when it wins the lock, which the commit callback releases; otherwise it
     * re-posts itself. Example: lists A and B arrive together, A is submitted, and B keeps
     * re-posting until A's diff commits, then B is submitted.
     */
    private fun onListItems(list: List<PagedListItem<IncidentSettings>>?) {
        when {
            !isAdded  /* fragment detached from activity */ -> {}
            isDetached /* fragment detached from activity */ -> {}
            list == null                                                    -> return
            listLock.compareAndSet(false, true)                             -> adapter.submitList(list) { listLock.set(false) }
            else                                                            -> handler.post { onListItems(list) }
        }
    }

    private fun onIncidentSelected(incident: IncidentSettings?) {
        when {
            !isAdded  /* fragment detached from activity */ -> return
            isDetached /* fragment detached from activity */ -> return
            incident == null                                -> return
            else                                            -> {
                // Only when the activity's intent carries this extra does a tap return a result
                // and finish; otherwise a tap does nothing here.
                if (activity?.intent?.getStringExtra("EXTRA_STARTED_BY") != null) {
                    activity?.setResult(Activity.RESULT_OK, Intent()
                            .putExtra(EXTRA_INCIDENT, incident.toGson(true))
                            .putExtra(EXTRA_INCIDENT_ID, incident.id))
                    activity?.finish()
                }
            }
        }
    }

    private fun onHeaderClicked(holder: HeaderViewHolder) {
        when {
            !isAdded   /* fragment detached from activity   */ -> return
            isDetached /* fragment detached from activity   */ -> return
            // The section model is mutated in place, and the view is updated directly so the
            // header reflects the change before the list is reprocessed.
            holder.model == null -> return
            else                 -> {
                // reverse collapsed and assign to holder model and to header view
                holder.model?.let { model ->
                    model.collapsed = !model.collapsed
                    holder.headerView.isCollapsed = model.collapsed

                    // preserve expanded/collapsed state for each header/section.
                    when (model.id) {
                        // Prefs store visibility, the inverse of collapsed, per priority and
                        // section. For example, collapsing the named header stores false under
                        // existingKey(priority); other header ids toggle only in memory.
                        IncidentsV1ViewModel.HEADER_NAMED -> prefs.setIncidentListIsVisible(IncidentsKey.existingKey(priority), !model.collapsed)
                        IncidentsV1ViewModel.HEADER_GENERIC -> prefs.setIncidentListIsVisible(IncidentsKey.genericKey(priority), !model.collapsed)
                        else -> {}
                    }

                    // always re-process list items
                    viewModel.reProcessIncidents()
                }
            }
        }
    }

    private fun onRetryInfo(retryInfo: RetryInfo?) {
        when {
            !isAdded   /* fragment detached from activity   */ -> {}
            isDetached /* fragment detached from activity   */ -> {}
            !isResumed                                        -> {} // don't prompt for retry if the fragment is not resumed.
            retryInfo == null                                 -> {}
            else                                              -> (activity as? IncidentsV1Activity)?.showRetryPrompt(retryInfo) ?: return
        }
    }

    /**
     * Rows are typed by the ordinal of ItemType, so getItemViewType and onCreateViewHolder must
     * agree on those ordinals.
     */
    class Adapter(context: Context, private val translateHelper: ListViewTranslationHelper) : ListAdapter<PagedListItem<IncidentSettings>, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            /**
             * Rows count as the same item when their ids are equal; two null items or null ids
             * also compare equal.
             */
            private val diffCallback = PagedListItem.diffCallback<IncidentSettings> { oldItem, newItem -> oldItem?.id == newItem?.id }
            /**
             * Number of rows from the end at which binding starts to call the boundary callback.
             */
            const val PREFETCH = 10
        }

        private val inflater = LayoutInflater.from(context)
        private val bundleResources = BundleResources.getInstance(context)

        var headerClickListener: HeaderViewHolder.Listener? = null
        var itemClickListener: ItemClickListener? = null
        var boundaryCallback: ListBoundaryCallback<PagedListItem<IncidentSettings>>? = null

        interface ItemClickListener {
            fun onItemClick(holder: ItemViewHolder)
            fun onLongClick(holder: ItemViewHolder)
        }

        /**
         * A position at or past itemCount falls back to the LOADING type.
         */
        override fun getItemViewType(position: Int): Int = (if (itemCount > position) getItem(position) else null)
            ?.itemType
            ?.ordinal
            ?: ItemType.LOADING.ordinal

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (itemCount > position) getItem(position) else null

            when (holder) {
                is ItemViewHolder       -> holder.bind(item?.data, translateHelper, bundleResources)
                is HeaderViewHolder     -> holder.bind(item?.header)
                is EmptyViewHolder      -> holder.bind(item?.empty)
                is LoadingViewHolder    -> holder.bind(item?.loading)
            }

            // With 50 items, binding any position from 40 to 49 calls onItemAtEndLoaded with that
            // row.
            if (boundaryCallback != null && item != null && position >= itemCount - PREFETCH) {
                boundaryCallback?.onItemAtEndLoaded(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // Header rows are built in code, not inflated, and share the fragment's header
            // listener.
            ItemType.HEADER.ordinal -> HeaderViewHolder(HeaderView(inflater.context), headerClickListener, true)
            ItemType.DATA.ordinal   -> ItemViewHolder(inflater.inflate(R.layout.item_incident, parent, false), itemClickListener)
            ItemType.EMPTY.ordinal  -> EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false))
            else                    -> LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        }

        class ItemViewHolder(itemView: View, listener: ItemClickListener?) : RecyclerView.ViewHolder(itemView), TranslationViewHolder {

            val nameView: TextView = itemView.findViewById(R.id.incidents_item_name)
            val iconView: ImageView = itemView.findViewById(R.id.incidents_icon)
            override val menuAnchor: View = itemView.findViewById(R.id.menu_anchor)
            override val attributionView: View = itemView.findViewById(R.id.translation_attribution)

            /**
             * The row's progress bar is styled by the current theme once, when the holder is
             * created.
             */
            override val progressView: View = itemView.findViewById<ProgressBar>(R.id.progress_bar).apply {
                val context = context
                val theme = ThemeManager.get(context)
                theme.applyTo(this)
            }

            var incident: IncidentSettings? = null
            /**
             * Rebuilt on each read from the bound incident, with an empty Translatable while none
             * is bound.
             */
            override val model: Translatable get() = incident?.let { Translatable.from(it) } ?: Translatable.empty()

            init {
                itemView.setOnLongClickListener {
                    listener?.onLongClick(this)
                    true
                }
                itemView.setOnClickListener {
                    // When ViewHelper reports a double click, the tap is dropped so onItemClick
                    // does not fire twice.
                    if (ViewHelper.isDoubleClick()) return@setOnClickListener
                    listener?.onItemClick(this)
                }
            }

            fun bind(item: IncidentSettings?, helper: ListViewTranslationHelper, bundleResources: BundleResources) {
                incident = item
                // This text is replaced straight away by bindTranslatable below, which writes
                // nameView again.
                nameView.text = bundleResources.getString(item?.name, item?.name)
                // NON_EMERGENCY gets the operational icon; any other priority, and a null item,
                // gets the emergency icon.
                iconView.setImageResource(
                    if (item?.priority == PriorityType.NON_EMERGENCY) R.drawable.ic_active_operational_alert_24dp
                    else                                              R.drawable.ic_incident_alert_emergency_icon_30dp
                )
                bindTranslatable(helper, false)
            }

            override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
                // handle translated text view
                val key = model.buildTranslationKey()
                // The key comes from the incident's Translatable, with the raw incident name
                // passed to the helper as the fallback value.
                nameView.text = helper.getTranslatableValue(key, incident?.name)
                helper.updateViewHolder(this, false)
            }

        }
    }
}
