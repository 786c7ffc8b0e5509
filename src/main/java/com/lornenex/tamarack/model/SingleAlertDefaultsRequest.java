/*
 * Describes a request for alert defaults, combining an alert type and alert id, a template id, a
 * related alert id with the kind of relation, a poll question and option, a priority and an
 * incident reference. Gson maps each field to the key named in its constant. The nested
 * RelatedTypeEnum carries its own TypeAdapter, so relatedType travels as the strings "Related",
 * "Forward", "Reply" or "ReplyAll" instead of the constant names. Fields are set through chained
 * methods or setters in any order, and equals, hashCode and toString cover all ten fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * SingleAlertDefaultsRequest
 */
public class SingleAlertDefaultsRequest {
  /**
   * The annotation makes Gson use Adapter for every field of this type, so the wire form is the
   * value string, not a Java constant name such as REPLY_ALL.
   */
  @JsonAdapter(RelatedTypeEnum.Adapter.class)
  public enum RelatedTypeEnum {
    RELATED("Related"),

    FORWARD("Forward"),

    REPLY("Reply"),

    REPLY_ALL("ReplyAll");

    /**
     * Holds the text sent and received for each constant. It differs from the constant name in
     * case and, for REPLY_ALL, by dropping the underscore.
     */
    private String value;

    RelatedTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire value, so the outer toString prints relatedType as ReplyAll rather than
     * REPLY_ALL.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans every constant and returns the first whose value exactly equals the argument, so
     * matching is case-sensitive: "ReplyAll" yields REPLY_ALL, while "replyall" or "REPLY_ALL"
     * fall through and throw IllegalArgumentException with the text in the message. A null
     * argument also throws, since no value equals null.
     */
    public static RelatedTypeEnum fromValue(String value) {
      for (RelatedTypeEnum b : RelatedTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * Converts between the enum and a JSON string, writing getValue and parsing with fromValue.
     * Reading an unknown string therefore fails with the IllegalArgumentException raised there.
     */
    public static class Adapter extends TypeAdapter<RelatedTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final RelatedTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public RelatedTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as text before the lookup, so a value that is not one of the four
        // strings stops deserialization with an exception.
        String value = jsonReader.nextString();
        return RelatedTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_ALERT_TYPE = "alertType";
  @SerializedName(SERIALIZED_NAME_ALERT_TYPE)
  private AlertType alertType;

  public static final String SERIALIZED_NAME_ALERT_ID = "alertId";
  @SerializedName(SERIALIZED_NAME_ALERT_ID)
  private Integer alertId;

  public static final String SERIALIZED_NAME_TEMPLATE_ID = "templateId";
  @SerializedName(SERIALIZED_NAME_TEMPLATE_ID)
  private Integer templateId;

  /**
   * relatedAlertId and relatedType are independent fields; nothing here requires one when the
   * other is set.
   */
  public static final String SERIALIZED_NAME_RELATED_ALERT_ID = "relatedAlertId";
  @SerializedName(SERIALIZED_NAME_RELATED_ALERT_ID)
  private Integer relatedAlertId;

  public static final String SERIALIZED_NAME_RELATED_TYPE = "relatedType";
  @SerializedName(SERIALIZED_NAME_RELATED_TYPE)
  private RelatedTypeEnum relatedType;

  /**
   * pollQuestionId and pollOptionId are separate boxed integers, so either may be null on its own,
   * and no check ties the option to the question.
   */
  public static final String SERIALIZED_NAME_POLL_QUESTION_ID = "pollQuestionId";
  @SerializedName(SERIALIZED_NAME_POLL_QUESTION_ID)
  private Integer pollQuestionId;

  public static final String SERIALIZED_NAME_POLL_OPTION_ID = "pollOptionId";
  @SerializedName(SERIALIZED_NAME_POLL_OPTION_ID)
  private Integer pollOptionId;

  public static final String SERIALIZED_NAME_PRIORITY = "priority";
  @SerializedName(SERIALIZED_NAME_PRIORITY)
  private PriorityType priority;

  /**
   * The incident id is a String while the other ids are Integer, so it is compared and hashed as
   * text.
   */
  public static final String SERIALIZED_NAME_INCIDENT_ID = "incidentId";
  @SerializedName(SERIALIZED_NAME_INCIDENT_ID)
  private String incidentId;

  public static final String SERIALIZED_NAME_INCIDENT_EVENT = "incidentEvent";
  @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT)
  private IncidentEvent incidentEvent;

  public SingleAlertDefaultsRequest() {
  }

  public SingleAlertDefaultsRequest alertType(AlertType alertType) {
    this.alertType = alertType;
    return this;
  }

  public AlertType getAlertType() {
    return alertType;
  }

  public void setAlertType(AlertType alertType) {
    this.alertType = alertType;
  }

  public SingleAlertDefaultsRequest alertId(Integer alertId) {
    this.alertId = alertId;
    return this;
  }

  public Integer getAlertId() {
    return alertId;
  }

  public void setAlertId(Integer alertId) {
    this.alertId = alertId;
  }

  public SingleAlertDefaultsRequest templateId(Integer templateId) {
    this.templateId = templateId;
    return this;
  }

  public Integer getTemplateId() {
    return templateId;
  }

  public void setTemplateId(Integer templateId) {
    this.templateId = templateId;
  }

  public SingleAlertDefaultsRequest relatedAlertId(Integer relatedAlertId) {
    this.relatedAlertId = relatedAlertId;
    return this;
  }

  public Integer getRelatedAlertId() {
    return relatedAlertId;
  }

  public void setRelatedAlertId(Integer relatedAlertId) {
    this.relatedAlertId = relatedAlertId;
  }

  /**
   * Accepts only one of the four constants or null; raw strings are converted only on the JSON
   * path, through Adapter and fromValue.
   */
  public SingleAlertDefaultsRequest relatedType(RelatedTypeEnum relatedType) {
    this.relatedType = relatedType;
    return this;
  }

  public RelatedTypeEnum getRelatedType() {
    return relatedType;
  }

  public void setRelatedType(RelatedTypeEnum relatedType) {
    this.relatedType = relatedType;
  }

  public SingleAlertDefaultsRequest pollQuestionId(Integer pollQuestionId) {
    this.pollQuestionId = pollQuestionId;
    return this;
  }

  public Integer getPollQuestionId() {
    return pollQuestionId;
  }

  public void setPollQuestionId(Integer pollQuestionId) {
    this.pollQuestionId = pollQuestionId;
  }

  public SingleAlertDefaultsRequest pollOptionId(Integer pollOptionId) {
    this.pollOptionId = pollOptionId;
    return this;
  }

  public Integer getPollOptionId() {
    return pollOptionId;
  }

  public void setPollOptionId(Integer pollOptionId) {
    this.pollOptionId = pollOptionId;
  }

  public SingleAlertDefaultsRequest priority(PriorityType priority) {
    this.priority = priority;
    return this;
  }

  public PriorityType getPriority() {
    return priority;
  }

  public void setPriority(PriorityType priority) {
    this.priority = priority;
  }

  public SingleAlertDefaultsRequest incidentId(String incidentId) {
    this.incidentId = incidentId;
    return this;
  }

  public String getIncidentId() {
    return incidentId;
  }

  public void setIncidentId(String incidentId) {
    this.incidentId = incidentId;
  }

  public SingleAlertDefaultsRequest incidentEvent(IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
    return this;
  }

  public IncidentEvent getIncidentEvent() {
    return incidentEvent;
  }

  public void setIncidentEvent(IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleAlertDefaultsRequest singleAlertDefaultsRequest = (SingleAlertDefaultsRequest) o;
    // All ten fields take part, compared with Objects.equals so that null matches null;
    // relatedType compares by enum identity.
    return Objects.equals(this.alertType, singleAlertDefaultsRequest.alertType) &&
        Objects.equals(this.alertId, singleAlertDefaultsRequest.alertId) &&
        Objects.equals(this.templateId, singleAlertDefaultsRequest.templateId) &&
        Objects.equals(this.relatedAlertId, singleAlertDefaultsRequest.relatedAlertId) &&
        Objects.equals(this.relatedType, singleAlertDefaultsRequest.relatedType) &&
        Objects.equals(this.pollQuestionId, singleAlertDefaultsRequest.pollQuestionId) &&
        Objects.equals(this.pollOptionId, singleAlertDefaultsRequest.pollOptionId) &&
        Objects.equals(this.priority, singleAlertDefaultsRequest.priority) &&
        Objects.equals(this.incidentId, singleAlertDefaultsRequest.incidentId) &&
        Objects.equals(this.incidentEvent, singleAlertDefaultsRequest.incidentEvent);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields in the same order as equals, so equal requests always get equal
    // hash codes.
    return Objects.hash(alertType, alertId, templateId, relatedAlertId, relatedType, pollQuestionId, pollOptionId, priority, incidentId, incidentEvent);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SingleAlertDefaultsRequest {\n");
    sb.append("    alertType: ").append(toIndentedString(alertType)).append("\n");
    sb.append("    alertId: ").append(toIndentedString(alertId)).append("\n");
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("    relatedAlertId: ").append(toIndentedString(relatedAlertId)).append("\n");
    // Uses RelatedTypeEnum.toString, so this line shows the wire value, for example "relatedType:
    // Reply".
    sb.append("    relatedType: ").append(toIndentedString(relatedType)).append("\n");
    sb.append("    pollQuestionId: ").append(toIndentedString(pollQuestionId)).append("\n");
    sb.append("    pollOptionId: ").append(toIndentedString(pollOptionId)).append("\n");
    sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
    sb.append("    incidentId: ").append(toIndentedString(incidentId)).append("\n");
    sb.append("    incidentEvent: ").append(toIndentedString(incidentEvent)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents the continuation lines of nested values such as incidentEvent by four spaces, and
   * prints null fields as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
