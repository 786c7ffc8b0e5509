/*
 * Holds a recipient's response as a channel, an integer value and a response method string, with
 * fluent, getter and setter access for each and value-based equals, hashCode and toString. The
 * channel is a nested enum whose constants each carry the exact string used on the wire. A Gson
 * TypeAdapter attached to the enum writes that string and reads it back through fromValue, so the
 * JSON holds forms like "Sms" rather than the constant names.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class RecipientResponse {
  public static final String SERIALIZED_NAME_CHANNEL = "channel";
  @SerializedName(SERIALIZED_NAME_CHANNEL)
  private ChannelEnum channel;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private Integer value;

  public static final String SERIALIZED_NAME_RESPONSE_METHOD = "responseMethod";
  @SerializedName(SERIALIZED_NAME_RESPONSE_METHOD)
  private String responseMethod;


  /**
   * Returns this for chaining, for example new
   * RecipientResponse().channel(ChannelEnum.EMAIL).value(1).
   */
  public RecipientResponse channel(@javax.annotation.Nullable ChannelEnum channel) {

    this.channel = channel;
    return this;
  }

   /**
   * Get channel
   * @return channel
  **/
  public ChannelEnum getChannel() {
    return channel;
  }


  public void setChannel(@javax.annotation.Nullable ChannelEnum channel) {
    this.channel = channel;
  }


  public RecipientResponse value(@javax.annotation.Nullable Integer value) {

    this.value = value;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  public Integer getValue() {
    return value;
  }


  public void setValue(@javax.annotation.Nullable Integer value) {
    this.value = value;
  }


  public RecipientResponse responseMethod(@javax.annotation.Nullable String responseMethod) {

    this.responseMethod = responseMethod;
    return this;
  }

   /**
   * Get responseMethod
   * @return responseMethod
  **/
  public String getResponseMethod() {
    return responseMethod;
  }


  public void setResponseMethod(@javax.annotation.Nullable String responseMethod) {
    this.responseMethod = responseMethod;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RecipientResponse recipientResponse = (RecipientResponse) o;
    // A field that is null on both sides counts as equal; comparing enum constants with
    // Objects.equals is the same as comparing their identity.
    return Objects.equals(this.channel, recipientResponse.channel) &&
        Objects.equals(this.value, recipientResponse.value) &&
        Objects.equals(this.responseMethod, recipientResponse.responseMethod);
  }

  @Override
  public int hashCode() {
    return Objects.hash(channel, value, responseMethod);
  }

  @Override
  public String toString() {
    return "class RecipientResponse {\n" +
            "    channel: " + toIndentedString(channel) + "\n" +
            "    value: " + toIndentedString(value) + "\n" +
            "    responseMethod: " + toIndentedString(responseMethod) +
            "\n" + "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Gets or Sets channel
   */
  @JsonAdapter(ChannelEnum.Adapter.class)
  public enum ChannelEnum {
    /**
     * Each constant's argument is its wire form, which differs from the constant name: SMS travels
     * as "Sms" and MICROSOFT_TEAMS as "MicrosoftTeams".
     */
    SMS("Sms"),
    
    VOICE("Voice"),
    
    TEXT("Text"),
    
    EMAIL("Email"),
    
    FAX("Fax"),
    
    MOBILE("Mobile"),
    
    MICROSOFT_TEAMS("MicrosoftTeams");

    /**
     * Set once by the constructor and never reassigned in the shown code; it is the string used
     * both when writing JSON and when looking a constant up.
     */
    private String value;

    ChannelEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire form rather than the constant name, so the outer toString prints
      // "channel: Sms" and not "channel: SMS".
      return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order and returns the first whose wire string equals the
     * input exactly, with case counting; "Sms" gives SMS, while "sms", "SMS" or null match nothing
     * and reach the throw.
     */
    public static ChannelEnum fromValue(String value) {
      for (ChannelEnum b : ChannelEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // The message quotes the rejected input, so a null input reads as 'null' in the text.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * The JsonAdapter annotation on the enum tells Gson to use this adapter wherever a ChannelEnum
     * is serialized, in place of Gson's default enum handling.
     */
    public static class Adapter extends TypeAdapter<ChannelEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ChannelEnum enumeration) throws IOException {
        // Writes the constant's wire string as a JSON string value, the same form that read
        // expects back.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ChannelEnum read(final JsonReader jsonReader) throws IOException {
        // Expects a JSON string token here; an unrecognised string makes fromValue throw
        // IllegalArgumentException, so the read fails instead of producing a null channel.
        String value = jsonReader.nextString();
        return ChannelEnum.fromValue(value);
      }
    }
  }
}
