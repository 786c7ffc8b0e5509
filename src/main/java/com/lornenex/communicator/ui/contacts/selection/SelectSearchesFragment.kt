/*
 * Shows a paged, searchable list of contact and search recipients from SelectSearchesViewModel,
 * where the user either browses into entries or toggles their selection, depending on the list
 * mode. Arguments built by newInstance go to the view model in onCreate. onViewCreated then wires
 * the adapter, the search field and the LiveData observers, and finally calls refresh. Typed text
 * flows through an Rx observable, debounced on the UI scheduler, into viewModel.searchRecipients,
 * and results come back through listItemsLive to the adapter. Opening a child search goes through
 * resultChildSearch, which either finishes the host activity with the child's result or refreshes
 * the list.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.github.clans.fab.FloatingActionMenu
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.TimeUnit

class SelectSearchesFragment : BaseFragment() {

    /**
     * Each lazy lookup calls requireView on first access, so these may only be read once the view
     * exists. The view found then is cached for the rest of the fragment's life.
     */
    private val progressView by lazy { requireView().findViewById<View>(R.id.horizontal_progress) }
    private val searchView by lazy { requireView().findViewById<SearchView>(R.id.search_widget) }
    private val countTextView by lazy { requireView().findViewById<TextView>(R.id.text_count) }
    private val blockingProgressView by lazy { requireView().findViewById<View>(R.id.progress_overlay) }
    private val listView by lazy { requireView().findViewById<RecyclerView>(R.id.recipients_list) }
    private val emptyView by lazy { requireView().findViewById<View>(R.id.empty_view) }

    /**
     * Assigned in onViewCreated before any observer is registered, because onBlockingBusy and
     * onListItems dereference it.
     */
    private lateinit var adapter: SelectRecipientsAdapter
    private lateinit var viewModel: SelectSearchesViewModel
    /**
     * Set only when the query observable is subscribed, which installs it on the SearchView.
     */
    private var queryListener: SearchView.OnQueryTextListener? = null
    private var handler: Handler? = null

    /**
     * May be null, in which case showRecipientCount leaves the count text unchanged.
     */
    private val recipientList: RecipientList?
        get() = viewModel.recipientList

    /*
     * Lifecycle
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Obtained in onAttach so that it already exists when onCreate passes arguments to it.
        viewModel = getViewModel(SelectSearchesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // With no arguments an empty bundle is passed, so the view model falls back to its own
        // defaults.
        viewModel.onCreate(arguments ?: Bundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_recipients, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // Show the chat header when only chat-enabled recipients are listed
        if (viewModel.chatEnabledOnly) {
            val chatLayout = view.findViewById<View?>(R.id.chat_layout)
            ViewUtil.setVisibility(chatLayout, true)
        }

        if (viewModel.searchId != null) {
            // Hide the search field inside a search
            ViewUtil.setVisibility(searchView, false)
        }

        // setupFab checks this again and also returns early inside a search.
        if (viewModel.listMode.isSelectable) {
            // Show the FAM if not in a search
            setupFab(view)
        }

        // Setup the adapter
        val selectAdapter = SelectRecipientsAdapter(context, viewModel.listMode)
        // In browsable mode a row click acts like a disclosure click. Otherwise it toggles the
        // check mark, but not while onBlockingBusy has paused clicks.
        selectAdapter.itemClickListener = object : SelectRecipientsAdapter.ItemClickListener {
            override fun onClick(holder: SelectRecipientsAdapter.ItemViewHolder, item: SelectableItem?) {
                if (viewModel.listMode.isBrowsable) {
                    onDisclosureClick(item)
                } else if (!selectAdapter.clicksPaused && null != item) {
                    selectAdapter.toggleCheck(holder, item)
                }
            }

            override fun onDisclosureClick(item: SelectableItem?) {
                // A contact opens its details screen. A search opens a child picker in the list
                // mode the view model picks for that item, and its outcome arrives in
                // resultChildSearch.
                val activity = activity ?: return
                if (selectAdapter.clicksPaused || null == item) {
                    return
                }
                val tag = item.tag
                if (tag is ContactRecipient) {
                    startActivity(ContactDetailsActivity.Companion.intentWithContact(activity, tag))
                } else if (tag is SearchRecipient) {
                    resultChildSearch.launch(SelectSearchesActivity.IntentBuilder.detailsIntent(activity, item, viewModel.listModeForItem(item)))
                }
            }

            // Records the fragment's root view (the onViewCreated parameter) as currentView, so an
            // over-limit event can animate it.
            override fun onSelected(item: SelectableItem?) {
                if (!viewModel.listMode.isBrowsable && null != item) {
                    viewModel.selectionChanged(item)
                    currentView = view
                }
            }

            // The dialog is picked in order: a locking parent name wins regardless of the tag,
            // then a contact in chat-only mode, then a search outside chat-only mode. Any other
            // disabled item shows nothing.
            override fun onDisabled(item: SelectableItem?) {
                if (!viewModel.listMode.isBrowsable && null != item) {
                    val parentSearchName = viewModel.lockingRecipientName
                    if (!parentSearchName.isNullOrEmpty()) {
                        DialogHelper.showOkDialog(
                            activity,
                            getString(R.string.included_in_search),
                            getString(R.string.remove_parent_search, parentSearchName)
                        )
                    } else if (viewModel.chatEnabledOnly && item.tag is ContactRecipient) {
                        DialogHelper.showOkDialog(
                            activity,
                            getString(R.string.cannot_select_chat_participant_dialog_title),
                            getString(R.string.cannot_select_chat_participant_dialog_message)
                        )
                    } else if (!viewModel.chatEnabledOnly && item.tag is SearchRecipient) {
                        DialogHelper.showOkDialog(
                            activity,
                            getString(R.string.required_search_title),
                            getString(R.string.required_search_message)
                        )
                    }
                }
            }

            // The disclosure affordance is requested for every item.
            override fun showDisclosure(item: SelectableItem?): Boolean {
                return true
            }
        }
        // When the last loaded item is bound, the view model is asked for the next page.
        selectAdapter.boundaryCallback = object : ListBoundaryCallback<PagedListItem<SelectableItem>>() {
            override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<SelectableItem>) {
                super.onItemAtEndLoaded(itemAtEnd)
                viewModel.fetchMore()
            }
        }

        adapter = selectAdapter

        // Setup the list
        listView.addItemDecoration(
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        )
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter

        // Setup the search field
        searchView.isIconified = false
        searchView.setIconifiedByDefault(false)
        searchView.queryHint = ""
        // Each text change is emitted as is. Returning false from both callbacks leaves
        // SearchView's default handling in place.
        val queryObservable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            queryListener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    emitter.onNext(newText)
                    return false
                }
            }
            searchView.setOnQueryTextListener(queryListener)
        })

        // The debounce drops intermediate text: typing "a" then "ab" within 300 ms triggers one
        // search, for "ab". On error the failure is logged, and by Rx rules the stream then ends,
        // so no later queries are delivered.
        disposables.add(queryObservable.compose(scheduler.observableIo()).debounce(
            QUERY_TIMEOUT_MS.toLong(),
            TimeUnit.MILLISECONDS,
            scheduler.ui()
        ).subscribe({ s -> viewModel.searchRecipients(s) }) { t -> logger.w("search recipients error", t) })
        view.requestFocus()
        // Sets the counter's initial visibility before any list data has arrived.
        showRecipientCount()

        // Observe the recipient list
        viewModel.listItemsLive.observe(viewLifecycleOwner) { items -> onListItems(items) }
        // onTooManyItems ignores a null value, which is what ifNotHandled passes along here.
        viewModel.tooManyItemsLive.observe(viewLifecycleOwner) { event -> onTooManyItems(event.ifNotHandled) }

        // Observe view states
        viewModel.isBlockingBusyLive.observe(viewLifecycleOwner) { b -> onBlockingBusy(b!!) }
        viewModel.isBusyLive.observe(viewLifecycleOwner) { b -> onBusy(b) }
        viewModel.toastLive.observe(viewLifecycleOwner) { event -> onToastMessage(event.ifNotHandled) }
        viewModel.retryLive.observe(viewLifecycleOwner) { event -> retry(event!!) }

        // Start the search
        viewModel.refresh()
    }

    override fun getCoordinator(): ViewGroup?
        {
            // Returns null before the view exists or after it is destroyed.
            return view?.findViewById(R.id.recipients_list_layout)
        }

    /*  Handlers  */

    private fun onBlockingBusy(isBusy: Boolean) {
        // The click listener checks clicksPaused, so rows ignore taps while the overlay is shown.
        adapter.clicksPaused = isBusy
        ViewUtil.setVisibility(blockingProgressView, isBusy)
    }

    private fun onBusy(isBusy: Boolean?) {
        // Skips view updates once the fragment is detached from its activity.
        if (isDetached) {
            return
        }
        ViewUtil.setVisibility(progressView, isBusy == true)
        checkEmpty()
    }

    private fun onListItems(items: List<PagedListItem<SelectableItem>>) {
        if (isDetached) {
            return
        }
        // The count is refreshed before the list is submitted, and the empty state is checked
        // afterwards against the view model.
        showRecipientCount()
        adapter.submitList(items)
        checkEmpty()
    }

    private fun onToastMessage(message: String?) {
        if (null != message) {
            toast(message)
        }
    }

    /**
     * Acts only on a non-null item. After the flip, currentView is cleared so that a later
     * over-limit event without a new selection animates nothing.
     */
    private fun onTooManyItems(item: SelectableItem?) {
        if (null != item) {
            if (isDetached) {
                return
            }
            showOverLimitDialog()
            // Flip the last selected view
            val flipAnimation = AnimationUtils.loadAnimation(context, R.anim.flip_anim)
            if (currentView != null) {
                currentView!!.clearAnimation()
                currentView!!.startAnimation(flipAnimation)
            }
            currentView = null
        }
    }

    private fun showOverLimitDialog() {
        with(AlertDialog.Builder(requireActivity(), R.style.AppTheme_AlertDialog)) {
            setTitle(R.string.overlimit_dialog_title)
            setMessage(R.string.overlimit_dialog_message)
            // The dialog cannot be cancelled, so only the OK button dismisses it.
            setCancelable(false)
            setPositiveButton(com.lornenex.core.R.string.ok) { di, _ ->
                di.dismiss()
            }

            create()
            show()
        }
    }

    private fun checkEmpty() = ViewUtil.setVisibility(emptyView, viewModel.isEmpty())

    /**
     * The count is shown only in chat-only mode and only when totalContacts is above one. For
     * example, 1 hides it and 3 shows "3". If the list is still null, the view stays visible with
     * its previous text.
     */
    private fun showRecipientCount() {
        if (viewModel.chatEnabledOnly) {
            ViewUtil.setVisibility(countTextView, true)
            val recipientList = recipientList ?: return
            val count = recipientList.totalContacts
            countTextView.text = count.toString()
            // Show participant counter if we have at least two participants
            ViewUtil.setVisibility(countTextView, count > 1)
        } else {
            ViewUtil.setVisibility(countTextView, false)
        }
    }

    private fun setupFab(rootView: View) {
        if (!viewModel.listMode.isSelectable) {
            return
        }
        // Hide FAM if we're in a search
        if (!viewModel.searchId.isNullOrEmpty()) {
            return
        }

        val context = context ?: return

        // Inflating with the root as parent attaches the menu to it and returns the root, so the
        // menu is then looked up by id inside it.
        val fam = View.inflate(context, R.layout.widget_fab_menu, rootView as ViewGroup)
                .findViewById<FloatingActionMenu>(R.id.fab_menu) ?: return

        // The menu starts visible.
        fam.setVisible(true)
        fam.setIconAnimated(false)
        fam.setClosedOnTouchOutside(true)
        fam.setLayoutMode(1)

        fam.menuButtonLabelText = context.getString(R.string.add_search)
        fam.setOnMenuButtonClickListener {
            // Opens the search editor as a plain activity, so no result comes back to this
            // fragment.
            startActivity(SearchEditActivity.IntentBuilder().build(context))
        }
    }

    /*
     *  Activity Results
     */

    private val resultChildSearch = registerForActivityResult(StartActivityForResult()) { result ->
            val activity = activity ?: return@registerForActivityResult
            // On OK, the child's result data becomes the host activity's result and the host
            // closes. Any other result code, including a cancel, only reloads the recipient list.
            if (result.resultCode == Activity.RESULT_OK) {
                // Pass the child's result up and close
                activity.setResult(Activity.RESULT_OK, result.data)
                activity.finish()
            } else {
                // Child did not do anything, just refresh the list
                viewModel.refreshRecipientList()
            }
        }

    /*
     *  Members
     */

    private var currentView: View? = null

    companion object {

        /**
         * Debounce window in milliseconds for the search query stream.
         */
        private const val QUERY_TIMEOUT_MS = 300

        /**
         * Stores each argument under a fixed key, with the mode stored as its int value. The
         * defaults give a browsable list outside any search, with no locking name and no chat-only
         * filter.
         */
        fun newInstance(searchId: String? = null,
                        mode: SelectableItem.ListMode = SelectableItem.ListMode.BROWSABLE,
                        lockingRecipientName: String? = null,
                        chatEnabledOnly: Boolean = false,
                        recipientListKey: String? = null): SelectSearchesFragment = SelectSearchesFragment().apply {
            arguments = Bundle().apply {
                putString("SEARCH_ID", searchId)
                putInt("VIEW_MODE", mode.value)
                putString("LOCKING_RECIPIENT_NAME", lockingRecipientName)
                putBoolean("CHAT_ENABLED_ONLY", chatEnabledOnly)
                putString("RECIPIENT_LIST", recipientListKey)
            }
        }
    }
}
