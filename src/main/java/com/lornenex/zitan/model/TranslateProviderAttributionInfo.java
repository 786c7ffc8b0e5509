/*
 * Describes how a translation provider's logo is attributed: an image size, and the image itself
 * as a Base64 string. Gson serializes both under the keys in the SERIALIZED_NAME constants. The
 * size is an enum with one constant, written and read through its own adapter as the string
 * "Medium375x90". Values are set by chained calls that return this, or by setters. equals,
 * hashCode and toString all cover both fields.
 */
package com.lornenex.zitan.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * TranslateProviderAttributionInfo
 */
public class TranslateProviderAttributionInfo {
  /**
   * With a single constant, any size string other than "Medium375x90" in incoming JSON cannot be
   * read.
   */
  @JsonAdapter(TranslateProviderLogoImageSizeEnum.Adapter.class)
  public enum TranslateProviderLogoImageSizeEnum {
    MEDIUM375X90("Medium375x90");

    private String value;

    TranslateProviderLogoImageSizeEnum(String value) {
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
     * Searches the constants linearly and compares the stored string exactly. A null or unmatched
     * value throws IllegalArgumentException with the value in its message.
     */
    public static TranslateProviderLogoImageSizeEnum fromValue(String value) {
      for (TranslateProviderLogoImageSizeEnum b : TranslateProviderLogoImageSizeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<TranslateProviderLogoImageSizeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TranslateProviderLogoImageSizeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      /**
       * Expects a JSON string token and maps it through fromValue, so an unknown size surfaces as
       * IllegalArgumentException during parsing.
       */
      @Override
      public TranslateProviderLogoImageSizeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return TranslateProviderLogoImageSizeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_TRANSLATE_PROVIDER_LOGO_IMAGE_SIZE = "translateProviderLogoImageSize";
  @SerializedName(SERIALIZED_NAME_TRANSLATE_PROVIDER_LOGO_IMAGE_SIZE)
  private TranslateProviderLogoImageSizeEnum translateProviderLogoImageSize;

  public static final String SERIALIZED_NAME_TRANSLATE_PROVIDER_LOGO_IMAGE_BASE64 = "translateProviderLogoImageBase64";
  /**
   * Stored as given: nothing here checks or decodes the Base64 text, and toString prints it in
   * full, so that output can be long.
   */
  @SerializedName(SERIALIZED_NAME_TRANSLATE_PROVIDER_LOGO_IMAGE_BASE64)
  private String translateProviderLogoImageBase64;

  public TranslateProviderAttributionInfo() {
  }

  /**
   * Returns this so calls chain, e.g. new
   * TranslateProviderAttributionInfo().translateProviderLogoImageSize(MEDIUM375X90).translateProviderLogoImageBase64(data).
   */
  public TranslateProviderAttributionInfo translateProviderLogoImageSize(TranslateProviderLogoImageSizeEnum translateProviderLogoImageSize) {
    this.translateProviderLogoImageSize = translateProviderLogoImageSize;
    return this;
  }

  public TranslateProviderLogoImageSizeEnum getTranslateProviderLogoImageSize() {
    return translateProviderLogoImageSize;
  }

  public void setTranslateProviderLogoImageSize(TranslateProviderLogoImageSizeEnum translateProviderLogoImageSize) {
    this.translateProviderLogoImageSize = translateProviderLogoImageSize;
  }

  public TranslateProviderAttributionInfo translateProviderLogoImageBase64(String translateProviderLogoImageBase64) {
    this.translateProviderLogoImageBase64 = translateProviderLogoImageBase64;
    return this;
  }

  public String getTranslateProviderLogoImageBase64() {
    return translateProviderLogoImageBase64;
  }

  public void setTranslateProviderLogoImageBase64(String translateProviderLogoImageBase64) {
    this.translateProviderLogoImageBase64 = translateProviderLogoImageBase64;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so a subclass instance is never equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TranslateProviderAttributionInfo translateProviderAttributionInfo = (TranslateProviderAttributionInfo) o;
    return Objects.equals(this.translateProviderLogoImageSize, translateProviderAttributionInfo.translateProviderLogoImageSize) &&
        Objects.equals(this.translateProviderLogoImageBase64, translateProviderAttributionInfo.translateProviderLogoImageBase64);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal objects share a hash code.
    return Objects.hash(translateProviderLogoImageSize, translateProviderLogoImageBase64);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslateProviderAttributionInfo {\n");
    sb.append("    translateProviderLogoImageSize: ").append(toIndentedString(translateProviderLogoImageSize)).append("\n");
    sb.append("    translateProviderLogoImageBase64: ").append(toIndentedString(translateProviderLogoImageBase64)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null prints as "null". Otherwise each embedded newline gains four spaces of indent, which
   * keeps nested output aligned.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
