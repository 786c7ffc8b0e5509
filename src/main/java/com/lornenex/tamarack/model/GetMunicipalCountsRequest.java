/*
 * Holds a request body that Gson maps to and from JSON, carrying one MunicipalSettings value under
 * the key "municipals". Callers either chain municipals(...) or call setMunicipals, and equals,
 * hashCode and toString all derive from that single field.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * GetMunicipalCountsRequest
 */
public class GetMunicipalCountsRequest {
  /**
   * JSON key that Gson reads and writes for the municipals field, through the annotation below.
   */
  public static final String SERIALIZED_NAME_MUNICIPALS = "municipals";
  @SerializedName(SERIALIZED_NAME_MUNICIPALS)
  private MunicipalSettings municipals;

  public GetMunicipalCountsRequest() {
  }

  /**
   * Chaining setter that stores the given reference and returns this, so creation and assignment
   * fit in one expression; passing null clears the field.
   */
  public GetMunicipalCountsRequest municipals(MunicipalSettings municipals) {
    this.municipals = municipals;
    return this;
  }

  public MunicipalSettings getMunicipals() {
    return municipals;
  }

  public void setMunicipals(MunicipalSettings municipals) {
    this.municipals = municipals;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetMunicipalCountsRequest getMunicipalCountsRequest = (GetMunicipalCountsRequest) o;
    return Objects.equals(this.municipals, getMunicipalCountsRequest.municipals);
  }

  @Override
  public int hashCode() {
    return Objects.hash(municipals);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetMunicipalCountsRequest {\n");
    sb.append("    municipals: ").append(toIndentedString(municipals)).append("\n");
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
