/*
 * Describes a version as a file count plus two string-keyed tables, one with String values and one
 * with LanguageInfo values. It is mapped to JSON by Gson under the keys in the SERIALIZED_NAME
 * constants. The tables start empty and grow one entry per put call, or are replaced whole by
 * setters and chainable methods. Nothing here ties totalFiles to the size of either table. equals,
 * hashCode and toString read all three fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * VersionInfo
 */
public class VersionInfo {
  /**
   * Starts as an empty map, so putFileChecksumTableItem works without setup.
   */
  public static final String SERIALIZED_NAME_FILE_CHECKSUM_TABLE = "fileChecksumTable";
  @SerializedName(SERIALIZED_NAME_FILE_CHECKSUM_TABLE)
  private Map<String, String> fileChecksumTable = new HashMap<>();

  /**
   * Also starts empty, for the same reason, so putLanguageTableItem needs no setup either.
   */
  public static final String SERIALIZED_NAME_LANGUAGE_TABLE = "languageTable";
  @SerializedName(SERIALIZED_NAME_LANGUAGE_TABLE)
  private Map<String, LanguageInfo> languageTable = new HashMap<>();

  public static final String SERIALIZED_NAME_TOTAL_FILES = "totalFiles";
  /**
   * A boxed Integer that stays null until set. It is not computed from the tables, so a count of 3
   * with five table entries is accepted as is.
   */
  @SerializedName(SERIALIZED_NAME_TOTAL_FILES)
  private Integer totalFiles;

  /**
   * Stores the caller's map itself, null included, so later puts here write into that map.
   */
  public VersionInfo fileChecksumTable(Map<String, String> fileChecksumTable) {
    this.fileChecksumTable = fileChecksumTable;
    return this;
  }

  public VersionInfo languageTable(Map<String, LanguageInfo> languageTable) {
    this.languageTable = languageTable;
    return this;
  }

  public VersionInfo totalFiles(Integer totalFiles) {
    this.totalFiles = totalFiles;
    return this;
  }

  /**
   * Get fileChecksumTable
   * @return fileChecksumTable
   **/
  public Map<String, String> getFileChecksumTable() {
    return fileChecksumTable;
  }

  /**
   * Get languageTable
   * @return languageTable
   **/
  public Map<String, LanguageInfo> getLanguageTable() {
    return languageTable;
  }

  /**
   * Get totalFiles
   * @return totalFiles
   **/
  public Integer getTotalFiles() {
    return totalFiles;
  }

  public VersionInfo putFileChecksumTableItem(String key, String fileChecksumTableItem) {
    // The map is rebuilt only after the field was set to null; putting the same key again replaces
    // the earlier value.
    if (this.fileChecksumTable == null) {
      this.fileChecksumTable = new HashMap<>();
    }
    this.fileChecksumTable.put(key, fileChecksumTableItem);
    return this;
  }

  public VersionInfo putLanguageTableItem(String key, LanguageInfo languageTableItem) {
    // Same rule as the checksum table: the map is created on demand and a repeated key keeps only
    // its latest LanguageInfo.
    if (this.languageTable == null) {
      this.languageTable = new HashMap<>();
    }
    this.languageTable.put(key, languageTableItem);
    return this;
  }

  public void setFileChecksumTable(Map<String, String> fileChecksumTable) {
    this.fileChecksumTable = fileChecksumTable;
  }

  public void setLanguageTable(Map<String, LanguageInfo> languageTable) {
    this.languageTable = languageTable;
  }

  public void setTotalFiles(Integer totalFiles) {
    this.totalFiles = totalFiles;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VersionInfo other = (VersionInfo) o;
    // Integer.equals compares values, so two distinct Integer objects holding 5 still match.
    return Objects.equals(this.totalFiles, other.totalFiles)
        && Objects.equals(this.fileChecksumTable, other.fileChecksumTable)
        && Objects.equals(this.languageTable, other.languageTable);
  }

  @Override
  public int hashCode() {
    // The result follows the current table contents, so each put changes it.
    return Objects.hash(totalFiles, fileChecksumTable, languageTable);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("class VersionInfo {\n    totalFiles: ");
    sb.append(toIndentedString(totalFiles)).append("\n    fileChecksumTable: ")
        .append(toIndentedString(fileChecksumTable)).append("\n    languageTable: ")
        .append(toIndentedString(languageTable)).append("\n}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A null table or count prints as null, and line breaks in a value are indented four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
