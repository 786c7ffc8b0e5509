/*
 * Groups delivery results by channel: eight lists of ChannelDelivery, one per channel key, each
 * bound to its JSON key through Gson's @SerializedName. All eight lists start empty. Each channel
 * offers the same four operations: a fluent method that replaces the list and returns this, an
 * addXItem that appends and recreates the list if it was nulled, a getter that returns the live
 * list, and a void setter. equals, hashCode and toString cover all eight lists in declaration
 * order, so they agree on which fields count.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Channels are independent: nothing here moves entries between lists or checks that an entry
 * appears in only one, so the same ChannelDelivery may be added to several channels.
 */
public class ChannelDeliveries {
  public static final String SERIALIZED_NAME_EMAIL = "email";
  /**
   * Starting every channel list as an empty ArrayList lets a caller append, for example
   * getEmail().add(d), on a new instance without a null check; the list stays empty until
   * something is added.
   */
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private List<ChannelDelivery> email = new ArrayList<>();

  public static final String SERIALIZED_NAME_FAX = "fax";
  @SerializedName(SERIALIZED_NAME_FAX)
  private List<ChannelDelivery> fax = new ArrayList<>();

  public static final String SERIALIZED_NAME_MICROSOFT_TEAMS = "microsoftTeams";
  @SerializedName(SERIALIZED_NAME_MICROSOFT_TEAMS)
  private List<ChannelDelivery> microsoftTeams = new ArrayList<>();

  public static final String SERIALIZED_NAME_MOBILE = "mobile";
  @SerializedName(SERIALIZED_NAME_MOBILE)
  private List<ChannelDelivery> mobile = new ArrayList<>();

  public static final String SERIALIZED_NAME_PAGER = "pager";
  @SerializedName(SERIALIZED_NAME_PAGER)
  private List<ChannelDelivery> pager = new ArrayList<>();

  public static final String SERIALIZED_NAME_SMS = "sms";
  @SerializedName(SERIALIZED_NAME_SMS)
  private List<ChannelDelivery> sms = new ArrayList<>();

  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private List<ChannelDelivery> text = new ArrayList<>();

  public static final String SERIALIZED_NAME_VOICE = "voice";
  @SerializedName(SERIALIZED_NAME_VOICE)
  private List<ChannelDelivery> voice = new ArrayList<>();

  /**
   * Keeps the passed list itself rather than a copy, so the caller and this object share it; null
   * is accepted and leaves the channel null until addEmailItem rebuilds it.
   */
  public ChannelDeliveries email(@Nullable List<ChannelDelivery> email) {
    this.email = email;
    return this;
  }

  /**
   * Recreates the list when it is null, then appends: after email(null), two calls to addEmailItem
   * leave a list of size 2. Every other addXItem below follows this same pattern for its own
   * channel.
   */
  public ChannelDeliveries addEmailItem(ChannelDelivery emailItem) {
    if (this.email == null) {
      this.email = new ArrayList<>();
    }
    this.email.add(emailItem);
    return this;
  }

  /**
   * Returns the live list, possibly null; changes made through it alter this object and its hash.
   */
  public List<ChannelDelivery> getEmail() {
    return email;
  }

  public void setEmail(@Nullable List<ChannelDelivery> email) {
    this.email = email;
  }

  public ChannelDeliveries fax(@Nullable List<ChannelDelivery> fax) {
    this.fax = fax;
    return this;
  }

  public ChannelDeliveries addFaxItem(ChannelDelivery faxItem) {
    if (this.fax == null) {
      this.fax = new ArrayList<>();
    }
    this.fax.add(faxItem);
    return this;
  }

  public List<ChannelDelivery> getFax() {
    return fax;
  }

  public void setFax(@Nullable List<ChannelDelivery> fax) {
    this.fax = fax;
  }

  public ChannelDeliveries microsoftTeams(@Nullable List<ChannelDelivery> microsoftTeams) {
    this.microsoftTeams = microsoftTeams;
    return this;
  }

  public ChannelDeliveries addMicrosoftTeamsItem(ChannelDelivery microsoftTeamsItem) {
    if (this.microsoftTeams == null) {
      this.microsoftTeams = new ArrayList<>();
    }
    this.microsoftTeams.add(microsoftTeamsItem);
    return this;
  }

  public List<ChannelDelivery> getMicrosoftTeams() {
    return microsoftTeams;
  }

  public void setMicrosoftTeams(@Nullable List<ChannelDelivery> microsoftTeams) {
    this.microsoftTeams = microsoftTeams;
  }

