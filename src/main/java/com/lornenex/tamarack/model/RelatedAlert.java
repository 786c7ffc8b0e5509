/*
 * Describes a link from one alert to another: the related alert's id, the kind of link as an enum,
 * and a list of sender contacts, all mapped to camelCase JSON keys through Gson. The nested enum
 * has its own TypeAdapter, so the relation type travels as its wire text (for example "ReplyAll")
 * rather than the constant name. The contact list starts empty and can be replaced, set to null,
 * or grown one item at a time. equals, hashCode and toString cover all three fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DTO for related alert information
 */
public class RelatedAlert {
  public static final String SERIALIZED_NAME_RELATED_ALERT_ID = "relatedAlertId";
  @SerializedName(SERIALIZED_NAME_RELATED_ALERT_ID)
  private Integer relatedAlertId;

  /**
   * Gets or Sets alertRelationType
   */
  @JsonAdapter(AlertRelationTypeEnum.Adapter.class)
  public enum AlertRelationTypeEnum {
    /**
     * Each constant keeps its JSON text in value. That text, not the constant name, is what is
     * written out and matched on read.
     */
    RELATED("Related"),
    FORWARD("Forward"),
    REPLY("Reply"),
    REPLY_ALL("ReplyAll");

    private String value;

    AlertRelationTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the four constants and returns the one whose text matches exactly, case included; for
     * example "ReplyAll" gives REPLY_ALL. Any other input, such as "replyall" or null, finishes
     * the loop and throws IllegalArgumentException, which propagates out of Adapter.read.
     */
    public static AlertRelationTypeEnum fromValue(String value) {
      for (var b : AlertRelationTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<AlertRelationTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final AlertRelationTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AlertRelationTypeEnum read(final JsonReader jsonReader) throws IOException {
        return AlertRelationTypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  public static final String SERIALIZED_NAME_ALERT_RELATION_TYPE = "alertRelationType";
  @SerializedName(SERIALIZED_NAME_ALERT_RELATION_TYPE)
  private AlertRelationTypeEnum alertRelationType;

  /**
   * senderContacts starts as an empty list, so a new instance serializes it as an empty array and
   * addSenderContactsItem can append at once. The setters can still replace it with null.
   */
  public static final String SERIALIZED_NAME_SENDER_CONTACTS = "senderContacts";
  @SerializedName(SERIALIZED_NAME_SENDER_CONTACTS)
  private List<Contact> senderContacts = new ArrayList<>();

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public RelatedAlert() {
  }

  /**
   * Recreates the list if a setter left it null, then appends. The item is added as given, null
   * included, and duplicates are kept.
   */
  public RelatedAlert addSenderContactsItem(Contact senderContactsItem) {
    if (this.senderContacts == null) {
      this.senderContacts = new ArrayList<>();
    }
    this.senderContacts.add(senderContactsItem);
    return this;
  }

  public RelatedAlert alertRelationType(
          @javax.annotation.Nullable AlertRelationTypeEnum alertRelationType) {
    this.alertRelationType = alertRelationType;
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
    RelatedAlert relatedAlert = (RelatedAlert) o;
    return Objects.equals(this.relatedAlertId, relatedAlert.relatedAlertId) &&
            Objects.equals(this.alertRelationType, relatedAlert.alertRelationType) &&
            Objects.equals(this.senderContacts, relatedAlert.senderContacts);
  }

  /**
   * Get alertRelationType
   * @return alertRelationType
   */
  public AlertRelationTypeEnum getAlertRelationType() {
    return alertRelationType;
  }

  /**
   * Get relatedAlertId
   * @return relatedAlertId
   */
  public Integer getRelatedAlertId() {
    return relatedAlertId;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this object and its equals
   * and hashCode results.
   */
  public List<Contact> getSenderContacts() {
    return senderContacts;
  }

  @Override
  public int hashCode() {
    return Objects.hash(relatedAlertId, alertRelationType, senderContacts);
  }

  public RelatedAlert relatedAlertId(
          @javax.annotation.Nullable Integer relatedAlertId) {
    this.relatedAlertId = relatedAlertId;
    return this;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so later changes to that list show up
   * here. Null is accepted and prints as "null".
   */
  public RelatedAlert senderContacts(@javax.annotation.Nullable List<Contact> senderContacts) {
    this.senderContacts = senderContacts;
    return this;
  }

  public void setAlertRelationType(
          @javax.annotation.Nullable AlertRelationTypeEnum alertRelationType) {
    this.alertRelationType = alertRelationType;
  }

  public void setRelatedAlertId(@javax.annotation.Nullable Integer relatedAlertId) {
    this.relatedAlertId = relatedAlertId;
  }

  public void setSenderContacts(@javax.annotation.Nullable List<Contact> senderContacts) {
    this.senderContacts = senderContacts;
  }

  @Override
  public String toString() {
    var sb = new StringBuilder();
    sb.append("class RelatedAlert {\n");
    sb.append("    relatedAlertId: ").append(toIndentedString(relatedAlertId)).append("\n");
    sb.append("    alertRelationType: ").append(toIndentedString(alertRelationType)).append("\n");
    sb.append("    senderContacts: ").append(toIndentedString(senderContacts)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
