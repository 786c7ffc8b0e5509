/*
 * Holds an identity record that Gson maps from and to JSON: an integer id, a username and an
 * authentication flag. All three are boxed and start null, and equals, hashCode and toString each
 * cover all three.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Identity
 */
public class Identity {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_USERNAME = "username";
  @SerializedName(SERIALIZED_NAME_USERNAME)
  private String username;

  /**
   * Boxed Boolean: null means the key was absent, which differs from false;
   * Boolean.TRUE.equals(getIsAuthenticated()) tests it without risking a NullPointerException from
   * unboxing.
   */
  public static final String SERIALIZED_NAME_IS_AUTHENTICATED = "isAuthenticated";
  @SerializedName(SERIALIZED_NAME_IS_AUTHENTICATED)
  private Boolean isAuthenticated;

  public Identity() {
  }

  public Identity id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Identity username(String username) {
    this.username = username;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * Chaining setter named like the field; it returns this, unlike setIsAuthenticated, which
   * returns nothing.
   */
  public Identity isAuthenticated(Boolean isAuthenticated) {
    this.isAuthenticated = isAuthenticated;
    return this;
  }

  public Boolean getIsAuthenticated() {
    return isAuthenticated;
  }

  public void setIsAuthenticated(Boolean isAuthenticated) {
    this.isAuthenticated = isAuthenticated;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Identity identity = (Identity) o;
    // Compares id, username and the flag; an identity with isAuthenticated true never equals one
    // with null for the same id and username.
    return Objects.equals(this.id, identity.id) &&
        Objects.equals(this.username, identity.username) &&
        Objects.equals(this.isAuthenticated, identity.isAuthenticated);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same three fields, so equal identities hash alike.
    return Objects.hash(id, username, isAuthenticated);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Identity {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    isAuthenticated: ").append(toIndentedString(isAuthenticated)).append("\n");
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
