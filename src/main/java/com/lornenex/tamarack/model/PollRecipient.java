/*
 * Describes one poll recipient: a numeric id, first and last name, an AssetInformation value and a
 * Joda DateTime response time. Gson maps each field by its @SerializedName constant. Fluent
 * methods set a field and return this, while the plain setters do the same without chaining.
 * equals and hashCode cover all five fields, so two recipients with the same id but different
 * names are not equal.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * PollRecipient
 */
public class PollRecipient {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  public static final String SERIALIZED_NAME_ASSET = "asset";
  /**
   * Another model object; its own equals and toString decide how this field compares and prints
   * here.
   */
  @SerializedName(SERIALIZED_NAME_ASSET)
  private AssetInformation asset;

  public static final String SERIALIZED_NAME_RESPONSE_TIME = "responseTime";
  /**
   * May stay null, in which case toString prints the text "null" and equals treats two nulls as
   * matching.
   */
  @SerializedName(SERIALIZED_NAME_RESPONSE_TIME)
  private DateTime responseTime;

  public PollRecipient() {
  }

  public PollRecipient id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public PollRecipient firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public PollRecipient lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public PollRecipient asset(AssetInformation asset) {
    this.asset = asset;
    return this;
  }

  public AssetInformation getAsset() {
    return asset;
  }

  public void setAsset(AssetInformation asset) {
    this.asset = asset;
  }

  public PollRecipient responseTime(DateTime responseTime) {
    this.responseTime = responseTime;
    return this;
  }

  public DateTime getResponseTime() {
    return responseTime;
  }

  public void setResponseTime(DateTime responseTime) {
    this.responseTime = responseTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PollRecipient pollRecipient = (PollRecipient) o;
    // Joda's DateTime.equals also compares chronology and time zone, so the same instant held in
    // two zones makes the recipients unequal.
    return Objects.equals(this.id, pollRecipient.id) &&
        Objects.equals(this.firstName, pollRecipient.firstName) &&
        Objects.equals(this.lastName, pollRecipient.lastName) &&
        Objects.equals(this.asset, pollRecipient.asset) &&
        Objects.equals(this.responseTime, pollRecipient.responseTime);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, firstName, lastName, asset, responseTime);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PollRecipient {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    asset: ").append(toIndentedString(asset)).append("\n");
    sb.append("    responseTime: ").append(toIndentedString(responseTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for an unset field and shifts each inner line break four spaces, so the nested
   * asset text lines up under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
