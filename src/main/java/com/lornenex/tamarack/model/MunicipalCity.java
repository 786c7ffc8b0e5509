/*
 * Pairs a city name with a state code as two independent strings, bound to the JSON keys
 * "cityName" and "stateCode". Nothing checks their format or requires both to be set. equals,
 * hashCode and toString use both fields, in that order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * MunicipalCity
 */
public class MunicipalCity {
  public static final String SERIALIZED_NAME_CITY_NAME = "cityName";
  @SerializedName(SERIALIZED_NAME_CITY_NAME)
  private String cityName;

  public static final String SERIALIZED_NAME_STATE_CODE = "stateCode";
  @SerializedName(SERIALIZED_NAME_STATE_CODE)
  private String stateCode;

  public MunicipalCity() {
  }

  /**
   * Returns this so calls can be chained, e.g. new MunicipalCity().cityName(a).stateCode(b).
   */
  public MunicipalCity cityName(String cityName) {
    this.cityName = cityName;
    return this;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public MunicipalCity stateCode(String stateCode) {
    this.stateCode = stateCode;
    return this;
  }

  public String getStateCode() {
    return stateCode;
  }

  public void setStateCode(String stateCode) {
    this.stateCode = stateCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MunicipalCity municipalCity = (MunicipalCity) o;
    // Both fields must match, and null equals only null. Because getClass is compared, a subclass
    // instance never equals a plain MunicipalCity.
    return Objects.equals(this.cityName, municipalCity.cityName) &&
        Objects.equals(this.stateCode, municipalCity.stateCode);
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 31*(31*1+0)+0 = 961. The argument order is part of the
    // formula, so keep it in step with equals.
    return Objects.hash(cityName, stateCode);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MunicipalCity {\n");
    sb.append("    cityName: ").append(toIndentedString(cityName)).append("\n");
    sb.append("    stateCode: ").append(toIndentedString(stateCode)).append("\n");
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
