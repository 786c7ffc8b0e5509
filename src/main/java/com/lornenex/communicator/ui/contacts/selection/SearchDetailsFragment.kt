/*
 * Shows one saved search as a title plus a list of its filters, grouped by complex search. The
 * view model is fetched in onAttach; onViewCreated binds the views, registers LiveData observers
 * and starts the first fetch. Each detailsLive emission goes through onDetails, which flattens the
 * search with getListItems and submits the rows to Adapter. The adapter picks a separator layout
 * or a filter layout for each row, depending on whether the row carries a filter.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ItemSearchFilterBinding
import com.lornenex.communicator.databinding.ItemSearchGroupBinding
import com.lornenex.communicator.domain.search.toDisplayText
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.view.setVisible
import com.lornenex.handweave.model.ComplexSearch
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SearchFilter

class SearchDetailsFragment : BaseFragment() {

    companion object {
        /**
         * The id is stored under "SEARCH_ID" in the arguments bundle, and a null id is written
         * as-is.
         */
        fun newInstance(searchId: String? = null): SearchDetailsFragment {
            return SearchDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("SEARCH_ID", searchId)
                }
            }
        }
    }

    /**
     * Assigned in onAttach, which runs before onViewCreated, so the observers registered there can
     * rely on it.
     */
    private lateinit var viewModel: SearchDetailsViewModel

    private lateinit var searchNameView: TextView
    private lateinit var listView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar

    /**
     * Created in onViewCreated before the detailsLive observer is added, so onDetails always finds
     * it initialised.
     */
    private lateinit var adapter: Adapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(SearchDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.fragment_search_details,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        searchNameView = view.findViewById(R.id.search_name)
        listView = view.findViewById(R.id.details_list)
        refreshLayout = view.findViewById(R.id.details_refresh_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        refreshLayout.setOnRefreshListener {
            refreshDetails()
        }
        adapter = Adapter(context)
        listView.adapter = adapter

        // Observe view model lives
        viewModel.isBusyLive.observe(viewLifecycleOwner) { isBusy ->
            progressBar.setVisible(isBusy ?: false)
        }
        viewModel.retryLive.observe(viewLifecycleOwner) { consumable ->
            retry(consumable)
        }
        viewModel.detailsLive.observe(viewLifecycleOwner) { search ->
            onDetails(search)
        }

        // Initiate first attempt at gathering search details
        viewModel.fetchSearchDetails()

    }

    private fun onDetails(searchDetails: Search?) {
        // Emissions arriving while the fragment is detached, or carrying no search, are dropped,
        // so the previous content stays on screen.
        if (!isAdded || isDetached || searchDetails == null) return
        searchDetails.run {
            // Set layout views
            searchNameView.text = name
            // The text view is assigned even when the name is null, which clears it; the title
            // changes only for a non-null name.
            name?.let { setTitle(it) }
            adapter.submitList(getListItems(this))
        }
    }

    /**
     * The pull-to-refresh spinner is hidden at once, so after that only progressBar, driven by
     * isBusyLive, shows work in progress.
     */
    private fun refreshDetails() {
        // TODO Currently immediately hiding the refresh progress bar. Issues if view model doesn't
        // complete in a timely manner
        refreshLayout.isRefreshing = false
        viewModel.fetchSearchDetails()
    }

    /**
     * For searches [A(oneOf f1, f2; notOneOf g1), B(oneOf h1)] the result is f1 INCLUDE, f2
     * INCLUDE, g1 EXCLUDE, an "or" row for B, then h1 INCLUDE. The separator is added only when
     * earlier rows exist, so a first complex search with no filters gets no separator after it. A
     * null search or null searches list yields an empty list.
     */
    private fun getListItems(search: Search?): List<ListItem>  {
        val retVal = mutableListOf<ListItem>()
        search?.searches?.forEach { cs ->
            if (retVal.isNotEmpty()) {
                retVal.add(
                    ListItem(
                        search = cs,
                        filter = null,
                        mode = null,
                        groupSeparatorText = getString(R.string.or)
                    )
                )
            }
            cs.oneOf?.forEach { filter ->
                retVal.add(ListItem(search = cs, filter = filter, mode = FilterMode.INCLUDE))
            }
            cs.notOneOf?.forEach { filter ->
                retVal.add(ListItem(search = cs, filter = filter, mode = FilterMode.EXCLUDE))
            }
        }
        return retVal
    }

    /**
     * A separator row has a null filter and mode and a groupSeparatorText; a filter row has a
     * filter and mode and no text.
     */
    data class ListItem(
        val search: ComplexSearch,
        val filter: SearchFilter?,
        val mode: FilterMode?,
        val groupSeparatorText: String? = null
    )

    enum class FilterMode {
        INCLUDE,
        EXCLUDE
    }

    class Adapter(context: Context) :
        ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            /**
             * Both checks use data-class equality over all fields, so an edited row counts as a
             * different item and is removed and re-inserted rather than updated in place.
             */
            private val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
                override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
                    oldItem == newItem
            }
        }

        private val inflater = LayoutInflater.from(context)

        /**
         * The layout id doubles as the view type, which lets onCreateViewHolder inflate it
         * directly.
         */
        override fun getItemViewType(position: Int): Int =
            if (getItem(position).filter == null) R.layout.item_search_group else R.layout.item_search_filter

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position outside the current list binds a null item, and both bind methods accept
            // null.
            val item = if (itemCount > position) getItem(position) else null
            when (holder) {
                is GroupViewHolder -> holder.bind(item)
                is ItemViewHolder -> holder.bind(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = inflater.inflate(viewType, parent, false)
            return when (viewType) {
                // Any view type other than the group layout gets a filter holder.
                R.layout.item_search_group -> GroupViewHolder(itemView)
                else -> ItemViewHolder(itemView)
            }
        }

        class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding = ItemSearchGroupBinding.bind(itemView)
            var item: ListItem? = null

            fun bind(item: ListItem?) {
                this.item = item
                binding.itemSeparatorText.text = item?.groupSeparatorText
            }
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding = ItemSearchFilterBinding.bind(itemView)
            var item: ListItem? = null

            fun bind(item: ListItem?) {
                this.item = item
                // A null item falls into the include branch. Both branches set the icon and the
                // operator, so a recycled holder keeps no state from its previous mode.
                if (item?.mode == FilterMode.EXCLUDE) {
                    binding.itemIcon.setImageResource(R.drawable.ic_not_one_of)
                    binding.itemOperator.setText(R.string.is_not_one_of)
                } else {
                    binding.itemOperator.setText(R.string.is_one_of)
                    binding.itemIcon.setImageResource(R.drawable.ic_one_of)
                }
                // A null item or null filter sets the text to null, clearing the text from the
                // previous binding.
                binding.itemFilter.text = item?.filter?.toDisplayText()
            }
        }
    }
}
