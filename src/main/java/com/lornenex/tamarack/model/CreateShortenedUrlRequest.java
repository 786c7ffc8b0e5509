/*
 * Wraps one string under the JSON key originalUrl for Gson, with a chaining setter, a plain setter
 * and value-based equality on that single field.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * CreateShortenedUrlRequest
 */
public class CreateShortenedUrlRequest {
  public static final String SERIALIZED_NAME_ORIGINAL_URL = "originalUrl";
  @SerializedName(SERIALIZED_NAME_ORIGINAL_URL)
  private String originalUrl;

  public CreateShortenedUrlRequest() {
  }

  /**
   * Stores the string unchanged; nothing here checks that it is a well-formed URL, and null is
   * accepted.
   */
  public CreateShortenedUrlRequest originalUrl(String originalUrl) {
    this.originalUrl = originalUrl;
    return this;
  }

  public String getOriginalUrl() {
    return originalUrl;
  }

  public void setOriginalUrl(String originalUrl) {
    this.originalUrl = originalUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain instance, even with the same originalUrl.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateShortenedUrlRequest createShortenedUrlRequest = (CreateShortenedUrlRequest) o;
    return Objects.equals(this.originalUrl, createShortenedUrlRequest.originalUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(originalUrl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateShortenedUrlRequest {\n");
    sb.append("    originalUrl: ").append(toIndentedString(originalUrl)).append("\n");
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
