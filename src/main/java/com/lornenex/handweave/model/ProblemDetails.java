/*
 * Carries an error description with five named properties and, because the class extends HashMap,
 * any further key/value pairs stored through put. The named properties live in their own fields
 * with fluent, getter and setter methods, separate from the map entries. Setting detail puts no
 * "detail" key in the map, and get("detail") does not read the field. equals, hashCode and
 * toString combine both stores, so two instances match only when the five fields and every map
 * entry agree.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

public class ProblemDetails extends HashMap<String, Object>  {
  public static final String SERIALIZED_NAME_DETAIL = "detail";
  @SerializedName(SERIALIZED_NAME_DETAIL)
  private String detail;

  public static final String SERIALIZED_NAME_INSTANCE = "instance";
  @SerializedName(SERIALIZED_NAME_INSTANCE)
  private String instance;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private Integer status;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public ProblemDetails() {
  }

  public ProblemDetails detail(String detail) {
    this.detail = detail;
    return this;
  }

  public String getDetail() {
    return detail;
  }


  public void setDetail(String detail) {
    this.detail = detail;
  }


  public ProblemDetails instance(String instance) {
    this.instance = instance;
    return this;
  }

  public String getInstance() {
    return instance;
  }


  public void setInstance(String instance) {
    this.instance = instance;
  }


  public ProblemDetails status(Integer status) {
    this.status = status;
    return this;
  }

  public Integer getStatus() {
    return status;
  }


  public void setStatus(Integer status) {
    this.status = status;
  }


  public ProblemDetails title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }


  public void setTitle(String title) {
    this.title = title;
  }


  public ProblemDetails type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }


  public void setType(String type) {
    this.type = type;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProblemDetails problemDetails = (ProblemDetails) o;
    // Field checks run first and super.equals last, so the map's entry-by-entry comparison runs
    // only when all five fields already match. The earlier getClass test means super.equals is
    // only ever handed another ProblemDetails.
    return Objects.equals(this.type, problemDetails.type) &&
        Objects.equals(this.title, problemDetails.title) &&
        Objects.equals(this.status, problemDetails.status) &&
        Objects.equals(this.detail, problemDetails.detail) &&
        Objects.equals(this.instance, problemDetails.instance) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Folds in the map's own hash, so a put or remove, like a field change, alters the hash code
    // of an instance already held in a hash-based collection and can strand it there.
    return Objects.hash(type, title, status, detail, instance, super.hashCode());
  }


  @Override
  public String toString() {
    // The map contents print first, on their own line, before the named fields. With no entries
    // that line reads {}, and entries print as key=value pairs in HashMap's own order.
    return new StringBuilder("class ProblemDetails {\n")
      .append("    ").append(toIndentedString(super.toString())).append("\n")
      .append("    type: ").append(toIndentedString(type)).append("\n")
      .append("    title: ").append(toIndentedString(title)).append("\n")
      .append("    status: ").append(toIndentedString(status)).append("\n")
      .append("    detail: ").append(toIndentedString(detail)).append("\n")
      .append("    instance: ").append(toIndentedString(instance)).append("\n}").toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
