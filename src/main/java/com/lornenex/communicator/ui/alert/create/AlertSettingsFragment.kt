/*
 * Shows the alert or poll creation form as a column of rows, each bound to one named field of the
 * alert held by CreateAlertViewModel, and keeps those rows in step with the view model. A tap on a
 * row either opens a bottom sheet or starts another screen through one of the launchers registered
 * below. That screen's result goes through postActivityResult, then the view model's
 * activityResultEvent and processActivityResult, and ends in viewModel.onActivityResult. The view
 * model then reports changed field names: fieldUpdatedLive drives alertFieldUpdated for one row,
 * and fieldsUpdatedLive drives alertFieldsChanged, which reorders all rows. onAttach must run
 * first, because it sets the view model and handler that every later callback reads.
 */
package com.lornenex.communicator.ui.alert.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getBestName
import com.lornenex.communicator.domain.alert.brandNameForDisplay
import com.lornenex.communicator.domain.alert.facilitiesDisplayText
import com.lornenex.communicator.domain.alert.hasSelectedFacilities
import com.lornenex.communicator.domain.alert.hasValidLocation
import com.lornenex.communicator.domain.incident.iconId
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity
import com.lornenex.communicator.ui.alert.AlertSenderState
import com.lornenex.communicator.ui.alert.create.helpers.AlertFacilitiesHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertSenderHelper
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity
import com.lornenex.communicator.ui.map.EsriMapActivity
import com.lornenex.communicator.ui.map.FacilitiesActivity
import com.lornenex.communicator.ui.map.MapActivity
import com.lornenex.communicator.ui.severity.SeverityAssessmentActivity
import com.lornenex.communicator.ui.survey.SelectSurveyActivity
import com.lornenex.communicator.ui.survey.SurveyActivity
import com.lornenex.communicator.ui.widget.BottomSheetView
import com.lornenex.communicator.ui.widget.CombinedMessageView
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.LinearContainer
import com.lornenex.communicator.ui.widget.RecipientsDataItemView
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.removeFromParent
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.RelatedAlertActions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance keeps its view model across view recreation, since the view model is fetched in
 * onAttach and not in onCreateView.
 */
class AlertSettingsFragment : BaseFragment() {

    /**
     * Read by alertFieldUpdated to turn incident and incident-event names into display text; as a
     * lateinit property it must be assigned before an incident or incident-v2 refresh, or the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bundleResources: BundleResources

    /**
     * Assigned in onAttach; every listener, observer and launcher callback below dereferences it,
     * so none of them may run before attachment.
     */
    internal lateinit var viewModel: CreateAlertViewModel
    /**
     * The lookup runs once on first access and the result is cached, including a null result if
     * the fragment had no activity at that moment.
     */
    private val toolbar: Toolbar? by lazy { activity?.findViewById(R.id.main_toolbar) }

    /**
     * Bound to the main looper in onAttach; processActivityResult posts work onto it and
     * onDestroyView drops whatever is still queued.
     */
    private lateinit var handler: Handler
    /**
     * All row fields below are assigned only in configureViews; touching them earlier, or after
     * configureViews returned early for a missing context, throws for an uninitialized lateinit.
     */
    private lateinit var formContainerView: LinearContainer
    private lateinit var templateView: DataItemView
    private lateinit var priorityView: DataItemView
    private lateinit var senderView: DataItemView
    private lateinit var combinedRecipientsView: RecipientsDataItemView
    private lateinit var incidentV1View: DataItemView
    private lateinit var incidentV2View: DataItemView
    private lateinit var severityView: DataItemView
    private lateinit var surveySenderView: DataItemView
    private lateinit var surveyRecipientView: DataItemView
    private lateinit var facilitiesView: DataItemView
    private lateinit var locationView: DataItemView
    private lateinit var mapView: DataItemView
    private lateinit var disableReplyAllView: DataItemView
    private lateinit var attachmentsView: ListView
    private lateinit var combinedMessageView: CombinedMessageView

