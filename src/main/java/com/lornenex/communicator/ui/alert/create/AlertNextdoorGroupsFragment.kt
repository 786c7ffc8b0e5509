/*
 * Shows the groups of one account, taken from the fragment arguments, as a searchable list that
 * loads more pages as the user scrolls, and returns the edited channel to the screen that opened
 * it. The arguments are parsed lazily into a channel and an account. onViewCreated wires the
 * adapter's end-of-list callback and a debounced search box into fetchGroups, whose pages
 * onGroupsFetched accumulates. Checkbox toggles rewrite account.groups. Save merges the account
 * into the channel, posts it as a fragment result under TAG and pops back. lastRequest, lastFetch,
 * lastResponse and availableGroups are the paging state that these methods share.
 */
package com.lornenex.communicator.ui.alert.create

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.databinding.FragmentAlertNextdoorGroupsBinding
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.mutableCopy
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.getEditText
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.NextdoorAccount
import com.lornenex.tamarack.model.NextdoorChannel
import com.lornenex.tamarack.model.NextdoorGroup
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Observable
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Instrumented
class AlertNextdoorGroupsFragment : BaseFragment() {

    @Inject
    lateinit var dataSource: AlertsDataSource

    /**
     * The lookup runs once on first access, so a null found while the fragment is detached stays
     * cached.
     */
    private val toolbar: Toolbar? by lazy {
        activity?.findViewById(R.id.main_toolbar)
    }

    private var viewModel: CreateAlertViewModel? = null

    private var binding: FragmentAlertNextdoorGroupsBinding? = null

    /**
     * Parsed once and cached, so the same channel instance is mutated in onSave and then
     * serialized.
     */
    private val channel by lazy {
        GsonHelper.tryParseJson(arguments?.getString(ARGS_CHANNEL), NextdoorChannel::class.java)
    }

