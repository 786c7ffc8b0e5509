/*
 * Holds the recipient selection for a message as a Gson-mapped bean: lists of contact, group,
 * mandatory group and search ids, summary objects, geofence and feature-layer settings,
 * directories, municipal settings, several counts, a distribution list id, an ad hoc file URL and
 * search filters. Each field's @SerializedName key matches its Java name, and the
 * SERIALIZED_NAME_* constants at the end repeat those keys. Fluent methods assign a value and
 * return this so calls can be chained; add*Item methods append to a list and first recreate it if
 * it was null. equals, hashCode and toString all cover the same 21 fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * There is no explicit constructor, so the implicit no-argument one runs the field initializers;
 * Gson uses such a constructor when one exists, so keys missing from the JSON keep these defaults.
 */
public class RecipientSettings {
  /**
   * List fields start as empty ArrayLists, not null, so a new object accepts add*Item calls at
   * once and Gson writes these lists as empty arrays; any setter or fluent method can still
   * replace a list with null.
   */
  @SerializedName("contactIds")
  private List<Integer> contactIds = new ArrayList<>();

  @SerializedName("groupIds")
  private List<Integer> groupIds = new ArrayList<>();

  /**
   * Scalar and object fields default to null, and Gson leaves null fields out of its output unless
   * serializeNulls is turned on.
   */
  @SerializedName("individualNumber")
  private String individualNumber = null;

  @SerializedName("searchIds")
  private List<String> searchIds = new ArrayList<>();

  @SerializedName("mandatoryGroupIds")
  private List<Integer> mandatoryGroupIds = new ArrayList<>();

  /**
   * Counts are boxed Integers, so null (unset) stays distinct from 0; unboxing a null count into
   * an int throws NullPointerException.
   */
  @SerializedName("uniqueContactCount")
  private Integer uniqueContactCount = null;

  @SerializedName("uniqueEtnCount")
  private Integer uniqueEtnCount = null;

  @SerializedName("uniqueMyAlertsAppCount")
  private Integer uniqueMyAlertsAppCount = null;

  @SerializedName("contacts")
  private List<ContactSummary> contacts = new ArrayList<>();

  @SerializedName("groups")
  private List<GroupSummary> groups = new ArrayList<>();

  @SerializedName("searches")
  private List<SearchSummary> searches = new ArrayList<>();

  /**
   * Unlike the list fields, geofences starts as null, so callers must check getGeofences() before
   * using it.
   */
  @SerializedName("geofences")
  private FeatureCollection geofences = null;

  @SerializedName("featureLayers")
  private List<FeatureLayerSettings> featureLayers = new ArrayList<>();

  @SerializedName("directories")
  private List<DirectorySettings> directories = new ArrayList<>();

  @SerializedName("municipals")
  private MunicipalSettings municipals = null;

  @SerializedName("selectedGroupCount")
  private Integer selectedGroupCount = null;

  @SerializedName("selectedContactCount")
  private Integer selectedContactCount = null;

  @SerializedName("uniqueGroupCount")
  private Integer uniqueGroupCount = null;

  @SerializedName("distributionListId")
  private String distributionListId = null;

  @SerializedName("adHocFileUrl")
  private String adHocFileUrl = null;

  @SerializedName("searchFilters")
  private List<AccessRecipe> searchFilters = new ArrayList<>();


  /**
   * Fluent form of setAdHocFileUrl: it assigns and returns this, so a chain such as new
   * RecipientSettings().adHocFileUrl(u).distributionListId(d) builds an object in one expression.
   */
  public RecipientSettings adHocFileUrl(@Nullable String adHocFileUrl) {
    this.adHocFileUrl = adHocFileUrl;
    return this;
  }

  /**
   * The null check recovers from an earlier setContactIds(null) or contactIds(null): the list is
   * recreated empty before the add. The item itself is not checked, and ArrayList accepts a null
   * element.
   */
  public RecipientSettings addContactIdsItem(Integer contactIdsItem) {
    if (this.contactIds == null) {
      this.contactIds = new ArrayList<>();
    }
    this.contactIds.add(contactIdsItem);
    return this;
  }

