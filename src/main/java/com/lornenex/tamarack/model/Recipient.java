/*
 * Holds one recipient record as a plain data object whose fields map to JSON keys through Gson's
 * SerializedName annotations, each key kept in a public constant beside its field. Every field is
 * nullable and has three accessors: a fluent setter that returns this for chaining, a getter and a
 * void setter, none of which validate or copy their argument. Nested values such as the response,
 * asset and channel deliveries are held as references to other model objects. equals and hashCode
 * compare all thirteen fields by value, and toString prints them with nested objects indented one
 * level through toIndentedString.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

public class Recipient {
  /**
   * Each key constant is public so that other code can name the JSON key without repeating the
   * literal, and the annotation below reads the same constant so the two cannot drift apart.
   */
  public static final String SERIALIZED_NAME_ASSET = "asset";
  /**
   * The annotation sets the JSON key Gson uses for the field beneath it, so renaming the Java
   * field leaves the wire format unchanged.
   */
  @SerializedName(SERIALIZED_NAME_ASSET)
  private AssetInformation asset;

  public static final String SERIALIZED_NAME_CHANNELS = "channels";
  @SerializedName(SERIALIZED_NAME_CHANNELS)
  private ChannelDeliveries channels;

  /**
   * Boxed Boolean rather than boolean, so a missing value stays null and is not silently read as
   * false; the same holds for isMandatory.
   */
  public static final String SERIALIZED_NAME_CONFIRM = "confirm";
  @SerializedName(SERIALIZED_NAME_CONFIRM)
  private Boolean confirm;

  public static final String SERIALIZED_NAME_CONFIRM_HASH = "confirmHash";
  @SerializedName(SERIALIZED_NAME_CONFIRM_HASH)
  private String confirmHash;

  public static final String SERIALIZED_NAME_DIRECTORY_ID = "directoryId";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_ID)
  private String directoryId;

  public static final String SERIALIZED_NAME_DIRECTORY_USER_ID = "directoryUserId";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_USER_ID)
  private String directoryUserId;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  /**
   * Integer rather than int, so an absent id is null instead of 0, and equals treats two null ids
   * as equal.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_IS_MANDATORY = "isMandatory";
  @SerializedName(SERIALIZED_NAME_IS_MANDATORY)
  private Boolean isMandatory;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  /**
   * Holds a nested RecipientResponse by reference; equals and hashCode on this class call into
   * that class's own value-based equals and hashCode.
   */
  public static final String SERIALIZED_NAME_RESPONSE = "response";
  @SerializedName(SERIALIZED_NAME_RESPONSE)
  private RecipientResponse response;

  public static final String SERIALIZED_NAME_RESPONSE_CHANNEL = "responseChannel";
  @SerializedName(SERIALIZED_NAME_RESPONSE_CHANNEL)
  private String responseChannel;

  /**
   * Joda DateTime values are immutable, so storing the caller's reference here cannot be changed
   * afterwards through that reference.
   */
  public static final String SERIALIZED_NAME_RESPONSE_TIME = "responseTime";
  @SerializedName(SERIALIZED_NAME_RESPONSE_TIME)
  private DateTime responseTime;


  /**
   * The fluent setters return this so a record can be built in one expression, for example new
   * Recipient().firstName("Ann").lastName("Lee").id(7), and each call overwrites any earlier value
   * for its field.
   */
  public Recipient asset(@javax.annotation.Nullable AssetInformation asset) {

    this.asset = asset;
    return this;
  }

   /**
   * Get asset
   * @return asset
  **/
  public AssetInformation getAsset() {
    return asset;
  }


  /**
   * Does the same assignment as the fluent form but returns nothing, which suits code that expects
   * bean-style setters.
   */
  public void setAsset(@javax.annotation.Nullable AssetInformation asset) {
    this.asset = asset;
  }


  public Recipient channels(@javax.annotation.Nullable ChannelDeliveries channels) {

    this.channels = channels;
    return this;
  }

   /**
   * Get channels
   * @return channels
  **/
  public ChannelDeliveries getChannels() {
    return channels;
  }


  public void setChannels(@javax.annotation.Nullable ChannelDeliveries channels) {
    this.channels = channels;
  }


  public Recipient confirm(@javax.annotation.Nullable Boolean confirm) {

    this.confirm = confirm;
    return this;
  }

   /**
   * Get confirm
   * @return confirm
  **/
  public Boolean getConfirm() {
    return confirm;
  }


  public void setConfirm(@javax.annotation.Nullable Boolean confirm) {
    this.confirm = confirm;
  }


  public Recipient confirmHash(@javax.annotation.Nullable String confirmHash) {

    this.confirmHash = confirmHash;
    return this;
  }

   /**
   * Get confirmHash
   * @return confirmHash
  **/
  public String getConfirmHash() {
    return confirmHash;
  }


  public void setConfirmHash(@javax.annotation.Nullable String confirmHash) {
    this.confirmHash = confirmHash;
  }


  public Recipient directoryId(@javax.annotation.Nullable String directoryId) {

    this.directoryId = directoryId;
    return this;
  }

   /**
   * Get directoryId
   * @return directoryId
  **/
  public String getDirectoryId() {
    return directoryId;
  }


  public void setDirectoryId(@javax.annotation.Nullable String directoryId) {
    this.directoryId = directoryId;
  }


  public Recipient directoryUserId(@javax.annotation.Nullable String directoryUserId) {

    this.directoryUserId = directoryUserId;
    return this;
  }

   /**
   * Get directoryUserId
   * @return directoryUserId
  **/
  public String getDirectoryUserId() {
    return directoryUserId;
  }


  public void setDirectoryUserId(@javax.annotation.Nullable String directoryUserId) {
    this.directoryUserId = directoryUserId;
  }


  public Recipient firstName(@javax.annotation.Nullable String firstName) {

    this.firstName = firstName;
    return this;
  }

   /**
   * Get firstName
   * @return firstName
  **/
  public String getFirstName() {
    return firstName;
  }


  public void setFirstName(@javax.annotation.Nullable String firstName) {
    this.firstName = firstName;
  }


  public Recipient id(@javax.annotation.Nullable Integer id) {

    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  public Integer getId() {
    return id;
  }


  public void setId(@javax.annotation.Nullable Integer id) {
    this.id = id;
  }


  public Recipient isMandatory(@javax.annotation.Nullable Boolean isMandatory) {

    this.isMandatory = isMandatory;
    return this;
  }

   /**
   * Get isMandatory
   * @return isMandatory
  **/
  public Boolean getIsMandatory() {
    return isMandatory;
  }


  public void setIsMandatory(@javax.annotation.Nullable Boolean isMandatory) {
    this.isMandatory = isMandatory;
  }


  public Recipient lastName(@javax.annotation.Nullable String lastName) {

    this.lastName = lastName;
    return this;
  }

   /**
   * Get lastName
   * @return lastName
  **/
  public String getLastName() {
    return lastName;
  }


  public void setLastName(@javax.annotation.Nullable String lastName) {
    this.lastName = lastName;
  }


  public Recipient response(@javax.annotation.Nullable RecipientResponse response) {

    this.response = response;
    return this;
  }

   /**
   * Get response
   * @return response
  **/
  public RecipientResponse getResponse() {
    return response;
  }


  public void setResponse(@javax.annotation.Nullable RecipientResponse response) {
    this.response = response;
  }


  public Recipient responseChannel(@javax.annotation.Nullable String responseChannel) {

    this.responseChannel = responseChannel;
    return this;
  }

   /**
   * Get responseChannel
   * @return responseChannel
  **/
  public String getResponseChannel() {
    return responseChannel;
  }


  public void setResponseChannel(@javax.annotation.Nullable String responseChannel) {
    this.responseChannel = responseChannel;
  }


  public Recipient responseTime(@javax.annotation.Nullable DateTime responseTime) {

    this.responseTime = responseTime;
    return this;
  }

   /**
   * Get responseTime
   * @return responseTime
  **/
  public DateTime getResponseTime() {
    return responseTime;
  }


  public void setResponseTime(@javax.annotation.Nullable DateTime responseTime) {
    this.responseTime = responseTime;
  }


  @Override
  public boolean equals(Object o) {
    // Identity short-circuit: an object compared with itself is equal without any field being
    // checked.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain Recipient, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Recipient recipient = (Recipient) o;
    // Objects.equals counts two nulls as equal and a null against a non-null as unequal; the chain
    // stops at the first field that differs, and listing the fields in another order than their
    // declarations does not change the result.
    return Objects.equals(this.channels, recipient.channels) &&
        Objects.equals(this.response, recipient.response) &&
        Objects.equals(this.asset, recipient.asset) &&
        Objects.equals(this.firstName, recipient.firstName) &&
        Objects.equals(this.id, recipient.id) &&
        Objects.equals(this.lastName, recipient.lastName) &&
        Objects.equals(this.isMandatory, recipient.isMandatory) &&
        Objects.equals(this.responseTime, recipient.responseTime) &&
        Objects.equals(this.responseChannel, recipient.responseChannel) &&
        Objects.equals(this.directoryId, recipient.directoryId) &&
        Objects.equals(this.directoryUserId, recipient.directoryUserId) &&
        Objects.equals(this.confirm, recipient.confirm) &&
        Objects.equals(this.confirmHash, recipient.confirmHash);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal objects get equal hash codes;
    // a field added to equals must be added here too, or equal objects could land in different
    // hash buckets.
    return Objects.hash(channels, response, asset, firstName, id, lastName, isMandatory, responseTime, responseChannel, directoryId, directoryUserId, confirm, confirmHash);
  }

  @Override
  public String toString() {
    // Prints one field per line in the same order that equals uses, and any null field appears as
    // the word null.
    return "class Recipient {\n" +
            "    channels: " + toIndentedString(channels) + "\n" +
            "    response: " + toIndentedString(response) + "\n" +
            "    asset: " + toIndentedString(asset) + "\n" +
            "    firstName: " + toIndentedString(firstName) + "\n" +
            "    id: " + toIndentedString(id) + "\n" +
            "    lastName: " + toIndentedString(lastName) + "\n" +
            "    isMandatory: " + toIndentedString(isMandatory) + "\n" +
            "    responseTime: " + toIndentedString(responseTime) + "\n" +
            "    responseChannel: " + toIndentedString(responseChannel) + "\n" +
            "    directoryId: " + toIndentedString(directoryId) + "\n" +
            "    directoryUserId: " + toIndentedString(directoryUserId) + "\n" +
            "    confirm: " + toIndentedString(confirm) + "\n" +
            "    confirmHash: " + toIndentedString(confirmHash) +
            "\n" + "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null, so toString never calls a method on a null
    // reference.
    if (o == null) {
      return "null";
    }
    // Adding four spaces after every newline pushes a nested object's later lines one level
    // deeper; for example "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", which
    // lines up under the field that holds it.
    return o.toString().replace("\n", "\n    ");
  }


}
