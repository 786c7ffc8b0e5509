/*
 * Wraps the single "imageUrl" string returned for a rendered shape image, mapped by Gson. The
 * value is stored and returned unchanged, with no check on its format. Equality and hashing depend
 * only on that string, so two responses with the same URL text are equal.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ShapeImageResponse
 */
public class ShapeImageResponse {
  public static final String SERIALIZED_NAME_IMAGE_URL = "imageUrl";
  @SerializedName(SERIALIZED_NAME_IMAGE_URL)
  private String imageUrl;

  public ShapeImageResponse() {
  }

  public ShapeImageResponse imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShapeImageResponse shapeImageResponse = (ShapeImageResponse) o;
    return Objects.equals(this.imageUrl, shapeImageResponse.imageUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(imageUrl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShapeImageResponse {\n");
    sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for a missing URL instead of throwing, and indents any embedded line breaks by
   * four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
