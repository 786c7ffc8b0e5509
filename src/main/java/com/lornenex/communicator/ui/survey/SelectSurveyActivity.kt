/*
 * Lets the user pick one survey from a paged, searchable list and returns it to the caller as the
 * activity result. Typed queries pass through a 100 ms debounce to the ViewModel, which discards
 * any fetch still running and reloads from page 1. Scrolling near the end of the list makes the
 * adapter call fetchMore, which loads the next page and appends it to the surveys already held.
 * The ViewModel publishes busy state, retry events and the combined row list as LiveData, and the
 * activity observes these to update the progress bar, empty view and adapter.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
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
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.handweave.model.Survey
import com.lornenex.tamarack.model.ObjectReference

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SelectSurveyActivity : BaseAuthenticatedActivity() {

	override fun getCoordinator(): ViewGroup? = findViewById(R.id.coordinator_layout)
	private lateinit var viewModel: ViewModel
	private lateinit var adapter: Adapter
	private lateinit var progressBar: ProgressBar
	private lateinit var listView: RecyclerView
	private lateinit var emptyView: ViewGroup
	private lateinit var emptyMessage: TextView
	private lateinit var searchLayout: ViewGroup
	private lateinit var searchBar: SearchView
	lateinit var handler: Handler

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_select_survey)
		// The ViewModel must exist before the search stream and observers below use it, and the
		// handler is needed by both the search stream and the query listener.
		viewModel = getViewModel(ViewModel::class)
		handler = Handler(Looper.getMainLooper())

		ToolbarBuilder()
			.title(R.string.select_survey)
			.build(this)
		ConnectionFragment.Builder().build(this)

		listView = findViewById(R.id.list_view)
		emptyView = findViewById(R.id.empty_view)
		emptyMessage = findViewById(R.id.empty_message)
		progressBar = findViewById(R.id.progress_bar)
		searchLayout = findViewById(R.id.search_bar_layout)
		searchBar = findViewById(R.id.search_widget)
		searchBar.queryHint = getString(com.lornenex.core.R.string.search_hint)
		searchLayout.setVisible(true)

		// The debounce emits on the computation scheduler, so search is posted to the main
		// thread, where the other fetches start.
		Observable.create<String> { bindSearch(it) }
			.debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
			.subscribe(
				{ query -> handler.post { viewModel.search(query) } },
				{ logger.w("unable to search surveys", it) }
			).apply {
				// The subscription is added to disposables, so whatever disposes that collection
				// also stops the search stream.
				disposables.add(this)
			}

		adapter = Adapter(this).apply {
			itemClickListener = object : Adapter.ItemClickListener {
				override fun onItemClick(holder: Adapter.ItemViewHolder) {
					val data = holder.data
					// A row with a null or empty id closes the screen without calling setResult,
					// so the caller gets no survey extra.
					if (data?.id?.isNotEmpty() == true) {
						val reference = ObjectReference()
							.id(data.id)
							.name(data.name)
							.description(data.description)
						// The reference is serialised with toGson, so the caller has to parse the
						// JSON string stored under KEY_SURVEY_REFERENCE.
						setResult(RESULT_OK, Intent().putExtra(KEY_SURVEY_REFERENCE, reference.toGson()))
					}
					finish()
				}
			}
			boundaryCallback = object : ListBoundaryCallback<PagedListItem<Survey>>() {
				override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<Survey>) {
					super.onItemAtEndLoaded(itemAtEnd)
					viewModel.fetchMore()
				}
			}
		}

		listView.addItemDecoration(DividerItemDecoration(listView.context, DividerItemDecoration.VERTICAL))
		listView.adapter = adapter

		viewModel.isBusyLive.observe(this, Observer { updateBusy(it as? Boolean) })
		viewModel.retryLive.observe(this, Observer { retry(it) })
		viewModel.listItemsLive.observe(this, Observer { onItemsChanged(it) })

		// Loads page 1 with the current searchQuery, which is empty at startup.
		viewModel.fetchItems()
	}

	override fun onDestroy() {
		// Drops searches posted from the debounce and delayed keyboard hides, so none of them runs
		// after the activity is destroyed.
		handler.removeCallbacksAndMessages(null)
		super.onDestroy()
	}

	private fun bindSearch(emit: ObservableEmitter<String>) {
		searchBar.setOnQueryTextListener(
			object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(query: String?): Boolean {
					ViewUtil.hideSoftKeyboard(this@SelectSurveyActivity)
					return false
				}

				override fun onQueryTextChange(newText: String?): Boolean {
					// A cleared query emits an empty string, so the debounced search reloads the
					// unfiltered list. The keyboard is hidden 100 ms later rather than at once.
					if (newText.isNullOrBlank()) {
						handler.postDelayed(
							{ ViewUtil.hideSoftKeyboard(this@SelectSurveyActivity) },
							100
						)
						emit.onNext("")
					} else {
						emit.onNext(newText)
					}
					// Both handlers return false, so the SearchView also carries out its own
					// default handling.
					return false
				}
			})
	}

	private fun updateBusy(busy: Boolean?) {
		progressBar.setVisible(busy == true)
	}

	/**
	 * A null list is ignored. An empty list hides the list and shows the empty view, with a
	 * message that depends on whether a search query is active.
	 */
	private fun onItemsChanged(items: List<PagedListItem<Survey>>?) {
		items ?: return

		items.isEmpty().also { empty ->
			listView.setVisible(!empty)
			emptyMessage.setText(
				if (viewModel.searchQuery.isBlank())
					R.string.empty_surveys
				else
					R.string.search_results_empty
			)
			emptyView.setVisible(empty)
			adapter.submitList(items)

			if (empty)
				ViewUtil.hideSoftKeyboard(this)
		}
	}

	/**
	 * Rows are compared by survey id, so a new page with the same leading surveys does not rebind
	 * those rows.
	 */
	class Adapter(context: Context) :
		ListAdapter<PagedListItem<Survey>, RecyclerView.ViewHolder>(
			PagedListItem.diffCallback { d1, d2 ->
				d1?.id == d2?.id
			}
		) {

		companion object {
			const val PREFETCH = 10
		}

		private val inflater: LayoutInflater = LayoutInflater.from(context)
		var itemClickListener: ItemClickListener? = null
		var boundaryCallback: ListBoundaryCallback<PagedListItem<Survey>>? = null

		override fun getItemViewType(position: Int): Int {
			// A position past the submitted list gets the loading view type instead of failing.
			return getPagedItem(position)?.itemType?.ordinal ?: ItemType.LOADING.ordinal
		}

		fun getPagedItem(position: Int): PagedListItem<Survey>? {
			// Returns null for positions outside the current list, and the bind and view-type code
			// treat that as a loading row.
			return if (super.getItemCount() > position) getItem(position) else null
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			val item = getPagedItem(position)
			when (holder) {
				is ItemViewHolder -> holder.bind(item?.data)
				is HeaderViewHolder -> holder.bind(item?.header)
				is EmptyViewHolder -> holder.bind(item?.empty)
				is LoadingViewHolder -> holder.bind(item?.loading)
			}
			// Binding any row in the last PREFETCH positions asks for the next page. For example,
			// with 30 rows, positions 20 to 29 trigger it. Repeated triggers are harmless because
			// fetchMore checks hasMore and fetchItems checks inProgress.
			if (boundaryCallback != null && item != null && position >= itemCount.minus(PREFETCH)) {
				boundaryCallback?.onItemAtEndLoaded(item)
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			return when (viewType) {
				// The view type is the ItemType ordinal returned by getItemViewType. Any type not
				// listed here, including LOADING, gets the loading layout.
				ItemType.HEADER.ordinal -> HeaderViewHolder(HeaderView(inflater.context), null, false)
				ItemType.DATA.ordinal -> {
					val root = inflater.inflate(R.layout.item_compact, parent, false)
					ItemViewHolder(root, itemClickListener)
				}
				ItemType.EMPTY.ordinal -> {
					val root = inflater.inflate(R.layout.item_empty, parent, false)
					EmptyViewHolder(root)
				}
				else -> {
					val root = inflater.inflate(R.layout.item_loading, parent, false)
					LoadingViewHolder(root)
				}
			}
		}

		interface ItemClickListener {
			fun onItemClick(holder: Adapter.ItemViewHolder)
		}

		class ItemViewHolder(
			root: View,
			listener: ItemClickListener? = null
		) : RecyclerView.ViewHolder(root) {

			var data: Survey? = null
			val iconView: ImageView = root.findViewById(R.id.icon)
			val nameView: TextView = root.findViewById(R.id.name)
			val descriptionView: TextView = root.findViewById(R.id.description)

			init {
				root.setOnClickListener {
					// Rebinding the stored data on click refreshes the visible text before the
					// listener reads holder.data.
					bind(data)
					listener?.onItemClick(this)
				}
			}

			fun bind(item: Survey?) {
				data = item
				nameView.text = item?.name
				descriptionView.text = item?.description
				iconView.setVisible(false)
			}
		}

	}

	class ViewModel(
		application: Application,
		scheduler: RxScheduler,
		analytics: AnalyticsManager,
		private val dataSource: SurveysDataSource
	) : AppViewModel(application, scheduler, analytics) {

		companion object {
			val logger = AppLogger.get(this)
		}

		private var lastFetch: Disposable? = null
		private var lastResponse: PagedListResponse<Survey>? = null
		/**
		 * Allows one fetch at a time. A call made while a fetch is running returns without doing
		 * anything, so search first disposes the running fetch to clear this flag.
		 */
		private val inProgress = AtomicBoolean()
		var searchQuery = ""
		val itemsLive = MutableLiveData<List<Survey>>()
		val listItemsLive = MutableLiveData<List<PagedListItem<Survey>>>()

		fun fetchItems(page: Int = 1) {
			if (!inProgress.compareAndSet(false, true))
				return
			// Any page other than 1 is appended to the surveys already loaded. Page 1 replaces
			// them, as a new search needs.
			val append = page != 1

			logger.d("fetchItems")

			dataSource.getSurveys(page, query = searchQuery)
				.map { pagedList ->
					lastResponse = pagedList
					var items = pagedList.items
					logger.d("fetchItems map: page=$page size=${items.size}")
					if (append) {
						// For example, 20 surveys already held plus a second page of 20 gives a
						// list of 40.
						items = (itemsLive.value ?: emptyList()).toMutableList()
						items.addAll(pagedList.items)
					}
					// postValue is used because this map step may run off the main thread.
					itemsLive.postValue(items)
					processItems(items)
				}
				.compose(scheduler.singleIo())
				.doOnSubscribe { notifyBusy("fetchItems-subscribe") }
				.doFinally {
					lastFetch = null
					inProgress.set(false)
					notifyBusy("fetchItems-terminate")
				}
				.subscribe(
					{ listItemsLive.value = it },
					{ e ->
						logger.w("fetchItems error", e)
						// The retry listener requests the same page again, so a failed append does
						// not skip a page.
						retryLive.value = Event(
							RetryInfo(
								R.string.failed_surveys,
								null,
								true,
								listener = { fetchItems(page) }
							)
						)
					})
				.also {
					lastFetch = it
					disposables.add(it)
				}
		}

		fun fetchMore() {
			if (!hasMore())
				return

			// With no response yet this asks for page 1. After page 2 it asks for page 3.
			val page = (lastResponse?.page ?: 0) + 1
			fetchItems(page)
		}

		fun hasMore(): Boolean =
			lastResponse?.let { it.page < it.pageCount } ?: true

		private fun notifyBusy(tag: String) {
			// This reads inProgress, which was set before doOnSubscribe and cleared before this
			// runs from doFinally, so busy becomes true at the start and false at the end.
			val busy = inProgress.get()
			// notifyBusy can run on the main thread or on a background thread. LiveData setValue
			// is allowed only on the main thread, so other
			// threads post instead.
			if (ExecutorsHelper.isMainThread())
				isBusyLive.value = busy
			else
				isBusyLive.postValue(busy)
		}

		private fun processItems(items: List<Survey>): List<PagedListItem<Survey>> {
			val start = SystemClock.elapsedRealtime()
			val list = mutableListOf<PagedListItem<Survey>>()
			if (items.isNotEmpty()) {
				items.forEach { item ->
					list.add(PagedListItem(item))
				}
			}
			if (hasMore()) {
				// A trailing loading row is added only while more pages remain, and binding it
				// near the end of the list leads to the next fetchMore.
				list.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
			}
			val elapsed = SystemClock.elapsedRealtime() - start
			logger.d("processItems: size=${items.size} elapsed=${elapsed}ms")
			return list
		}

		fun search(query: String) {
			// Disposing the running fetch runs its doFinally, which resets inProgress so that
			// fetchItems does not return early.
			lastFetch?.dispose()
			searchQuery = query
			fetchItems()
		}
	}

	companion object {
		const val KEY_SURVEY_REFERENCE = "survey_reference"
	}
}
