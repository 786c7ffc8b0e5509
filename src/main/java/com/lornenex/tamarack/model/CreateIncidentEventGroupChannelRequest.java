/*
 * Builds the body for creating a group channel tied to an event: a title, an event id, and two
 * lists of user id strings, one for operators and one for participants, all mapped to JSON by
 * Gson. Fields start null and are filled with chained or plain setters. equals, hashCode and
 * toString cover all four fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CreateIncidentEventGroupChannelRequest
 */
public class CreateIncidentEventGroupChannelRequest {
  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  /**
   * Kept exactly as given, including order and any repeated id; the same id may also appear in
   * participantUserIds, since nothing here relates the two lists.
   */
  public static final String SERIALIZED_NAME_OPERATOR_USER_IDS = "operatorUserIds";
  @SerializedName(SERIALIZED_NAME_OPERATOR_USER_IDS)
  private List<String> operatorUserIds;

  public static final String SERIALIZED_NAME_PARTICIPANT_USER_IDS = "participantUserIds";
  @SerializedName(SERIALIZED_NAME_PARTICIPANT_USER_IDS)
  private List<String> participantUserIds;

  public static final String SERIALIZED_NAME_EVENT_ID = "eventId";
  @SerializedName(SERIALIZED_NAME_EVENT_ID)
  private String eventId;

  public CreateIncidentEventGroupChannelRequest() {
  }

  public CreateIncidentEventGroupChannelRequest title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Stores the caller's list without copying, so the caller and this request share it until one of
   * them replaces the reference.
   */
  public CreateIncidentEventGroupChannelRequest operatorUserIds(List<String> operatorUserIds) {
    this.operatorUserIds = operatorUserIds;
    return this;
  }

  public List<String> getOperatorUserIds() {
    return operatorUserIds;
  }

  public void setOperatorUserIds(List<String> operatorUserIds) {
    this.operatorUserIds = operatorUserIds;
  }

  /**
   * Shares the caller's list in the same way as operatorUserIds; an empty list differs from null
   * both in equals and in the JSON Gson writes by default, which leaves out null fields but writes
   * [] for an empty list.
   */
  public CreateIncidentEventGroupChannelRequest participantUserIds(List<String> participantUserIds) {
    this.participantUserIds = participantUserIds;
    return this;
  }

  public List<String> getParticipantUserIds() {
    return participantUserIds;
  }

  public void setParticipantUserIds(List<String> participantUserIds) {
    this.participantUserIds = participantUserIds;
  }

  public CreateIncidentEventGroupChannelRequest eventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  public String getEventId() {
    return eventId;
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateIncidentEventGroupChannelRequest createIncidentEventGroupChannelRequest = (CreateIncidentEventGroupChannelRequest) o;
    // Lists compare element by element in order, so ["a","b"] and ["b","a"] as participant ids
    // make two requests unequal.
    return Objects.equals(this.title, createIncidentEventGroupChannelRequest.title) &&
        Objects.equals(this.operatorUserIds, createIncidentEventGroupChannelRequest.operatorUserIds) &&
        Objects.equals(this.participantUserIds, createIncidentEventGroupChannelRequest.participantUserIds) &&
        Objects.equals(this.eventId, createIncidentEventGroupChannelRequest.eventId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, operatorUserIds, participantUserIds, eventId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateIncidentEventGroupChannelRequest {\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    // A standard List prints in bracketed form such as [a, b] with no newlines, so indentation
    // leaves it unchanged.
    sb.append("    operatorUserIds: ").append(toIndentedString(operatorUserIds)).append("\n");
    sb.append("    participantUserIds: ").append(toIndentedString(participantUserIds)).append("\n");
    sb.append("    eventId: ").append(toIndentedString(eventId)).append("\n");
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
