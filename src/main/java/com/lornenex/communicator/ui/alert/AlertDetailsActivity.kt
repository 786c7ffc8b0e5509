/*
 * Displays one alert's details in a tabbed pager, for a received alert, a sent alert or a preview
 * that can still be sent. onCreate obtains the view models, builds the views, observes the view
 * model's LiveData and only then asks it to fetch the details, so every result reaches the
 * observers. Each settings update refreshes the tabs, the map marker, the failure banner and the
 * translation controls. Detail taps come back from the view model as viewDetailsEvent and are
 * dispatched to screen launchers. The send menu item, confirmation dialog and back handler share
 * the view model's send state.
 */
package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.alert.hasSelectedFacilities
import com.lornenex.communicator.domain.alert.toAlertDefaults
import com.lornenex.communicator.domain.incident.toIncidentEventSummaryJson
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.map.MapModelFactory
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.notification.AlertNotificationHandler
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.ContactDetailsPolicy
import com.lornenex.communicator.security.policies.IncidentEventPolicy
import com.lornenex.communicator.security.policies.RecipientDetailsPolicy
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.alert.create.helpers.AlertGeoFencesHelper
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.contacts.FacilityDetailsActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.FabRarfMenuHelper
import com.lornenex.communicator.ui.incident.events.IncidentSummaryActivity
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.ui.map.FacilitiesActivity
import com.lornenex.communicator.ui.map.MapViewModel
import com.lornenex.communicator.ui.survey.SurveyActivity
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogListener
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.validationErrorMessage
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getBreadCrumbs
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.AlertSentStatus
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertStatus
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.ObjectReference
import com.lornenex.tamarack.model.SurveySummary
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.HashMap
import javax.inject.Inject

/**
 * Relies on the base activity for policy, session, prefs, logger, disposables, toast and
 * getViewModel.
 */
class AlertDetailsActivity : BaseAuthenticatedActivity() {

    private lateinit var viewModel: AlertDetailsViewModel
    private lateinit var mapViewModel: MapViewModel

    /**
     * Set when the first settings update should animate, either because alertManager lacked this
     * alert at creation or because a translation finished. onAlertSettingsChanged consumes it once
     * and clears it.
     */
    private var animateTransition = false

    @Inject
    lateinit var alertManager: AlertManager

    @Inject
    lateinit var drawerManager: DrawerMenuManager

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Stays null until onCreateOptionsMenu runs, so settings may arrive before it exists; the
     * helpers that enable items or add the translation item receive it as it is.
     */
    private var menu: Menu? = null
    private lateinit var toolbar: Toolbar
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var bannerLayout: ViewGroup
    private lateinit var bannerButton: Button
    private lateinit var textProgressBar: ViewGroup

    private lateinit var adapter: AlertDetailsPagerAdapter

    /**
     * A null busy value counts as not busy and hides the progress view.
     */
    private fun onBusyChanged(busy: Boolean?) {
        ViewUtil.setVisibility(textProgressBar, busy == true)
    }

    private fun onShowMessage(resId: Int?) {
        toast(resId, Toast.LENGTH_SHORT)
    }

    /**
     * Must run after viewModel is assigned, because the adapter is first filled from
     * viewModel.alertSettings, which may still be null. That first call passes true, and every
     * later update from onAlertSettingsChanged passes false.
     */
    private fun setupView() {
        // add toolbar
        toolbar = ToolbarBuilder()
            .title(this.titleResId)
            .build(this)

        // add connection monitor
        ConnectionFragment.Builder().build(this)

        coordinatorLayout = findViewById(R.id.coordinator_layout)
        tabLayout = findViewById(R.id.tabLayout)
        bannerButton = findViewById(R.id.bannerButton)
        bannerLayout = findViewById(R.id.bannerLayout)
        textProgressBar = findViewById(R.id.alert_loading_progress)

        ViewCompat.setElevation(toolbar, 0F)

        val viewPager: ViewPager2 = findViewById(R.id.viewpager)
        adapter = AlertDetailsPagerAdapter(this)

        adapter.updateItems(viewModel.alertSettings, attachmentCount, tabLayout, true)

        viewPager.adapter = adapter

        // The mediator asks the adapter to configure each tab, so tab contents follow whatever
        // items the adapter last received.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            adapter.configureTab(tabLayout, tab, position)
        }.attach()