  /**
   * Get contactIds
   * @return contactIds
  **/
  public List<Integer> getContactIds() {
    // Returns the list held by the field itself, so a caller that adds or removes ids changes this
    // object and also its equals and hashCode results.
    return contactIds;
  }

  /**
   * Stores the caller's list reference directly, so later changes the caller makes to that list
   * show up here; passing null makes getContactIds return null until an add or set call.
   */
  public void setContactIds(@Nullable List<Integer> contactIds) {
    this.contactIds = contactIds;
  }

  public RecipientSettings contactIds(@Nullable List<Integer> contactIds) {
    this.contactIds = contactIds;
    return this;
  }

  /**
   * Same lazy-create-then-append pattern as addContactIdsItem, applied to the ContactSummary list.
   */
  public RecipientSettings addContactsItem(ContactSummary contactsItem) {
    if (this.contacts == null) {
      this.contacts = new ArrayList<>();
    }
    this.contacts.add(contactsItem);
    return this;
  }

  /**
   * Get contacts
   * @return contacts
  **/
  public List<ContactSummary> getContacts() {
    return contacts;
  }

  public void setContacts(@Nullable List<ContactSummary> contacts) {
    this.contacts = contacts;
  }

  public RecipientSettings contacts(@Nullable List<ContactSummary> contacts) {
    this.contacts = contacts;
    return this;
  }

  /**
   * Appends one DirectorySettings entry, first recreating the list if a setter left it null.
   */
  public RecipientSettings addDirectoriesItem(DirectorySettings directoriesItem) {
    if (this.directories == null) {
      this.directories = new ArrayList<>();
    }
    this.directories.add(directoriesItem);
    return this;
  }

  /**
   * Get directories
   * @return directories
  **/
  public List<DirectorySettings> getDirectories() {
    return directories;
  }

  public void setDirectories(@Nullable List<DirectorySettings> directories) {
    this.directories = directories;
  }

  public RecipientSettings directories(@Nullable List<DirectorySettings> directories) {
    this.directories = directories;
    return this;
  }

  /**
   * Fluent assignment of the distribution list id; null clears it.
   */
  public RecipientSettings distributionListId(@Nullable String distributionListId) {
    this.distributionListId = distributionListId;
    return this;
  }

  /**
   * Get distributionListId
   *
   * @return distributionListId
   **/
  public String getDistributionListId() {
    return distributionListId;
  }