    /**
     * Starts false and is flipped to true by the first onResume, so initial defaults are fetched
     * and the report-incident flow is started at most once per fragment instance, even when the
     * fragment resumes again.
     */
    val firstTime = AtomicBoolean(false)

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment is created; each one tags its result with a single request code,
     * so the view model can tell the screens apart by code alone.
     */
    val resultTemplate = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_TEMPLATE, result)
    }

    val resultIncidentV1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V1, result)
    }

    /**
     * Shared by the incident-v2 row and startReportIncident, so both flows report back under
     * REQUEST_SELECT_INCIDENT_V2; postActivityResult treats a non-OK result on this code as a
     * reason to close the host activity in report mode.
     */
    val resultIncidentV2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V2, result)
    }

    val resultSurveySender = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SURVEY_SENDER, result)
    }

    val resultSurveyRecipient = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SURVEY_RECIPIENT, result)
    }

    val resultSeverity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SEVERITY_ASSESSMENT, result)
    }

    /**
     * The sender row launches this without a read-only check, unlike most other rows.
     */
    val resultSender = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_SENDER, result)
    }

    val resultFacilities = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_FACILITIES, result)
    }

    val resultLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_LOCATION, result)
    }

    /**
     * Launched both from the recipients row and from the positive button of the no-recipients
     * dialog.
     */
    val resultRecipients = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_RECIPIENTS, result)
    }

    val resultGeoFencing = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_GEOFENCES, result)
    }

    val resultMunicipals = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_MUNICIPALS, result)
    }

    /**
     * Fed by the map row, which opens EsriMapActivity with no extras.
     */
    val resultGeoFencingNext = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_GEOFENCES_NEXT, result)
    }

    val resultChannels = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_CHANNELS, result)
    }

    val resultMessage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_SELECT_MESSAGE, result)
    }

    val resultPollResponses = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        postActivityResult(CreateAlertViewModel.REQUEST_POLL_RESPONSES, result)
    }

    /**
     * Clearing facilities or the location asks first; the listeners hold the dialogs.
     */
    private val facilitiesIconClickListener = FacilitiesIconClickListener(this)

    private val locationIconClickListener = LocationIconClickListener(this)

    /**
     * Refreshes the single row that belongs to fieldName. Each branch prepares its own content and
     * yields the DataItemView to finish, or null when the field is drawn inside the combined
     * message or recipients view. A shared tail then sets the click icon, visibility and required
     * marker on the returned view only. Unknown names return before that tail, so they change
     * nothing.
     */
    private fun alertFieldUpdated(fieldName: String?) {
        // A null name is ignored, since the LiveData observer may deliver one.
        if (fieldName == null) return
        // The activity supplies colours and the context for location detection; without it nothing
        // is refreshed.
        val activity = activity ?: return
        // Null when the current alert has no such field; the shared tail then hides the row.
        val field = viewModel.findAlertField(fieldName)
        // Default icon for the shared tail; branches may switch it to a clear icon or to 0 for no
        // icon.
        var clickIcon = R.drawable.ic_chevron_right_24dp
        // Set to false by the sender branch only, which applies its own icon.
        var updateClickIcon = true

        val item: DataItemView? = when (fieldName) {
            "template" -> {
                templateView.apply {
                    // A template with no name shows empty text.
                    setText(viewModel.alertTemplate.name ?: "")
                }
            }

            "priority" -> {
                // Text and tint are reset first, so a priority that has been removed leaves an
                // empty row with its hint and a black icon.
                priorityView.apply {
                    setText("")
                    setIconTint(Color.BLACK)

                    // When either incident field exists the chevron is dropped, which matches the
                    // priority click handler in configureViews ignoring taps in that case.
                    if (viewModel.findAlertField("incident") == null) {
                        if (viewModel.findAlertField("incident-v2") != null) {
                            clickIcon = 0
                        }
                    } else {
                        clickIcon = 0
                    }

                    // Only the two known priority types change the text and tint; a null message
                    // or other priority keeps the reset state.
                    if (PriorityType.EMERGENCY == viewModel.alertWorking.message?.priority) {
                        setText(getString(R.string.emergency))
                        setIconTint(activity.getColor(R.color.alert_emergency))
                    }
                    if (PriorityType.NON_EMERGENCY == viewModel.alertWorking.message?.priority) {
                        setText(getString(R.string.non_emergency))
                        setIconTint(activity.getColor(R.color.alert_non_emergency))
                    }
                    setHint(getString(R.string.select_priority))
                }
            }

            "advancedSiteSelection" -> {
                facilitiesView.apply {
                    setText("")

                    // With facilities selected, the chevron becomes a clear icon and the row lists
                    // them.
                    if (viewModel.alertWorking.hasSelectedFacilities()) {
                        clickIcon = R.drawable.ic_clear_24dp
                        setText(viewModel.alertWorking.facilitiesDisplayText())
                    }

                    clickImageView.apply {
                        // The icon acts as a clear button only while there is a selection and the
                        // field is editable; otherwise its listener and description are removed
                        // and it takes no focus or clicks.
                        val isClearOption = viewModel.alertWorking.hasSelectedFacilities() && !viewModel.isFieldReadOnly(fieldName)
                        contentDescription = if (isClearOption) getString(R.string.clear_facilities) else null
                        setOnClickListener(if (isClearOption) facilitiesIconClickListener else null)
                        isFocusable = isClearOption
                        isClickable = isClearOption
                    }
                }
            }

            "location" -> {
                clickIcon = R.drawable.ic_chevron_right_24dp
                locationView.apply {
                    setText("")

                    // No usable location yet: detection from the device runs only while
                    // locationAutoFill is true.
                    if (!viewModel.alertWorking.hasValidLocation()) {
                        // fetch the coordinates from device
                        if (viewModel.locationAutoFill == true) {
                            viewModel.autoDetectLocation(activity)
                        }
                    } else {
                        // A valid location turns auto-fill off, so clearing it later does not
                        // trigger device detection again on the next refresh.
                        viewModel.locationAutoFill = false
                        clickIcon = R.drawable.ic_clear_24dp

                        // The address is resolved on demand; the text stays empty until
                        // locationAddress is filled and this field is refreshed again.
                        if (viewModel.locationAddress.isNullOrEmpty()) {
                            viewModel.resolveLocationAddress()
                        } else {
                            setText(viewModel.locationAddress)
                            setTextColor(Color.BLACK)
                        }
                    }

                    clickImageView.apply {
                        // Same rule as for facilities: the clear action exists only with a valid
                        // location on an editable field.
                        val isClearOption = viewModel.alertWorking.hasValidLocation() && !viewModel.isFieldReadOnly(fieldName)
                        contentDescription = if (isClearOption) getString(R.string.clear_location) else null
                        setOnClickListener(if (isClearOption) locationIconClickListener else null)
                        isFocusable = isClearOption
                        isClickable = isClearOption
                    }
                }
            }

            "geoFencingNext" -> mapView

            "recipients" -> combinedRecipientsView.apply {
                // A recipient count fetch is started and the view is then updated from the view
                // model's current state.
                viewModel.fetchRecipientsCount()
                update(viewModel)
            }

            "geoFencing" -> {
                // Geofences live inside the recipients view, so the shared tail is skipped by
                // yielding null.
                combinedRecipientsView.updateGeofences(viewModel.alertWorking.recipients)
                null
            }

            "incident" -> incidentV1View.apply {
                // Default text and icon are set first, then replaced only if the message carries
                // an incident.
                setText("")
                setIcon(R.drawable.ic_incident_alert_emergency_icon_30dp)

                viewModel.alertWorking.message?.incident?.let { incident ->
                    setText(bundleResources.getString(incident.name))
                    setIcon(incident.iconId())
                }
            }

            "incident-v2" -> incidentV2View.apply {
                // Same reset-then-fill pattern as the v1 incident, using the event's best name and
                // icon.
                setText("")
                setIcon(R.drawable.ic_incident_event_emergency_24dp)

                viewModel.alertWorking.message?.incidentEvent?.let { incidentEvent ->
                    setText(bundleResources.getString(incidentEvent.getBestName()))
                    setIcon(incidentEvent.iconId())
                }
            }

            "severityAssessment" -> severityView.apply {
                setText("")
                setHint(getString(R.string.assess_severity))

                // Only a non-empty response list counts as done; a null or empty list keeps the
                // prompt hint.
                viewModel.alertWorking.message?.severityAssessment?.responses?.let { responses ->
                    if (responses.isNotEmpty()) {
                        setText(getString(R.string.severity_assessment_done))
                        setHint(getString(R.string.severity_assessment))
                    }
                }
            }

            "surveySender" -> surveySenderView.apply {
                // Every label is reset first, so a title or closed notice from a survey that was
                // removed does not linger.
                setText("")

                setHint(getString(R.string.record_your_response))
                setTitleText(getString(R.string.assessment))
                setSecondaryText(null)
                showTitleText()

                viewModel.alertWorking.message?.survey?.sender?.let { sender ->
                    sender.survey?.let { surveyRef ->
                        surveyRef.id?.let { surveyId ->
                            val survey = viewModel.alertSurveys[surveyId]
                            val surveyTitle = surveyRef.name ?: survey?.name
                            if (surveyTitle != null) {
                                setTitleText(surveyTitle)
                            }


                            // A recorded response id means done; only when there is no response is
                            // a closed survey flagged, in the danger colour.
                            if (!sender.response?.id.isNullOrEmpty()) {
                                setText(getString(R.string.severity_assessment_done))
                            } else {
                                if (survey?.isClosed == true) {
                                    setSecondaryText(getString(R.string.survey_closed))
                                    setSecondaryTextColor(activity.getColor(R.color.colorDanger))
                                }
                            }
                        }
                    }
                }

            }

            "surveyRecipient" -> surveyRecipientView.apply {
                setText("")
                setHint(getString(R.string.select_survey))
                setSecondaryText(null)

                viewModel.alertWorking.message?.survey?.recipient?.let { recipient ->
                    recipient.survey?.let { surveyRef ->
                        surveyRef.id?.let { surveyId ->
                            val survey = viewModel.alertSurveys[surveyId]

                            // Once a survey is chosen, the prompt hint changes to a plain label
                            // and the title may be null if neither name is known.
                            setHint(getString(R.string.survey))

                            val surveyTitle = surveyRef.name ?: survey?.name
                            setText(surveyTitle)

                            if (survey?.isClosed == true) {
                                setSecondaryText(getString(R.string.survey_closed))
                                setSecondaryTextColor(activity.getColor(R.color.colorDanger))
                            }
                        }
                    }
                }
            }

            "sender" -> senderView.apply {
                setHint(getString(R.string.select_sender))
                setTitleText(activity.getString(R.string.sender))

                // The brand is matched by id against the tenant brands; no match or no list leaves
                // brand null.
                val brands = viewModel.tenantBrandsLive.value
                val brand = brands?.firstOrNull { it.id == viewModel.alertWorking.brandId }

                // The brand is added to the title only with branding on, more than one brand and a
                // non-empty brand name. Example: two brands and an alert whose brandId matches one
                // named X gives a title of "Sender: " followed by X's display form; with one brand
                // the title stays plain.
                if (viewModel.hasBranding && (viewModel.tenantBrandsLive.value?.size ?: 0) > 1) {
                    if (!brand?.brandName.isNullOrEmpty()) {
                        setTitleText("${activity.getString(R.string.sender)}: ${brand.brandNameForDisplay(activity, true)}")
                    }
                }

                // Name and email come from AlertSenderHelper, which receives both the alert and
                // the view model.
                setText(AlertSenderHelper.ensureDisplayName(viewModel.alertWorking, viewModel))
                setSecondaryText(AlertSenderHelper.ensureEmail(viewModel.alertWorking, viewModel))
                setOnClickIcon(R.drawable.ic_chevron_right_24dp)

                // the sender sets its own click icon
                updateClickIcon = false
            }

            "pollQuestion" -> {
                // The message parts (poll question, subject, channels, message, poll options,
                // social) are all drawn by combinedMessageView, so each yields null and skips the
                // shared tail.
                combinedMessageView.updatePollQuestion(viewModel)
                null
            }

            "subject" -> {
                combinedMessageView.updateSubject(viewModel)
                null
            }

            "channels" -> {
                combinedMessageView.updateChannels(viewModel)
                null
            }

            "message" -> {
                combinedMessageView.updateMessage(viewModel)
                null
            }

            "pollOptions" -> {
                combinedMessageView.updatePollOptions(viewModel)
                null
            }

            "disableReplyAll" -> disableReplyAllView.apply {
                // Only an explicit true disables reply-all; missing actions or a null flag read as
                // enabled.
                setText(when {
                    viewModel.alertWorking.relatedAlertActions?.disableReplyAll == true -> getString(R.string.reply_all_is_disabled)
                    else -> getString(R.string.reply_all_is_enabled)
                })

                setHint(getString(R.string.reply_all_settings))
            }

            "social" -> {
                combinedMessageView.updateSocialMessage(viewModel)
                null
            }

            else -> return
        }

        // A read-only field always ends with no icon, overriding the chevron or clear icon chosen
        // above.
        if (updateClickIcon && item != null) {
            if (field?.readonly == true) {
                clickIcon = 0
            }
            item.setOnClickIcon(clickIcon)
        }

        // A row is shown only when the field exists and is not marked invisible; a missing field
        // hides it.
        val isVisible = field != null && field.invisible != true
        // The required marker shows only while the field is required and still has no value, so it
        // disappears once a value is set.
        val showRequired = field?.required == true && !viewModel.isFieldValueSet(fieldName)


        if (item != null) {
            item.setVisible(isVisible)
        }

        if (item != null) {
            item.setShowRequired(showRequired)
        }
    }

    /**
     * Reorders the rows in formContainerView to follow viewModel.alertFields. Fields drawn inside
     * a combined view map to null and take no slot. Rows not named by any field are not moved
     * here, since alertFieldUpdated hides them instead.
     */
    private fun alertFieldsChanged() {
        // Skipped when the fragment is not added, since the container may not exist.
        if (isAdded && !isDetached) {
            logger.d("alertFieldsChanged: ${viewModel.alertFields.joinToString { it.name ?: "null" }}")

            // pos is the target index and advances only for fields that own a view. Example:
            // fields template, subject, priority give template 0 and priority 1.
            var pos = 0
            // Because message and pollQuestion both map to combinedMessageView, when both are
            // listed the view is placed at the first slot and then moved to the next one, and pos
            // advances twice.
            viewModel.alertFields.forEach { field ->
                val item: ViewGroup? = when(field.name) {
                    "template" -> templateView
                    "priority" -> priorityView
                    "advancedSiteSelection" -> facilitiesView
                    "location" -> locationView
                    "recipients" -> combinedRecipientsView
                    "geoFencing" -> {
                        // geofences are part of custom recipients view
                        null
                    }
                    "geoFencingNext" -> mapView
                    "incident" -> incidentV1View
                    "incident-v2" -> incidentV2View
                    "sender" -> senderView
                    "message" -> combinedMessageView
                    "pollQuestion" -> combinedMessageView
                    "pollOptions" -> {
                        // poll options are part of combined message
                        null
                    }
                    "subject" -> {
                        // combined view
                        null
                    }
                    "social" -> {
                        // social options are part of combined message
                        null
                    }
                    "disableReplyAll" -> disableReplyAllView
                    "channels" -> {
                        // channels are part of combined message
                        null
                    }
                    "surveySender" -> surveySenderView
                    "surveyRecipient" -> surveyRecipientView
                    "severityAssessment" -> severityView

                    else -> null
                }

                if (item != null) {
                    // indexOfChild is -1 for a view that is not in the container, which always
                    // differs from pos and so forces an insert.
                    val curPos = formContainerView.indexOfChild(item)
                    if (curPos != pos) {
                        item.removeFromParent()
                        // addView rejects an index above childCount, so the target is clamped.
                        // Example: the view is not a child, childCount is 2 and pos is 4, so it is
                        // appended at 2.
                        val newPos = pos.coerceAtMost(formContainerView.childCount)
                        formContainerView.addView(item,
                                newPos,
                                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))
                        logger.d("reordered ${field.name} from $curPos to $newPos")
                    }
                    pos++
                }
            }

            // Forces a new layout pass after the children have been moved.
            formContainerView.requestLayout()
        }
    }

    /**
     * Resets the toolbar menu and title, then installs a menu provider that hands menu creation
     * and item clicks to viewModel.helper.
     */
    private fun configureMenu() {
        toolbar?.run {
            menu.clear()
        }
        toolbar?.run {
            // The title depends on whether the view model is in poll mode.
            setTitle(getString(if (viewModel.isPollActivity) R.string.create_poll_title else R.string.create_alert_title))
        }

        // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed and a
        // recreated view does not add a second copy.
        activity?.addMenuProvider(object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                viewModel.helper?.onCreateOptionsMenu(menu, menuInflater)
            }

            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Reports the item as handled only when a helper exists and handles it; a null
                // helper yields false.
                return viewModel.helper?.onOptionsItemSelected(menuItem) == true
            }

            override fun onMenuClosed(menu: Menu) {

            }
        }, viewLifecycleOwner)
    }

    /**
     * Finds every row, hides its edit text and installs its tap handler; handlers check read-only
     * state at tap time, so a field that becomes read-only later is respected. Returns without
     * binding anything when there is no context.
     */
    private fun configureViews(view: View) {
        val ctx = context ?: return
        viewModel.markDraftShouldSave(false)

        formContainerView = view.findViewById(R.id.alert_form_container)
        attachmentsView = view.findViewById(R.id.attachments_list)

        // The helper, when present, takes over the attachments list.
        viewModel.helper?.setupAttachmentsList(attachmentsView)

        templateView = view.findViewById<DataItemView>(R.id.choose_template).apply {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("template")) return@setViewOnClickListener

                resultTemplate.launch(AlertTemplatesActivity.Args(false).intent(ctx))
            }
        }

        priorityView = view.findViewById<DataItemView>(R.id.select_priority).apply {
            hideEditText()
            setViewOnClickListener {
                val activity = activity ?: return@setViewOnClickListener

                // Taps are ignored whenever either incident field exists, as the priority row then
                // shows no chevron.
                if (viewModel.findAlertField("incident") != null) return@setViewOnClickListener
                if (viewModel.findAlertField("incident-v2") != null) return@setViewOnClickListener
                if (viewModel.isFieldReadOnly("priority")) return@setViewOnClickListener

                // Both choices call viewModel.onActivityResult directly with
                // REQUEST_SELECT_PRIORITY and RESULT_OK, so a priority pick follows the same path
                // as a screen result but without the handler post.
                BottomSheetView.show(activity, listOf(
                    BottomSheetView.Item(activity, R.string.emergency) {
                        viewModel.onActivityResult(CreateAlertViewModel.REQUEST_SELECT_PRIORITY, Activity.RESULT_OK, Intent().apply {
                            putExtra("ALERT_PRIORITY_TYPE", PriorityType.EMERGENCY.value)
                        })
                    },
                    BottomSheetView.Item(activity, R.string.non_emergency) {
                        viewModel.onActivityResult(CreateAlertViewModel.REQUEST_SELECT_PRIORITY, Activity.RESULT_OK, Intent().apply {
                            putExtra("ALERT_PRIORITY_TYPE", PriorityType.NON_EMERGENCY.value)
                        })
                    },
                ))
            }
        }

        incidentV1View = view.findViewById(R.id.select_incident_v1)
        incidentV1View.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("incident")) return@setViewOnClickListener

                // The SEND_ALERT marker sets this launch apart from startReportIncident, which
                // passes REPORT_INCIDENT to the incident selection screen.
                resultIncidentV1.launch(Intent(ctx, IncidentsV1Activity::class.java).apply {
                    putExtra("EXTRA_STARTED_BY", "SEND_ALERT")
                })
            }
        }

        incidentV2View = view.findViewById(R.id.select_incident_v2)
        incidentV2View.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("incident-v2")) return@setViewOnClickListener

                resultIncidentV2.launch(Intent(ctx, IncidentSelectionActivity::class.java).apply {
                    putExtra("EXTRA_STARTED_BY", "SEND_ALERT")
                })
            }
        }

        surveySenderView = view.findViewById(R.id.survey_sender)
        surveySenderView.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("surveySender")) return@setViewOnClickListener

                // The alert is cached before the survey screen opens, and the current sender
                // survey, possibly null, is passed in its arguments.
                viewModel.cacheAlert()

                val sender = viewModel.alertWorking.message?.survey?.sender
                resultSurveySender.launch(SurveyActivity.Args(sender, null).intent(ctx))
            }
        }

        surveyRecipientView = view.findViewById(R.id.survey_recipient)
        surveyRecipientView.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("surveyRecipient")) return@setViewOnClickListener

                resultSurveyRecipient.launch(Intent(ctx, SelectSurveyActivity::class.java))
            }
        }

        severityView = view.findViewById(R.id.severity_assessment)
        severityView.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("severityAssessment")) return@setViewOnClickListener
                // The current assessment is passed as JSON; the extra is null when none exists.
                resultSeverity.launch(Intent(ctx, SeverityAssessmentActivity::class.java).apply {
                    putExtra("SEVERITY_ASSESSMENT_COMPLETE", viewModel.alertWorking.message?.severityAssessment?.toGson())
                })
            }
        }

        disableReplyAllView = view.findViewById<DataItemView>(R.id.disable_reply_all).apply {
            hideEditText()
            setViewOnClickListener {
                val activity = activity ?: return@setViewOnClickListener

                if (viewModel.isFieldReadOnly("disableReplyAll")) return@setViewOnClickListener

                BottomSheetView.show(activity, listOf(
                    BottomSheetView.Item(activity, R.string.enable_reply_all) {
                        viewModel.run {
                            // The draft is marked for saving before the change, and reply-all
                            // actions are created when the alert has none yet.
                            markDraftShouldSave()

                            val actions = alertWorking.relatedAlertActions ?: RelatedAlertActions()
                            actions.disableReplyAll = false
                            alertWorking.relatedAlertActions = actions
                            // Naming the field lets the view model report the change so the
                            // reply-all row can be refreshed.
                            notifyFieldChanged("disableReplyAll")
                        }
                    },
                    BottomSheetView.Item(activity, R.string.disable_reply_all) {
                        viewModel.run {
                            markDraftShouldSave()

                            val actions = alertWorking.relatedAlertActions ?: RelatedAlertActions()
                            actions.disableReplyAll = true
                            alertWorking.relatedAlertActions = actions
                            notifyFieldChanged("disableReplyAll")
                        }
                    },
                ))
            }
        }

        senderView = view.findViewById(R.id.select_sender)
        senderView.run {
            hideEditText()
            setViewOnClickListener {
                resultSender.launch(AlertSenderState(viewModel).intent(ctx))
            }
        }

        facilitiesView = view.findViewById(R.id.select_facilities)
        facilitiesView.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("advancedSiteSelection")) return@setViewOnClickListener
                resultFacilities.launch(Intent(ctx, FacilitiesActivity::class.java).apply {
                    // A prior selection is loaded only from a non-empty facility list; otherwise
                    // the screen gets an empty model.
                    val facilitySelection = FacilitySelectionModel().apply {
                        viewModel.alertWorking.location?.facilities?.let { facilities ->
                            if (facilities.isNotEmpty()) {
                                fromTamarack(facilities)
                            }
                        }
                    }
                    putExtra("FACILITY_SELECTION", facilitySelection.toGson())
                    // Whether one or many facilities may be picked is decided by
                    // AlertFacilitiesHelper.
                    putExtra("SELECTION_MODE_SINGLE", AlertFacilitiesHelper.isSelectionModeSingle())
                })
            }
        }

        locationView = view.findViewById(R.id.select_location)
        locationView.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("location")) return@setViewOnClickListener

                resultLocation.launch(Intent(ctx, MapActivity::class.java).apply {
                    // The current point is passed only when the alert already has one.
                    viewModel.alertWorking.location?.point?.let { point ->
                        putExtra("LOCATION", LocationModel.from(point).toGson())
                    }
                })
            }
        }

        combinedRecipientsView = view.findViewById<RecipientsDataItemView>(R.id.combined_recipients_container).apply {
            conventionalView.setViewOnClickListener {
                if (viewModel.isFieldReadOnly("recipients")) return@setViewOnClickListener
                // CreateAlertHelper builds the intent from the activity, view model and prefs.
                resultRecipients.launch(CreateAlertHelper.selectRecipientsIntent(activity, viewModel, prefs))
            }

            geofencesView.setViewOnClickListener {
                // The alert is cached while the intent is built, before launch; the geofences and
                // municipal rows do not check read-only state.
                resultGeoFencing.launch(Intent(ctx, AlertGeoFencesActivity::class.java).apply {
                    viewModel.cacheAlert()
                    putExtra("cache_key", viewModel.mapSelectionLive.value?.cacheKey)
                    putExtra("fetch_counts", true)
                })
            }

            municipalView.setViewOnClickListener {
                resultMunicipals.launch(Intent(ctx, AlertMunicipalsActivity::class.java).apply {
                    viewModel.cacheAlert()
                    // Unlike geofences, the municipal screen receives the current municipals as
                    // JSON under the same cache_key extra.
                    putExtra("cache_key", viewModel.alertWorking.recipients?.municipals?.toGson())
                    putExtra("fetch_counts", true)
                })
            }
        }

        mapView = view.findViewById(R.id.select_map)
        mapView.run {
            hideEditText()
            setViewOnClickListener {
                if (viewModel.isFieldReadOnly("geoFencingNext")) return@setViewOnClickListener

                resultGeoFencingNext.launch(Intent(ctx, EsriMapActivity::class.java))
            }
        }

        combinedMessageView = view.findViewById(R.id.combined_message_container)
        // The combined view gets the view model and this fragment and wires its own parts.
        combinedMessageView.configureViews(viewModel, this)
    }

    /**
     * Shows the no-recipients dialog for a non-null error while the fragment is added. Every way
     * out, select, cancel or dismiss, calls configurePreviewMenuItem(false); select also opens
     * recipient selection.
     */
    private fun showNoRecipientsError(error: Throwable?) {
        if (error == null) return
        if (isAdded && !isDetached) {
            val activity = activity ?: return
            val helper = viewModel.helper ?: return
            AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
                    .setMessage(R.string.create_alert_no_recipients)
                    .setPositiveButton(R.string.select_recipients) { _, _ ->
                        helper.configurePreviewMenuItem(false)
                        resultRecipients.launch(CreateAlertHelper.selectRecipientsIntent(activity, viewModel, prefs))
                    }
                    .setNegativeButton(com.lornenex.core.R.string.cancel) { _, _ ->
                        helper.configurePreviewMenuItem(false)
                    }
                    .setOnCancelListener {
                        helper.configurePreviewMenuItem(false)
                    }
                    .show()
        }
    }

    /**
     * Uses the incident-v2 launcher, so a cancelled pick in report mode closes the host activity
     * in postActivityResult.
     */
    private fun startReportIncident() {
        resultIncidentV2.launch(Intent(activity, IncidentSelectionActivity::class.java).apply {
            putExtra("EXTRA_STARTED_BY", "REPORT_INCIDENT")
        })
    }

    /**
     * Obtains the view model and main-thread handler before any view work, since onViewCreated and
     * every callback depend on them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(CreateAlertViewModel::class.java)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it to the container, as a fragment view must be.
        return inflater.inflate(R.layout.fragment_alert_settings, container, false)
    }

    override fun onDestroyView() {
        // Queued processActivityResult runs are dropped so none run against a destroyed view; the
        // web view is released before the superclass tears down the view.
        handler.removeCallbacksAndMessages(null)
        combinedMessageView.destroyWebView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Initial defaults come from the host activity's intent, and only on the first resume.
        if (firstTime.compareAndSet(false, true)) {
            activity?.intent?.let {
                viewModel.fetchInitialDefaults(it)
            }

            if (viewModel.isFromReportIncident) {
                // The event is picked up by the observer set in onViewCreated, which calls
                // startReportIncident.
                viewModel.startReportEvent.postEvent(true)
            }
        }
        // The keyboard is hidden once the main texts are filled: subject and poll question for a
        // poll, subject and message otherwise; the early return keeps the poll case from reaching
        // the second check.
        if (viewModel.isPollActivity) {
            if (viewModel.isFieldValueSet("subject") && viewModel.isFieldValueSet("pollQuestion")) {
                ViewUtil.hideSoftKeyboard(this)
                return
            }
        }
        if (!viewModel.isPollActivity) {
            if (viewModel.isFieldValueSet("subject") && viewModel.isFieldValueSet("message")) {
                ViewUtil.hideSoftKeyboard(this)
            }
        }
    }

    /**
     * Listeners and menu come first, then configureViews; the observers are registered last
     * because their callbacks read the row fields that configureViews assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFragmentResultListeners()

        configureMenu()
        configureViews(view)

        viewModel.showNoRecipientsEvent.observe(viewLifecycleOwner, Observer {
            // Each event is acted on once through ifNotHandled, so a redelivered value does not
            // show the dialog again.
            it?.ifNotHandled?.let { throwable ->
                showNoRecipientsError(throwable)
            }
        })
        viewModel.fieldUpdatedLive.observe(viewLifecycleOwner, Observer {
            alertFieldUpdated(it)
        })
        viewModel.fieldsUpdatedLive.observe(viewLifecycleOwner, Observer {
            alertFieldsChanged()
        })
        viewModel.textPreviewLive.observe(viewLifecycleOwner, Observer {
            combinedMessageView.updateTextMessage(viewModel)
        })
        viewModel.socialMediaAccountsLive.observe(viewLifecycleOwner, Observer { accounts ->
            combinedMessageView.updateSocialMessage(viewModel, accounts)
        })
        // Screen results arrive here from postActivityResult rather than going straight to the
        // view model, so they are handled by an observer tied to the view lifecycle.
        viewModel.activityResultEvent.observe(viewLifecycleOwner, Observer {
            it?.ifNotHandled?.let { (requestId, result) ->
                processActivityResult(requestId, result)
            }
        })
        viewModel.startReportEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.ifNotHandled?.let {
                startReportIncident()
            }
        })
    }

    /**
     * After state restore the rows are reordered and then every field in ALL_FIELDS is refreshed.
     * combinedMessageView.programmaticChanges is true during these refreshes and reset to false
     * once they are done.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        alertFieldsChanged()
        CreateAlertViewModel.ALL_FIELDS.forEach { field ->
            combinedMessageView.programmaticChanges = true
            alertFieldUpdated(field)
        }
        combinedMessageView.programmaticChanges = false
        view?.requestLayout()
    }

    /**
     * A non-OK result closes the host activity only for the incident-v2 code in report-incident
     * mode; every other result, including other cancellations, is posted as an event with its
     * request code.
     */
    fun postActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            if (viewModel.isFromReportIncident && requestCode == CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V2) {
                activity?.finish()
                return
            }
        }

        viewModel.activityResultEvent.postEvent(requestCode to result)
    }

    fun processActivityResult(requestCode: Int, result: ActivityResult) {
        // Posting defers the view model update to a later main-loop pass, after the current
        // observer dispatch returns; onDestroyView removes any post not yet run.
        handler.post {
            logger.d("processActivityResult: $requestCode")
            viewModel.onActivityResult(requestCode, result.resultCode, result.data)
        }
    }

    /**
     * Results from the text, voice and social editors are passed to the view model with their key;
     * registering a key again when the view is recreated replaces the previous listener for that
     * key.
     */
    private fun setupFragmentResultListeners() {
        setFragmentResultListener("text-message") { key, bundle ->
            viewModel.onFragmentResult(key, bundle)
        }
        setFragmentResultListener("voice-message") { key, bundle ->
            viewModel.onFragmentResult(key, bundle)
        }
        setFragmentResultListener("social-media") { key, bundle ->
            viewModel.onFragmentResult(key, bundle)
        }
    }
}
