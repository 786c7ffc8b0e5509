/*
 * Describes who a request runs as: a username, a user id, a tenant id and an open map of extra
 * properties. It is mapped to JSON by Gson under the keys in the SERIALIZED_NAME constants. Each
 * value is set by a chainable method that returns this object or by a setter, and read back by a
 * getter returning the stored object. equals and hashCode compare all four fields, and toString
 * prints them.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * UserContext
 */
public class UserContext {
  /**
   * Starts empty, so putAdditionalPropertiesItem can add entries straight after construction.
   */
  public static final String SERIALIZED_NAME_ADDITIONAL_PROPERTIES = "additionalProperties";
  @SerializedName(SERIALIZED_NAME_ADDITIONAL_PROPERTIES)
  private Map<String, Object> additionalProperties = new HashMap<>();

  /**
   * No format or presence check is made on tenantId, userId or username; any string or null is
   * accepted.
   */
  public static final String SERIALIZED_NAME_TENANT_ID = "tenantId";
  @SerializedName(SERIALIZED_NAME_TENANT_ID)
  private String tenantId;

  public static final String SERIALIZED_NAME_USER_ID = "userId";
  @SerializedName(SERIALIZED_NAME_USER_ID)
  private String userId;

  public static final String SERIALIZED_NAME_USERNAME = "username";
  @SerializedName(SERIALIZED_NAME_USERNAME)
  private String username;

  /**
   * Keeps the given map itself, not a copy, and accepts null.
   */
  public UserContext additionalProperties(Map<String, Object> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  public UserContext tenantId(String tenantId) {
    this.tenantId = tenantId;
    return this;
  }

  public UserContext userId(String userId) {
    this.userId = userId;
    return this;
  }

  public UserContext username(String username) {
    this.username = username;
    return this;
  }

  /**
   * Get additionalProperties
   * @return additionalProperties
   **/
  public Map<String, Object> getAdditionalProperties() {
    // Returns the stored map, so entries changed through it change this context and its hash.
    return additionalProperties;
  }

  /**
   * Get tenantId
   * @return tenantId
   **/
  public String getTenantId() {
    return tenantId;
  }

  /**
   * Get userId
   * @return userId
   **/
  public String getUserId() {
    return userId;
  }

  /**
   * Get username
   * @return username
   **/
  public String getUsername() {
    return username;
  }

  public UserContext putAdditionalPropertiesItem(String key, Object additionalPropertiesItem) {
    // Only a map cleared to null through a setter or additionalProperties(null) is replaced; a
    // repeated key overwrites its earlier value.
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<>();
    }
    this.additionalProperties.put(key, additionalPropertiesItem);
    return this;
  }

  public void setAdditionalProperties(Map<String, Object> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Runtime classes must match exactly, so a subclass instance is never equal.
      return false;
    }
    UserContext other = (UserContext) o;
    // The && chain stops at the first mismatch. Map equality checks every key with its value,
    // regardless of insertion order.
    return Objects.equals(this.username, other.username)
        && Objects.equals(this.userId, other.userId)
        && Objects.equals(this.tenantId, other.tenantId)
        && Objects.equals(this.additionalProperties, other.additionalProperties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(username, userId, tenantId, additionalProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("class UserContext {\n    username: ");
    // Prints every field, the whole extra-properties map included.
    sb.append(toIndentedString(username)).append("\n    userId: ")
        .append(toIndentedString(userId)).append("\n    tenantId: ")
        .append(toIndentedString(tenantId)).append("\n    additionalProperties: ")
        .append(toIndentedString(additionalProperties)).append("\n}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Each line break gains four spaces, so a multi-line value stays nested under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
