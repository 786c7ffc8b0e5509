/*
 * Describes a node of content with seventeen fields: ids named for a bucket, an external bucket
 * key, a referenced node, a folder and a language, plus a title and text, a list of ContentElement
 * children, tags, access recipe ids, metadata, a document key and three translation fields. Gson
 * maps each field to the JSON key held in its SERIALIZED_NAME constant. Every field starts null,
 * is set through a chaining method returning this or a plain setter, and is read back through a
 * getter, with no checks or copies. equals, hashCode and toString all walk the same seventeen
 * fields in one order, so equal nodes hash alike and print alike.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ContentNode
 */
public class ContentNode {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_CONTENT_BUCKET_ID = "contentBucketId";
  @SerializedName(SERIALIZED_NAME_CONTENT_BUCKET_ID)
  private String contentBucketId;

  public static final String SERIALIZED_NAME_CONTENT_BUCKET_EXTERNAL_ID = "contentBucketExternalId";
  /**
   * Kept apart from contentBucketId, and both are stored and compared on their own. Two nodes with
   * the same bucket id but different external ids are unequal.
   */
  @SerializedName(SERIALIZED_NAME_CONTENT_BUCKET_EXTERNAL_ID)
  private String contentBucketExternalId;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_CONTENT = "content";
  @SerializedName(SERIALIZED_NAME_CONTENT)
  private String content;

  public static final String SERIALIZED_NAME_ELEMENTS = "elements";
  /**
   * Each ContentElement is compared, hashed and printed through its own methods. List order
   * counts, so swapping two elements makes the nodes unequal.
   */
  @SerializedName(SERIALIZED_NAME_ELEMENTS)
  private List<ContentElement> elements;

  public static final String SERIALIZED_NAME_REFERENCED_NODE_ID = "referencedNodeId";
  @SerializedName(SERIALIZED_NAME_REFERENCED_NODE_ID)
  private String referencedNodeId;

  public static final String SERIALIZED_NAME_FOLDER = "folder";
  @SerializedName(SERIALIZED_NAME_FOLDER)
  private String folder;

  public static final String SERIALIZED_NAME_FOLDER_ID = "folderId";
  @SerializedName(SERIALIZED_NAME_FOLDER_ID)
  private String folderId;

  public static final String SERIALIZED_NAME_LANGUAGE_ID = "languageId";
  @SerializedName(SERIALIZED_NAME_LANGUAGE_ID)
  private String languageId;

  public static final String SERIALIZED_NAME_TAGS = "tags";
  /**
   * Each tag key maps to a list of strings. The map is compared by entries without regard to key
   * order, but each inner list is compared in order, so {"topic":["a","b"]} and
   * {"topic":["b","a"]} differ.
   */
  @SerializedName(SERIALIZED_NAME_TAGS)
  private Map<String,List<String>> tags;

  public static final String SERIALIZED_NAME_ACCESS_RECIPE_ID_LIST = "accessRecipeIdList";
  @SerializedName(SERIALIZED_NAME_ACCESS_RECIPE_ID_LIST)
  private List<String> accessRecipeIdList;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Map<String,String> metadata;

  public static final String SERIALIZED_NAME_DOCUMENT_KEY = "documentKey";
  @SerializedName(SERIALIZED_NAME_DOCUMENT_KEY)
  private String documentKey;

  public static final String SERIALIZED_NAME_TRANSLATED = "translated";
  /**
   * translated and humanTranslated are boxed Booleans kept apart from each other; nothing here
   * ties one to the other, and in equals null differs from false.
   */
  @SerializedName(SERIALIZED_NAME_TRANSLATED)
  private Boolean translated;

  public static final String SERIALIZED_NAME_HUMAN_TRANSLATED = "humanTranslated";
  @SerializedName(SERIALIZED_NAME_HUMAN_TRANSLATED)
  private Boolean humanTranslated;

  public static final String SERIALIZED_NAME_TRANSLATION_ATTRIBUTION = "translationAttribution";
  @SerializedName(SERIALIZED_NAME_TRANSLATION_ATTRIBUTION)
  private String translationAttribution;

