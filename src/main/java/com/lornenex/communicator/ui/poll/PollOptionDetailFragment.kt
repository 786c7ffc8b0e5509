/*
 * Shows the people who picked one poll option as a paged list, under a header with their count, a
 * tinted progress bar, a percentage and sort buttons. onAttach reads the option colour, total
 * count, alert id and option id from the launching activity's intent and gives the ids and a
 * default sort to the view model before any view exists. onViewCreated builds the header, adapter,
 * pull-to-refresh and FAB menu, then observes three LiveData streams: busy state drives the bottom
 * spinner, list items feed the adapter, and the last response updates the header, empty view and
 * FAB. Header sort taps and pull-to-refresh call viewModel.reQuery with the header's current
 * sortQuery. Binding rows near the end of the list calls viewModel.fetchMore to load the next
 * page.
 */
package com.lornenex.communicator.ui.poll

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.poll.PollExtensions
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.FabRarfMenuHelper
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.PollRecipient
import com.github.clans.fab.FloatingActionMenu
import javax.inject.Inject

class PollOptionDetailFragment : BaseFragment() {

	/**
	 * Used only to set up the floating action menu in onViewCreated.
	 */
	@Inject lateinit var alertManager : AlertManager

	private lateinit var viewModel : PollOptionDetailViewModel

	private lateinit var listAdapter : Adapter
	private lateinit var refreshLayout : SwipeRefreshLayout
	private lateinit var listView : RecyclerView
	private lateinit var progressBar : ProgressBar
	private lateinit var emptyView : View

	/**
	 * Nullable so onDestroyView can let it go; this same instance is handed to the adapter and
	 * used as the view of its header row.
	 */
	private var headerView : PollOptionHeaderView? = null
	/**
	 * Starts hidden and is shown only once a response arrives whose items are not a non-null empty
	 * list.
	 */
	private var fabMenu : FloatingActionMenu? = null

	private var progressBarColor : Int = 0
    private var totalCount : Int = 0
    private var alertId : Int = 0
	private var pollOptionId : Int = 0

	override fun onAttach(context : Context) {
		super.onAttach(context)

		val activity = requireActivity()
		progressBarColor = activity.intent.getIntExtra(COLOR, activity.getColor(R.color.no_response_yet_color))
        // Falls back to -1 when the extra is missing; the value is passed unchanged to the
        // header's percentage calculation.
        totalCount = activity.intent.getIntExtra(TOTAL_COUNT, -1)
        alertId = AlertIntent.getAlertId(activity)
		pollOptionId = AlertIntent.getPollOptionId(activity)

		// The view model is set up here, before onViewCreated observes it and before onResume
		// first calls reQuery, so the first query already has both ids and a sort.
		viewModel = getViewModel(PollOptionDetailViewModel::class, false).also { vm ->
			vm.setAlertId(alertId)
			vm.setPollOptionId(pollOptionId)
			// DEFAULT_SORT is "lastName,firstName", the same query setSortQueryDefaults puts in
			// the header, so the sort icons match the first result.
			vm.setSortQuery(PollOptionHeaderView.DEFAULT_SORT)
		}
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
		return inflater.inflate(R.layout.fragment_poll_option_detail, container, false)
	}

