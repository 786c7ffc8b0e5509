package com.lornenex.communicator.ui.contacts.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.securables.SecuredFloatingAction
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The Activity hosting the [SelectGroupsFragment] and its [SelectGroupsViewModel].
 *
 * When the list is not browsable, saving returns the recipient list key to the caller.
 */
class SelectGroupsActivity : BaseAuthenticatedActivity() {

  companion object {
    const val ARGS_GROUP_ID = "GROUP_ID"
    const val ARGS_DIRECTORY_ID = "DIRECTORY_ID"
    const val ARGS_GROUP_LEGACY_ID = "GROUP_LEGACY_ID"
    const val ARGS_GROUP_NAME = "GROUP_NAME"
    const val ARGS_LOCKING_RECIPIENT_NAME = "LOCKING_RECIPIENT_NAME"
    const val ARGS_VIEW_MODE = "VIEW_MODE"
    const val ARGS_CHAT_ENABLED_ONLY = "CHAT_ENABLED_ONLY"
    const val ARGS_RECIPIENT_LIST = "RECIPIENT_LIST"
  }

  /**
   * IntentBuilder configures the Intent for launching the Activity.
   *
   * The [recipientListKey] argument identifies the [RecipientList] the Activity works on and
   * is passed back to the caller on save.
   */
  class IntentBuilder(private val recipientListKey: String?) {

    private var id: String? = null
    private var directoryId: String? = null
    private var legacyId: Int = 0
    private var name: String? = null
    private var lockedItemName: String? = null
    private var listMode: SelectableItem.ListMode = SelectableItem.ListMode.SELECTABLE
    private var chatEnabledOnly: Boolean = false

    fun build(context: Context): Intent {
      val intent = Intent(context, SelectGroupsActivity::class.java)
      intent.putExtra(ARGS_GROUP_ID, id)
      intent.putExtra(ARGS_DIRECTORY_ID, directoryId)
      intent.putExtra(ARGS_GROUP_LEGACY_ID, legacyId)
      intent.putExtra(ARGS_GROUP_NAME, name)
      // The list mode is stored as its value, not as the enum itself.
      intent.putExtra(ARGS_VIEW_MODE, listMode.value)
      intent.putExtra(ARGS_LOCKING_RECIPIENT_NAME, lockedItemName)
      intent.putExtra(ARGS_CHAT_ENABLED_ONLY, chatEnabledOnly)
      intent.putExtra(ARGS_RECIPIENT_LIST, recipientListKey)
      return intent
    }

    fun chatEnabledOnly(chatEnabledOnly: Boolean) = apply {
      this.chatEnabledOnly = chatEnabledOnly
    }

    fun directoryId(directoryId: String?) = apply {
      this.directoryId = directoryId
    }

    fun groupRecipient(item: GroupRecipient?) = apply {
      // A null recipient leaves every field as it was, so earlier builder calls still apply.
      item ?: return@apply
      this.id = item.hwId
      // A missing legacy id becomes 0, the same value the field holds when no group is set.
      this.legacyId = item.hkId ?: 0
      this.name = item.name
      // The group name also becomes the locked item name. Calling lockingItemName or directoryId
      // after this call overrides these values, so the order of builder calls matters.
      this.lockedItemName = item.name
      this.directoryId = item.directoryId
    }

    fun listMode(listMode: SelectableItem.ListMode) = apply {
      this.listMode = listMode
    }

    fun lockingItemName(name: String?) = apply {
      this.lockedItemName = name
    }
  }

  private lateinit var viewModel: SelectGroupsViewModel
  private lateinit var fragment: SelectGroupsFragment
  private lateinit var fabGroupChat: FloatingActionButton

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_select_group)

    ConnectionFragment.Builder().build(this)

    viewModel = getViewModel(SelectGroupsViewModel::class.java)
    // The view model always receives a Bundle, even when the Activity is started without extras.
    viewModel.onCreate(intent.extras ?: Bundle())

    // Select the best available title for the Activity.
    val titleId = viewModel.recipientList?.alternateTitleId ?: R.string.activity_title_select_group
    // A group name passed in the Intent takes precedence over both the recipient list's alternate
    // title and the default title.
    val title = intent.getStringExtra(ARGS_GROUP_NAME) ?: getString(titleId)
    ToolbarBuilder().title(title).build(this)
    viewModel.directoryName?.let { setSubtitle(it) }

    // Create the fragment for editing a RecipientList or for browsing one mode or another.
    this.fragment = SelectGroupsFragment.newInstance(
      viewModel.parentGroup,
      viewModel.directoryId,
      viewModel.listMode,
      viewModel.lockingRecipientName,
      viewModel.chatEnabledOnly,
      viewModel.recipientListKey
    )

    this.addFragment(R.id.primary_content_layout, this.fragment)

    // Show the group chat button depending on the items and permission.
    fabGroupChat = findViewById(R.id.fab_new_chat)
    // The observer is tied to this Activity's lifecycle, so updates stop once it is destroyed.
    viewModel.listItemsLive.observe(this) { onListItems(it) }
  }

  private fun onListItems(items: List<PagedListItem<SelectableItem>>?) {
    // The chat button is only relevant while browsing the children of a group.
    if (!viewModel.listMode.isBrowsable) return
    if (!viewModel.hasParent) return
    if (items == null) return

    // Display the chat button only when the list is not empty and the button is permitted.
    if (viewModel.listMode.isBrowsable) {
      if (!viewModel.isEmpty() && policy
            .isPermitted(SecuredFloatingAction(fabGroupChat), PolicyAction.VISIBLE)) {
        fabGroupChat.show()
        // Each list update replaces the click listener instead of adding another, so one tap
        // starts only one chat.
        fabGroupChat.setOnClickListener {
          // The legacy group id is read when the button is tapped, not when the list was emitted.
          val groupIds = arrayListOf(viewModel.legacyGroupId)
          val intent = ChatSharedActivity.Args(true, null, null).intent(this)
          intent.putExtra("GROUP_IDS", groupIds)
          startActivity(intent)
        }
      } else {
        fabGroupChat.hide()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.save_menu, menu)
    // Saving is not offered while browsing.
    if (viewModel.listMode.isBrowsable) {
      // The save item is always inflated, and browsable modes then hide it.
      menu.findItem(R.id.save).isVisible = false
    }
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.save -> {
        // Return the key of the recipient list to the caller.
        val data = Intent(this, SelectGroupsActivity::class.java)
        data.putExtra(ARGS_RECIPIENT_LIST, viewModel.recipientListKey)
        setResult(RESULT_OK, data)
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
