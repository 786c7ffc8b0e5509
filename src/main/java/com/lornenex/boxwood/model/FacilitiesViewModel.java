/*
 * Describes one facility as carried inside event details. It holds an id, a name, a location type
 * kept as a plain string, a postal address spread over six string fields, and an optional
 * GeoLocation point. Gson fills all ten fields by reflection and the class offers getters only, so
 * an instance reflects what the server sent, with null for each absent key. equals, hashCode and
 * toString all cover the same ten fields, so equal objects also hash alike.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * FacilitiesViewModel
 */
public class FacilitiesViewModel {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_LOCATION_TYPE = "locationType";
  /**
   * Kept as a plain String, so any value parses without error and no set of allowed values is
   * checked here.
   */
  @SerializedName(SERIALIZED_NAME_LOCATION_TYPE)
  private String locationType;

  public static final String SERIALIZED_NAME_ADDRESS1 = "address1";
  @SerializedName(SERIALIZED_NAME_ADDRESS1)
  private String address1;

  public static final String SERIALIZED_NAME_ADDRESS2 = "address2";
  @SerializedName(SERIALIZED_NAME_ADDRESS2)
  private String address2;

  public static final String SERIALIZED_NAME_CITY = "city";
  @SerializedName(SERIALIZED_NAME_CITY)
  private String city;

  public static final String SERIALIZED_NAME_STATE = "state";
  @SerializedName(SERIALIZED_NAME_STATE)
  private String state;

  public static final String SERIALIZED_NAME_POSTAL_CODE = "postalCode";
  /**
   * A String rather than a number, so leading zeros and letters survive unchanged.
   */
  @SerializedName(SERIALIZED_NAME_POSTAL_CODE)
  private String postalCode;

  public static final String SERIALIZED_NAME_COUNTRY = "country";
  @SerializedName(SERIALIZED_NAME_COUNTRY)
  private String country;

  public static final String SERIALIZED_NAME_LOCATION = "location";
  /**
   * A nested object that is null when the server sends no coordinates, and it is compared through
   * GeoLocation's own equals.
   */
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private GeoLocation location;

  public FacilitiesViewModel() {
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getLocationType() {
    return locationType;
  }

  public String getAddress1() {
    return address1;
  }

  public String getAddress2() {
    return address2;
  }

  public String getCity() {
    return city;
  }

  public String getState() {
    return state;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getCountry() {
    return country;
  }

  public GeoLocation getLocation() {
    return location;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FacilitiesViewModel facilitiesViewModel = (FacilitiesViewModel) o;
    // Compares field by field through Objects.equals, which treats two nulls as equal, so two
    // facilities missing the same keys still match.
    return Objects.equals(this.id, facilitiesViewModel.id) &&
        Objects.equals(this.name, facilitiesViewModel.name) &&
        Objects.equals(this.locationType, facilitiesViewModel.locationType) &&
        Objects.equals(this.address1, facilitiesViewModel.address1) &&
        Objects.equals(this.address2, facilitiesViewModel.address2) &&
        Objects.equals(this.city, facilitiesViewModel.city) &&
        Objects.equals(this.state, facilitiesViewModel.state) &&
        Objects.equals(this.postalCode, facilitiesViewModel.postalCode) &&
        Objects.equals(this.country, facilitiesViewModel.country) &&
        Objects.equals(this.location, facilitiesViewModel.location);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, locationType, address1, address2, city, state, postalCode, country, location);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FacilitiesViewModel {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    locationType: ").append(toIndentedString(locationType)).append("\n");
    sb.append("    address1: ").append(toIndentedString(address1)).append("\n");
    sb.append("    address2: ").append(toIndentedString(address2)).append("\n");
    sb.append("    city: ").append(toIndentedString(city)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    postalCode: ").append(toIndentedString(postalCode)).append("\n");
    sb.append("    country: ").append(toIndentedString(country)).append("\n");
    // Nested text is shifted by toIndentedString. A location that prints as four lines (class
    // GeoLocation {, latitude, longitude, closing brace) appears here with latitude and longitude
    // indented eight spaces and the closing brace indented four.
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Replacing each newline with a newline plus four spaces indents every line but the first,
    // which already follows the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
