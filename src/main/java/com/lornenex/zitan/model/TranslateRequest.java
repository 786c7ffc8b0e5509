/*
 * Carries a translation request as a Gson model: the from and to strings, the elements to
 * translate keyed by string, a tenant id and a provider name, each under the JSON key in its
 * SERIALIZED_NAME constant. Every field has a chaining method that returns this, a getter and a
 * setter. equals, hashCode and toString cover all five fields.
 */
package com.lornenex.zitan.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * TranslateRequest
 */
public class TranslateRequest {
  public static final String SERIALIZED_NAME_FROM = "from";
  @SerializedName(SERIALIZED_NAME_FROM)
  private String from;

  public static final String SERIALIZED_NAME_TO = "to";
  @SerializedName(SERIALIZED_NAME_TO)
  private String to;

  public static final String SERIALIZED_NAME_ELEMENTS = "elements";
  /**
   * Each map value is serialized through TranslateElement, so its contentType is written as
   * "Plain" or "Html".
   */
  @SerializedName(SERIALIZED_NAME_ELEMENTS)
  private Map<String,TranslateElement> elements;

  public static final String SERIALIZED_NAME_TENANT_ID = "tenantId";
  @SerializedName(SERIALIZED_NAME_TENANT_ID)
  private String tenantId;

  public static final String SERIALIZED_NAME_PROVIDER_NAME = "providerName";
  @SerializedName(SERIALIZED_NAME_PROVIDER_NAME)
  private String providerName;

  public TranslateRequest() {
  }

  public TranslateRequest from(String from) {
    this.from = from;
    return this;
  }

  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public TranslateRequest to(String to) {
    this.to = to;
    return this;
  }

  public String getTo() {
    return to;
  }

  public void setTo(String to) {
    this.to = to;
  }

  /**
   * Keeps the caller's map itself, not a copy. Later changes to that map change this request,
   * including its equals and hashCode.
   */
  public TranslateRequest elements(Map<String,TranslateElement> elements) {
    this.elements = elements;
    return this;
  }

  /**
   * Returns the stored map, or null when none was set, so a caller adding entries must first set a
   * map.
   */
  public Map<String,TranslateElement> getElements() {
    return elements;
  }

  public void setElements(Map<String,TranslateElement> elements) {
    this.elements = elements;
  }

  public TranslateRequest tenantId(String tenantId) {
    this.tenantId = tenantId;
    return this;
  }

  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public TranslateRequest providerName(String providerName) {
    this.providerName = providerName;
    return this;
  }

  public String getProviderName() {
    return providerName;
  }

  public void setProviderName(String providerName) {
    this.providerName = providerName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TranslateRequest translateRequest = (TranslateRequest) o;
    // Map equality compares entries through TranslateElement.equals, so two requests with equal
    // elements under equal keys match.
    return Objects.equals(this.from, translateRequest.from) &&
        Objects.equals(this.to, translateRequest.to) &&
        Objects.equals(this.elements, translateRequest.elements) &&
        Objects.equals(this.tenantId, translateRequest.tenantId) &&
        Objects.equals(this.providerName, translateRequest.providerName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(from, to, elements, tenantId, providerName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslateRequest {\n");
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    sb.append("    to: ").append(toIndentedString(to)).append("\n");
    sb.append("    elements: ").append(toIndentedString(elements)).append("\n");
    sb.append("    tenantId: ").append(toIndentedString(tenantId)).append("\n");
    sb.append("    providerName: ").append(toIndentedString(providerName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * The map's toString embeds each element's multi-line toString. This helper indents those inner
   * lines by a further four spaces, e.g. under "{k=class TranslateElement {".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
