/*
 * Lists one alert's poll results per option, under a header that shows total responses out of
 * total recipients. The fragment takes its alert and poll question ids from its arguments and asks
 * its view model to fetch the delivery summary. It then observes the busy, retry and summary live
 * data. Busy changes become asyncStarted/asyncCompleted calls on the alert details view model.
 * Each new summary rebuilds the header count and submits the option results to the adapter.
 * Tapping a row opens PollOptionDetailActivity with that option's colour, name and ids.
 */
package com.lornenex.communicator.ui.poll

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.poll.PollExtensions
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.core.utility.RetryInfo
import com.lornenex.tamarack.model.DeliverySummary
import com.lornenex.tamarack.model.PollOptionResult

class PollResultResponsesFragment : BaseFragment() {

    /**
     * The argument value wins. The AlertIntent lookup on the host activity is only the default
     * used when the key is absent, though it is still called on first access.
     */
    private val alertId by lazy {
        requireArgs.getInt(ARG_ALERT_ID, AlertIntent.getAlertId(activity))
    }
    private val pollQuestionId by lazy {
        requireArgs.getInt(ARG_POLL_QUESTION_ID, AlertIntent.getPollQuestionId(activity))
    }
    /**
     * Set in onAttach or onViewCreated. Reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Adapter
    private lateinit var viewModel: PollResultResponsesViewModel
    private lateinit var detailsViewModel: AlertDetailsViewModel
    private lateinit var headerView: View
    private lateinit var countView: TextView
    private lateinit var listView: RecyclerView

    /**
     * Both view models are obtained here, so they exist before onViewCreated registers observers
     * and triggers the first fetch.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(PollResultResponsesViewModel::class)
        detailsViewModel = getViewModel(AlertDetailsViewModel::class)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_poll_result_responses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.poll_results_list)
        headerView = view.findViewById(R.id.total_response_header)
        countView = view.findViewById(R.id.total_response_count)

        val context = requireContext()
        adapter = Adapter(context).apply {
            itemClickListener = object : Adapter.ItemClickListener {
                override fun onClick(item: PollOptionResult?) {
                    // The click is dropped if the fragment is detached, the row has no item, no
                    // summary has arrived yet, or there is no activity.
                    if (isDetached || item == null) return
                    val summary = viewModel.summaryLive.value ?: return
                    val activity = activity ?: return
                    val intent = Intent(activity, PollOptionDetailActivity::class.java).apply {
                        // The colour comes from the adapter's getProgressBarColor, so the detail
                        // screen matches the bar colour shown in the row.
                        putExtra("COLOR", getProgressBarColor(activity, item))
                        // If the recipient total is unknown, 0 is sent.
                        putExtra("TOTAL_COUNT", summary.totalRecipients ?: 0)
                        putExtra("OPTION_NAME", item.description)
                        putExtra("ALERT_ID", alertId)
                        putExtra("POLL_QUESTION_ID", pollQuestionId)
                        putExtra("POLL_OPTION_ID", item.optionId)
                    }
                    activity.startActivity(intent)
                }
            }
        }
        listView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        // These observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed. The retry value is passed through ifNotHandled first, and a null result is
        // ignored by onFetchRetry.
        viewModel.isBusyLive.observe(viewLifecycleOwner, this::onBusyChanged)
        viewModel.retryLive.observe(viewLifecycleOwner) { onFetchRetry(it.ifNotHandled) }
        viewModel.summaryLive.observe(viewLifecycleOwner, this::onSummaryChanged)

        // A fetch runs every time the view is created, including after the view is recreated.
        onRefresh()
    }

    fun onRefresh() {
        viewModel.fetchSummary(alertId)
    }

    fun onBusyChanged(isBusy: Boolean?) {
        // A null busy value, or a call while the fragment is detached or not added, changes
        // nothing.
        if (isDetached || !isAdded || isBusy == null) return
        if (isBusy) detailsViewModel.asyncStarted()
        else detailsViewModel.asyncCompleted()
    }

    fun onFetchRetry(info: RetryInfo?) {
        if (isDetached || !isAdded || info == null) return
        retry(info)
    }

    fun onSummaryChanged(summary: DeliverySummary?) {
        if (isDetached || !isAdded || summary == null) return
        val poll = summary.poll
        // Only options with a valid id count towards the total
        val totalResponses = poll?.optionResults?.filter { (it.optionId ?: -1) > -1 }?.sumOf { it.count ?: 0 } ?: 0
        val totalPeople = summary.totalRecipients ?: 0
        // totalResponses selects the plural form and also fills the first format argument. The
        // recipient total fills the second, e.g. 8 and 20.
        countView.text = resources.getQuantityString(R.plurals.number_of_max, totalResponses, totalResponses, totalPeople)
        headerView.isVisible = true

        // The total is set before submitList, so rows bound from the new list compute percentages
        // against the new recipient count.
        adapter.totalRecipients = totalPeople
        adapter.submitList(poll?.optionResults)
    }

    class Adapter(context: Context) : ListAdapter<PollOptionResult, RecyclerView.ViewHolder>(diffCallback) {

        private val appContext = context.applicationContext
        private val inflater = LayoutInflater.from(context)
        var totalRecipients = 0
        var itemClickListener: ItemClickListener? = null

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // If the position is past the current list, a null item is used. The row then shows no
            // description, a count of 0 and a percentage computed from a count of 0.
            val item = if (itemCount > position) getItem(position) else null
            if (holder is Holder) holder.bind(this, item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_poll_result_response, parent, false)
            return Holder(view)
        }

        /**
         * Only a description exactly equal to "No Response" gets the dedicated colour. Every other
         * option, including one with a null item, uses the theme's primary colour.
         */
        fun getProgressBarColor(context: Context, item: PollOptionResult?): Int = when {
            "No Response" == item?.description -> context.getColor(R.color.no_response_yet_color)
            else -> ThemeManager.get(context).colorPrimary
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * The click listener reads this field when the tap happens, so it reports whatever
             * item was bound most recently.
             */
            var data: PollOptionResult? = null

            val descriptionView = view.findViewById<TextView>(R.id.poll_result_response_option)
            val countView = view.findViewById<TextView>(R.id.poll_result_response_count)
            val percentView = view.findViewById<TextView>(R.id.poll_result_response_percentage)
            /**
             * The grey background tint is applied once, when the holder is created. Only the
             * progress tint changes on each bind.
             */
            val progressView = view.findViewById<ProgressBar>(R.id.poll_result_response_progress).apply {
                progressBackgroundTintList = ColorStateList.valueOf(context.getColor(R.color.regular_grey))
            }

            init {
                view.tag = this
            }

            fun bind(viewAdapter: Adapter, item: PollOptionResult?) {
                data = item
                itemView.setOnClickListener { viewAdapter.itemClickListener?.onClick(data) }
                descriptionView.text = item?.description
                // A null count is shown as "0".
                countView.text = "${item?.count ?: "0"}"

                val count = item?.count ?: 0
                percentView.text = PollExtensions.getPercentageResponsesString(itemView.context, count, viewAdapter.totalRecipients)
                progressView.progressTintList = ColorStateList.valueOf(viewAdapter.getProgressBarColor(viewAdapter.appContext, item))
                progressView.progress = PollExtensions.getPercentageResponses(count, viewAdapter.totalRecipients)
            }
        }

