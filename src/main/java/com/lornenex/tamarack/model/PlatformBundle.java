/*
 * Pairs a bundle location with a version string as a mutable Gson-mapped bean, set by void setters
 * or by fluent uri and version methods that return this for chaining; equals, hashCode and
 * toString all use both fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PlatformBundle {
  public static final String SERIALIZED_NAME_URI = "uri";
  /**
   * Kept as a plain String; no parsing or validation of the location happens here.
   */
  @SerializedName(SERIALIZED_NAME_URI)
  private String uri;

  public static final String SERIALIZED_NAME_VERSION = "version";
  @SerializedName(SERIALIZED_NAME_VERSION)
  private String version;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlatformBundle platformBundle = (PlatformBundle) o;
    // Both strings must match exactly, case included, so versions 1.0 and 1.0.0 make two otherwise
    // identical bundles unequal.
    return Objects.equals(this.uri, platformBundle.uri)
        && Objects.equals(this.version, platformBundle.version);
  }

  /**
   * The full location of the bundle.
   * @return uri
   */
  public String getUri() {
    return uri;
  }

  /**
   * The version of the bundle.
   * @return version
   */
  public String getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    return Objects.hash(uri, version);
  }

  public void setUri(@javax.annotation.Nullable String uri) {
    this.uri = uri;
  }

  public void setVersion(@javax.annotation.Nullable String version) {
    this.version = version;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class PlatformBundle {\n" +
        "    uri: " + toIndentedString(uri) + "\n" +
        "    version: " + toIndentedString(version) + "\n" +
        "}";
  }

  public PlatformBundle uri(@javax.annotation.Nullable String uri) {
    this.uri = uri;
    return this;
  }

  public PlatformBundle version(@javax.annotation.Nullable String version) {
    this.version = version;
    return this;
  }
}
