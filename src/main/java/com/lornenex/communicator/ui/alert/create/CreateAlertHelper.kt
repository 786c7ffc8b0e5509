/*
 * Connects a create-alert activity to CreateAlertViewModel and AlertDraftsViewModel by turning
 * view model LiveData into dialogs, toasts, progress display, menu state and activity launches.
 * onCreate must run first: it assigns the lateinit progress bar, attachments adapter and result
 * launchers and starts every observer. Picker intents come from FilesSelectionHelper and are fired
 * through the launchers. Each result comes back through processResult into onActivityResult, and
 * chosen files return via onFileSelected to either the social message fragment or the attachments
 * adapter. The activity is held weakly, so most methods return quietly once it is gone.
 */
package com.lornenex.communicator.ui.alert.create

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.alert.replySenderContact
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.files.FileBrowserActivity
import com.lornenex.communicator.ui.files.FilesSelectionHelper
import com.lornenex.communicator.ui.widget.TextProgressBar
import com.lornenex.communicator.ui.widget.TextProgressInfo
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DismissibleInfo
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.extension.prompt
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PromptInfo
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.Template
import java.lang.ref.WeakReference
import com.lornenex.communicator.service.location.AppLocationProvider

/**
 * Helper connecting the create alert activity with its view models, menus, dialogs and attachment pickers.
 */
