/*
 * Shows and edits the details of one chat channel: its name, its participants, a translation of
 * its title, and menu actions to hide, leave, delete or translate it. The channel arrives through
 * ChatSharedViewModel.selectedChannel and is matched against the channelId argument in
 * onViewCreated, which then wires LiveData observers from three view models. Most of those
 * observers end in refresh(), which pushes the current channel into the name field, the FAB menu,
 * the participants child fragment and the options menu according to policy checks. Participant
 * picking goes through an activity-result launcher that stashes the recipient list first so a
 * cancelled pick can restore it.
 */
package com.lornenex.communicator.ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.viewMode
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogListener
import com.lornenex.communicator.util.DialogType
import com.lornenex.communicator.util.ViewMode
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.github.clans.fab.FloatingActionMenu

import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicBoolean

class ChatDetailsFragment : BaseFragment(), ChatParticipantsFragment.OnChatParticipantsListener {
    /**
     * Wraps the navigation Bundle; a Bundle without CHANNEL_ID yields DEFAULT_CHANNEL_ID instead
     * of null, so channelId is never null.
     */
    class Args constructor(val bundle : Bundle) {

        constructor(channelId : String) : this(Bundle().apply {
            putString(CHANNEL_ID, channelId)
        })

        val channelId : String = bundle.getString(CHANNEL_ID) ?: DEFAULT_CHANNEL_ID

        companion object {
            const val CHANNEL_ID = "channelId"
            private const val DEFAULT_CHANNEL_ID = "unknown_channel_id"
        }
    }

    /**
     * Navigation directions whose action id comes from the caller, or is fixed to
     * chatMessagesToDetailsFragment by the channelId constructor, and whose arguments are the Args
     * bundle itself.
     */
    class Directions constructor(private val navActionId: Int, private val args : Args) : NavDirections {

        override val actionId : Int
            get() = navActionId

        override val arguments : Bundle
            get() = args.bundle

        constructor(channelId: String) : this(R.id.chatMessagesToDetailsFragment, Args(channelId))
    }

    /**
     * Built on first use; a fragment created without arguments reads from an empty Bundle and so
     * gets the default channel id.
     */
    val args by lazy { Args(arguments ?: Bundle()) }

    lateinit var attributionView : View
    lateinit var chatNameView : DataItemView
    lateinit var progressView : ProgressBar
    lateinit var fabMenu : FloatingActionMenu

    lateinit var handler: Handler
    lateinit var sharedViewModel : ChatSharedViewModel
    lateinit var participantsViewModel : ChatParticipantsViewModel
    lateinit var viewModel : ChatDetailsViewModel
    lateinit var translationHelper : TranslationHelper

    /**
     * Guards onChannelNotAvailable so that only the call that flips it from false to true shows
     * the dialog; it is not cleared in this class.
     */
    private val showingUnavailableDialog = AtomicBoolean(false)
    /**
     * Stays null until the MenuProvider's onCreateMenu runs; updateMenu does nothing while it is
     * null.
     */
    private var optionsMenu : Menu? = null

    /**
     * Reading this property has a side effect: for a channel without admin privileges it asks
     * translationHelper to check its cache every time it is read.
     */
    private val channelModel : ChannelModel?
        @SuppressLint("CheckResult")
        get()  {
            val channel = viewModel.channelModel
             // check for a cached translation of the channel
            if (channel != null && channel.isAdminPrivileges.not()) {
                translationHelper.checkCache(channel)
            }
            return channel
        }

    /**
     * Resolved lazily from the child fragment manager, so it is null if the layout holds no
     * ChatParticipantsFragment under that id or holds a fragment of another type.
     */
    private val participantsFragment : ChatParticipantsFragment? by lazy {
        childFragmentManager.findFragmentById(R.id.chat_participants) as? ChatParticipantsFragment
    }

    /**
     * Shared success handler for translations, also handed to translationHelper.onError; it
     * rebinds the view holder with true, refreshes the menu, name and title, then hides the
     * progress bar.
     */
    private val onSuccess = Consumer<Translatable> { translatable ->
        getTranslationViewHolder(translatable)?.bindTranslatable(translationHelper, true)
        refreshTranslationStatus(translatable as ChannelModel)
        showBusy(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The shared view model is requested with true and the other two with false; the shared
        // one also carries selection, connection and removal events.
        sharedViewModel = getViewModel(ChatSharedViewModel::class.java, true)
        participantsViewModel = getViewModel(ChatParticipantsViewModel::class.java, false)
        viewModel = getViewModel(ChatDetailsViewModel::class.java, false)
        // Main-looper handler used for the delayed finish in onResume; its pending callbacks are
        // dropped in onDestroyView.
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_details, container, false)
    }

