/*
 * Shows one contact's details in a list built by ContactDetailsAdapter, and sends taps on its rows
 * to a dialer, messaging or email app or to a facility screen. The contact arrives as JSON in the
 * launching intent. onCreate parses it, builds the views, subscribes to the view model's busy,
 * error, contact and chat-user streams, and then asks the view model to fetch the contact.
 * setupView must run before the observers are attached, because onContactDetails writes to the
 * adapter it creates. The new-chat button shows only when the policy allows it and a chat user has
 * arrived.
 */
package com.lornenex.communicator.ui.contacts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.databinding.ActivityContactDetailsBinding
import com.lornenex.communicator.domain.facility.toAsset
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.securables.SecuredFloatingAction
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.R
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.handweave.model.User
import com.lornenex.tamarack.model.AssetInformation
import com.lornenex.tamarack.model.ChatUser
import javax.inject.Inject

class ContactDetailsActivity : BaseAuthenticatedActivity() {

    @Inject lateinit var config : AppConfig

    private lateinit var binding : ActivityContactDetailsBinding

    private lateinit var viewModel : ContactDetailsViewModel

    private lateinit var toolbar : Toolbar

    private lateinit var adapter: ContactDetailsAdapter

    /**
     * Parsed once, on first access. It is null when the launching intent has no CONTACT_JSON
     * extra.
     */
    private val intentContact : ContactRecipient? by lazy {
        intent.getStringExtra(CONTACT_JSON)?.let { ContactRecipient.parseJson(it) }
    }

    /**
     * Prefers the id of the contact fetched by the view model, then the intent's contact, and
     * returns -1 when neither gives one. For example, before any fetch completes, an intent
     * contact with hkId 7 yields 7.
     */
    private fun contactId() : Int {
        val cId = viewModel.contactLive.value?.hkId
        return if (cId != null) cId else intentContact?.hkId ?: -1
    }

    private fun onChatUser(chatUser: ChatUser?) {
        // Both checks must pass. Otherwise the else branch clears the listener as well as hiding
        // the button, so an earlier listener cannot still start a chat.
        if (policy.isPermitted(SecuredFloatingAction(binding.fabNewChat), PolicyAction.VISIBLE) && chatUser != null) {
            binding.fabNewChat.show()
            binding.fabNewChat.setOnClickListener {
                startActivity(
                    ChatSharedActivity.Args(true, null, null).intent(this).apply {
                        // contactId() is evaluated at click time, so the chat uses the latest
                        // fetched contact rather than the one present when the listener was set.
                        putIntegerArrayListExtra(
                            "CONTACT_IDS",
                            ArrayList(listOf(contactId()))
                        )
                    }
                )
            }
        } else {
            binding.fabNewChat.setOnClickListener(null)
            binding.fabNewChat.hide()
        }

    }

    private fun onContactDetails(contact: ContactRecipient?) {
        // Null updates are ignored, so the adapter keeps showing the last contact it received.
        if (contact != null) adapter.contact = contact
    }

