/*
 * Groups the parts of a message under ten independent JSON keys. These are basic message data,
 * content settings, a file list, a priority, a poll question, survey settings, incident settings
 * with a separate incident id and incident event, and a severity assessment. Every field starts
 * null, and nothing here requires fields to appear together or forbids combining them, so a caller
 * may set both poll and survey. Setters come in a chained form that returns this and a void form,
 * and both store the given reference. equals, hashCode and toString each cover all ten fields in
 * declaration order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * MessageSettings
 */
public class MessageSettings {
  /**
   * Each SERIALIZED_NAME constant fixes the JSON key for the field below it. Gson uses the
   * annotation value, so the Java field name can change without altering the wire format.
   */
  public static final String SERIALIZED_NAME_BASIC = "basic";
  @SerializedName(SERIALIZED_NAME_BASIC)
  private BasicMessage basic;

  public static final String SERIALIZED_NAME_CONTENT = "content";
  @SerializedName(SERIALIZED_NAME_CONTENT)
  private ContentSettings content;

  public static final String SERIALIZED_NAME_FILES = "files";
  /**
   * Starts null, so an absent files key reads back as null, while an empty JSON array reads back
   * as an empty list.
   */
  @SerializedName(SERIALIZED_NAME_FILES)
  private List<FileDetails> files;

  public static final String SERIALIZED_NAME_PRIORITY = "priority";
  @SerializedName(SERIALIZED_NAME_PRIORITY)
  private PriorityType priority;

  public static final String SERIALIZED_NAME_POLL = "poll";
  @SerializedName(SERIALIZED_NAME_POLL)
  private PollQuestionModel poll;

  public static final String SERIALIZED_NAME_SURVEY = "survey";
  @SerializedName(SERIALIZED_NAME_SURVEY)
  private SurveySettings survey;

  public static final String SERIALIZED_NAME_INCIDENT = "incident";
  @SerializedName(SERIALIZED_NAME_INCIDENT)
  private IncidentSettings incident;

  public static final String SERIALIZED_NAME_INCIDENT_ID = "incidentId";
  /**
   * Kept as a plain string next to the incident and incidentEvent objects. Nothing here keeps it
   * consistent with them.
   */
  @SerializedName(SERIALIZED_NAME_INCIDENT_ID)
  private String incidentId;

  public static final String SERIALIZED_NAME_INCIDENT_EVENT = "incidentEvent";
  @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT)
  private IncidentEvent incidentEvent;

  public static final String SERIALIZED_NAME_SEVERITY_ASSESSMENT = "severityAssessment";
  @SerializedName(SERIALIZED_NAME_SEVERITY_ASSESSMENT)
  private SeverityAssessment severityAssessment;

  public MessageSettings() {
  }

  /**
   * Chained setter, so new MessageSettings().basic(b).priority(p) builds a value in one
   * expression. Calling it again overwrites the earlier value, including with null.
   */
  public MessageSettings basic(BasicMessage basic) {
    this.basic = basic;
    return this;
  }

  public BasicMessage getBasic() {
    return basic;
  }

  public void setBasic(BasicMessage basic) {
    this.basic = basic;
  }

  public MessageSettings content(ContentSettings content) {
    this.content = content;
    return this;
  }

  public ContentSettings getContent() {
    return content;
  }

  public void setContent(ContentSettings content) {
    this.content = content;
  }

  /**
   * Stores the given list itself, so later additions to it show up in this object. getFiles
   * returns null until a list is set.
   */
  public MessageSettings files(List<FileDetails> files) {
    this.files = files;
    return this;
  }

  public List<FileDetails> getFiles() {
    return files;
  }

  public void setFiles(List<FileDetails> files) {
    this.files = files;
  }

  public MessageSettings priority(PriorityType priority) {
    this.priority = priority;
    return this;
  }

  public PriorityType getPriority() {
    return priority;
  }

  public void setPriority(PriorityType priority) {
    this.priority = priority;
  }

  public MessageSettings poll(PollQuestionModel poll) {
    this.poll = poll;
    return this;
  }

  public PollQuestionModel getPoll() {
    return poll;
  }

  public void setPoll(PollQuestionModel poll) {
    this.poll = poll;
  }

  public MessageSettings survey(SurveySettings survey) {
    this.survey = survey;
    return this;
  }

  public SurveySettings getSurvey() {
    return survey;
  }

  public void setSurvey(SurveySettings survey) {
    this.survey = survey;
  }

  public MessageSettings incident(IncidentSettings incident) {
    this.incident = incident;
    return this;
  }

  public IncidentSettings getIncident() {
    return incident;
  }

  public void setIncident(IncidentSettings incident) {
    this.incident = incident;
  }

  public MessageSettings incidentId(String incidentId) {
    this.incidentId = incidentId;
    return this;
  }

  public String getIncidentId() {
    return incidentId;
  }

  public void setIncidentId(String incidentId) {
    this.incidentId = incidentId;
  }

  public MessageSettings incidentEvent(IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
    return this;
  }

  public IncidentEvent getIncidentEvent() {
    return incidentEvent;
  }

  public void setIncidentEvent(IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
  }

  public MessageSettings severityAssessment(SeverityAssessment severityAssessment) {
    this.severityAssessment = severityAssessment;
    return this;
  }

  public SeverityAssessment getSeverityAssessment() {
    return severityAssessment;
  }

  public void setSeverityAssessment(SeverityAssessment severityAssessment) {
    this.severityAssessment = severityAssessment;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MessageSettings messageSettings = (MessageSettings) o;
    // Objects.equals treats two nulls as equal and otherwise calls each nested type's equals. Two
    // fresh instances are therefore equal, and a field left out of this chain would let messages
    // differing only in that field compare equal.
    return Objects.equals(this.basic, messageSettings.basic) &&
        Objects.equals(this.content, messageSettings.content) &&
        Objects.equals(this.files, messageSettings.files) &&
        Objects.equals(this.priority, messageSettings.priority) &&
        Objects.equals(this.poll, messageSettings.poll) &&
        Objects.equals(this.survey, messageSettings.survey) &&
        Objects.equals(this.incident, messageSettings.incident) &&
        Objects.equals(this.incidentId, messageSettings.incidentId) &&
        Objects.equals(this.incidentEvent, messageSettings.incidentEvent) &&
        Objects.equals(this.severityAssessment, messageSettings.severityAssessment);
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields that equals compares. If a field is added to one of them and
    // not the other, equal objects can get different hashes, and HashMap and HashSet lookups fail.
    return Objects.hash(basic, content, files, priority, poll, survey, incident, incidentId, incidentEvent, severityAssessment);
  }

  @Override
  public String toString() {
    // Writes one labelled line per field. Each nested object's own multi-line text is indented by
    // toIndentedString, so it nests under its label.
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageSettings {\n");
    sb.append("    basic: ").append(toIndentedString(basic)).append("\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    sb.append("    files: ").append(toIndentedString(files)).append("\n");
    sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
    sb.append("    poll: ").append(toIndentedString(poll)).append("\n");
    sb.append("    survey: ").append(toIndentedString(survey)).append("\n");
    sb.append("    incident: ").append(toIndentedString(incident)).append("\n");
    sb.append("    incidentId: ").append(toIndentedString(incidentId)).append("\n");
    sb.append("    incidentEvent: ").append(toIndentedString(incidentEvent)).append("\n");
    sb.append("    severityAssessment: ").append(toIndentedString(severityAssessment)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * For example, a nested value whose text is class X {\n    a: 1\n} comes back as class X {\n
   * a: 1\n    }, one level deeper than before. A null value becomes the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
