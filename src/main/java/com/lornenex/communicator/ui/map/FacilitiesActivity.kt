/*
 * Runs a screen that shows facilities both as a scrolling list and as map markers, and returns the
 * user's picks to the caller. The nested ViewModel fetches pages of facilities and turns them into
 * list rows, and it holds the current selection in LiveData. The activity observes that LiveData
 * and pushes each change into both the Adapter and MapViewModel. Taps on list rows and on marker
 * info windows both end in ViewModel.onFacilityClicked, so the list and the map always draw from
 * one selection. The save menu item serializes that selection into the result intent. When the
 * intent asks for view-only mode, search, saving and toggling are all turned off.
 */
package com.lornenex.communicator.ui.map

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.FacilitiesDataSource
import com.lornenex.communicator.domain.facility.getDescription
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.map.MapModelFactory
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderModel
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.handweave.model.Facility
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class FacilitiesActivity : BaseAuthenticatedActivity() {

    private lateinit var viewModel: ViewModel
    private lateinit var mapViewModel: MapViewModel

    lateinit var mapFragment: Fragment
    private lateinit var adapter: Adapter

    private lateinit var listView: RecyclerView
    private lateinit var emptyView: ViewGroup
    private lateinit var emptyMessage: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var searchLayout: ViewGroup
    private lateinit var searchBar: SearchView

    lateinit var handler: Handler

    override fun getCoordinator(): ViewGroup
        = findViewById(R.id.coordinator_layout)

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).run {
        setContentView(R.layout.activity_facility_selection)

        viewModel = getViewModel(ViewModel::class).onActivityCreated(intent)
        mapViewModel = getViewModel(MapViewModel::class)

        // This main-thread handler carries delayed keyboard hiding, debounced search calls and
        // pending marker toggles; onDestroy clears it.
        handler = Handler(Looper.getMainLooper())

        val title = if (viewModel.viewOnly) {
            R.string.facilities
        } else R.string.select_facilities

        ConnectionFragment.Builder().build(this@FacilitiesActivity)
        ToolbarBuilder().title(title).build(this@FacilitiesActivity)

        addFragment(R.id.map_fragment, mapFragment)

        listView = findViewById(R.id.facilities_list)
        emptyView = findViewById(R.id.empty_view)
        emptyMessage = findViewById(R.id.empty_message)
        progressBar = findViewById(R.id.progress_bar)
        searchLayout = findViewById(R.id.search_bar_layout)
        searchBar = findViewById(R.id.search_widget)
        searchBar.queryHint = getString(com.lornenex.core.R.string.search_hint)
        searchLayout.setVisible(!viewModel.viewOnly)

        if (!viewModel.viewOnly) {
            // Emits the query text; a cleared query resets the search and hides the keyboard
            val filterRx = Observable.create<String> { emit ->
                searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        if (newText.isNullOrBlank()) {
                            handler.postDelayed({
                                ViewUtil.hideSoftKeyboard(this@FacilitiesActivity)
                            }, 100)
                            emit.onNext("")
                        } else {
                            emit.onNext(newText)
                        }
                        return false
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        ViewUtil.hideSoftKeyboard(this@FacilitiesActivity)
                        return false
                    }
                })
            }

            // The debounce runs on the computation scheduler, so each query is posted back to the
            // main thread before it reaches the view model's fetch state and LiveData.
            disposables.add(filterRx
                .debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe({ query -> handler.post { viewModel.search(query) } }) {
                    logger.w("unable to search facilities", it)
                })
        }

        val adapter = Adapter(this@FacilitiesActivity, viewModel.viewOnly)
        // The row has already flipped its own checked flag before this listener fires, so
        // holder.checked is the new state the user wants.
        adapter.itemClickListener = object : Adapter.ItemClickListener {
            override fun onItemClick(holder: Adapter.ItemViewHolder) =
                viewModel.onFacilityClicked(holder.data, holder.checked)
        }

        // The adapter calls this once a bound row is within PREFETCH of the end; fetchMore then
        // does nothing while a fetch is running or no page is left.
        adapter.boundaryCallback = object : ListBoundaryCallback<PagedListItem<Facility>>() {
            override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<Facility>) {
                super.onItemAtEndLoaded(itemAtEnd)
                viewModel.fetchMore()
            }
        }
        this@FacilitiesActivity.adapter = adapter

        listView.run {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setAdapter(this@FacilitiesActivity.adapter)
        }

        // The my-location layer is only turned on when location access is already granted, which
        // is why the lint check above is suppressed.
        if (AppLocationProvider.isLocationServicesPermitted(this@FacilitiesActivity)) {
            mapViewModel.setMyLocationEnabled(true)
        }

        mapViewModel.markerInfoClickedEvent.observe(this@FacilitiesActivity) {
            onMarkerInfoClicked(it)
        }

        viewModel.isBusyLive.observe(this@FacilitiesActivity) {
            progressBar.setVisible(it == true)
        }

        viewModel.retryLive.observe(this@FacilitiesActivity) {
            retry(it)
        }

        viewModel.selectionLive.observe(this@FacilitiesActivity) {
            onSelectionsChanged(it)
        }

        viewModel.listItemsLive.observe(this@FacilitiesActivity) {
            onFacilitiesChanged(it)
        }

        // Starts with page 1; in view-only mode this only shows the selection passed in the
        // intent.
        viewModel.fetchFacilities()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        menu.findItem(R.id.save)?.run {
            // The save action is hidden when nothing can be changed.
            isVisible = !viewModel.viewOnly
        }

        return true
    }

    /**
     * Pending callbacks are dropped before the activity goes away, so no delayed toggle or
     * keyboard call runs on a destroyed activity.
     */
    override fun onDestroy() = handler.run {
        removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.save) {
        onSelectionsConfirmed()
    } else super.onOptionsItemSelected(item)

    /**
     * A null list is ignored, and an empty one swaps the list for the empty view, with a message
     * that depends on whether a search is active.
     */
    private fun onFacilitiesChanged(items: List<PagedListItem<Facility>>?) = items?.run {
        val isEmpty = isEmpty()
        listView.setVisible(!isEmpty)
        emptyMessage.setText(
            if (viewModel.searchQuery.isBlank()) {
                R.string.empty_facilities
            } else R.string.search_results_empty
        )

        emptyView.setVisible(isEmpty)

        // Checkmarks are re-applied only after the diff has been committed, so rows that were just
        // bound get the current selection.
        adapter.submitList(this) {
            onSelectionsChanged(viewModel.selectionLive.value)
        }

        if (isEmpty) {
            ViewUtil.hideSoftKeyboard(this@FacilitiesActivity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onMarkerInfoClicked(markerModel: MarkerModel?) {
        if (viewModel.viewOnly) return
        markerModel ?: return
        // Works on a copy of the current markers, so the list held by MapViewModel is not changed
        // in place.
        mapViewModel.markersLive.value?.toMutableList()?.run marker@{
            val facility = markerModel.tag as? Facility ?: return
            val selections = viewModel.selectionLive.value?.facilities?.map { it.id }?.run {
                HashSet(this)
            } ?: HashSet()

            // The icon shows the state after the toggle: a facility that is selected now gets the
            // unchecked icon, because it is about to be deselected.
            val isSelected = selections.contains(facility.id)
            firstOrNull { it == markerModel }?.run {
                remove(this)
            }

            markerModel.info.apply {
                visible = true
                icon = if (isSelected) {
                    R.drawable.ic_checkbox_circle_unchecked_24dp
                } else R.drawable.ic_checkbox_circle_checked_24dp
            }

            add(markerModel)
            mapViewModel.setMarkers(this@marker)

            // Only the latest pending toggle is kept; it is applied after a short delay
            handler.run {
                // Every pending message on this handler is removed, so quick repeated taps apply
                // only the last toggle.
                removeCallbacksAndMessages(null)

                postDelayed({
                    viewModel.onFacilityClicked(facility, !isSelected)
                    // The selection change already redraws the markers through selectionLive; this
                    // call refreshes the list rows as well.
                    adapter.notifyDataSetChanged()
                }, 200)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onSelectionsChanged(selections: FacilitySelectionModel?) {
        val selected = selections?.facilities?.map { it.id }?.run {
            HashSet(this)
        } ?: HashSet()

        adapter.selectedIds = selected
        adapter.notifyDataSetChanged()

        // Markers are only rebuilt once some facilities have loaded.
        val facilities = viewModel.itemsLive.value ?: return
        val markers = MapModelFactory.createMarkerModels(facilities, selected).also {
            // In view-only mode every marker gets the plain facility icon, whatever its selection
            // state.
            if (viewModel.viewOnly) {
                it.forEach { marker ->
                    marker.info.icon = R.drawable.facility_marker_unchecked
                }
            }
        }

        // Closes any open info window, then swaps in the markers and zooms the camera so all of
        // them are in view.
        mapViewModel.run {
            closeMarkers()
            setMarkers(markers)
            fitAllMarkers()
        }
    }

    /**
     * Returns true so the menu item counts as handled; the extra is null when nothing was ever
     * selected.
     */
    private fun onSelectionsConfirmed() = true.apply {
        val data = Intent().apply {
            putExtra(FACILITY_SELECTION, viewModel.selectionLive.value?.toGson())
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Holds the paging, search and selection state; the activity reads it through LiveData and the
     * viewOnly flag.
     */
    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: FacilitiesDataSource) : AppViewModel(application, scheduler, analytics) {

        /**
         * Disposed by search so an old query cannot overwrite newer results.
         */
        private var lastFetch: Disposable? = null
        /**
         * Holds the page and page count of the latest response, which drive hasMore and fetchMore.
         */
        private var lastResponse: PagedListResponse<Facility>? = null
        /**
         * Acts as a guard so only one fetch runs at a time; compareAndSet drops calls that
         * overlap.
         */
        private val inProgress = AtomicBoolean(false)
        val selectionLive = MutableLiveData<FacilitySelectionModel>()
        /**
         * Holds the plain facilities for map markers; listItemsLive holds the same facilities with
         * header and loading rows added.
         */
        val itemsLive = MutableLiveData<List<Facility>>()
        val listItemsLive = MutableLiveData<List<PagedListItem<Facility>>>()

        var viewOnly = false
        var singleSelection = false
        var searchQuery = ""

        /**
         * Page 1 replaces the loaded facilities and any later page is added to them; the request
         * always uses the current searchQuery.
         */
        fun fetchFacilities(page: Int = 1) {
            if (!inProgress.compareAndSet(false, true)) return
            val isFirstPage = page == 1
            val tag = "fetchFacilities"
            logger.d(tag)

            if (viewOnly) {
                // View-only mode makes no request and shows the facilities from the passed
                // selection, only the first time.
                selectionLive.value?.run selection@{
                    if (listItemsLive.value == null) {
                        itemsLive.value = facilities
                        listItemsLive.value = processItems(facilities)
                    }
                }

                return
            }

            lastFetch = dataSource.fetchFacilities(page, query = searchQuery)
                .map { pagedList ->
                    lastResponse = pagedList
                    var items: List<Facility> = pagedList.items
                    logger.d("$tag map: page=$page size=${items.size}")

                    // Further pages are appended to the ones already loaded
                    if (!isFirstPage) {
                        items = (itemsLive.value ?: emptyList()).toMutableList().apply {
                            addAll(items)
                        }
                    }

                    // postValue is used because this map step is not bound to the main thread.
                    itemsLive.postValue(items)
                    processItems(items)
                }
                .compose(scheduler.singleIo())
                .doOnSubscribe {
                    // inProgress is already true here, so the busy indicator turns on.
                    notifyBusy("$tag-subscribe")
                }
                .doFinally {
                    // doFinally also runs when the subscription is disposed, so a cancelled fetch
                    // still clears inProgress and lets the next fetch start.
                    lastFetch = null
                    inProgress.set(false)
                    notifyBusy("$tag-terminate")
                }.subscribe({
                    listItemsLive.value = it
                }, { t ->
                    logger.w("$tag error", t)
                    // The retry action fetches the same page that failed.
                    retryLive.value = Event(RetryInfo(R.string.failed_facilities, null, true) {
                        fetchFacilities(page)
                    })
                })
                .also { disposables.add(it) }
        }

        fun fetchMore() {
            if (!hasMore()) return
            // The next page comes from the last response: after page 2 this requests page 3, and
            // with no response yet it requests page 1.
            fetchFacilities((lastResponse?.page ?: 0) + 1)
        }

        /**
         * Before any response this is true unless the screen is view-only, so a loading row shows
         * while page 1 loads. Example: page 2 of 3 gives true, page 3 of 3 gives false.
         */
        fun hasMore(): Boolean = lastResponse?.run {
            page < pageCount
        } ?: !viewOnly

        fun onActivityCreated(intent: Intent) = apply {
            // Once a selection is held, later calls leave the flags and selection as they are, so
            // a reused view model keeps the user's changes.
            if (selectionLive.value != null) return@apply

            viewOnly = intent.getBooleanExtra(VIEW_ONLY, false)
            singleSelection = intent.getBooleanExtra(SELECTION_MODE_SINGLE, false)

            val json = intent.getStringExtra(FACILITY_SELECTION) ?: return@apply
            // JSON that is missing or cannot be parsed leaves the selection null, which means
            // nothing selected.
            val model = GsonHelper.tryParseJson(json, FacilitySelectionModel::class.java) ?: return@apply
            selectionLive.value = model
        }

        /**
         * The selection object is changed in place and then assigned back, so observers fire even
         * though the reference is the same.
         */
        fun onFacilityClicked(facility: Facility?, selected: Boolean) {
            facility ?: return
            if (viewOnly) return
            val selection = selectionLive.value ?: FacilitySelectionModel()

            // Single mode clears all picks before adding; multi mode removes only the entry with
            // the same id. Example: picks A and B, and unselecting B leaves A.
            if (singleSelection) {
                selection.facilities.clear()
            } else selection.facilities.firstOrNull {
                it.id == facility.id
            }?.run {
                selection.facilities.remove(this)
            }

            if (selected) {
                selection.facilities.add(facility)
            }

            selectionLive.value = selection
        }

        fun search(query: String) {
            // Cancelling the running fetch clears inProgress through doFinally, so the fetch below
            // is not ignored.
            lastFetch?.dispose()
            searchQuery = query
            fetchFacilities()
        }

        /**
         * Builds the rows as an optional header, the facilities, then an optional loading row.
         * Example: three facilities with more pages left give five rows.
         */
        private fun processItems(facilities: List<Facility>): List<PagedListItem<Facility>> {
            val timer = SystemClock.elapsedRealtime()
            val items = ArrayList<PagedListItem<Facility>>()

            // The header is only shown when there are facilities
            if (facilities.isNotEmpty()) {
                val title = getString(if (viewOnly) {
                    R.string.selected_facilities
                } else R.string.available_facilities)

                items.add(PagedListItem<Facility>(HeaderModel(HEADER_FACILITY, title)))
                items.addAll(facilities.map { PagedListItem(it) })
            }

            if (hasMore()) {
                // This trailing row is what scrolls into view and triggers the boundary callback
                // for the next page.
                items.add(PagedListItem<Facility>(LoadingModel(ItemType.LOADING.ordinal)))
            }

            val elapsed = SystemClock.elapsedRealtime() - timer
            logger.d("processItems: size=${facilities.size} elapsed=${elapsed}ms")
            return items
        }

        /**
         * inProgress is read after each change so the indicator matches the guard; setValue is
         * only legal on the main thread, so other threads use postValue.
         */
        private fun notifyBusy(tag: String) {
            logger.d("notifyBusy $tag ${inProgress.get()}")
            val isBusy = inProgress.get()
            if (ExecutorsHelper.isMainThread()) {
                isBusyLive.value = isBusy
            } else {
                isBusyLive.postValue(isBusy)
            }
        }

        companion object {
            private val logger: AppLogger = AppLogger.get(this)
            const val HEADER_FACILITY = 201
        }
    }

    /**
     * The row type comes from each item's ItemType ordinal, and any unknown type falls back to a
     * loading row.
     */
    class Adapter(context: Context, private val viewOnly: Boolean) :
        ListAdapter<PagedListItem<Facility>, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Checkmarks read from this set instead of from the list items, so a change in selection
         * needs a rebind but no new list.
         */
        var selectedIds: Set<String>? = null

        var boundaryCallback: ListBoundaryCallback<PagedListItem<Facility>>? = null
        var itemClickListener: ItemClickListener? = null

        override fun getItemViewType(position: Int) = getPagedItem(position)
            ?.itemType?.ordinal ?: ItemType.LOADING.ordinal

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = getPagedItem(position)

            when (holder) {
                is ItemViewHolder -> {
                    holder.bind(model?.data, isSelected(model?.data))
                }
                is HeaderViewHolder -> {
                    holder.bind(model?.header)
                }
                is EmptyViewHolder -> {
                    holder.bind(model?.empty)
                }
                is LoadingViewHolder -> {
                    holder.bind(model?.loading)
                }
            }

            boundaryCallback?.run {
                model ?: return@run
                // Only positions within PREFETCH of the end fire the callback. Example: with 30
                // rows, binding positions 20 to 29 fires it.
                if (position < (itemCount - PREFETCH)) return@run

                onItemAtEndLoaded(model)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when(type) {
            ItemType.HEADER.ordinal -> {
                HeaderViewHolder(HeaderView(inflater.context), null, false)
            }
            ItemType.DATA.ordinal -> {
                ItemViewHolder(
                    inflater.inflate(R.layout.item_facility_compact, parent, false),
                    itemClickListener, viewOnly)
            }
            ItemType.EMPTY.ordinal -> {
                EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false))
            }
            else -> {
                LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
            }
        }

        /**
         * Returns null past the end so a late bind cannot read outside the current list.
         */
        fun getPagedItem(position: Int) = if (itemCount > position) {
            getItem(position)
        } else null

        /**
         * This is false when no selection set has been given yet.
         */
        fun isSelected(facility: Facility?) = selectedIds?.contains(facility?.id) == true

        interface ItemClickListener {
            fun onItemClick(holder: ItemViewHolder)
        }

        class ItemViewHolder(view: View,
                             listener: ItemClickListener?,
                             private val viewOnly: Boolean) : RecyclerView.ViewHolder(view) {

            val checkView: ImageView = view.findViewById(R.id.checkbox)
            val nameView: TextView = view.findViewById(R.id.facility_name)
            val descriptionView: TextView = view.findViewById(R.id.facility_description)

            var data: Facility? = null

            var checked = false

            /**
             * No click listener is attached in view-only mode, so rows cannot be toggled.
             */
            init {
                if (!viewOnly) {
                    itemView.setOnClickListener {
                        // The row redraws itself with the new state before telling the listener,
                        // so the checkmark changes without waiting for the selection round trip.
                        bind(data, !checked)
                        listener?.onItemClick(this)
                    }
                }
            }

            fun bind(item: Facility?, selected: Boolean) {
                data = item
                checked = selected
                nameView.text = item?.name
                descriptionView.text = item?.getDescription()
                checkView.setVisible(!viewOnly)

                checkView.setImageResource(if (checked) {
                    R.drawable.ic_checkbox_circle_checked_24dp
                } else R.drawable.ic_checkbox_circle_unchecked_24dp)
            }
        }

        companion object {
            /**
             * Two rows count as the same item when their facility ids match.
             */
            private val diffCallback = PagedListItem.diffCallback<Facility> {
                old, new -> old?.id == new?.id
            }

            /**
             * Sets how many rows from the end a bind has to be before more pages are requested.
             */
            const val PREFETCH = 10
        }
    }

    companion object {
        /**
         * Intent extra keys: the first two set the mode, and FACILITY_SELECTION carries the
         * selection JSON both in the request and in the result.
         */
        const val VIEW_ONLY = "VIEW_ONLY"
        const val SELECTION_MODE_SINGLE = "SELECTION_MODE_SINGLE"
        const val FACILITY_SELECTION = "FACILITY_SELECTION"
    }
}
