/*
 * Gson model describing a file: its name, content type, location as a java.net.URI, length and an
 * attachment kind. The nested enum fixes the kind to five wire strings and carries a Gson adapter
 * that writes and reads those strings, so the JSON never holds Java constant names. Fluent setters
 * return this for chaining. Equals, hashCode and toString use all five fields in declaration
 * order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.util.Objects;

/**
 * FileDetails
 */
public class FileDetails {
  /**
   * Routes this enum's JSON handling through the nested Adapter instead of Gson's default.
   */
  @JsonAdapter(FileAttachmentTypeEnum.Adapter.class)
  public enum FileAttachmentTypeEnum {
    /**
     * The JSON strings are mixed case, e.g. VOICE_MESSAGE is "VoiceMessage". NONE is a real
     * constant with the text "None", distinct from a null field.
     */
    NONE("None"),

    PRIVATE("Private"),

    PUBLIC("Public"),

    VOICE_MESSAGE("VoiceMessage"),

    SOCIAL_MEDIA_IMAGE("SocialMediaImage");

    private String value;

    FileAttachmentTypeEnum(String value) {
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
     * Linear case-sensitive match on the wire string. "public" in lower case, an unknown kind or
     * null all throw IllegalArgumentException.
     */
    public static FileAttachmentTypeEnum fromValue(String value) {
      for (FileAttachmentTypeEnum b : FileAttachmentTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<FileAttachmentTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final FileAttachmentTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public FileAttachmentTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Unrecognised text fails the read via fromValue instead of becoming null, so any kind not
        // listed above breaks parsing of the whole object.
        String value = jsonReader.nextString();
        return FileAttachmentTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_FILE_NAME = "fileName";
  @SerializedName(SERIALIZED_NAME_FILE_NAME)
  private String fileName;

  public static final String SERIALIZED_NAME_CONTENT_TYPE = "contentType";
  @SerializedName(SERIALIZED_NAME_CONTENT_TYPE)
  private String contentType;

  public static final String SERIALIZED_NAME_URI = "uri";
  /**
   * Typed as URI, so Gson must turn the JSON string into a URI, and a string that is not a valid
   * URI fails the parse.
   */
  @SerializedName(SERIALIZED_NAME_URI)
  private URI uri;

  public static final String SERIALIZED_NAME_LENGTH = "length";
  /**
   * Boxed Double, null when absent. Objects.equals compares it with Double.equals, so 0.0 and -0.0
   * differ while NaN equals NaN.
   */
  @SerializedName(SERIALIZED_NAME_LENGTH)
  private Double length;

  public static final String SERIALIZED_NAME_FILE_ATTACHMENT_TYPE = "fileAttachmentType";
  @SerializedName(SERIALIZED_NAME_FILE_ATTACHMENT_TYPE)
  private FileAttachmentTypeEnum fileAttachmentType;

  public FileDetails() {
  }

  public FileDetails fileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public FileDetails contentType(String contentType) {
    this.contentType = contentType;
    return this;
  }

  public String getContentType() {
    return contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public FileDetails uri(URI uri) {
    this.uri = uri;
    return this;
  }

  public URI getUri() {
    return uri;
  }

  public void setUri(URI uri) {
    this.uri = uri;
  }

  public FileDetails length(Double length) {
    this.length = length;
    return this;
  }

  public Double getLength() {
    return length;
  }

  public void setLength(Double length) {
    this.length = length;
  }

  public FileDetails fileAttachmentType(FileAttachmentTypeEnum fileAttachmentType) {
    this.fileAttachmentType = fileAttachmentType;
    return this;
  }

  public FileAttachmentTypeEnum getFileAttachmentType() {
    return fileAttachmentType;
  }

  public void setFileAttachmentType(FileAttachmentTypeEnum fileAttachmentType) {
    this.fileAttachmentType = fileAttachmentType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FileDetails fileDetails = (FileDetails) o;
    return Objects.equals(this.fileName, fileDetails.fileName) &&
        Objects.equals(this.contentType, fileDetails.contentType) &&
        Objects.equals(this.uri, fileDetails.uri) &&
        Objects.equals(this.length, fileDetails.length) &&
        Objects.equals(this.fileAttachmentType, fileDetails.fileAttachmentType);
  }

  @Override
  public int hashCode() {
    // Combines fields in the same order as equals. The enum contributes its identity hash, which
    // is stable within one run but not across runs.
    return Objects.hash(fileName, contentType, uri, length, fileAttachmentType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FileDetails {\n");
    sb.append("    fileName: ").append(toIndentedString(fileName)).append("\n");
    sb.append("    contentType: ").append(toIndentedString(contentType)).append("\n");
    // URI.toString gives the URI text, and the enum prints its wire string, e.g. "Public".
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    length: ").append(toIndentedString(length)).append("\n");
    sb.append("    fileAttachmentType: ").append(toIndentedString(fileAttachmentType)).append("\n");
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
