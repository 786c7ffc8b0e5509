/*
 * Holds a given name and a family name as a mutable Gson-mapped bean, set through void setters or
 * through chainable fluent methods that return this, as in new
 * PersonName().givenName("A").familyName("B"). equals, hashCode and toString all use both fields,
 * and Person relies on them when it compares, hashes and prints its name.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PersonName {
  public static final String SERIALIZED_NAME_GIVEN_NAME = "givenName";
  @SerializedName(SERIALIZED_NAME_GIVEN_NAME)
  private String givenName;

  public static final String SERIALIZED_NAME_FAMILY_NAME = "familyName";
  @SerializedName(SERIALIZED_NAME_FAMILY_NAME)
  private String familyName;

  public PersonName familyName(@javax.annotation.Nullable String familyName) {
    this.familyName = familyName;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PersonName personName = (PersonName) o;
    // Either name may be null; Objects.equals treats two nulls as equal, so two PersonName
    // instances with nothing set are equal.
    return Objects.equals(this.givenName, personName.givenName)
        && Objects.equals(this.familyName, personName.familyName);
  }

  public String getFamilyName() {
    return familyName;
  }

  public String getGivenName() {
    return givenName;
  }

  public PersonName givenName(@javax.annotation.Nullable String givenName) {
    this.givenName = givenName;
    return this;
  }

  @Override
  public int hashCode() {
    return Objects.hash(givenName, familyName);
  }

  public void setFamilyName(@javax.annotation.Nullable String familyName) {
    this.familyName = familyName;
  }

  public void setGivenName(@javax.annotation.Nullable String givenName) {
    this.givenName = givenName;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A null field prints as the text null, and a non-null value has each of its line breaks
    // followed by four spaces of indent.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class PersonName {\n" +
        "    givenName: " + toIndentedString(givenName) + "\n" +
        "    familyName: " + toIndentedString(familyName) + "\n" +
        "}";
  }
}
