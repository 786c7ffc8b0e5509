/*
 * Carries a template id and a resend flag as a Gson-mapped JSON object, settable by chained or
 * plain setters, with value equality, hashing and a labelled toString over both fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ClientRequestContext
 */
public class ClientRequestContext {
  public static final String SERIALIZED_NAME_TEMPLATE_ID = "templateId";
  @SerializedName(SERIALIZED_NAME_TEMPLATE_ID)
  private Integer templateId;

  /**
   * Boxed Boolean: it starts null until set, and null, true and false are three distinct values
   * for equals, hashCode and toString.
   */
  public static final String SERIALIZED_NAME_IS_RESEND = "isResend";
  @SerializedName(SERIALIZED_NAME_IS_RESEND)
  private Boolean isResend;

  public ClientRequestContext() {
  }

  public ClientRequestContext templateId(Integer templateId) {
    this.templateId = templateId;
    return this;
  }

  public Integer getTemplateId() {
    return templateId;
  }

  public void setTemplateId(Integer templateId) {
    this.templateId = templateId;
  }

  public ClientRequestContext isResend(Boolean isResend) {
    this.isResend = isResend;
    return this;
  }

  /**
   * Returns the boxed value; unboxing it into a boolean throws NullPointerException while it is
   * unset.
   */
  public Boolean getIsResend() {
    return isResend;
  }

  public void setIsResend(Boolean isResend) {
    this.isResend = isResend;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClientRequestContext clientRequestContext = (ClientRequestContext) o;
    // Objects.equals treats two null fields as equal, so two freshly constructed instances are
    // equal.
    return Objects.equals(this.templateId, clientRequestContext.templateId) &&
        Objects.equals(this.isResend, clientRequestContext.isResend);
  }

  @Override
  public int hashCode() {
    return Objects.hash(templateId, isResend);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClientRequestContext {\n");
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("    isResend: ").append(toIndentedString(isResend)).append("\n");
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
