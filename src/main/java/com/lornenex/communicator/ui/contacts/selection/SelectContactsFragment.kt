/*
 * Shows a paged, searchable contact list that either opens a contact's details or toggles contacts
 * in a selection, depending on the list mode held by SelectContactsViewModel. The view model is
 * fetched in onAttach and then receives the fragment arguments in onCreate; onViewCreated reads
 * it, so that order must hold. onViewCreated builds the adapter, turns SearchView typing into
 * debounced search requests, observes the view model's LiveData streams and then triggers the
 * first refresh. Two busy flags combine into the adapter's click pause. The view remembered on
 * selection is animated when the view model reports too many items.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.view.ListBoundaryCallback
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import com.lornenex.core.R as CoreR

class SelectContactsFragment : BaseFragment() {

    /**
     * Bound to the main looper and created in onCreate.
     */
    private var handler: Handler? = null
    /**
     * Assigned inside the Observable's subscribe block, so it exists only after the search stream
     * is subscribed.
     */
    private var queryListener: SearchView.OnQueryTextListener? = null
    /**
     * Set on each accepted selection and cleared after the over-limit flip, so a later over-limit
     * event animates only if another selection came in between.
     */
    private var currentView: View? = null
    /**
     * The two busy flags are kept apart so that one signal ending does not unpause clicks while
     * the other is still busy.
     */
    private var isPlainBusy = false
    private var isBlockingBusy = false

    private lateinit var adapter: SelectRecipientsAdapter
    private lateinit var viewModel: SelectContactsViewModel

    /**
     * These lazy lookups call requireView, so their first access must come after onCreateView has
     * returned a view.
     */
    private val progressView by lazy { requireView().findViewById<View>(R.id.horizontal_progress) }
    private val searchView by lazy { requireView().findViewById<SearchView>(R.id.search_widget) }
    private val countTextView by lazy { requireView().findViewById<TextView>(R.id.text_count) }
    private val blockingProgressView by lazy { requireView().findViewById<View>(R.id.progress_overlay) }
    private val listView by lazy { requireView().findViewById<RecyclerView>(R.id.recipients_list) }
    private val emptyView by lazy { requireView().findViewById<View>(R.id.empty_view) }

    private val recipientList: RecipientList?
        get() = viewModel.recipientList

    override fun getCoordinator(): ViewGroup? {
        return view?.findViewById(R.id.recipients_list_layout)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(SelectContactsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler(Looper.getMainLooper())
        // An empty Bundle stands in for missing arguments, so the view model never receives null.
        viewModel.onCreate(arguments ?: Bundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_recipients, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        if (viewModel.chatEnabledOnly) {
            val chatCallout: View? = view.findViewById(R.id.chat_layout)
            ViewUtil.setVisibility(chatCallout, true)
        }

        val mode = viewModel.listMode
        val adapter = SelectRecipientsAdapter(context, mode)
        adapter.itemClickListener = object : SelectRecipientsAdapter.ItemClickListener {
            override fun onClick(holder: SelectRecipientsAdapter.ItemViewHolder, item: SelectableItem?) {
                // In browsable mode a click opens details, while paused clicks are dropped;
                // otherwise the row's check state toggles.
                if (viewModel.listMode.isBrowsable) {
                    onDisclosureClick(item)
                } else if (adapter.clicksPaused) {
                    // Clicks are paused while busy
                } else {
                    adapter.toggleCheck(holder, item)
                }
            }

            override fun showDisclosure(item: SelectableItem?): Boolean = true

            override fun onDisclosureClick(item: SelectableItem?) {
                val activity = this@SelectContactsFragment.activity ?: return
                // Items whose tag is not a ContactRecipient are ignored, as is a call with no
                // attached activity.
                val contact = item?.tag as? ContactRecipient ?: return
                startActivity(ContactDetailsActivity.intentWithContact(activity, contact))
            }

            override fun onSelected(item: SelectableItem?) {
                // Selection changes are forwarded only in selectable modes and only for non-null
                // items.
                if (viewModel.listMode.isBrowsable) {
                    return
                }
                item ?: return
                viewModel.selectionChanged(item)
                currentView = view
            }

            override fun onDisabled(item: SelectableItem?) {
                if (viewModel.listMode.isBrowsable) {
                    return
                }
                // The explanatory dialog appears only for contact rows and only when the list is
                // limited to chat-enabled contacts.
                if (item?.tag !is ContactRecipient) {
                    return
                }
                if (viewModel.chatEnabledOnly) {
                    DialogHelper.showOkDialog(
                        activity,
                        getString(R.string.cannot_select_chat_participant_dialog_title),
                        getString(R.string.cannot_select_chat_participant_dialog_message)
                    )
                }
            }
        }

        adapter.boundaryCallback = object : ListBoundaryCallback<PagedListItem<SelectableItem>>() {
            // Reaching the last loaded item asks the view model for the next page, which then
            // arrives through getListItemsLive.
            override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<SelectableItem>) {
                super.onItemAtEndLoaded(itemAtEnd)
                viewModel.fetchMore()
            }
        }
        this.adapter = adapter

        listView.let { list ->
            list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
        }

        searchView.let { view ->
            view.isIconified = false
            // Keeps the search field expanded with no way to collapse it to an icon.
            view.setIconifiedByDefault(false)

            // Every text change is emitted into the stream; returning false leaves the
            // SearchView's default handling in place.
            Observable.create<String> { emitter ->
                queryListener = object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        emitter.onNext(newText)
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }
                }

                view.setOnQueryTextListener(queryListener)
            }
                .compose(scheduler.observableIo())
                .debounce(300L, TimeUnit.MILLISECONDS, scheduler.ui())
                .subscribe({ text ->
                    viewModel.searchRecipients(text)
                }, { error ->
                    logger.w("search recipients error", error)
                })
                .apply { disposables.add(this) }
        }

        view.requestFocus()
        showRecipientCount()

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
        // ifNotHandled values may be null, and the handlers then return early.
        viewModel.getListItemsLive().observe(viewLifecycleOwner) { onListItems(it) }
        viewModel.getTooManyItemsLive().observe(viewLifecycleOwner) { onTooManyItems(it.ifNotHandled) }
        viewModel.isBlockingBusyLive().observe(viewLifecycleOwner) { onBlockingBusy(it) }
        viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusy(it) }
        viewModel.toastLive.observe(viewLifecycleOwner) { onToastMessage(it.ifNotHandled) }
        viewModel.retryLive.observe(viewLifecycleOwner) { retry(it) }

        // Runs after every observer is registered, so the first results and busy states reach the
        // handlers above.
        viewModel.refresh()
    }

    private fun checkEmpty() {
        ViewUtil.setVisibility(emptyView, viewModel.isEmpty())
    }

    private fun onBlockingBusy(isBusy: Boolean) {
        // Both busy handlers write the same pause flag, so clicks stay paused while either signal
        // is busy.
        isBlockingBusy = isBusy
        // If a blocking operation is busy and a plain load is also busy, ending the blocking one
        // still leaves clicks paused until the plain load ends.
        adapter.clicksPaused = isBlockingBusy || isPlainBusy
        ViewUtil.setVisibility(blockingProgressView, isBusy)
    }

    private fun onBusy(isBusy: Boolean) {
        isPlainBusy = isBusy
        adapter.clicksPaused = isBlockingBusy || isPlainBusy
        ViewUtil.setVisibility(progressView, isBusy)
        // The empty view is only re-evaluated here and after new items, so it follows both loading
        // state and list contents.
        checkEmpty()
    }

    private fun onListItems(items: List<PagedListItem<SelectableItem>>) {
        // Skips updates once the fragment is detached from its activity.
        if (isDetached) {
            return
        }

        showRecipientCount()
        // The count is refreshed before the new page is submitted, from the view model's current
        // recipient list.
        adapter.submitList(items)
        checkEmpty()
    }

    private fun onToastMessage(message: String?) {
        message ?: return
        toast(message)
    }

    private fun onTooManyItems(item: SelectableItem?) {
        item ?: return
        if (isDetached) {
            return
        }

        showOverLimitDialog()

        val flip = AnimationUtils.loadAnimation(context, R.anim.flip_anim)
        // Clearing first restarts the flip even if an earlier flip is still running on the same
        // view.
        currentView?.clearAnimation()
        currentView?.startAnimation(flip)

        currentView = null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showOverLimitDialog() {

        AlertDialog.Builder(requireActivity(), R.style.AppTheme_AlertDialog).apply {
            setTitle(R.string.overlimit_dialog_title)
            setMessage(R.string.overlimit_dialog_message)
            // Not cancelable, so back presses and outside taps do not close it; only the OK button
            // does.
            setCancelable(false)
            setPositiveButton(CoreR.string.ok, null)
            // Rebinds every row after the dialog closes, so the list is redrawn from the adapter's
            // current data.
            setOnDismissListener { _ ->
                adapter.notifyDataSetChanged()
            }
            create()
            show()
        }
    }

    private fun showRecipientCount() {
        if (viewModel.chatEnabledOnly) {
            // In chat mode the view is made visible before the null check, so with no recipient
            // list it stays visible with its previous text. With a list, a count of 1 hides it and
            // a count of 3 shows "3".
            ViewUtil.setVisibility(countTextView, true)
            val count = recipientList?.contactSize() ?: return
            countTextView.text = count.toString()
            ViewUtil.setVisibility(countTextView, count > 1)
        } else {
            ViewUtil.setVisibility(countTextView, false)
        }
    }

    companion object {
        /**
         * Packs the options into the arguments Bundle that onCreate hands to viewModel.onCreate;
         * with no arguments the list is browsable and not limited to chat-enabled contacts.
         */
        fun newInstance(
            mode: SelectableItem.ListMode = SelectableItem.ListMode.BROWSABLE,
            chatEnabledOnly: Boolean = false,
            recipientListKey: String? = null,
            directoryId: String? = null
        ): SelectContactsFragment {
            return SelectContactsFragment().apply {
                arguments = Bundle().apply {
                    // The mode is stored as its int value, not as the enum itself.
                    putInt("VIEW_MODE", mode.value)
                    putBoolean("CHAT_ENABLED_ONLY", chatEnabledOnly)
                    putString("RECIPIENT_LIST", recipientListKey)
                    putString("DIRECTORY_ID", directoryId)
                }
            }
        }
    }
}
