/*
 * Describes access to one external service: a name restricted to a fixed enum, a URI, an API key
 * and a token, all mapped to JSON keys for Gson. The nested enum carries its own Gson TypeAdapter,
 * so the name goes over the wire as its string value rather than the constant name. Reading an
 * unknown string fails instead of producing null. The rest is the usual set of fluent methods,
 * accessors, equality, hashing and debug output.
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
 * ServiceAccessInfo
 */
public class ServiceAccessInfo {
  /**
   * The annotation makes Gson route every NameEnum through Adapter below, wherever it appears.
   */
  @JsonAdapter(NameEnum.Adapter.class)
  public enum NameEnum {
    /**
     * Only one constant exists, so any JSON name other than "Translate" is rejected on read.
     */
    TRANSLATE("Translate");

    private String value;

    NameEnum(String value) {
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
     * Linear scan over the constants comparing wire strings exactly and case-sensitively:
     * "Translate" returns TRANSLATE, while "translate" or null throws IllegalArgumentException.
     */
    public static NameEnum fromValue(String value) {
      for (NameEnum b : NameEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<NameEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final NameEnum enumeration) throws IOException {
        // Writes the wire string, so TRANSLATE goes out as "Translate".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public NameEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string and converts it through fromValue, so an unexpected
        // value surfaces as an IllegalArgumentException during parsing.
        String value = jsonReader.nextString();
        return NameEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private NameEnum name;

  public static final String SERIALIZED_NAME_URI = "uri";
  @SerializedName(SERIALIZED_NAME_URI)
  private String uri;

  public static final String SERIALIZED_NAME_API_KEY = "apiKey";
  @SerializedName(SERIALIZED_NAME_API_KEY)
  private String apiKey;

  public static final String SERIALIZED_NAME_TOKEN = "token";
  @SerializedName(SERIALIZED_NAME_TOKEN)
  private String token;

  public ServiceAccessInfo() {
  }

  public ServiceAccessInfo name(NameEnum name) {
    this.name = name;
    return this;
  }

  public NameEnum getName() {
    return name;
  }

  public void setName(NameEnum name) {
    this.name = name;
  }

  public ServiceAccessInfo uri(String uri) {
    this.uri = uri;
    return this;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public ServiceAccessInfo apiKey(String apiKey) {
    this.apiKey = apiKey;
    return this;
  }

  public String getApiKey() {
    return apiKey;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public ServiceAccessInfo token(String token) {
    this.token = token;
    return this;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * Equal only when name, uri, apiKey and token all match; enum names compare by identity through
   * Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceAccessInfo serviceAccessInfo = (ServiceAccessInfo) o;
    return Objects.equals(this.name, serviceAccessInfo.name) &&
        Objects.equals(this.uri, serviceAccessInfo.uri) &&
        Objects.equals(this.apiKey, serviceAccessInfo.apiKey) &&
        Objects.equals(this.token, serviceAccessInfo.token);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, uri, apiKey, token);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceAccessInfo {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    apiKey: ").append(toIndentedString(apiKey)).append("\n");
    sb.append("    token: ").append(toIndentedString(token)).append("\n");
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
