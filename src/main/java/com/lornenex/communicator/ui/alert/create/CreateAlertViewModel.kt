/*
 * Drives the create-alert screen by keeping one working Template whose alertSettings
 * (alertWorking) take in every field edit, activity result and server response. Defaults are
 * requested from AlertsDataSource and applied through applyDefaults and applyTemplate. Each change
 * is then announced through notifyFieldChanged, which saves drafts, debounces menu refreshes,
 * starts side fetches and may start a pending preview. onCreate must run first so that the alert
 * type, the drafts view model and the pre-selected template are in place before
 * fetchInitialDefaults. A preview is built by preparePreview and sent together with a job whose
 * progress feeds busyDetails, while busyTransformer counts busy state across concurrent requests.
 */
package com.lornenex.communicator.ui.alert.create

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.FilesDataSource
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.data.JobsDataSource
import com.lornenex.communicator.data.JobsHelper
import com.lornenex.communicator.data.SettingsDataSource
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.domain.alert.deepCopy
import com.lornenex.communicator.domain.alert.ensureLocation
import com.lornenex.communicator.domain.alert.getPriorityOrNull
import com.lornenex.communicator.domain.alert.hasAttachments
import com.lornenex.communicator.domain.alert.hasGeofences
import com.lornenex.communicator.domain.alert.hasIncident
import com.lornenex.communicator.domain.alert.hasSelectedFacilities
import com.lornenex.communicator.domain.alert.hasSelectedSocialMedia
import com.lornenex.communicator.domain.alert.hasValidLocation
import com.lornenex.communicator.domain.alert.hasValidPublicContentSettings
import com.lornenex.communicator.domain.alert.initAlertDefaults
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.alert.isRarf
import com.lornenex.communicator.domain.alert.selectedChannels
import com.lornenex.communicator.domain.alert.toAlertDefaults
import com.lornenex.communicator.domain.facility.toTamarack
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.getAddress
import com.lornenex.communicator.domain.recipient.clone
import com.lornenex.communicator.domain.recipient.getRecipientsExtra
import com.lornenex.communicator.domain.recipient.hasMunicipals
import com.lornenex.communicator.domain.recipient.hasGeofences
import com.lornenex.communicator.domain.recipient.hasRecipients
import com.lornenex.communicator.domain.recipient.hasSelections
import com.lornenex.communicator.domain.recipient.initRecipientSettings
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.AlertPolicy
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.ui.alert.AlertSenderState
import com.lornenex.communicator.ui.alert.create.helpers.AlertChannelsHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertDefaultsHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertFacilitiesHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertFieldsHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertGeoFencesHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertMessageHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertPriorityHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertSenderHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertSocialHelper
import com.lornenex.communicator.ui.alert.create.helpers.AlertSurveyHelper
import com.lornenex.communicator.ui.alert.create.helpers.MapSelection
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.JsHelper
import com.lornenex.communicator.ui.widget.TextProgressInfo
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.DismissibleInfo
import com.lornenex.communicator.util.validationErrorMessage
import com.lornenex.core.livedata.Event
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.event
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.PromptInfo
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.addAllDistinct
import com.lornenex.core.utility.getHttpMessage
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.md5hash
import com.lornenex.core.utility.removeDuplicates
import com.lornenex.core.utility.toGson
import com.lornenex.handweave.model.Survey
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.Brand
import com.lornenex.tamarack.model.ContentSettings
import com.lornenex.tamarack.model.Facility
import com.lornenex.tamarack.model.FeatureCollection
import com.lornenex.tamarack.model.Field
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.FileModel
import com.lornenex.tamarack.model.JobType
import com.lornenex.tamarack.model.LatLng
import com.lornenex.tamarack.model.LocationSettings
import com.lornenex.tamarack.model.MessageSettings
import com.lornenex.tamarack.model.MunicipalSettings
import com.lornenex.tamarack.model.ObjectReference
import com.lornenex.tamarack.model.PollOptionModel
import com.lornenex.tamarack.model.PreviewTextMessageResponse
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.RecipientSettings
import com.lornenex.tamarack.model.SeverityAssessment
import com.lornenex.tamarack.model.SingleAlertDefaultsRequest
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.SurveySettings
import com.lornenex.tamarack.model.SurveySummary
import com.lornenex.tamarack.model.Template
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * View model of the create alert screen: holds the working alert template and the state of its fields.
 */