	/**
	 * Clears the header's sortListener and the adapter's references, because both hold lambdas
	 * that capture this fragment and its view model.
	 */
	override fun onDestroyView() {
		headerView?.dispose(); headerView = null
		listAdapter.dispose()
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		// Re-runs the query each time the fragment comes back to the foreground, so responses that
		// arrived meanwhile appear.
		viewModel.reQuery()
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val activity = requireActivity()

		refreshLayout = view.findViewById(R.id.poll_option_detail_swipe_refresh)
		listView = view.findViewById(R.id.response_list_of_contacts)
		progressBar = view.findViewById(R.id.loading_more)
		emptyView = view.findViewById(R.id.empty_layout)

		headerView = PollOptionHeaderView(activity).apply {
			setSortQueryDefaults()
			nameView.text = activity.intent.getStringExtra(OPTION_NAME)
			chevron.setVisible(false)
			// time sorting is only offered for a real poll option
			sortTimeView.setVisible(pollOptionId != -1)
			sortAlphaView.setOnClickListener(onSortClickListener)
			sortTimeView.setOnClickListener(onSortClickListener)
			// sortQuery is read when the lambda runs, so callers must update it before they invoke
			// this; onSortClickListener and onRefresh both do so.
			sortListener = { viewModel.reQuery(sortQuery) }
		}

		listAdapter = Adapter(activity, checkNotNull(headerView)).apply {
			listener = object : ItemClickListener {
				override fun showDisclosure() : Boolean = true
				override fun onDisclosureClick(item : PollRecipient?) {
					// A row bound with no data still gets a click listener, so a null item is
					// ignored here.
					if (item == null) return
					// Only id, first name and last name are copied into the recipient shown on the
					// contact details screen.
					ContactRecipient.Builder(item.id)
						.firstName(item.firstName)
						.lastName(item.lastName)
                        .let { ContactRecipient(it) }
                        .let { ContactDetailsActivity.intentWithContact(activity, it) }
						.let { startActivity(it) }
				}
			}
			boundaryCallback = object : ListBoundaryCallback<PagedListItem<PollRecipient>>() {
				// The adapter calls this for every bind in the last PREFETCH positions, so
				// fetchMore can be called several times for the same page.
				override fun onItemAtEndLoaded(itemAtEnd : PagedListItem<PollRecipient>) {
					super.onItemAtEndLoaded(itemAtEnd)
					viewModel.fetchMore()
				}
			}
		}
		listView.apply {
			addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
			adapter = listAdapter
		}
		// Pull-to-refresh resets the sort to A-Z by last and first name and re-queries through the
		// header; see onRefresh.
		refreshLayout.setOnRefreshListener { onRefresh(this) }

		val policy = this.policy
		fabMenu = FabRarfMenuHelper().setupForActivity(activity, policy, BundleResources.getInstance(activity), alertManager, view as ViewGroup)
		fabMenu?.setVisible(false)

		// A null busy value counts as not busy.
		viewModel.isBusyLive.observe(viewLifecycleOwner) { progressBar.setVisible(it ?: false) }
		viewModel.lastResponseLive.observe(viewLifecycleOwner, ::onResultsChanged)
		viewModel.listItemsLive.observe(viewLifecycleOwner, ::onListItemsChanged)
	}

	private fun onListItemsChanged(listItems : List<PagedListItem<PollRecipient>>?) {
		// LiveData can deliver after the fragment is detached; a null list is ignored so the
		// adapter keeps its current rows.
		if (!isAdded || isDetached || listItems == null) return
		listAdapter.submitList(listItems)
	}

	/**
	 * The empty view shows only for a non-null, empty items list. For example, null results give
	 * isEmptyList false, so the empty view hides, the FAB shows and the header clears its numbers.
	 */
	private fun onResultsChanged(results : PagedListResponse<PollRecipient>?) {
		if (!isAdded || isDetached) return

		val items = results?.items
		val isEmptyList = items?.isEmpty() == true
		emptyView.setVisible(isEmptyList)
		fabMenu?.setVisible(!isEmptyList)
		headerView?.displayResults(results, progressBarColor, totalCount)
	}

	interface ItemClickListener {
		fun onDisclosureClick(item : PollRecipient?)
		fun showDisclosure() : Boolean
	}

	/**
	 * Rows are PagedListItem wrappers whose itemType picks a header, data or loading layout; rows
	 * are diffed by recipient id.
	 */
	class Adapter(context : Context, private var headerView : PollOptionHeaderView?) : ListAdapter<PagedListItem<PollRecipient>, RecyclerView.ViewHolder>(diffCallback) {