        companion object {
            val diffCallback = object : DiffUtil.ItemCallback<PollOptionResult>() {
                // A row's identity is its optionId together with its selectionChoice.
                // Data-class-style equality is then used to decide whether its contents changed.
                override fun areItemsTheSame(oldItem: PollOptionResult, newItem: PollOptionResult): Boolean =
                    oldItem.optionId == newItem.optionId &&
                            oldItem.selectionChoice == newItem.selectionChoice

                override fun areContentsTheSame(oldItem: PollOptionResult, newItem: PollOptionResult): Boolean =
                    areItemsTheSame(oldItem, newItem) && oldItem == newItem
            }
        }

        interface ItemClickListener {
            fun onClick(item: PollOptionResult?)
        }
    }

    companion object {

        private const val ARG_ALERT_ID = "ALERT_ID"
        private const val ARG_POLL_QUESTION_ID = "POLL_QUESTION_ID"

        /**
         * The factory stores both ids in the arguments bundle under the keys that the lazy
         * properties read.
         */
        fun newInstance(alertId: Int, pollQuestionId: Int) = PollResultResponsesFragment().apply {
            arguments = bundleOf(
                ARG_ALERT_ID to alertId,
                ARG_POLL_QUESTION_ID to pollQuestionId
            )
        }
    }
}
