/*
 * Renders one social network's page of the alert message form. Each account gets a row with a
 * checkbox and, for Nextdoor, its group names and an edit button; below them are a customize
 * switch, an editor, a preview and a character count. Every edit is written straight into the
 * SocialMediaTabItem that is looked up through the parent, and the parent is then told through
 * onItemTextChanged or onSelectionsChanged. showMessage copies item state into the switch and
 * editor, and applyState refreshes the derived texts, colors and visibility. Each of these view
 * methods returns early until both the binding and the item exist.
 */
package com.lornenex.communicator.ui.alert.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment

import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.FragmentAlertSocialMessageChildBinding
import com.lornenex.communicator.databinding.ItemSocialAccountBinding
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.NextdoorChannel
import com.lornenex.tamarack.model.SocialMediaAccountModel

/**
 * One social network page of [AlertSocialMessageFragment]: the accounts to post to and the message
 * of the [item].
 */
class AlertSocialMessageChildFragment() : Fragment() {

    /**
     * Only the type name is stored, and item resolves it against the parent's items on every
     * access.
     */
    constructor(item: SocialMediaTabItem) : this() {
        arguments = bundleOf(TYPE to item.type.name)
    }

    /**
     * The parent's item of the network named in the arguments, so a page the fragment manager
     * restores finds it too; null while the parent has no items.
     */
    val item: SocialMediaTabItem?
        get() = parent?.items?.firstOrNull { it.type.name == arguments?.getString(TYPE) }
    /**
     * Set in onCreateView and cleared in onDestroyView. The show and apply methods return early
     * while it is null, for example when a parent callback arrives with no view.
     */
    private var binding: FragmentAlertSocialMessageChildBinding? = null
    /**
     * Null under any other host fragment; item is then null too, and every handler returns early.
     */
    private val parent: AlertSocialMessageFragment?
        get() = parentFragment as? AlertSocialMessageFragment
    /**
     * True while showMessage writes into the switch and editor. Without it, the editor listener
     * would copy the displayed text into channel.message as if it had been typed, and would notify
     * the parent.
     */
    private var programmaticChange = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAlertSocialMessageChildBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.accountsLabel.setText(R.string.channel_social_media_accounts)
        binding.customizeSwitch.setText(R.string.customize_message)
        binding.acceptButton.setText(R.string.accept_preview)
        binding.noticeView.setText(R.string.character_limit_exceeded)

