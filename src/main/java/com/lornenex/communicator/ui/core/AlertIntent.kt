/*
 * Packs alert details into Intent extras and reads them back from an Activity's intent. The
 * companion object holds the extra keys and readers that fall back to sentinels (-1, 0, false,
 * null or DEFAULT) when an extra is absent. Builder collects values through chained setters and
 * writes them all in build(). Alert settings and templates are not written into the intent:
 * build() hands them to AlertManager, and readers such as getAlertSettings later fetch them by the
 * ALERT_ID extra. OperationType travels as its string value, both in Gson JSON and in the
 * OPERATION_TYPE extra.
 */
package com.lornenex.communicator.ui.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import com.lornenex.boxwood.model.IncidentActivityKind
import com.lornenex.boxwood.model.IncidentActivityViewModel
import com.lornenex.communicator.domain.alert.toAlertDefaults
import com.lornenex.communicator.domain.navigation.toNavItemId
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.Field
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.RelatedAlert
import com.lornenex.tamarack.model.Template
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

class AlertIntent {

    /**
     * Gson uses this adapter to read and write the string value instead of the constant name, so
     * PREVIEW_ALERT appears in JSON as "PreviewAlert".
     */
    @JsonAdapter(AlertIntent.OperationType.Adapter::class)
    enum class OperationType(val value: String) {
        DEFAULT("Default"),
        FORWARD_ALERT("Forward"),
        PREVIEW_ALERT("PreviewAlert"),
        REPLY_ALERT("ReplyAlert"),
        REPLY_ALL_ALERT("ReplyAllAlert"),
        RESEND_ALERT("ResendAlert"),
        VIEW_RECEIVED_ALERT("ViewReceivedAlert"),
        VIEW_SENT_ALERT("ViewSentAlert");

        /**
         * Returning the value means string templates and toString() give the wire form, for
         * example "ReplyAlert" rather than "REPLY_ALL_ALERT"-style names.
         */
        override fun toString(): kotlin.String {
            return value.toString()
        }

        class Adapter : com.google.gson.TypeAdapter<AlertIntent.OperationType>() {

            /**
             * An unknown string makes fromValue throw IllegalArgumentException, which propagates
             * out of Gson deserialization.
             */
            override fun read(jsonReader: com.google.gson.stream.JsonReader): AlertIntent.OperationType {
                val value = jsonReader.nextString()
                return AlertIntent.OperationType.fromValue(value)
            }

            override fun write(jsonWriter: com.google.gson.stream.JsonWriter, enumeration: AlertIntent.OperationType) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {

            /**
             * Linear search over entries comparing the string value, not the enum name:
             * "ReplyAlert" matches, "REPLY_ALERT" throws.
             */
            fun fromValue(value: kotlin.String): AlertIntent.OperationType = entries.find { it.value == value } ?: throw IllegalArgumentException("Unexpected value '$value'")
        }
    }

