/*
 * Holds a public content id and a flag for whether a public content page is requested, mapped to
 * JSON by Gson, with chained and plain setters and value equality, hashing and toString over both.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ContentSettings
 */
public class ContentSettings {
  /**
   * The key string is a public constant so other code can refer to the JSON name; renaming the
   * Java field does not change the key.
   */
  public static final String SERIALIZED_NAME_PUBLIC_CONTENT_ID = "publicContentId";
  @SerializedName(SERIALIZED_NAME_PUBLIC_CONTENT_ID)
  private Integer publicContentId;

  /**
   * Boxed Boolean: unset means null, which equals only null and prints as "null", not false.
   */
  public static final String SERIALIZED_NAME_PUBLIC_CONTENT_PAGE_REQUESTED = "publicContentPageRequested";
  @SerializedName(SERIALIZED_NAME_PUBLIC_CONTENT_PAGE_REQUESTED)
  private Boolean publicContentPageRequested;

  public ContentSettings() {
  }

  public ContentSettings publicContentId(Integer publicContentId) {
    this.publicContentId = publicContentId;
    return this;
  }

  public Integer getPublicContentId() {
    return publicContentId;
  }

  public void setPublicContentId(Integer publicContentId) {
    this.publicContentId = publicContentId;
  }

  public ContentSettings publicContentPageRequested(Boolean publicContentPageRequested) {
    this.publicContentPageRequested = publicContentPageRequested;
    return this;
  }

  /**
   * Callers treating this as a boolean must handle null, because auto-unboxing an unset value
   * throws NullPointerException.
   */
  public Boolean getPublicContentPageRequested() {
    return publicContentPageRequested;
  }

  public void setPublicContentPageRequested(Boolean publicContentPageRequested) {
    this.publicContentPageRequested = publicContentPageRequested;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentSettings contentSettings = (ContentSettings) o;
    // Two settings are equal only when both id and flag match, with null matching only null; e.g.
    // id 5 with flag null is not equal to id 5 with flag false.
    return Objects.equals(this.publicContentId, contentSettings.publicContentId) &&
        Objects.equals(this.publicContentPageRequested, contentSettings.publicContentPageRequested);
  }

  @Override
  public int hashCode() {
    return Objects.hash(publicContentId, publicContentPageRequested);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentSettings {\n");
    sb.append("    publicContentId: ").append(toIndentedString(publicContentId)).append("\n");
    sb.append("    publicContentPageRequested: ").append(toIndentedString(publicContentPageRequested)).append("\n");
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
