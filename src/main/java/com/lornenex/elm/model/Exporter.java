/*
 * Holds export settings as a Gson-mapped bean with two fields, a service URL string and a Boolean
 * flag, each tied to its JSON key by the constant above it. Its fluent methods, setters, equals,
 * hashCode and toString follow the same pattern as the other model classes.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Describes the exporter info
 */
public class Exporter  {
  public static final String SERIALIZED_NAME_EXPORT_SERVICE_URL = "ExportServiceUrl";
  @SerializedName(SERIALIZED_NAME_EXPORT_SERVICE_URL)
  private String exportServiceUrl;

  /**
   * This is a boxed Boolean with three states: true, false, or null when the key is absent. Code
   * that needs a default must handle the null case itself.
   */
  public static final String SERIALIZED_NAME_PRESERVE_SCALE = "PreserveScale";
  @SerializedName(SERIALIZED_NAME_PRESERVE_SCALE)
  private Boolean preserveScale;

  public Exporter exportServiceUrl(String exportServiceUrl) {
    this.exportServiceUrl = exportServiceUrl;
    return this;
  }


  /**
   * Get exportServiceUrl
   * @return exportServiceUrl
   */
  

  public String getExportServiceUrl() {
    return exportServiceUrl;
  }

  public void setExportServiceUrl(String exportServiceUrl) {
    this.exportServiceUrl = exportServiceUrl;
  }

  public Exporter preserveScale(Boolean preserveScale) {
    this.preserveScale = preserveScale;
    return this;
  }


  /**
   * Get preserveScale
   * @return preserveScale
   */
  

  public Boolean getPreserveScale() {
    return preserveScale;
  }

  public void setPreserveScale(Boolean preserveScale) {
    this.preserveScale = preserveScale;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Comparing getClass rather than using instanceof keeps a subclass instance unequal to an
      // Exporter, even when both fields match.
      return false;
    }
    Exporter exporter = (Exporter) o;
    return Objects.equals(this.exportServiceUrl, exporter.exportServiceUrl) &&
        Objects.equals(this.preserveScale, exporter.preserveScale);
  }

  @Override
  public int hashCode() {
    return Objects.hash(exportServiceUrl, preserveScale);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Exporter {\n");
    sb.append("    exportServiceUrl: ").append(toIndentedString(exportServiceUrl)).append("\n");
    sb.append("    preserveScale: ").append(toIndentedString(preserveScale)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null, so an unset preserveScale shows as null rather than false.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
