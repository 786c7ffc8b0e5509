/*
 * Holds four values that Gson reads from a JSON object: a numeric credentialsId, a username, an
 * authToken and an email. Each value is set on its own through a chained or plain setter. Each one
 * stays null when its key is missing.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * LoginResponse
 */
public class LoginResponse {
  /**
   * Boxed Integer, so an absent key stays null instead of defaulting to 0. A JSON number outside
   * the int range fails to parse.
   */
  public static final String SERIALIZED_NAME_CREDENTIALS_ID = "credentialsId";
  @SerializedName(SERIALIZED_NAME_CREDENTIALS_ID)
  private Integer credentialsId;

  public static final String SERIALIZED_NAME_USERNAME = "username";
  @SerializedName(SERIALIZED_NAME_USERNAME)
  private String username;

  public static final String SERIALIZED_NAME_AUTH_TOKEN = "authToken";
  @SerializedName(SERIALIZED_NAME_AUTH_TOKEN)
  private String authToken;

  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  public LoginResponse() {
  }

  public LoginResponse credentialsId(Integer credentialsId) {
    this.credentialsId = credentialsId;
    return this;
  }

  public Integer getCredentialsId() {
    return credentialsId;
  }

  public void setCredentialsId(Integer credentialsId) {
    this.credentialsId = credentialsId;
  }

  public LoginResponse username(String username) {
    this.username = username;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public LoginResponse authToken(String authToken) {
    this.authToken = authToken;
    return this;
  }

  public String getAuthToken() {
    return authToken;
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }

  public LoginResponse email(String email) {
    this.email = email;
    return this;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginResponse loginResponse = (LoginResponse) o;
    // authToken is part of equality, so two instances for the same username with different tokens
    // are not equal.
    return Objects.equals(this.credentialsId, loginResponse.credentialsId) &&
        Objects.equals(this.username, loginResponse.username) &&
        Objects.equals(this.authToken, loginResponse.authToken) &&
        Objects.equals(this.email, loginResponse.email);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields in the same order that equals compares them.
    return Objects.hash(credentialsId, username, authToken, email);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginResponse {\n");
    sb.append("    credentialsId: ").append(toIndentedString(credentialsId)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    // The token is printed verbatim, as are the email and username.
    sb.append("    authToken: ").append(toIndentedString(authToken)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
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
