/*
 * Runs the new-chat screen, which has a name field, a child participants list, and floating
 * buttons that open contact or group pickers. Before a picker launches, the current recipients are
 * stashed. When the picker returns, the result callback either resolves the new selection or
 * restores the stash. The done item is enabled only while there are at least two resolved contacts
 * and a trimmed name that is non-empty and within the length cap. Pressing it passes the name and
 * contacts to the create view model, whose channel result opens the message screen. All setup in
 * onViewCreated depends on the host activity having an intent.
 */
package com.lornenex.communicator.ui.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.ChatNotificationPolicy
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.util.ViewMode
import com.lornenex.communicator.util.ViewUtil
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu

class ChatCreateFragment : BaseFragment(), ChatParticipantsFragment.OnChatParticipantsListener {
  companion object {
    /**
     * Enforced twice: as an input filter on the edit text, and again in updateMenu against the
     * trimmed text.
     */
    private const val MAX_NAME_LENGTH = 100
  }

  /**
   * Registered as a property initializer because activity-result launchers must be registered
   * before the fragment starts. A non-OK result, such as a cancel, puts back the list saved by
   * stashRecipientList before the picker opened.
   */
  private val resultSelect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      participantsViewModel.resolveParticipants()
    } else {
      participantsViewModel.restoreStashedRecipientList()
    }
  }

  lateinit var sharedViewModel: ChatSharedViewModel
  lateinit var participantsViewModel: ChatParticipantsViewModel
  lateinit var viewModel: ChatCreateViewModel

  lateinit var progressView: View
  lateinit var chatNameView: DataItemView
  lateinit var chatNameEditView: EditText

  lateinit var fabMenu: FloatingActionMenu
  lateinit var addGroupFab: FloatingActionButton
  lateinit var addContactFab: FloatingActionButton
  private var doneMenuItem: MenuItem? = null

  /**
   * The first lookup's result is cached for the fragment's lifetime, and that includes a null
   * result.
   */
  private val participantsFragment: ChatParticipantsFragment? by lazy {
    childFragmentManager.findFragmentById(R.id.chat_participants) as? ChatParticipantsFragment
  }

  /**
   * popInclusive chooses between closing the whole activity and delegating to popToChannels.
   */
  private fun finish() {
    if (sharedViewModel.popInclusive) {
      activity?.finish()
    } else {
      sharedViewModel.popToChannels(this)
    }
  }

  /**
   * With no activity attached, this reports finishing, so callers skip finish().
   */
  private val isFinishing get() = activity?.isFinishing ?: true

  /**
   * Null emissions from the channel LiveData are ignored. A model opens the message screen flagged
   * as newly created.
   */
  private fun showChannel(model: ChannelModel?) {
    model ?: return
    sharedViewModel.pushMessageFragment(requireActivity(), model, created = true)
  }

  /**
   * The message is built in order: an optional preface plus a blank line, then the base text, then
   * a note formatted with 300, added only when the LARGE policy is not permitted. The dialog is
   * not cancelable, and its only button leaves the screen through finish().
   */
  private fun showChatSizeDialog(preface: String? = null) {
    val maxLimit = getString(R.string.upto_number, 300)
    var message = if (preface.isNullOrEmpty()) "" else "$preface\n\n"
    message += getString(R.string.participant_message)
    if (!policy.isPermitted(ChatNotificationPolicy.LARGE, PolicyAction.ANY)) {
      message += "\n\n${getString(R.string.participant_message_additional, maxLimit)}"
    }
    AlertDialog.Builder(requireActivity(), R.style.AppTheme_AlertDialog).apply {
      setTitle(R.string.number_participants)
      setCancelable(false)
      setMessage(message)
      setNeutralButton(com.lornenex.core.R.string.cancel) { _, _ -> finish() }
    }.also {
      it.create().show()
    }
  }

  /**
   * A null value counts as not busy.
   */
  fun showBusy(isBusy: Boolean?) {
    ViewUtil.setVisibility(progressView, isBusy == true)
  }

  private fun showError(resourceId: Int?) {
    toast(resourceId)
  }

  /**
   * Null and false show nothing. Only true opens the size dialog, prefaced with the
   * manual-selection text.
   */
  private fun showTooManyParticipants(prompt: Boolean?) {
    if (prompt == true) {
      showChatSizeDialog(getString(R.string.chat_manually_select_recipients))
    }
  }

  /**
   * Each call also re-applies edit mode to the participants list. With no recipient list it
   * returns early and leaves the done item's state untouched. Example: two contacts and the name "
   * Team " trims to "Team" and enables done. A name of only spaces trims to empty and disables it.
   */
  private fun updateMenu() {
    participantsFragment?.setViewMode(ViewMode.EDIT, ChatParticipantsFragment.ViewType.CREATE)

    val list = participantsViewModel.getRecipients() ?: return
    val isSized = list.resolvedContacts.size >= 2
    val isNameValid = !chatNameEditView.text.toString().trim().let {
      TextUtils.isEmpty(it) || it.length > MAX_NAME_LENGTH
    }

    doneMenuItem?.isEnabled = (isSized && isNameValid)
  }

  /**
   * The view models are fetched here so they exist before onViewCreated and the result callback
   * use them.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    sharedViewModel = getViewModel(ChatSharedViewModel::class.java, true)
    participantsViewModel = getViewModel(ChatParticipantsViewModel::class.java, false)
    viewModel = getViewModel(ChatCreateViewModel::class.java, false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_chat_create, container, false)
  }

  /**
   * The keyboard is hidden before the view is torn down.
   */
  override fun onDestroyView() {
    ViewUtil.hideSoftKeyboard(activity)
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    sharedViewModel.updateTitle(getString(R.string.title_activity_new_chat_activity))
  }

  /**
   * Stashing first lets a cancelled picker restore the previous list through resultSelect. The
   * picker is keyed by recipientsKey and limited to chat-enabled entries.
   */
  override fun onSelectFromContactsClick() {
    participantsViewModel.stashRecipientList()
    SelectContactsActivity.IntentBuilder(participantsViewModel.recipientsKey)
      .chatEnabledOnly(true)
      .build(requireActivity())
      .also {
        resultSelect.launch(it)
      }
  }

  override fun onSelectFromGroupsClick() {
    participantsViewModel.stashRecipientList()
    SelectGroupsActivity.IntentBuilder(participantsViewModel.recipientsKey)
      .chatEnabledOnly(true)
      .build(requireActivity())
      .also {
        resultSelect.launch(it)
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    chatNameView = view.findViewById(R.id.chat_name)
    chatNameEditView = chatNameView.findViewById(R.id.item_text)

    fabMenu = view.findViewById(R.id.menu_add_recipient)
    addGroupFab = view.findViewById(R.id.button_add_group)
    addContactFab = view.findViewById(R.id.button_add_contact)
    progressView = view.findViewById(R.id.progress_overlay)

    // Listeners, observers, the menu and the permission check are all set up only when the
    // activity has an intent.
    activity?.intent?.apply {
      // Update the menu when the text field has content
      chatNameEditView.addTextChangedListener(object : TextWatcher {
        // The required indicator shows while the untrimmed text is empty, and every edit
        // re-evaluates the done item.
        override fun afterTextChanged(s: Editable) {
          val required = TextUtils.isEmpty(s.toString())
          ViewUtil.setVisibility(chatNameView.requiredFieldIndicatorView, required, true)
          updateMenu()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
      })

      chatNameEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_NAME_LENGTH))
      chatNameView.setText(getStringExtra("CHAT_NAME"))

      // Places the cursor after any prefilled name.
      chatNameEditView.text?.apply {
        if (!TextUtils.isEmpty(this)) {
          Selection.setSelection(this, length)
        }
      }

      fabMenu.setClosedOnTouchOutside(true)
      // After toggling, the menu is forced visible so it never hides itself.
      fabMenu.setOnMenuButtonClickListener {
        fabMenu.toggle(true)
        fabMenu.visibility = View.VISIBLE
      }

      addGroupFab.setOnClickListener {
        onSelectFromGroupsClick()
        fabMenu.toggle(true)
        fabMenu.visibility = View.VISIBLE
      }
      addContactFab.setOnClickListener {
        onSelectFromContactsClick()
        fabMenu.toggle(true)
        fabMenu.visibility = View.VISIBLE
      }

      // Inside apply, `this` is the intent, not the fragment. The observers below are bound to
      // viewLifecycleOwner, so they stop when the view is destroyed.
      viewModel.onCreate(this, participantsViewModel)
      viewModel.isBusyLive().observe(viewLifecycleOwner, ::showBusy)
      viewModel.getToastResLive().observe(viewLifecycleOwner, ::showError)
      viewModel.getChannelModelLive().observe(viewLifecycleOwner, ::showChannel)
      // Any change to the recipients recomputes the done item's enabled state.
      participantsViewModel.recipientsLive.observe(viewLifecycleOwner) { updateMenu() }
      participantsViewModel.promptSizeLive.observe(viewLifecycleOwner, ::showTooManyParticipants)

      // Tied to viewLifecycleOwner, so the provider is removed together with the view. updateMenu
      // runs here because doneMenuItem stays null until the menu is inflated.
      requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
          menuInflater.inflate(R.menu.activity_new_chat_menu, menu)
          doneMenuItem = menu.findItem(R.id.done)
          updateMenu()
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
          return if (menuItem.itemId == R.id.done) {
            // With no recipient list, the click is consumed and nothing happens.
            val match = participantsViewModel.getRecipients() ?: return true
            // Hide keyboard
            ViewUtil.hideSoftKeyboard(activity)
            val name = chatNameEditView.text.toString()
            val participants = match.resolvedContacts
            viewModel.createChatChannel(name, participants)
            true
          } else {
            false
          }
        }
      }, viewLifecycleOwner)

      // The explicit label is needed because a plain `this` here means the intent. A denied user
      // gets a toast and the screen closes unless the activity is already finishing.
      if (!viewModel.userIsAllowed(this@ChatCreateFragment)) {
        toast(R.string.permission_denied_title, Toast.LENGTH_SHORT)
        if (!isFinishing) {
          finish()
        }
      }

    }

  }

}
