/*
 * Shows one row per directory for an alert's recipient list, each with its count of selected
 * recipients, under a header with the list's total. The view model finds the recipient list from
 * the arguments, from saved state, or by building and saving a new one, and keeps only its key. On
 * resume the fragment requests counts at once and posts a directory fetch 500 ms later; a finished
 * fetch publishes the directories and requests one count per directory plus one for a null id.
 * Each count that arrives is stored in the list's contactCounts and posted as an event, and the
 * fragment then redraws the header and every row.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.buildContactsSummary
import com.lornenex.communicator.domain.recipient.findDirectory
import com.lornenex.communicator.domain.recipient.getRecipients
import com.lornenex.communicator.domain.recipient.hasRecipients
import com.lornenex.communicator.domain.recipient.isLegacyDirectoryId
import com.lornenex.communicator.domain.recipient.putRecipients
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.livedata.Event
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.setVisible
import com.lornenex.handweave.model.Directory
import com.lornenex.tamarack.model.RecipientSettings

import java.util.concurrent.atomic.AtomicBoolean

class AlertDetailsDirectoriesFragment : BaseFragment() {

	/**
	 * Looked up on each access through requireView, so it is only usable between onCreateView and
	 * onDestroyView.
	 */
	private val listView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.list)
	private val headerTitleView: TextView get() = requireView().findViewById<TextView>(R.id.header_title)

	private lateinit var viewModel: ViewModel
	private lateinit var adapter: Adapter

	private lateinit var handler: Handler

	override fun getCoordinator(): ViewGroup? = view?.findViewById(R.id.fragment_layout)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Set here because onCreate calls viewModel.onCreate right away, and the adapter and the
		// observers read its state later.
		viewModel = getViewModel(ViewModel::class.java)
	}


	/**
	 * A null count means the event was already consumed. Any other value redraws the header and
	 * all rows, not only the row that changed, because the list is read again by key.
	 */
	fun onCountsUpdated(count: Int?) {
		if (!isAdded || isDetached) return
		if (count != null) {
			val recipientList = viewModel.optionalRecipientList
			this.updateHeader(recipientList?.toRecipients())
			this.adapter.setRecipients(recipientList)
		}
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.handler = Handler(Looper.getMainLooper())
		// Missing arguments become an empty bundle, so the view model falls back to saved state or
		// builds a new list.
		viewModel.onCreate(arguments ?: Bundle(), savedInstanceState)
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			inflater.inflate(R.layout.fragment_alert_details_directories, container, false)


	override fun onDestroyView() {
		// Drops the delayed fetch posted in onResume so it cannot fire after the view is gone.
		this.handler.removeCallbacksAndMessages(null)
		super.onDestroyView()
	}


	fun onListItems(items: List<Directory>?) {
		if (!isAdded || isDetached) return
		items ?: return
		adapter.submitList(items)
	}


	override fun onResume() {
		super.onResume()
		this.adapter.setRecipients(viewModel.optionalRecipientList)
		// Counts start now from the cached or snapshot directories. The delayed fetch repeats them
		// once fresh directories arrive.
		this.handler.postDelayed({ viewModel.fetchItems(true) }, 500)
		viewModel.fetchCounts()
	}


	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		viewModel.onSaveState(outState)
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val context: Context = this.requireContext()

		// The view mode is read once here, so it applies to this adapter's lifetime.
		val adapter = Adapter(context, viewModel.viewMode)
		adapter.itemClickListener = object : Adapter.ItemClickListener {
			override fun onClick(item: Directory?) {
				if (!isAdded || isDetached) return
				val context = this@AlertDetailsDirectoriesFragment.context ?: return
				val recipientList = viewModel.recipientList
				item ?: return
				if (viewModel.viewMode != ViewMode.READ_ONLY)
					// Reading recipientList throws IllegalStateException if no list is stored
					// under the key. The key is passed on so the selection screen edits the same
					// saved list.
					startActivity(AlertSelectRecipientsActivity.newIntent(context, recipientList.senderContactId, recipientList.toRecipients(), item.id, viewModel.recipientListKey))
			}
		}
		adapter.setRecipients(viewModel.optionalRecipientList)
		this.adapter = adapter

		val divider = DividerItemDecoration(requireContext(), LinearLayout.VERTICAL)
		listView.addItemDecoration(divider)
		listView.layoutManager = LinearLayoutManager(listView.context)
		listView.adapter = adapter

		// Fills the list from the last loaded or snapshot directories before any fetch completes.
		adapter.submitList(viewModel.getDirectories())

		viewModel.listItemsLive.observe(viewLifecycleOwner) { items -> onListItems(items) }
		// The event's content passes through ifNotHandled, and onCountsUpdated ignores null.
		viewModel.countsUpdatedLive.observe(viewLifecycleOwner) { event -> onCountsUpdated(event.ifNotHandled) }
		viewModel.retryLive.observe(viewLifecycleOwner) { event -> this.retry(event) }
	}


	/**
	 * The count defaults to -1 when absent. With recipients, -1 reads "calculating" and 12 reads
	 * "title: 12"; zero or no recipients reads "none".
	 */
	fun updateHeader(recipients: RecipientSettings?) {
		val hasRecipients = recipients?.hasRecipients() == true
		val recipientsCount = recipients?.uniqueContactCount ?: -1
		val title = getString(R.string.total_recipients)
		headerTitleView.text = when {
			hasRecipients && recipientsCount < 0 -> title + ": " + getString(R.string.calculating)
			hasRecipients && recipientsCount > 0 -> "$title: $recipientsCount"
			else                                 -> title + ": " + getString(R.string.none)
		}
	}


	class Adapter(context: Context, private val viewMode: ViewMode)
		: ListAdapter<Directory, Adapter.Holder>(diffCallback) {

		private val appContext: Context = context.applicationContext
		private val inflater: LayoutInflater = LayoutInflater.from(context)

		private var recipientList: RecipientList? = null
		private var recipients: RecipientSettings? = null

		var itemClickListener: ItemClickListener? = null

		companion object {
			val diffCallback = object : DiffUtil.ItemCallback<Directory>() {
				// Always false, so every submitted list rebinds each kept row and picks up new
				// counts, while rows keep their identity by id.
				override fun areContentsTheSame(oldItem: Directory, newItem: Directory): Boolean = false
				override fun areItemsTheSame(oldItem: Directory, newItem: Directory): Boolean = oldItem.id == newItem.id
			}
		}


		override fun onBindViewHolder(holder: Holder, position: Int) {
			// A position past the current item count binds null, which shows a blank title and
			// "none".
			holder.bind(if (itemCount > position) getItem(position) else null)
		}


		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
				Holder(inflater.inflate(R.layout.item_directory, parent, false))


		@SuppressLint("NotifyDataSetChanged")
		fun setRecipients(list: RecipientList?) {
			recipientList = list
			recipients = list?.toRecipients()
			// Rebinding is skipped while the list is empty, since there are no rows to refresh.
			if (itemCount > 0) {
				notifyDataSetChanged()
			}
		}


		inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
			val titleView: TextView = view.findViewById(R.id.title)
			val subtitleView: TextView = view.findViewById(R.id.subtitle)
			val disclosureView: View = view.findViewById(R.id.disclosure)
			var data: Directory? = null

			init {
				view.tag = this
			}


			fun bind(item: Directory?) {
				// Both lookups use the RecipientSettings derived in setRecipients, so they stay
				// null until a list is set.
				val directory = recipients?.findDirectory(item?.id)
				val hasRecipients = recipients?.hasRecipients(item?.id) == true

				val recipientSum = when {
					// Legacy ids read the count fetchCounts stored in contactCounts; other ids use
					// the directory's own unique count. Either one is -1 when missing, so a legacy
					// id with no fetched count shows "calculating" if it has recipients.
					item?.id?.isLegacyDirectoryId() == true -> recipientList?.contactCounts?.get(item.id) ?: -1
					else                                    -> directory?.uniqueContactCount ?: -1
				}

				this.data = item
				this.titleView.text = item?.name
				val text = appContext.getString(R.string.selected_recipients)
				this.subtitleView.text = when {
					hasRecipients && recipientSum < 0 -> text + ": " + appContext.getString(R.string.calculating)
					hasRecipients && recipientSum > 0 -> "$text: $recipientSum"
					else                              -> text + ": " + appContext.getString(R.string.none)
				}
				this.disclosureView.setVisible(viewMode != ViewMode.READ_ONLY)

				// The listener reads data when clicked, so a recycled holder reports the item it
				// was last bound to.
				itemView.setOnClickListener { itemClickListener?.onClick(data) }
			}
		}


		interface ItemClickListener {
			fun onClick(item: Directory?)
		}
	}


	class ViewModel(
			application: Application,
			scheduler: RxScheduler,
			analytics: AnalyticsManager,
			private val dataSource: RecipientsDataSource
	) : AppViewModel(application, scheduler, analytics) {

		/**
		 * Stops overlapping fetchItems calls; only the caller that flips it from false to true
		 * proceeds.
		 */
		private val inProgress = AtomicBoolean(false)

		val listItemsLive: MutableLiveData<List<Directory>> = MutableLiveData()
		val countsUpdatedLive: MutableLiveData<Event<Int>> = MutableLiveData()

		/**
		 * Empty until onCreate sets it, so onCreate must run before any lookup by key.
		 */
		var recipientListKey: String = ""

		var viewMode: ViewMode = ViewMode.VIEW


		/**
		 * Does nothing when no list is stored under the key. Counts are requested only after
		 * resolveHickoryRecipients completes and the list has been updated from the contacts
		 * source.
		 */
		fun fetchCounts(items: List<Directory>? = getDirectories()) {
			val recipientList = this.optionalRecipientList ?: return

			dataSource
					.resolveHickoryRecipients(recipientList.key)
					.compose(scheduler.completableIo())
					.subscribe {
						recipientList.updateFromDataSource(dataSource.contactsDataSource)

						val directoryIds: MutableList<String?> = items
								?.mapNotNull { it.id }
								?.toMutableList() ?: mutableListOf()
						// A null id is requested as well, and its count is stored under the null
						// key in contactCounts.
						directoryIds.add(null)

						directoryIds.forEach { directoryId ->
							val disposable = dataSource
									.getRecipientCount(recipientList.key, directoryId, false, scheduler.io())
									.compose(scheduler.singleIo())
									.subscribe({ count ->
										recipientList.contactCounts[directoryId] = count
										logger.d("fetchCount: $directoryId - $count")
										// Each count posts its own event, so n directories cause
										// n+1 full redraws in the fragment.
										countsUpdatedLive.postEvent(count)
									}, { error -> logger.w("fetchCount error", error) })
							disposables.add(disposable)
						}
					}
					.run { disposables.add(this) }
		}


		fun fetchItems(refresh: Boolean) {
			logger.d("fetchItems: inProgress=${inProgress.get()}")
			// Returns at once while a fetch is running.
			if (!inProgress.compareAndSet(false, true)) return

			dataSource
					.getDirectories(refresh)
					.compose(scheduler.singleIo())
					.doOnSubscribe { isBusyLive.value = true }
					.doFinally {
						// Runs after success or error, so the busy flag and the guard are always
						// released.
						isBusyLive.value = false
						inProgress.set(false)
					}
					.subscribe({
						listItemsLive.value = it
						// Counts are computed for the directories just received.
						fetchCounts(it)
					}, { error ->
						analytics.recordError(logger.tag, "fetchItems error", error)
						// The retry repeats the same call with the same refresh flag.
						retryLive.value = Event(RetryInfo(R.string.error_message, { fetchItems(refresh) }))
					})
					.run { disposables.add(this) }
		}


		/**
		 * Prefers the last fetched list and falls back to the data source's snapshot.
		 */
		fun getDirectories(): List<Directory> = listItemsLive.value ?: dataSource.getDirectoriesSnapshot()


		val optionalRecipientList: RecipientList?
			get() = dataSource.getRecipientList(recipientListKey)


		val recipientList: RecipientList
			get() = checkNotNull(dataSource.getRecipientList(recipientListKey))


		fun onCreate(args: Bundle, state: Bundle?) {
			val senderId = args.getInt("SENDER_ID", -1)
			val recipients = args.getRecipients()
			// Uses the typed getSerializable on API 33 and later and a cast on older versions; a
			// missing or wrong value defaults to VIEW.
			val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				args.getSerializable("VIEW_MODE", ViewMode::class.java)
			} else {
				args.getSerializable("VIEW_MODE") as? ViewMode
			}
			viewMode = mode ?: ViewMode.VIEW

			// The key comes from the arguments first, then from saved state. Only when neither has
			// one is a new list built from the sender id and recipients.
			var key: String? = args.getString("RECIPIENT_LIST")
			if (key == null) {
				key = state?.getString("RECIPIENT_LIST")
				if (key == null) {
					val recipientList = RecipientList.Builder()
							.dataSource(dataSource.contactsDataSource)
							.recipients(recipients)
							.senderContactId(senderId)
							.build()
					// Saved so later lookups by key, here and in the selection activity, find it.
					dataSource.save(recipientList)
					key = recipientList.key
				}
			}
			recipientListKey = key
			logger.d("listKey: $recipientListKey; recipients: ${recipients?.buildContactsSummary(app)}")
		}


		fun onSaveState(state: Bundle) {
			// Persists only the key; the list itself stays in the data source.
			state.putString("RECIPIENT_LIST", recipientListKey)
		}
	}


	companion object {
		private val logger = AppLogger.get(this)

		/**
		 * newInstance sets no RECIPIENT_LIST key, so on first start the view model builds a new
		 * list from these recipients and senderId.
		 */
		fun newInstance(senderId: Int, recipients: RecipientSettings?, viewMode: ViewMode?, uniqueCount: Int = -1): AlertDetailsDirectoriesFragment {
			val fragment = AlertDetailsDirectoriesFragment()
			val args = Bundle()
			args.putRecipients(recipients)
			args.putInt("SENDER_ID", senderId)
			args.putSerializable("VIEW_MODE", viewMode)
			args.putInt("UNIQUE_COUNT", uniqueCount)
			fragment.arguments = args
			return fragment
		}
	}
}
