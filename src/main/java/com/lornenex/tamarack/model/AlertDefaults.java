/*
 * Extends AlertSettings with a list of Field values and a severityAssessmentId, both mapped to
 * JSON keys through Gson. The six chaining methods inherited from AlertSettings are overridden to
 * call the parent's setters and return this typed as AlertDefaults. A chain that mixes inherited
 * and own settings therefore keeps the subclass type. equals, hashCode and toString combine this
 * class's two fields with the parent's versions of the same methods.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * AlertDefaults
 */
public class AlertDefaults extends AlertSettings {
  public static final String SERIALIZED_NAME_FIELDS = "fields";
  @SerializedName(SERIALIZED_NAME_FIELDS)
  private List<Field> fields;

  public static final String SERIALIZED_NAME_SEVERITY_ASSESSMENT_ID = "severityAssessmentId";
  @SerializedName(SERIALIZED_NAME_SEVERITY_ASSESSMENT_ID)
  private String severityAssessmentId;

  public AlertDefaults() {
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list show through
   * here.
   */
  public AlertDefaults fields(List<Field> fields) {
    this.fields = fields;
    return this;
  }

  public List<Field> getFields() {
    return fields;
  }

  public void setFields(List<Field> fields) {
    this.fields = fields;
  }

  public AlertDefaults severityAssessmentId(String severityAssessmentId) {
    this.severityAssessmentId = severityAssessmentId;
    return this;
  }

  public String getSeverityAssessmentId() {
    return severityAssessmentId;
  }

  public void setSeverityAssessmentId(String severityAssessmentId) {
    this.severityAssessmentId = severityAssessmentId;
  }


  /**
   * Delegates to the parent setter and only narrows the return type, which lets e.g. new
   * AlertDefaults().alertType(AlertType.POLL).fields(list) compile, since fields is declared only
   * in this class.
   */
  @Override
  public AlertDefaults requestConfirmation(Boolean requestConfirmation) {
    super.setRequestConfirmation(requestConfirmation);
    return this;
  }

  @Override
  public AlertDefaults alertType(AlertType alertType) {
    super.setAlertType(alertType);
    return this;
  }

  @Override
  public AlertDefaults channels(ChannelSettings channels) {
    super.setChannels(channels);
    return this;
  }

  @Override
  public AlertDefaults prioritySettings(PrioritySettings prioritySettings) {
    super.setPrioritySettings(prioritySettings);
    return this;
  }

  @Override
  public AlertDefaults workflow(WorkflowSettings workflow) {
    super.setWorkflow(workflow);
    return this;
  }

  @Override
  public AlertDefaults recipients(RecipientSettings recipients) {
    super.setRecipients(recipients);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlertDefaults alertDefaults = (AlertDefaults) o;
    // Own fields are checked first, then the parent's equals decides the inherited settings; both
    // must agree for a match.
    return Objects.equals(this.fields, alertDefaults.fields) &&
        Objects.equals(this.severityAssessmentId, alertDefaults.severityAssessmentId) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Folds the parent's hash in as a third element so that instances equal under equals also hash
    // alike.
    return Objects.hash(fields, severityAssessmentId, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlertDefaults {\n");
    // The parent's whole toString is nested as the first entry, indented like a field value.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    fields: ").append(toIndentedString(fields)).append("\n");
    sb.append("    severityAssessmentId: ").append(toIndentedString(severityAssessmentId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
