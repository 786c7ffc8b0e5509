/*
 * Models one entry in a task's history: an id, a kind from TypeEnum, an optional comment, a Joda
 * DateTime stamp and a Person, all nullable and mapped to JSON keys by Gson annotations. TypeEnum
 * carries its own Gson adapter, so the kind travels as its display string ("Complete", "Skip" or
 * "Comment") rather than as the Java constant name. equals, hashCode and toString cover the same
 * five fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * TaskActivity
 */
public class TaskActivity {
  /**
   * The annotation makes Gson use Adapter for this enum wherever it appears, so it writes and
   * reads value instead of the constant name.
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

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans all constants for an exact, case-sensitive match: "Skip" yields SKIP, while "skip",
     * any unknown text or null matches nothing and throws IllegalArgumentException.
     */
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * write emits getValue(); read takes the next JSON string and passes it to fromValue, so an
     * unexpected string in the payload surfaces as IllegalArgumentException during parsing.
     */
    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return TypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;

  public static final String SERIALIZED_NAME_COMMENT = "comment";
  @SerializedName(SERIALIZED_NAME_COMMENT)
  private String comment;

  /**
   * Compared with DateTime.equals, which looks at the instant and at the chronology with its zone,
   * so the same moment stamped in two zones makes two activities unequal.
   */
  public static final String SERIALIZED_NAME_TIMESTAMP = "timestamp";
  @SerializedName(SERIALIZED_NAME_TIMESTAMP)
  private DateTime timestamp;

  public static final String SERIALIZED_NAME_ASSIGNEE = "assignee";
  @SerializedName(SERIALIZED_NAME_ASSIGNEE)
  private Person assignee;

  public TaskActivity() {
  }

  public TaskActivity id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public TaskActivity type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public TaskActivity comment(String comment) {
    this.comment = comment;
    return this;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public TaskActivity timestamp(DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public DateTime getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(DateTime timestamp) {
    this.timestamp = timestamp;
  }

  public TaskActivity assignee(Person assignee) {
    this.assignee = assignee;
    return this;
  }

  public Person getAssignee() {
    return assignee;
  }

  public void setAssignee(Person assignee) {
    this.assignee = assignee;
  }

  /**
   * Checks for the exact class, then compares field by field with Objects.equals; whether two
   * assignees are equal depends on Person's own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TaskActivity taskActivity = (TaskActivity) o;
    return Objects.equals(this.id, taskActivity.id) &&
        Objects.equals(this.type, taskActivity.type) &&
        Objects.equals(this.comment, taskActivity.comment) &&
        Objects.equals(this.timestamp, taskActivity.timestamp) &&
        Objects.equals(this.assignee, taskActivity.assignee);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, type, comment, timestamp, assignee);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaskActivity {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    assignee: ").append(toIndentedString(assignee)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Replaces each newline with a newline plus four spaces so a nested Person prints one level in;
   * null becomes the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