  /**
   * The no-argument constructor leaves all fields null, and Gson can build instances through it
   * when reading JSON.
   */
  public ContentNode() {
  }

  /**
   * Returns this for chaining, e.g. new ContentNode().id("n1").title("Home").languageId("en").
   */
  public ContentNode id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ContentNode contentBucketId(String contentBucketId) {
    this.contentBucketId = contentBucketId;
    return this;
  }

  public String getContentBucketId() {
    return contentBucketId;
  }

  public void setContentBucketId(String contentBucketId) {
    this.contentBucketId = contentBucketId;
  }

  public ContentNode contentBucketExternalId(String contentBucketExternalId) {
    this.contentBucketExternalId = contentBucketExternalId;
    return this;
  }

  public String getContentBucketExternalId() {
    return contentBucketExternalId;
  }

  public void setContentBucketExternalId(String contentBucketExternalId) {
    this.contentBucketExternalId = contentBucketExternalId;
  }

  public ContentNode title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ContentNode content(String content) {
    this.content = content;
    return this;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Stores the given list itself. Adding elements to it afterwards changes this node's equality
   * and hash code, which matters once the node is a key in a hash-based collection.
   */
  public ContentNode elements(List<ContentElement> elements) {
    this.elements = elements;
    return this;
  }

  public List<ContentElement> getElements() {
    return elements;
  }

  public void setElements(List<ContentElement> elements) {
    this.elements = elements;
  }

  public ContentNode referencedNodeId(String referencedNodeId) {
    this.referencedNodeId = referencedNodeId;
    return this;
  }

  public String getReferencedNodeId() {
    return referencedNodeId;
  }

  public void setReferencedNodeId(String referencedNodeId) {
    this.referencedNodeId = referencedNodeId;
  }

  public ContentNode folder(String folder) {
    this.folder = folder;
    return this;
  }

  public String getFolder() {
    return folder;
  }

  public void setFolder(String folder) {
    this.folder = folder;
  }

  public ContentNode folderId(String folderId) {
    this.folderId = folderId;
    return this;
  }

  public String getFolderId() {
    return folderId;
  }

  public void setFolderId(String folderId) {
    this.folderId = folderId;
  }

  public ContentNode languageId(String languageId) {
    this.languageId = languageId;
    return this;
  }

  public String getLanguageId() {
    return languageId;
  }

  public void setLanguageId(String languageId) {
    this.languageId = languageId;
  }

  /**
   * The same applies to the tags map and its inner lists: none of them are copied, so edits made
   * through the caller's references show in this node.
   */
  public ContentNode tags(Map<String,List<String>> tags) {
    this.tags = tags;
    return this;
  }

  public Map<String,List<String>> getTags() {
    return tags;
  }

  public void setTags(Map<String,List<String>> tags) {
    this.tags = tags;
  }

  public ContentNode accessRecipeIdList(List<String> accessRecipeIdList) {
    this.accessRecipeIdList = accessRecipeIdList;
    return this;
  }

  public List<String> getAccessRecipeIdList() {
    return accessRecipeIdList;
  }

  public void setAccessRecipeIdList(List<String> accessRecipeIdList) {
    this.accessRecipeIdList = accessRecipeIdList;
  }

  public ContentNode metadata(Map<String,String> metadata) {
    this.metadata = metadata;
    return this;
  }

  public Map<String,String> getMetadata() {
    return metadata;
  }

  public void setMetadata(Map<String,String> metadata) {
    this.metadata = metadata;
  }

  public ContentNode documentKey(String documentKey) {
    this.documentKey = documentKey;
    return this;
  }

  public String getDocumentKey() {
    return documentKey;
  }

  public void setDocumentKey(String documentKey) {
    this.documentKey = documentKey;
  }

  public ContentNode translated(Boolean translated) {
    this.translated = translated;
    return this;
  }

  public Boolean getTranslated() {
    return translated;
  }

  public void setTranslated(Boolean translated) {
    this.translated = translated;
  }

  public ContentNode humanTranslated(Boolean humanTranslated) {
    this.humanTranslated = humanTranslated;
    return this;
  }

  public Boolean getHumanTranslated() {
    return humanTranslated;
  }

  public void setHumanTranslated(Boolean humanTranslated) {
    this.humanTranslated = humanTranslated;
  }

  public ContentNode translationAttribution(String translationAttribution) {
    this.translationAttribution = translationAttribution;
    return this;
  }

  public String getTranslationAttribution() {
    return translationAttribution;
  }

  public void setTranslationAttribution(String translationAttribution) {
    this.translationAttribution = translationAttribution;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentNode contentNode = (ContentNode) o;
    // Fields are compared in declaration order, and && stops at the first one that differs, so
    // mismatching ids are found before the nested lists and maps are walked.
    return Objects.equals(this.id, contentNode.id) &&
        Objects.equals(this.contentBucketId, contentNode.contentBucketId) &&
        Objects.equals(this.contentBucketExternalId, contentNode.contentBucketExternalId) &&
        Objects.equals(this.title, contentNode.title) &&
        Objects.equals(this.content, contentNode.content) &&
        Objects.equals(this.elements, contentNode.elements) &&
        Objects.equals(this.referencedNodeId, contentNode.referencedNodeId) &&
        Objects.equals(this.folder, contentNode.folder) &&
        Objects.equals(this.folderId, contentNode.folderId) &&
        Objects.equals(this.languageId, contentNode.languageId) &&
        Objects.equals(this.tags, contentNode.tags) &&
        Objects.equals(this.accessRecipeIdList, contentNode.accessRecipeIdList) &&
        Objects.equals(this.metadata, contentNode.metadata) &&
        Objects.equals(this.documentKey, contentNode.documentKey) &&
        Objects.equals(this.translated, contentNode.translated) &&
        Objects.equals(this.humanTranslated, contentNode.humanTranslated) &&
        Objects.equals(this.translationAttribution, contentNode.translationAttribution);
  }

  @Override
  public int hashCode() {
    // Objects.hash puts all seventeen values into an array and combines their hash codes, so the
    // nested elements list and tags map are hashed in full on every call.
    return Objects.hash(id, contentBucketId, contentBucketExternalId, title, content, elements, referencedNodeId, folder, folderId, languageId, tags, accessRecipeIdList, metadata, documentKey, translated, humanTranslated, translationAttribution);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentNode {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    contentBucketId: ").append(toIndentedString(contentBucketId)).append("\n");
    sb.append("    contentBucketExternalId: ").append(toIndentedString(contentBucketExternalId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    // Each element's own toString already spans several lines. toIndentedString pushes every line
    // after the first four spaces right so the nested blocks sit under "elements:".
    sb.append("    elements: ").append(toIndentedString(elements)).append("\n");
    sb.append("    referencedNodeId: ").append(toIndentedString(referencedNodeId)).append("\n");
    sb.append("    folder: ").append(toIndentedString(folder)).append("\n");
    sb.append("    folderId: ").append(toIndentedString(folderId)).append("\n");
    sb.append("    languageId: ").append(toIndentedString(languageId)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    accessRecipeIdList: ").append(toIndentedString(accessRecipeIdList)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    documentKey: ").append(toIndentedString(documentKey)).append("\n");
    // Boxed values print as true, false or null, so an unset flag shows up as null.
    sb.append("    translated: ").append(toIndentedString(translated)).append("\n");
    sb.append("    humanTranslated: ").append(toIndentedString(humanTranslated)).append("\n");
    sb.append("    translationAttribution: ").append(toIndentedString(translationAttribution)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    // Checking for null first keeps toString from failing when any of the seventeen fields is
    // unset.
    if (o == null) {
      return "null";
    }
    // Every newline gains four spaces, so a title "A\nB" prints as "A\n    B". Each deeper level
    // of nesting adds four more spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