    @Instrumented
    companion object {
        private val TAG = AppLogger.buildTag(AlertIntent::class.java)

        /**
         * Values are the literal extra names; note that REFRESH_ALERTS is stored under "REFRESH".
         */
        const val ALERT_ID = "ALERT_ID"
        const val ALERT_NAME = "ALERT_NAME"
        const val ALERT_PRIORITY_TYPE = "ALERT_PRIORITY_TYPE"
        const val ALERT_RELATION_TYPE = "ALERT_RELATION_TYPE"
        const val ALERT_TYPE = "ALERT_TYPE"
        const val CONTACT_IDS = "CONTACT_IDS"
        const val FIELDS = "FIELDS"
        const val GROUP_IDS = "GROUP_IDS"
        const val INCIDENT = "INCIDENT"
        const val INCIDENT_EVENT = "INCIDENT_EVENT"
        const val INCIDENT_EVENT_ID = "INCIDENT_EVENT_ID"
        const val INCIDENT_ID = "INCIDENT_ID"
        const val OPERATION_TYPE = "OPERATION_TYPE"
        const val POLL_OPTION_ID = "POLL_OPTION_ID"
        const val POLL_QUESTION_ID = "POLL_QUESTION_ID"
        const val PUSH_NOTIFICATION = "PUSH_NOTIFICATION"
        const val REFRESH_ALERTS = "REFRESH"
        const val SEARCH_IDS = "SEARCH_IDS"
        const val SENDER_ID = "SENDER_ID"
        const val SOCIAL_ATTACHMENT = "SOCIAL_ATTACHMENT"

        const val TEMPLATE = "TEMPLATE"
        const val TEMPLATE_ACTION = "TEMPLATE_ACTION"
        const val TEMPLATE_ID = "TEMPLATE_ID"
        const val TEMPLATE_IS_PINNED = "TEMPLATE_IS_PINNED"
        const val TEMPLATE_NAME = "TEMPLATE_NAME"

        fun getAlertId(activity: Activity?) = getAlertId(activity?.intent)

        /**
         * Returns -1 both for a null intent and a missing extra, so a stored -1 cannot be told
         * from absence; getOptionalAlertId uses hasExtra for that.
         */
        fun getAlertId(intent: Intent?) = intent?.getIntExtra(ALERT_ID, -1) ?: -1

        /**
         * Only forward, reply and reply-all have a relation; preview, resend, view and DEFAULT all
         * give null.
         */
        fun getAlertRelationType(operationType: OperationType) = when (operationType) {
            OperationType.FORWARD_ALERT -> RelatedAlert.AlertRelationTypeEnum.FORWARD
            OperationType.REPLY_ALERT -> RelatedAlert.AlertRelationTypeEnum.REPLY
            OperationType.REPLY_ALL_ALERT -> RelatedAlert.AlertRelationTypeEnum.REPLY_ALL
            else -> null
        }

        fun getAlertRelationType(intent: Intent) = intent.getStringExtra(ALERT_RELATION_TYPE)
            ?.let { RelatedAlert.AlertRelationTypeEnum.fromValue(it) }

        /**
         * Gives the string form of the resolved AlertType, or null when none is found.
         */
        fun getAlertType(activity: Activity?) = getAlertType(activity?.intent)?.toString()

        fun getAlertType(intent: Intent?): AlertType? {
            // An explicit ALERT_TYPE wins and is returned as-is, so an unrecognised value yields
            // whatever AlertType.fromValue returns, with no fallback to the navigation item.
            // Otherwise "nav_item_id" is preferred over "route"; for example a route mapping to
            // "send-poll" gives POLL.
            intent?.getStringExtra(ALERT_TYPE)?.let { return AlertType.fromValue(it) }
            // Without an explicit alert type, derive it from the navigation item
            return (intent?.getStringExtra("nav_item_id")
                ?: intent?.getStringExtra("route")?.toNavItemId())
                ?.let { navItemId ->
                    when (navItemId) {
                        "send-alert", "report-event" -> AlertType.DEFAULT
                        "send-poll" -> AlertType.POLL
                        else -> null
                    }
                }
        }

        fun getEventId(activity: Activity?) = getEventId(activity?.intent)

        fun getEventId(intent: Intent?) = intent?.getStringExtra(INCIDENT_EVENT_ID)

        /**
         * The option id defaults to 0 while the question id defaults to -1, both when the activity
         * is null and when the extra is missing.
         */
        fun getPollOptionId(activity: Activity?) = activity?.let { getPollOptionId(it.intent) } ?: 0

        fun getPollOptionId(intent: Intent) = intent.getIntExtra(POLL_OPTION_ID, 0)

        fun getPollQuestionId(activity: Activity?) = activity?.let { getPollQuestionId(it.intent) } ?: -1

        fun getPollQuestionId(intent: Intent) = intent.getIntExtra(POLL_QUESTION_ID, -1)

        fun isAlertRARF(activity: Activity?) = isAlertRARF(activity?.intent)

        /**
         * True only when ALERT_RELATION_TYPE parses to forward, reply or reply-all; a null intent
         * or missing extra gives false.
         */
        fun isAlertRARF(intent: Intent?) = intent?.let { getAlertRelationType(it) }?.let {
            it in listOf(
                RelatedAlert.AlertRelationTypeEnum.FORWARD,
                RelatedAlert.AlertRelationTypeEnum.REPLY,
                RelatedAlert.AlertRelationTypeEnum.REPLY_ALL
            )
        } ?: false

        /**
         * Needs both arguments and an ALERT_ID extra; the FIELDS extra, possibly null, is passed
         * on to toAlertDefaults for the settings stored under that id.
         */
        fun getAlertDefaults(activity: Activity?, alertManager: AlertManager?): AlertDefaults? {
            if (activity == null || alertManager == null) {
                return null
            }
            val fields = getAlertFields(activity.intent)
            return getOptionalAlertId(activity)?.let {
                alertManager.get(it)?.toAlertDefaults(fields)
            }
        }

        /**
         * The TypeToken keeps the List element type so Gson builds Field objects; malformed JSON
         * is swallowed and returns null, the same as a missing extra.
         */
        fun getAlertFields(intent: Intent): List<Field>? {
            var fields: List<Field>? = null
            intent.getStringExtra(FIELDS)?.let { json ->
                val type = TypeToken.getParameterized(List::class.java, Field::class.java).type
                try {
                    fields = GsonInstrumentation.fromJson(
                        GsonHelper.gson, json, type
                    )
                } catch (_: Exception) {
                }
            }
            return fields
        }

        /**
         * Settings are not read from the intent but looked up in AlertManager by the ALERT_ID
         * extra.
         */
        fun getAlertSettings(activity: Activity?, alertManager: AlertManager?): AlertSettings? {
            return when {
                activity == null -> null
                alertManager == null -> null
                else -> getOptionalAlertId(activity)?.let(alertManager::get)
            }
        }

        /**
         * Two encodings are accepted: first the string value that Builder writes, then a
         * Serializable enum. On API 33 and above the typed getSerializable overload is used; if
         * neither yields a value the result is DEFAULT.
         */
        fun getOperationType(activity: Activity?): OperationType {
            var operationType = activity?.intent?.tryParseExtra(OPERATION_TYPE, OperationType::class.java)
            if (operationType == null) {
                operationType = activity?.intent
                    ?.extras
                    ?.run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getSerializable(OPERATION_TYPE, OperationType::class.java)
                        }
                        else {
                            getSerializable(OPERATION_TYPE) as? OperationType
                        }
                    }
            }
            return operationType ?: OperationType.DEFAULT
        }

