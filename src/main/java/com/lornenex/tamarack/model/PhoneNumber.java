/*
 * Models one phone number entry as a mutable Gson-mapped bean: the number, its priority, its phone
 * type, and separate SMS and voice status values, each paired with an opt-out time held as a Joda
 * DateTime. Each of the three nested enums keeps a wire string per constant and is bound through
 * @JsonAdapter to its own TypeAdapter, which writes that string and reads it back through
 * fromValue. Fields are set by void setters or by chainable fluent methods returning this, and
 * equals, hashCode and toString all cover the same seven fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.joda.time.DateTime;

public class PhoneNumber {
  public static final String SERIALIZED_NAME_NUMBER = "number";
  @SerializedName(SERIALIZED_NAME_NUMBER)
  private String number;

  public static final String SERIALIZED_NAME_PRIORITY = "priority";
  @SerializedName(SERIALIZED_NAME_PRIORITY)
  private Integer priority;

  /**
   * The type of phone associated with this record.
   */
  @JsonAdapter(PhoneTypeEnum.Adapter.class)
  public enum PhoneTypeEnum {
    /**
     * Each constant carries the exact string used in JSON, which differs from the constant name in
     * case; for example, CELL is written as Cell.
     */
    CELL("Cell"),
    BUSINESS("Business"),
    HOME("Home"),
    GOVERNMENT("Government"),
    FAX("Fax"),
    PAGER("Pager"),
    BLACKBERRY("Blackberry"),
    NONE("None");

    /**
     * Wire string for the constant, set only by the constructor.
     */
    private String value;

    PhoneTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string rather than the constant name, so PhoneNumber.toString prints
      // phoneType: Cell, not CELL.
      return String.valueOf(value);
    }

    public static PhoneTypeEnum fromValue(String value) {
      // Scans the constants in declaration order and matches with case-sensitive equals: "Home"
      // yields HOME, while "home" or null match nothing and reach the exception below.
      for (PhoneTypeEnum b : PhoneTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Unknown strings are not mapped to NONE; they fail, so reading JSON with a phone type
      // outside the eight listed values throws out of the Adapter.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<PhoneTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final PhoneTypeEnum enumeration) throws IOException {
        // Writes the wire string, so a value written here reads back through read as the same
        // constant.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PhoneTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and hands it to fromValue, so an unknown value surfaces as
        // an IllegalArgumentException during parsing.
        String value = jsonReader.nextString();
        return PhoneTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_PHONE_TYPE = "phoneType";
  @SerializedName(SERIALIZED_NAME_PHONE_TYPE)
  private PhoneTypeEnum phoneType;

  /**
   * Follows the same wire-string pattern as PhoneTypeEnum, with multiword constants written in
   * camel case, such as UNREACHABLE_PHONE_NUMBER as UnreachablePhoneNumber.
   */
  @JsonAdapter(SmsStatusEnum.Adapter.class)
  public enum SmsStatusEnum {
    UNSUBSCRIBED("Unsubscribed"),
    ACTIVE("Active"),
    UNSUPPORTED("Unsupported"),
    UNREACHABLE_PHONE_NUMBER("UnreachablePhoneNumber");

    private String value;

    SmsStatusEnum(String value) {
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
     * Exact, case-sensitive lookup as in PhoneTypeEnum, so "active" does not match ACTIVE and
     * throws.
     */
    public static SmsStatusEnum fromValue(String value) {
      for (SmsStatusEnum b : SmsStatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<SmsStatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SmsStatusEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SmsStatusEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        // Any string outside the four wire values makes parsing fail here.
        return SmsStatusEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_SMS_STATUS = "smsStatus";
  @SerializedName(SERIALIZED_NAME_SMS_STATUS)
  private SmsStatusEnum smsStatus;

  public static final String SERIALIZED_NAME_SMS_OPT_OUT_DATE = "smsOptOutDate";
  /**
   * Set independently of smsStatus; no method in this class ties the date to the status.
   */
  @SerializedName(SERIALIZED_NAME_SMS_OPT_OUT_DATE)
  private DateTime smsOptOutDate;

  /**
   * Carries the same four wire strings as SmsStatusEnum but is a separate type, so a
   * VoiceStatusEnum value never equals an SmsStatusEnum value with the same string.
   */
  @JsonAdapter(VoiceStatusEnum.Adapter.class)
  public enum VoiceStatusEnum {
    UNSUBSCRIBED("Unsubscribed"),
    ACTIVE("Active"),
    UNSUPPORTED("Unsupported"),
    UNREACHABLE_PHONE_NUMBER("UnreachablePhoneNumber");

    private String value;

    VoiceStatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static VoiceStatusEnum fromValue(String value) {
      for (VoiceStatusEnum b : VoiceStatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<VoiceStatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final VoiceStatusEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public VoiceStatusEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        // Unknown strings fail here just as in the other two adapters.
        return VoiceStatusEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_VOICE_STATUS = "voiceStatus";
  @SerializedName(SERIALIZED_NAME_VOICE_STATUS)
  private VoiceStatusEnum voiceStatus;

  public static final String SERIALIZED_NAME_VOICE_OPT_OUT_DATE = "voiceOptOutDate";
  @SerializedName(SERIALIZED_NAME_VOICE_OPT_OUT_DATE)
  private DateTime voiceOptOutDate;

  /**
   * The type of phone associated with this record.
   * @return phoneType
   */
  public PhoneTypeEnum getPhoneType() {
    return phoneType;
  }

  public String getNumber() {
    return number;
  }

  public Integer getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PhoneNumber phoneNumber = (PhoneNumber) o;
    // All seven fields must match: enums compare by identity, and Joda DateTime equality also
    // compares chronology and zone, so the same instant stored in two time zones makes two records
    // unequal.
    return Objects.equals(this.number, phoneNumber.number)
        && Objects.equals(this.priority, phoneNumber.priority)
        && Objects.equals(this.phoneType, phoneNumber.phoneType)
        && Objects.equals(this.smsStatus, phoneNumber.smsStatus)
        && Objects.equals(this.smsOptOutDate, phoneNumber.smsOptOutDate)
        && Objects.equals(this.voiceStatus, phoneNumber.voiceStatus)
        && Objects.equals(this.voiceOptOutDate, phoneNumber.voiceOptOutDate);
  }

  public DateTime getSmsOptOutDate() {
    return smsOptOutDate;
  }

  public SmsStatusEnum getSmsStatus() {
    return smsStatus;
  }

  public DateTime getVoiceOptOutDate() {
    return voiceOptOutDate;
  }

  public VoiceStatusEnum getVoiceStatus() {
    return voiceStatus;
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal records give equal hashes.
    return Objects.hash(number, priority, phoneType, smsStatus, smsOptOutDate, voiceStatus, voiceOptOutDate);
  }

  public PhoneNumber number(@javax.annotation.Nullable String number) {
    this.number = number;
    return this;
  }

  public PhoneNumber phoneType(@javax.annotation.Nullable PhoneTypeEnum phoneType) {
    this.phoneType = phoneType;
    return this;
  }

  public PhoneNumber priority(@javax.annotation.Nullable Integer priority) {
    this.priority = priority;
    return this;
  }

  public void setNumber(@javax.annotation.Nullable String number) {
    this.number = number;
  }

  public void setPhoneType(@javax.annotation.Nullable PhoneTypeEnum phoneType) {
    this.phoneType = phoneType;
  }

  public void setPriority(@javax.annotation.Nullable Integer priority) {
    this.priority = priority;
  }

  public void setSmsOptOutDate(@javax.annotation.Nullable DateTime smsOptOutDate) {
    this.smsOptOutDate = smsOptOutDate;
  }

  public void setSmsStatus(@javax.annotation.Nullable SmsStatusEnum smsStatus) {
    this.smsStatus = smsStatus;
  }

  public void setVoiceOptOutDate(@javax.annotation.Nullable DateTime voiceOptOutDate) {
    this.voiceOptOutDate = voiceOptOutDate;
  }

  public void setVoiceStatus(@javax.annotation.Nullable VoiceStatusEnum voiceStatus) {
    this.voiceStatus = voiceStatus;
  }

  public PhoneNumber smsOptOutDate(@javax.annotation.Nullable DateTime smsOptOutDate) {
    this.smsOptOutDate = smsOptOutDate;
    return this;
  }

  public PhoneNumber smsStatus(@javax.annotation.Nullable SmsStatusEnum smsStatus) {
    this.smsStatus = smsStatus;
    return this;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value by four spaces; enums print their wire
    // string, and null prints as null.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class PhoneNumber {\n" +
        "    number: " + toIndentedString(number) + "\n" +
        "    priority: " + toIndentedString(priority) + "\n" +
        "    phoneType: " + toIndentedString(phoneType) + "\n" +
        "    smsStatus: " + toIndentedString(smsStatus) + "\n" +
        "    smsOptOutDate: " + toIndentedString(smsOptOutDate) + "\n" +
        "    voiceStatus: " + toIndentedString(voiceStatus) + "\n" +
        "    voiceOptOutDate: " + toIndentedString(voiceOptOutDate) + "\n" +
        "}";
  }

  public PhoneNumber voiceOptOutDate(@javax.annotation.Nullable DateTime voiceOptOutDate) {
    this.voiceOptOutDate = voiceOptOutDate;
    return this;
  }

  public PhoneNumber voiceStatus(@javax.annotation.Nullable VoiceStatusEnum voiceStatus) {
    this.voiceStatus = voiceStatus;
    return this;
  }
}