class CreateAlertHelper(
    activity: BaseActivity,
    private val viewModel: CreateAlertViewModel,
    private val draftsViewModel: AlertDraftsViewModel,
    private val alertManager: AlertManager
) : FilesSelectionHelper.FilesSelectionListener {

    /**
     * Held weakly so the helper does not keep a destroyed activity alive; every method re-reads it
     * and stops early when it is null.
     */
    private val activityRef: WeakReference<BaseActivity> =
        WeakReference(activity)
    /**
     * Re-evaluated on each access, so it can become null between two reads.
     */
    private val context: Context?
        get() = activityRef.get()
    /**
     * Read once at construction, falling back to the DEFAULT value; it is the key for looking up,
     * loading, clearing and saving drafts.
     */
    private val alertType = AlertIntent.getAlertType(activity) ?: AlertType.DEFAULT.value
    /**
     * The helper registers itself as the listener, so files chosen through the selection helper
     * arrive in onFileSelected.
     */
    private val selectionHelper = FilesSelectionHelper(activity, this)

    /**
     * Assigned only in onCreate when the activity still exists; showBusy or the launch methods
     * called before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: TextProgressBar

    /**
     * Each launcher is registered in onCreate and forwards its result to processResult with a
     * fixed request code, which is how onActivityResult tells the sources apart.
     */
    private lateinit var resultPreview: ActivityResultLauncher<Intent>
    private lateinit var resultSwitch: ActivityResultLauncher<Intent>
    private lateinit var resultCamera: ActivityResultLauncher<Intent>
    private lateinit var resultGallery: ActivityResultLauncher<Intent>

    private lateinit var resultStorage: ActivityResultLauncher<Intent>
    private lateinit var resultAttachments: ActivityResultLauncher<Intent>

    private lateinit var attachmentsAdapter: AttachmentsAdapter

    /**
     * Null until onCreateOptionsMenu stores it; both configure methods pass this field straight to
     * ViewUtil.
     */
    private var menu: Menu? = null
    /**
     * Passed to AlertIntent.Builder when the preview activity is launched.
     */
    var socialAttachment: FileDetails? = null


    companion object {

        const val REPORT_INCIDENT = "REPORT_INCIDENT"

        const val EXTRA_INCIDENT = "INCIDENT_EVENT"

        const val EXTRA_FACILITIES = "FACILITY_SELECTION"

        const val EXTRA_STARTED_BY = "EXTRA_STARTED_BY"

        const val SEND_ALERT = "SEND_ALERT"

        private val logger = AppLogger.get(CreateAlertHelper::class.java)

        /**
         * These codes only tag results inside this class; the camera and gallery codes are also
         * matched in onRequestPermissionsResult, alongside AppLocationProvider.REQUEST_LOCATION.
         */
        private const val REQUEST_GALLERY_IMAGE = 202
        private const val REQUEST_CAMERA_IMAGE = 201
        private const val REQUEST_STORAGE_FILE = 204
        private const val REQUEST_PUBLIC_ATTACHMENTS = 203
        private const val REQUEST_PREVIEW_ALERT = 303
        private const val REQUEST_SWITCH_ACTIVITY = 304

        /**
         * Returns an [Intent] to start the appropriate activity for selecting recipients.
         */
        fun selectRecipientsIntent(
            activity: Activity?,
            viewModel: CreateAlertViewModel,
            prefs: SharedPrefManager
        ): Intent {
            // Without an activity an empty Intent is returned.
            activity ?: return Intent()
            // -1 when the working alert has no reply sender contact.
            val replyTo = viewModel.alertWorking.replySenderContact()?.id ?: -1
            val recipients = viewModel.mergedRecipients
            val numDirs = prefs.getDirectories()?.size ?: 0
            val hasDirs = numDirs > 0
            val useDirs = viewModel.useHandweaveDirectory || viewModel.useSplitDirectory
            // The directories screen is used only when a directory mode is on and prefs list at
            // least one directory; for example useSplitDirectory true with getDirectories() null
            // gives numDirs 0, so the plain recipients screen opens.
            return if (useDirs && hasDirs) {
                AlertSelectDirectoriesActivity.newIntent(activity, replyTo, recipients)
            } else {
                AlertSelectRecipientsActivity.newIntent(activity, replyTo, recipients)
            }
        }
    }

    /**
     * Starts activity to capture a photo with the camera.
     */
    fun captureImageFromCamera() {
        // A null intent from the selection helper means nothing is launched.
        val intent = selectionHelper.captureImageFromCamera() ?: return
        resultCamera.launch(intent)
    }

    /**
     * Configure enabled state for add attachment menu item.
     */
    fun configureAttachmentsMenuItem() {
        // If either attachment field is read-only, the whole add_attachments item is disabled.
        val readOnly = viewModel.isFieldReadOnly("attachments")
            || viewModel.isFieldReadOnly("publicAttachments")
        val enabled = !readOnly
        // Any hideAttachments field on the alert hides the add_attachments item.
        val visible = viewModel.findAlertField("hideAttachments") == null
        val hasPublic = viewModel.findAlertField("publicAttachments") != null
        val hasPrivate = viewModel.findAlertField("attachments") != null
        // With publicAttachments present and attachments absent, adminOnly is true, so gallery,
        // camera, other file and public attachments are all hidden; the submenu then has no
        // visible items and onOptionsItemSelected opens the remote picker directly.
        val adminOnly = hasPublic && !hasPrivate
        val userOnly = !adminOnly

        ViewUtil.setMenuItemEnabled(
            menu,
            R.id.add_attachments,
            enabled
        )

        ViewUtil.setMenuItemVisible(
            menu,
            R.id.add_attachments,
            visible
        )

        ViewUtil.setMenuItemVisible(
            menu,
            R.id.gallery,
            userOnly
        )

        ViewUtil.setMenuItemVisible(
            menu,
            R.id.photo_camera,
            userOnly
        )

        ViewUtil.setMenuItemVisible(
            menu,
            R.id.other_file,
            userOnly
        )

        // The public attachments entry shows only when both public and private attachment fields
        // exist.
        ViewUtil.setMenuItemVisible(
            menu,
            R.id.public_attachments,
            hasPublic && userOnly
        )
    }

    /**
     * Configure enabled state for preview alert menu item.
     */
    fun configurePreviewMenuItem(enabled: Boolean = viewModel.isRequiredFieldsComplete()) {
        // The default argument is evaluated at each call; previewAlert disables the item while a
        // preview is fetched and showPreviewActivity enables it again.
        ViewUtil.setMenuItemEnabled(menu, R.id.preview_alert, enabled)
    }

    /**
     * Returns true only for a known request code with RESULT_OK; a missing activity, any other
     * result code or an unknown code returns false.
     */
    fun onActivityResult(
        requestCode: Int,
        result: ActivityResult
    ): Boolean {
        val activity = activityRef.get() ?: return false
        // Cancelled results stop here, so backing out of the preview leaves this screen open.
        if (result.resultCode != Activity.RESULT_OK) {
            return false
        }

        val data = result.data
        when (requestCode) {
            REQUEST_GALLERY_IMAGE -> {
                selectionHelper.onSelectImageFromGallery(data)
            }

            REQUEST_CAMERA_IMAGE -> {
                selectionHelper.onCaptureImageFromCamera()
            }

            REQUEST_STORAGE_FILE -> {
                selectionHelper.onSelectFileFromStorage(data)
            }

            // The parsed files are copied into a new ArrayList and handed to the view model with
            // the flag set to true.
            REQUEST_PUBLIC_ATTACHMENTS -> {
                val files = FileBrowserActivity.tryParseFileDetails(data)
                viewModel.updateAttachments(ArrayList(files), true)
            }
            // An OK result from the preview passes RESULT_OK on to this activity's caller and
            // closes this screen as well.
            REQUEST_PREVIEW_ALERT -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            // When the create screen started for another template returns OK, this screen closes.
            REQUEST_SWITCH_ACTIVITY -> {
                activity.finish()
            }
            else -> {
                return false
            }
        }
        return true
    }

    fun onCreate(): CreateAlertHelper {
        // The view model gets its helper reference even when the activity is already gone.
        viewModel.helper = this

        // With no activity, onCreate returns before assigning any lateinit property.
        val activity = activityRef.get() ?: return this

        progressBar = activity.findViewById(R.id.progress_bar)

        // The adapter starts empty and is filled by updateFilesFromViewModel or addFileToAdapter.
        attachmentsAdapter = AttachmentsAdapter(
            activity,
            ArrayList(),
            viewModel
        )

        resultPreview = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { processResult(REQUEST_PREVIEW_ALERT, it) }

        resultSwitch = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { processResult(REQUEST_SWITCH_ACTIVITY, it) }

        resultGallery = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { processResult(REQUEST_GALLERY_IMAGE, it) }

        resultCamera = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { processResult(REQUEST_CAMERA_IMAGE, it) }

        resultStorage = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { processResult(REQUEST_STORAGE_FILE, it) }

        resultAttachments = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { processResult(REQUEST_PUBLIC_ATTACHMENTS, it) }

        // A forwarded alert already carries files in the view model, so the adapter is seeded from
        // them.
        if (AlertIntent.isAlertForwarded(activity)) {
            updateFilesFromViewModel()
        }

        // With a preselected template not opened from a pinned entry, RESULT_OK is set up front,
        // so the caller gets it even when the user leaves without sending.
        if (viewModel.hasPreSelectedTemplate && !viewModel.isFromPinned) {
            activity.setResult(Activity.RESULT_OK)
        }

        // Each busy observer reads the other LiveData's current value, so the bar always reflects
        // both the flag and the latest details.
        viewModel.isBusyLive.observe(activity) {
            showBusy(it, viewModel.busyDetails.value)
        }

        viewModel.busyDetails.observe(activity) {
            showBusy(viewModel.isBusyLive.value, it)
        }

        // One-shot events are unwrapped with ifNotHandled; the show methods return without effect
        // when that yields null.
        viewModel.showRetryEvent.observe(activity) {
            showRetryEvent(it?.ifNotHandled)
        }

        viewModel.showToastEvent.observe(activity) {
            showToastEvent(it?.ifNotHandled)
        }

        viewModel.showDismissibleEvent.observe(activity) {
            showDismissibleEvent(it?.ifNotHandled)
        }

        viewModel.showErrorEvent.observe(activity) {
            showErrorEvent(it?.ifNotHandled)
        }

        // Here ifNotHandled yields a Boolean, and only true rebuilds the options menu.
        viewModel.invalidateMenuEvent.observe(activity) {
            if (it?.ifNotHandled == true) {
                activity.invalidateOptionsMenu()
            }
        }

        // A null preview value is ignored by showPreviewActivity.
        viewModel.showAlertPreviewLive.observe(activity) {
            showPreviewActivity(it)
        }

        viewModel.switchActivityLive.observe(activity) {
            switchActivity(it)
        }

        viewModel.resetAlertPromptLive.observe(activity) {
            showConfirmReset(it?.ifNotHandled)
        }

        // Finishing the activity is left to the drafts view model's back-press event.
        draftsViewModel.backPressedEvent.observe(activity) {
            if (it?.ifNotHandled == true) {
                activity.finish()
            }
        }

        draftsViewModel.showResumeEvent.observe(activity) {
            if (it?.ifNotHandled == true) {
                promptToResumeDraft()
            }
        }

        // Any emission hides the keyboard; the loaded value itself is not used.
        draftsViewModel.draftLoadedLive.observe(activity) {
            ViewUtil.hideSoftKeyboard(activity)
        }
        return this
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_alert_option_menu, menu)
        // The menu must be stored before the configure calls, which act on this field.
        this.menu = menu

        configureAttachmentsMenuItem()
        configurePreviewMenuItem()
    }

    /**
     * The target is chosen by the current navigation destination; the social fragment receives the
     * file even when it is null, while addFileToAdapter drops a null.
     */
    override fun onFileSelected(file: FileDetails?) {
        if (isSocialMessageFragmentActive()) {
            val fragment = this.getSocialMessageFragment()
            fragment?.postSocialAttachment(file)
        } else {
            this.addFileToAdapter(file)
        }
    }

    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A double tap is consumed as handled, so the action does not run twice.
        if (ViewHelper.isDoubleClick()) return true

        when (item.itemId) {
            R.id.preview_alert -> {

                this.previewAlert()
                return true
            }

            R.id.gallery -> {
                // shouldSave is set before leaving for a picker, so the drafts view model knows
                // the draft should be kept.
                draftsViewModel.shouldSave = true
                selectImageFromGallery()
                return true
            }

            R.id.photo_camera -> {
                draftsViewModel.shouldSave = true
                captureImageFromCamera()
                return true
            }

            R.id.other_file -> {
                draftsViewModel.shouldSave = true
                selectFileFromStorage()
                return true
            }

            R.id.public_attachments -> {
                draftsViewModel.shouldSave = true
                selectAttachmentsFromRemote()
                return true
            }

            R.id.add_attachments -> {

                // When the submenu has visible entries, false lets the system open it, and the
                // double-click guard is reset so the next tap on a submenu entry is not taken as a
                // double click.
                val subMenu = item.subMenu
                if (subMenu != null && subMenu.hasVisibleItems()) {
                    ViewHelper.resetDoubleClick()
                    return false
                } else if (viewModel.findAlertField("publicAttachments") != null) {
                    selectAttachmentsFromRemote()
                    return true
                }

                return false
            }
        }
        return false
    }

    /**
     * After a grant, the camera, gallery or location action is retried from the start.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        val context = activityRef.get() ?: return
        val granted = PackageManager.PERMISSION_GRANTED
        // Only the first grant result is read. An empty result counts as not granted.
        val actionGranted = grantResults.firstOrNull() == granted
        if (actionGranted) {
            when (requestCode) {
                REQUEST_CAMERA_IMAGE -> {
                    captureImageFromCamera()
                }

                REQUEST_GALLERY_IMAGE -> {
                    selectImageFromGallery()
                }

                // Location permission request.
                AppLocationProvider.REQUEST_LOCATION -> {
                    viewModel.autoDetectLocation(context)
                }

                else -> {
                    ErrorUtil.buildAndDisplayErrorMessage(
                        context,
                        getString(R.string.permission_denied_title),
                        getString(R.string.permission_denied_detail)
                    )
                }
            }
        } else {
            // Reset location detection state if necessary.
            if (requestCode == AppLocationProvider.REQUEST_LOCATION) {
                // A refused location request resets auto detection; refusals for other codes are
                // ignored.
                viewModel.cancelAutoDetectLocation()
            }
        }
    }

    fun promptToResumeDraft() {
        val activity = activityRef.get() ?: return
        // No resume prompt appears when a template was preselected or the alert comes from an
        // incident report.
        if (viewModel.hasPreSelectedTemplate ||
            viewModel.isFromReportIncident
        ) {
            return
        }

        // Drafts are looked up by alertType, so the prompt only offers a draft saved for the same
        // type.
        if (draftsViewModel.haveSavedDraft(alertType)) {
            val dialog = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
            dialog.setTitle(R.string.drafts_prompt_resume_title)
            dialog.setPositiveButton(com.lornenex.core.R.string.continue_action) { _, _ ->
                draftsViewModel.loadSavedDraft(alertType)
            }
            dialog.setNegativeButton(R.string.discard) { _, _ ->
                draftsViewModel.clearSavedDraft(alertType)
            }
            dialog.show()
        }
    }

    /**
     * Save keeps the draft on exit, Discard clears the draft for this alertType and closes the
     * screen, and Cancel does nothing.
     */
    fun promptToSaveDraft() {
        val activity = activityRef.get() ?: return

        val dialog = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
        dialog.setTitle(R.string.drafts_prompt_save_title)
        dialog.setPositiveButton(com.lornenex.core.R.string.save) { _, _ ->
            draftsViewModel.saveOnExit()
        }

        dialog.setNegativeButton(R.string.discard) { _, _ ->
            draftsViewModel.clearSavedDraft(alertType)
            activity.finish()
        }

        dialog.setNeutralButton(com.lornenex.core.R.string.cancel, null)
        dialog.show()
    }

    fun selectAttachmentsFromRemote() {
        val activity = activityRef.get() ?: return
        val intent = Intent(activity, FileBrowserActivity::class.java)
        // The file browser is opened without upload and with multiple selection, and receives the
        // message's current files as JSON under file_models.
        intent.putExtra("allow_upload", false)
        intent.putExtra("allow_multiple", true)
        val files = viewModel.alertWorking.message?.files
        intent.putExtra("file_models", files?.toGson())
        resultAttachments.launch(intent)
    }

    /**
     * Starts activity to select a file from storage.
     */
    fun selectFileFromStorage() {
        val intent = selectionHelper.selectFileFromStorage() ?: return
        resultStorage.launch(intent)
    }

    /**
     * Starts activity to select photo.
     */
    fun selectImageFromGallery() {
        val intent = selectionHelper.selectImageFromGallery() ?: return
        // The chooser title comes from getString, which gives an empty string once the activity is
        // gone.
        val chooser = Intent.createChooser(
            intent, getString(R.string.attach_select_image)
        )
        resultGallery.launch(chooser)
    }

    fun setupAttachmentsList(view: ListView) {
        view.adapter = this.attachmentsAdapter
    }

    fun updateFilesFromViewModel() {
        val alert = viewModel.alertWorking
        val files = alert.message?.files ?: arrayListOf()
        // Notifications are off while the list is replaced, so rebuilding the adapter from the
        // view model does not push the same changes back into it.
        attachmentsAdapter.setNotifyViewModel(false)
        attachmentsAdapter.clear()
        attachmentsAdapter.addAll(files)
        attachmentsAdapter.setNotifyViewModel(true)
    }

    /**
     * confirmed true skips the ETN prompt; the prompt's Proceed button calls back into this method
     * with true.
     */
    private fun previewAlert(confirmed: Boolean = false) {
        if (!showConfirmEtnPrompt(confirmed)) {
            return
        }
        viewModel.fetchAlertPreview()
        // The item stays disabled until the preview arrives in showPreviewActivity.
        configurePreviewMenuItem(false)
    }

    private fun addFileToAdapter(file: FileDetails?) {
        file ?: return
        attachmentsAdapter.add(file)
        logger.i("addFileToAdapter: $file")
    }

    private fun processResult(requestCode: Int, result: ActivityResult): Boolean {
        return onActivityResult(requestCode, result)
    }

    private fun showBusy(busy: Boolean?, details: TextProgressInfo? = null) {
        // A null busy value counts as not busy and hides the bar.
        ViewUtil.setVisibility(progressBar, busy == true)
        progressBar.info = details
    }

    /**
     * Returns true if the preview may proceed; otherwise shows the ETN confirmation prompt
     * and returns false.
     */
    private fun showConfirmEtnPrompt(confirmed: Boolean = false): Boolean {
        if (!confirmed) {
            // The prompt is needed only when the working alert's ETN channel has send set to true.
            val willSendToEtn = viewModel.alertWorking.channels?.etn?.send == true
            if (willSendToEtn) {
                val activity = activityRef.get() ?: return false
                val prompt = buildString {
                    append(getString(R.string.etn_confirmation_prompt))
                    append("\n\n \u2022 ")
                    append(getString(R.string.etn_confirmation_voice))
                    append("\n \u2022 ")
                    append(getString(R.string.etn_confirmation_safety))
                }

                val builder = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
                builder.setTitle(R.string.etn_confirmation_title)
                builder.setMessage(prompt)
                builder.setPositiveButton(R.string.proceed) { _, _ ->
                    previewAlert(true)
                }
                builder.setNegativeButton(
                    com.lornenex.core.R.string.cancel,
                    DialogInterface.OnClickListener { _, _ -> }
                )
                builder.show()
                // False here stops the preview; the user resumes it through Proceed. False is also
                // returned when the activity is gone.
                return false
            }
        }
        return true
    }

    private fun showConfirmReset(promptInfo: PromptInfo?) {
        promptInfo ?: return
        val activity = activityRef.get() ?: return
        promptInfo.prompt(activity)
    }

    private fun showDismissibleEvent(dismissible: DismissibleInfo?) {
        val activity = activityRef.get() ?: return
        dismissible ?: return
        DialogHelper.showOrInvokeDismissible(activity, dismissible)
    }

    private fun showErrorEvent(message: String?) {
        val activity = activityRef.get() ?: return
        message ?: return
        val dialog = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
        dialog.setMessage(message)
        dialog.setNegativeButton(
            com.lornenex.core.R.string.ok,
            DialogInterface.OnClickListener { _, _ -> }
        )
        dialog.show()
    }

    private fun showPreviewActivity(alert: AlertSettings?) {
        alert ?: return
        val activity = activityRef.get() ?: return
        configurePreviewMenuItem(true)

        // -1 when the template has no id.
        val templateId = viewModel.alertTemplate.id ?: -1
        val intent = AlertIntent.Builder(alert, socialAttachment)
            .templateId(templateId)
            .fields(viewModel.alertFields)
            .build(activity, alertManager)

        // Marks this launch as a preview operation for the started activity.
        intent.putExtra(
            "OPERATION_TYPE",
            AlertIntent.OperationType.PREVIEW_ALERT.value
        )
        resultPreview.launch(intent)
    }

    private fun showRetryEvent(retryInfo: RetryInfo?) {
        val context = activityRef.get() ?: return
        retryInfo ?: return
        // An explicit message wins; otherwise the resource id is resolved.
        val message = retryInfo.message
            ?: context.getString(retryInfo.messageResId)

        val dialog = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        dialog.setMessage(message)
        dialog.setPositiveButton(com.lornenex.core.R.string.retry) { _, _ ->
            retryInfo.listener.invoke()
        }
        dialog.setNegativeButton(com.lornenex.core.R.string.ok, DialogInterface.OnClickListener { _, _ -> })
        dialog.show()
    }

    private fun showToastEvent(message: String?) {
        ToastHelper.showToast(context, message)
    }

    private fun switchActivity(template: Template?) {
        template ?: return
        val alertSettings = template.alertSettings ?: return
        val activity = activityRef.get() ?: return
        // isPoll decides between POLL and DEFAULT, so the new screen opens as the matching alert
        // type.
        val alertType = if (alertSettings.isPoll())
            AlertType.POLL else AlertType.DEFAULT
        val intent = AlertIntent.Builder()
            .template(template)
            .alertType(alertType)
            .build(activity, alertManager)
            .setClass(activity, CreateAlertActivity::class.java)
        resultSwitch.launch(intent)
    }

    private fun getSocialMessageFragment(): AlertSocialMessageFragment? {
        // Reads the primary navigation fragment of the nav host's child manager; the safe cast
        // gives null if another fragment is shown.
        return this.activityRef.get()?.supportFragmentManager
            ?.findFragmentById(CreateAlertActivity.NAV_FRAGMENT_ID)?.childFragmentManager?.primaryNavigationFragment as? AlertSocialMessageFragment
    }

    private fun getString(resId: Int): String {
        // An empty string is returned when the activity is gone, so callers always get a non-null
        // String.
        val context: Context = this.activityRef.get() ?: return ""

        return context.getString(resId)
    }

    private fun isSocialMessageFragmentActive(): Boolean {
        val activity = activityRef.get() ?: return false
        val navController = CreateAlertActivity.navController(activity)
        val destination = navController.currentDestination?.id
        val fragment = R.id.alertSocialMessageFragment
        val parent = getSocialMessageFragment()
        logger.d("isSocialMessageFragmentActive $destination == $fragment $parent")
        // Only the destination id decides the result; the fragment lookup above is used just for
        // the log line.
        val socialDestinationActive =
            navController.currentDestination?.id == R.id.alertSocialMessageFragment

        return socialDestinationActive
    }
}