        /**
         * A present ALERT_ID returns its value even when that value is -1; Builder always writes
         * ALERT_ID, so intents it builds never give null here.
         */
        fun getOptionalAlertId(activity: Activity?): Int? {
            return when {
                activity?.intent?.hasExtra(ALERT_ID) == true -> getAlertId(activity)
                else -> null
            }
        }

        /**
         * True only for AlertType.DEFAULT; a missing or unrecognised type gives false.
         */
        fun isAlert(activity: Activity?) = getAlertType(activity?.intent) == AlertType.DEFAULT

        fun isAlertForwarded(activity: Activity?) = getOperationType(activity) == OperationType.FORWARD_ALERT

        fun isFromNotification(activity: Activity?): Boolean {
            return when {
                activity == null -> false
                else -> activity.intent.getBooleanExtra(PUSH_NOTIFICATION, false)
            }
        }

        fun isPoll(activity: Activity?) = getAlertType(activity?.intent) == AlertType.POLL

        /**
         * Poll results means a poll opened with VIEW_SENT_ALERT.
         */
        fun isPollResults(activity: Activity?) = isPoll(activity) && isSent(activity)

        fun isPreview(activity: Activity?) = OperationType.PREVIEW_ALERT == getOperationType(activity)

        fun isPreviewPoll(activity: Activity?) = isPoll(activity) && isPreview(activity)

        fun isReceived(activity: Activity?) = OperationType.VIEW_RECEIVED_ALERT == getOperationType(activity)

        /**
         * A null activity or missing extra reads as false.
         */
        fun isRefreshAlerts(activity: Activity?): Boolean {
            return activity?.intent?.getBooleanExtra(REFRESH_ALERTS, false) ?: false
        }

        fun isSent(activity: Activity?) = OperationType.VIEW_SENT_ALERT == getOperationType(activity)

        /**
         * Each of these checks calls getOperationType, which parses the extras again on every
         * call.
         */
        fun isViewingReceivedAlert(activity: Activity?) = isAlert(activity) &&
                getOperationType(activity) == OperationType.VIEW_RECEIVED_ALERT

        fun isViewingReceivedPoll(activity: Activity?) = isPoll(activity) &&
                getOperationType(activity) == OperationType.VIEW_RECEIVED_ALERT

