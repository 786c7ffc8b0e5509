/*
 * Collects thirteen channel settings objects, one field per channel, each of its own class and
 * mapped by Gson to the JSON key held in the matching constant. A null field means this instance
 * holds no settings object for that channel. Nothing here requires any channel to be set or checks
 * channels against each other. Each field has a chaining method that returns this, a void setter
 * and a getter, so a caller can build the settings in one chain or fill them in one at a time.
 * equals, hashCode and toString each walk all thirteen fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ChannelSettings
 */
public class ChannelSettings {
  /**
   * Being public, these constants can be referred to from other code; changing a string changes
   * the JSON key Gson uses for the field below.
   */
  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private EmailChannel email;

  public static final String SERIALIZED_NAME_VOICE = "voice";
  @SerializedName(SERIALIZED_NAME_VOICE)
  private VoiceChannel voice;

  public static final String SERIALIZED_NAME_TEXT_MESSAGE = "textMessage";
  @SerializedName(SERIALIZED_NAME_TEXT_MESSAGE)
  private TextMessageChannel textMessage;

  public static final String SERIALIZED_NAME_FAX = "fax";
  @SerializedName(SERIALIZED_NAME_FAX)
  private FaxChannel fax;

  public static final String SERIALIZED_NAME_PUSH = "push";
  @SerializedName(SERIALIZED_NAME_PUSH)
  private PushChannel push;

  public static final String SERIALIZED_NAME_ETN = "etn";
  @SerializedName(SERIALIZED_NAME_ETN)
  private EtnChannel etn;

  public static final String SERIALIZED_NAME_EAS = "eas";
  @SerializedName(SERIALIZED_NAME_EAS)
  private EasChannel eas;

  public static final String SERIALIZED_NAME_MICROSOFT_TEAMS = "microsoftTeams";
  @SerializedName(SERIALIZED_NAME_MICROSOFT_TEAMS)
  private MicrosoftTeamsChannel microsoftTeams;

  public static final String SERIALIZED_NAME_MY_ALERTS_APP = "myAlertsApp";
  @SerializedName(SERIALIZED_NAME_MY_ALERTS_APP)
  private MyAlertsAppChannel myAlertsApp;

  /**
   * Unlike the other twelve fields, this one holds a MobileBroadcastSettings rather than a class
   * named as a channel, but it is handled the same way throughout this class.
   */
  public static final String SERIALIZED_NAME_MOBILE_BROADCAST = "mobileBroadcast";
  @SerializedName(SERIALIZED_NAME_MOBILE_BROADCAST)
  private MobileBroadcastSettings mobileBroadcast;

  public static final String SERIALIZED_NAME_TWITTER = "twitter";
  @SerializedName(SERIALIZED_NAME_TWITTER)
  private TwitterChannel twitter;

  public static final String SERIALIZED_NAME_FACEBOOK = "facebook";
  @SerializedName(SERIALIZED_NAME_FACEBOOK)
  private FacebookChannel facebook;

  public static final String SERIALIZED_NAME_NEXTDOOR = "nextdoor";
  @SerializedName(SERIALIZED_NAME_NEXTDOOR)
  private NextdoorChannel nextdoor;

  /**
   * Leaves every channel null; Gson can use this no-argument constructor when reading JSON and
   * then set only the fields whose keys are present.
   */
  public ChannelSettings() {
  }

  /**
   * Returns this so channels can be set in one chain, e.g. new
   * ChannelSettings().email(e).voice(v); each call replaces any earlier value for that channel.
   */
  public ChannelSettings email(EmailChannel email) {
    this.email = email;
    return this;
  }

  public EmailChannel getEmail() {
    return email;
  }

  /**
   * Passing null clears this channel's settings and leaves every other field untouched.
   */
  public void setEmail(EmailChannel email) {
    this.email = email;
  }

  public ChannelSettings voice(VoiceChannel voice) {
    this.voice = voice;
    return this;
  }

  public VoiceChannel getVoice() {
    return voice;
  }

  public void setVoice(VoiceChannel voice) {
    this.voice = voice;
  }

  public ChannelSettings textMessage(TextMessageChannel textMessage) {
    this.textMessage = textMessage;
    return this;
  }

  public TextMessageChannel getTextMessage() {
    return textMessage;
  }

  public void setTextMessage(TextMessageChannel textMessage) {
    this.textMessage = textMessage;
  }

  public ChannelSettings fax(FaxChannel fax) {
    this.fax = fax;
    return this;
  }

  public FaxChannel getFax() {
    return fax;
  }

  public void setFax(FaxChannel fax) {
    this.fax = fax;
  }

  public ChannelSettings push(PushChannel push) {
    this.push = push;
    return this;
  }

  public PushChannel getPush() {
    return push;
  }

  public void setPush(PushChannel push) {
    this.push = push;
  }

  public ChannelSettings etn(EtnChannel etn) {
    this.etn = etn;
    return this;
  }

  public EtnChannel getEtn() {
    return etn;
  }

  public void setEtn(EtnChannel etn) {
    this.etn = etn;
  }

