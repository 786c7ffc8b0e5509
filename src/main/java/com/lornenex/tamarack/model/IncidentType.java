/*
 * Models an incident type as JSON via Gson: a string id, a name and a classification limited to
 * Emergency or Operations. The nested ClassificationEnum has its own Gson adapter that writes and
 * reads those wire strings, so an unknown classification fails deserialization instead of being
 * stored. equals, hashCode and toString all use the three fields.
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
 * IncidentType
 */
public class IncidentType {
  /**
   * Routes every ClassificationEnum through the nested Adapter, so JSON holds "Emergency" rather
   * than EMERGENCY.
   */
  @JsonAdapter(ClassificationEnum.Adapter.class)
  public enum ClassificationEnum {
    EMERGENCY("Emergency"),

    OPERATIONS("Operations");

    private String value;

    ClassificationEnum(String value) {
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
     * Scans the two constants for an exact, case-sensitive match: "Operations" returns OPERATIONS,
     * while "operations" or null throws IllegalArgumentException whose message quotes the input.
     */
    public static ClassificationEnum fromValue(String value) {
      for (ClassificationEnum b : ClassificationEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<ClassificationEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ClassificationEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ClassificationEnum read(final JsonReader jsonReader) throws IOException {
        // Takes the token as text and maps it through fromValue, so an unknown classification
        // surfaces as the exception thrown there.
        String value = jsonReader.nextString();
        return ClassificationEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Typed as the enum here, whereas GroupSummary keeps its classification as a plain string.
   */
  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
  private ClassificationEnum classification;

  public IncidentType() {
  }

  public IncidentType id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public IncidentType name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public IncidentType classification(ClassificationEnum classification) {
    this.classification = classification;
    return this;
  }

  public ClassificationEnum getClassification() {
    return classification;
  }

  public void setClassification(ClassificationEnum classification) {
    this.classification = classification;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncidentType incidentType = (IncidentType) o;
    // Compares id, name and classification; enum constants are singletons, so Objects.equals on
    // classification amounts to an identity check.
    return Objects.equals(this.id, incidentType.id) &&
        Objects.equals(this.name, incidentType.name) &&
        Objects.equals(this.classification, incidentType.classification);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same three fields that equals uses.
    return Objects.hash(id, name, classification);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IncidentType {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    classification: ").append(toIndentedString(classification)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Four-space indent for continuation lines, used when this object's toString is nested inside
   * another's.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