  public void setDistributionListId(@Nullable String distributionListId) {
    this.distributionListId = distributionListId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;}
    if (o == null) {
      return false;}
    if (getClass() != o.getClass()) {
      return false;}
    // The cast cannot fail here, because the class check above has already returned false for any
    // other type.
    RecipientSettings recipientSettings = (RecipientSettings) o;
    // Objects.equals treats two nulls as equal but null and an empty list as different, so
    // contactIds null versus [] makes the objects unequal. List equality also depends on order:
    // [1, 2] and [2, 1] differ.
    if (!java.util.Objects.equals(this.contactIds, recipientSettings.contactIds)) {
      return false;}
    if (!java.util.Objects.equals(this.groupIds, recipientSettings.groupIds)) {
      return false;}
    if (!java.util.Objects.equals(this.individualNumber, recipientSettings.individualNumber)) {
      return false;}
    if (!java.util.Objects.equals(this.searchIds, recipientSettings.searchIds)) {
      return false;}
    if (!java.util.Objects.equals(this.mandatoryGroupIds, recipientSettings.mandatoryGroupIds)) {
      return false;}
    if (!java.util.Objects.equals(this.uniqueContactCount, recipientSettings.uniqueContactCount)) {
      return false;}
    if (!java.util.Objects.equals(this.uniqueEtnCount, recipientSettings.uniqueEtnCount)) {
      return false;}
    if (!java.util.Objects.equals(this.uniqueMyAlertsAppCount, recipientSettings.uniqueMyAlertsAppCount)) {
      return false;}
    if (!java.util.Objects.equals(this.contacts, recipientSettings.contacts)) {
      return false;}
    if (!java.util.Objects.equals(this.groups, recipientSettings.groups)) {
      return false;}
    if (!java.util.Objects.equals(this.searches, recipientSettings.searches)) {
      return false;}
    if (!java.util.Objects.equals(this.geofences, recipientSettings.geofences)) {
      return false;}
    if (!java.util.Objects.equals(this.featureLayers, recipientSettings.featureLayers)) {
      return false;}
    if (!java.util.Objects.equals(this.directories, recipientSettings.directories)) {
      return false;}
    // MunicipalSettings, FeatureCollection and the summary types are compared with their own
    // equals methods.
    if (!java.util.Objects.equals(this.municipals, recipientSettings.municipals)) {
      return false;}
    if (!java.util.Objects.equals(this.selectedGroupCount, recipientSettings.selectedGroupCount)) {
      return false;}
    if (!java.util.Objects.equals(this.selectedContactCount, recipientSettings.selectedContactCount)) {
      return false;}
    if (!java.util.Objects.equals(this.uniqueGroupCount, recipientSettings.uniqueGroupCount)) {
      return false;}
    if (!java.util.Objects.equals(this.distributionListId, recipientSettings.distributionListId)) {
      return false;}
    if (!java.util.Objects.equals(this.adHocFileUrl, recipientSettings.adHocFileUrl)) {
      return false;}
    if (!java.util.Objects.equals(this.searchFilters, recipientSettings.searchFilters)) {
      return false;
    }
    // Reached only after all 21 comparisons above have passed.
    return true;
  }

  /**
   * Replaces the whole feature-layer list; this class has no add method for feature layers, so
   * callers either pass a full list or add to the one returned by getFeatureLayers.
   */
  public RecipientSettings featureLayers(@Nullable List<FeatureLayerSettings> featureLayers) {
    this.featureLayers = featureLayers;
    return this;
  }

  /**
   * Get featureLayers
   *
   * @return featureLayers
   **/
  public List<FeatureLayerSettings> getFeatureLayers() {
    return featureLayers;
  }

  public void setFeatureLayers(@Nullable List<FeatureLayerSettings> featureLayers) {
    this.featureLayers = featureLayers;
  }

  /**
   * Assigns the geofence collection and returns this; the FeatureCollection is stored as given.
   */
  public RecipientSettings geofences(@Nullable FeatureCollection geofences) {
    this.geofences = geofences;
    return this;
  }

  /**
   * Get geofences
   *
   * @return geofences
   **/
  public FeatureCollection getGeofences() {
    return geofences;
  }

  public void setGeofences(@Nullable FeatureCollection geofences) {
    this.geofences = geofences;
  }

  /**
   * Get adHocFileUrl
   *
   * @return adHocFileUrl
   **/
  public String getAdHocFileUrl() {
    return adHocFileUrl;
  }

  /**
   * Appends a group id, first recreating the list if setGroupIds(null) or groupIds(null) emptied
   * the reference.
   */
  public RecipientSettings addGroupIdsItem(Integer groupIdsItem) {
    if (this.groupIds == null) {
      this.groupIds = new ArrayList<>();
    }
    this.groupIds.add(groupIdsItem);
    return this;
  }

  /**
   * Get groupIds
   *
   * @return groupIds
   **/
  public List<Integer> getGroupIds() {
    return groupIds;
  }

  public void setGroupIds(@Nullable List<Integer> groupIds) {
    this.groupIds = groupIds;
  }

  public RecipientSettings groupIds(@Nullable List<Integer> groupIds) {
    this.groupIds = groupIds;
    return this;
  }

  /**
   * Fluent assignment of individualNumber, stored as given with no format check.
   */
  public RecipientSettings individualNumber(@Nullable String individualNumber) {
    this.individualNumber = individualNumber;
    return this;
  }

  /**
   * Get individualNumber
   * @return individualNumber
  **/
  public String getIndividualNumber() {
    return individualNumber;
  }

  public void setIndividualNumber(@Nullable String individualNumber) {
    this.individualNumber = individualNumber;
  }

  /**
   * Appends one AccessRecipe to searchFilters, first recreating the list if it was null.
   */
  public RecipientSettings addSearchFiltersItem(AccessRecipe searchFiltersItem) {
    if (this.searchFilters == null) {
      this.searchFilters = new ArrayList<>();
    }
    this.searchFilters.add(searchFiltersItem);
    return this;
  }

  /**
   * Get searchFilters
   * @return searchFilters
  **/
  public List<AccessRecipe> getSearchFilters() {
    return searchFilters;
  }

  public void setSearchFilters(@Nullable List<AccessRecipe> searchFilters) {
    this.searchFilters = searchFilters;
  }

  public RecipientSettings searchFilters(@Nullable List<AccessRecipe> searchFilters) {
    this.searchFilters = searchFilters;
    return this;
  }

  /**
   * Appends a search id string, first recreating the list if it was null; duplicate ids are added
   * again, because a List keeps repeats.
   */
  public RecipientSettings addSearchIdsItem(String searchIdsItem) {
    if (this.searchIds == null) {
      this.searchIds = new ArrayList<>();
    }
    this.searchIds.add(searchIdsItem);
    return this;
  }

  /**
   * Get searchIds
   * @return searchIds
  **/
  public List<String> getSearchIds() {
    return searchIds;
  }

  public void setSearchIds(@Nullable List<String> searchIds) {
    this.searchIds = searchIds;
  }

  public RecipientSettings searchIds(@Nullable List<String> searchIds) {
    this.searchIds = searchIds;
    return this;
  }

  /**
   * Appends one SearchSummary to searches, first recreating the list if it was null.
   */
  public RecipientSettings addSearchesItem(SearchSummary searchesItem) {
    if (this.searches == null) {
      this.searches = new ArrayList<>();
    }
    this.searches.add(searchesItem);
    return this;
  }

  /**
   * Get searches
   *
   * @return searches
   **/
  public List<SearchSummary> getSearches() {
    return searches;
  }

  public void setSearches(@Nullable List<SearchSummary> searches) {
    this.searches = searches;
  }

  public RecipientSettings searches(@Nullable List<SearchSummary> searches) {
    this.searches = searches;
    return this;
  }

  /**
   * Stores the given count as is; no check ties it to the size of the contacts or contactIds
   * lists.
   */
  public RecipientSettings selectedContactCount(@Nullable Integer selectedContactCount) {
    this.selectedContactCount = selectedContactCount;
    return this;
  }

  /**
   * Get selectedContactCount
   * @return selectedContactCount
  **/
  public Integer getSelectedContactCount() {
    return selectedContactCount;
  }

  public void setSelectedContactCount(@Nullable Integer selectedContactCount) {
    this.selectedContactCount = selectedContactCount;
  }

  /**
   * Like selectedContactCount, this value is independent of the groups and groupIds lists, so
   * callers keep the two consistent themselves.
   */
  public RecipientSettings selectedGroupCount(@Nullable Integer selectedGroupCount) {
    this.selectedGroupCount = selectedGroupCount;
    return this;
  }

  /**
   * Get selectedGroupCount
   * @return selectedGroupCount
  **/
  public Integer getSelectedGroupCount() {
    return selectedGroupCount;
  }

  public void setSelectedGroupCount(@Nullable Integer selectedGroupCount) {
    this.selectedGroupCount = selectedGroupCount;
  }

  /**
   * Plain setter for adHocFileUrl; the getter sits further up, next to the geofence accessors.
   */
  public void setAdHocFileUrl(@Nullable String adHocFileUrl) {
    this.adHocFileUrl = adHocFileUrl;
  }

  /**
   * Appends a mandatory group id, first recreating the list if it was null; nothing here checks
   * that the id also appears in groupIds.
   */
  public RecipientSettings addMandatoryGroupIdsItem(Integer mandatoryGroupIdsItem) {
    if (this.mandatoryGroupIds == null) {
      this.mandatoryGroupIds = new ArrayList<>();
    }
    this.mandatoryGroupIds.add(mandatoryGroupIdsItem);
    return this;
  }

  /**
   * Get mandatoryGroupIds
   * @return mandatoryGroupIds
  **/
  public List<Integer> getMandatoryGroupIds() {
    return mandatoryGroupIds;
  }

  public void setMandatoryGroupIds(@Nullable List<Integer> mandatoryGroupIds) {
    this.mandatoryGroupIds = mandatoryGroupIds;
  }

  public RecipientSettings mandatoryGroupIds(@Nullable List<Integer> mandatoryGroupIds) {
    this.mandatoryGroupIds = mandatoryGroupIds;
    return this;
  }

  /**
   * Assigns the municipal settings object and returns this; null removes it.
   */
  public RecipientSettings municipals(@Nullable MunicipalSettings municipals) {
    this.municipals = municipals;
    return this;
  }

  /**
   * Get municipals
   *
   * @return municipals
   **/
  public MunicipalSettings getMunicipals() {
    return municipals;
  }

  public void setMunicipals(@Nullable MunicipalSettings municipals) {
    this.municipals = municipals;
  }

  /**
   * Get uniqueContactCount
   * @return uniqueContactCount
  **/
  public Integer getUniqueContactCount() {
    return uniqueContactCount;
  }

  /**
   * Fluent form of setUniqueContactCount below.
   */
  public RecipientSettings uniqueContactCount(@Nullable Integer uniqueContactCount) {
    this.uniqueContactCount = uniqueContactCount;
    return this;
  }

  /**
   * Get uniqueEtnCount
   * @return uniqueEtnCount
  **/
  public Integer getUniqueEtnCount() {
    return uniqueEtnCount;
  }

  /**
   * Fluent form of setUniqueEtnCount below.
   */
  public RecipientSettings uniqueEtnCount(@Nullable Integer uniqueEtnCount) {
    this.uniqueEtnCount = uniqueEtnCount;
    return this;
  }

  /**
   * Get uniqueGroupCount
   *
   * @return uniqueGroupCount
   **/
  public Integer getUniqueGroupCount() {
    return uniqueGroupCount;
  }

  public void setUniqueGroupCount(@Nullable Integer uniqueGroupCount) {
    this.uniqueGroupCount = uniqueGroupCount;
  }

  /**
   * Fluent form of setUniqueGroupCount above.
   */
  public RecipientSettings uniqueGroupCount(@Nullable Integer uniqueGroupCount) {
    this.uniqueGroupCount = uniqueGroupCount;
    return this;
  }

  /**
   * Appends one GroupSummary to groups, first recreating the list if it was null.
   */
  public RecipientSettings addGroupsItem(GroupSummary groupsItem) {
    if (this.groups == null) {
      this.groups = new ArrayList<>();
    }
    this.groups.add(groupsItem);
    return this;
  }

  /**
   * Get groups
   *
   * @return groups
   **/
  public List<GroupSummary> getGroups() {
    return groups;
  }

  public void setGroups(@Nullable List<GroupSummary> groups) {
    this.groups = groups;
  }

  public RecipientSettings groups(@Nullable List<GroupSummary> groups) {
    this.groups = groups;
    return this;
  }

  public void setUniqueContactCount(@Nullable Integer uniqueContactCount) {
    this.uniqueContactCount = uniqueContactCount;
  }

  /**
   * Get uniqueMyAlertsAppCount
   * @return uniqueMyAlertsAppCount
  **/
  public Integer getUniqueMyAlertsAppCount() {
    return uniqueMyAlertsAppCount;
  }

  /**
   * Fluent form of setUniqueMyAlertsAppCount below.
   */
  public RecipientSettings uniqueMyAlertsAppCount(@Nullable Integer uniqueMyAlertsAppCount) {
    this.uniqueMyAlertsAppCount = uniqueMyAlertsAppCount;
    return this;
  }

  public void setUniqueEtnCount(@Nullable Integer uniqueEtnCount) {
    this.uniqueEtnCount = uniqueEtnCount;
  }

  public void setUniqueMyAlertsAppCount(@Nullable Integer uniqueMyAlertsAppCount) {
    this.uniqueMyAlertsAppCount = uniqueMyAlertsAppCount;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(contactIds, groupIds, individualNumber, searchIds, mandatoryGroupIds, uniqueContactCount, uniqueEtnCount, uniqueMyAlertsAppCount, contacts, groups, searches, geofences, featureLayers, directories, municipals, selectedGroupCount, selectedContactCount, uniqueGroupCount, distributionListId, adHocFileUrl, searchFilters);
  }

  @Override
  public java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    // The header and the closing brace on the last line frame the field lines, so nested objects
    // that use the same format print as indented blocks.
    sb.append("class RecipientSettings {\n");
    
    sb.append("    contactIds: ").append(toIndentedString(contactIds)).append("\n");
    sb.append("    groupIds: ").append(toIndentedString(groupIds)).append("\n");
    sb.append("    individualNumber: ").append(toIndentedString(individualNumber)).append("\n");
    sb.append("    searchIds: ").append(toIndentedString(searchIds)).append("\n");
    sb.append("    mandatoryGroupIds: ").append(toIndentedString(mandatoryGroupIds)).append("\n");
    sb.append("    uniqueContactCount: ").append(toIndentedString(uniqueContactCount)).append("\n");
    sb.append("    uniqueEtnCount: ").append(toIndentedString(uniqueEtnCount)).append("\n");
    sb.append("    uniqueMyAlertsAppCount: ").append(toIndentedString(uniqueMyAlertsAppCount)).append("\n");
    sb.append("    contacts: ").append(toIndentedString(contacts)).append("\n");
    sb.append("    groups: ").append(toIndentedString(groups)).append("\n");
    sb.append("    searches: ").append(toIndentedString(searches)).append("\n");
    sb.append("    geofences: ").append(toIndentedString(geofences)).append("\n");
    sb.append("    featureLayers: ").append(toIndentedString(featureLayers)).append("\n");
    sb.append("    directories: ").append(toIndentedString(directories)).append("\n");
    sb.append("    municipals: ").append(toIndentedString(municipals)).append("\n");
    sb.append("    selectedGroupCount: ").append(toIndentedString(selectedGroupCount)).append("\n");
    sb.append("    selectedContactCount: ").append(toIndentedString(selectedContactCount)).append("\n");
    sb.append("    uniqueGroupCount: ").append(toIndentedString(uniqueGroupCount)).append("\n");
    sb.append("    distributionListId: ").append(toIndentedString(distributionListId)).append("\n");
    sb.append("    adHocFileUrl: ").append(toIndentedString(adHocFileUrl)).append("\n");
    sb.append("    searchFilters: ").append(toIndentedString(searchFilters)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    // Null fields print as the literal text null instead of causing a NullPointerException from
    // toString.
    if (o == null) {
      return "null";
    }
    // Every newline in the nested text gets four extra spaces after it, so "A\nB" becomes "A\n
    // B". The first line gets none, because it follows the field label on the same line.
    return o.toString().replace("\n", "\n    ");
  }


  public static final String SERIALIZED_NAME_CONTACT_IDS = "contactIds";


  public static final String SERIALIZED_NAME_GROUP_IDS = "groupIds";


  public static final String SERIALIZED_NAME_INDIVIDUAL_NUMBER = "individualNumber";


  public static final String SERIALIZED_NAME_SEARCH_IDS = "searchIds";


  public static final String SERIALIZED_NAME_MANDATORY_GROUP_IDS = "mandatoryGroupIds";


  public static final String SERIALIZED_NAME_UNIQUE_CONTACT_COUNT = "uniqueContactCount";


  public static final String SERIALIZED_NAME_UNIQUE_ETN_COUNT = "uniqueEtnCount";


  public static final String SERIALIZED_NAME_UNIQUE_MY_ALERTS_APP_COUNT = "uniqueMyAlertsAppCount";


  public static final String SERIALIZED_NAME_CONTACTS = "contacts";


  public static final String SERIALIZED_NAME_GROUPS = "groups";


  public static final String SERIALIZED_NAME_SEARCHES = "searches";


  public static final String SERIALIZED_NAME_GEOFENCES = "geofences";


  public static final String SERIALIZED_NAME_FEATURE_LAYERS = "featureLayers";


  public static final String SERIALIZED_NAME_DIRECTORIES = "directories";


  public static final String SERIALIZED_NAME_MUNICIPALS = "municipals";


  public static final String SERIALIZED_NAME_SELECTED_GROUP_COUNT = "selectedGroupCount";


  public static final String SERIALIZED_NAME_SELECTED_CONTACT_COUNT = "selectedContactCount";


  public static final String SERIALIZED_NAME_UNIQUE_GROUP_COUNT = "uniqueGroupCount";


  public static final String SERIALIZED_NAME_DISTRIBUTION_LIST_ID = "distributionListId";


  public static final String SERIALIZED_NAME_AD_HOC_FILE_URL = "adHocFileUrl";



  /**
   * The last constant matches the searchFilters field, so the constants cover all 21 serialized
   * fields.
   */
  public static final String SERIALIZED_NAME_SEARCH_FILTERS = "searchFilters";


}