  public ChannelDeliveries mobile(@Nullable List<ChannelDelivery> mobile) {
    this.mobile = mobile;
    return this;
  }

  public ChannelDeliveries addMobileItem(ChannelDelivery mobileItem) {
    if (this.mobile == null) {
      this.mobile = new ArrayList<>();
    }
    this.mobile.add(mobileItem);
    return this;
  }

  public List<ChannelDelivery> getMobile() {
    return mobile;
  }

  public void setMobile(@Nullable List<ChannelDelivery> mobile) {
    this.mobile = mobile;
  }

  public ChannelDeliveries pager(@Nullable List<ChannelDelivery> pager) {
    this.pager = pager;
    return this;
  }

  public ChannelDeliveries addPagerItem(ChannelDelivery pagerItem) {
    if (this.pager == null) {
      this.pager = new ArrayList<>();
    }
    this.pager.add(pagerItem);
    return this;
  }

  public List<ChannelDelivery> getPager() {
    return pager;
  }

  public void setPager(@Nullable List<ChannelDelivery> pager) {
    this.pager = pager;
  }

  public ChannelDeliveries sms(@Nullable List<ChannelDelivery> sms) {
    this.sms = sms;
    return this;
  }

  public ChannelDeliveries addSmsItem(ChannelDelivery smsItem) {
    if (this.sms == null) {
      this.sms = new ArrayList<>();
    }
    this.sms.add(smsItem);
    return this;
  }

  public List<ChannelDelivery> getSms() {
    return sms;
  }

  public void setSms(@Nullable List<ChannelDelivery> sms) {
    this.sms = sms;
  }

  public ChannelDeliveries text(@Nullable List<ChannelDelivery> text) {
    this.text = text;
    return this;
  }

  public ChannelDeliveries addTextItem(ChannelDelivery textItem) {
    if (this.text == null) {
      this.text = new ArrayList<>();
    }
    this.text.add(textItem);
    return this;
  }

  public List<ChannelDelivery> getText() {
    return text;
  }

  public void setText(@Nullable List<ChannelDelivery> text) {
    this.text = text;
  }

  public ChannelDeliveries voice(@Nullable List<ChannelDelivery> voice) {
    this.voice = voice;
    return this;
  }

  public ChannelDeliveries addVoiceItem(ChannelDelivery voiceItem) {
    if (this.voice == null) {
      this.voice = new ArrayList<>();
    }
    this.voice.add(voiceItem);
    return this;
  }

  public List<ChannelDelivery> getVoice() {
    return voice;
  }

  public void setVoice(@Nullable List<ChannelDelivery> voice) {
    this.voice = voice;
  }

  /**
   * Compares the eight lists pairwise with Objects.equals, which for lists means the same size and
   * equal elements in the same order, using ChannelDelivery.equals on each element. An empty list
   * on one side and a null list on the other for the same channel make the two objects unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChannelDeliveries channelDeliveries = (ChannelDeliveries) o;
    return Objects.equals(this.email, channelDeliveries.email) && Objects.equals(this.fax, channelDeliveries.fax) && Objects.equals(this.microsoftTeams, channelDeliveries.microsoftTeams) && Objects.equals(this.mobile, channelDeliveries.mobile) && Objects.equals(this.pager, channelDeliveries.pager) && Objects.equals(this.sms, channelDeliveries.sms) && Objects.equals(this.text, channelDeliveries.text) && Objects.equals(this.voice, channelDeliveries.voice);
  }

  /**
   * Agrees with equals because it hashes the same eight lists; since List.hashCode depends on the
   * elements, adding an item after this object is stored in a hash-based collection changes its
   * hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(email, fax, microsoftTeams, mobile, pager, sms, text, voice);
  }

  /**
   * Prints each channel list on its own labelled line. A list's toString joins its elements' text
   * inside brackets, so any multi-line ChannelDelivery text inside it is reindented by
   * toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChannelDeliveries {\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    fax: ").append(toIndentedString(fax)).append("\n");
    sb.append("    microsoftTeams: ").append(toIndentedString(microsoftTeams)).append("\n");
    sb.append("    mobile: ").append(toIndentedString(mobile)).append("\n");
    sb.append("    pager: ").append(toIndentedString(pager)).append("\n");
    sb.append("    sms: ").append(toIndentedString(sms)).append("\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    voice: ").append(toIndentedString(voice)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text null for a channel whose list was set to null.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