        // we don't use the FAB in preview mode
        if (!AlertIntent.isPreview(this)) {
            // The FAB menu layout is inflated straight into the coordinator, and the helper then
            // wires it to the policy and alertManager.
            View.inflate(this, R.layout.widget_fab_menu_rarf, coordinatorLayout)

            val rarfViewBuilder = FabRarfMenuHelper()
            rarfViewBuilder.setupForActivity(this, policy, BundleResources.getInstance(this), alertManager)
        }
    }

    /**
     * Counts message files and is 0 whenever settings, message or files are null. For example, a
     * message with three files gives 3.
     */
    private val attachmentCount: Int
        get() = viewModel.alertSettings?.message?.files?.size ?: 0

    /**
     * Picks the title from the operation and the alert type together. A sent poll gives
     * sent_poll_detail_title. A preview gets preview_alert_title whatever its type. A received
     * alert whose type is neither POLL nor DEFAULT falls through to alert_title.
     */
    private val titleResId: Int
        get() {
            val alertType = AlertIntent.getAlertType(this)
            val operationType = AlertIntent.getOperationType(this)

            return when {
                operationType == AlertIntent.OperationType.VIEW_RECEIVED_ALERT && alertType == AlertType.POLL.value -> R.string.poll_title
                operationType == AlertIntent.OperationType.VIEW_RECEIVED_ALERT && alertType == AlertType.DEFAULT.value -> R.string.alert_title
                operationType == AlertIntent.OperationType.VIEW_SENT_ALERT && alertType == AlertType.POLL.value -> R.string.sent_poll_detail_title
                operationType == AlertIntent.OperationType.VIEW_SENT_ALERT && alertType == AlertType.DEFAULT.value -> R.string.sent_alert_detail_title
                operationType == AlertIntent.OperationType.PREVIEW_ALERT -> R.string.preview_alert_title
                else -> R.string.alert_title
            }
        }

    /**
     * Ignores null settings, so a pending fetch never clears the screen.
     */
    private fun onAlertSettingsChanged(alertSettings: AlertSettings?) {

        if (alertSettings == null) {
            return
        }

        // In preview mode every settings update re-enables the send item, including one that
        // arrives after a send attempt.
        if (AlertIntent.isPreview(this)) {
            setSendMenuItemEnabled(true)
        }

        // The toolbar is held at snap-only while content is rebuilt. The posted block further down
        // restores scroll, enter-always and snap once the current message has been handled.
        val layoutParams = toolbar.layoutParams as? AppBarLayout.LayoutParams

        if (layoutParams != null) {
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }

        // The delayed transition covers the whole root view and is consumed here, so only this one
        // update animates.
        if (animateTransition) {
            val viewGroup = coordinatorLayout.rootView as ViewGroup
            TransitionManager.beginDelayedTransition(viewGroup, null)
            animateTransition = false
        }

        // The failure banner is only ever shown here and never hidden again, so a later non-failed
        // update leaves it visible.
        if (alertSettings.completionStatus?.alertCompletion == AlertStatus.AlertCompletionEnum.FAILED) {
            bannerLayout.visibility = View.VISIBLE
        }

        refreshTranslationStatus(translatableModel)

        adapter.updateItems(alertSettings, attachmentCount, tabLayout, false)

        // Rebuilds the map markers from the same settings and opens them.
        mapViewModel.openMarker(MapModelFactory.createMarkerModels(alertSettings, false))

        if (layoutParams != null) {
            toolbar.post {

                // enable toolbar scrolling
                val flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                layoutParams.scrollFlags = flags
                toolbar.requestLayout()
            }
        }
    }

    /**
     * Receives null once the event has been handled, which keeps a rotation from showing the
     * dialog twice. RESULT_OK is set before the alertId is checked.
     */
    private fun onSendSuccess(status: AlertSentStatus?) {

        status ?: return

        setResult(Activity.RESULT_OK)
        val resId = if (AlertIntent.isPoll(this)) R.string.send_poll_success else R.string.send_alert_success

        // With an alertId, the OK button of the success dialog finishes the activity. Without one,
        // the case is routed to onSendFailure, which re-enables send and shows an error.
        if (status.alertId != null) {
            logger.d("Alert sent successfully")
            DialogHelper.showOkDialog(
                this,
                null,
                getString(resId),
                DialogListener({ _, _ ->
                    finish()
                })
            )
        } else {
            onSendFailure(RuntimeException("missing alertId in AlertSentStatus"))
        }
    }

    /**
     * Re-enables the send item so the user can retry. A validation message from the error takes
     * priority over the generic network retry text.
     */
    private fun onSendFailure(error: Throwable?) {

        error ?: return

        setSendMenuItemEnabled(true)

        val message = error.validationErrorMessage ?: getString(R.string.network_problem_retry_message)
        ErrorUtil.buildAndDisplayErrorMessage(this, getString(R.string.send_alert_error), message)
    }

    /**
     * A null id returns early, and an id missing from this list is silently ignored.
     */
    private fun onViewDetails(resourceId: Int?) {

        when (resourceId ?: return) {
            R.id.sender_details -> onViewSender()
            R.id.location_details -> onViewFacility()
            R.id.geofencing_details -> onViewGeofences()
            R.id.municipals_details -> onViewMunicipals()
            R.id.incident_details -> onViewIncident()
            R.id.recipients_details -> onViewRecipients()
            R.id.survey_recipient_details -> onViewSurveyRecipient()
            R.id.survey_sender_details -> onViewSurveySender()
            R.id.channels_details -> onViewChannels()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. The response id is only refetched when the
     * returned summary JSON parses and carries a non-empty response id.
     */
    private val resultSurveyRecipient = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val summaryJson = it.data?.getStringExtra("summary")
            val summary = summaryJson?.let { json -> GsonHelper.tryParseJson(json, SurveySummary::class.java) }

            if (!summary?.response?.id.isNullOrEmpty()) {
                viewModel.fetchSurveyResponseId(this)
            }
        }
    }

    /**
     * Nothing happens when the alert has no incident event or it cannot be turned into summary
     * JSON.
     */
    private fun onViewIncident() {

        viewModel.alertSettings?.message?.incidentEvent?.toIncidentEventSummaryJson()?.let {
            // check for read-only (VIEW_STRICT permission action)
            if (policy.isPermitted(IncidentEventPolicy.VIEW_STRICT)) {
                IncidentDetailsActivity.Args(it).launch(this)

            } else {
                IncidentSummaryActivity.Args(it).launch(this)
            }
        }
    }

    /**
     * Builds defaults from the current settings with a null argument and opens the channels screen
     * with false. It does nothing if settings are null.
     */
    private fun onViewChannels() {
        val args = viewModel.alertSettings?.toAlertDefaults(null)?.let {
            AlertChannelsActivity.Args(it, false)
        }

        args?.launch(this)
    }

    /**
     * Selected facilities open the facility list in view-only mode. Otherwise the sender's asset
     * opens, but only when that asset has an id, with a missing name passed as empty text.
     */
    private fun onViewFacility() {

        viewModel.alertSettings?.also { alertSettings ->
            if (alertSettings.hasSelectedFacilities()) {
                val intent = Intent(this, FacilitiesActivity::class.java)

                // load the facility selection model
                val facilitySelector = FacilitySelectionModel()
                // An empty facility list leaves the selector empty, yet the list screen still
                // opens.
                alertSettings.location?.facilities?.also {
                    if (it.isNotEmpty()) facilitySelector.fromTamarack(it)
                }

                intent.putExtra("FACILITY_SELECTION", facilitySelector.toGson())
                intent.putExtra("VIEW_ONLY", true)
                startActivity(intent)
            } else {
                alertSettings.sender?.asset?.id?.let {
                    FacilityDetailsActivity.Args(it, alertSettings.sender?.asset?.name.orEmpty()).launch(this)
                }
            }
        }
    }

    /**
     * Returns without launching when the settings yield no map selection. Counts are fetched only
     * for a preview.
     */
    private fun onViewGeofences() {

        viewModel.alertSettings?.also { alertSettings ->
            val selection = AlertGeoFencesHelper.parseMapSelection(alertSettings) ?: return

            val intent = Intent(this, AlertGeoFencesActivity::class.java)
            intent.putExtra("cache_key", selection.cacheKey)
            intent.putExtra("fetch_counts", AlertIntent.isPreview(this))
            startActivity(intent)
        }
    }

    /**
     * Passes the municipals serialized as JSON under cache_key, and launches only when the
     * recipients have a municipals value.
     */
    private fun onViewMunicipals() {

        viewModel.alertSettings?.also { alertSettings ->
            alertSettings.recipients?.municipals?.also {
                val intent = Intent(this, AlertMunicipalsActivity::class.java)
                intent.putExtra("cache_key", it.toGson())
                intent.putExtra("fetch_counts", AlertIntent.isPreview(this))
                startActivity(intent)
            }
        }
    }

    /**
     * Requires visibility permission for recipient details. It reuses AlertIntent.Builder from the
     * current settings and then swaps the target class to the recipients screen. The
     * many-recipients dialog in sendAlert also calls this.
     */
    private fun onViewRecipients() {
        if (policy.isPermitted(session.user, RecipientDetailsPolicy.ANY, PolicyAction.VISIBLE)) {
            viewModel.alertSettings.let {
                val intent = AlertIntent.Builder(it)
                    .build(this, alertManager)
                intent.setClass(this@AlertDetailsActivity, AlertDetailsRecipientsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the sender's contact only when the sender has an id and the user may view contact
     * details.
     */
    private fun onViewSender() {
        val sender = viewModel.alertSettings?.sender
        if (sender?.id != null && policy.isPermitted(session.user, ContactDetailsPolicy.ANY, PolicyAction.VISIBLE)) {
            val recipient = ContactRecipient(ContactRecipient.Builder(sender))
            val intent = ContactDetailsActivity.intentWithContact(this, recipient)
            startActivity(intent)
        }
    }

    /**
     * Merges the fetched response id into the recipient summary, creating the response reference
     * if absent. This changes the summary object held in the current settings.
     */
    private fun onViewSurveyRecipient() {
        val summary = viewModel.alertSettings?.message?.survey?.recipient ?: return

        // attach the fetched survey response id to the summary
        viewModel.surveyResponseIdLive.value?.also {
            summary.response = summary.response ?: ObjectReference()
            summary.response?.id = it
        }

        // Received and preview alerts open the survey for a result so a submission triggers
        // resultSurveyRecipient's refetch. Sent alerts open the response list instead.
        if (AlertIntent.isReceived(this) || AlertIntent.isPreview(this)) {
            val intent = SurveyActivity.Args(summary, "alertId", AlertIntent.getAlertId(this).toString(), AlertIntent.isPreview(this)).intent(this)
            resultSurveyRecipient.launch(intent)
        } else {
            SurveyResponsesActivity.Args(summary, "alertId", AlertIntent.getAlertId(this).toString()).launch(this)
        }
    }

    /**
     * The sender's survey always opens read-only, with the summary passed as JSON.
     */
    private fun onViewSurveySender() {
        viewModel.alertSettings?.message?.survey?.sender?.also { summary ->
            val intent = Intent(this, SurveyActivity::class.java)
            intent.putExtra("summary", summary.toGson(true))
            intent.putExtra("readonly", true)
            startActivity(intent)
        }
    }

    private val translateHelper: TranslationHelper
        get() = viewModel.translateHelper

    /**
     * Looked up on every access, so it needs setupView to have assigned coordinatorLayout.
     */
    private val attributionView: View
        get() = coordinatorLayout.findViewById(R.id.translation_attribution)

    /**
     * The order matters. The back handler is registered first. animateTransition is read before
     * the fetch. The view models exist before setupView. Observers are attached before
     * fetchAlertDetails so no update is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alert_details)

        setupBackPressedHandler()

        // animate the first settings update when the alert manager doesn't already hold this alert
        animateTransition = !alertManager.hasAlert(this)

        viewModel = getViewModel(AlertDetailsViewModel::class.java)
        mapViewModel = getViewModel(MapViewModel::class.java)
        viewModel.onCreate(this)

        setupView()

        viewModel.isBusyLive.observe(this) { this.onBusyChanged(it) }
        viewModel.alertSettingsLive.observe(this) { this.onAlertSettingsChanged(it) }
        viewModel.sendSuccessEvent.observe(this) { this.onSendSuccess(it.ifNotHandled) }
        viewModel.showMessageLive.observe(this) { this.onShowMessage(it) }
        viewModel.sendFailureEvent.observe(this) { this.onSendFailure(it.ifNotHandled) }
        viewModel.viewDetailsEvent.observe(this) { this.onViewDetails(it.ifNotHandled) }

        // The banner button asks the view model to report the failure.
        bannerButton.setOnClickListener {
            viewModel.reportFailure()
        }

        // remove the alert notification, if present
        if (AlertIntent.isReceived(this)) {
            clearNotification()
        }

        viewModel.fetchAlertDetails(this)

        // mark the received alerts list for refresh
        if (AlertIntent.isFromNotification(this) || AlertIntent.isRefreshAlerts(this)) {
            prefs.setAlertsReceivedRefreshPending(true)
        }
    }

    override val breadcrumbAttributes: HashMap<String, Any>? get() {

        // Only the listed intent extras become breadcrumbs. There are no attributes when there is
        // no intent.
        intent?.also { intent ->
            return intent.getBreadCrumbs(
                intKeys = listOf(
                    "ALERT_ID",
                    "POLL_QUESTION_ID",
                    "POLL_OPTION_ID"
                )
            )
        }

        return null
    }

    /**
     * The send menu exists only in preview mode. The menu is stored either way so translation and
     * send helpers can change it later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menu = menu

        if (AlertIntent.isPreview(this)) {
            menuInflater.inflate(R.menu.send_alert_option_menu, menu)
        }

        return true
    }

    private val translatableModel: Translatable?
        get() = viewModel.alertSettings?.let { Translatable.from(it) }

    private fun getTranslationViewHolder(model: Translatable): TranslationViewHolder {
        return TranslationViewHolder.from(attributionView, null, model)
    }

    /**
     * Sets animateTransition first, then reassigns the settings to the view model's property so
     * its setter runs again with the same object.
     */
    private fun onTranslateSuccess() {
        animateTransition = true
        viewModel.alertSettings = viewModel.alertSettings
    }

    /**
     * Hands the error and holder to the translation helper, with onTranslateSuccess as the
     * callback it may invoke.
     */
    private fun onTranslateFailure(error: Throwable, holder: TranslationViewHolder) {

        translateHelper.onError(error, holder) { onTranslateSuccess() }
    }

    /**
     * Returns without changes for sent alerts and for null models, so sent details never show
     * translation controls.
     */
    private fun refreshTranslationStatus(model: Translatable?) {
        if (AlertIntent.isSent(this) || model == null) {
            // disable translation for sent alert detail
            return
        }

        // When permitted, this adds the menu item, binds the attribution view with false and makes
        // a tap on it translate. When not permitted, it removes the item. With a still-null menu,
        // the result depends on the helper.
        if (translateHelper.permittedToTranslate()) {
            translateHelper.addMenuItem(menu, model)

            val holder = getTranslationViewHolder(model)
            holder.bindTranslatable(translateHelper, false)
            attributionView.setOnClickListener {
                translate(model)
            }

        } else {
            translateHelper.removeMenuItem(menu)
        }
    }

    /**
     * The shared loading indicator is used only for an untranslated model. doOnSubscribe and
     * doFinally keep asyncStarted and asyncCompleted paired on success, error or disposal. The
     * subscription joins disposables so the base activity owns its lifetime.
     */
    private fun translate(model: Translatable) {
        val updateLoadingIndicator = !model.isTranslated
        val holder = getTranslationViewHolder(model)
        disposables.add(
            translateHelper.rxTranslateView(holder)
                .doOnSubscribe { if (updateLoadingIndicator) viewModel.asyncStarted() }
                .doFinally { if (updateLoadingIndicator) viewModel.asyncCompleted() }
                .subscribe({ onTranslateSuccess() }) { onTranslateFailure(it, holder) }
        )
    }

    /**
     * Stores the loaded alert in alertManager on every resume. Nothing is stored before the
     * settings have loaded.
     */
    override fun onResume() {
        super.onResume()

        val alert = viewModel.alertSettings
        if (alert != null) alertManager.put(alert)
    }

    /**
     * A double click is consumed as handled without acting, which prevents duplicate sends or
     * translations.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (ViewHelper.isDoubleClick()) {
            return true
        }

        val itemId = item.itemId
        when (itemId) {
            R.id.send -> {
                sendAlert(false)
            }
            TranslationHelper.TRANSLATION_MENU_ITEM_ID -> {
                val model = translatableModel
                if (model != null)   {
                    translate(model)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Clears the system notification for this alert.
     */
    private fun clearNotification() {
        AlertNotificationHandler.cancelNotification(applicationContext, AlertIntent.getAlertId(this))
    }

    /**
     * First call passes false. With many recipients, a dialog offers Send, which re-enters with
     * true and skips the check, or a recipient preview. Disabling the item before calling the view
     * model blocks repeat taps until a failure or a new preview settings update re-enables it.
     */
    private fun sendAlert(hasConfirmedRecipients: Boolean) {

        if (!hasConfirmedRecipients && viewModel.hasManyRecipients()) {
            val builder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
            builder.setTitle(R.string.confirm_many_recipients_title)
            builder.setMessage(R.string.confirm_many_recipients_message)

            builder.setPositiveButton(com.lornenex.core.R.string.send) { _, _ ->
                sendAlert(true)
            }

            builder.setNegativeButton(R.string.preview_recipient_title) { _, _ ->
                onViewRecipients()
            }.show()
            return
        }

        setSendMenuItemEnabled(false)
        viewModel.sendAlert()
    }

    /**
     * Skips the update after destruction, since a late callback could arrive then.
     */
    private fun setSendMenuItemEnabled(enabled: Boolean) {
        if (isDestroyed) {
            return
        }

        ViewUtil.setMenuItemEnabled(menu, R.id.send, enabled)
    }

    /**
     * While a send is in progress, back only shows a toast and the activity stays open.
     */
    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.sendInProgress) {
                    toast(R.string.alert_send_in_progress, Toast.LENGTH_SHORT)
                } else {
                    finish()
                }
            }
        })
    }
}
