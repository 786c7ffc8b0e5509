/*
 * Shows the message side of an alert's details: subject, send time, plain or HTML body, the first
 * attached image, a column of info rows, an optional text-message preview and, for polls, an
 * embedded poll child fragment. Everything is driven by AlertDetailsViewModel LiveData: new alert
 * settings start follow-up fetches and call updateViews, while result, confirmation and
 * survey-response changes rebuild only the info rows through updateAlertInfoViews. Translated text
 * goes through the view model's TranslationHelper, keyed by Translatable.buildKey(alert). The
 * handler and viewModel are set in onAttach and must exist before onViewCreated; the binding and
 * WebView are valid only between onViewCreated and onDestroyView.
 */
package com.lornenex.communicator.ui.alert

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.databinding.FragmentAlertDetailsMessageBinding
import com.lornenex.communicator.domain.alert.facilitiesDisplayText
import com.lornenex.communicator.domain.alert.getAssetName
import com.lornenex.communicator.domain.alert.getIncidentName
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.alert.getPriorityForDisplay
import com.lornenex.communicator.domain.alert.getRecipientsTotalSummary
import com.lornenex.communicator.domain.alert.getTimeSentForDisplay
import com.lornenex.communicator.domain.alert.hasGeofences
import com.lornenex.communicator.domain.alert.hasMunicipals
import com.lornenex.communicator.domain.alert.hasRecipients
import com.lornenex.communicator.domain.alert.isRarf
import com.lornenex.communicator.domain.alert.toSummary
import com.lornenex.communicator.domain.recipient.buildContactsSummary
import com.lornenex.communicator.domain.recipient.buildGeofencesSummary
import com.lornenex.communicator.domain.recipient.buildMunicipalsSummary
import com.lornenex.communicator.domain.recipient.geofencesTotal
import com.lornenex.communicator.domain.recipient.municipalsTotal
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.ContactDetailsPolicy
import com.lornenex.communicator.security.policies.RecipientDetailsPolicy
import com.lornenex.communicator.ui.alert.create.helpers.AlertMessageHelper
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.core.WebViewActivity
import com.lornenex.communicator.ui.poll.PollResponsesFragment
import com.lornenex.communicator.ui.poll.PollResultResponsesFragment
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.ImageUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.extension.toUri
import com.lornenex.core.livedata.event
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.core.utility.loadHtml
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.AlertConfirmation
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.PreviewTextMessageResponse
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.Recipient

/**
 * logger, policy, session, getViewModel, addChildFragment and addBaseObservers are used here
 * without being declared in this class.
 */
class AlertDetailsMessageFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so LiveData
     * or click callbacks that arrive without a view do nothing.
     */
    private var binding: FragmentAlertDetailsMessageBinding? = null
    /**
     * Main-thread handler whose only posted work is the delayed rich-content tap; onDestroyView
     * clears everything queued on it.
     */
    lateinit var handler: Handler
    lateinit var viewModel: AlertDetailsViewModel

    lateinit var appConfig: AppConfig

    lateinit var bundleResources: BundleResources

    /**
     * Each flag is read from the hosting activity through AlertIntent on first use and then cached
     * for the life of this fragment instance.
     */
    private val isPoll: Boolean by lazy { AlertIntent.isPoll(activity) }
    private val isSent: Boolean by lazy { AlertIntent.isSent(activity) }
    private val isReceived: Boolean by lazy { AlertIntent.isReceived(activity) }
    private val isPreview: Boolean by lazy { AlertIntent.isPreview(activity) }

    /**
     * The same container id is used to add the poll child fragment and to find it again in
     * refreshPollFragment.
     */
    private val pollFragmentId = R.id.fragment_poll_responses

    /**
     * Kept apart from the binding so onDestroyView can call destroy() on the WebView before the
     * binding is dropped.
     */
    private var richContentWebView: WebView? = null

    /**
     * Rebuilds the HTML when it runs rather than when the tap happens, so it uses the latest alert
     * and translation. It returns without launching if there is no HTML or the fragment is no
     * longer attached.
     */
    private val onRichContentClickRunnable = Runnable {
        logger.d("onSingleTapUp")
        val preparedHtml = getPreparedHtml() ?: return@Runnable
        val activity = activity ?: return@Runnable
        val title = getString(R.string.alert_message)
        WebViewActivity.launchInternal(activity, title, null, preparedHtml)
    }

    //region Overrides

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here, before any view exists, so the gesture listener and the onDestroyView
        // cleanup can rely on it.
        handler = Handler(Looper.getMainLooper())
        bundleResources = BundleResources.getInstance(context)
        // Obtained at attach time because onViewCreated subscribes to its LiveData and
        // translationHelper reads from it.
        viewModel = getViewModel(AlertDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the parent container, so the root does not take layout params from the
        // container.
        binding = FragmentAlertDetailsMessageBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Clips each container's children to the container's background outline.
            textPreviewContentContainer.clipToOutline = true
            richContentContainer.clipToOutline = true
        }
        richContentWebView = binding?.richContentView?.apply {
            settings.loadWithOverviewMode = true  //scale contents to fit
            // Used together with loadWithOverviewMode, the page is laid out at its own viewport
            // width and then zoomed out to fit the view's width.
            settings.useWideViewPort = true
            isVerticalScrollBarEnabled = false
        }
        // Must run after richContentWebView is assigned; otherwise the ?. call in the listener
        // setup would do nothing.
        configureRichContentTouchListener()
        refreshLayout?.isNestedScrollingEnabled = true
        refreshLayout?.setOnRefreshListener { refresh() }
        addPollFragment()
        addBaseObservers(viewModel)
        // alertSettingsLive drives the whole screen; the other observers only add the preview,
        // survey and acknowledgment state once those fetches answer.
        viewModel.alertSettingsLive.observe(viewLifecycleOwner) { onAlertSettingsChanged(it) }
        viewModel.textPreviewLive.observe(viewLifecycleOwner) { onTextMessagePreviewChanged(it) }
        // The emitted value is ignored because updateAlertInfoViews reads
        // surveyResponseIdLive.value directly.
        viewModel.surveyResponseIdLive.observe(viewLifecycleOwner) { onSurveyResponseIdChanged() }
        viewModel.alertResultLive.observe(viewLifecycleOwner) { onAlertResultChanged(it) }
        viewModel.confirmationLive.observe(viewLifecycleOwner) { onConfirmationChanged(it) }
    }

    override fun onDestroyView() {
        // Pending tap runnables are dropped first so none can launch WebViewActivity after the
        // view is gone. The WebView is then destroyed and both references are released.
        handler.removeCallbacksAndMessages(null)
        richContentWebView?.destroy()
        richContentWebView = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a tap that is still waiting, so leaving the screen within the 100 ms delay does
        // not open the HTML viewer.
        handler.removeCallbacks(onRichContentClickRunnable)
    }

    //endregion

    fun refresh() {
        // The spinner is stopped at once instead of waiting for the fetch to finish; the alert
        // details and the poll child are both asked to reload.
        refreshLayout?.isRefreshing = false
        viewModel.fetchAlertDetails(activity, true)
        refreshPollFragment()
    }

    //region Poll

    private fun addPollFragment() {
        // For polls the question is shown in messageTextView, so the rich content area is hidden
        // from the start.
        if (!isPoll) return
        ViewUtil.setVisibility(binding?.richContentContainer, false)
        if (isSent) {  //viewing poll results for a sent message
            // A sender sees results, built from the alert id and poll question id carried by the
            // activity; a recipient gets the answering fragment.
            val fragment = PollResultResponsesFragment.newInstance(
                AlertIntent.getAlertId(activity),
                AlertIntent.getPollQuestionId(activity)
            )
            addChildFragment(pollFragmentId, fragment)
        } else { //viewing poll question as a recipient
            val fragment = PollResponsesFragment()
            addChildFragment(pollFragmentId, fragment)
        }
    }

    private fun refreshPollFragment() {
        if (!isPoll) return
        // The child is found by its container id; only the two known poll fragment types get
        // onRefresh, and any other result, including null, is ignored.
        val fragment = childFragmentManager.findFragmentById(pollFragmentId)
        if (fragment is PollResponsesFragment) {
            fragment.onRefresh()
        } else if (fragment is PollResultResponsesFragment) {
            fragment.onRefresh()
        }
    }

    //endregion

    //region Message Area

    private fun updateMessageArea(alert: AlertSettings) {

        // Built once and shared by the subject and body lookups instead of being rebuilt for each
        // field.
        val preBuiltAlertKey = Translatable.buildKey(alert)

        binding?.messageSubject?.apply {
            val value = alert.message?.basic?.subject
            text = getTranslatableValue(alert, value, preBuiltAlertKey)
        }

        binding?.messageDate?.apply {
            val value = alert.getTimeSentForDisplay()
            // A missing send time gives empty text, and ViewUtil then sets the date view's
            // visibility from its TextView.
            text = value ?: ""
        }
        ViewUtil.setTextViewVisibility(binding?.messageDate)

        binding?.messageTextView?.apply {
            // For polls the question takes the place of the basic message text.
            val value = when {
                isPoll -> alert.message?.poll?.question
                else -> alert.message?.basic?.message
            }
            text = getTranslatableValue(alert, value, preBuiltAlertKey)
            // Runs after the text is set because Linkify scans the current text; web URLs and
            // email addresses become tappable.
            Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        }

    }

    private fun updateMessageRichContent() {
        if (isPoll) return
        val preparedHtml = getPreparedHtml()
        // With no HTML the plain text view stays visible. Otherwise the WebView replaces it, even
        // though updateMessageArea has already filled it.
        if (preparedHtml.isNullOrEmpty()) {
            ViewUtil.setVisibility(binding?.richContentContainer, false)
            ViewUtil.setVisibility(binding?.messageTextView, true)
        } else {
            ViewUtil.setVisibility(binding?.richContentContainer, true)
            ViewUtil.setVisibility(binding?.messageTextView, false)
            richContentWebView?.loadHtml(preparedHtml)
        }
    }

    /**
     * Read through the binding on every call, so it is null once the view has been destroyed.
     */
    private val refreshLayout: SwipeRefreshLayout? get() = binding?.swipeContainer

    private fun updateImage(alert: AlertSettings) {
        binding?.messageImage?.apply {
            // Only the first image among the message's files is shown. The view is visible
            // whenever image info exists, but the description, image and click-to-open viewer are
            // set only when that info also has a URI.
            val infoList = ImageUtil.getImageFileDetails(alert.message?.files)
            val info = ImageUtil.findFirstImage(infoList)
            ViewUtil.setVisibility(this, info != null)
            if (info != null && info.uri != null) {
                contentDescription = info.fileName
                val uri = info.uri.toUri()
                setImageUrl(uri, viewModel.glideRequestManager)
                setOnClickListener {
                    ImageViewerActivity.Args(uri).launch(requireActivity())
                }
            }
        }
    }

    private fun updateViews() {
        // Nothing happens until alert settings are loaded. Rich content goes last because it can
        // hide messageTextView after updateMessageArea has filled it.
        val alert = viewModel.alertSettings ?: return

        updateImage(alert)

        updateAlertInfoViews(alert)

        updateMessageArea(alert)

        updateMessageRichContent()
    }

    //endregion

    //region Update Views

    private fun updateAlertInfoViews(alert: AlertSettings) {

        // Returns quietly if the fragment is detached or its view is gone, because these rows need
        // both.
        val context = activity ?: return
        val binding = binding ?: return

        binding.messageFields.apply {

            /////////////////////////////////////////////
            //incident details

            incidentDetails.apply {
                // EMERGENCY priority picks alert_emergency; any other priority, including null,
                // picks alert_non_emergency.
                setBackgroundColor(
                    context.getColor(
                        if (alert.getPriority() == PriorityType.EMERGENCY)
                            R.color.alert_emergency
                        else
                            R.color.alert_non_emergency
                    )
                )
                setTextStyle(Typeface.BOLD)
                setTextColor(Color.WHITE)
                setIconTint(Color.WHITE)
                // A non-empty incident name is shown translated; otherwise the row falls back to
                // the priority display text.
                setText(alert.getIncidentName().let { value ->
                    if (!value.isNullOrEmpty())
                        getTranslatableValue(alert, alert.getIncidentName())
                    else alert.getPriorityForDisplay()
                })
                if (alert.message?.incidentEvent != null) {
                    setIcon(R.drawable.ic_incident_event_operations_24dp)
                }
                // An incident event gets an icon in every mode, but it opens details only outside
                // preview; in preview the chevron and listener are cleared.
                if (alert.message?.incidentEvent != null && !isPreview) {
                    setOnClickIcon(R.drawable.ic_chevron_right_white_24dp)
                    setOnClickListener {
                        event(viewModel.viewDetailsEvent, R.id.incident_details)
                    }
                } else {
                    setOnClickIcon(0)
                    setOnClickListener(null)
                }
            }

            /////////////////////////////////////////////
            //alert location asset, facilities

            locationDetails.apply {
                tintIconToPrimaryColor()
                // Facilities text wins over the asset name; if both are null or empty the row is
                // hidden and made non-clickable.
                val value = alert.facilitiesDisplayText() ?: alert.getAssetName()
                if (!value.isNullOrEmpty()) {
                    setVisible(true)
                    setText(value)
                    setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                    setOnClickListener { event(viewModel.viewDetailsEvent, R.id.location_details) }
                } else {
                    setVisible(false)
                    setOnClickIcon(0)
                    setOnClickListener(null)
                }
            }

            /////////////////////////////////////////////
            //sender

            senderDetails.apply {
                tintIconToPrimaryColor()
                setText(alert.sender?.displayName ?: "")
                setSecondaryText(alert.sender?.email ?: "")
                // A missing sender id counts as -1, so the row is tappable only for a positive id
                // and a user who may view contact details.
                val isViewable = (alert.sender?.id ?: -1) > 0
                        && policy.isPermitted(session.user, ContactDetailsPolicy.ANY, PolicyAction.VISIBLE)
                if (isViewable) {
                    setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                    setOnClickListener { event(viewModel.viewDetailsEvent, R.id.sender_details) }
                } else {
                    setOnClickIcon(0)
                    setOnClickListener(null)
                }
            }

            /////////////////////////////////////////////
            //recipients

            recipientsDetails.apply {
                // The row is reset first because updateAlertInfoViews runs again on every result,
                // confirmation and survey change; stale text or a stale listener would otherwise
                // remain.
                tintIconToPrimaryColor()
                setText("")
                setSecondaryText("")
                setOnClickIcon(0)
                setOnClickListener(null)
                if (alert.hasRecipients()) {
                    setText(alert.getRecipientsTotalSummary(alert.recipients?.uniqueContactCount, context, isPreview))
                    setSecondaryText(alert.recipients?.buildContactsSummary(context))
                    // The summary is shown to everyone, but drilling into recipients needs
                    // permission for RecipientDetailsPolicy.ANY.
                    val isViewable = policy.isPermitted(session.user, RecipientDetailsPolicy.ANY, PolicyAction.VISIBLE)
                    if (isViewable) {
                        setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                        setOnClickListener { event(viewModel.viewDetailsEvent, R.id.recipients_details) }
                    }
                }
            }

            /////////////////////////////////////////////
            //municipals

            municipalsDetails.setVisible(alert.hasMunicipals())

            municipalsDetails.apply {
                tintIconToPrimaryColor()
                setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                setOnClickListener { event(viewModel.viewDetailsEvent, R.id.municipals_details) }
                // Null when the alert has no recipients object; that null is passed on to
                // getRecipientsTotalSummary.
                val municipalsTotal = alert.recipients?.municipalsTotal()
                setText(alert.getRecipientsTotalSummary(municipalsTotal, context, isPreview))
                setSecondaryText(alert.recipients?.buildMunicipalsSummary(context) ?: "")
            }

            /////////////////////////////////////////////
            //geofencing

            geofencingDetails.setVisible(alert.hasGeofences())

            geofencingDetails.apply {
                tintIconToPrimaryColor()
                setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                setOnClickListener { event(viewModel.viewDetailsEvent, R.id.geofencing_details) }
                val geofencesTotal = alert.recipients?.geofencesTotal()
                setText(alert.getRecipientsTotalSummary(geofencesTotal, context, isPreview))
                setSecondaryText(alert.recipients?.buildGeofencesSummary(context) ?: "")
            }

            /////////////////////////////////////////////
            //survey sender

            val hasSurveySender = !alert.message?.survey?.sender?.response?.id.isNullOrEmpty()

            surveySenderDetails.setVisible(hasSurveySender)

            surveySenderDetails.apply {
                tintIconToPrimaryColor()
                setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                setOnClickListener { event(viewModel.viewDetailsEvent, R.id.survey_sender_details) }
                setText(alert.message?.survey?.sender?.survey?.name ?: "")
            }

            /////////////////////////////////////////////
            //survey recipient

            val surveyResponseId = viewModel.surveyResponseIdLive.value
            val hasSurveyRecipient = !alert.message?.survey?.recipient?.survey?.id.isNullOrEmpty()

            surveyRecipientDetails.apply {
                setVisible(hasSurveyRecipient)
                tintIconToPrimaryColor()
                setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                setOnClickListener { event(viewModel.viewDetailsEvent, R.id.survey_recipient_details) }
                setText(alert.message?.survey?.recipient?.survey?.name ?: "")
            }

            // Only this branch shows the button, so for sent or preview views the survey row never
            // asks for a response.
            if (surveyResponseId != null && surveyResponseId.isEmpty() && isReceived) {
                surveyRecipientDetails.apply {
                    setRequiredVisible(true)
                    buttonView.setVisible(true)
                    buttonView.setOnClickListener {
                        event(viewModel.viewDetailsEvent, R.id.survey_recipient_details)
                    }
                    setSecondaryText("")
                }
            } else {
                surveyRecipientDetails.apply {
                    setRequiredVisible(false)
                    buttonView.setVisible(false)
                    // Outside received alerts, or with no id, the secondary text is empty even
                    // when an id exists.
                    setSecondaryText(if (surveyResponseId.isNullOrEmpty() || !isReceived) "" else getString(R.string.response_recorded))
                    setSecondaryTextColor(context.getColor(com.lornenex.core.R.color.fontLight))
                    setSecondaryTextStyle(0)
                }
            }

            /////////////////////////////////////////////
            //acknowledgment

            val confirmationRequired = alert.requestConfirmation == true
            val alertResult = viewModel.alertResultLive.value
            val confirmHash = alertResult?.confirmHash

            // Shown only for received alerts that ask for confirmation. The button starts hidden
            // and only the confirmHash branch below can show it.
            acknowledgmentDetails.setVisible(confirmationRequired && isReceived)
            acknowledgmentDetails.tintIconToPrimaryColor()
            acknowledgmentDetails.setText(getString(R.string.acknowledgment_requested))
            acknowledgmentDetails.buttonView.setVisible(false)

            // Without a confirm hash the row keeps its base state: the request text and no button.
            when {
                isReceived && !confirmHash.isNullOrEmpty() -> {
                    // A confirm that is null or false counts as unconfirmed, so the required
                    // marker and the acknowledge button appear. The row is built again when
                    // alertResultLive or confirmationLive changes.
                    val isConfirmed = alertResult?.confirm == true
                    acknowledgmentDetails.apply {
                        setRequiredVisible(!isConfirmed)
                        buttonView.setVisible(!isConfirmed)
                        buttonView.setOnClickListener { viewModel.acknowledgeReceipt(context) }
                        setSecondaryText(if (!isConfirmed) "" else getString(R.string.alert_receipt_confirmed))
                        setSecondaryTextColor(context.getColor(com.lornenex.core.R.color.fontLight))
                        setSecondaryTextStyle(0)
                    }
                }
            }

            /////////////////////////////////////////////
            //channels

            channelsDetails.apply {
                // Channels are shown only when the alert is not being viewed as received, that is
                // for sent or preview views.
                setVisible(!isReceived)
                tintIconToPrimaryColor()
                setText(alert.channels?.toSummary(context) ?: "")
                setSecondaryText("")
                if (alert.channels != null) {
                    setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                    setOnClickListener { event(viewModel.viewDetailsEvent, R.id.channels_details) }
                    // The secondary line repeats the acknowledgment request, using the same
                    // explicit-true rule as the acknowledgment row.
                    val ankRequired = alert.requestConfirmation == true
                    setSecondaryText(if (!ankRequired) "" else getString(R.string.acknowledgment_requested))
                    setSecondaryTextColor(context.getColor(com.lornenex.core.R.color.fontLight))
                    setSecondaryTextStyle(0)
                } else {
                    setOnClickIcon(0)
                    setOnClickListener(null)
                }
            }

            /////////////////////////////////////////////
            //link

            messageLinkDetails.apply {
                // The row is hidden when there is no external link; the raw URL is shown as the
                // row text.
                val hasLink = !alert.message?.basic?.externalLink.isNullOrEmpty()
                setVisible(hasLink)
                tintIconToPrimaryColor()
                setTextColor(context.getColor(R.color.color_action))
                textView.text = alert.message?.basic?.externalLink
                setOnClickIcon(R.drawable.ic_chevron_right_24dp)
                setOnClickListener {
                    alert.message?.basic?.externalLink?.let { url ->
                        runCatching {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing translation becomes an empty string and every result is trimmed. The key is built
     * from the alert only when none is passed in.
     */
    private fun getTranslatableValue(alert: AlertSettings, value: String?, preBuiltAlertKey: String? = null): String {
        val key = preBuiltAlertKey ?: Translatable.buildKey(alert)
        return (translationHelper.getTranslatableValue(key, value) ?: "").trim()
    }

    /**
     * Read from the view model on each access instead of being cached.
     */
    private val translationHelper: TranslationHelper get() = viewModel.translateHelper

    //endregion

    //region Rich Content

    private fun getPreparedHtml(): String? {
        // Returns null for polls, when no alert is loaded, or when the combined text is empty.
        // Otherwise the body and the rich content are translated separately, merged according to
        // whether the alert isRarf, and then passed through prepareMessageHtml.
        if (isPoll) return null
        val alert = viewModel.alertSettings ?: return null
        val isRarf = alert.isRarf()
        val preBuiltAlertKey = Translatable.buildKey(alert)
        val messageBody = getTranslatableValue(alert, alert.message?.basic?.messageBody, preBuiltAlertKey)
        val messageRichContent = getTranslatableValue(alert, alert.message?.basic?.messageRichContent, preBuiltAlertKey)
        val combinedMessage = AlertMessageHelper.getCombinedHtmlForDisplay(messageBody, messageRichContent, isRarf)
        if (combinedMessage.isEmpty()) return null
        return HtmlHelper.prepareMessageHtml(combinedMessage, true)
    }

    /**
     * The touch listener never calls performClick, so this lint check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun configureRichContentTouchListener() {
        val gestureDetector = GestureDetector(requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    // Removing before posting collapses quick taps into one launch: taps at 0 ms
                    // and 60 ms open the viewer once, at about 160 ms.
                    handler.removeCallbacks(onRichContentClickRunnable)
                    handler.postDelayed(onRichContentClickRunnable, 100L)
                    return super.onSingleTapUp(event)
                }
            })
        richContentWebView?.setOnTouchListener { _, touchEvent ->
            gestureDetector.onTouchEvent(touchEvent)
            false //return false so other listeners are also notified
        }
    }

    //endregion

    //region Text Message Preview

    fun onTextMessagePreviewChanged(preview: PreviewTextMessageResponse?) {
        // Ignored until a preview with a message arrives and the fragment has a context.
        if (preview == null || preview.message == null) return
        val context = context ?: return
        binding?.apply {
            // The rich content is capped at 200 dp so the text preview below it stays in view.
            richContentContainer.maxHeightDp = 200
            richContentContainer.forceLayout()
            textPreviewContainer.setVisible(true)
            textPreviewContent.text = preview.message
            // Missing lengths count as 0. In preview, 180 against a maximum of 160 turns the title
            // colorDanger and reads "…: 180 of 160 (…)". With no maximum, any positive length
            // counts as over the limit.
            val messageLength = preview.fullMessageLength ?: 0
            val maxLength = preview.maxMessageLength ?: 0
            if (isPreview && messageLength > maxLength) {
                textPreviewTitle.setTextColor(context.getColor(R.color.colorDanger))
                textPreviewTitle.text = getString(R.string.channel_text_message) + ": " + messageLength + " of " + maxLength + " (" + getString(R.string.limit_exceeded) + ")"
            } else {
                textPreviewTitle.setTextColor(context.getColor(com.lornenex.core.R.color.fontLight))
                textPreviewTitle.text = getString(R.string.channel_text_message)
            }
        }
    }

    //endregion

    //region Alert Result/Confirmation

    fun onAlertResultChanged(result: Recipient?) {
        // Aside from logging, the result value is not used; updateAlertInfoViews reads
        // alertResultLive.value itself, and rows are rebuilt only when the alert asks for
        // confirmation.
        val alert = viewModel.alertSettings ?: return
        activity ?: return
        result ?: return
        if (alert.requestConfirmation == true) { //a result was received
            logger.d("onAlertResultChanged confirmHash=: ${result.confirmHash}")
            updateAlertInfoViews(alert)
        }
    }

    fun onConfirmationChanged(confirmation: AlertConfirmation?) {
        val alert = viewModel.alertSettings ?: return
        activity ?: return
        confirmation ?: return
        // Like onAlertResultChanged, this rebuilds the rows only for alerts that ask for
        // confirmation; the confirmation is only logged here.
        if (alert.requestConfirmation == true) { //a confirmation response was received
            logger.d("onConfirmationChanged confirmHash= ${confirmation.toGson()}")
            updateAlertInfoViews(alert)
        }
    }

    //endregion

    //region Miscellaneous

    fun onSurveyResponseIdChanged() {
        // The rows read surveyResponseIdLive.value themselves, so a full rebuild is enough.
        val alert = viewModel.alertSettings ?: return
        updateAlertInfoViews(alert)
    }

    fun onAlertSettingsChanged(alertSettings: AlertSettings?) {
        alertSettings ?: return
        // Preview mode fetches the text-message preview; received mode fetches the survey response
        // id and the alert result. Their answers come back through the observers set in
        // onViewCreated.
        if (isPreview) {
            viewModel.fetchTextMessagePreview()
        }
        if (isReceived) {
            viewModel.fetchSurveyResponseId(activity)
        }
        if (isReceived) {
            viewModel.fetchAlertResult(activity)
        }
        // updateViews reads viewModel.alertSettings rather than the argument, which here only
        // gates the work.
        updateViews()
    }

    //endregion

}