  public ChannelSettings eas(EasChannel eas) {
    this.eas = eas;
    return this;
  }

  public EasChannel getEas() {
    return eas;
  }

  public void setEas(EasChannel eas) {
    this.eas = eas;
  }

  public ChannelSettings microsoftTeams(MicrosoftTeamsChannel microsoftTeams) {
    this.microsoftTeams = microsoftTeams;
    return this;
  }

  public MicrosoftTeamsChannel getMicrosoftTeams() {
    return microsoftTeams;
  }

  public void setMicrosoftTeams(MicrosoftTeamsChannel microsoftTeams) {
    this.microsoftTeams = microsoftTeams;
  }

  public ChannelSettings myAlertsApp(MyAlertsAppChannel myAlertsApp) {
    this.myAlertsApp = myAlertsApp;
    return this;
  }

  public MyAlertsAppChannel getMyAlertsApp() {
    return myAlertsApp;
  }

  public void setMyAlertsApp(MyAlertsAppChannel myAlertsApp) {
    this.myAlertsApp = myAlertsApp;
  }

  public ChannelSettings mobileBroadcast(MobileBroadcastSettings mobileBroadcast) {
    this.mobileBroadcast = mobileBroadcast;
    return this;
  }

  public MobileBroadcastSettings getMobileBroadcast() {
    return mobileBroadcast;
  }

  public void setMobileBroadcast(MobileBroadcastSettings mobileBroadcast) {
    this.mobileBroadcast = mobileBroadcast;
  }

  public ChannelSettings twitter(TwitterChannel twitter) {
    this.twitter = twitter;
    return this;
  }

  public TwitterChannel getTwitter() {
    return twitter;
  }

  public void setTwitter(TwitterChannel twitter) {
    this.twitter = twitter;
  }

  public ChannelSettings facebook(FacebookChannel facebook) {
    this.facebook = facebook;
    return this;
  }

  public FacebookChannel getFacebook() {
    return facebook;
  }

  public void setFacebook(FacebookChannel facebook) {
    this.facebook = facebook;
  }

  /**
   * Last field in declaration order; equals, hashCode and toString also handle it last.
   */
  public ChannelSettings nextdoor(NextdoorChannel nextdoor) {
    this.nextdoor = nextdoor;
    return this;
  }

  public NextdoorChannel getNextdoor() {
    return nextdoor;
  }

  public void setNextdoor(NextdoorChannel nextdoor) {
    this.nextdoor = nextdoor;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChannelSettings channelSettings = (ChannelSettings) o;
    // All thirteen fields must match, each through its own class's equals, and a null channel
    // matches only another null. The && chain stops at the first mismatch.
    return Objects.equals(this.email, channelSettings.email) &&
        Objects.equals(this.voice, channelSettings.voice) &&
        Objects.equals(this.textMessage, channelSettings.textMessage) &&
        Objects.equals(this.fax, channelSettings.fax) &&
        Objects.equals(this.push, channelSettings.push) &&
        Objects.equals(this.etn, channelSettings.etn) &&
        Objects.equals(this.eas, channelSettings.eas) &&
        Objects.equals(this.microsoftTeams, channelSettings.microsoftTeams) &&
        Objects.equals(this.myAlertsApp, channelSettings.myAlertsApp) &&
        Objects.equals(this.mobileBroadcast, channelSettings.mobileBroadcast) &&
        Objects.equals(this.twitter, channelSettings.twitter) &&
        Objects.equals(this.facebook, channelSettings.facebook) &&
        Objects.equals(this.nextdoor, channelSettings.nextdoor);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields as equals so that equal settings give equal hashes; a new
    // channel field must be added to both.
    return Objects.hash(email, voice, textMessage, fax, push, etn, eas, microsoftTeams, myAlertsApp, mobileBroadcast, twitter, facebook, nextdoor);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one line per channel in declaration order, with each nested channel object indented
    // beneath its label.
    sb.append("class ChannelSettings {\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    voice: ").append(toIndentedString(voice)).append("\n");
    sb.append("    textMessage: ").append(toIndentedString(textMessage)).append("\n");
    sb.append("    fax: ").append(toIndentedString(fax)).append("\n");
    sb.append("    push: ").append(toIndentedString(push)).append("\n");
    sb.append("    etn: ").append(toIndentedString(etn)).append("\n");
    sb.append("    eas: ").append(toIndentedString(eas)).append("\n");
    sb.append("    microsoftTeams: ").append(toIndentedString(microsoftTeams)).append("\n");
    sb.append("    myAlertsApp: ").append(toIndentedString(myAlertsApp)).append("\n");
    sb.append("    mobileBroadcast: ").append(toIndentedString(mobileBroadcast)).append("\n");
    sb.append("    twitter: ").append(toIndentedString(twitter)).append("\n");
    sb.append("    facebook: ").append(toIndentedString(facebook)).append("\n");
    sb.append("    nextdoor: ").append(toIndentedString(nextdoor)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Adds four spaces after every newline in a channel's own toString, e.g. the two-line text A
   * newline B becomes A, a newline, four spaces and B; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
