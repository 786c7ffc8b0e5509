/*
 * Holds the single access token value that Gson maps to and from the JSON key "accessToken", with
 * value-based equality and a readable debug string.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SendBirdAuthenticateResponse
 */
public class SendBirdAuthenticateResponse {
  public static final String SERIALIZED_NAME_ACCESS_TOKEN = "accessToken";
  @SerializedName(SERIALIZED_NAME_ACCESS_TOKEN)
  private String accessToken;

  public SendBirdAuthenticateResponse() {
  }

  /**
   * Fluent setter: assigns the token and returns this same instance so calls can be chained after
   * construction.
   */
  public SendBirdAuthenticateResponse accessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals a plain one,
    // which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SendBirdAuthenticateResponse sendBirdAuthenticateResponse = (SendBirdAuthenticateResponse) o;
    return Objects.equals(this.accessToken, sendBirdAuthenticateResponse.accessToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(accessToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendBirdAuthenticateResponse {\n");
    sb.append("    accessToken: ").append(toIndentedString(accessToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces so nested output lines up; null prints as
   * the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
