/*
 * Shows and edits the participant list of a chat channel, both while a chat is being created and
 * when viewing an existing one. It takes its view models from the parent in onAttach and builds a
 * RecyclerView adapter whose row callbacks either call the view model or open a bottom sheet of
 * role actions. LiveData observers for busy state, errors, toasts, recipients and connectivity all
 * send updates to a few handlers. Recipients load on resume and on each connection change, but
 * only while connected. Each refresh resets the adapter's inputs, the count label and the
 * read-receipt text.
 */
package com.lornenex.communicator.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.core.SelectableContact
import com.lornenex.communicator.ui.widget.BottomSheetView
import com.lornenex.communicator.ui.widget.BottomSheetView.Item
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogType
import com.lornenex.communicator.util.ViewMode
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.recyclerview.HideOnScroll
import com.lornenex.core.connectivity.ConnectionFragment.ConnectionViewModel
import com.sendbird.android.channel.Role
import java.util.Locale

class ChatParticipantsFragment : BaseFragment() {

    /**
     * Filled in onAttach from the parent's scope, so it must not be read before attach. It is
     * internal and shared with the parent.
     */
    internal lateinit var viewModel: ChatParticipantsViewModel
    private lateinit var sharedViewModel: ChatSharedViewModel
    private lateinit var networkViewModel: ConnectionViewModel

    internal lateinit var adapter: ChatParticipantsAdapter
    private lateinit var listView: RecyclerView
    private lateinit var textCountView: TextView
    private lateinit var readReceiptsView: TextView
    private lateinit var progressView: View

    /**
     * Resolved in onAttach; attaching fails if neither the host activity nor the parent fragment
     * implements the interface.
     */
    var listener: OnChatParticipantsListener? = null

    interface OnChatParticipantsListener {
        fun onSelectFromContactsClick()
        fun onSelectFromGroupsClick()
    }

