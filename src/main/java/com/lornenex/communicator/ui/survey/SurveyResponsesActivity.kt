/*
 * Shows a searchable, paged list of the responses to one survey and opens a tapped response
 * read-only in SurveyActivity. The activity reads its Args from the launching intent and hands
 * them to the ViewModel. It then feeds debounced search text into ViewModel.search on the main
 * thread. The ViewModel fetches pages from SurveysDataSource, adds each later page to the
 * responses already held, and publishes rows with a trailing loading row while pages remain. The
 * Adapter asks for more through its boundary callback when binding near the end, which the
 * activity turns into fetchMore.
 */
package com.lornenex.communicator.ui.survey

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.core.EmptyViewHolder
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
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.handweave.model.SurveyResponse
import com.lornenex.tamarack.model.ObjectReference
import com.lornenex.tamarack.model.SurveySummary
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SurveyResponsesActivity : BaseAuthenticatedActivity() {

    override fun getCoordinator() = findViewById<ViewGroup>(R.id.coordinator_layout)

    /**
     * Read from the intent once, on first access, and shared by the click handler and the
     * ViewModel.
     */
    private val args by lazy { Args.deserializeFrom(intent) }
    private lateinit var viewModel: ViewModel

    private lateinit var searchLayout: ViewGroup
    private lateinit var searchBar: SearchView
    private lateinit var progressBar: ProgressBar
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: ViewGroup
    private lateinit var emptyMessage: TextView
    private lateinit var adapter: Adapter
    private lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_responses)

        viewModel = getViewModel()
        // Must run before fetchItems, because the ViewModel takes the survey id from these args
        // and fetches nothing while it is missing.
        viewModel.setActivityArgs(args)
        // Main-thread handler used to bring debounced search events back to the main thread and to
        // delay keyboard hiding; its pending posts are cleared in onDestroy.
        handler = Handler(Looper.getMainLooper())

        ToolbarBuilder()
            .title(R.string.survey_responses)
            .build(this)

        args.summary?.survey?.name?.let { setSubtitle(it) }

        ConnectionFragment.Builder()
            .build(this)

        listView = findViewById(R.id.list_view)
        emptyView = findViewById(R.id.empty_view)
        emptyMessage = findViewById(R.id.empty_message)
        progressBar = findViewById(R.id.progress_bar)
        searchLayout = findViewById(R.id.search_bar_layout)
        searchBar = findViewById(R.id.search_widget)

        // Setup Search Bar
        searchBar.queryHint = getString(com.lornenex.core.R.string.search_hint)
        // Observable.create runs setupSearchListener once per subscription, and only one
        // subscription is made below, so the SearchView gets a single listener.
        val searchEvents = Observable.create<String>(::setupSearchListener)

        // Keystrokes less than 100 ms apart yield only the last query; debounce emits on the
        // computation scheduler, so the search call is posted back to the main thread.
        searchEvents
            .debounce(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe({ query -> handler.post { viewModel.search(query) } }, { logger.w("unable to search responses", it) })
            .also { disposables.add(it) }

        searchLayout.setVisible(true)

        // Setup ListView
        val adapter = Adapter(this).apply {
            itemClickListener = object: Adapter.ItemClickListener {
                override fun onItemClick(holder: Adapter.ItemViewHolder) {
                    // Clicks on a row with no bound data, or when no summary was passed in, do
                    // nothing.
                    val surveyResponseId = holder.data?.id ?: return
                    val summary = args.summary ?: return
                    // Mutates the summary held in args, so each click overwrites the response
                    // reference left by the previous one before launching.
                    summary.response = ObjectReference()
                        .id(surveyResponseId)

                    SurveyActivity.Args(summary, readonly = true)
                        .launch(this@SurveyResponsesActivity)
                }
            }

            boundaryCallback = object : ListBoundaryCallback<PagedListItem<SurveyResponse>>() {
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<SurveyResponse>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    // Safe to call repeatedly while the last rows bind: fetchMore stops once
                    // hasMore is false, and fetchItems ignores calls while a fetch is in flight.
                    viewModel.fetchMore()
                }
            }
        }
        this.adapter = adapter

        val decoration = DividerItemDecoration(listView.context, RecyclerView.VERTICAL)
        listView.addItemDecoration(decoration)
        listView.adapter = adapter

        // observe view model data
        viewModel.isBusyLive.observe(this) { isBusy ->
            progressBar.setVisible(isBusy == true)
        }

        viewModel.retryLive.observe(this) { state ->
            retry(state)
        }

        viewModel.listItemsLive.observe(this, ::onItemsChanged)

        // start things
        viewModel.fetchItems()
    }

    /**
     * A null or blank query is sent as an empty string, which clears the search, and the keyboard
     * is hidden 100 ms later; returning false leaves the SearchView's default handling in place.
     */
    private fun setupSearchListener(emit: ObservableEmitter<String>) {
        searchBar.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrBlank()) {
                    // Hide the keyboard after a short delay
                    handler.postDelayed({ ViewUtil.hideSoftKeyboard(this@SurveyResponsesActivity) }, 100)
                    emit.onNext("")
                } else {
                    emit.onNext(newText)
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                ViewUtil.hideSoftKeyboard(this@SurveyResponsesActivity)
                return false
            }
        })
    }

    /**
     * Swaps between the list and the empty view, picking the empty text by whether a search is
     * active; a null list is ignored.
     */
    private fun onItemsChanged(items: List<PagedListItem<SurveyResponse>>?) {
        if (items == null) return
        val showEmpty = items.isEmpty()

        listView.setVisible(!showEmpty)
        emptyMessage.setText(when {
            viewModel.searchQuery.isBlank() -> R.string.empty_survey_responses
            else -> R.string.search_results_empty
        })
        emptyView.setVisible(showEmpty)
        // ListAdapter diffs against the previous list off the main thread, so only changed rows
        // rebind.
        adapter.submitList(items)

        if (showEmpty) ViewUtil.hideSoftKeyboard(this)
    }

    override fun onDestroy() {
        // Drops pending search posts and delayed keyboard hides so none runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Renders data, header, empty and loading rows, with the view type taken from each row's
     * ItemType ordinal.
     */
    class Adapter(
        context: Context
    ): ListAdapter<PagedListItem<SurveyResponse>, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        var itemClickListener: ItemClickListener? = null
        var boundaryCallback: ListBoundaryCallback<PagedListItem<SurveyResponse>>? = null

        interface ItemClickListener {
            fun onItemClick(holder: ItemViewHolder)
        }

        /**
         * Positions at or past itemCount fall back to the LOADING type.
         */
        override fun getItemViewType(position: Int): Int =
            (getPagedItem(position)?.itemType ?: ItemType.LOADING).ordinal

        /**
         * Returns null rather than throwing for positions at or past itemCount.
         */
        fun getPagedItem(position: Int): PagedListItem<SurveyResponse>? = when {
            itemCount > position -> getItem(position)
            else -> null
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getPagedItem(position)
            when (holder) {
                is ItemViewHolder -> holder.bind(item?.data)
                is HeaderViewHolder -> holder.bind(item?.header)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }

            if (boundaryCallback == null || item == null) return
            // Fires for each of the last PREFETCH positions as they bind; with 25 rows, positions
            // 15 to 24 trigger it because 25 - 10 = 15.
            if (position >= itemCount - PREFETCH) boundaryCallback?.onItemAtEndLoaded(item)
        }

        /**
         * Maps ordinals back to holders; any ordinal other than header, data or empty gets the
         * loading layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            ItemType.HEADER.ordinal -> {
                val header = HeaderView(inflater.context)
                HeaderViewHolder(header, null, false)
            }
            ItemType.DATA.ordinal -> {
                val v = inflater.inflate(R.layout.item_compact, parent, false)
                ItemViewHolder(v, itemClickListener)
            }
            ItemType.EMPTY.ordinal -> {
                val v = inflater.inflate(R.layout.item_empty, parent, false)
                EmptyViewHolder(v)
            }
            else -> {
                val v = inflater.inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(v)
            }
        }

        class ItemViewHolder(view: View, listener: ItemClickListener?): RecyclerView.ViewHolder(view) {
            private val appContext = view.context.applicationContext
            var data: SurveyResponse? = null

            val iconView: ImageView = view.findViewById(R.id.icon)
            val nameView: TextView = view.findViewById(R.id.name)
            val descriptionView: TextView = view.findViewById(R.id.description)

            init {
                // Rebinds the current data before notifying, and passes the holder so the listener
                // reads the response from holder.data.
                itemView.setOnClickListener { bind(data); listener?.onItemClick(this) }
            }

            fun bind(data: SurveyResponse?) {
                this.data = data
                nameView.text = data?.name
                // Shows the creation date through DateHelper; with no date the description is
                // cleared.
                descriptionView.text = data?.dateCreated?.let { date -> DateHelper.getDisplayDate(date, appContext) }
                // The icon is hidden for every response row.
                iconView.setVisible(false)
            }
        }

        companion object {
            /**
             * How many rows before the end binding starts asking for the next page.
             */
            const val PREFETCH = 10 // Items before end
            /**
             * Rows count as the same item when their response ids match; two null ids also match.
             */
            private val diffCallback = PagedListItem.diffCallback<SurveyResponse> { a, b -> a?.id == b?.id }
        }

    }

    /**
     * isBusyLive, retryLive, disposables and scheduler used below come from AppViewModel.
     */
    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: SurveysDataSource
    ): AppViewModel(application, scheduler, analytics) {

        /**
         * Every response fetched so far for the current query; a later page is added to this list.
         */
        val itemsLive = MutableLiveData<List<SurveyResponse>>()
        /**
         * Rows the activity displays: one per response, plus a loading row while pages remain.
         */
        val listItemsLive = MutableLiveData<List<PagedListItem<SurveyResponse>>>()
        /**
         * Also read by the activity to choose between the no-responses and no-search-results
         * messages.
         */
        var searchQuery = ""

        /**
         * These three are looked up from args on each access and stay null until setActivityArgs
         * is called.
         */
        private val surveyId: String? get() = args?.summary?.survey?.id
        private val relatedKey: String? get() = args?.relatedKey
        private val relatedValue get() = args?.relatedVal
        /**
         * Allows only one fetch at a time; it is set when a fetch starts and cleared in doFinally.
         */
        private val inProgress = AtomicBoolean(false)
        /**
         * Held so that search can cancel a fetch still running for the old query.
         */
        private var lastFetch: Disposable? = null
        /**
         * Latest page metadata, used by hasMore and fetchMore; null until the first page arrives.
         */
        private var lastResponse: PagedListResponse<SurveyResponse>? = null
        private var args: Args? = null

        /**
         * Publishes the current inProgress state, setting it directly on the main thread and
         * posting it from any other thread.
         */
        private fun notifyBusy(tag: String) {
            inProgress.get().let { isBusy ->
                when {
                    ExecutorsHelper.isMainThread() -> isBusyLive.value = isBusy
                    else -> isBusyLive.postValue(isBusy)
                }
            }
        }

        /**
         * Runs after lastResponse has been updated, so the loading row reflects the page just
         * received: page 2 of 3 gets one, page 3 of 3 does not.
         */
        private fun processItems(items: List<SurveyResponse>): List<PagedListItem<SurveyResponse>> {
            val pStart = SystemClock.elapsedRealtime()

            val processed = mutableListOf<PagedListItem<SurveyResponse>>()
            if (items.isNotEmpty()) {
                processed.addAll(items.map { PagedListItem(it) })
            }

            if (hasMore()) {
                processed.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            }

            val elapsed = SystemClock.elapsedRealtime() - pStart
            logger.d("processItems: size=${items.size} elapsed=${elapsed}ms")
            return processed
        }

        /**
         * Page 1 replaces the held responses and any later page adds to them; a call made while
         * another fetch is running is dropped by compareAndSet.
         */
        fun fetchItems(page: Int = 1) {
            val surveyId = surveyId ?: return
            if(!inProgress.compareAndSet(false, true)) return
            val isFirstFetch = page == 1
            logger.d("fetchItems")

            lastFetch = dataSource.getResponses(surveyId, page, query = searchQuery, relatedKey = relatedKey, relatedId = relatedValue)
                .map {
                    lastResponse = it
                    val items = it.items

                    logger.d("fetchItems map: page=$page size=${items.size}")
                    val updated = when (isFirstFetch) {
                        true -> items
                        else -> {
                            val existing = itemsLive.value ?: emptyList()
                            existing.toMutableList().apply { addAll(items) }
                        }
                    }
                    // Keeps the raw list current so the next page can add to it.
                    itemsLive.postValue(updated)
                    processItems(updated)
                }
                .compose(scheduler.singleIo())
                .doOnSubscribe { notifyBusy("fetchItems-subscribe") }
                .doFinally {
                    // doFinally also runs when the fetch is disposed, so search cancelling a fetch
                    // frees the inProgress gate before its own fetchItems call.
                    lastFetch = null
                    inProgress.set(false)
                    notifyBusy("fetchItems-terminate")
                }
                .subscribe({ items -> listItemsLive.value = items }, { error ->
                    logger.w("fetchItems error", error)
                    // The retry action asks for the same page that failed.
                    retryLive.value = Event(RetryInfo(R.string.failed_survey_responses, null, true) {
                        fetchItems(page)
                    })
                })
                .also { disposables.add(it) }
        }

        fun fetchMore() {
            if (!hasMore()) return

            // Before any page has arrived this requests page 1, since the missing page counts as
            // 0.
            val page = lastResponse?.page ?: 0
            fetchItems(page + 1)
        }

        fun hasMore(): Boolean {
            // With no response yet, more is assumed; otherwise page 2 of pageCount 5 gives true
            // and page 5 of 5 gives false.
            val last = lastResponse ?: return true
            return last.page < last.pageCount
        }

        fun search(query: String) {
            // Cancels the in-flight fetch so an old query's result cannot replace the new one,
            // then reloads from page 1.
            lastFetch?.dispose()
            searchQuery = query
            fetchItems()
        }

        fun setActivityArgs(args: Args) {
            this.args = args
        }

        companion object {
            val logger = AppLogger.get(this)
        }

    }

    /**
     * Launch arguments: the survey summary, sent as a JSON extra, and an optional related key and
     * value passed to the data source as a filter.
     */
    class Args(
        val summary: SurveySummary?,
        val relatedKey: String? = null,
        val relatedVal: String? = null
    ): ActivityArgs {

        override fun intent(activity: Context): Intent =
            Intent(activity, SurveyResponsesActivity::class.java)
                .putExtra(KEY_SUMMARY, summary?.toGson(true))
                .putExtra(KEY_RELATED_KEY, relatedKey)
                .putExtra(KEY_RELATED_VAL, relatedVal)

        companion object {
            const val KEY_SUMMARY = "summary"
            const val KEY_RELATED_KEY = "related_key"
            const val KEY_RELATED_VAL = "related_val"

            // Reads the extras back under the same keys that intent() writes them with.
            fun deserializeFrom(intent: Intent): Args {
                val summary = intent.tryParseExtra(KEY_SUMMARY, SurveySummary::class.java)
                val relatedKey = intent.getStringExtra(KEY_RELATED_KEY)
                val relatedVal = intent.getStringExtra(KEY_RELATED_VAL)
                return Args(summary, relatedKey, relatedVal)
            }
        }

    }

}