        /**
         * An OPERATION_TYPE extra wins even if it parses to DEFAULT. Without it the activity class
         * decides: AlertsReceivedActivity gives VIEW_RECEIVED_ALERT, CreateAlertActivity gives
         * PREVIEW_ALERT, and anything else, including null, gives VIEW_SENT_ALERT.
         */
        fun mapActivityOperationType(activity: Activity?): OperationType {
            return when {
                activity?.intent?.hasExtra(OPERATION_TYPE) == true -> getOperationType(activity)
                activity is AlertsReceivedActivity -> OperationType.VIEW_RECEIVED_ALERT
                activity is CreateAlertActivity -> OperationType.PREVIEW_ALERT
                else -> OperationType.VIEW_SENT_ALERT
            }
        }
    }

    /**
     * Setters only record state; nothing touches the intent or AlertManager until build(). Call
     * order matters because template() and isNotification() both set operationType, and the last
     * call wins.
     */
    @Instrumented
    class Builder {
        constructor()
        /**
         * The settings given here later override alertId and alertType inside build().
         */
        constructor(alertSettings: AlertSettings?, socialAttachment: FileDetails? = null) {
            this.alertSettings = alertSettings
            this.socialAttachment = socialAttachment
        }

        private var fields: List<Field>? = null
        /**
         * These -1 sentinels are written into the intent unchanged when no setter or settings
         * replace them.
         */
        private var alertId: Int = -1
        private var templateId: Int = -1
        private var alertType: AlertType = AlertType.DEFAULT
        private var operationType: OperationType? = null
        private var isNotification = false
        /**
         * Only an explicit true writes the REFRESH extra; null and false both leave it out.
         */
        private var refresh: Boolean? = null
        private var templateAction: String? = null
        private var alertSettings: AlertSettings? = null
        private var socialAttachment: FileDetails? = null
        private var template: Template? = null

        fun alertId(alertId: Int) = apply {
            this.alertId = alertId
        }

        fun alertType(alertType: AlertType) = apply {
            this.alertType = alertType
        }

        /**
         * Unlike getAlertType, an unrecognised string falls back to DEFAULT here.
         */
        fun alertType(alertType: String): Builder {
            AlertType.fromValue(alertType)?.let {
                this.alertType = it
            } ?: let {
                this.alertType = AlertType.DEFAULT
            }
            return this
        }

        @JvmOverloads
        fun build(context: Context, alertManager: AlertManager? = AlertManager.getExisting(), intent: Intent = Intent(context, AlertDetailsActivity::class.java)): Intent {
            // The operation type is inferred only when the context is an Activity; otherwise it
            // stays null and OPERATION_TYPE is put with a null value.
            if (operationType == null) {
                (context as? Activity)?.let { activity ->
                    operationType = mapActivityOperationType(activity)
                }
            }

            // The template goes to AlertManager rather than into the intent, so the receiver must
            // read it from there.
            template?.let { alertManager?.template = it }
            // Settings override earlier setters: alertId(5) followed by settings whose id is null
            // ends with ALERT_ID -1.
            alertSettings?.let { alert ->
                alertId = alert.id ?: -1
                alertType = alert.alertType ?: AlertType.DEFAULT
                alertManager?.put(alert)
                alert.message?.incidentEvent?.id?.let {
                    intent.putExtra(INCIDENT_EVENT_ID, it)
                }
            }
            socialAttachment?.let {
                intent.putExtra(SOCIAL_ATTACHMENT, it.toGson())
            }

            // The question id is added only when the final type is POLL, after any override from
            // the settings.
            if (AlertType.POLL == alertType) {
                alertSettings?.message?.poll?.questionId?.let {
                    intent.putExtra(POLL_QUESTION_ID, it.toInt())
                }
            }
            if (refresh == true) {
                intent.putExtra(REFRESH_ALERTS, true)
            }
            // These extras are written on every build, so readers always find ALERT_ID, ALERT_TYPE
            // and PUSH_NOTIFICATION.
            intent.putExtra(ALERT_ID, alertId)
            intent.putExtra(ALERT_TYPE, alertType.value)
            intent.putExtra(OPERATION_TYPE, operationType?.value)
            intent.putExtra(PUSH_NOTIFICATION, isNotification)
            intent.putExtra(TEMPLATE_ID, templateId)
            intent.putExtra(TEMPLATE_ACTION, templateAction)

            // Serialised with the same List<Field> type that getAlertFields uses to read it back.
            val type = TypeToken.getParameterized(List::class.java, Field::class.java).type
            fields?.let { intent.putExtra(FIELDS, GsonInstrumentation.toJson(GsonHelper.gson, it, type)) }

            return intent
        }

        fun fields(fields: List<Field>) = apply {
            this.fields = fields
        }

        fun fromEventActivity(eventActivity: IncidentActivityViewModel) = apply {
            // relatedId is a string; null or non-numeric text gives -1, and any kind other than
            // POLL maps to DEFAULT.
            alertId = eventActivity.relatedId?.toIntOrNull() ?: -1
            alertType = (if (eventActivity.kind == IncidentActivityKind.POLL) AlertType.POLL else AlertType.DEFAULT)
        }

        /**
         * The operation becomes VIEW_RECEIVED_ALERT even when false is passed.
         */
        fun isNotification(isNotification: Boolean) = apply {
            this.isNotification = isNotification
            this.operationType = OperationType.VIEW_RECEIVED_ALERT
        }

        fun refresh(refresh: Boolean?) = apply {
            this.refresh = refresh
        }

        /**
         * Selecting a template switches the operation to PREVIEW_ALERT and copies its id (-1 when
         * null) and action text.
         */
        fun template(template: Template) = apply {
            this.template = template
            this.alertSettings = this.alertSettings
            this.operationType = OperationType.PREVIEW_ALERT
            this.templateId = template.id ?: -1
            this.templateAction = template.action?.let { action ->
                action.toString()
            }
        }

        /**
         * template() also sets templateId, so whichever of the two is called last decides the
         * value.
         */
        fun templateId(templateId: Int) = apply {
            this.templateId = templateId
        }
    }
}