		companion object {
			private val diffCallback : DiffUtil.ItemCallback<PagedListItem<PollRecipient>> =
				PagedListItem.diffCallback<PollRecipient> { oldItem, newItem -> oldItem?.id == newItem?.id }
			/**
			 * With 50 rows, binding positions 40 to 49 triggers onItemAtEndLoaded.
			 */
			const val PREFETCH = 10
		}

		private val inflater = LayoutInflater.from(context)
		private val appContext = context.applicationContext

		var listener : ItemClickListener? = null
		var boundaryCallback : ListBoundaryCallback<PagedListItem<PollRecipient>>? = null

		/**
		 * After dispose, a newly created header holder falls back to the empty layout, and binding
		 * no longer asks for more pages.
		 */
		fun dispose() {
			headerView = null
			boundaryCallback = null
		}

		/**
		 * A position past the end, or an item with no type, shows as a loading row. The enum
		 * ordinal is the view type that onCreateViewHolder matches.
		 */
		override fun getItemViewType(position : Int) = when {
			itemCount <= position -> ItemType.LOADING
			else -> getItem(position)?.itemType?:ItemType.LOADING
		}.ordinal

		/**
		 * Only data rows are bound. Header and loading holders have nothing to fill in, and they
		 * never trigger paging.
		 */
		override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {

			var item = if(itemCount > position) getItem(position) else null
			if (holder is ItemViewHolder) {
				holder.bind(item?.data, appContext)
				boundaryCallback?.also { bc ->
					item?.also { i ->
						if (position >= itemCount - PREFETCH) bc.onItemAtEndLoaded(i)
					}
				}
			}
		}

		override fun onCreateViewHolder(parent : ViewGroup, viewType : Int): RecyclerView.ViewHolder {
			return when (viewType) {
				// The fragment's single header instance is reused as the header row's view; the
				// empty layout stands in once it has been disposed.
				ItemType.HEADER.ordinal -> { HeaderViewHolder(headerView ?: inflater.inflate(R.layout.item_empty, parent, false)) }

				ItemType.DATA.ordinal -> {
					val view = inflater.inflate(R.layout.item_poll_result_respondent, parent, false)
					ItemViewHolder(view, listener)
				}
				else -> LoadingViewHolder(inflater.inflate(R.layout.item_loading_recipients, parent, false))
			}
		}

		class HeaderViewHolder(view : View) : RecyclerView.ViewHolder(view)

		class ItemViewHolder(view : View, val listener : ItemClickListener?) : RecyclerView.ViewHolder(view) {
			val contactName = itemView.findViewById<TextView>(R.id.contact_name)
			val contactInfo = itemView.findViewById<TextView>(R.id.contact_info)
			val responseTimeView = itemView.findViewById<TextView>(R.id.response_time)
			val responseDateView = itemView.findViewById<TextView>(R.id.response_date)
			val disclosure = itemView.findViewById<ImageView>(R.id.disclosure_icon)

			fun bind(item : PollRecipient?, context : Context) {

				// full_format_name receives the last name first, then the first name. A null item
				// blanks every field so a recycled row shows nothing stale.
				contactName.text = if(item == null) "" else context.getString(R.string.full_format_name)
					.let { String.format(it, item.lastName, item.firstName) }
				contactInfo.text = item?.asset?.name ?: ""

				val time = item?.responseTime
				// With no response time, both the time and the date stay blank.
				responseTimeView.text = time?.let (DateHelper::formatShortTime) ?: ""
				responseDateView.text = time?.let (DateHelper::formatMediumDate) ?: ""

				disclosure.setVisible(listener?.showDisclosure() == true)
				// The listener is set again on each bind so it captures this row's current item.
				disclosure.setOnClickListener { listener?.onDisclosureClick(item) }
			}
		}

	}

	/**
	 * Header row. The sort state lives in sortQuery and in each button's tag, which records
	 * whether that button is active and in which direction; the next tap reads the tag to pick the
	 * new state.
	 */
	class PollOptionHeaderView(context : Context) : LinearLayout(context, null, 0) {

