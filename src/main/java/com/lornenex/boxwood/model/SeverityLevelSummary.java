/*
 * Holds a severity level's id, name, color code and description as a value object that Gson maps
 * to and from the JSON keys held in the SERIALIZED_NAME constants. Instances come from the no-arg
 * constructor, which Gson can use, from the all-args constructor, or from a Builder that writes
 * straight into one instance and hands it over once. equals, hashCode and toString all cover the
 * same four fields. Two summaries with matching fields, including matching nulls, are therefore
 * equal and hash alike.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SeverityLevelSummary
 */

public class SeverityLevelSummary {
  /**
   * Public so other code can name the JSON key without repeating the literal; the annotation below
   * binds the field to it.
   */
  public static final String SERIALIZED_NAME_COLOR_CODE = "colorCode";
  @SerializedName(SERIALIZED_NAME_COLOR_CODE)
  private String colorCode;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public SeverityLevelSummary() {
  }

  public SeverityLevelSummary(
    String id,
    String name,
    String colorCode,
    String description
  ) {
    this();
    this.id = id;
    this.name = name;
    this.colorCode = colorCode;
    this.description = description;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Indents every line after the first by four spaces so a multi-line value nests under its label:
   * "a\nb" becomes "a\n    b". A null value prints as the text null instead of throwing.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance is never
    // equal to a SeverityLevelSummary even with the same fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeverityLevelSummary severityLevelSummary = (SeverityLevelSummary) o;
    return Objects.equals(this.id, severityLevelSummary.id) &&
      Objects.equals(this.name, severityLevelSummary.name) &&
      Objects.equals(this.colorCode, severityLevelSummary.colorCode) &&
      Objects.equals(this.description, severityLevelSummary.description);
  }

  /**
   * Gets the colorCode
   *
   * @return colorCode
   */
  public String getColorCode() {
    return colorCode;
  }

  /**
   * Gets the description
   *
   * @return description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Gets the id
   *
   * @return id
   */
  public String getId() {
    return id;
  }

  /**
   * Gets the name
   *
   * @return name
   */
  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, colorCode, description);
  }

  /**
   * Copies the four current values into a new instance, so setters called on the returned builder
   * leave this object unchanged.
   */
  public Builder toBuilder() {
    return new Builder()
            .id(getId())
            .name(getName())
            .colorCode(getColorCode())
            .description(getDescription());
  }

  @Override

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SeverityLevelSummary {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    colorCode: ").append(toIndentedString(colorCode)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public static class Builder {

    private SeverityLevelSummary instance;

    public Builder() {
      this(new SeverityLevelSummary());
    }

    /**
     * The setters write straight into the given instance rather than into a copy, so passing an
     * existing summary here mutates that summary.
     */
    public Builder(SeverityLevelSummary instance) {
      this.instance = instance;
    }

    /**
     * The finally block drops the builder's reference after the instance is returned, so a builder
     * is single-use: a second build() returns null, and any setter called afterwards throws
     * NullPointerException.
     */
    public SeverityLevelSummary build() {
      try {
        return this.instance;
      } finally {
        this.instance = null;
      }
    }

    public Builder colorCode(String colorCode){
      instance.colorCode = colorCode;
      return this;
    }

    public Builder description(String description){
      instance.description = description;
      return this;
    }

    public Builder id(String id){
      instance.id = id;
      return this;
    }

    public Builder name(String name){
      instance.name = name;
      return this;
    }

    @Override
    public String toString() {
      // Prints the builder's class followed by the instance's toString, or null once build() has
      // run.
      return getClass() + "=(" + instance + ")";
    }
  }
}