        // On a user toggle, switching on keeps the current message, while switching off clears
        // channel.message. showMessage then reloads both the switch and the editor from the item.
        binding.customizeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (programmaticChange) return@setOnCheckedChangeListener
            val item = item ?: return@setOnCheckedChangeListener
            item.isCustomized = isChecked
            // switching customizing off drops the custom text
            if (!isChecked) item.channel.message = null
            showMessage()
            parent?.onItemTextChanged(item)
        }
        // Every change stores the whole text as the custom message and refreshes the preview and
        // count. applyState shows the editor only while customizing is on.
        binding.editView.doAfterTextChanged {
            if (programmaticChange) return@doAfterTextChanged
            val item = item ?: return@doAfterTextChanged
            item.channel.message = it?.toString()
            applyState()
            parent?.onItemTextChanged(item)
        }
        binding.acceptButton.setOnClickListener { onAcceptButtonClick(this, it) }

        // Initial fill; both methods return early if the parent has no matching item yet.
        showAccounts()
        showMessage()
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding makes later callbacks, such as onRefreshNextdoor, skip the
        // destroyed views.
        binding = null
        super.onDestroyView()
    }

    /**
     * Drops the custom message, so the page shows the alert message again.
     */
    fun resetMessage() {
        val item = item ?: return
        item.channel.message = null
        item.isCustomized = false
        showMessage()
        parent?.onItemTextChanged(item)
    }

    /**
     * Shows the Nextdoor selections returned by the groups form.
     */
    fun onRefreshNextdoor(update: NextdoorChannel?) {
        val item = item ?: return
        // A null update clears the channel's accounts, which also hides the group names on every
        // row.
        item.channel.accounts = update?.accounts
        showAccounts()
        parent?.onSelectionsChanged(item)
    }

    private fun showAccounts() {
        val binding = binding ?: return
        val item = item ?: return
        val container = binding.accountsListContainer
        // The list is rebuilt from scratch on every call, including from a row's own checkbox, so
        // every row matches the item's current checked state.
        container.removeAllViews()
        val accounts = item.accounts.orEmpty()
        for (account in accounts) {
            val row = ItemSocialAccountBinding.inflate(layoutInflater, container, false)
            row.accountsName.text = account.displayName()
            row.checkbox.isChecked = item.isAccountChecked(account)
            // Only an explicit false disables the box; a true or unknown token validity leaves it
            // enabled.
            row.checkbox.isEnabled = account.isAccessTokenValid != false
            // All rows are redrawn because the Nextdoor edit button's visibility depends on the
            // checked state.
            row.checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.setAccountChecked(account, isChecked)
                showAccounts()
                applyState()
                parent?.onSelectionsChanged(item)
            }
            val isNextdoor = item.type == SocialMediaTabItem.Type.Nextdoor
            // Group names come from the channel's saved account with the same id, not from the
            // listed account. Groups named A and B show as "A, B", and groups without a name are
            // dropped.
            val groups = item.channel.accounts?.firstOrNull { it.id == account.id }?.groups
            row.accountsNeighborhoods.text = groups?.mapNotNull { it.name }?.joinToString(", ")
            row.accountsNeighborhoods.setVisible(isNextdoor && !groups.isNullOrEmpty())
            row.editSelectionsButton.setVisible(isNextdoor && item.isAccountChecked(account))
            // The tag carries the account to onEditSelectionsButtonClick, which ignores a view
            // that has none.
            row.editSelectionsButton.tag = account
            row.editSelectionsButton.setOnClickListener { onEditSelectionsButtonClick(this, it) }
            container.addView(row.root)
        }
        // The empty case wins over expired tokens. With accounts [valid, expired] the status reads
        // token expired, and with no accounts it reads no accounts.
        binding.accountsStatus.setText(
            when {
                accounts.isEmpty() -> R.string.channel_social_media_no_accounts
                accounts.any { it.isAccessTokenValid == false } -> R.string.channel_social_media_token_expired
                else -> R.string.channel_social_available
            }
        )
    }

    private fun showMessage() {
        val binding = binding ?: return
        val item = item ?: return
        programmaticChange = true
        binding.customizeSwitch.isChecked = item.isCustomized
        binding.editView.setText(item.currentMessage)
        programmaticChange = false
        // Runs after the flag is cleared, so the preview and counter match the text just loaded.
        applyState()
    }

    private fun applyState() {
        val binding = binding ?: return
        // The string and color lookups need a context, so a detached fragment skips the update.
        val context = context ?: return
        val item = item ?: return
        binding.customizeExplanation.setText(
            if (item.isCustomized) R.string.message_customize_on_explanation
            else R.string.message_customize_off_explanation
        )
        binding.editTextContainer.setVisible(item.isCustomized)
        binding.previewView.text = item.previewMessage
        val limit = item.characterLimit
        // With no limit the status is blank. Otherwise the length of the current message and the
        // limit fill the format, for example 300 and 280; a null message counts as 0.
        binding.statusView.text = limit?.let {
            context.getString(R.string.characters_count_of_max, item.currentMessage?.length ?: 0, it)
        }
        binding.statusView.setTextColor(
            context.getColor(if (item.isOverLimit) R.color.colorDanger else com.lornenex.core.R.color.fontDark)
        )
        binding.noticeContainer.setVisible(item.isOverLimit)
        // The accept button appears only together with the over-limit notice.
        binding.acceptButton.setVisible(item.isOverLimit)
    }

    companion object {
        private const val TYPE = "type"

        /**
         * Accepts the shortened preview as the custom message.
         */
        fun onAcceptButtonClick(fragment: AlertSocialMessageChildFragment, view: View) {
            // Turning customizing on makes the editor visible with the preview text, and the
            // parent is notified as for any other edit.
            val item = fragment.item ?: return
            item.channel.message = item.previewMessage
            item.isCustomized = true
            fragment.showMessage()
            fragment.parent?.onItemTextChanged(item)
        }

        /**
         * Opens the group selections of the Nextdoor account held in the view's tag.
         */
        fun onEditSelectionsButtonClick(fragment: AlertSocialMessageChildFragment, view: View) {
            val account = view.tag as? SocialMediaAccountModel ?: return
            // Does nothing when the page has no item.
            fragment.parent?.onEditSelections(fragment.item ?: return, account)
        }
    }
}
