/*
 * Gson-mapped model holding one string-to-string map under "nodeChecksumTable". The fluent method
 * and the setter both replace the map reference, and equality, hashing and printing all derive
 * from that single map.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * LanguageInfo
 */
public class LanguageInfo {
  public static final String SERIALIZED_NAME_NODE_CHECKSUM_TABLE = "nodeChecksumTable";
  /**
   * Has no default, so it stays null until it is set or deserialized, and toString then prints
   * null for it.
   */
  @SerializedName(SERIALIZED_NAME_NODE_CHECKSUM_TABLE)
  private Map<String,String> nodeChecksumTable;

  public LanguageInfo() {
  }

  /**
   * Stores the caller's map directly, so later edits to that map are visible through
   * getNodeChecksumTable.
   */
  public LanguageInfo nodeChecksumTable(Map<String,String> nodeChecksumTable) {
    this.nodeChecksumTable = nodeChecksumTable;
    return this;
  }

  public Map<String,String> getNodeChecksumTable() {
    return nodeChecksumTable;
  }

  public void setNodeChecksumTable(Map<String,String> nodeChecksumTable) {
    this.nodeChecksumTable = nodeChecksumTable;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LanguageInfo languageInfo = (LanguageInfo) o;
    // Map equality ignores entry order: instances with the same key-value pairs are equal, and so
    // are two instances whose maps are both null.
    return Objects.equals(this.nodeChecksumTable, languageInfo.nodeChecksumTable);
  }

  @Override
  public int hashCode() {
    return Objects.hash(nodeChecksumTable);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LanguageInfo {\n");
    sb.append("    nodeChecksumTable: ").append(toIndentedString(nodeChecksumTable)).append("\n");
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
