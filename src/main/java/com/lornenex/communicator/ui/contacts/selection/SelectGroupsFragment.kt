/*
 * Lets the user browse or pick contacts and groups from a paged recipient list, one level of a
 * nested group hierarchy per screen, with the view model holding the selection and list state.
 * Fragment arguments go to the view model in onCreate; onViewCreated then wires the adapter,
 * debounced search and LiveData observers before calling refresh. Row taps either toggle a
 * selection or drill into a subgroup, depending on the list mode. Each subgroup opens in a new
 * activity for a result, and a confirmed result is passed up through every level until the first
 * screen finishes.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.annotation.SuppressLint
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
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

/** Support for viewing and selecting groups in a nested groups hierarchy */
class SelectGroupsFragment : BaseFragment() {
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreate, so onCreate can
     * already call into it.
     */
    private lateinit var viewModel: SelectGroupsViewModel
    /**
     * Each lazy view is looked up once through requireView(), so it must not be read before
     * onCreateView has returned a view.
     */
    private val progressView: View by lazy { requireView().findViewById<View>(R.id.horizontal_progress) }
    private val searchView: SearchView by lazy { requireView().findViewById<SearchView>(R.id.search_widget) }
    private val countTextView: TextView by lazy { requireView().findViewById<TextView>(R.id.text_count) }
    private val blockingProgressView: View by lazy { requireView().findViewById<View>(R.id.progress_overlay) }
    private val listView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.recipients_list) }
    private val emptyView: View by lazy { requireView().findViewById<View>(R.id.empty_view) }
    private lateinit var adapter: SelectRecipientsAdapter
    /**
     * Set by onSelected and read once by onTooManyItems, which animates it and clears it again.
     */
    private var currentView: View? = null
    private var queryListener: SearchView.OnQueryTextListener? = null
    private var handler: Handler? = null

    private val recipientList: RecipientList?
        get() = viewModel.recipientList

    /**
     * Returns null while the fragment has no view.
     */
    override fun getCoordinator(): ViewGroup? {
        return view?.findViewById(R.id.recipients_list_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // An empty Bundle stands in for missing arguments, so the view model always receives a
        // non-null bundle.
        viewModel.onCreate(arguments ?: Bundle())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(SelectGroupsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_recipients, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        viewModel.also { viewModel ->
            if (viewModel.chatEnabledOnly) {
                ViewUtil.setVisibility(view.findViewById(R.id.chat_layout), true)
            }
            // Search is hidden on nested levels, where the list is a single group's members.
            if (viewModel.hasParent) {
                ViewUtil.setVisibility(searchView, false)
            }
            adapter = SelectRecipientsAdapter(context, viewModel.listMode).apply {
                itemClickListener = object : SelectRecipientsAdapter.ItemClickListener {
                    override fun onClick(
                        holder: SelectRecipientsAdapter.ItemViewHolder,
                        item: SelectableItem?
                    ) {
                        // In browsable mode a row tap acts like the disclosure button; otherwise
                        // it toggles the checkbox, and nothing happens while a blocking operation
                        // has paused clicks.
                        if (viewModel.listMode.isBrowsable) {
                            onDisclosureClick(item)
                        } else {
                            if (this@apply.clicksPaused) return
                            item ?: return
                            toggleCheck(holder, item)
                        }
                    }

                    override fun onDisabled(item: SelectableItem?) {
                        if (viewModel.listMode.isBrowsable) return
                        item ?: return
                        // A non-empty locking name means a selected ancestor group locked this
                        // level, so the dialog names that group instead of explaining the item
                        // type.
                        val lockingRecipientName = viewModel.lockingRecipientName
                        if (!lockingRecipientName.isNullOrEmpty()) {
                            DialogHelper.showOkDialog(
                                activity,
                                getString(R.string.included_in_group),
                                getString(R.string.remove_parent_group, lockingRecipientName)
                            )
                        } else {
                            val recipient = item.tag
                            if (viewModel.chatEnabledOnly && recipient is ContactRecipient) {
                                DialogHelper.showOkDialog(
                                    activity,
                                    getString(R.string.cannot_select_chat_participant_dialog_title),
                                    getString(R.string.cannot_select_chat_participant_dialog_message)
                                )
                            } else if (!viewModel.chatEnabledOnly && recipient is GroupRecipient) {
                                DialogHelper.showOkDialog(
                                    activity,
                                    getString(R.string.required_group_title),
                                    getString(R.string.required_group_message)
                                )
                            }
                        }
                    }

                    override fun onSelected(item: SelectableItem?) {
                        if (viewModel.listMode.isBrowsable) return
                        item ?: return
                        viewModel.selectionChanged(item)
                        // This is the onViewCreated parameter, the fragment's root view, not the
                        // tapped row.
                        currentView = view
                    }

                    override fun onDisclosureClick(item: SelectableItem?) {
                        val activity = activity ?: return
                        if (this@apply.clicksPaused) return
                        item ?: return
                        // Contacts open their details screen, groups open the next level of the
                        // hierarchy, and any other tag is ignored.
                        when (val recipient = item.tag) {
                            is ContactRecipient -> {
                                startActivity(
                                    ContactDetailsActivity.intentWithContact(
                                        activity,
                                        recipient
                                    )
                                )
                            }

                            is GroupRecipient -> {
                                navigateToSubGroup(item)
                            }

                            else -> {}
                        }
                    }

                    // The disclosure control is shown on every row.
                    override fun showDisclosure(item: SelectableItem?): Boolean {
                        return true
                    }
                }
                boundaryCallback = object : ListBoundaryCallback<PagedListItem<SelectableItem>>() {
                    // Reaching the last loaded item asks the view model for the next page.
                    override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<SelectableItem>) {
                        super.onItemAtEndLoaded(itemAtEnd)
                        viewModel.fetchMore()
                    }
                }
            }
            with(listView) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                layoutManager = LinearLayoutManager(context)
                // The explicit label is needed because inside with(listView) a plain `adapter`
                // would refer to the RecyclerView's own property.
                adapter = this@SelectGroupsFragment.adapter
            }

            /*
             * Listen to search box input and look for recipients as you type
             */
            with(searchView) {
                // Keeps the search field expanded and editable instead of collapsing to an icon.
                isIconified = false
                setIconifiedByDefault(false)
                Observable.create<Any?> { emit ->
                    queryListener = object : SearchView.OnQueryTextListener {
                        override fun onQueryTextChange(newText: String): Boolean {
                            // Every text change is emitted; returning false leaves the
                            // SearchView's default handling in place.
                            emit.onNext(newText)
                            return false
                        }

                        override fun onQueryTextSubmit(query: String): Boolean {
                            return false
                        }
                    }
                    setOnQueryTextListener(queryListener)
                }
                    .compose(scheduler.observableIo())
                    .debounce(300, TimeUnit.MILLISECONDS, scheduler.ui())
                    .subscribe(
                        {
                            viewModel.searchRecipients(
                                it.toString()
                            )
                        },
                        { error -> logger.w("search recipients error", error) },
                    ).also { disposables.add(it) }
            }

            // put focus on the fragment view
            view.requestFocus()
            // Runs once before any list data arrives so the counter's visibility matches the mode
            // right away.
            showRecipientCount()
            viewModel.listItemsLive.observe(
                viewLifecycleOwner,
            ) {
                onListItems(it)
            }
            viewModel.tooManyItemsLive.observe(
                viewLifecycleOwner,
            ) {
                // The event is acted on only once; a handled event yields null and onTooManyItems
                // returns.
                onTooManyItems(it.ifNotHandled)
            }
            viewModel.isBlockingBusyLive.observe(
                viewLifecycleOwner,
            ) {
                onBlockingBusy(it)
            }
            viewModel.isBusyLive.observe(
                viewLifecycleOwner,
            ) {
                onBusy(it)
            }
            viewModel.toastLive.observe(
                viewLifecycleOwner,
            ) {
                toast(it.ifNotHandled)
            }
            viewModel.retryLive.observe(
                viewLifecycleOwner,
            ) {
                retry(it)
            }
            // Called last, after all observers are registered, so the first results are delivered
            // to them.
            viewModel.refresh()
        }
    }

    private fun checkEmpty() {
        ViewUtil.setVisibility(emptyView, viewModel.isEmpty())
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is started.
     */
    private val resultChildGroup =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val activity = activity ?: return@registerForActivityResult
            // A confirmed selection from a child level is copied to this activity's result and the
            // activity finishes, so the result climbs the hierarchy one level at a time; a
            // cancelled child only refreshes this level's recipient list.
            if (result.resultCode == Activity.RESULT_OK) {
                activity.setResult(Activity.RESULT_OK, result.data)
                activity.finish()
            } else {
                viewModel.refreshRecipientList()
            }
        }

    /** Opens the clicked group of a nested groups hierarchy in a new `SelectGroupsActivity` */
    private fun navigateToSubGroup(item: SelectableItem) {
        val activity = activity ?: return
        // Any tag other than a group is ignored.
        val recipient = (item.tag as? GroupRecipient) ?: return
        val key = viewModel.recipientListKey
        val parentName = viewModel.lockingRecipientName
        resultChildGroup.launch(
            SelectGroupsActivity.IntentBuilder(key)
                .chatEnabledOnly(viewModel.chatEnabledOnly)
                .groupRecipient(recipient)
                .listMode(
                    if (item.isSelected == true) SelectableItem.ListMode.LOCKED else adapter.listMode
                )
                .lockingItemName(if (parentName.isNullOrEmpty()) item.name else parentName)
                .build(activity)
        )
    }

    private fun onBlockingBusy(isBlockingBusy: Boolean) {
        // Row clicks stay paused for as long as the overlay is visible.
        adapter.clicksPaused = isBlockingBusy
        ViewUtil.setVisibility(blockingProgressView, isBlockingBusy)
    }

    private fun onBusy(isBusy: Boolean?) {
        if (isDetached) return
        // A null value counts as not busy.
        ViewUtil.setVisibility(progressView, isBusy == true)
        // Rechecked here because the empty view should track the busy state as well as new list
        // data.
        checkEmpty()
    }

    private fun onListItems(items: List<PagedListItem<SelectableItem>>) {
        if (isDetached) return
        showRecipientCount()
        // The count is updated before the new list is submitted, and the empty state is checked
        // after it.
        adapter.submitList(items)
        checkEmpty()
    }

    private fun onTooManyItems(item: SelectableItem?) {
        item ?: return
        if (isDetached) return
        showOverLimitDialog()
        val flipAnimation = AnimationUtils.loadAnimation(context, R.anim.flip_anim)
        // Clearing first restarts the flip if the view is still animating; nulling the view
        // afterwards keeps a later event from animating without a new selection.
        currentView?.clearAnimation()
        currentView?.startAnimation(flipAnimation)
        currentView = null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showOverLimitDialog() {
        AlertDialog.Builder(requireActivity(), R.style.AppTheme_AlertDialog).also {
            it.setTitle(R.string.overlimit_dialog_title)
            it.setMessage(R.string.overlimit_dialog_message)
            // Not cancelable, so it can only be closed with OK.
            it.setCancelable(false)
            it.setPositiveButton(com.lornenex.core.R.string.ok, null)
                .setOnDismissListener { adapter.notifyDataSetChanged() }
                .create()
            it.show()
        }
    }

    private fun showRecipientCount() {
        val chatMode = viewModel.chatEnabledOnly
        if (chatMode) {
            // In chat mode the counter is made visible first, so a missing recipient list leaves
            // it visible with its previous text.
            ViewUtil.setVisibility(countTextView, true)
            val recipients = recipientList ?: return
            val count = recipients.totalContacts
            countTextView.text = count.toString()
            // The count shows only above one: a totalContacts of 1 hides it, while 3 shows "3".
            ViewUtil.setVisibility(countTextView, count > 1)
        } else {
            ViewUtil.setVisibility(countTextView, false)
        }
    }

    companion object {
        /**
         * Answer a new `SelectGroupsFragment`.
         *
         * @param chatEnabledOnly Only allow chat enabled targets as selectable items
         */
        fun newInstance(
            group: GroupRecipient? = null,
            directoryId: String? = null,
            mode: SelectableItem.ListMode = SelectableItem.ListMode.BROWSABLE,
            lockingRecipientName: String? = null,
            chatEnabledOnly: Boolean = false,
            recipientListKey: String? = null
        ): SelectGroupsFragment = SelectGroupsFragment().also { fragment ->
            val args = Bundle().also {
                // The group and directory id are written only when given; the mode, locking name,
                // chat flag and list key are always written, with absent strings stored as null.
                if (group != null) {
                    group.addToBundle(it)
                }
                if (directoryId != null) {
                    it.putString("DIRECTORY_ID", directoryId)
                }
                // The mode is stored as its value field, not its name or ordinal.
                it.putInt("VIEW_MODE", mode.value)
                it.putString("LOCKING_RECIPIENT_NAME", lockingRecipientName)
                it.putBoolean("CHAT_ENABLED_ONLY", chatEnabledOnly)
                it.putString("RECIPIENT_LIST", recipientListKey)
            }
            fragment.arguments = args
        }
    }
}
