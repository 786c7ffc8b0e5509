/*
 * Asks for access to a list of services, each restricted to a nested enum that Gson reads and
 * writes by its string value through a custom adapter. The list is the only field, and equality,
 * hashing and the debug string all follow it.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ServiceAccessRequest
 */
public class ServiceAccessRequest {
  /**
   * Routes each list element through Adapter, so elements travel as their wire strings rather than
   * constant names.
   */
  @JsonAdapter(ServicesEnum.Adapter.class)
  public enum ServicesEnum {
    TRANSLATE("Translate");

    private String value;

    ServicesEnum(String value) {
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
     * Matches the wire string exactly: "Translate" gives TRANSLATE, and any other value, including
     * null, throws IllegalArgumentException, so one unknown element makes the whole request fail
     * to parse.
     */
    public static ServicesEnum fromValue(String value) {
      for (ServicesEnum b : ServicesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<ServicesEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ServicesEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ServicesEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return ServicesEnum.fromValue(value);
      }
    }
  }

  /**
   * An absent key leaves the list null rather than empty; duplicates and order are kept as they
   * arrive.
   */
  public static final String SERIALIZED_NAME_SERVICES = "services";
  @SerializedName(SERIALIZED_NAME_SERVICES)
  private List<ServicesEnum> services;

  public ServiceAccessRequest() {
  }

  /**
   * Stores the caller's list itself, so later additions to it change this request.
   */
  public ServiceAccessRequest services(List<ServicesEnum> services) {
    this.services = services;
    return this;
  }

  public List<ServicesEnum> getServices() {
    return services;
  }

  public void setServices(List<ServicesEnum> services) {
    this.services = services;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceAccessRequest serviceAccessRequest = (ServiceAccessRequest) o;
    // Lists compare element by element in order, so the same services in a different order are not
    // equal.
    return Objects.equals(this.services, serviceAccessRequest.services);
  }

  @Override
  public int hashCode() {
    return Objects.hash(services);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceAccessRequest {\n");
    sb.append("    services: ").append(toIndentedString(services)).append("\n");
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
