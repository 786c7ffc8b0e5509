/*
 * Holds the full set of options for one alert as a mutable bean that Gson maps to and from JSON,
 * with each field tied to its key through @SerializedName and the SERIALIZED_NAME constants.
 * Callers fill it by chaining the fluent methods named after each field, which assign and return
 * the same instance, or through the void set methods, and they read it back with the get methods.
 * Both write paths set the same fields, so they can be mixed. Every field starts null except
 * related, which starts as an empty list. equals, hashCode and toString each walk all thirty
 * fields in one shared order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * Plain mutable holder with no synchronization, so an instance shared between threads needs
 * outside locking. Nested settings objects are stored by reference, so changes made to them after
 * assignment show through this object as well.
 */
public class AlertSettings {

    /**
     * Each constant is the JSON key for one field, and the annotations below read these values.
     * Changing a constant's string value changes the wire format; renaming only the constant does
     * not.
     */
    public static final String SERIALIZED_NAME_ALERT_TYPE = "alertType";

    public static final String SERIALIZED_NAME_BRAND_ID = "brandId";

    public static final String SERIALIZED_NAME_CAP_KEY = "capKey";

    public static final String SERIALIZED_NAME_CAP_XML = "capXml";

    public static final String SERIALIZED_NAME_CHANNELS = "channels";

    public static final String SERIALIZED_NAME_CLIENT_CONTEXT = "clientContext";

    public static final String SERIALIZED_NAME_COMPLETION_STATUS = "completionStatus";

    public static final String SERIALIZED_NAME_FACILITIES = "facilities";

    public static final String SERIALIZED_NAME_FORM_TYPE = "formType";

    public static final String SERIALIZED_NAME_HIDDEN = "hidden";

    public static final String SERIALIZED_NAME_ID = "id";

    public static final String SERIALIZED_NAME_LOCATION = "location";

    public static final String SERIALIZED_NAME_MESSAGE = "message";

    public static final String SERIALIZED_NAME_MOBILE_BROADCAST = "mobileBroadcast";

    public static final String SERIALIZED_NAME_PIPELINE_SETTINGS = "pipelineSettings";

    public static final String SERIALIZED_NAME_PRIORITY_SETTINGS = "prioritySettings";

    public static final String SERIALIZED_NAME_PUBLIC_ALERT = "publicAlert";

    public static final String SERIALIZED_NAME_RECIPIENTS = "recipients";

    public static final String SERIALIZED_NAME_REGION_ID = "regionId";

    public static final String SERIALIZED_NAME_REGION_NAME = "regionName";

    public static final String SERIALIZED_NAME_RELATED = "related";

    public static final String SERIALIZED_NAME_RELATED_ALERT_ACTIONS = "relatedAlertActions";

    public static final String SERIALIZED_NAME_REQUEST_CONFIRMATION = "requestConfirmation";

    public static final String SERIALIZED_NAME_SCHEDULE = "schedule";

    public static final String SERIALIZED_NAME_SECURITY = "security";

    public static final String SERIALIZED_NAME_SENDER = "sender";

    public static final String SERIALIZED_NAME_TIME_SENT = "timeSent";

    public static final String SERIALIZED_NAME_USER_ID = "userId";

    public static final String SERIALIZED_NAME_WEATHER_ALERT = "weatherAlert";

    public static final String SERIALIZED_NAME_WORKFLOW = "workflow";


    /**
     * Fields are protected, so subclasses can reach them directly. They use object and boxed types
     * so that null can mean a value that was never set or was absent from the JSON.
     */
    @SerializedName(SERIALIZED_NAME_ALERT_TYPE)
    protected AlertType alertType;

    @SerializedName(SERIALIZED_NAME_BRAND_ID)
    protected Integer brandId;

    @SerializedName(SERIALIZED_NAME_CAP_KEY)
    protected String capKey;

    @SerializedName(SERIALIZED_NAME_CAP_XML)
    protected String capXml;

    @SerializedName(SERIALIZED_NAME_CHANNELS)
    protected ChannelSettings channels;

    @SerializedName(SERIALIZED_NAME_CLIENT_CONTEXT)
    protected ClientRequestContext clientContext;

    @SerializedName(SERIALIZED_NAME_COMPLETION_STATUS)
    protected AlertStatus completionStatus;

    @SerializedName(SERIALIZED_NAME_FACILITIES)
    protected FacilitySettings facilities;

