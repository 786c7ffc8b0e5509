/*
 * Describes one voice channel setting: whether to send, two message texts, an audio file and three
 * Boolean flags for kinds of phone, each mapped by Gson to the JSON key in its SERIALIZED_NAME
 * constant. Every field starts null and is filled through either a chaining method that returns
 * this or a plain setter. equals, hashCode and toString each walk all seven fields in the same
 * order, so two objects that compare equal also hash alike. The audioFile value is compared,
 * hashed and printed through FileModel's own methods.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * VoiceChannel
 */
public class VoiceChannel {
  public static final String SERIALIZED_NAME_SEND = "send";
  /**
   * The boxed Boolean gives three states: null when unset or absent from the JSON, plus true and
   * false. A null send is not equal to false.
   */
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_CHANNEL_MESSAGE = "channelMessage";
  @SerializedName(SERIALIZED_NAME_CHANNEL_MESSAGE)
  private String channelMessage;

  public static final String SERIALIZED_NAME_AUDIO_FILE = "audioFile";
  /**
   * Holds the given FileModel reference itself, so changes made to that object afterwards show
   * through this one.
   */
  @SerializedName(SERIALIZED_NAME_AUDIO_FILE)
  private FileModel audioFile;

  public static final String SERIALIZED_NAME_CELL_PHONE = "cellPhone";
  /**
   * As with send, a null flag here differs from false in both equals and hashCode.
   */
  @SerializedName(SERIALIZED_NAME_CELL_PHONE)
  private Boolean cellPhone;

  public static final String SERIALIZED_NAME_HOME_PHONE = "homePhone";
  @SerializedName(SERIALIZED_NAME_HOME_PHONE)
  private Boolean homePhone;

  public static final String SERIALIZED_NAME_BUSINESS_PHONE = "businessPhone";
  @SerializedName(SERIALIZED_NAME_BUSINESS_PHONE)
  private Boolean businessPhone;

  public VoiceChannel() {
  }

  /**
   * Returns this so settings can be chained, e.g. new VoiceChannel().send(true).cellPhone(false).
   */
  public VoiceChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  public VoiceChannel message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public VoiceChannel channelMessage(String channelMessage) {
    this.channelMessage = channelMessage;
    return this;
  }

  public String getChannelMessage() {
    return channelMessage;
  }

  public void setChannelMessage(String channelMessage) {
    this.channelMessage = channelMessage;
  }

  public VoiceChannel audioFile(FileModel audioFile) {
    this.audioFile = audioFile;
    return this;
  }

  public FileModel getAudioFile() {
    return audioFile;
  }

  public void setAudioFile(FileModel audioFile) {
    this.audioFile = audioFile;
  }

  public VoiceChannel cellPhone(Boolean cellPhone) {
    this.cellPhone = cellPhone;
    return this;
  }

  public Boolean getCellPhone() {
    return cellPhone;
  }

  public void setCellPhone(Boolean cellPhone) {
    this.cellPhone = cellPhone;
  }

  public VoiceChannel homePhone(Boolean homePhone) {
    this.homePhone = homePhone;
    return this;
  }

  public Boolean getHomePhone() {
    return homePhone;
  }

  public void setHomePhone(Boolean homePhone) {
    this.homePhone = homePhone;
  }

  public VoiceChannel businessPhone(Boolean businessPhone) {
    this.businessPhone = businessPhone;
    return this;
  }

  public Boolean getBusinessPhone() {
    return businessPhone;
  }

  public void setBusinessPhone(Boolean businessPhone) {
    this.businessPhone = businessPhone;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VoiceChannel voiceChannel = (VoiceChannel) o;
    // Fields are compared left to right, and && stops at the first mismatch, so later fields are
    // not examined once one differs.
    return Objects.equals(this.send, voiceChannel.send) &&
        Objects.equals(this.message, voiceChannel.message) &&
        Objects.equals(this.channelMessage, voiceChannel.channelMessage) &&
        Objects.equals(this.audioFile, voiceChannel.audioFile) &&
        Objects.equals(this.cellPhone, voiceChannel.cellPhone) &&
        Objects.equals(this.homePhone, voiceChannel.homePhone) &&
        Objects.equals(this.businessPhone, voiceChannel.businessPhone);
  }

  @Override
  public int hashCode() {
    return Objects.hash(send, message, channelMessage, audioFile, cellPhone, homePhone, businessPhone);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VoiceChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    channelMessage: ").append(toIndentedString(channelMessage)).append("\n");
    // toIndentedString shifts any extra lines of the nested audio file text four spaces right so
    // they sit under this field.
    sb.append("    audioFile: ").append(toIndentedString(audioFile)).append("\n");
    sb.append("    cellPhone: ").append(toIndentedString(cellPhone)).append("\n");
    sb.append("    homePhone: ").append(toIndentedString(homePhone)).append("\n");
    sb.append("    businessPhone: ").append(toIndentedString(businessPhone)).append("\n");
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
