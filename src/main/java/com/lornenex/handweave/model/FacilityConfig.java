/*
 * Holds one facility's descriptive data, ten string properties plus a nested GeoLocation, as a
 * mutable bean that Gson fills from JSON and writes back to JSON using the keys in the
 * SERIALIZED_NAME constants. Each property has a chaining setter that returns this, a getter and a
 * void setter. None of them checks its value, so any property may be null. equals, hashCode and
 * toString all walk the same eleven fields, and toString nests the location's own output through
 * toIndentedString.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * FacilityConfig
 */
public class FacilityConfig {
  /**
   * Each SERIALIZED_NAME constant is the JSON key for its field. The annotation refers to the
   * constant, so changing a string here renames that key for both reading and writing.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_LOCATION_TYPE = "locationType";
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
  @SerializedName(SERIALIZED_NAME_POSTAL_CODE)
  private String postalCode;

  public static final String SERIALIZED_NAME_COUNTRY = "country";
  @SerializedName(SERIALIZED_NAME_COUNTRY)
  private String country;

  public static final String SERIALIZED_NAME_AREA = "area";
  @SerializedName(SERIALIZED_NAME_AREA)
  private String area;

  /**
   * This is a nested object that Gson reads with GeoLocation's own field mapping. It has no
   * initializer, so it stays null when the key is absent from the JSON.
   */
  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private GeoLocation location;

  public FacilityConfig() {
  }

  /**
   * Chaining setter: it assigns the value and returns the same instance. For example, new
   * FacilityConfig().id("a").city("b") leaves every other field null. The other property methods
   * follow the same pattern.
   */
  public FacilityConfig id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public FacilityConfig name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FacilityConfig locationType(String locationType) {
    this.locationType = locationType;
    return this;
  }

  public String getLocationType() {
    return locationType;
  }

  public void setLocationType(String locationType) {
    this.locationType = locationType;
  }

  public FacilityConfig address1(String address1) {
    this.address1 = address1;
    return this;
  }

  public String getAddress1() {
    return address1;
  }

  public void setAddress1(String address1) {
    this.address1 = address1;
  }

  public FacilityConfig address2(String address2) {
    this.address2 = address2;
    return this;
  }

  public String getAddress2() {
    return address2;
  }

  public void setAddress2(String address2) {
    this.address2 = address2;
  }

  public FacilityConfig city(String city) {
    this.city = city;
    return this;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public FacilityConfig state(String state) {
    this.state = state;
    return this;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public FacilityConfig postalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public FacilityConfig country(String country) {
    this.country = country;
    return this;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public FacilityConfig area(String area) {
    this.area = area;
    return this;
  }

  public String getArea() {
    return area;
  }

  public void setArea(String area) {
    this.area = area;
  }

  /**
   * Stores the given GeoLocation reference itself. Later changes to that object therefore show
   * through this config and alter its equals and hashCode results.
   */
  public FacilityConfig location(GeoLocation location) {
    this.location = location;
    return this;
  }

  public GeoLocation getLocation() {
    return location;
  }

  public void setLocation(GeoLocation location) {
    this.location = location;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals a
    // FacilityConfig, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FacilityConfig facilityConfig = (FacilityConfig) o;
    // Compares field by field through Objects.equals, where two nulls match. location compares by
    // GeoLocation.equals, so it matches on coordinate values, not on identity.
    return Objects.equals(this.id, facilityConfig.id) &&
        Objects.equals(this.name, facilityConfig.name) &&
        Objects.equals(this.locationType, facilityConfig.locationType) &&
        Objects.equals(this.address1, facilityConfig.address1) &&
        Objects.equals(this.address2, facilityConfig.address2) &&
        Objects.equals(this.city, facilityConfig.city) &&
        Objects.equals(this.state, facilityConfig.state) &&
        Objects.equals(this.postalCode, facilityConfig.postalCode) &&
        Objects.equals(this.country, facilityConfig.country) &&
        Objects.equals(this.area, facilityConfig.area) &&
        Objects.equals(this.location, facilityConfig.location);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal configs hash equally. A null
    // field contributes 0.
    return Objects.hash(id, name, locationType, address1, address2, city, state, postalCode, country, area, location);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FacilityConfig {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    locationType: ").append(toIndentedString(locationType)).append("\n");
    sb.append("    address1: ").append(toIndentedString(address1)).append("\n");
    sb.append("    address2: ").append(toIndentedString(address2)).append("\n");
    sb.append("    city: ").append(toIndentedString(city)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    postalCode: ").append(toIndentedString(postalCode)).append("\n");
    sb.append("    country: ").append(toIndentedString(country)).append("\n");
    sb.append("    area: ").append(toIndentedString(area)).append("\n");
    // location goes through toIndentedString, which shifts the GeoLocation's inner lines four more
    // spaces right so they sit inside this class's block.
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for a missing value. Otherwise it indents every line after the first by four
   * spaces, so "a\nb" becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