    @SerializedName(SERIALIZED_NAME_FORM_TYPE)
    protected FormType formType;

    /**
     * Boolean rather than boolean gives three states: true, false and null for unset. Unboxing
     * getHidden() into a boolean throws NullPointerException while the field is null, and the same
     * holds for the other Boolean fields.
     */
    @SerializedName(SERIALIZED_NAME_HIDDEN)
    protected Boolean hidden;

    @SerializedName(SERIALIZED_NAME_ID)
    protected Integer id;

    @SerializedName(SERIALIZED_NAME_LOCATION)
    protected LocationSettings location;

    @SerializedName(SERIALIZED_NAME_MESSAGE)
    protected MessageSettings message;

    @SerializedName(SERIALIZED_NAME_MOBILE_BROADCAST)
    protected MobileBroadcastSettings mobileBroadcast;

    @SerializedName(SERIALIZED_NAME_PIPELINE_SETTINGS)
    protected PipelineSettings pipelineSettings;

    @SerializedName(SERIALIZED_NAME_PRIORITY_SETTINGS)
    protected PrioritySettings prioritySettings;

    @SerializedName(SERIALIZED_NAME_PUBLIC_ALERT)
    protected Boolean publicAlert;

    @SerializedName(SERIALIZED_NAME_RECIPIENTS)
    protected RecipientSettings recipients;

    @SerializedName(SERIALIZED_NAME_REGION_ID)
    protected Integer regionId;

    @SerializedName(SERIALIZED_NAME_REGION_NAME)
    protected String regionName;

    /**
     * The only field given a starting value. A new instance has an empty, mutable list, so
     * addRelatedItem can append at once, but the fluent and set methods can still replace the list
     * with null.
     */
    @SerializedName(SERIALIZED_NAME_RELATED)
    protected List<RelatedAlert> related = new ArrayList<RelatedAlert>();

    @SerializedName(SERIALIZED_NAME_RELATED_ALERT_ACTIONS)
    protected RelatedAlertActions relatedAlertActions;

    @SerializedName(SERIALIZED_NAME_REQUEST_CONFIRMATION)
    protected Boolean requestConfirmation;

    @SerializedName(SERIALIZED_NAME_SCHEDULE)
    protected ScheduleSettings schedule;

    @SerializedName(SERIALIZED_NAME_SECURITY)
    protected SecuritySettings security;

    @SerializedName(SERIALIZED_NAME_SENDER)
    protected SenderSettings sender;

    /**
     * Joda DateTime compares its instant and its chronology, time zone included. Two values for
     * the same instant in different zones therefore make equals return false.
     */
    @SerializedName(SERIALIZED_NAME_TIME_SENT)
    protected DateTime timeSent;

    @SerializedName(SERIALIZED_NAME_USER_ID)
    protected Integer userId;

    @SerializedName(SERIALIZED_NAME_WEATHER_ALERT)
    protected Boolean weatherAlert;

    @SerializedName(SERIALIZED_NAME_WORKFLOW)
    protected WorkflowSettings workflow;

    /**
     * Formats one nested value for toString. Null becomes the text "null". Any other value uses
     * its own toString with every newline followed by four spaces, so a multi-line child block
     * sits one level deeper than its parent.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A child that prints "class X {\n    a: 1\n}" comes back as "class X {\n        a: 1\n
        // }". Its field line then sits eight spaces in, and its closing brace lines up with the
        // parent's field names.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Appends one entry to related and returns this for chaining. A null relatedItem is added as
     * is, with no check here.
     */
    public AlertSettings addRelatedItem(RelatedAlert relatedItem) {
        // related(null) or setRelated(null) can leave the list null, so a new ArrayList is created
        // first in that case rather than letting add throw NullPointerException.
        if (this.related == null) {
            this.related = new ArrayList<RelatedAlert>();
        }
        // If the caller supplied the list through related or setRelated, the item goes into that
        // same list object. When that list is unmodifiable, add throws
        // UnsupportedOperationException.
        this.related.add(relatedItem);
        return this;
    }

    public AlertSettings alertType(@Nullable AlertType alertType) {
        this.alertType = alertType;
        return this;
    }

