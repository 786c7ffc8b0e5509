/*
 * Holds a JSON body whose only key, "services", carries a list of ServiceAccessInfo entries; Gson
 * reads and writes that key through the field annotation. Callers fill the list either with the
 * chained services method, which returns the same instance, or with the plain setter. Equality,
 * hashing and the text form all derive from that one list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ServiceAccessResponse
 */
public class ServiceAccessResponse {
  public static final String SERIALIZED_NAME_SERVICES = "services";
  @SerializedName(SERIALIZED_NAME_SERVICES)
  private List<ServiceAccessInfo> services;

  public ServiceAccessResponse() {
  }

  /**
   * Stores the given list reference as is, without copying it, and returns this so calls can be
   * chained.
   */
  public ServiceAccessResponse services(List<ServiceAccessInfo> services) {
    this.services = services;
    return this;
  }

  public List<ServiceAccessInfo> getServices() {
    return services;
  }

  public void setServices(List<ServiceAccessInfo> services) {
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
    ServiceAccessResponse serviceAccessResponse = (ServiceAccessResponse) o;
    return Objects.equals(this.services, serviceAccessResponse.services);
  }

  @Override
  public int hashCode() {
    return Objects.hash(services);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceAccessResponse {\n");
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