		companion object {
			private const val PARAM_LAST_NAME = "lastName"
			private const val PARAM_FIRST_NAME = "firstName"
			private const val PARAM_RESPONSE_TIME = "responseTime"

			/**
			 * The click handler builds descending variants by putting '-' before each field,
			 * paired with the Z-to-A and inverse timestamp icons.
			 */
			const val DEFAULT_SORT = "$PARAM_LAST_NAME,$PARAM_FIRST_NAME"

			private const val INACTIVE_SORT_A_TO_Z = "inactive_sort_a_z"
			private const val INACTIVE_SORT_Z_TO_A = "inactive_sort_z_a"
			private const val ACTIVE_SORT_A_TO_Z = "active_sort_a_z"
			private const val ACTIVE_SORT_Z_TO_A = "active_sort_z_a"
			private const val INACTIVE_SORT_TIMESTAMP = "inactive_sort_timestamp"
			private const val INACTIVE_SORT_TIMESTAMP_INVERSE = "inactive_sort_timestamp_inverse"
			private const val ACTIVE_SORT_TIMESTAMP = "active_sort_timestamp"
			private const val ACTIVE_SORT_TIMESTAMP_INVERSE = "active_sort_timestamp_inverse"
		}

		/**
		 * Because this view is passed as root, the layout is attached inside it and itemView is
		 * this view itself.
		 */
		val itemView = inflate(context, R.layout.item_poll_option_detail_header, this)

		val sortLayout = itemView.findViewById<View>(R.id.poll_results_sort_layout)
		val sortAlphaView = itemView.findViewById<ImageButton>(R.id.poll_results_sort_alphabet_view)
		val sortTimeView = itemView.findViewById<ImageButton>(R.id.poll_results_sort_timestamp_view)
		val nameView = itemView.findViewById<TextView>(R.id.poll_result_response_option)
		val countView = itemView.findViewById<TextView>(R.id.poll_result_response_count)
		val progressBar = itemView.findViewById<ProgressBar>(R.id.poll_result_response_progress)
		val percentView = itemView.findViewById<TextView>(R.id.poll_result_response_percentage)
		val chevron = itemView.findViewById<View>(R.id.poll_result_response_chevron_icon)

		var sortQuery = DEFAULT_SORT
		var sortListener : (() -> Unit)? = null

		/**
		 * Alphabet button: an ACTIVE_SORT_A_TO_Z tag flips to Z-A ("-lastName,-firstName"); any
		 * other tag, including an inactive Z-A, goes to A-Z. Time button: an active ascending or
		 * inactive inverse tag goes to "-responseTime", and any other tag goes to "responseTime",
		 * so an inactive time button comes back in the direction it had. The other button is then
		 * marked inactive, and sortListener runs on every tap.
		 */
		val onSortClickListener = View.OnClickListener { v ->
			val selectedTag = v.tag as String
			when(v) {
				sortAlphaView -> {
					sortQuery = when(selectedTag) {
						ACTIVE_SORT_A_TO_Z -> {
							configureIconButton(sortAlphaView, R.drawable.active_sort_z_a_icon, ACTIVE_SORT_Z_TO_A)
							"-$PARAM_LAST_NAME,-$PARAM_FIRST_NAME"
						}
						else -> {
							configureIconButton(sortAlphaView, R.drawable.active_sort_a_z_icon, ACTIVE_SORT_A_TO_Z)
							"$PARAM_LAST_NAME,$PARAM_FIRST_NAME"
						}
					}
					setInactiveViewBackground(sortTimeView)
				}
				sortTimeView -> {
					sortQuery = when(selectedTag) {
						ACTIVE_SORT_TIMESTAMP, INACTIVE_SORT_Z_TO_A, INACTIVE_SORT_TIMESTAMP_INVERSE -> {
							configureIconButton(sortTimeView, R.drawable.active_sort_timestamp_icon_inverse, ACTIVE_SORT_TIMESTAMP_INVERSE)
							"-$PARAM_RESPONSE_TIME"
						}
						else -> {
							configureIconButton(sortTimeView, R.drawable.active_sort_timestamp_icon, ACTIVE_SORT_TIMESTAMP)
							PARAM_RESPONSE_TIME
						}
					}
					setInactiveViewBackground(sortAlphaView)
				}
			}
			sortListener?.invoke()
		}