    public AlertSettings brandId(@Nullable Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public AlertSettings capKey(@Nullable String capKey) {
        this.capKey = capKey;
        return this;
    }

    public AlertSettings capXml(@Nullable String capXml) {
        this.capXml = capXml;
        return this;
    }

    public AlertSettings channels(@Nullable ChannelSettings channels) {
        this.channels = channels;
        return this;
    }

    public AlertSettings clientContext(@Nullable ClientRequestContext clientContext) {
        this.clientContext = clientContext;
        return this;
    }

    public AlertSettings completionStatus(@Nullable AlertStatus completionStatus) {
        this.completionStatus = completionStatus;
        return this;
    }

    /**
     * Two instances are equal only when their runtime classes match exactly and all thirty fields
     * agree under Objects.equals, which counts two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object compared with itself is equal without walking any fields.
        if (this == o) {
            return true;
        }
        // Comparing getClass results instead of using instanceof means a subclass instance never
        // equals a plain AlertSettings, even with identical fields. This keeps equals symmetric
        // between the two.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AlertSettings alertSettings = (AlertSettings) o;
        // Nested settings objects are compared through their own equals, so the comparison reaches
        // only as deep as theirs does. related is compared as a List, so element order matters,
        // and an empty list does not equal null. A new instance, which holds an empty list,
        // therefore differs from one given related(null), even when every other field matches.
        return Objects.equals(this.alertType, alertSettings.alertType) &&
                Objects.equals(this.weatherAlert, alertSettings.weatherAlert) &&
                Objects.equals(this.capKey, alertSettings.capKey) &&
                Objects.equals(this.capXml, alertSettings.capXml) &&
                Objects.equals(this.channels, alertSettings.channels) &&
                Objects.equals(this.formType, alertSettings.formType) &&
                Objects.equals(this.id, alertSettings.id) &&
                Objects.equals(this.facilities, alertSettings.facilities) &&
                Objects.equals(this.location, alertSettings.location) &&
                Objects.equals(this.message, alertSettings.message) &&
                Objects.equals(this.recipients, alertSettings.recipients) &&
                Objects.equals(this.mobileBroadcast, alertSettings.mobileBroadcast) &&
                Objects.equals(this.regionId, alertSettings.regionId) &&
                Objects.equals(this.regionName, alertSettings.regionName) &&
                Objects.equals(this.related, alertSettings.related) &&
                Objects.equals(this.schedule, alertSettings.schedule) &&
                Objects.equals(this.security, alertSettings.security) &&
                Objects.equals(this.sender, alertSettings.sender) &&
                Objects.equals(this.timeSent, alertSettings.timeSent) &&
                Objects.equals(this.userId, alertSettings.userId) &&
                Objects.equals(this.workflow, alertSettings.workflow) &&
                Objects.equals(this.prioritySettings, alertSettings.prioritySettings) &&
                Objects.equals(this.hidden, alertSettings.hidden) &&
                Objects.equals(this.completionStatus, alertSettings.completionStatus) &&
                Objects.equals(this.brandId, alertSettings.brandId) &&
                Objects.equals(this.relatedAlertActions, alertSettings.relatedAlertActions) &&
                Objects.equals(this.pipelineSettings, alertSettings.pipelineSettings) &&
                Objects.equals(this.publicAlert, alertSettings.publicAlert) &&
                Objects.equals(this.requestConfirmation, alertSettings.requestConfirmation) &&
                Objects.equals(this.clientContext, alertSettings.clientContext);
    }

    public AlertSettings facilities(@Nullable FacilitySettings facilities) {
        this.facilities = facilities;
        return this;
    }

    public AlertSettings formType(@Nullable FormType formType) {
        this.formType = formType;
        return this;
    }

    /**
     * Get alertType.
     *
     * @return alertType
     **/
    public AlertType getAlertType() {
        // Each getter returns the stored reference as is, with no copy and no default, so null
        // means the value was never set or was cleared.
        return alertType;
    }

    /**
     * Get brandId.
     *
     * @return brandId
     **/
    public Integer getBrandId() {
        return brandId;
    }

    /**
     * Get capKey.
     *
     * @return capKey
     **/
    public String getCapKey() {
        return capKey;
    }

    /**
     * Get capXml.
     *
     * @return capXml
     **/
    public String getCapXml() {
        return capXml;
    }

    /**
     * Get channels.
     *
     * @return channels
     **/
    public ChannelSettings getChannels() {
        return channels;
    }

    /**
     * Get clientContext.
     *
     * @return clientContext
     **/
    public ClientRequestContext getClientContext() {
        return clientContext;
    }

    /**
     * Get completionStatus.
     *
     * @return completionStatus
     **/
    public AlertStatus getCompletionStatus() {
        return completionStatus;
    }

    /**
     * Get facilities.
     *
     * @return facilities
     **/
    public FacilitySettings getFacilities() {
        return facilities;
    }

    /**
     * Get formType.
     *
     * @return formType
     **/
    public FormType getFormType() {
        return formType;
    }

    /**
     * Get hidden.
     *
     * @return hidden
     **/
    public Boolean getHidden() {
        return hidden;
    }

    /**
     * Get id.
     *
     * @return id
     **/
    public Integer getId() {
        return id;
    }

    /**
     * Get location.
     *
     * @return location
     **/
    public LocationSettings getLocation() {
        return location;
    }

    /**
     * Get message.
     *
     * @return message
     **/
    public MessageSettings getMessage() {
        return message;
    }

    /**
     * Get mobileBroadcast.
     *
     * @return mobileBroadcast
     **/
    public MobileBroadcastSettings getMobileBroadcast() {
        return mobileBroadcast;
    }

    /**
     * Get pipelineSettings.
     *
     * @return pipelineSettings
     **/
    public PipelineSettings getPipelineSettings() {
        return pipelineSettings;
    }

    /**
     * Get prioritySettings.
     *
     * @return prioritySettings
     **/
    public PrioritySettings getPrioritySettings() {
        return prioritySettings;
    }

    /**
     * Get publicAlert.
     *
     * @return publicAlert
     **/
    public Boolean getPublicAlert() {
        return publicAlert;
    }

    /**
     * Get recipients.
     *
     * @return recipients
     **/
    public RecipientSettings getRecipients() {
        return recipients;
    }

    /**
     * Get regionId.
     *
     * @return regionId
     **/
    public Integer getRegionId() {
        return regionId;
    }

    /**
     * Get regionName.
     *
     * @return regionName
     **/
    public String getRegionName() {
        return regionName;
    }

    /**
     * Get related.
     *
     * @return related
     **/
    public List<RelatedAlert> getRelated() {
        // Returns the live list, not a copy. Adding to or clearing the returned list changes this
        // object, including what equals and hashCode give, and the result is null after
        // related(null).
        return related;
    }

    /**
     * Get relatedAlertActions.
     *
     * @return relatedAlertActions
     **/
    public RelatedAlertActions getRelatedAlertActions() {
        return relatedAlertActions;
    }

    /**
     * Get requestConfirmation.
     *
     * @return requestConfirmation
     **/
    public Boolean getRequestConfirmation() {
        return requestConfirmation;
    }

    /**
     * Get schedule.
     *
     * @return schedule
     **/
    public ScheduleSettings getSchedule() {
        return schedule;
    }

    /**
     * Get security.
     *
     * @return security
     **/
    public SecuritySettings getSecurity() {
        return security;
    }

    /**
     * Get sender.
     *
     * @return sender
     **/
    public SenderSettings getSender() {
        return sender;
    }

    /**
     * Get timeSent.
     *
     * @return timeSent
     **/
    public DateTime getTimeSent() {
        return timeSent;
    }

    /**
     * Get userId.
     *
     * @return userId
     **/
    public Integer getUserId() {
        return userId;
    }

    /**
     * Get weatherAlert.
     *
     * @return weatherAlert
     **/
    public Boolean getWeatherAlert() {
        return weatherAlert;
    }

    /**
     * Get workflow.
     *
     * @return workflow
     **/
    public WorkflowSettings getWorkflow() {
        return workflow;
    }

    /**
     * Hashes the same thirty fields that equals compares, so equal objects get equal hash codes.
     * Every field is mutable, so the hash changes whenever a field or a nested object changes. An
     * instance changed while it is a HashMap key or a HashSet member can then no longer be found
     * there.
     */
    @Override
    public int hashCode() {
        // Objects.hash builds a new array of all thirty values on each call, and a null field
        // contributes 0. An empty related list contributes 1, the hash of an empty List, which
        // matches equals treating empty and null as different.
        return Objects.hash(alertType, weatherAlert, capKey, capXml, channels, formType, id, facilities, location, message, recipients, mobileBroadcast, regionId, regionName, related, schedule, security, sender, timeSent, userId, workflow, prioritySettings, hidden, completionStatus, brandId, relatedAlertActions, pipelineSettings, publicAlert, requestConfirmation, clientContext);
    }

    public AlertSettings hidden(@Nullable Boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public AlertSettings id(@Nullable Integer id) {
        this.id = id;
        return this;
    }

    public AlertSettings location(@Nullable LocationSettings location) {
        this.location = location;
        return this;
    }

    public AlertSettings message(@Nullable MessageSettings message) {
        this.message = message;
        return this;
    }

    public AlertSettings mobileBroadcast(@Nullable MobileBroadcastSettings mobileBroadcast) {
        this.mobileBroadcast = mobileBroadcast;
        return this;
    }

    public AlertSettings pipelineSettings(@Nullable PipelineSettings pipelineSettings) {
        this.pipelineSettings = pipelineSettings;
        return this;
    }

    public AlertSettings prioritySettings(@Nullable PrioritySettings prioritySettings) {
        this.prioritySettings = prioritySettings;
        return this;
    }

    public AlertSettings publicAlert(@Nullable Boolean publicAlert) {
        this.publicAlert = publicAlert;
        return this;
    }

    public AlertSettings recipients(@Nullable RecipientSettings recipients) {
        this.recipients = recipients;
        return this;
    }

    public AlertSettings regionId(@Nullable Integer regionId) {
        this.regionId = regionId;
        return this;
    }

    public AlertSettings regionName(@Nullable String regionName) {
        this.regionName = regionName;
        return this;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through here. Passing null removes the list until addRelatedItem creates a new
     * one.
     */
    public AlertSettings related(@Nullable List<RelatedAlert> related) {
        this.related = related;
        return this;
    }

    public AlertSettings relatedAlertActions(@Nullable RelatedAlertActions relatedAlertActions) {
        this.relatedAlertActions = relatedAlertActions;
        return this;
    }

    public AlertSettings requestConfirmation(@Nullable Boolean requestConfirmation) {
        this.requestConfirmation = requestConfirmation;
        return this;
    }

    public AlertSettings schedule(@Nullable ScheduleSettings schedule) {
        this.schedule = schedule;
        return this;
    }

    public AlertSettings security(@Nullable SecuritySettings security) {
        this.security = security;
        return this;
    }

    public AlertSettings sender(@Nullable SenderSettings sender) {
        this.sender = sender;
        return this;
    }

    /**
     * Bean-style setters that mirror the fluent methods field for field but return nothing. They
     * provide the usual setX names, and each writes the same field as its fluent counterpart.
     */
    public void setAlertType(@Nullable AlertType alertType) {
        this.alertType = alertType;
    }

    public void setBrandId(@Nullable Integer brandId) {
        this.brandId = brandId;
    }

    public void setCapKey(@Nullable String capKey) {
        this.capKey = capKey;
    }

    public void setCapXml(@Nullable String capXml) {
        this.capXml = capXml;
    }

    public void setChannels(@Nullable ChannelSettings channels) {
        this.channels = channels;
    }

    public void setClientContext(@Nullable ClientRequestContext clientContext) {
        this.clientContext = clientContext;
    }

    public void setCompletionStatus(@Nullable AlertStatus completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setFacilities(@Nullable FacilitySettings facilities) {
        this.facilities = facilities;
    }

    public void setFormType(@Nullable FormType formType) {
        this.formType = formType;
    }

    public void setHidden(@Nullable Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(@Nullable Integer id) {
        this.id = id;
    }

    public void setLocation(@Nullable LocationSettings location) {
        this.location = location;
    }

    public void setMessage(@Nullable MessageSettings message) {
        this.message = message;
    }

    public void setMobileBroadcast(@Nullable MobileBroadcastSettings mobileBroadcast) {
        this.mobileBroadcast = mobileBroadcast;
    }

    public void setPipelineSettings(@Nullable PipelineSettings pipelineSettings) {
        this.pipelineSettings = pipelineSettings;
    }

    public void setPrioritySettings(@Nullable PrioritySettings prioritySettings) {
        this.prioritySettings = prioritySettings;
    }

    public void setPublicAlert(@Nullable Boolean publicAlert) {
        this.publicAlert = publicAlert;
    }

    public void setRecipients(@Nullable RecipientSettings recipients) {
        this.recipients = recipients;
    }

    public void setRegionId(@Nullable Integer regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(@Nullable String regionName) {
        this.regionName = regionName;
    }

    /**
     * Like related(...), keeps the caller's list reference directly, so a later addRelatedItem
     * appends into that same list object.
     */
    public void setRelated(@Nullable List<RelatedAlert> related) {
        this.related = related;
    }

    public void setRelatedAlertActions(@Nullable RelatedAlertActions relatedAlertActions) {
        this.relatedAlertActions = relatedAlertActions;
    }

    public void setRequestConfirmation(@Nullable Boolean requestConfirmation) {
        this.requestConfirmation = requestConfirmation;
    }

    public void setSchedule(@Nullable ScheduleSettings schedule) {
        this.schedule = schedule;
    }

    public void setSecurity(@Nullable SecuritySettings security) {
        this.security = security;
    }

    public void setSender(@Nullable SenderSettings sender) {
        this.sender = sender;
    }

    public void setTimeSent(@Nullable DateTime timeSent) {
        this.timeSent = timeSent;
    }

    public void setUserId(@Nullable Integer userId) {
        this.userId = userId;
    }

    public void setWeatherAlert(@Nullable Boolean weatherAlert) {
        this.weatherAlert = weatherAlert;
    }

    public void setWorkflow(@Nullable WorkflowSettings workflow) {
        this.workflow = workflow;
    }

    /**
     * Stores the DateTime by reference. Joda DateTime is immutable, so the stored value cannot
     * change under this object afterward.
     */
    public AlertSettings timeSent(@Nullable DateTime timeSent) {
        this.timeSent = timeSent;
        return this;
    }

    /**
     * Builds a multi-line text form that names every field, one per line with a four-space indent,
     * in the same order that equals and hashCode use. Each value goes through toIndentedString, so
     * nulls print as null and nested objects indent one level deeper.
     */
    @Override
    public String toString() {
        // A multi-line string value such as capXml also gets the extra indent on its later lines.
        // The printed text therefore does not match the stored string character for character.
        return "class AlertSettings {\n" +
                "    alertType: " + toIndentedString(alertType) + "\n" +
                "    weatherAlert: " + toIndentedString(weatherAlert) + "\n" +
                "    capKey: " + toIndentedString(capKey) + "\n" +
                "    capXml: " + toIndentedString(capXml) + "\n" +
                "    channels: " + toIndentedString(channels) + "\n" +
                "    formType: " + toIndentedString(formType) + "\n" +
                "    id: " + toIndentedString(id) + "\n" +
                "    facilities: " + toIndentedString(facilities) + "\n" +
                "    location: " + toIndentedString(location) + "\n" +
                "    message: " + toIndentedString(message) + "\n" +
                "    recipients: " + toIndentedString(recipients) + "\n" +
                "    mobileBroadcast: " + toIndentedString(mobileBroadcast) + "\n" +
                "    regionId: " + toIndentedString(regionId) + "\n" +
                "    regionName: " + toIndentedString(regionName) + "\n" +
                "    related: " + toIndentedString(related) + "\n" +
                "    schedule: " + toIndentedString(schedule) + "\n" +
                "    security: " + toIndentedString(security) + "\n" +
                "    sender: " + toIndentedString(sender) + "\n" +
                "    timeSent: " + toIndentedString(timeSent) + "\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    workflow: " + toIndentedString(workflow) + "\n" +
                "    prioritySettings: " + toIndentedString(prioritySettings) + "\n" +
                "    hidden: " + toIndentedString(hidden) + "\n" +
                "    completionStatus: " + toIndentedString(completionStatus) + "\n" +
                "    brandId: " + toIndentedString(brandId) + "\n" +
                "    relatedAlertActions: " + toIndentedString(relatedAlertActions) + "\n" +
                "    pipelineSettings: " + toIndentedString(pipelineSettings) + "\n" +
                "    publicAlert: " + toIndentedString(publicAlert) + "\n" +
                "    requestConfirmation: " + toIndentedString(requestConfirmation) + "\n" +
                "    clientContext: " + toIndentedString(clientContext) + "\n" +
                "}";
    }

    public AlertSettings userId(@Nullable Integer userId) {
        this.userId = userId;
        return this;
    }

    /**
     * weatherAlert is a Boolean like hidden, so null here means unset and is distinct from false
     * in equals and hashCode.
     */
    public AlertSettings weatherAlert(@Nullable Boolean weatherAlert) {
        this.weatherAlert = weatherAlert;
        return this;
    }

    /**
     * Last of the fluent setters. A chain such as new AlertSettings().workflow(w).userId(3) leaves
     * every field it does not name at its starting value: null, or an empty list for related.
     */
    public AlertSettings workflow(@Nullable WorkflowSettings workflow) {
        this.workflow = workflow;
        return this;
    }
}
