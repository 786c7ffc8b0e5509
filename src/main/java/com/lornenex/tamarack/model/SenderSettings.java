/*
 * Holds one sender's identity settings (an integer id, an external id, display name, email and
 * caller id) together with a nested AssetInformation, each mapped to a camelCase JSON key for
 * Gson. Fluent methods return this for chaining, and getters and setters expose the same fields.
 * Equality, hashing and printing take every field into account, delegating to AssetInformation for
 * the nested asset.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SenderSettings
 */
public class SenderSettings {
  /**
   * Boxed Integer, so an absent id stays null rather than 0.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_DISPLAY_NAME = "displayName";
  @SerializedName(SERIALIZED_NAME_DISPLAY_NAME)
  private String displayName;

  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  /**
   * Stored as plain text; no format check on caller ids or email addresses is made here.
   */
  public static final String SERIALIZED_NAME_CALLER_ID = "callerId";
  @SerializedName(SERIALIZED_NAME_CALLER_ID)
  private String callerId;

  public static final String SERIALIZED_NAME_ASSET = "asset";
  @SerializedName(SERIALIZED_NAME_ASSET)
  private AssetInformation asset;

  public SenderSettings() {
  }

  public SenderSettings id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public SenderSettings externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public SenderSettings displayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public SenderSettings email(String email) {
    this.email = email;
    return this;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public SenderSettings callerId(String callerId) {
    this.callerId = callerId;
    return this;
  }

  public String getCallerId() {
    return callerId;
  }

  public void setCallerId(String callerId) {
    this.callerId = callerId;
  }

  /**
   * The asset is kept by reference, so edits made to it afterwards are reflected here and in this
   * object's hash.
   */
  public SenderSettings asset(AssetInformation asset) {
    this.asset = asset;
    return this;
  }

  public AssetInformation getAsset() {
    return asset;
  }

  public void setAsset(AssetInformation asset) {
    this.asset = asset;
  }

  /**
   * Equal only when all six fields match, with nulls counting as equal and the asset compared
   * through AssetInformation.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SenderSettings senderSettings = (SenderSettings) o;
    return Objects.equals(this.id, senderSettings.id) &&
        Objects.equals(this.externalId, senderSettings.externalId) &&
        Objects.equals(this.displayName, senderSettings.displayName) &&
        Objects.equals(this.email, senderSettings.email) &&
        Objects.equals(this.callerId, senderSettings.callerId) &&
        Objects.equals(this.asset, senderSettings.asset);
  }

  /**
   * Uses the same six fields as equals, so equal settings always hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, externalId, displayName, email, callerId, asset);
  }

  /**
   * Prints one field per line inside a class header block, with the nested asset's text indented
   * beneath its label.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SenderSettings {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    callerId: ").append(toIndentedString(callerId)).append("\n");
    sb.append("    asset: ").append(toIndentedString(asset)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Shifts each line after the first of a nested value, such as the asset's own multi-line text,
   * four spaces right; null becomes "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
