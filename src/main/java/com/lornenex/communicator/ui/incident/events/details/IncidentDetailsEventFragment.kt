/*
 * Shows one incident event's details as a list inside a tab, using the IncidentDetailsViewModel
 * taken from parentViewModel. onAttach captures that view model, and onViewCreated wires
 * pull-to-refresh and the adapter, observes busy, retry, details and list-item live values, then
 * passes the event summary in. onResume fetches the details again each time the tab returns. When
 * details arrive, processItems is called and the titles are refreshed. List items from
 * listItemsLive are submitted to the adapter, which picks a view holder from each item's ItemType
 * ordinal.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ItemIncidentEventDetailsBinding
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.core.view.setVisible

class IncidentDetailsEventFragment : IncidentDetailsTabFragment() {
    private lateinit var adapter: Adapter
    private lateinit var viewModel: IncidentDetailsViewModel

    // Full-screen spinner until details are first loaded, then the thin horizontal bar.
    private fun onBusy(busy: Boolean?) {
        // Hiding both indicators first means at most one is visible after this call.
        binding?.progressBar?.setVisible(false)
        binding?.horizontalProgress?.loading?.setVisible(false)
        if (viewModel.detailsLive.value == null) {
            binding?.progressBar?.setVisible(busy == true)
        } else {
            binding?.horizontalProgress?.loading?.setVisible(busy == true)
        }
    }

    private fun onDetails(details: IncidentEventDetailsViewModel?) {
        // Ignores null details and any call made while the fragment is not added or is detached.
        if (!isAdded || isDetached || details == null) return
        viewModel.processItems()
        updateTitles()
    }

    private fun onListItems(items: List<PagedListItem<DetailsItem>>? = viewModel.listItemsLive.value) {
        if (!isAdded || isDetached || items == null) return
        adapter.submitList(items)
    }

    private fun updateTitles() {
        if (!isAdded || isDetached) return
        // The title falls back from the loaded details' name to the summary's name, then to blank,
        // and the subtitle is always cleared.
        val title = viewModel.detailsLive.value?.name ?: eventSummary?.name ?: ""
        setTitle(title)
        setSubtitle("")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here so viewModel is ready before onViewCreated and onResume read it, since an unset
        // lateinit throws on access.
        viewModel = parentViewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the tab reloads the details.
        viewModel.fetchEventDetails()
        updateTitles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Without a binding there is no view to wire, so setup stops.
        val binding = binding ?: return
        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is dismissed at once, and progress is then shown through
            // isBusyLive and onBusy.
            binding.refreshLayout.isRefreshing = false
            viewModel.fetchEventDetails()
        }
        adapter = Adapter(context)
        binding.listView.let { listView ->
            listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            listView.adapter = adapter
        }

        // A value that is not a Boolean becomes null, which onBusy treats as not busy.
        viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusy(it as? Boolean) }
        viewModel.retryLive.observe(viewLifecycleOwner){ retry(it) }
        viewModel.detailsLive.observe(viewLifecycleOwner, ::onDetails)
        viewModel.listItemsLive.observe(viewLifecycleOwner, ::onListItems)
        viewModel.processEventSummary(eventSummary)
    }

    class Adapter(context: Context) : ListAdapter<PagedListItem<DetailsItem>, RecyclerView.ViewHolder>(diffCallback) {
        private val inflater = LayoutInflater.from(context)

        override fun getItemViewType(position: Int): Int {
            // Positions past the end, or items with no type, map to LOADING; for example, position
            // 5 in a 5-item list gives ItemType.LOADING.ordinal.
            return (if (itemCount > position) getItem(position) else null)?.itemType?.ordinal ?: ItemType.LOADING.ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An out-of-range position binds null instead of throwing.
            val item = if (itemCount > position) getItem(position) else null
            when (holder) {
                is DetailViewHolder  -> holder.bind(item?.data)
                is HeaderViewHolder  -> {
                    holder.bind(item?.header)
                }
                is EmptyViewHolder   -> {
                    holder.bind(item?.empty)
                }
                is LoadingViewHolder -> {
                    holder.bind(item?.loading)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Must mirror the ordinals from getItemViewType, and any unmatched type, including
            // LOADING, falls through to LoadingViewHolder.
            return if (viewType == ItemType.DATA.ordinal) {
                DetailViewHolder(inflater.inflate(R.layout.item_incident_event_details, parent, false))
            } else if (viewType == ItemType.EMPTY.ordinal) {
                EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false))
            } else if (viewType == ItemType.HEADER.ordinal) {
                // Header rows use a HeaderView built in code rather than an inflated layout.
                HeaderViewHolder(HeaderView(inflater.context), null, false)
            } else LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        }

        class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var item: DetailsItem? = null
            val binding = ItemIncidentEventDetailsBinding.bind(view)

            fun bind(item: DetailsItem?) {
                this.item = item
                binding.itemTitle.text = item?.title
                binding.itemText.text = item?.value
            }
        }

        companion object {
            private fun isSameDetailsItem(item1: DetailsItem?, item2: DetailsItem?): Boolean {
                // Rows with equal titles count as the same item, so two rows with the same title
                // are matched as one when diffing, and two nulls also match.
                return item1?.id == item2?.id
            }

            private val diffCallback = PagedListItem.diffCallback<DetailsItem>(::isSameDetailsItem)
        }
    }
}