    /**
     * Loads only when a recipients key is set. It then renders what the view model already holds,
     * without waiting for recipientsLive to emit.
     */
    private fun loadRecipients() {
        if (!viewModel.recipientsKey.isNullOrEmpty()) {
            viewModel.loadContacts()
            onRecipientsChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getParentViewModel(ChatParticipantsViewModel::class.java)
        sharedViewModel = getParentViewModel(ChatSharedViewModel::class.java)
        networkViewModel = getViewModel(ConnectionViewModel::class.java)

        // Event Listeners
        val parent = parentFragment
        // The host activity is checked first, so it wins when both it and the parent fragment
        // implement the listener.
        listener = when {
            context is OnChatParticipantsListener -> context
            parent is OnChatParticipantsListener -> parent
            else -> throw ClassCastException(
                "$context must implement ${OnChatParticipantsListener::class.java.simpleName}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_participants, container, false)
        progressView = view.findViewById(R.id.progress_overlay)
        textCountView = view.findViewById(R.id.text_count)
        readReceiptsView = view.findViewById(R.id.read_receipts_status)

        // showReadReceiptsStatus runs inside apply, during construction, so readReceiptsView must
        // already be bound above.
        adapter =
            ChatParticipantsAdapter(requireActivity()).apply {
                clickListener = object : ChatParticipantsAdapter.ItemClickListener {

                    override fun onClick(item: SelectableContact?) {
                        // No-op
                    }

                    override fun onRequired(item: SelectableContact?) {
                        // No-op
                    }

                    // A null item is ignored. Enabled rows are removed directly. A disabled row
                    // instead leads to the dialog for deleting the whole channel.
                    override fun onRemove(item: SelectableContact?) {
                        if (item == null) {
                            return
                        }
                        closeAllItems()
                        if (item.isEnabled) {
                            viewModel.removeContact(item)
                        } else {
                            showDeleteDialog()
                        }
                    }

                    override fun onDelete(item: SelectableContact?) {
                        // No-op
                    }

                    // Without an activity or a contact nothing happens. Contact details open
                    // directly in CREATE mode, when there is no channel model, or when the current
                    // user is not an operator; only operators get the menu.
                    override fun onDisclosureClick(item: SelectableContact?) {
                        val activity = activity ?: return
                        val contact = item?.contact ?: return

                        val viewDetails = {
                            startActivity(
                                ContactDetailsActivity.intentWithContact(
                                    activity, contact
                                )
                            )
                        }

                        if (adapter.viewType == ViewType.CREATE) {
                            viewDetails()
                            return
                        }

                        val channelModel = adapter.channelModel ?: run {
                            viewDetails()
                            return
                        }

                        if (channelModel.sourceObject?.myRole != Role.OPERATOR) {
                            viewDetails()
                            return
                        }

                        // The details entry is always the first menu item; management entries may
                        // follow it.
                        val itemMember = item.member
                        val buttonItems: MutableList<Item> = mutableListOf(
                            Item(
                                activity,
                                R.string.view_contact_details,
                                action = {
                                    startActivity(
                                        ContactDetailsActivity.intentWithContact(
                                            activity, contact
                                        )
                                    )
                                }
                            )
                        )

                        val currentUser = viewModel.currentMember
                        // Tapping yourself gives only the details entry. For others: the channel
                        // owner adds nothing, an operator adds "remove admin", and anyone else
                        // adds "grant admin" plus a danger-coloured "remove participant". For
                        // example, an operator tapping an ordinary member sees three entries.
                        if (!contact.identifierEquals(currentUser)) {
                            val teamManagementItems = when {
                                itemMember?.userId?.equals(channelModel.getOwnerId()) == true -> null
                                itemMember?.role == Role.OPERATOR -> {
                                    listOf(
                                        Item(
                                            activity,
                                            R.string.remove_admin_privileges,
                                            action = {
                                                viewModel.removeAdminPrivileges(item)
                                            }
                                        )
                                    )
                                }
                                else -> {
                                    // Grant Admin Privileges
                                    val grantAdmin = Item(
                                        activity,
                                        R.string.grant_admin_privileges,
                                        action = {
                                            viewModel.grantAdminPrivileges(item)
                                        }
                                    )
                                    // Remove Participant
                                    val danger = activity.getColor(R.color.colorDanger)
                                    val removeContact = Item(
                                        activity,
                                        R.string.remove_participant,
                                        colorId = danger,
                                        action = {
                                            viewModel.removeContact(item)
                                        }
                                    )
                                    listOf(grantAdmin, removeContact)
                                }
                            }
                            // A null result, meaning the owner was tapped, leaves the list with
                            // just the details entry.
                            teamManagementItems?.let { buttonItems += it }
                        }

                        // Show bottom sheet menu
                        BottomSheetView.show(activity, buttonItems)
                    }
                }
                showReadReceiptsStatus()
            }

        listView = view.findViewById(R.id.recipients_list)
        listView.layoutManager = LinearLayoutManager(activity)
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        (parentFragment?.view?.findViewById<View>(R.id.menu_add_recipient))?.let {
            HideOnScroll.addListener(listView, it)
        }

        viewModel.isBusyLive.observe(viewLifecycleOwner) { isBusy: Boolean? ->
            onBusy(isBusy)
        }
        viewModel.errorLive.observe(viewLifecycleOwner) { error ->
            onError(error.ifNotHandled)
        }
        // Toast events must be non-null; the !! throws otherwise.
        viewModel.toastLive.observe(viewLifecycleOwner) { event ->
            toast(event!!)
        }
        viewModel.recipientsLive.observe(viewLifecycleOwner) {
            onRecipientsChanged()
        }
        // Each connectivity change reloads if the device is now connected.
        networkViewModel.connectionLive.observe(viewLifecycleOwner) {
            onConnectionChanged()
        }

        return view
    }

    /**
     * Reloads each time the fragment resumes while connected, so returning to the screen refreshes
     * the list.
     */
    override fun onResume() {
        super.onResume()
        if (networkViewModel.isConnected()) {
            loadRecipients()
        }
    }

    /**
     * A null value is ignored. The overlay shows only while busy with at most one row in the
     * adapter. For example, busy with dataSize 1 shows it, while busy with dataSize 5 hides it so
     * the existing list stays visible.
     */
    private fun onBusy(isBusy: Boolean?) {
        isBusy ?: return
        logger.d("onBusy: $isBusy")
        val noRecipients = adapter.dataSize <= 1
        ViewUtil.setVisibility(progressView, isBusy && noRecipients)
    }

    private fun onConnectionChanged() {
        if (networkViewModel.isConnected()) {
            loadRecipients()
        }
    }

    private fun onError(error: Throwable?) {
        // Errors that arrive after the fragment has left its host, or null errors, show nothing.
        if (!isAdded || isDetached || error == null) {
            return
        }
        val dialog = DialogHelper.create(
            context = activity,
            titleId = R.string.network_error_title,
            messageId = R.string.chat_error_getallcontacts_message,
            type = DialogType.RetryCancel,
            listener = { dialog: DialogInterface?, whichButton: Int ->
                when (whichButton) {
                    // Retry re-resolves the participants. Any other button, including cancel,
                    // falls back to reloading the contacts.
                    DialogInterface.BUTTON_POSITIVE -> viewModel.resolveParticipants()
                    else -> viewModel.loadContacts()
                }
            }
        )
        dialog?.show()
    }

    /**
     * The scroll position is read before submitList, because new content can change whether the
     * list sits at the top.
     */
    private fun onRecipientsChanged() {
        // Only scroll automatically when user is already at the top
        val listWasAtTop = !listView.canScrollVertically(-1)

        // Channel model and current user are set before submitList so rows bind against the
        // current values.
        adapter.channelModel = viewModel.getChannelModel()
        adapter.currentUser = viewModel.currentMember
        adapter.submitList(viewModel.pagedContacts) {
            // The callback runs after the list is applied. compareAndSet uses up a pending
            // scroll-to-top request once, so a later refresh scrolls only if the user is still at
            // the top.
            if (viewModel.pendingScrollToTop.compareAndSet(true, false) || listWasAtTop) {
                listView.smoothScrollToPosition(0)
            }
        }

        // Update
        val recipients = viewModel.getRecipients() ?: return
        showReadReceiptsStatus()
        // When getRecipients returns null the count and read-receipt text keep their old values.
        // The count shows only for more than one contact: 1 hides it, 3 shows "3".
        textCountView.text = String.format(Locale.getDefault(), "%d", recipients.totalContacts)
        ViewUtil.setVisibility(textCountView, recipients.totalContacts > 1)
    }

    /**
     * Disabling clears the list's touch listener. Passing true changes nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            listView.setOnTouchListener(null)
        }
    }

    /**
     * Requires onCreateView to have run, since adapter is lateinit, and onAttach for viewModel. It
     * keeps both in the same mode and type.
     */
    fun setViewMode(viewMode: ViewMode, viewType: ViewType) {
        adapter.viewMode = viewMode
        adapter.viewType = viewType

        viewModel.viewMode = viewMode
        viewModel.viewType = viewType
    }

    fun showReadReceiptsStatus() {
        val viewModel = viewModel
        val channel = viewModel.getChannelModel()
        // Only a group channel flagged super counts. A missing or non-group channel falls through
        // to false and shows read receipts as enabled.
        val isSenderKeyChannel = channel?.let { it.groupChannel }?.isSuper ?: false

        if (!isSenderKeyChannel) {
            readReceiptsView.text = getString(R.string.chat_read_receipts_enabled)
        } else {
            readReceiptsView.text = getString(R.string.chat_read_receipts_disabled)
        }
    }

    /**
     * Uses the shared view model's selected channel, not the adapter's. It returns silently if
     * none is selected or it has no group channel.
     */
    internal fun showDeleteDialog() {
        val sharedViewModel = sharedViewModel
        val channelModel = sharedViewModel.selectedChannel ?: return
        val groupChannel = channelModel.groupChannel ?: return

        val dialog = DialogHelper.create(
            context = context,
            titleId = R.string.chat_delete_title,
            messageId = R.string.chat_delete_message,
            type = DialogType.OkCancel,
            listener = { dialog: DialogInterface?, whichButton: Int ->
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    // Passes isBusyLive, the same LiveData observed for onBusy, to the delete
                    // call.
                    sharedViewModel.deleteChannel(groupChannel, viewModel.isBusyLive)
                }
            }
        )
        dialog?.show()
    }

    /**
     * CREATE makes the disclosure tap always open contact details directly; only DETAILS can lead
     * to the role menu.
     */
    enum class ViewType {
        DETAILS, CREATE
    }
}
