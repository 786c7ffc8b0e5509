/*
 * Shows an alert's recipients in a paged RecyclerView whose data, paging and busy state come from
 * AlertDetailsRecipientsViewModel. The fragment gets the view model in onAttach and passes it the
 * arguments in onCreate. In onViewCreated it builds a CombinedRecipientsAdapter, picks click
 * behaviour from the view mode, and observes the view model's LiveData for list items, busy state,
 * refresh and retry. On each resume it shows the progress bar, starts fetchCount and schedules a
 * refresh 500 ms later on a main-looper Handler; onDestroyView clears that Handler. Tapping a
 * search or group opens a selection activity keyed by the recipient list key, and tapping a
 * contact opens its details.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.putRecipients
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.contacts.selection.CombinedRecipientsAdapter
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.FooterViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.util.ViewMode
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.RecipientSettings

class AlertDetailsRecipientsFragment : BaseFragment() {

    /**
     * Created in onCreate on the main looper. It runs the delayed refresh and the deferred
     * deletes, and onDestroyView clears it so none of these run once the view is gone.
     */
    private lateinit var handler: Handler
    /**
     * Returns null when the view is not created yet or the layout has no view with this id.
     */
    override fun getCoordinator(): ViewGroup?
        = view?.findViewById(R.id.recipients_list_layout)


    private lateinit var viewModel: AlertDetailsRecipientsViewModel
    /**
     * Looked up through requireView on every access, so reading this or progressBar before
     * onCreateView or after onDestroyView throws IllegalStateException.
     */
    private val listView: RecyclerView
        get() = requireView().findViewById<RecyclerView>(R.id.recipients_list)
    private val progressBar: ProgressBar
        get() = requireView().findViewById<ProgressBar>(R.id.progress_bar)
    private lateinit var adapter: CombinedRecipientsAdapter

    /**
     * Delegates to the lateinit viewModel, so reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    val recipientList: RecipientList
        get() = viewModel.recipientList

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned here so that onCreate, which runs after onAttach, can use it straight away.
        viewModel = getViewModel(AlertDetailsRecipientsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // Null arguments become an empty Bundle, so the view model always receives a bundle. The
        // saved state written by onSaveState is passed back here.
        viewModel.onCreate(arguments ?: Bundle(), savedInstanceState)
        val directoryName = viewModel.directoryName
        if (directoryName != null) {
            setSubtitle(directoryName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alert_details_recipients, container, false)
    }

    override fun onDestroyView() {
        // A null token matches every pending callback and message, so this cancels the delayed
        // refresh and any queued removals.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The bar is shown at once. The refresh runs 500 ms later, or never if the view is
        // destroyed first, while fetchCount starts immediately.
        progressBar.setVisible(true)
        handler.postDelayed({
            refreshViewModel()
        }, 500)
        viewModel.fetchCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()

        // In preview mode the left header text is replaced with the targeted-recipients label.
        if (AlertIntent.isPreview(context)) {
            view.findViewById<TextView>(R.id.header_message_left)
                    .setText(R.string.targeted_recipients)
        }

        // The header is shown only for a count of zero or more. A negative count, such as
        // newInstance's default of -1, leaves the header as the layout defines it.
        if (viewModel.selectedUniqueCount >= 0) {
            val headerView = view.findViewById<View>(R.id.header)
            ViewUtil.setVisibility(headerView, true)
            headerView.findViewById<TextView>(R.id.header_message_right).text = viewModel.selectedUniqueCount.toString()
        }

        ViewCompat.setNestedScrollingEnabled(listView, true)


        // This local adapter is configured fully before it is stored in the field and attached to
        // the list.
        val adapter = CombinedRecipientsAdapter(context, viewModel.selectedRecipients, viewModel.viewMode)
        // EDIT and VIEW share one listener. Deletes go through handler.post, so the removal runs
        // after the adapter's click callback has returned. Disclosure taps open the selection
        // screens in SELECTABLE mode with setResult true.
        if (adapter.viewMode == ViewMode.EDIT || adapter.viewMode == ViewMode.VIEW) {
            adapter.itemClickListener = object : CombinedRecipientsAdapter.ItemClickListener {
                override fun onDelete(item: SelectableItem?) {
                    handler.post {
                        viewModel.remove(item)
                    }
                }

                override fun onRemove(item: SelectableItem?) {

                }

                override fun onRequired(item: SelectableItem?) {
                    toast(R.string.required, 0)
                }

                override fun onClick(item: SelectableItem?) {
                }

                override fun showDisclosure(item: SelectableItem?): Boolean {
                    return true
                }

                override fun onDisclosureClick(item: SelectableItem?) {
                    if(item != null){
                        val recipient = item.tag
                        if(recipient != null){
                            if(recipient is SearchRecipient){
                                startSearches(item, SelectableItem.ListMode.SELECTABLE, true)
                            }
                            else if(recipient is GroupRecipient){
                                startGroups(item, SelectableItem.ListMode.SELECTABLE, true)
                            }
                            else if(recipient is ContactRecipient){
                                startActivity(ContactDetailsActivity.intentWithContact(context, recipient))
                            }
                        }
                    }
                }
            }
        }
        else if (adapter.viewMode == ViewMode.READ_ONLY) {
            // In READ_ONLY mode a row tap behaves like a disclosure tap, and selection screens
            // open BROWSABLE with setResult false. Any other mode gets no item listener.
            adapter.itemClickListener = object : CombinedRecipientsAdapter.ItemClickListener {
                override fun onDelete(item: SelectableItem?) {}
                override fun onRemove(item: SelectableItem?) {}
                override fun onRequired(item: SelectableItem?) {}
                override fun onClick(item: SelectableItem?) {
                    onDisclosureClick(item)
                }
                override fun showDisclosure(item: SelectableItem?): Boolean {
                    return true
                }
                override fun onDisclosureClick(item: SelectableItem?) {
                    if(item != null){
                        val recipient = item.tag
                        if(recipient != null){
                            if(recipient is SearchRecipient){
                                startSearches(item, SelectableItem.ListMode.BROWSABLE, false)
                            }
                            else if(recipient is GroupRecipient){
                                startGroups(item, SelectableItem.ListMode.BROWSABLE, false)
                            }
                            else if(recipient is ContactRecipient){
                                startActivity(ContactDetailsActivity.intentWithContact(context, recipient))
                            }
                        }
                    }
                }
            }
        }

        // Only EDIT mode reacts to the footer. The footer model's id, which may be null, is passed
        // to addItem.
        if (adapter.viewMode == ViewMode.EDIT) {
            adapter.footerClickListener = object: FooterViewHolder.Listener{
                override fun onClick(holder: FooterViewHolder) {
                    viewModel.addItem(holder.model?.id)
                }
            }
        }

        // When the last loaded item is bound, fetchMore asks the view model for the next page.
        adapter.boundaryCallback = object : ListBoundaryCallback<PagedListItem<SelectableItem>>() {
            override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<SelectableItem>) {
                super.onItemAtEndLoaded(itemAtEnd)
                viewModel.fetchMore()
            }
        }

        // Stored in the field so that onListItems can submit lists to it later.
        this.adapter = adapter
        listView.let {
            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
            with(LinearLayoutManager(it.context)) {
                it.layoutManager = this
            }
            it.adapter = adapter
        }

        // Refreshes only when ifNotHandled yields true. A false or null result is ignored.
        viewModel.refreshLive.observe(viewLifecycleOwner, Observer { event ->
            val refresh = event.ifNotHandled
            if (refresh == true) {
                refreshViewModel()
            }
        })

        viewModel.listItemsLive.observe(viewLifecycleOwner, onListItems())
        // A null busy value hides the progress bar.
        viewModel.isBusyLive.observe(viewLifecycleOwner, Observer<Boolean> { isBusy: Boolean? ->
            progressBar.setVisible(isBusy == true)
        })
        // The event is force-unwrapped, so a null value throws NullPointerException.
        viewModel.retryLive.observe(viewLifecycleOwner, Observer { event ->
            retry(event!!)
        })
    }

    /**
     * Drops lists that arrive while the fragment is detached, leaving the adapter's current list
     * in place.
     */
    private fun onListItems(): Observer<in List<PagedListItem<SelectableItem>>> {
        return object: Observer<List<PagedListItem<SelectableItem>>>{
            override fun onChanged(items: List<PagedListItem<SelectableItem>>) {
                if(isDetached){
                    return
                }
                adapter.submitList(items)
            }
        }
    }

    private fun refreshViewModel() {
        viewModel.refresh()
    }

    /**
     * Returns silently if the tag is not a GroupRecipient, the fragment has no activity, or it is
     * detached. The intent is keyed by the view model's recipient list key and selected directory.
     */
    private fun startGroups(item: SelectableItem, listMode: SelectableItem.ListMode, setResult: Boolean) {
        val groupRecipient = item.tag as? GroupRecipient ?: return
        val activity = activity ?: return
        if (isDetached) {
            return
        }
        val builder = SelectGroupsActivity.IntentBuilder(viewModel.recipientListKey)
                .directoryId(viewModel.selectedDirectoryId)
                .groupRecipient(groupRecipient)
                .listMode(listMode)
        // With setResult true, a group that is selected or already in recipientList opens LOCKED
        // rather than in the requested mode. For example, an EDIT-mode tap on a group already in
        // the list opens it LOCKED. Both branches start the activity the same way.
        if (setResult) {
            if (item.isSelected || recipientList.contains(groupRecipient)) {
                builder.listMode(SelectableItem.ListMode.LOCKED)
            }
            startActivity(builder.build(activity))
        } else {
            startActivity(builder.build(activity))
        }
    }

    /**
     * Same guards as startGroups. The item's id and name identify the search, and the name is also
     * passed as the locking item name.
     */
    private fun startSearches(item: SelectableItem, listMode: SelectableItem.ListMode, setResult: Boolean) {
        val searchRecipient = item.tag as? SearchRecipient ?: return
        val activity = activity ?: return
        if (isDetached) {
            return
        }
        val builder = SelectSearchesActivity.IntentBuilder(viewModel.recipientListKey)
                .id(item.id)
                .name(item.name)
                .lockingItemName(item.name)
                .listMode(listMode)
        if (setResult) {
            // Selected or already listed searches are forced to LOCKED, just as groups are in
            // startGroups.
            if (item.isSelected || recipientList.contains(searchRecipient)) {
                builder.listMode(SelectableItem.ListMode.LOCKED)
            }
            startActivity(builder.build(activity))
        } else {
            startActivity(builder.build(activity))
        }
    }

    companion object {
        /**
         * Packs everything into the arguments Bundle that onCreate passes to the view model.
         * directoryId and listKey may be null, and uniqueCount defaults to -1.
         */
        fun newInstance(senderId: Int, recipients: RecipientSettings, viewMode: ViewMode, directoryId: String? = null, uniqueCount: Int = -1, listKey: String? = null): AlertDetailsRecipientsFragment {
            val fragment = AlertDetailsRecipientsFragment()
            val args = Bundle()
            args.putRecipients(recipients)
            args.putInt("SENDER_ID", senderId)
            args.putString("DIRECTORY_ID", directoryId)
            // ViewMode is stored as a Serializable, so it must be read back with the same key and
            // type.
            args.putSerializable("VIEW_MODE", viewMode)
            args.putInt("UNIQUE_COUNT", uniqueCount)
            args.putString("RECIPIENT_LIST", listKey)
            fragment.arguments = args
            return fragment
        }
    }
}
