/*
 * Gson-mapped wrapper for a single string under the JSON key value, with a fluent method, a getter
 * and a setter. Two Email objects are equal exactly when their values are equal, including when
 * both are null.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Email
 */
public class Email {
  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public Email() {
  }

  public Email value(String value) {
    this.value = value;
    return this;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Email email = (Email) o;
    // Plain string comparison in which case and surrounding spaces count, so two Emails that
    // differ only in case are unequal.
    return Objects.equals(this.value, email.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Email {\n");
    // A null value prints as the text null.
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
