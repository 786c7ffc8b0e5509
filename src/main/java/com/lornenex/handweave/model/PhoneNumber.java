/*
 * Holds one phone entry as a mutable bean that Gson maps to and from JSON under the keys in the
 * SERIALIZED_NAME constants. Each property has a fluent method that assigns it and returns this
 * for chaining, plus a getter and a void setter, and all six fields start null. equals, hashCode
 * and toString each cover the same six fields, and toString nests the carrier's own text through
 * toIndentedString.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
  Phone number record
 */
public class PhoneNumber {
  /**
   * The constant is the JSON key, and the annotation binds the field to it, so renaming the Java
   * field leaves the JSON unchanged while editing this string changes it.
   */
  public static final String SERIALIZED_NAME_ALLOW_SMS = "allowSms";
  @SerializedName(SERIALIZED_NAME_ALLOW_SMS)
  private Boolean allowSms;

  public static final String SERIALIZED_NAME_ALLOW_VOICE = "allowVoice";
  @SerializedName(SERIALIZED_NAME_ALLOW_VOICE)
  private Boolean allowVoice;

  public static final String SERIALIZED_NAME_CARRIER = "carrier";
  @SerializedName(SERIALIZED_NAME_CARRIER)
  private PhoneCarrier carrier;

  public static final String SERIALIZED_NAME_DISPLAY = "display";
  @SerializedName(SERIALIZED_NAME_DISPLAY)
  private String display;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public PhoneNumber() {
  }

  public PhoneNumber allowSms(Boolean allowSms) {
    this.allowSms = allowSms;
    return this;
  }

  /**
   * Returns a Boolean that is null until set, so unboxing it directly in a condition throws
   * NullPointerException on a fresh record.
   */
  public Boolean getAllowSms() {
    return allowSms;
  }


  public void setAllowSms(Boolean allowSms) {
    this.allowSms = allowSms;
  }


  public PhoneNumber allowVoice(Boolean allowVoice) {
    this.allowVoice = allowVoice;
    return this;
  }

  public Boolean getAllowVoice() {
    return allowVoice;
  }


  public void setAllowVoice(Boolean allowVoice) {
    this.allowVoice = allowVoice;
  }


  public PhoneNumber carrier(PhoneCarrier carrier) {
    this.carrier = carrier;
    return this;
  }

  public PhoneCarrier getCarrier() {
    return carrier;
  }


  public void setCarrier(PhoneCarrier carrier) {
    this.carrier = carrier;
  }


  public PhoneNumber display(String display) {
    this.display = display;
    return this;
  }

  public String getDisplay() {
    return display;
  }


  public void setDisplay(String display) {
    this.display = display;
  }


  public PhoneNumber type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }


  public void setType(String type) {
    this.type = type;
  }


  public PhoneNumber value(String value) {
    this.value = value;
    return this;
  }

  public String getValue() {
    return value;
  }


  public void setValue(String value) {
    this.value = value;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matching exact classes rather than using instanceof means a subclass instance never equals a
    // PhoneNumber, which keeps the relation symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PhoneNumber phoneNumber = (PhoneNumber) o;
    // Objects.equals counts two nulls as equal, but a null allowSms differs from false, so an
    // unset flag and an explicit false give unequal records.
    return Objects.equals(this.type, phoneNumber.type) &&
        Objects.equals(this.display, phoneNumber.display) &&
        Objects.equals(this.value, phoneNumber.value) &&
        Objects.equals(this.allowSms, phoneNumber.allowSms) &&
        Objects.equals(this.allowVoice, phoneNumber.allowVoice) &&
        Objects.equals(this.carrier, phoneNumber.carrier);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, display, value, allowSms, allowVoice, carrier);
  }


  @Override
  public String toString() {
    return new StringBuilder("class PhoneNumber {\n")
      .append("    type: ").append(toIndentedString(type)).append("\n")
      .append("    display: ").append(toIndentedString(display)).append("\n")
      .append("    value: ").append(toIndentedString(value)).append("\n")
      .append("    allowSms: ").append(toIndentedString(allowSms)).append("\n")
      .append("    allowVoice: ").append(toIndentedString(allowVoice)).append("\n")
      .append("    carrier: ").append(toIndentedString(carrier)).append("\n}").toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Worked case: the input "a\nb" comes back as "a\n    b", which lines a multi-line carrier up
    // under its label. A null value prints as the word null instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
