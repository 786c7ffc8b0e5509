/*
 * Holds a task activity of one of three kinds plus an optional comment, serialized by Gson. The
 * nested enum carries its own wire strings and a Gson adapter, so the JSON holds "Complete",
 * "Skip" or "Comment" rather than the constant names. Reading goes back through fromValue. equals,
 * hashCode and toString cover both fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * CreateTaskActivityRequest
 */
public class CreateTaskActivityRequest {
  /**
   * The adapter annotation makes Gson use Adapter for this enum wherever it appears, instead of
   * its default mapping by constant name.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    COMPLETE("Complete"),

    SKIP("Skip"),

    COMMENT("Comment");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string, so toString of the enclosing request shows type: Complete, not
     * COMPLETE.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Linear search over the three constants with case-sensitive equals: "Skip" gives SKIP, while
     * "skip", an unknown string or null match nothing and reach the throw.
     */
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // The JSON token must be a string; fromValue then resolves it, so an unrecognised value
        // fails the whole read with IllegalArgumentException.
        String value = jsonReader.nextString();
        return TypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;

  public static final String SERIALIZED_NAME_COMMENT = "comment";
  @SerializedName(SERIALIZED_NAME_COMMENT)
  private String comment;

  public CreateTaskActivityRequest() {
  }

  public CreateTaskActivityRequest type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public CreateTaskActivityRequest comment(String comment) {
    this.comment = comment;
    return this;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateTaskActivityRequest createTaskActivityRequest = (CreateTaskActivityRequest) o;
    return Objects.equals(this.type, createTaskActivityRequest.type) &&
        Objects.equals(this.comment, createTaskActivityRequest.comment);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, comment);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateTaskActivityRequest {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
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
