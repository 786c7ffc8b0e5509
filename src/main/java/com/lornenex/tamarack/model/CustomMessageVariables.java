/*
 * Gson-mapped bean holding two Boolean flags, a distribution-list identifier string and a map from
 * string keys to AlertSettingsValue objects, each bound to a camelCase JSON key by its
 * SERIALIZED_NAME_ constant. Each field has a fluent method returning this and a void setter, and
 * both store the given reference unchanged, null included. putResolvedMessagesItem adds a single
 * entry. equals, hashCode and toString cover all four fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

public class CustomMessageVariables {
  public static final String SERIALIZED_NAME_USE_MESSAGE_VARIABLES = "useMessageVariables";
  @SerializedName(SERIALIZED_NAME_USE_MESSAGE_VARIABLES)
  private Boolean useMessageVariables;

  public static final String SERIALIZED_NAME_CSV_DISTRIBUTION_LIST_ID = "csvDistributionListId";
  @SerializedName(SERIALIZED_NAME_CSV_DISTRIBUTION_LIST_ID)
  private String csvDistributionListId;

  public static final String SERIALIZED_NAME_VALID_MESSAGES = "validMessages";
  @SerializedName(SERIALIZED_NAME_VALID_MESSAGES)
  private Boolean validMessages;

  public static final String SERIALIZED_NAME_RESOLVED_MESSAGES = "resolvedMessages";
  /**
   * A new instance starts with an empty HashMap, so getResolvedMessages reports no entries rather
   * than null. HashMap iteration order is not fixed, which affects the toString output but not
   * equals.
   */
  @SerializedName(SERIALIZED_NAME_RESOLVED_MESSAGES)
  private Map<String, AlertSettingsValue> resolvedMessages = new HashMap<>();


  public CustomMessageVariables useMessageVariables(@Nullable Boolean useMessageVariables) {
    this.useMessageVariables = useMessageVariables;
    return this;
  }

   /**
   * Get useMessageVariables
   * @return useMessageVariables
  **/
  public Boolean getUseMessageVariables() {
    return useMessageVariables;
  }

  public void setUseMessageVariables(@Nullable Boolean useMessageVariables) {
    this.useMessageVariables = useMessageVariables;
  }


  public CustomMessageVariables csvDistributionListId(@Nullable String csvDistributionListId) {
    this.csvDistributionListId = csvDistributionListId;
    return this;
  }

   /**
   * Get csvDistributionListId
   * @return csvDistributionListId
  **/
  public String getCsvDistributionListId() {
    return csvDistributionListId;
  }

  public void setCsvDistributionListId(@Nullable String csvDistributionListId) {
    this.csvDistributionListId = csvDistributionListId;
  }


  public CustomMessageVariables validMessages(@Nullable Boolean validMessages) {
    this.validMessages = validMessages;
    return this;
  }

   /**
   * Get validMessages
   * @return validMessages
  **/
  public Boolean getValidMessages() {
    return validMessages;
  }

  public void setValidMessages(@Nullable Boolean validMessages) {
    this.validMessages = validMessages;
  }


  /**
   * Keeps the caller's map rather than a copy, so changes made to it later are seen here; null
   * stays null until putResolvedMessagesItem runs.
   */
  public CustomMessageVariables resolvedMessages(@Nullable Map<String, AlertSettingsValue> resolvedMessages) {
    this.resolvedMessages = resolvedMessages;
    return this;
  }

  public CustomMessageVariables putResolvedMessagesItem(String key, AlertSettingsValue resolvedMessagesItem) {
    // Recreates the map after it was set to null, so a put after resolvedMessages(null) still
    // succeeds.
    if (this.resolvedMessages == null) {
      this.resolvedMessages = new HashMap<>();
    }
    // With the default HashMap, a repeated key replaces the earlier value: putting "a" twice keeps
    // only the second item.
    this.resolvedMessages.put(key, resolvedMessagesItem);
    return this;
  }

   /**
   * Get resolvedMessages
   * @return resolvedMessages
  **/
  public Map<String, AlertSettingsValue> getResolvedMessages() {
    return resolvedMessages;
  }

  public void setResolvedMessages(@Nullable Map<String, AlertSettingsValue> resolvedMessages) {
    this.resolvedMessages = resolvedMessages;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because of the getClass comparison, a subclass instance is never equal to an instance of
    // this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomMessageVariables customMessageVariables = (CustomMessageVariables) o;
    // Map equality compares entries regardless of insertion order, so two maps filled in different
    // orders still compare equal.
    return Objects.equals(this.useMessageVariables, customMessageVariables.useMessageVariables) &&
        Objects.equals(this.csvDistributionListId, customMessageVariables.csvDistributionListId) &&
        Objects.equals(this.validMessages, customMessageVariables.validMessages) &&
        Objects.equals(this.resolvedMessages, customMessageVariables.resolvedMessages);
  }

  @Override
  public int hashCode() {
    return Objects.hash(useMessageVariables, csvDistributionListId, validMessages, resolvedMessages);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomMessageVariables {\n");
    
    sb.append("    useMessageVariables: ").append(toIndentedString(useMessageVariables)).append("\n");
    sb.append("    csvDistributionListId: ").append(toIndentedString(csvDistributionListId)).append("\n");
    sb.append("    validMessages: ").append(toIndentedString(validMessages)).append("\n");
    sb.append("    resolvedMessages: ").append(toIndentedString(resolvedMessages)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces so that a multi-line value stays nested under its
    // field label.
    return o.toString().replace("\n", "\n    ");
  }

}
