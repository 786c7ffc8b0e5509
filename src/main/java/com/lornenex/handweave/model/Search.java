/*
 * Holds one saved search record as a mutable bean that Gson maps to and from JSON using the keys
 * in the SerializedName annotations. Every one of its fourteen fields can be written in two ways:
 * a fluent method named after the field that returns this for chaining, or a void setter. The five
 * collection fields also have an add or put method that first creates the collection if it is
 * null. Getters hand back the stored objects themselves, so changes made through them alter this
 * instance, its equals result and its hash code. equals, hashCode and toString all cover the same
 * fourteen fields.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;

public class Search {
  /**
   * These public constants repeat the JSON keys from the SerializedName annotations below, one per
   * field; renaming a key in one place without the other makes them disagree.
   */
  public static final String SERIALIZED_NAME_ADDITIONAL_PROPERTIES = "additionalProperties";
  public static final String SERIALIZED_NAME_CHANGE_SUMMARY = "changeSummary";
  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  public static final String SERIALIZED_NAME_DATE_CREATED = "dateCreated";
  public static final String SERIALIZED_NAME_DIRECTORY_ID = "directoryId";
  public static final String SERIALIZED_NAME_EXPORTABLE = "exportable";
  public static final String SERIALIZED_NAME_ID = "id";
  public static final String SERIALIZED_NAME_IMPORT_DATA = "importData";
  public static final String SERIALIZED_NAME_LAST_MODIFIED = "lastModified";
  public static final String SERIALIZED_NAME_NAME = "name";
  public static final String SERIALIZED_NAME_SEARCHES = "searches";
  public static final String SERIALIZED_NAME_SORT = "sort";
  public static final String SERIALIZED_NAME_SOURCE = "source";
  public static final String SERIALIZED_NAME_TENANT_ID = "tenantId";
  @SerializedName("name")
  private String name;

  /**
   * Starts as an empty list, so a new Search can be appended to and printed without null checks;
   * element order is kept and counts in equals.
   */
  @SerializedName("searches")
  private List<ComplexSearch> searches = new ArrayList();

  @SerializedName("sort")
  private List<Sort> sort = new ArrayList();

  @SerializedName("source")
  private String source;

  @SerializedName("classification")
  private List<String> classification = new ArrayList();

  @SerializedName("tenantId")
  private String tenantId;

  /**
   * Each key maps to exactly one list of strings; see putImportDataItem for what a repeated key
   * does.
   */
  @SerializedName("importData")
  private Map<String, List<String>> importData = new HashMap();

  @SerializedName("id")
  private String id;

  /**
   * Joda DateTime equality compares both the instant and the chronology with its zone, so the same
   * moment held in two zones makes two Search objects unequal.
   */
  @SerializedName("dateCreated")
  private DateTime dateCreated;

  @SerializedName("lastModified")
  private DateTime lastModified;

  @SerializedName("changeSummary")
  private ChangeSummary changeSummary;

  /**
   * A Boolean with three states: null means unset and is distinct from false in equals and
   * toString.
   */
  @SerializedName("exportable")
  private Boolean exportable;

  @SerializedName("directoryId")
  private String directoryId;

  /**
   * Values are typed Object, so callers must check or cast whatever they read back.
   */
  @SerializedName("additionalProperties")
  private Map<String, Object> additionalProperties = new HashMap();

  /**
   * Indents every line after the first by four spaces so a nested object's multi-line toString
   * sits under its label; for example "a\nb" becomes "a\n    b", and null prints as the word null.
   */
  private String toIndentedString(Object o) { if (null == o)
      return "null";
    return o.toString().replace("\n", "\n    "); }

  /**
   * The null check recreates the list when classification(null) or setClassification(null) left it
   * empty of storage; duplicates are appended, not merged.
   */
  public Search addClassificationItem(String classificationItem)
  {
    if (this.classification == null) {
      this.classification = new ArrayList();
    }
    this.classification.add(classificationItem);
    return this;
  }

  public Search addSearchesItem(ComplexSearch searchesItem) {
    if (this.searches == null) {
      this.searches = new ArrayList();
    }
    this.searches.add(searchesItem);
    return this;
  }

  public Search addSortItem(Sort sortItem) {
    if (this.sort == null) {
      this.sort = new ArrayList();
    }
    this.sort.add(sortItem);
    return this;
  }

  /**
   * Stores the caller's map itself, not a copy, so later changes the caller makes to that map show
   * up in this Search.
   */
  public Search additionalProperties(Map<String, Object> additionalProperties)
  {
    this.additionalProperties = additionalProperties;
    return this;
  }

  public Search changeSummary(ChangeSummary changeSummary)
  {
    this.changeSummary = changeSummary;
    return this;
  }

  public Search classification(List<String> classification)
  {
    this.classification = classification;
    return this;
  }

  public Search dateCreated(DateTime dateCreated)
  {
    this.dateCreated = dateCreated;
    return this;
  }

  public Search directoryId(String directoryId)
  {
    this.directoryId = directoryId;
    return this;
  }

  /**
   * The getClass comparison means an instance of a subclass is never equal to a plain Search, even
   * with identical fields.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    Search search = (Search)o;
    // Objects.equals treats two nulls as equal, but a null list and an empty list differ, and
    // lists compare in order, so searches [a, b] and [b, a] are unequal.
    return (Objects.equals(this.name, search.name)) &&
      (Objects.equals(this.searches, search.searches)) &&
      (Objects.equals(this.sort, search.sort)) &&
      (Objects.equals(this.source, search.source)) &&
      (Objects.equals(this.classification, search.classification)) &&
      (Objects.equals(this.tenantId, search.tenantId)) &&
      (Objects.equals(this.importData, search.importData)) &&
      (Objects.equals(this.id, search.id)) &&
      (Objects.equals(this.dateCreated, search.dateCreated)) &&
      (Objects.equals(this.lastModified, search.lastModified)) &&
      (Objects.equals(this.changeSummary, search.changeSummary)) &&
      (Objects.equals(this.exportable, search.exportable)) &&
      (Objects.equals(this.directoryId, search.directoryId)) &&
      (Objects.equals(this.additionalProperties, search.additionalProperties));
  }

  public Search exportable(Boolean exportable)
  {
    this.exportable = exportable;
    return this;
  }

  /**
   * Returns the live map; putting into it changes this object exactly as
   * putAdditionalPropertiesItem would, but without the null guard.
   */
  public Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }

  public ChangeSummary getChangeSummary()
  {
    return this.changeSummary;
  }

  public List<String> getClassification()
  {
    return this.classification;
  }

  public DateTime getDateCreated()
  {
    return this.dateCreated;
  }

  public String getDirectoryId()
  {
    return this.directoryId;
  }

  /**
   * May return null, so unboxing the result straight into a boolean throws a NullPointerException
   * when the flag was never set.
   */
  public Boolean getExportable()
  {
    return this.exportable;
  }

  public String getId()
  {
    return this.id;
  }

  public Map<String, List<String>> getImportData()
  {
    return this.importData;
  }

  public DateTime getLastModified()
  {
    return this.lastModified;
  }

  public String getName()
  {
    return this.name;
  }

  public List<ComplexSearch> getSearches()
  {
    return this.searches;
  }

  public List<Sort> getSort()
  {
    return this.sort;
  }

  public String getSource()
  {
    return this.source;
  }

  public String getTenantId()
  {
    return this.tenantId;
  }

  /**
   * Hashes the same fields in the same order as equals, which keeps the two consistent; the value
   * changes with any field, so a Search must not be modified while it serves as a hash key.
   */
  public int hashCode()
  {
    return Objects.hash(new Object[] { this.name, this.searches, this.sort, this.source, this.classification, this.tenantId, this.importData, this.id, this.dateCreated, this.lastModified, this.changeSummary, this.exportable, this.directoryId, this.additionalProperties });
  }

  public Search id(String id)
  {
    this.id = id;
    return this;
  }

  public Search importData(Map<String, List<String>> importData)
  {
    this.importData = importData;
    return this;
  }

  public Search lastModified(DateTime lastModified)
  {
    this.lastModified = lastModified;
    return this;
  }

  public Search name(String name)
  {
    this.name = name;
    return this;
  }

  /**
   * A repeated key replaces the earlier value, because HashMap.put overwrites.
   */
  public Search putAdditionalPropertiesItem(String key, Object additionalPropertiesItem)
  {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap();
    }
    this.additionalProperties.put(key, additionalPropertiesItem);
    return this;
  }

  /**
   * A repeated key replaces the whole list rather than appending: putting "k" with [x] and then
   * "k" with [y] leaves "k" mapped to [y] only.
   */
  public Search putImportDataItem(String key, List<String> importDataItem)
  {
    if (this.importData == null) {
      this.importData = new HashMap();
    }
    this.importData.put(key, importDataItem);
    return this;
  }

  public Search searches(List<ComplexSearch> searches)
  {
    this.searches = searches;
    return this;
  }

  /**
   * Performs the same assignment as the fluent additionalProperties method, only without returning
   * this for chaining.
   */
  public void setAdditionalProperties(Map<String, Object> additionalProperties)
  {
    this.additionalProperties = additionalProperties;
  }

  public void setChangeSummary(ChangeSummary changeSummary)
  {
    this.changeSummary = changeSummary;
  }

  public void setClassification(List<String> classification)
  {
    this.classification = classification;
  }

  public void setDateCreated(DateTime dateCreated)
  {
    this.dateCreated = dateCreated;
  }

  public void setDirectoryId(String directoryId)
  {
    this.directoryId = directoryId;
  }

  public void setExportable(Boolean exportable)
  {
    this.exportable = exportable;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setImportData(Map<String, List<String>> importData)
  {
    this.importData = importData;
  }

  public void setLastModified(DateTime lastModified)
  {
    this.lastModified = lastModified;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setSearches(List<ComplexSearch> searches)
  {
    this.searches = searches;
  }

  public void setSort(List<Sort> sort)
  {
    this.sort = sort;
  }

  public void setSource(String source)
  {
    this.source = source;
  }

  public void setTenantId(String tenantId)
  {
    this.tenantId = tenantId;
  }

  public Search sort(List<Sort> sort)
  {
    this.sort = sort;
    return this;
  }

  public Search source(String source)
  {
    this.source = source;
    return this;
  }

  public Search tenantId(String tenantId)
  {
    this.tenantId = tenantId;
    return this;
  }

  /**
   * Prints one field per line, each with a four-space indent, in the same order as the fields are
   * declared, between "class Search {" and a closing brace; each nested value is indented further
   * by toIndentedString.
   */
  public String toString()
  {
    return "class Search {\n    name: " + toIndentedString(this.name) + "\n" + "    searches: " + toIndentedString(this.searches) + "\n" + "    sort: " + toIndentedString(this.sort) + "\n" + "    source: " + toIndentedString(this.source) + "\n" + "    classification: " + toIndentedString(this.classification) + "\n" + "    tenantId: " + toIndentedString(this.tenantId) + "\n" + "    importData: " + toIndentedString(this.importData) + "\n" + "    id: " + toIndentedString(this.id) + "\n" + "    dateCreated: " + toIndentedString(this.dateCreated) + "\n" + "    lastModified: " + toIndentedString(this.lastModified) + "\n" + "    changeSummary: " + toIndentedString(this.changeSummary) + "\n" + "    exportable: " + toIndentedString(this.exportable) + "\n" + "    directoryId: " + toIndentedString(this.directoryId) + "\n" + "    additionalProperties: " + toIndentedString(this.additionalProperties) + "\n" + "}";
  }
}