    override fun onDestroyView() {
        // Removes the delayed onChannelRemoved posted in onResume so it cannot run finish() after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        ViewUtil.hideSoftKeyboard(activity)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // If the removal confirmed on the shared view model is for this channel, the screen closes
        // after 100 ms instead of refreshing a channel that no longer exists.
        val channelId = ChatSharedViewModel.channelRemoveConfirmed
        if (channelId != null && channelId == viewModel.channelId) {
            handler.postDelayed({ onChannelRemoved(channelId) }, 100)
        } else {
            refresh()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts. A
     * RESULT_OK from either picker reloads participants; any other result puts back the list
     * stashed before launch.
     */
    private val resultSelect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Recipient list updated in Recipient List ViewModel
            viewModel.updateParticipants(false)
        } else {
            participantsViewModel.restoreStashedRecipientList()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSelectFromContactsClick() {
        val activity = requireActivity()
        // The stash must happen before launch, because the picker may edit the list under
        // recipientsKey and a cancel restores from this stash.
        participantsViewModel.stashRecipientList() // save current list in case it changes; restore if selection cancelled
        val intent = SelectContactsActivity.IntentBuilder(participantsViewModel.recipientsKey)
            .chatEnabledOnly(true)
            .build(activity)
        resultSelect.launch(intent)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSelectFromGroupsClick() {
        val activity = requireActivity()
        participantsViewModel.stashRecipientList() // save current list in case it changes; restore if selection canceled
        // Same order as the contacts picker: stash first, then launch through the shared
        // resultSelect callback.
        val intent = SelectGroupsActivity.IntentBuilder(participantsViewModel.recipientsKey)
            .chatEnabledOnly(true)
            .build(activity)
        resultSelect.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatNameView = view.findViewById(R.id.chat_name)
        progressView = view.findViewById(R.id.progress_bar)
        attributionView = view.findViewById(R.id.translation_attribution)
        fabMenu = view.findViewById(R.id.menu_add_recipient)

        val channelId : String = args.channelId
        val selectedChannel : ChannelModel? = sharedViewModel.selectedChannel

        // When the shared selection matches the argument it becomes the view model's channel; with
        // no selection at all the screen closes; a selection for another id changes nothing here.
        if (selectedChannel?.id == channelId) // restore viewModel
            viewModel.channelModel = selectedChannel
        else if (selectedChannel == null && isFinishing.not()) // no model & not finished yet
            finish()

        // show read receipt status in the Chat Participants fragment
        participantsFragment?.showReadReceiptsStatus()
        // text view
        val editTextView = chatNameView.editTextView
        editTextView.isSingleLine = true
        // Caps the typed name at MAX_NAME_LENGTH (100) characters.
        editTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_NAME_LENGTH))
        // updates the name field and dismisses the soft keyboard
        editTextView.imeOptions = EditorInfo.IME_ACTION_DONE
        // Fires on the IME Done action or a hardware Enter key-down. The trimmed text goes to
        // saveChannelName, which may ignore it, and the toast and keyboard hiding follow either
        // way.
        editTextView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                saveChannelName((v as EditText).text.toString().trim { it <= ' ' })
                toast(R.string.chat_name_updated, Toast.LENGTH_SHORT)
                ViewUtil.hideSoftKeyboard(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        fabMenu.setClosedOnTouchOutside(true)
        fabMenu.viewMode = 1
        fabMenu.setIconAnimated(false)
        // Tapping the FAB's main button opens the contacts picker directly; the groups picker is
        // reached only through onSelectFromGroupsClick.
        fabMenu.setOnMenuButtonClickListener { // pick new recipients from contacts
            onSelectFromContactsClick()
        }
        // Stays hidden until refresh() applies the policy visibility, which it does only once
        // participants have loaded.
        ViewUtil.setVisibility(fabMenu, false) // becomes visible when we call refresh

        val recipients = participantsViewModel.recipientsLive
        recipients.observe(viewLifecycleOwner) { onRecipientsChanged() }

        // Respond to the participants fragment's request to reload participants on screen.
        val participants = participantsViewModel.reloadParticipantsLive
        // The value is a one-shot request; onReloadParticipants resets it to null after acting on
        // it.
        participants.observe(viewLifecycleOwner) { onReloadParticipants(it) }

        // Receives the selected channel, which may be null or for another id, along with the other
        // two view models.
        viewModel.onCreate(sharedViewModel, participantsViewModel, selectedChannel)

        val promptEmpty = viewModel.promptEmptyLive
        promptEmpty.observe(viewLifecycleOwner) { // Shows a dialog when attempting to delete an empty chat.
            showEmptyChatDialog(it)
        }
        val toast = viewModel.toastResLive
        toast.observe(viewLifecycleOwner) { toast(it) }

        val channel = viewModel.channelModelLive
        channel.observe(viewLifecycleOwner) { onChannelChanged() }

        val busy = viewModel.isBusyLive
        busy.observe(viewLifecycleOwner) { // isBusy
            showBusy(it)
        }

        val connection = sharedViewModel.chatConnection
        connection.observe(viewLifecycleOwner) { // ChatConnection
            onChatConnection(it)
        }

        val removed = sharedViewModel.channelRemovedLive
        removed.observe(viewLifecycleOwner) { onChannelRemoved(it) }

        val unavailable = sharedViewModel.channelNotAvailableLive
        unavailable.observe(viewLifecycleOwner) {// ChannelNotAvailable
            val pair = it
            // The pair carries the channel id first and an optional message second; a null pair
            // becomes two nulls, and onChannelNotAvailable then ignores it.
            onChannelNotAvailable(pair?.first, pair?.second)
        }

        // Listening starts after all observers are attached; the menu provider is added last.
        viewModel.startListening()
        configureMenu()
    }

    private fun configureMenu() {
        val activity = activity ?: return
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and
        // added again on the next onViewCreated.
        activity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.chat_details_menu, menu)
                optionsMenu = menu
                // The menu only now exists, so its items are set from the current channel right
                // away instead of waiting for the next refresh.
                updateMenu(channelModel)
            }

            override fun onPrepareMenu(menu: Menu) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Read once per selection; it may be null, and it is passed as is to the hide and
                // leave calls.
                val channel = channelModel?.groupChannel
                val isBusy = viewModel.isBusyLive
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        // Update the channel name if it has been changed.
                        saveChannelName(chatNameView.editTextView.text.toString().trim { it <= ' ' })
                        finish()
                        // true == handled
                        true
                    }
                    R.id.hide_channel -> {
                        val confirmation = DialogHelper.create(
                            context,
                            R.string.chat_hide_title, R.string.chat_hide_message,
                            DialogType.OkCancel
                        ) { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) sharedViewModel.hideChannel(channel, isBusy)
                        }
                        confirmation?.show()
                        // true == handled
                        true
                    }
                    R.id.leave_channel -> {
                        val confirmation = DialogHelper.create(
                            context,
                            R.string.chat_leave_title, R.string.chat_leave_message,
                            DialogType.OkCancel
                        ) { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) sharedViewModel.leaveChannel(channel, isBusy)
                        }
                        confirmation?.show()
                        // true == handled
                        true
                    }
                    R.id.delete_channel -> {
                        showDeleteDialog(false)
                        // true == handled
                        true
                    }
                    TranslationHelper.TRANSLATION_MENU_ITEM_ID -> {
                        // Throws IllegalStateException if no channel is loaded when the
                        // translation item is chosen.
                        translate(checkNotNull(channelModel))
                        // true == handled
                        true
                    }
                    else -> {
                        // false == not handled, pass on
                        false
                    }
                }
            }

            override fun onMenuClosed(menu: Menu) {
            }
        }, viewLifecycleOwner)
    }

    /**
     * Returns to the channels list when it is on the navigation back stack; otherwise the
     * exception lands in the catch block and the whole activity is finished.
     */
    internal fun finish() {
        try {
            val nav = NavHostFragment.findNavController(this)
            // getBackStackEntry throws IllegalArgumentException when that destination is absent;
            // findNavController's own exception is caught the same way.
            nav.getBackStackEntry(R.id.chatChannelsFragment) // throws if "channels" is not in the back stack
            sharedViewModel.popToChannels(this)
        } catch (ignored: Exception) {
            // Don't have the chat channels fragment in the back stack
            activity?.finish()
        }
    }

    /**
     * A fragment with no activity counts as finishing, so onViewCreated does not call finish()
     * again.
     */
    private val isFinishing : Boolean
        get() = activity?.isFinishing ?: true

    private fun onChannelChanged() {
        logger.d("onChannelChanged")
        refresh()
    }

    private fun onChannelNotAvailable(channelId : String?, message : String?) {
        if (channelId == null) return
        val context = context ?: return
        // Ignored unless the fragment is resumed, and ignored once a dialog has already been
        // claimed through the atomic flag.
        if (isResumed.not() || showingUnavailableDialog.compareAndSet(false, true).not()) return
        logger.d("onChannelNotAvailable channel=$channelId this=${AppLogger.getHashCode(this)}")
        // A null message falls back to the generic no-longer-available text; pressing OK reports
        // the channel as removed on the shared view model.
        val required = message ?: getString(R.string.chat_no_longer_available)
        DialogHelper.showOkDialog(context, required, null,
            DialogListener({ _, _ -> sharedViewModel.notifyChannelRemoved(channelId) }))
    }

    private fun onChannelRemoved(channelId : String?) {
        // A null id is ignored; any non-null id closes the screen, since the removal observer and
        // onResume only forward removals.
        if (channelId == null) return
        finish()
    }

    private fun onChatConnection(status : SendbirdConnection.Status?) {
        if (status == null) return
        // Only an OPEN status acts; other statuses are ignored. On reconnect it refreshes the
        // views and reloads participants from the model with true.
        if (status == SendbirdConnection.Status.OPEN) {
            refresh()
            viewModel.loadParticipantsFromModel(true)
        }
    }

    private fun onRecipientsChanged() {
        logger.d("onRecipientsChanged")
        refresh() // update FAB menu
    }

    private fun onReloadParticipants(t : Any?) {
        if (t == null) return
        // Clearing the value makes this request one-shot; the null this sends back to the observer
        // is dropped by the check above.
        participantsViewModel.reloadParticipantsLive.value = null
        // A ContactRecipient triggers updateParticipants(false), a ChannelModel reloads from the
        // model, and any other type is ignored.
        when (t) {
            is ContactRecipient -> viewModel.updateParticipants(false)
            is ChannelModel -> viewModel.loadParticipantsFromModel()
        }
    }

    private fun refresh() {
        logger.d("refresh")
        // Without a channel nothing is refreshed and the FAB stays in its current state.
        val channel = channelModel ?: return
        refreshTranslationStatus(channel)
        // Writes the channel back as the shared selection, so onViewCreated can restore this same
        // channel when the view is rebuilt.
        sharedViewModel.selectedChannel = channel
        sharedViewModel.updateTitle(channel.getTitle().orEmpty())
        val action = PolicyAction.UPDATE
        policy.toggleEnabled(chatNameView, channel, action)
        // Only display the menu when the ChatParticipantsFragment is no longer loading
        if (viewModel.didLoadParticipants.get()) {
            policy.toggleVisibility(fabMenu, channel, action)
        }
        // Enable/disable the ChatParticipantsFragment
        participantsFragment?.setEnabled(policy.isPermitted(channel, action))
        // Set whether the user can delete / manage
        if (channel.isAdminPrivileges) {
            chatNameView.setEditable(true)
            participantsFragment?.setViewMode(ViewMode.EDIT, ChatParticipantsFragment.ViewType.DETAILS)
        } else {
            chatNameView.setEditable(false)
            participantsFragment?.setViewMode(ViewMode.VIEW, ChatParticipantsFragment.ViewType.DETAILS)
            chatNameView.setInputTypeNoSuggestion(true)
        }
    }

    private fun getTranslationViewHolder(model : Translatable?) : TranslationViewHolder? {
        // Returns null for a null model, which makes the translate and success paths skip binding.
        return model?.let { TranslationViewHolder.from(attributionView, progressView, it) }
    }

    private fun refreshTranslationStatus(model : ChannelModel) {
        updateMenu(model)
        // Binds with false here, while onSuccess binds with true after a finished translation.
        getTranslationViewHolder(model)?.bindTranslatable(translationHelper, false)
        // The listener is replaced on every refresh, so a tap on the attribution translates the
        // latest model.
        attributionView.setOnClickListener { translate(model) }
        chatNameView.setText(model.getTitle())
        sharedViewModel.updateTitle(model.getTitle().orEmpty())
    }

    internal fun saveChannelName(name: String) {
        // Empty names, missing channels and channels without admin privileges are ignored.
        // Example: with title "Team", input "Team" does nothing and "Team A" calls updateName; a
        // null title blocks the update as well.
        if (TextUtils.isEmpty(name)) return
        val channel = channelModel
        if (channel == null || channel.isAdminPrivileges.not()) return
        val title = channel.getTitle()
        if (title != null && title != name) {
            viewModel.updateName(name)
        }
    }

    /**
     * Prompts the user with a verification dialog before deleting a group chat
     */
    internal fun showDeleteDialog(reloadOnCancel: Boolean) {
        // Read when the dialog is built; the confirm handler deletes this captured channel, which
        // may be null.
        val channel = channelModel?.groupChannel
        val dialog = DialogHelper.create(
            context,
            R.string.chat_delete_title, R.string.chat_delete_message,
            DialogType.OkCancel
        ) { // On cancel, reloads participant list if attempted delete on empty chat.
            _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> sharedViewModel.deleteChannel(channel, viewModel.isBusyLive)
                // reloadOnCancel is true only on the empty-chat path, where cancelling restores
                // the participant list that the attempted delete had emptied.
                DialogInterface.BUTTON_NEGATIVE -> if (reloadOnCancel) viewModel.loadParticipantsFromModel()
            }
        }
        dialog?.show()
    }

    /**
     * Shows a dialog when attempting to delete an empty chat.
     */
    private fun showEmptyChatDialog(show: Boolean?) {
        val context = context ?: return
        if (show == true) {
            // Reset to false before showing, so the dialog is not shown again when the observer
            // re-delivers the value.
            viewModel.promptEmptyLive.setValue(false)
            // The positive button is labelled cancel and reloads participants; the negative button
            // is labelled delete and opens the delete confirmation with reload-on-cancel set.
            AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
                .setMessage(R.string.chat_deletion_message)
                .setPositiveButton(com.lornenex.core.R.string.cancel) { _: DialogInterface?, _: Int -> viewModel.loadParticipantsFromModel() }
                .setNegativeButton(R.string.delete) { _: DialogInterface?, _: Int -> showDeleteDialog(true) }
                .create()
                .show()
        }
    }

    internal fun translate(model : Translatable?) {
        // The progress bar is shown before the view-holder check; doFinally hides it on success,
        // error or disposal of the subscription.
        showBusy(true)
        val viewHolder = getTranslationViewHolder(model) ?: return
        val translate = translationHelper.rxTranslateView(viewHolder)
            .doFinally { showBusy(false) }
            .subscribe(onSuccess, { onTranslateError(viewHolder, it) })
        // The subscription goes into disposables with the fragment's other subscriptions.
        disposables.add(translate)
    }

    private fun onTranslateError(holder : TranslationViewHolder, e : Throwable) {
        // Hands the error, the holder and onSuccess to translationHelper.
        translationHelper.onError(e, holder, onSuccess)
    }

    internal fun updateMenu(model : ChannelModel?) {
        // Before onCreateMenu there is no menu and the call does nothing; refreshTranslationStatus
        // and onCreateMenu both call this again later.
        val menu = optionsMenu ?: return
        // With no channel, the translation item is removed and the hide, leave and delete items
        // are hidden.
        if (model == null) {
            translationHelper.removeMenuItem(menu)
            menu.findItem(R.id.hide_channel)?.isVisible = false
            menu.findItem(R.id.leave_channel)?.isVisible = false
            menu.findItem(R.id.delete_channel)?.isVisible = false
            return
        }
        menu.findItem(R.id.hide_channel)?.isVisible = policy.isPermitted(model, PolicyAction.HIDE)
        menu.findItem(R.id.leave_channel)?.isVisible = policy.isPermitted(model, PolicyAction.LEAVE)
        menu.findItem(R.id.delete_channel)?.isVisible = policy.isPermitted(model, PolicyAction.DELETE)
        // Translation is offered only for channels without admin privileges, and only when
        // translationHelper permits it; in every other case the item is removed.
        if (!model.isAdminPrivileges && translationHelper.permittedToTranslate()) {
            translationHelper.addMenuItem(menu, model)
        } else {
            translationHelper.removeMenuItem(menu)
        }
    }

    fun showBusy(isBusy: Boolean?) {
        // A null busy value from LiveData leaves the progress bar unchanged.
        if (isBusy == null) return
        ViewUtil.setVisibility(progressView, isBusy)
    }

    companion object {
        private const val MAX_NAME_LENGTH = 100
    }
}
