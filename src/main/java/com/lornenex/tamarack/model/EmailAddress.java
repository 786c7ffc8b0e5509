/*
 * Wraps a single address string under the JSON key address, with chaining and plain setters that
 * write the same field.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * EmailAddress
 */
public class EmailAddress {
  public static final String SERIALIZED_NAME_ADDRESS = "address";
  @SerializedName(SERIALIZED_NAME_ADDRESS)
  private String address;

  public EmailAddress() {
  }

  /**
   * Stores the string as given with no format check, and equality is exact string equality, so
   * "A@x" and "a@x" are different addresses here.
   */
  public EmailAddress address(String address) {
    this.address = address;
    return this;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmailAddress emailAddress = (EmailAddress) o;
    // Delegates to Objects.equals, so two instances with null address are equal.
    return Objects.equals(this.address, emailAddress.address);
  }

  @Override
  public int hashCode() {
    return Objects.hash(address);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmailAddress {\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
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
