/*
 * Describes incident settings that Gson maps from and to JSON: string id, external id and name, a
 * PriorityType priority, and a type limited to the Named and Generic wire values. The nested
 * TypeEnum brings its own Gson adapter, so the type travels as "Named" or "Generic" and any other
 * string fails to deserialize. Fields start null and are set with chaining methods that return
 * this or with void setters; equals, hashCode and toString all cover the five fields.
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
 * IncidentSettings
 */
public class IncidentSettings {
  /**
   * Gson uses the nested Adapter for TypeEnum wherever it appears, instead of writing the constant
   * name NAMED.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    NAMED("Named"),

    GENERIC("Generic");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Returns the exact wire text, for example "Generic" for GENERIC; toString below returns the
     * same text.
     */
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Compares against each constant's value with case-sensitive equals: "Named" gives NAMED,
     * while "named" or null finds no match and throws IllegalArgumentException quoting the input.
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
        // Writes getValue() as a JSON string, the inverse of read below.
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

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_PRIORITY = "priority";
  @SerializedName(SERIALIZED_NAME_PRIORITY)
  private PriorityType priority;

  /**
   * Stored as the enum, so only the two declared values can be held or round-tripped.
   */
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;

  public IncidentSettings() {
  }

  public IncidentSettings id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public IncidentSettings externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public IncidentSettings name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public IncidentSettings priority(PriorityType priority) {
    this.priority = priority;
    return this;
  }

  public PriorityType getPriority() {
    return priority;
  }

  public void setPriority(PriorityType priority) {
    this.priority = priority;
  }

  public IncidentSettings type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncidentSettings incidentSettings = (IncidentSettings) o;
    // Compares all five fields with Objects.equals, so a null priority matches only another null
    // priority.
    return Objects.equals(this.id, incidentSettings.id) &&
        Objects.equals(this.externalId, incidentSettings.externalId) &&
        Objects.equals(this.name, incidentSettings.name) &&
        Objects.equals(this.priority, incidentSettings.priority) &&
        Objects.equals(this.type, incidentSettings.type);
  }

  @Override
  public int hashCode() {
    // Same five fields as equals, in the same order, keeping hashCode consistent with it.
    return Objects.hash(id, externalId, name, priority, type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IncidentSettings {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents continuation lines by four spaces so a multi-line priority toString nests under its
   * label; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
