/*
 * Holds a bucket id, the id of its root node and a table of VersionInfo values keyed by string,
 * each mapped by Gson to the key named in its SERIALIZED_NAME constant. Fields are written through
 * chaining methods or setters and read through getters, with no checks. equals, hashCode and
 * toString all cover the same three fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * ContentBucket
 */
public class ContentBucket {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_ROOT_NODE_ID = "rootNodeId";
  @SerializedName(SERIALIZED_NAME_ROOT_NODE_ID)
  private String rootNodeId;

  public static final String SERIALIZED_NAME_VERSION_TABLE = "versionTable";
  @SerializedName(SERIALIZED_NAME_VERSION_TABLE)
  private Map<String,VersionInfo> versionTable;

  public ContentBucket() {
  }

  public ContentBucket id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ContentBucket rootNodeId(String rootNodeId) {
    this.rootNodeId = rootNodeId;
    return this;
  }

  public String getRootNodeId() {
    return rootNodeId;
  }

  public void setRootNodeId(String rootNodeId) {
    this.rootNodeId = rootNodeId;
  }

  /**
   * Keeps the caller's map itself rather than a copy, so later edits to that map change this
   * bucket and its hash code.
   */
  public ContentBucket versionTable(Map<String,VersionInfo> versionTable) {
    this.versionTable = versionTable;
    return this;
  }

  public Map<String,VersionInfo> getVersionTable() {
    return versionTable;
  }

  public void setVersionTable(Map<String,VersionInfo> versionTable) {
    this.versionTable = versionTable;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentBucket contentBucket = (ContentBucket) o;
    // Map equality compares entries, not order, and each VersionInfo value is compared with its
    // own equals.
    return Objects.equals(this.id, contentBucket.id) &&
        Objects.equals(this.rootNodeId, contentBucket.rootNodeId) &&
        Objects.equals(this.versionTable, contentBucket.versionTable);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, rootNodeId, versionTable);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentBucket {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    rootNodeId: ").append(toIndentedString(rootNodeId)).append("\n");
    // The map's own toString is used, and any line breaks in it are indented four spaces.
    sb.append("    versionTable: ").append(toIndentedString(versionTable)).append("\n");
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