    private fun onEmailClick(emailAddress: String?) {
        val sEmail = emailAddress?.trim()
        // The address is trimmed first, so null, empty or whitespace-only input such as "  " all
        // lead to the invalid-email toast.
        if (!TextUtils.isEmpty(sEmail)) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$sEmail")).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(sEmail))
            }
            // Checking for a handling app first avoids the ActivityNotFoundException that
            // startActivity throws when no app can take the intent.
            if (intent.resolveActivity(packageManager) != null) startActivity(intent)
            else toast(R.string.no_apps_available)
        } else toast(com.lornenex.communicator.R.string.invalid_email)
    }

    private fun onError(error: Throwable?) {
        if (error == null) return

        // Clearing the LiveData consumes the error, so a later re-observation does not show the
        // snackbar again. Its retry action fetches again using the contact from the intent.
        viewModel.errorLive.value = null
        ErrorHelper.buildErrorSnackbar(
            ViewUtil.getRootView(this),
            com.lornenex.communicator.R.string.contact_details_error,
            null,
            listener = { viewModel.fetchContact(intentContact) }
        ).show()
    }

    private fun onFacilityClick(assetInformation: AssetInformation?) {
        // A missing asset gives empty strings for both the id and the name.
        val facilityId = assetInformation?.id ?: ""
        val facilityName = assetInformation?.name ?: ""
        // An asset is passed on only when the fetched contact's source object is a User. Otherwise
        // it is null.
        val facility = viewModel.contactLive.value?.sourceObject as? User
        val facilityAsset = facility?.facility?.toAsset()
        FacilityDetailsActivity.Args(
            facilityId,
            facilityName,
            facilityAsset
        ).launch(this)
    }

    private fun onIsBusy(isBusy: Boolean?) {
        if (isBusy != null) ViewUtil.setVisibility(binding.progressBar, isBusy)
    }

    private fun onMessageClick(phoneNumber: String?) {
        val sPhone = phoneNumber?.trim()
        if (!TextUtils.isEmpty(sPhone)) {
            // The smsto: URI addresses the message to the trimmed number.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$sPhone"))
            if (intent.resolveActivity(packageManager) != null) startActivity(intent)
            else toast(R.string.no_apps_available)
        } else toast(com.lornenex.communicator.R.string.invalid_phone)
    }

    private fun onPhoneClick(phoneNumber: String?) {
        val sPhone = phoneNumber?.trim()
        if (!TextUtils.isEmpty(sPhone)) {
            // ACTION_DIAL opens a dialer with the number filled in and does not place the call
            // itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$sPhone"))
            if (intent.resolveActivity(packageManager) != null) startActivity(intent)
            else toast(R.string.no_apps_available)
        } else toast(com.lornenex.communicator.R.string.invalid_phone)
    }

    private fun setupView(contactName: String) {
        toolbar = ToolbarBuilder().build(this)
        adapter = ContactDetailsAdapter(this, binding.linearListView, contactName)

        // A tap on a row for which the adapter returns no item is ignored.
        adapter.onPhoneClickListener = View.OnClickListener { view -> val item = adapter.getItem(view!!) ?: return@OnClickListener; onPhoneClick(item.text) }
        adapter.onMessageClickListener = View.OnClickListener { view -> val item = adapter.getItem(view!!) ?: return@OnClickListener; onMessageClick(item.text) }
        adapter.onEmailClickListener = View.OnClickListener { view -> val item = adapter.getItem(view!!) ?: return@OnClickListener; onEmailClick(item.text) }
        adapter.onFacilityClickListener = View.OnClickListener { view ->
            val assetInfo = adapter.getItem(view!!)?.data
            // Facility taps act only when the row's data really is an AssetInformation.
            if (assetInfo is AssetInformation) {
                onFacilityClick(assetInfo)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        binding = ActivityContactDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses the name from the intent's contact, or an empty string when there is none.
        setupView(intentContact?.firstNameLastName ?: "")

        viewModel = getViewModel(ContactDetailsViewModel::class.java)
        viewModel.isBusyLive.observe(this, ::onIsBusy)
        viewModel.errorLive.observe(this, ::onError)
        viewModel.contactLive.observe(this, ::onContactDetails)
        viewModel.chatUserLive.observe(this, ::onChatUser)
        // Called after all observers are attached, so the first busy, error and contact values are
        // rendered.
        viewModel.fetchContact(intentContact)
    }

    companion object {
        private const val CONTACT_JSON  = "CONTACT_JSON"

        /**
         * Builds the intent this activity expects. The contact is stored as JSON under
         * CONTACT_JSON, which intentContact parses back.
         */
        fun intentWithContact(activity: Activity, contact: ContactRecipient): Intent =
            Intent(activity, ContactDetailsActivity::class.java)
                .apply {
                    putExtra(CONTACT_JSON, contact.toJson())
                }
    }
}
