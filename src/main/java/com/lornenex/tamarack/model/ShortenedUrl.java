/*
 * Holds one "shortenedUrl" string, used as the item inside ShortenedUrlResponse and mapped by
 * Gson. The string is taken as given without validation, and equals and hashCode compare only that
 * value.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ShortenedUrl
 */
public class ShortenedUrl {
  public static final String SERIALIZED_NAME_SHORTENED_URL = "shortenedUrl";
  @SerializedName(SERIALIZED_NAME_SHORTENED_URL)
  private String shortenedUrl;

  public ShortenedUrl() {
  }

  public ShortenedUrl shortenedUrl(String shortenedUrl) {
    this.shortenedUrl = shortenedUrl;
    return this;
  }

  public String getShortenedUrl() {
    return shortenedUrl;
  }

  public void setShortenedUrl(String shortenedUrl) {
    this.shortenedUrl = shortenedUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The local variable reuses the field's name. In the comparison below,
    // shortenedUrl.shortenedUrl reads the other object's field, while this.shortenedUrl reads the
    // current one.
    ShortenedUrl shortenedUrl = (ShortenedUrl) o;
    return Objects.equals(this.shortenedUrl, shortenedUrl.shortenedUrl);
  }

  @Override
  public int hashCode() {
    // When the URL is null, the hash is 31.
    return Objects.hash(shortenedUrl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShortenedUrl {\n");
    sb.append("    shortenedUrl: ").append(toIndentedString(shortenedUrl)).append("\n");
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
