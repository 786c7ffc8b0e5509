/*
 * Groups a list of MunicipalCity entries with a list of FeatureLayerSettings, bound to the JSON
 * keys "cities" and "sendTo". Both lists start null and are stored and returned by reference. A
 * caller that edits a list it passed in, or one it got back, changes this object too.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * MunicipalSettings
 */
public class MunicipalSettings {
  public static final String SERIALIZED_NAME_CITIES = "cities";
  @SerializedName(SERIALIZED_NAME_CITIES)
  private List<MunicipalCity> cities;

  public static final String SERIALIZED_NAME_SEND_TO = "sendTo";
  @SerializedName(SERIALIZED_NAME_SEND_TO)
  private List<FeatureLayerSettings> sendTo;

  public MunicipalSettings() {
  }

  public MunicipalSettings cities(List<MunicipalCity> cities) {
    this.cities = cities;
    return this;
  }

  public List<MunicipalCity> getCities() {
    return cities;
  }

  public void setCities(List<MunicipalCity> cities) {
    this.cities = cities;
  }

  public MunicipalSettings sendTo(List<FeatureLayerSettings> sendTo) {
    this.sendTo = sendTo;
    return this;
  }

  public List<FeatureLayerSettings> getSendTo() {
    return sendTo;
  }

  public void setSendTo(List<FeatureLayerSettings> sendTo) {
    this.sendTo = sendTo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MunicipalSettings municipalSettings = (MunicipalSettings) o;
    // List equality compares element by element in order, so the same cities in a different order
    // make the objects unequal. Each element is compared by its own equals.
    return Objects.equals(this.cities, municipalSettings.cities) &&
        Objects.equals(this.sendTo, municipalSettings.sendTo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cities, sendTo);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MunicipalSettings {\n");
    sb.append("    cities: ").append(toIndentedString(cities)).append("\n");
    sb.append("    sendTo: ").append(toIndentedString(sendTo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A list prints through its elements' toString. Each newline inside gains four spaces, so
    // multi-line children stay indented under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
