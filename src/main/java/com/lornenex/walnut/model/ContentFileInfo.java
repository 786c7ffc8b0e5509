/*
 * Describes a stored file: its id, the id of its content bucket, a URI, file name, MIME type,
 * size, a list of access recipe ids and a string-to-string metadata map, each tied by Gson to the
 * JSON key in its SERIALIZED_NAME constant. Values are set through chaining methods that return
 * this or through setters, and read back through getters; nothing is validated or copied. equals,
 * hashCode and toString each cover all eight fields in the same order, so objects that are equal
 * also hash alike.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ContentFileInfo
 */
public class ContentFileInfo {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_CONTENT_BUCKET_ID = "contentBucketId";
  @SerializedName(SERIALIZED_NAME_CONTENT_BUCKET_ID)
  private String contentBucketId;

  public static final String SERIALIZED_NAME_URI = "uri";
  /**
   * Compared through URI.equals rather than by plain string equality.
   */
  @SerializedName(SERIALIZED_NAME_URI)
  private URI uri;

  public static final String SERIALIZED_NAME_FILENAME = "filename";
  @SerializedName(SERIALIZED_NAME_FILENAME)
  private String filename;

  public static final String SERIALIZED_NAME_MIME_TYPE = "mimeType";
  @SerializedName(SERIALIZED_NAME_MIME_TYPE)
  private String mimeType;

  public static final String SERIALIZED_NAME_FILE_SIZE = "fileSize";
  /**
   * Boxed so that an absent size stays null. Here null and 0L are not equal.
   */
  @SerializedName(SERIALIZED_NAME_FILE_SIZE)
  private Long fileSize;

  public static final String SERIALIZED_NAME_ACCESS_RECIPE_ID_LIST = "accessRecipeIdList";
  /**
   * Order matters in equality: ["a","b"] and ["b","a"] make two objects unequal. Duplicates count
   * too, so ["a"] and ["a","a"] differ.
   */
  @SerializedName(SERIALIZED_NAME_ACCESS_RECIPE_ID_LIST)
  private List<String> accessRecipeIdList;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Map<String,String> metadata;

  public ContentFileInfo() {
  }

  public ContentFileInfo id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ContentFileInfo contentBucketId(String contentBucketId) {
    this.contentBucketId = contentBucketId;
    return this;
  }

  public String getContentBucketId() {
    return contentBucketId;
  }

  public void setContentBucketId(String contentBucketId) {
    this.contentBucketId = contentBucketId;
  }

  public ContentFileInfo uri(URI uri) {
    this.uri = uri;
    return this;
  }

  public URI getUri() {
    return uri;
  }

  public void setUri(URI uri) {
    this.uri = uri;
  }

  public ContentFileInfo filename(String filename) {
    this.filename = filename;
    return this;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public ContentFileInfo mimeType(String mimeType) {
    this.mimeType = mimeType;
    return this;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public ContentFileInfo fileSize(Long fileSize) {
    this.fileSize = fileSize;
    return this;
  }

  public Long getFileSize() {
    return fileSize;
  }

  public void setFileSize(Long fileSize) {
    this.fileSize = fileSize;
  }

  /**
   * Stores the caller's list itself. Adding to that list later also changes this object and its
   * hash code, which matters if the object sits in a HashSet or serves as a map key.
   */
  public ContentFileInfo accessRecipeIdList(List<String> accessRecipeIdList) {
    this.accessRecipeIdList = accessRecipeIdList;
    return this;
  }

  public List<String> getAccessRecipeIdList() {
    return accessRecipeIdList;
  }

  public void setAccessRecipeIdList(List<String> accessRecipeIdList) {
    this.accessRecipeIdList = accessRecipeIdList;
  }

  public ContentFileInfo metadata(Map<String,String> metadata) {
    this.metadata = metadata;
    return this;
  }

  public Map<String,String> getMetadata() {
    return metadata;
  }

  public void setMetadata(Map<String,String> metadata) {
    this.metadata = metadata;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentFileInfo contentFileInfo = (ContentFileInfo) o;
    // Map fields compare by entries regardless of order, and lists compare by order. A null list
    // never equals an empty list.
    return Objects.equals(this.id, contentFileInfo.id) &&
        Objects.equals(this.contentBucketId, contentFileInfo.contentBucketId) &&
        Objects.equals(this.uri, contentFileInfo.uri) &&
        Objects.equals(this.filename, contentFileInfo.filename) &&
        Objects.equals(this.mimeType, contentFileInfo.mimeType) &&
        Objects.equals(this.fileSize, contentFileInfo.fileSize) &&
        Objects.equals(this.accessRecipeIdList, contentFileInfo.accessRecipeIdList) &&
        Objects.equals(this.metadata, contentFileInfo.metadata);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, contentBucketId, uri, filename, mimeType, fileSize, accessRecipeIdList, metadata);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentFileInfo {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    contentBucketId: ").append(toIndentedString(contentBucketId)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    filename: ").append(toIndentedString(filename)).append("\n");
    sb.append("    mimeType: ").append(toIndentedString(mimeType)).append("\n");
    sb.append("    fileSize: ").append(toIndentedString(fileSize)).append("\n");
    // List and map values print through their own toString, such as [a, b] and {k=v} for the
    // standard collections.
    sb.append("    accessRecipeIdList: ").append(toIndentedString(accessRecipeIdList)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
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