		/**
		 * Drops the fragment's lambda; later taps change only the icons and sortQuery.
		 */
		fun dispose() {
			sortListener = null
		}

		/**
		 * Shows A-Z as active and the ascending timestamp as inactive. Used when the header is
		 * built and on pull-to-refresh.
		 */
		fun setSortQueryDefaults() {
			sortQuery = DEFAULT_SORT
			configureIconButton(sortAlphaView, R.drawable.active_sort_a_z_icon, ACTIVE_SORT_A_TO_Z)
			configureIconButton(sortTimeView, R.drawable.inactive_sort_timestamp_icon, INACTIVE_SORT_TIMESTAMP)
		}

		private fun configureIconButton(button : ImageButton, iconRes : Int, tag : String) {
			button.setImageResource(iconRes)
			button.tag = tag
		}

		/**
		 * Only an active tag changes; an inactive tag keeps its icon and direction.
		 */
		private fun setInactiveViewBackground(imgView : ImageButton) {
			val selectedTag = imgView.tag as String
			when(imgView) {
				sortTimeView -> {
					if(selectedTag == ACTIVE_SORT_TIMESTAMP) {
						configureIconButton(sortTimeView, R.drawable.inactive_sort_timestamp_icon, INACTIVE_SORT_TIMESTAMP)
					}
					else if(selectedTag == ACTIVE_SORT_TIMESTAMP_INVERSE) {
						configureIconButton(sortTimeView, R.drawable.inactive_sort_timestamp_icon_inverse, INACTIVE_SORT_TIMESTAMP_INVERSE)
					}
                    Unit
				}
				sortAlphaView -> {
					if(selectedTag == ACTIVE_SORT_A_TO_Z) {
						configureIconButton(sortAlphaView, R.drawable.inactive_sort_a_z_icon, INACTIVE_SORT_A_TO_Z)
					}
					else if(selectedTag == ACTIVE_SORT_Z_TO_A) {
						configureIconButton(sortAlphaView, R.drawable.inactive_sort_z_a_icon, INACTIVE_SORT_Z_TO_A)
					}
                    Unit
				}
			}
		}

		fun displayResults(results : PagedListResponse<PollRecipient>?, progressBarColor : Int, totalCount : Int) {

			val context = context ?: return
			val items = results?.items
			// Sort controls hide when there are no items, including when results is null.
			sortLayout.setVisible(items != null && !items.isEmpty())

			progressBar.progressBackgroundTintList = ColorStateList.valueOf(context.getColor(R.color.regular_grey))
			progressBar.progressTintList = ColorStateList.valueOf(progressBarColor)

			if (results != null) {
				countView.text = results.totalItemCount.toString()
				// The count shown is the server's totalItemCount, not the number of rows loaded so
				// far; it is paired with the intent's total, which may be -1.
				progressBar.progress = PollExtensions.getPercentageResponses(results.totalItemCount, totalCount)
				percentView.text = PollExtensions.getPercentageResponsesString(context, results.totalItemCount, totalCount)
			} else {
				countView.text = ""
				progressBar.progress = 0
				percentView.text = ""
			}
		}
	}

	companion object {
		const val OPTION_NAME = "OPTION_NAME"
		const val COLOR = "COLOR"
		const val TOTAL_COUNT = "TOTAL_COUNT"
		const val NO_RESPONSE = "No Response"

		// Private Methods
		private fun onRefresh(f : PollOptionDetailFragment) {
			// The swipe spinner is dismissed at once; loading is shown by the bottom progress bar
			// through isBusyLive.
			f.refreshLayout.isRefreshing = false
            f.headerView?.setSortQueryDefaults()
			// Runs viewModel.reQuery with DEFAULT_SORT; with no header, the refresh does not
			// re-query.
			f.headerView?.sortListener?.invoke()
		}
	}
}
