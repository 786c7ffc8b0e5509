/*
 * Holds one piece of text to translate together with its content type, as a Gson model whose text
 * and contentType fields map to the JSON keys held in the SERIALIZED_NAME constants. The nested
 * enum carries its own type adapter, so contentType is written and read as the strings "Plain" or
 * "Html" rather than the constant names. Fields are set through chained calls that each return
 * this, or through plain setters. equals, hashCode and toString all use the same two fields.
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
 * TranslateElement
 */
public class TranslateElement {
  /**
   * The adapter makes Gson call getValue on write and fromValue on read, so the JSON holds "Html",
   * not "HTML".
   */
  @JsonAdapter(ContentTypeEnum.Adapter.class)
  public enum ContentTypeEnum {
    PLAIN("Plain"),

    HTML("Html");

    private String value;

    ContentTypeEnum(String value) {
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
     * Matches the wire string exactly and case-sensitively. "html", null or any other unknown
     * string throws IllegalArgumentException, which propagates out of the adapter's read.
     */
    public static ContentTypeEnum fromValue(String value) {
      for (ContentTypeEnum b : ContentTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<ContentTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ContentTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ContentTypeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return ContentTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;

  public static final String SERIALIZED_NAME_CONTENT_TYPE = "contentType";
  @SerializedName(SERIALIZED_NAME_CONTENT_TYPE)
  private ContentTypeEnum contentType;

  public TranslateElement() {
  }

  public TranslateElement text(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public TranslateElement contentType(ContentTypeEnum contentType) {
    this.contentType = contentType;
    return this;
  }

  public ContentTypeEnum getContentType() {
    return contentType;
  }

  public void setContentType(ContentTypeEnum contentType) {
    this.contentType = contentType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a
    // TranslateElement.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TranslateElement translateElement = (TranslateElement) o;
    return Objects.equals(this.text, translateElement.text) &&
        Objects.equals(this.contentType, translateElement.contentType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, contentType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslateElement {\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    contentType: ").append(toIndentedString(contentType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents each following line of a multi-line value by four spaces so it nests under its field;
   * "a\nb" becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