class CreateAlertViewModel(
  application: Application,
  scheduler: RxScheduler,
  analytics: AnalyticsManager,
  private val alertsDataSource: AlertsDataSource,
  private val contactsDataSource: ContactsDataSource,
  private val incidentsV2DataSource: IncidentsV2DataSource,
  private val surveysDataSource: SurveysDataSource,
  private val settingsDataSource: SettingsDataSource,
  private val filesDataSource: FilesDataSource,
  private val jobsDataSource: JobsDataSource,
  private val locationProvider: AppLocationProvider,
  private val alertManager: AlertManager,
  private val policy: PolicyManager,
  val config: AppConfig
) : AppViewModel(application, scheduler, analytics) {

  /**
   * Shared across every instance: field-name keys that match Field.name entries and
   * fieldUpdatedLive values, request codes for activity results, and the JSON helper.
   */
  companion object {
    /**
     * Serializes the alert settings and the recipient settings separately with the shared gson,
     * then puts the recipients object under the RECIPIENTS key. JSONObject.put replaces any
     * recipients mapping the settings already had, so the returned object always carries the
     * recipientSettings passed in.
     */
    fun alertSettingsWithMergedRecipients(
      alertSettings: AlertSettings,
      recipientSettings: RecipientSettings
    ): JSONObject {
      return JSONObject(gson.toJson(alertSettings)).put(RECIPIENTS, JSONObject(gson.toJson(recipientSettings)))
    }

    /**
     * Debounce delay in milliseconds for invalidateMenuDelayed, so a burst of field notifications
     * yields one menu refresh.
     */
    private const val DELAY = 500L
    /**
     * Matched case-insensitively against the preview error message to tell the no-recipients case
     * apart from other failures.
     */
    private const val EMPTY_RECIPIENTS = "The alert must list at least one contact or at least one group containing one contact."
    /**
     * Poll options count as set only from this many entries: one option leaves POLL_OPTIONS unset,
     * while two or more set it.
     */
    private const val MIN_POLL_RESPONSES = 2

    // Field names
    const val MESSAGE = "message"
    const val TEMPLATE = "template"
    const val ATTACHMENTS = "attachments"

    // Template Fields (Common)
    const val PRIORITY = "priority"
    const val EXPIRATION = "expiration"
    const val DISABLE_REPLY_ALL = "disableReplyAll"

    // Incident
    const val INCIDENT_V1 = "incident"
    const val INCIDENT_V2 = "incident-v2"

    // Handweave Surveys
    const val SURVEY_SENDER = "surveySender"
    const val SURVEY_RECIPIENT = "surveyRecipient"

    // Severity Assessment
    const val SEVERITY_ASSESSMENT = "severityAssessment"

    // Facility Selection
    const val FACILITIES = "advancedSiteSelection"

    // Location
    const val LOCATION = "location"

    // Branding
    const val BRAND = "brand"

    // Sender
    const val SENDER = "sender"

    // Recipients
    const val RECIPIENTS = "recipients"

    // Geofences
    const val GEO_FENCING = "geoFencing"
    const val GEO_FENCING_NEXT = "geoFencingNext"

    // Channels
    const val CHANNELS = "channels"

    // Message
    const val SUBJECT = "subject"

    // Poll
    const val POLL_QUESTION = "pollQuestion"
    /**
     * Intent extra key under which the poll response editor returns its ordered string list.
     */
    const val KEY_RESPONSE_LIST = "KEY_RESPONSE_LIST"
    const val POLL_OPTIONS = "pollOptions"

    // Attachments
    const val PUBLIC_ATTACHMENTS = "publicAttachments"
    const val HIDE_ATTACHMENTS = "hideAttachments"

    // Social Media
    const val SOCIAL = "social"

    /**
     * The logger and gson are companion singletons; gson is read only when
     * alertSettingsWithMergedRecipients is called, after the companion has initialized.
     */
    private val logger = AppLogger.get(CreateAlertViewModel::class.java)
    private val gson = GsonHelper.buildGson(true)
    /**
     * Monitor for invalidateMenuDelayed. It lives in the companion, so every instance of this view
     * model shares it.
     */
    private val lock = Any()

    /**
     * Must stay declared above the request codes: companion properties initialize in order, and
     * the codes read it while initializing. Starting from 100, REQUEST_SELECT_TEMPLATE gets 101
     * and each later code one more, up to 117 for REQUEST_SURVEY_RECIPIENT, so the codes are
     * distinct.
     */
    private val counter = AtomicInteger(100)
    val REQUEST_SELECT_TEMPLATE = counter.incrementAndGet()
    val REQUEST_SELECT_PRIORITY = counter.incrementAndGet()
    val REQUEST_SELECT_INCIDENT_V1 = counter.incrementAndGet()
    val REQUEST_SELECT_INCIDENT_V2 = counter.incrementAndGet()
    val REQUEST_SELECT_RECIPIENTS = counter.incrementAndGet()
    val REQUEST_SEVERITY_ASSESSMENT = counter.incrementAndGet()
    val REQUEST_SELECT_SENDER = counter.incrementAndGet()
    val REQUEST_SELECT_FACILITIES = counter.incrementAndGet()
    val REQUEST_SELECT_LOCATION = counter.incrementAndGet()
    val REQUEST_POLL_RESPONSES = counter.incrementAndGet()
    val REQUEST_SELECT_CHANNELS = counter.incrementAndGet()
    val REQUEST_SELECT_MESSAGE = counter.incrementAndGet()
    val REQUEST_SELECT_GEOFENCES = counter.incrementAndGet()
    val REQUEST_SELECT_GEOFENCES_NEXT = counter.incrementAndGet()
    val REQUEST_SELECT_MUNICIPALS = counter.incrementAndGet()
    val REQUEST_SURVEY_SENDER = counter.incrementAndGet()
    val REQUEST_SURVEY_RECIPIENT = counter.incrementAndGet()

    /**
     * notifyFieldsChanged walks this list in order and calls notifyFieldChanged once for each of
     * its 23 names. A field left out is not refreshed after defaults or a template are applied.
     */
    val ALL_FIELDS = listOf(
      // common fields
      PRIORITY,
      EXPIRATION,
      DISABLE_REPLY_ALL,

      // incident fields
      INCIDENT_V1,
      INCIDENT_V2,

      // survey fields
      SURVEY_SENDER,
      SURVEY_RECIPIENT,

      // severity assessment
      SEVERITY_ASSESSMENT,

      // template fields
      TEMPLATE,
      FACILITIES,

      // location, sender and recipient fields
      LOCATION,
      BRAND,
      SENDER,
      RECIPIENTS,
      GEO_FENCING,
      GEO_FENCING_NEXT,

      // alert compose fields
      CHANNELS,
      MESSAGE,
      SUBJECT,
      POLL_QUESTION,
      POLL_OPTIONS,
      ATTACHMENTS,
      SOCIAL
    )
  }

  /**
   * Screen-side callbacks used to refresh the attachment files and the attachments menu item;
   * every call goes through ?., so a null helper just skips those refreshes.
   */
  var helper: CreateAlertHelper? = null
  private var js: JsHelper? = null

  /**
   * The config and server defaults of the last applied defaults response. fetchAlertDefaults nulls
   * both on a fresh start, and a non-fresh request falls back to alertConfig for related ids.
   */
  var alertConfig: AlertConfig? = null
  var alertDefaults: AlertDefaults? = null
  /**
   * The setter guarantees alertSettings is never null and has been through initAlertDefaults,
   * which lets alertWorking use checkNotNull. Only applyTemplate assigns it from outside the
   * initializer.
   */
  var alertTemplate: Template = Template().alertSettings(AlertDefaults())
    private set(value) {
      value.alertSettings = value.alertSettings ?: AlertDefaults()
      value.alertSettings?.initAlertDefaults()
      field = value
    }
  /**
   * Set from the launching intent in onCreate. It decides whether a template with isPoll()
   * differing from it has to move to another activity.
   */
  var activityAlertType: AlertType = AlertType.DEFAULT
  var vanillaDefaults: AlertDefaults? = null // raw defaults with no template user changes

  // explicit flags
  var isFromPinned = false
  var isFromReportIncident = false
  /**
   * When set, the next notifyFieldChanged that finds required fields complete starts
   * fetchAlertPreview, which clears the flag.
   */
  private var previewPending = false
  var locationAutoFill: Boolean? = null // true while the device location is to be auto-detected
  var locationAddress: String? = null

  // draft saving
  private var draftsViewModel: AlertDraftsViewModel? = null

  // template selected before the screen opened
  var preSelectedTemplate: Template? = null

  // cached uploaded audio files
  private var uploadedAudioFiles: List<FileModel>? = null

  /**
   * Null means not fetched yet for the current template. fetchRecipientsCount then requests it
   * once, and 0 means nothing selected. mergedRecipients copies it into uniqueContactCount.
   */
  private var recipientCount: Int? = null

  // number of running busy requests
  private var busyCounter = 0

  /**
   * One-shot events for the screen, posted from background callbacks. The MutableLiveData fields
   * below are state the screen observes.
   */
  val invalidateMenuEvent = LiveEvent<Boolean>()
  val showRetryEvent = LiveEvent<RetryInfo>()
  val showToastEvent = LiveEvent<String>()
  val showDismissibleEvent = LiveEvent<DismissibleInfo>()
  val showErrorEvent = LiveEvent<String>()
  val showNoRecipientsEvent = LiveEvent<Throwable>()
  val fieldUpdatedLive = MutableLiveData<String>()
  val fieldsUpdatedLive = MutableLiveData<Boolean>()
  val showAlertPreviewLive = MutableLiveData<AlertSettings>()
  val switchActivityLive = MutableLiveData<Template>()
  val resetAlertPromptLive = MutableLiveData<Event<PromptInfo>>()
  val activityResultEvent = MutableLiveData<Event<Pair<Int, ActivityResult>>>()
  val startReportEvent = MutableLiveData<Event<Boolean>>()
  val busyDetails = MutableLiveData<TextProgressInfo>()
  val textPreviewLive = MutableLiveData<PreviewTextMessageResponse>()
  val socialMediaAccountsLive = MutableLiveData<List<SocialMediaAccountModel>>()
  val mapSelectionLive = MutableLiveData<MapSelection>()
  val tenantBrandsLive = MutableLiveData<List<Brand>>()

  // survey details by survey id
  val alertSurveys = mutableMapOf<String, Survey>()

  /**
   * Guards fetchInitialDefaults so the initial defaults request is made at most once per view
   * model, even if the activity calls it again.
   */
  private val didFetchInitialDefaults = AtomicBoolean()

  // android rx stuff
  private var invalidateMenuRx: Disposable? = null
  /**
   * The last text preview, geofence-count and municipal-count requests. Each is disposed before a
   * new one starts, so only the newest response is applied.
   */
  private var lastFetchTextMessagePreview: Disposable? = null
  private var lastGeofencesRequest: Disposable? = null
  private var lastMunicipalsRequest: Disposable? = null

  /**
   * Applies a defaults response in one of three ways. Vanilla responses are only stored. Defaults
   * that prepareDefaults reports as prepared are taken over while the current template is kept.
   * All others rebuild the working alert from a deep copy of the config template. The incident
   * event lookup runs before any of these branches.
   */
  fun applyDefaults(
    defaults: AlertDefaults,
    config: AlertConfig,
    trigger: String? = null,
    vanilla: Boolean = false
  ) {
    logger.d("applyDefaults trigger = $trigger")

    // all settings should always use fields array
    defaults.initAlertDefaults()

    // AlertDefaultsHelper.prepareDefaults returns true when the defaults should be taken over
    // without replacing the current template.
    val prepared = AlertDefaultsHelper.prepareDefaults(defaults, this, config, trigger)

    // load the linked event details
    defaults.message?.incidentEvent?.id?.let { fetchIncidentEvent(it) }

    if (vanilla) {
      vanillaDefaults = defaults
      return
    }

    // take over defaults in some cases, and preserve the users template selection
    if (prepared) {
      // Prepared defaults are a user-visible change, so the draft is marked for saving. Only the
      // stored defaults and config change, and every field is refreshed.
      markDraftShouldSave()

      this.alertDefaults = defaults
      this.alertConfig = config

      // preserving template selection
      notifyFieldsChanged()
      return
    }

    // Choosing a template starts over. The saved draft for this alert type is cleared and saving
    // is turned off, so the template's values are not immediately stored as user changes.
    if (trigger == TEMPLATE) {
      // a template was selected
      markDraftShouldSave(false)
      draftsViewModel?.clearSavedDraft(activityAlertType.value)
      logger.d("cleared user changes ${draftsViewModel?.hasUserChanges}")
    }

    // The old point and address are cleared before the new template is applied, so a point from
    // the previous alert does not carry over.
    clearLocationPoint()
    this.alertDefaults = defaults
    this.alertConfig = config

    // copy of template with latest defaults
    applyTemplate((config.template ?: Template()).deepCopy(defaults), true)

    // may already have a rarf or saved draft -already applied-
    if (!defaults.isRarf() && !config.templateId.isValidIntegerId() && trigger == null) {
      draftsViewModel?.checkForSavedDraft(activityAlertType.value)
    }
  }

  /**
   * Reads a FacilitySelectionModel JSON string from the FACILITY_SELECTION extra. Nothing changes
   * if the extra is missing; if the JSON does not parse, the draft is marked for saving but no
   * facilities are applied.
   */
  fun applyFacilitiesFromBundle(bundle: Bundle?) {
    val selectedFacilities = bundle?.getString("FACILITY_SELECTION")
    if (selectedFacilities != null) {
      markDraftShouldSave()
      GsonHelper.tryParseJson<FacilitySelectionModel>(
        selectedFacilities,
        FacilitySelectionModel::class.java
      )?.let {
        logger.d("facility selections: ${it.facilities.size}")
        updateLocationFacilities(it.toTamarack())
      }
    }
  }

  fun applyFacilitiesFromIntent(intent: Intent?) {
    applyFacilitiesFromBundle(intent?.extras)
  }

  /**
   * Makes the template the working alert unless its poll type differs from this activity. In that
   * case it is handed to switchActivityLive and nothing else changes, although prepareSettings has
   * already run on it. The template must have non-null alertSettings, or the !! throws.
   */
  fun applyTemplate(template: Template, fromDefaults: Boolean = false) {
    logger.i("applyTemplate:${template.id}; name:${template.name}; defaults:$fromDefaults")
    val settings = template.alertSettings!!
    settings.initAlertDefaults()

    // resetting update status
    alertManager.template = null
    preSelectedTemplate = null

    // preparing the settings of the template
    prepareSettings(settings)

    // template switch
    if (isPollActivity != settings.isPoll()) {
      switchActivityLive.value = template
      return
    }

    // template changed
    alertTemplate = template
    helper?.updateFilesFromViewModel()
    fetchPublicContent()

    // recipient count is fetched again for the new template
    recipientCount = null

    // refresh the attachments menu item
    helper?.configureAttachmentsMenuItem()

    // update/report listeners
    notifyFieldsChanged()

    // actions
    if ((isFromPinned && template.action == Template.ActionEnum.PREVIEW) ||
      template.action == Template.ActionEnum.SEND
    )
      // Set after notifyFieldsChanged, so the preview starts at a later field notification once
      // all required fields report set.
      previewPending = true
  }

  @SuppressLint("MissingPermission")
  fun autoDetectLocation(activity: Activity) {
    if (locationAutoFill != true) return // AutoFill off
    if (alertWorking.hasValidLocation()) { // Location exists
      cancelAutoDetectLocation()
      return
    }

    // location services and permission
    if (!AppLocationProvider.isLocationServicesEnabled(activity)) {
      showToastEvent.postEvent(getString(R.string.location_error_title))
      cancelAutoDetectLocation()
      return
    }
    if (!AppLocationProvider.isLocationServicesPermitted(activity)) {
      AppLocationProvider.requestLocationPermission(activity)
      return
    }

    // auto fill, one pass only
    disposables.add(locationProvider
      .requestSingleLocation(30000L)
      .subscribeOn(scheduler.ui())
      .observeOn(scheduler.ui())
      .compose(busyTransformer())
      .subscribe({
        // Auto fill is turned off even when the result is not used, so it runs once per request.
        locationAutoFill = false
        // If the user set a location while locating, the detected one is dropped. Otherwise the
        // point is stored, and resolveLocationAddress later notifies LOCATION through
        // updateLocationPoint once the address is known.
        if (!alertWorking.hasValidLocation()) { // keep a location set while locating
          alertWorking.location = LocationSettings().point(
            LatLng().lat(it.latitude).lng(it.longitude)
          )

          // address lookup
          resolveLocationAddress()
        }
      }, {
        logger.w("Unable to auto-detect location", it)
        locationAutoFill = false
        notifyFieldChanged(LOCATION) // collapse the location field
        // The retry turns auto fill back on before calling again; without that, the early return
        // on locationAutoFill would skip detection.
        showRetryEvent.postEvent(RetryInfo(R.string.location_error_title) {
          locationAutoFill = true
          autoDetectLocation(activity)
        })
      }))
  }

  /**
   * Wraps a Single so it counts as busy from subscription until it finishes, fails or is disposed.
   * Example: two requests start (counter 2); the first ends (1) and the screen stays busy; the
   * second ends (0), so busy turns off and busyDetails is emptied. preserveBusyDetails keeps that
   * text, as the preview does to keep its job progress.
   */
  private fun <T> busyTransformer(preserveBusyDetails: Boolean = false): SingleTransformer<T, T> {
    return SingleTransformer { single ->
      single
        .doOnSubscribe {
          busyCounter++
          isBusyLive.postValue(true)
        }
        .doFinally {
          if (--busyCounter == 0) {
            isBusyLive.postValue(false)
            if (!preserveBusyDetails) {
              busyDetails.postValue(TextProgressInfo.empty())
            }
          }
        }
    }
  }

  /**
   * Hands the current working alert to alertManager.
   */
  fun cacheAlert() {
    alertManager.put(alertWorking)
  }

  fun cancelAutoDetectLocation() {
    locationAutoFill = false
    notifyFieldChanged(LOCATION)
  }

  /**
   * Drops the facilities and removes the whole location when no point is left either.
   */
  fun clearLocationFacilities() {
    alertWorking.location?.facilities = null
    if (alertWorking.location?.point == null) { // no data remaining
      alertWorking.location = null
    }
    notifyFieldChanged(FACILITIES)
  }

  /**
   * The mirror of clearLocationFacilities: it drops the point and its address, and removes the
   * location only when no facilities remain.
   */
  fun clearLocationPoint() {
    locationAddress = null
    alertWorking.location?.point = null
    if (alertWorking.location?.facilities == null) { // no data remaining
      alertWorking.location = null
    }
    notifyFieldChanged(LOCATION)
  }

  /**
   * Requests server defaults for the config and applies them through applyDefaults. A null, empty
   * or TEMPLATE trigger is a fresh start: the previous alertConfig is nulled first, so the related
   * ids below can only fall back to it for other triggers, such as an incident or event selection.
   * On failure a retry repeats the call with the same arguments.
   */
  fun fetchAlertDefaults(
    config: AlertConfig = AlertConfig(alertTemplate = alertTemplate),
    trigger: String? = null,
    vanilla: Boolean = false
  ) {
    // no trigger or a template selection starts fresh
    val freshStart = trigger.isNullOrEmpty() || trigger == TEMPLATE

    // always cleared
    if (freshStart)
      alertConfig = null

    // related items fall back to the previous config
    val request = SingleAlertDefaultsRequest().apply {
      alertType = config.alertType
      alertId = config.resendAlertId
      templateId = config.templateId
      relatedAlertId = config.relatedAlertId ?: alertConfig?.resendAlertId
      relatedType = config.relatedType ?: alertConfig?.relatedType
      pollQuestionId = config.relatedPollQuestionId ?: alertConfig?.relatedPollQuestionId
      pollOptionId = config.relatedPollOptionId ?: alertConfig?.relatedPollOptionId
      // A priority is carried into the request only for non-fresh triggers, while a template
      // selection drops any incident and incident event.
      priority = if (freshStart) null else config.priorityType
      incidentId = if (trigger == TEMPLATE) null else config.incidentId
      incidentEvent = if (trigger == TEMPLATE) null else config.incidentEvent
    }

    logger.d("fetchAlertDefaults: trigger=${trigger ?: "none"}; config.priority=${config.priorityType?.value ?: "none"}; request.priority=${request.priority?.value ?: "none"}; ")

    // caches
    if (vanilla) {
      // Vanilla requests strip every id, priority and incident, so the response is the raw
      // defaults with no template or user input. vanillaDefaults is nulled until it arrives, and
      // alertDefaults is left untouched.
      vanillaDefaults = null
      request.apply {
        alertId = null
        templateId = null
        priority = null
        incidentId = null
        incidentEvent = null // handweave
        relatedAlertId = null
        relatedType = null
        pollQuestionId = null
        pollOptionId = null
      }
    } else if (freshStart) {
      // A fresh start drops the old defaults until the new response arrives.
      alertDefaults = null
    }

    disposables.add(alertsDataSource.getDefaults(request)
      .compose(scheduler.singleIo())
      .compose(busyTransformer())
      .subscribe({
        applyDefaults(it, config, trigger, vanilla)
      }, {
        logger.e("Unable to load alert defaults.", it)
        showRetryEvent.postEvent(RetryInfo(
          R.string.create_alert_error_message,
          it.getHttpMessage(),
          false
        ) {
          fetchAlertDefaults(config, trigger, vanilla)
        })
      })
    )
  }

  /**
   * Starts a server preview only when isRequiredFieldsComplete passes. It shows busy state with
   * job progress text, and the job helper triggers getPreviewWithJobId with the id it provides.
   * Clearing previewPending first keeps later field notifications from starting a second preview.
   */
  fun fetchAlertPreview() {
    // test for required fields. the master disables the options menu alt. but we might slip thru
    if (!isRequiredFieldsComplete()) {
      showToastEvent.postEvent(getString(R.string.alert_incomplete_error))
      return
    }

    // busy dialog control
    val helper = JobsHelper(jobsDataSource)
    previewPending = false
    isBusyLive.postValue(true)
    val loadingPreview = getString(
      if (AlertType.POLL == activityAlertType || alertWorking.isPoll()) R.string.preparing_poll
      else R.string.preparing_alert
    )
    val loadingRecipients = getString(R.string.loading_recipients)
    busyDetails.postValue(TextProgressInfo(loadingPreview, null))

    // Job Status Subscription (w/ trigger)
    disposables.add(helper.start(JobType.ALERT_PREVIEW) {
      // initializing state
      getPreviewWithJobId(helper, it?.id)
    }.compose(scheduler.observableIo()).subscribe { job ->
      logger.d("on job status update: ${job.log()}")
      // Progress above zero switches the text to loading recipients. The percentage is progress ×
      // 100 rounded, so 0.426 shows 43.
      val details = when {
        job.progress > 0f -> loadingRecipients
        else -> loadingPreview
      }
      busyDetails.postValue(TextProgressInfo(details, (100 * job.progress).roundToInt()))
    })
  }

  /**
   * Sends the prepared alert along with the job id. Stopping the job helper on success or failure
   * ends the progress updates. The busy text is preserved because fetchAlertPreview set it, and
   * busy was raised directly there.
   */
  private fun getPreviewWithJobId(helper: JobsHelper, jobId: String?) {
    val preview = preparePreview()
    logger.d("getPreviewWithJobId $jobId")
    disposables.add(alertsDataSource.previewAlert(preview, jobId)
      .compose(scheduler.singleIo())
      .compose(busyTransformer(true))
      .doFinally(helper::signalStop)
      .subscribe({
        val hash = it?.toGson()?.md5hash()
        logger.d("getPreviewWithJobId emitted: $hash")
        showAlertPreviewLive.value = it
      }, { error ->
        logger.w("Unable to preview alert", error)

        // possible validation error response
        val validationErrorMessage = error.validationErrorMessage

        // error discrimination
        when {
          // no recipients
          error.message?.contains(EMPTY_RECIPIENTS, true) == true -> {
            event(showNoRecipientsEvent, error)
          }

          // validation error
          !validationErrorMessage.isNullOrEmpty() -> {
            event(showErrorEvent,
              getString(R.string.alert_preview_validation_error) +
                "\n\n" + validationErrorMessage
            )
          }

          // default case
          else -> {
            showRetryEvent.postEvent(RetryInfo(R.string.create_alert_error_message) {
              fetchAlertPreview()
            })
          }
        }
      })
    )
  }

  /**
   * Refreshes geofence recipient counts for the given features and map selection, defaulting to
   * the current ones. It does nothing when either the features or the selection, or the
   * selection's source records, are missing. Any earlier request is disposed first, so only the
   * newest counts update the selection and the alert.
   */
  fun fetchGeofencesRecipientsCount(
    geoJson: FeatureCollection? = alertWorking.recipients?.geofences,
    mapSelection: MapSelection? = mapSelectionLive.value
  ) {
    geoJson ?: return
    mapSelection ?: return
    val sourceRecords = mapSelection.sourceRecords ?: return

    lastGeofencesRequest?.dispose()
    lastGeofencesRequest = alertsDataSource
      .getGeoRecipientCounts(
        geoJson,
        ArrayList(sourceRecords),
        true
      )
      .compose(scheduler.singleIo())
      .subscribe({
        mapSelection.updateSourceRecords(it)
        AlertGeoFencesHelper.applyRecordCounts(alertWorking, it)
        mapSelectionLive.value = mapSelection
        notifyFieldChanged(RECIPIENTS)
      }, {
        logger.w("fetchGeofencesRecipientsCount failed", it)
      }).also { disposables.add(it) }
  }

  /**
   * Loads the linked incident event and replaces the location facilities with the event's
   * facilities. Facilities that toTamarack returns null for are left out, and a null list clears
   * them. On failure it offers a retry and removes the incident event link from the alert.
   */
  fun fetchIncidentEvent(eventId: String) {
    disposables.add(
      incidentsV2DataSource.fetchEventDetails(eventId)
        .compose(scheduler.singleIo())
        .compose(busyTransformer())
        .subscribe({
          val facilities = it.facilities?.let {
            ArrayList(it.mapNotNull { item -> item.toTamarack() })
          }

          // facilities of the event
          updateLocationFacilities(facilities)
        }, {
          logger.w("fetchIncidentEvent $eventId failed with error: ", it)
          retryLive.postValue(Event(RetryInfo(
            R.string.failed_event_details,
            null,
            true
          ) {
            fetchIncidentEvent(eventId)
          }))

          // remove invalid incident link
          alertWorking.message?.incidentEvent = null
          notifyFieldChanged(INCIDENT_V2)
        })
    )
  }

  /**
   * Uses the template handed over by alertManager when there is one, otherwise the current
   * template, together with the launching intent's extras.
   */
  fun fetchInitialDefaults(intent: Intent) {
    // only once per view model
    if (didFetchInitialDefaults.compareAndSet(false, true)) {
      fetchAlertDefaults(AlertConfig(intent.extras, preSelectedTemplate ?: alertTemplate))
    }
  }

  /**
   * Counts are requested only when municipal selections exist. The response replaces the municipal
   * settings as a whole, counts included.
   */
  fun fetchMunicipalsRecipientsCount(municipals: MunicipalSettings? = alertWorking.recipients?.municipals) {
    if (municipals != null && municipals.hasSelections()) {
      lastMunicipalsRequest?.dispose()
      lastMunicipalsRequest = alertsDataSource
        .getMunicipalsCounts((municipals))
        .compose(scheduler.singleIo())
        .subscribe({
          alertWorking.recipients?.municipals = it // complete replacement
          notifyFieldChanged(RECIPIENTS)
        }, {
          logger.w("fetchMunicipalsRecipientsCount failed", it)
        }).also { disposables.add(it) }
    }
  }

  /**
   * Refreshes the public content page and link. Nothing is requested unless a public page is
   * requested or an external link exists. With a link but no request, the old content settings are
   * cleared before the refresh.
   */
  fun fetchPublicContent() {
    val request = (alertWorking.message?.content?.publicContentPageRequested == true)
    val externalLink = alertWorking.message?.basic?.externalLink
    if (!request && externalLink.isNullOrEmpty())
      return

    // clear existing settings
    if (!request)
      alertWorking.message?.content = null

    logger.d("fetchPublicContent")
    disposables.add(alertsDataSource.refreshPublicContent(alertWorking)
      .compose(scheduler.singleIo())
      .subscribe({
        updatePublicContent(externalLink, it)
      }, {
        logger.e("Unable to update public content and link.", it)
      }))
  }

  /**
   * The link captured before the request is used only for logging. The refreshed content id and
   * link are written, and the page is always marked as requested.
   */
  private fun updatePublicContent(currentLink: String?, content: MessageSettings?) {
    logger.d("updated externalLink: $currentLink -> ${content?.basic?.externalLink}")

    if (alertWorking.message?.content == null)
      alertWorking.message?.content = ContentSettings()
    alertWorking.message?.content?.publicContentPageRequested = true
    alertWorking.message?.content?.publicContentId = content?.content?.publicContentId
    alertWorking.message?.basic?.externalLink = content?.basic?.externalLink
    notifyFieldChanged(MESSAGE)
  }

  /**
   * Fetches the unique contact count once per template; applyTemplate and the recipients result
   * reset it. With no recipients the count is set to 0 without a request. Geofence and municipal
   * counts are refreshed alongside the contact count.
   */
  fun fetchRecipientsCount() {
    if (recipientCount != null) return // only fetch recipient count once

    // no recipients selected
    val recipients = mergedRecipients
    if (!recipients.hasRecipients()) {
      recipientCount = 0
      notifyFieldChanged(RECIPIENTS)
      return
    }

    if (recipients.hasGeofences()) {
      // use live recipients
      fetchGeofencesRecipientsCount()
    }

    if (recipients.hasMunicipals()) {
      // use live recipients
      fetchMunicipalsRecipientsCount()
    }

    disposables.add(
      contactsDataSource
        .getContactCount(recipients, false, scheduler.io())
        .compose(scheduler.singleIo())
        .subscribe({
          recipientCount = it
          notifyFieldChanged(RECIPIENTS)
        }, {
          logger.w("fetchRecipientsCount error", it)
        })
    )
  }

  /**
   * Loads social media accounts only when the SOCIAL field is on the form and the user may send to
   * social media. Results are posted to socialMediaAccountsLive.
   */
  fun fetchSocialMediaAccounts() {
    if (!isFieldNamePresent(SOCIAL))
      return
    if (!hasSocialMediaSend)
      return
    disposables.add(
      fetchSocialMediaAccountsRx()
        .compose(scheduler.singleIo())
        .subscribe({
          socialMediaAccountsLive.postValue(it)
        }, {
          logger.w("fetchSocialMediaAccounts error", it)
        })
    )
  }

  /**
   * Returns the accounts already held in socialMediaAccountsLive when there are any. Otherwise it
   * fetches them and lets AlertSocialHelper apply them to this view model before passing the list
   * on.
   */
  fun fetchSocialMediaAccountsRx(): Single<List<SocialMediaAccountModel>> {
    socialMediaAccountsLive.value?.let {
      return Single.just(it)
    }
    socialMediaAccountsLive.value?.let {
      return Single.just(emptyList())
    }
    return alertsDataSource
      .getSocialMediaAccounts()
      .map {
        AlertSocialHelper.applySocialMediaAccounts(this, accounts = it)
        it
      }
  }

  // updating one or both
  fun fetchSurveyDetails(summary: SurveySummary?, alert: AlertDefaults = alertWorking) {
    // Fetches a survey only if its id is not cached yet and the sender or recipient survey of the
    // alert uses that id. Each matching field is notified once the survey is stored in
    // alertSurveys.
    val survey = summary?.survey
    val id = survey?.id
    if (id != null && !alertSurveys.containsKey(id)) {
      val fieldIds = mutableListOf<String>()

      // affected surveys based on id
      if (alert.message?.survey?.sender?.survey?.id == id)
        fieldIds += SURVEY_SENDER
      if (alert.message?.survey?.recipient?.survey?.id == id)
        fieldIds += SURVEY_RECIPIENT

      // only make the call when there is something to update
      if (fieldIds.isEmpty()) return

      disposables.add(
        surveysDataSource
          .getSurvey(id)
          .compose(scheduler.singleIo())
          .subscribe({
            alertSurveys += id to it

            // update
            fieldIds.forEach { fieldId -> notifyFieldChanged(fieldId) }
          }, {
            logger.w("fetchSurveyDetails failed $id", it)
          })
      )
    }
  }

  /**
   * Loads tenant brands when branding is permitted. If the alert has no valid brand id, a default
   * chosen by AlertSenderHelper is written to both the defaults and the working alert, and the
   * sender field is refreshed.
   */
  fun fetchTenantBrands() {
    if (!hasBranding) return
    disposables.add(
      settingsDataSource.getBrands()
        .compose(scheduler.singleIo())
        .subscribe({ brands ->
          val modifiable = ArrayList(brands)
          tenantBrandsLive.value = modifiable

          // default brand for an alert without a valid brand
          if (!alertWorking.brandId.isValidIntegerId()) {
            val default: Brand? = AlertSenderHelper.determineDefaultBrand(
              modifiable,
              alertWorking.brandId
            )

            // set defaults and update UI triggers
            alertDefaults?.brandId = default?.id
            alertWorking.brandId = default?.id
            notifyFieldChanged(SENDER) // branding
          }
        }, {
          logger.w("fetchTenantBrands failed", it)
        })
    )
  }

  /**
   * Disposes the previous preview request and zips the new one with a 300 ms timer, so a result
   * arrives no sooner than 300 ms after the call. Example: keystrokes 100 ms apart each cancel the
   * previous request, and only the last one delivers. Element 0 of the zipped array is the preview
   * response.
   */
  fun fetchTextMessagePreview() {
    lastFetchTextMessagePreview?.dispose()
    val requestBody = fetchTextMessagePreviewRx()
      .compose(scheduler.singleIo())
    lastFetchTextMessagePreview =
      Single.zip(listOf(
        requestBody,
        // excessive call protection
        Observable.timer(300L, TimeUnit.MILLISECONDS, scheduler.io())
          .singleOrError()
      )) { it }
        .observeOn(scheduler.ui())
        .subscribe({
          textPreviewLive.value = it[0] as PreviewTextMessageResponse
        }, {
          logger.w("fetchTextMessagePreview error", it)
        }).also { disposables.add(it) }
  }

  fun fetchTextMessagePreviewRx(
    textMessage: String? = null
  ): Single<PreviewTextMessageResponse> {
    return alertsDataSource.getTextMessagePreview(alertWorking, textMessage)
  }

  /**
   * Loads audio files only when the voice channel is on and has a voice message, caching them for
   * later pickers.
   */
  fun fetchUploadedAudioFiles() {
    if (alertWorking.channels?.voice?.send != true) return
    if (alertWorking.channels?.voice?.message.isNullOrEmpty()) return
    disposables.add(
      fetchUploadedAudioFilesRx()
        .compose(scheduler.singleIo())
        .subscribe({
          uploadedAudioFiles = it
        }, {
          logger.w("fetchUploadedAudioFiles error", it)
        })
    )
  }

  /**
   * Returns the cached list unless force is set. Otherwise it loads the audio files, keeps names
   * ending in .wav or .mp3 regardless of case, and caches that list. Example: "Siren.MP3" is kept
   * and "note.ogg" is dropped.
   */
  fun fetchUploadedAudioFilesRx(
    force: Boolean = false
  ): Single<List<FileModel>> {
    // use cached data when available
    if (!force && uploadedAudioFiles != null) {
      return Single.just(uploadedAudioFiles!!)
    }

    return filesDataSource.getFiles("audio")
      .map {
        ArrayList<FileModel>().apply {
          it.forEach { file ->
            if (file.fileName?.endsWith(".wav", true) == true ||
              file.fileName?.endsWith(".mp3", true) == true
            )
              add(file)
          }
        }.also { filtered ->
          uploadedAudioFiles = filtered
        }
      }
  }

  /**
   * Returns the first field with that name, or null for a null name or no match.
   */
  fun findAlertField(
    fieldName: String?,
    fields: Collection<Field>? = alertFields
  ): Field? {
    return fieldName?.let { id ->
      fields?.find { field -> field.name == id }
    }
  }

  /**
   * The alert's own field list takes precedence, then the fields of the server defaults, then an
   * empty list. A new list is built each time, so changing it leaves the sources untouched.
   */
  val alertFields: MutableList<Field>
    get() {
      if (alertWorking.fields?.isNotEmpty() == true)
        return ArrayList(alertWorking.fields)

      // use server provided field descriptor list instead
      alertDefaults?.apply {
        if (fields?.isNotEmpty() == true) {
          return ArrayList(fields)
        }
      }

      // return empty -no ui-
      return mutableListOf()
    }

  /**
   * Never null, because the alertTemplate setter and initializer always set alertSettings.
   * checkNotNull would throw IllegalStateException otherwise.
   */
  val alertWorking: AlertDefaults
    get() = checkNotNull(alertTemplate.alertSettings)

  val currentUser: User get() {
    return policy.currentUser
  }

  val hasAcknowledgeReceipt: Boolean get() = policy.hasPermission("hickory.AcknowledgeReceiptEnable")

  val hasBranding: Boolean
    get() = policy.hasPermission("branding.send.feature")

  val hasPreSelectedTemplate: Boolean get() {
    return (preSelectedTemplate != null)
  }

  val hasPublicAlertLinkPermission: Boolean get() {
    return policy.isPermitted(AlertPolicy.RESOURCE_PUBLIC_ALERT_LINK, PolicyAction.ANY)
  }

  val hasSocialMediaSend: Boolean
    get() = policy.hasPermission("hickory.SocialMediaSend")

  val hasVoicePriority: Boolean get() {
    return policy.hasPermissions(
      listOf("hickory.AlertTelephonyEnable", "hickory.AlertPriorityEnabled")
    )
  }

  /**
   * Requires a poll activity as well as both telephony and workflow permissions.
   */
  val hasVoiceWorkflow: Boolean get() {
    // voice workflow only applies to polls
    return isPollActivity && policy.hasPermissions(
      listOf("hickory.AlertTelephonyEnable", "hickory.AlertWorkflow")
    )
  }

  /**
   * Builds a cloned recipient set for counting and previews, so the working alert's recipients are
   * not changed. It includes mandatory groups without duplicates and the cached unique contact
   * count, which may be null. If groupIds is null, no mandatory groups are added.
   */
  val mergedRecipients: RecipientSettings get() {
    return (alertWorking.recipients?.clone() ?: RecipientSettings()).apply {
      initRecipientSettings()

      // mandatory groups are always included
      groupIds?.addAllDistinct(mandatoryGroupIds)

      uniqueContactCount = recipientCount
    }
  }

  // handweave directory is enabled
  val useHandweaveDirectory: Boolean get() {
    return config.isHandweaveDirectoryEnabled
  }

  // alert priority v2 is enabled
  val useRequiredAlertPriority: Boolean
    get() = policy.hasPermission("hickory.alert-priority-v2")

  // directory split is enabled
  val useSplitDirectory: Boolean get() {
    return config.isSplitDirectoryEnabled
  }

  /**
   * Schedules one menu invalidation after the delay, dropping the previous pending one. A burst of
   * calls, such as the 23 from notifyFieldsChanged, therefore ends in one event about 500 ms after
   * the last call. The shared lock keeps the swap of invalidateMenuRx atomic.
   */
  private fun invalidateMenuDelayed(delay: Long = DELAY) {
    synchronized(lock) {
      invalidateMenuRx = invalidateMenuRx()
        .compose(scheduler.completableIo())
        .delaySubscription(delay, TimeUnit.MILLISECONDS)
        .subscribe {
          invalidateMenuEvent.postEvent(true)
        }
      disposables.add(invalidateMenuRx!!)
    }
  }

  /**
   * The returned Completable does nothing itself; the delayed subscription in
   * invalidateMenuDelayed provides the timing.
   */
  private fun invalidateMenuRx(): Completable {
    // drop a pending invalidation
    invalidateMenuRx?.let { disposables.remove(it) }
    return Completable.fromCallable { }
  }

  private fun isFieldNamePresent(fieldName: String, fields: Collection<Field> = alertFields): Boolean {
    return findAlertField(fieldName, fields) != null
  }

  /**
   * A field missing from the form counts as not read-only.
   */
  fun isFieldReadOnly(fieldName: String): Boolean {
    return findAlertField(fieldName, alertFields)?.readonly == true
  }

  /**
   * Tells whether the working alert has a value for the named field. Names without a rule here,
   * such as EXPIRATION, DISABLE_REPLY_ALL and BRAND, count as set and log a warning, so they never
   * block isRequiredFieldsComplete.
   */
  fun isFieldValueSet(fieldName: String): Boolean {
    return when (fieldName) {
      // message control
      SUBJECT -> alertWorking.message?.basic?.subject.isNullOrEmpty().not()
      MESSAGE -> alertWorking.message?.basic?.message.isNullOrEmpty().not()

      // incident
      INCIDENT_V1 -> (alertWorking.message?.incident != null)
      INCIDENT_V2 -> (alertWorking.message?.incidentEvent != null)

      // survey fields
      SURVEY_SENDER -> alertWorking.message?.survey?.sender?.response?.id.isNullOrEmpty().not()
      SURVEY_RECIPIENT -> alertWorking.message?.survey?.recipient?.survey?.id.isNullOrEmpty().not()

      // poll fields
      POLL_OPTIONS -> (alertWorking.message?.poll?.options?.size ?: 0) >= MIN_POLL_RESPONSES
      POLL_QUESTION -> alertWorking.message?.poll?.question.isNullOrEmpty().not()

      // severity assessment
      SEVERITY_ASSESSMENT -> alertWorking.message?.severityAssessment?.responses.isNullOrEmpty().not()

      // alert fields that have values set
      PRIORITY -> alertWorking.getPriorityOrNull() != null
      FACILITIES -> alertWorking.hasSelectedFacilities()

      // sender or brand id
      SENDER -> AlertSenderHelper.isValidSender(this, true)
      TEMPLATE -> alertTemplate.name.isNullOrEmpty().not()
      LOCATION -> alertWorking.hasValidLocation()
      // Both recipient field names count with mandatory groups included.
      GEO_FENCING_NEXT -> mergedRecipients.hasRecipients()
      RECIPIENTS -> mergedRecipients.hasRecipients()
      GEO_FENCING -> alertWorking.hasGeofences()
      SOCIAL -> alertWorking.hasSelectedSocialMedia()
      CHANNELS -> {
        val channelSettings = alertWorking.channels
        channelSettings != null && !alertWorking.channels?.selectedChannels().isNullOrEmpty()
      }
      ATTACHMENTS -> alertWorking.hasAttachments()
      else -> {
        // unknown fields don't block completion
        logger.w("Unknown alert field name: $fieldName")
        return true
      }
    }
  }

  val isPollActivity: Boolean get() {
    return AlertType.POLL == activityAlertType
  }

  /*
   * Whether the alert is complete enough to be previewed
   */
  fun isRequiredFieldsComplete(): Boolean {
    // testing each required field for having a value
    alertFields.forEach { field ->
      if (field.required == true) {
        if (isFieldValueSet(field.name!!).not()) {
          return false
        }
      }
    }

    // channel-based requirements
    if (AlertMessageHelper.isTextMessageOk(alertWorking, this).not()) return false
    if (AlertMessageHelper.isSocialMessageOk(alertWorking, this).not()) return false

    // don't show preview while the location is still being detected
    if (locationAutoFill == true && !alertWorking.hasValidLocation()) return false

    // don't preview without public alert LINK content setup
    if (!alertWorking.hasValidPublicContentSettings()) return false

    // no fields, nothing to preview
    if (alertFields.isEmpty()) return false

    return true
  }

  /*
   * Sets whether the draft should be saved
   */
  fun markDraftShouldSave(shouldSave: Boolean = true) {
    draftsViewModel?.shouldSave = shouldSave
  }

  /*
   * Specifying only whether this field was modified
   */
  fun notifyFieldChanged(fieldName: String) {
    logger.d("notifyFieldChanged: $fieldName")
    fieldUpdatedLive.value = fieldName

    // field change API
    draftsViewModel?.saveDraftDelayed()
    invalidateMenuDelayed()
    if (previewPending && isRequiredFieldsComplete()) {
      fetchAlertPreview()
    }

    // text message preview
    if (fieldName == MESSAGE) {
      fetchTextMessagePreview()
    }

    // uploaded audio files
    if (fieldName == CHANNELS) {
      fetchUploadedAudioFiles()
    }

    // social media accounts
    if (fieldName == SOCIAL) {
      fetchSocialMediaAccounts()
    }

    // priority check against the ETN
    if (fieldName in listOf(PRIORITY, CHANNELS, GEO_FENCING, RECIPIENTS)) {
      AlertChannelsHelper.autoCheckPriorityAgainstEtn(this)
    }

    // ETN deselected when priority changes
    if (fieldName == PRIORITY) {
      AlertChannelsHelper.autoDeselectEtnIfNonEmergency(this)
    }
  }

  /**
   * Marks a full refresh and then notifies each field of ALL_FIELDS in turn, with all the side
   * effects of notifyFieldChanged.
   */
  fun notifyFieldsChanged() {
    fieldsUpdatedLive.value = true
    logger.i("notifyFieldsChanged")
    var i = 0
    while (i < ALL_FIELDS.size) {
      val fieldName = ALL_FIELDS[i]
      notifyFieldChanged(fieldName)
      ++i
    }
  }

  /**
   * Routes results by request code and ignores anything not RESULT_OK or without an intent. Most
   * branches mark the draft for saving, write into alertWorking and notify the affected fields.
   * Incident, event and priority choices need confirmation when alert priority v2 applies, and a
   * template choice asks first when the draft has user changes.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    if (resultCode != Activity.RESULT_OK) return
    intent ?: return

    if (requestCode == REQUEST_SELECT_INCIDENT_V1) {
      if (intent.hasExtra("INCIDENT_ID")) {
        markDraftShouldSave()

        // confirm replacing the current incident
        if (useRequiredAlertPriority && alertWorking.hasIncident()) {
          DismissibleInfo(
            app,
            R.string.new_incident_selection_message,
            R.string.new_incident_selected,
          ) {
            onActivityResultAction(intent, INCIDENT_V1)
          }.also {
            AlertDefaultsHelper.updateDismissInfoForEtn(this, it)
            showDismissibleEvent.postEvent(it)
          }
        } else {
          onActivityResultAction(intent, INCIDENT_V1)
        }
      }
    } else if (requestCode == REQUEST_SELECT_INCIDENT_V2) {
      if (intent.hasExtra("INCIDENT_EVENT")) {
        markDraftShouldSave()

        // confirm replacing the current incident
        if (useRequiredAlertPriority && alertWorking.hasIncident()) {
          DismissibleInfo(
            app,
            R.string.new_event_selection_message,
            R.string.new_event_selected
          ) {
            onActivityResultAction(intent, INCIDENT_V2)
          }.also {
            AlertDefaultsHelper.updateDismissInfoForEtn(this, it)
            showDismissibleEvent.postEvent(it)
          }
        } else {
          onActivityResultAction(intent, INCIDENT_V2)
        }
      }
    } else if (requestCode == REQUEST_SELECT_PRIORITY) {
      if (intent.hasExtra("ALERT_PRIORITY_TYPE")) {
        markDraftShouldSave()
        val priorityType =
          intent.getStringExtra("ALERT_PRIORITY_TYPE")?.let { PriorityType.fromValue(it) }

        // confirm the priority change
        if (useRequiredAlertPriority) {
          DismissibleInfo(
            app,
            R.string.new_priority_selection_message,
            R.string.new_priority_selected
          ) {
            onActivityResultPriority(priorityType)
          }.also {
            AlertDefaultsHelper.updateDismissInfoForEtn(this, it)
            showDismissibleEvent.postEvent(it)
          }
        } else {
          onActivityResultPriority(priorityType)
        }
      }
    } else if (requestCode == REQUEST_SELECT_TEMPLATE) {
      // A missing TEMPLATE_ID reads as -1 and ends here without any change.
      if (!intent.getIntExtra("TEMPLATE_ID", -1).isValidIntegerId()) return

      // notification when changes might be lost
      if (draftsViewModel?.hasUserChanges == true) {
        resetAlertPromptLive.setValue(Event(
          PromptInfo(
            app,
            R.string.new_template_selected,
            R.string.new_selection_message
          ) {
            onActivityResultTemplate(intent)
          }
        ))
      } else {
        // template fetch uses fresh defaults
        onActivityResultTemplate(intent)
      }
    } else if (requestCode == REQUEST_SELECT_FACILITIES) {
      applyFacilitiesFromIntent(intent)
    } else if (requestCode == REQUEST_SELECT_LOCATION) {
      intent.getStringExtra("LOCATION")?.let {
        markDraftShouldSave()
        // A location result that does not parse is ignored, although the draft is already marked
        // for saving.
        GsonHelper.tryParseJson(it, LocationModel::class.java)?.apply {
          updateLocationPoint(toLatLng(), address)
        }
      }
    } else if (requestCode == REQUEST_SEVERITY_ASSESSMENT) {
      intent.getStringExtra("SEVERITY_ASSESSMENT")?.let {
        markDraftShouldSave()

        // replacement
        alertWorking.message?.severityAssessment =
          GsonHelper.tryParseJson(it, SeverityAssessment::class.java)
        notifyFieldChanged(SEVERITY_ASSESSMENT)
      }
    } else if (requestCode == REQUEST_SURVEY_SENDER) {
      intent.getStringExtra("summary")?.let {
        markDraftShouldSave()

        val summary = GsonHelper.tryParseJson(it, SurveySummary::class.java)

        // safe update
        val settings =
          alertWorking.message?.survey ?: SurveySettings()

        // use summary directly
        settings.sender = summary

        // update
        alertWorking.message?.survey = settings

        // warm cache
        fetchSurveyDetails(summary)

        // UI delta
        notifyFieldChanged(SURVEY_SENDER)
      }
    } else if (requestCode == REQUEST_SURVEY_RECIPIENT) {
      intent.getStringExtra("survey_reference")?.let {
        markDraftShouldSave()
        val objectRef = GsonHelper.tryParseJson(it, ObjectReference::class.java)

        // safe update
        val settings =
          alertWorking.message?.survey ?: SurveySettings()

        // update
        val recipientSummary = settings.recipient ?: SurveySummary()
        recipientSummary.survey = objectRef
        settings.recipient = recipientSummary
        alertWorking.message?.survey = settings

        // warm cache
        fetchSurveyDetails(recipientSummary)

        // UI delta
        notifyFieldChanged(SURVEY_RECIPIENT)
      }
    } else if (requestCode == REQUEST_SELECT_RECIPIENTS) {
      // The count is reset so that fetchRecipientsCount fetches it again for the new selection.
      recipientCount = null // count is fetched again
      markDraftShouldSave()

      // selected recipients
      var selected = intent.getRecipientsExtra()

      // nothing returned
      if (selected == null) {
        // An empty result clears the selection rather than keeping the old one.
        selected = RecipientSettings().initRecipientSettings()
      }

      // remove duplicates
      selected.groupIds?.removeDuplicates()
      selected.contactIds?.removeDuplicates()
      selected.searchIds?.removeDuplicates()
      selected.directories?.forEach {
        it.groupIds?.removeDuplicates()
        it.contactIds?.removeDuplicates()
      }

      // save updates
      alertWorking.recipients?.apply {
        groupIds = selected.groupIds
        contactIds = selected.contactIds
        searchIds = selected.searchIds
        uniqueContactCount = selected.uniqueContactCount
        directories = selected.directories
      }

      // changes could affect summary
      notifyFieldChanged(RECIPIENTS)
    } else if (requestCode == REQUEST_SELECT_GEOFENCES) {
      // map selection is kept in the cache
      val cacheKey = intent.getStringExtra("cache_key") ?: return
      // The map selection is read from AlertGeoFencesHelper's cache by the returned key. Without a
      // key the result is ignored before anything is marked.
      val cached = AlertGeoFencesHelper.getCached(cacheKey)

      markDraftShouldSave()

      mapSelectionLive.value = cached

      AlertGeoFencesHelper.applyMapSelection(cached, alertWorking)

      // auto-update delivery methods
      if (AlertChannelsHelper.autoUpdateChannelSelections(alertWorking)) {
        notifyFieldChanged(CHANNELS)
        showToastEvent.postEvent(getString(R.string.delivery_method_selections_updated))
      }
      notifyFieldChanged(GEO_FENCING)
      notifyFieldChanged(RECIPIENTS)
    } else if (requestCode == REQUEST_SELECT_GEOFENCES_NEXT) {
      intent.getStringExtra("LOCATION")?.let {
        markDraftShouldSave()
        GsonHelper.tryParseJson(it, LocationModel::class.java)?.let { location ->
          updateLocationPoint(location.toLatLng(), location.address)
          notifyFieldChanged(GEO_FENCING_NEXT)
        }
      }
    } else if (requestCode == REQUEST_POLL_RESPONSES) {
      markDraftShouldSave()

      // needing to rebuild as a list<PollOption>
      val selectedResponses = intent.getStringArrayListExtra(KEY_RESPONSE_LIST) ?: listOf()
      // Each option's selectionChoice is its position plus one. Example: ["Yes", "No"] gives Yes =
      // 1 and No = 2. An absent list clears the options.
      val responseList = selectedResponses.indices.map { index ->
        PollOptionModel().apply {
          // Response order is important as it determines the selection response.
          selectionChoice = index + 1
          value = selectedResponses[index]
        }
      }

      // update
      alertWorking.message?.poll?.options = ArrayList(responseList)
      notifyFieldChanged(POLL_OPTIONS)
    } else if (requestCode == REQUEST_SELECT_CHANNELS) {
      intent.getStringExtra("KEY_ALERT")?.let {
        markDraftShouldSave()

        // only the channel settings are taken over
        val updatedAlert = GsonHelper.tryParseJson<AlertDefaults>(it, AlertDefaults::class.java)

        // From the returned alert only requestConfirmation and channels are taken; other edits
        // made on that screen are ignored.
        if (updatedAlert != null) {
          alertWorking.requestConfirmation = updatedAlert.requestConfirmation
          alertWorking.channels = updatedAlert.channels
          notifyFieldChanged(CHANNELS)
        }
      }
    } else if (requestCode == REQUEST_SELECT_MESSAGE) {
      intent.getStringExtra(MESSAGE)?.let {
        markDraftShouldSave()
        updateMessage(it)
      }
    } else if (requestCode == REQUEST_SELECT_SENDER) {
      val state = AlertSenderState.deserializeFrom(intent)

      // apply the sender branding-id and any modified details
      if (state != null) {
        markDraftShouldSave()
        state.applyToAlert(alertWorking)

        // to refresh the sender UI
        notifyFieldChanged(SENDER)
        notifyFieldChanged(SUBJECT)
      }
    } else {
      logger.i("onActivityResult: $requestCode")
    }
  }

  /**
   * Builds a config from the result extras on the current template. The incident type as trigger
   * makes this a non-fresh request, so the priority and related ids carry over.
   */
  private fun onActivityResultAction(intent: Intent, type: String) {
    val config = AlertConfig(intent.extras, alertTemplate)
    fetchAlertDefaults(config, type)
  }

  private fun onActivityResultPriority(priorityType: PriorityType?) {
    AlertPriorityHelper.onPriorityChange(this, alertWorking, priorityType)
  }

  /**
   * The config has no current template and the TEMPLATE trigger, so the defaults start fresh from
   * the chosen template.
   */
  private fun onActivityResultTemplate(intent: Intent) {
    val config = AlertConfig(intent.extras)
    fetchAlertDefaults(config, TEMPLATE)
  }

  /**
   * Resetting the manager's template means a later onCreate, which reads
   * alertManager.template into preSelectedTemplate, does not pick up this screen's template.
   */
  override fun onCleared() {
    // Clears the shared alert manager state and drops the drafts and JS helpers. Clearing the
    // disposables ends any request still running so its callbacks do not touch this view model.
    super.onCleared()
    alertManager.template = null
    alertManager.clear(-1)
    draftsViewModel = null
    js?.clear()
    disposables.clear()
  }

  /**
   * Must run before fetchInitialDefaults. It sets the alert type from the intent (DEFAULT if
   * absent), attaches the drafts view model, and reads the pinned and report-incident flags. It
   * also captures the manager's template before applyTemplate clears it. Returns this for
   * chaining.
   */
  fun onCreate(
    intent: Intent,
    draftsViewModel: AlertDraftsViewModel?
  ): CreateAlertViewModel {
    activityAlertType =
      AlertIntent.getAlertType(intent)
        ?: AlertType.DEFAULT
    this.draftsViewModel = draftsViewModel
    alertWorking.alertType = activityAlertType

    // the working alert needs its fields list and basic settings in place
    alertWorking.initAlertDefaults()

    preSelectedTemplate = alertManager.template

    isFromPinned = intent.getBooleanExtra("TEMPLATE_IS_PINNED", false)
    isFromReportIncident =
      intent.getStringExtra("EXTRA_STARTED_BY") == "REPORT_INCIDENT"
    return this
  }

  /**
   * Only logs the result; no state changes.
   */
  fun onFragmentResult(resultKey: String, bundle: Bundle?) {
    logger.d("onFragmentResult: $resultKey - $bundle")
  }

  // builds pseudo form prior to submitting to server
  fun preparePreview(): AlertDefaults {
    // The preview is built from the toAlertDefaults result with the alert's fields, then gets the
    // merged recipients. Each helper adjusts that object in turn.
    val preview = alertWorking.toAlertDefaults(alertWorking.fields)

    // updated recipients
    preview.recipients = mergedRecipients

    AlertPriorityHelper.preparePreview(preview)
    AlertFacilitiesHelper.preparePreview(preview)
    AlertChannelsHelper.preparePreview(preview, this)
    AlertMessageHelper.preparePreview(preview, this)
    AlertSenderHelper.preparePreview(preview, this)
    AlertGeoFencesHelper.preparePreview(preview, this)

    return preview
  }

  /**
   * Runs every helper's settings preparation on the given alert in a fixed order. applyTemplate
   * calls this before deciding on an activity switch.
   */
  fun prepareSettings(alert: AlertDefaults) {
    // field values
    AlertFieldsHelper.prepareSettings(alert, this, alert.fields)

    // notification prefs/overrides
    AlertChannelsHelper.prepareSettings(alert, this)

    // message/subject body
    AlertMessageHelper.prepareSettings(alert, this)

    // surveys
    AlertSurveyHelper.prepareSettings(alert, this)

    // sender
    AlertSenderHelper.prepareSettings(alert, this)

    // map selections
    AlertGeoFencesHelper.prepareSettings(alert, this)

    // facility selections
    AlertFacilitiesHelper.prepareSettings(alert, this)
  }

  /**
   * Looks up the address of the current point. On failure the point is kept with a null address,
   * so the field is still refreshed if an address was shown before.
   */
  fun resolveLocationAddress() {
    alertWorking.location?.point?.let { point ->
      disposables.add(
        point.getAddress(app)
          .compose(scheduler.singleIo())
          .compose(busyTransformer())
          .subscribe({
            updateLocationPoint(point, it)
          }, {
            logger.w("Unable to fetch address for location", it)
            showToastEvent.postEvent(getString(R.string.location_error_title))
            updateLocationPoint(point, null)
          })
      )
    }
  }

  /**
   * Replaces the attachment list contents with the updates, marking each one public first when
   * forPublic is set. With no files list on the message, nothing is stored.
   */
  fun updateAttachments(updates: ArrayList<FileDetails>, forPublic: Boolean = false) {
    if (forPublic) {
      for (file in updates) {
        file.fileAttachmentType = FileDetails.FileAttachmentTypeEnum.PUBLIC
      }
    }
    alertWorking.message?.files?.clear()
    alertWorking.message?.files?.addAll(updates)
    helper?.updateFilesFromViewModel()
    notifyFieldChanged(ATTACHMENTS)
  }

  /**
   * A location is created only for a non-null list, and a null list clears the facilities. The
   * selection may then be cut down to a single facility.
   */
  fun updateLocationFacilities(newFacilities: List<Facility>?) {
    newFacilities?.apply {
      // important for before adding
      alertWorking.ensureLocation()
    }
    alertWorking.location?.facilities = newFacilities
    AlertFacilitiesHelper.maybeRestrictSelectionsToSingle(alertWorking)
    notifyFieldChanged(FACILITIES)
  }

  /**
   * Writes the point and stores the address. LOCATION is notified only when the address changed.
   * Example: a new point with the same address is written without a notification, while resolving
   * an address for an unchanged point does notify. A null point clears it but keeps the location
   * object.
   */
  fun updateLocationPoint(newPoint: LatLng?, address: String?) {
    val equalAddress = (locationAddress == address)
    locationAddress = address

    // important for before adding
    newPoint?.let {
      alertWorking.ensureLocation()
    }

    alertWorking.location?.point(newPoint)
    if (!equalAddress) {
      notifyFieldChanged(LOCATION)
    }
  }

  /**
   * Writes the body and backfills the message each time, but notifies MESSAGE only when the body
   * text differs. This avoids an extra text preview request for unchanged input. If the message
   * has no basic settings, nothing happens.
   */
  fun updateMessage(text: String) {
    alertWorking.message?.basic?.apply {
      // only notify when the body changed
      val equalMessage = (messageBody == text)

      messageBody = text

      AlertMessageHelper.backfillMessage(alertWorking)

      if (!equalMessage) notifyFieldChanged(MESSAGE)
    }
  }

  /**
   * Without poll settings the question is not stored, but the field is still notified.
   */
  fun updatePollQuestion(question: String) {
    alertWorking.message?.poll?.question = question
    notifyFieldChanged(POLL_QUESTION)
  }

  /**
   * Without basic message settings the subject is not stored, but the field is still notified.
   */
  fun updateSubject(subject: String) {
    alertWorking.message?.basic?.subject = subject
    notifyFieldChanged(SUBJECT)
  }
}