    /**
     * This cached account is the object that selection changes edit in place through its groups
     * property, until onSave copies it into the channel.
     */
    private val account by lazy {
        GsonHelper.tryParseJson(arguments?.getString(ARGS_ACCOUNT), NextdoorAccount::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(CreateAlertViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAlertNextdoorGroupsBinding.inflate(inflater)
        configureMenu()
        return binding?.root
    }

    private fun configureMenu() {
        // Clears the toolbar so items left by a previous screen do not stay next to save and
        // reset.
        toolbar?.menu?.clear()
        toolbar?.title = getString(R.string.select_neighborhoods)
        // Registered against viewLifecycleOwner, so the provider is dropped when this view is
        // destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_reset_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // Nothing to do
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // onSave and onReset both return true, so either item counts as handled.
                return when (menuItem.itemId) {
                    R.id.save -> onSave()
                    R.id.reset -> onReset()
                    else -> false
                }
            }

            override fun onMenuClosed(menu: Menu) {
                // Nothing to do
            }
        }, viewLifecycleOwner)
    }

    @SuppressLint("NotifyDataSetChanged", "SameReturnValue")
    fun onReset(): Boolean {
        // Replaces the selection with an empty list, then rebinds every row so that each visible
        // checkbox shows as unchecked.
        account?.groups = mutableListOf()
        updateSelectedCount(account?.groups)
        adapter.notifyDataSetChanged()
        return true
    }

    fun onSave(): Boolean {
        // Returns true with no result or navigation when the account or channel could not be
        // parsed.
        val account = account ?: return true

        val channel = channel ?: return true
        // When channel.accounts exists, that list is edited in place; otherwise a new list is
        // attached below.
        val accounts = channel.accounts ?: mutableListOf()

        // Replaces by id or appends: with account ids [5, 7], account 7 overwrites index 1 and
        // account 9 is appended as the third entry.
        var i = accounts.indexOfFirst { it.id == account.id }
        if (i < 0) {
            accounts.add(account)
        } else {
            accounts[i] = account
        }

        channel.accounts = accounts

        // Update parent fragment
        val args = Bundle(0).also { it.putString(ARGS_CHANNEL, channel.toGson()) }
        // The whole channel goes back as JSON under ARGS_CHANNEL, with TAG as the request key,
        // which the caller must listen on.
        setFragmentResult(TAG, args)
        findNavController().popBackStack()

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.agencyName?.text = account?.name
        updateSelectedCount(account?.groups)

        // Must be assigned before any fetch result arrives, because onGroupsFetched calls
        // submitList on it.
        adapter = Adapter(requireContext())
        // Called from onBindViewHolder near the end of the list to load the next page.
        adapter.boundaryCallback = object : ListBoundaryCallback<PagedListItem<NextdoorGroup>>() {
            override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<NextdoorGroup>) {
                super.onItemAtEndLoaded(itemAtEnd)
                fetchMore()
            }
        }

        binding?.listView?.also {
            it.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            it.adapter = adapter
        }

        // Subscribe to search input
        Observable.create<String> { emit ->
            binding?.searchWidget?.getEditText()?.also { editText ->
                editText.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                    // Each edit emits the whole text, with null as an empty string. The debounce
                    // below passes only text left unchanged for 300 ms to onQueryChange.
                    override fun afterTextChanged(s: Editable?) { emit.onNext(s?.toString() ?: "") }
                })
            }
        }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(scheduler.ui())
            .observeOn(scheduler.ui())
            .subscribe(
                this::onQueryChange,
                { logger.w("text change debounce failed", it) }
            )
            .also { disposables.add(it) }

        // The first load asks for page 1 with no query.
        fetchGroups()
    }

    private fun onQueryChange(newQuery: String?) {
        // Example: "  oak " is searched as "oak"; a new query always starts at page 1.
        val query = newQuery?.trim()
        fetchGroups(query)
    }

    private fun fetchMore() {
        // Waits while a fetch is in flight, so a pending first page of a new query is kept.
        if (lastRequest != null) return
        // With no response yet, the current page counts as 0, so page 1 is requested.
        val currentPage = lastResponse?.page ?: 0
        // Stops at the last page: page 3 of a pageCount of 3 returns, while page 2 of 3 fetches
        // page 3.
        if (lastResponse != null && currentPage == lastResponse?.pageCount) return

        // Reads the widget's current query so that the next page continues the active search.
        val query = binding?.searchWidget?.query?.toString()
        fetchGroups(query, currentPage + 1)
    }

    private fun busyTransformer(): SingleTransformer<PagedListResponse<NextdoorGroup>, PagedListResponse<NextdoorGroup>> {
        // The spinner shows on subscribe and hides on success, error or disposal.
        return SingleTransformer { upstream -> upstream
            .doOnSubscribe { ViewUtil.setVisibility(binding?.loading, true, true) }
            .doFinally { ViewUtil.setVisibility(binding?.loading, false, true) }
        }
    }

    private var lastFetch: Disposable? = null
    private var lastRequest: Pair<Int, String?>? = null
    private fun fetchGroups(query: String? = null, page: Int? = 1) {

        // No account to load groups for
        val accountId = account?.id ?: return

        // Determine next page
        val pageNumber = page ?: (lastResponse?.page ?: 0) + 1

        // Already making this request
        val newRequest = pageNumber to query
        // Requests are compared as text such as "(2, oak)"; an identical request already in flight
        // is skipped, and any other one replaces it.
        if (lastRequest?.toString() == newRequest.toString()) return
        // This must come before the assignment below: disposing the old fetch runs its doFinally,
        // which sets lastRequest to null and would otherwise wipe the new one.
        lastFetch?.dispose()
        lastRequest = newRequest

        // doFinally clears lastRequest on completion, failure or disposal, so fetchMore can
        // proceed and the same request may be made again.
        val request = dataSource.getNextdoorGroups(accountId, pageNumber, query)
            .compose(scheduler.singleIo())
            .compose(busyTransformer())
            .doFinally { lastRequest = null }
            .subscribe(
                { response -> onGroupsFetched(query, response) },
                { e -> onGroupsFetchError(query, page, e) }
            )

        // Kept so that the next fetch can cancel it; disposables also cancels it with the
        // fragment.
        lastFetch = request
        disposables.add(request)
    }

    private var lastResponse: PagedListResponse<NextdoorGroup>? = null
    private val availableGroups = mutableListOf<NextdoorGroup>()
    private fun onGroupsFetched(query: String?, response: PagedListResponse<NextdoorGroup>) {
        lastResponse = response
        // Page 1 resets the accumulated list and later pages append to it. For example, 20 items
        // and then 15 give 35 rows.
        if (response.page == 1) availableGroups.clear()

        availableGroups.addAll(response.items)
        // A fresh list is built each time so ListAdapter can diff it against the previous one by
        // group id.
        val list = availableGroups.map { PagedListItem(it) }
        val empty = list.isEmpty()

        binding?.listView?.setVisible(!empty)
        binding?.emptyView?.setVisible(empty)
        // The empty text shows one message when nothing is available and another when a search
        // finds nothing.
        binding?.emptyMessage?.setText(if (query.isNullOrEmpty()) R.string.none_available else R.string.search_results_empty)

        adapter.submitList(list)
    }

    private fun onGroupsFetchError(query: String?, page: Int?, e: Throwable) {
        // The retry action repeats the same query and the original page argument.
        retry(RetryInfo(R.string.unable_get_neighborhoods, null, true) {
            fetchGroups(query, page)
        })
    }

    private fun isChecked(item: NextdoorGroup?): Boolean {
        // Matches by id, so a group from a freshly fetched page shows as selected if a saved group
        // has the same id.
        return item != null && account?.groups?.find { it.id == item.id } != null
    }

    private fun onSelectionChanged(item: NextdoorGroup?, isChecked: Boolean) {
        if (item == null) return

        // Edits a copy and then assigns it, so account.groups is replaced rather than changed in
        // place; the id check prevents duplicates.
        val groups = account?.groups?.mutableCopy() ?: mutableListOf()
        if (isChecked) {
            if (groups.find { it.id == item.id } == null) {
                groups.add(item)
            }
        }

        if (!isChecked) groups.removeIf { it.id == item.id }

        updateSelectedCount(groups)
        account?.groups = groups
    }

    private fun updateSelectedCount(groups: List<NextdoorGroup>?) {
        // A null or empty selection shows the "none selected" text; otherwise the count is shown.
        binding?.selectedCount?.text = if (groups?.isNotEmpty() == true) {
            getString(R.string.selected_count, groups.size)
        } else {
            getString(R.string.selected_none)
        }
    }

    private lateinit var adapter: Adapter
    inner class Adapter(context: Context): ListAdapter<PagedListItem<NextdoorGroup>, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        var boundaryCallback: ListBoundaryCallback<PagedListItem<NextdoorGroup>>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_nextdoor_group, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions past the current list bind a null item, which clears the row.
            val item = if (itemCount > position) getItem(position) else null
            (holder as? ItemViewHolder)?.bind(item?.data)
            // Example: with 35 items and PREFETCH set to 10, binding positions 25 to 34 asks for
            // more; fetchMore ignores these calls while a request is in flight.
            boundaryCallback?.also { if (item != null && position >= itemCount - PREFETCH) it.onItemAtEndLoaded(item) }
        }
        
        inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
            
            private val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            
            /**
             * The group bound to this row, read by the listener that init installs once.
             */
            var data: NextdoorGroup? = null
            init {
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    onSelectionChanged(data, isChecked)
                }
            }

            fun bind(item: NextdoorGroup?) {
                data = item
                checkBox.text = item?.name
                // data is set first because setting isChecked can fire the listener. Since the
                // value comes from account.groups, that callback only re-applies the current
                // state.
                checkBox.isChecked = isChecked(item)
            }
        }
    }

    companion object {
        const val TAG = "nextdoor-groups"
        const val ARGS_CHANNEL = "channel"
        const val ARGS_ACCOUNT = "account"

        /**
         * Rows are treated as the same item when their group ids match.
         */
        private val diffCallback = PagedListItem.diffCallback<NextdoorGroup>(::sameGroupId)
        private const val PREFETCH = 10
    }
}

private fun sameGroupId(one: NextdoorGroup?, two: NextdoorGroup?): Boolean {
    // Two null groups, or groups with null ids, compare as equal.
    return one?.id == two?.id
}
