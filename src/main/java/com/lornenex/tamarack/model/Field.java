/*
 * Gson model for one field's display rules: a name plus four nullable flags, required, readonly,
 * invisible and autofill. Values are set through fluent methods that return this or through plain
 * setters. Equals, hashCode and toString cover all five fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Field
 */
public class Field {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Each flag is a boxed Boolean with three states: true, false, or null when the key was absent
   * or never set. Nothing here turns null into false, so callers must decide what null means.
   */
  public static final String SERIALIZED_NAME_REQUIRED = "required";
  @SerializedName(SERIALIZED_NAME_REQUIRED)
  private Boolean required;

  public static final String SERIALIZED_NAME_READONLY = "readonly";
  @SerializedName(SERIALIZED_NAME_READONLY)
  private Boolean readonly;

  public static final String SERIALIZED_NAME_INVISIBLE = "invisible";
  @SerializedName(SERIALIZED_NAME_INVISIBLE)
  private Boolean invisible;

  public static final String SERIALIZED_NAME_AUTOFILL = "autofill";
  @SerializedName(SERIALIZED_NAME_AUTOFILL)
  private Boolean autofill;

  public Field() {
  }

  public Field name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns this, so calls chain. For example, new
   * Field().name("x").required(true).readonly(false) leaves invisible and autofill null.
   */
  public Field required(Boolean required) {
    this.required = required;
    return this;
  }

  public Boolean getRequired() {
    return required;
  }

  public void setRequired(Boolean required) {
    this.required = required;
  }

  public Field readonly(Boolean readonly) {
    this.readonly = readonly;
    return this;
  }

  public Boolean getReadonly() {
    return readonly;
  }

  public void setReadonly(Boolean readonly) {
    this.readonly = readonly;
  }

  public Field invisible(Boolean invisible) {
    this.invisible = invisible;
    return this;
  }

  public Boolean getInvisible() {
    return invisible;
  }

  public void setInvisible(Boolean invisible) {
    this.invisible = invisible;
  }

  public Field autofill(Boolean autofill) {
    this.autofill = autofill;
    return this;
  }

  public Boolean getAutofill() {
    return autofill;
  }

  public void setAutofill(Boolean autofill) {
    this.autofill = autofill;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Field field = (Field) o;
    // Null flags only equal null, so a field with required unset is not equal to one with required
    // false.
    return Objects.equals(this.name, field.name) &&
        Objects.equals(this.required, field.required) &&
        Objects.equals(this.readonly, field.readonly) &&
        Objects.equals(this.invisible, field.invisible) &&
        Objects.equals(this.autofill, field.autofill);
  }

  @Override
  public int hashCode() {
    // The hash follows the same field order as equals, and a null flag contributes 0 within the
    // combined hash.
    return Objects.hash(name, required, readonly, invisible, autofill);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each flag line prints true, false or the text null. The indent helper has no newlines to
    // shift for these scalar values.
    sb.append("class Field {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    required: ").append(toIndentedString(required)).append("\n");
    sb.append("    readonly: ").append(toIndentedString(readonly)).append("\n");
    sb.append("    invisible: ").append(toIndentedString(invisible)).append("\n");
    sb.append("    autofill: ").append(toIndentedString(autofill)).append("\n");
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
