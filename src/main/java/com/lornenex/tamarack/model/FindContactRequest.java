/*
 * Holds the filter, paging and sorting options of a contact search as a mutable bean that Gson
 * converts to and from JSON, each field's key taken from the SERIALIZED_NAME_ constant beside it.
 * Callers build it with the fluent methods, which assign and return the same instance so calls
 * chain, or with plain setters, and the add*Item methods grow the list fields one element at a
 * time. equals, hashCode and toString all walk the same 27 fields. The nested UserTypeEnum has its
 * own Gson adapter, so the enum travels as its display string rather than its constant name.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Nothing here validates input: any field may be null, zero, negative or empty, and no combination
 * of fields is checked, so whatever is set is what Gson writes.
 */
public class FindContactRequest {
  public static final String SERIALIZED_NAME_CONTACT_IDS = "contactIds";
  /**
   * Starts as an empty list rather than null, so a fresh request can be iterated and appended to;
   * under Gson's default settings an empty list is written as [] while a null list is left out of
   * the JSON entirely.
   */
  @SerializedName(SERIALIZED_NAME_CONTACT_IDS)
  private List<Integer> contactIds = new ArrayList<>();

  public static final String SERIALIZED_NAME_FORCED_CONTACT_IDS = "forcedContactIds";
  @SerializedName(SERIALIZED_NAME_FORCED_CONTACT_IDS)
  private List<Integer> forcedContactIds = new ArrayList<>();

  public static final String SERIALIZED_NAME_EXTERNAL_IDS = "externalIds";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_IDS)
  private List<String> externalIds = new ArrayList<>();

  public static final String SERIALIZED_NAME_GROUP_ID = "groupId";
  /**
   * A single group id kept apart from the groupIds list below; both can be set at once and each is
   * sent under its own key.
   */
  @SerializedName(SERIALIZED_NAME_GROUP_ID)
  private Integer groupId;

  public static final String SERIALIZED_NAME_GROUP_IDS = "groupIds";
  @SerializedName(SERIALIZED_NAME_GROUP_IDS)
  private List<Integer> groupIds = new ArrayList<>();

  public static final String SERIALIZED_NAME_ADMIN_IDS = "adminIds";
  @SerializedName(SERIALIZED_NAME_ADMIN_IDS)
  private List<Integer> adminIds = new ArrayList<>();

  public static final String SERIALIZED_NAME_CREDENTIAL_IDS = "credentialIds";
  @SerializedName(SERIALIZED_NAME_CREDENTIAL_IDS)
  private List<Integer> credentialIds = new ArrayList<>();

  public static final String SERIALIZED_NAME_INCLUDE_NESTED_GROUPS = "includeNestedGroups";
  /**
   * Uses the Boolean wrapper so null can mean "not given" and, with Gson's default settings, the
   * key is omitted, while false is still sent explicitly.
   */
  @SerializedName(SERIALIZED_NAME_INCLUDE_NESTED_GROUPS)
  private Boolean includeNestedGroups;

  public static final String SERIALIZED_NAME_CHAT_ENABLED_ONLY = "chatEnabledOnly";
  @SerializedName(SERIALIZED_NAME_CHAT_ENABLED_ONLY)
  private Boolean chatEnabledOnly;

  public static final String SERIALIZED_NAME_INCLUDE_ASSET = "includeAsset";
  @SerializedName(SERIALIZED_NAME_INCLUDE_ASSET)
  private Boolean includeAsset;

  public static final String SERIALIZED_NAME_SEARCH = "search";
  @SerializedName(SERIALIZED_NAME_SEARCH)
  private String search;

  public static final String SERIALIZED_NAME_LAST_NAME_SEARCH = "lastNameSearch";
  @SerializedName(SERIALIZED_NAME_LAST_NAME_SEARCH)
  private String lastNameSearch;

  public static final String SERIALIZED_NAME_EMAIL_SEARCH = "emailSearch";
  @SerializedName(SERIALIZED_NAME_EMAIL_SEARCH)
  private String emailSearch;

  public static final String SERIALIZED_NAME_EMAIL_PREFIX_MATCHING = "emailPrefixMatching";
  @SerializedName(SERIALIZED_NAME_EMAIL_PREFIX_MATCHING)
  private Boolean emailPrefixMatching;

  public static final String SERIALIZED_NAME_PHONE_NUMBER_SEARCH = "phoneNumberSearch";
  @SerializedName(SERIALIZED_NAME_PHONE_NUMBER_SEARCH)
  private String phoneNumberSearch;

  public static final String SERIALIZED_NAME_AGENCY_SEARCH = "agencySearch";
  @SerializedName(SERIALIZED_NAME_AGENCY_SEARCH)
  private String agencySearch;

  public static final String SERIALIZED_NAME_TITLE_SEARCH = "titleSearch";
  @SerializedName(SERIALIZED_NAME_TITLE_SEARCH)
  private String titleSearch;

  /**
   * This key starts with an uppercase letter, unlike the field and most other keys; Gson matches
   * keys exactly, so JSON carrying a lowercase notesSearch key would not fill this field.
   */
  public static final String SERIALIZED_NAME_NOTES_SEARCH = "NotesSearch";
  @SerializedName(SERIALIZED_NAME_NOTES_SEARCH)
  private String notesSearch;

  /**
   * Same uppercase-first key as NotesSearch; changing the case of this constant changes the key
   * Gson both writes and reads.
   */
  public static final String SERIALIZED_NAME_ADDRESS_SEARCH = "AddressSearch";
  @SerializedName(SERIALIZED_NAME_ADDRESS_SEARCH)
  private String addressSearch;

  public static final String SERIALIZED_NAME_INCLUDE_IS_MOBILE_USER = "includeIsMobileUser";
  @SerializedName(SERIALIZED_NAME_INCLUDE_IS_MOBILE_USER)
  private Boolean includeIsMobileUser;

  public static final String SERIALIZED_NAME_FIND_UNGROUPED_MEMBERS = "findUngroupedMembers";
  @SerializedName(SERIALIZED_NAME_FIND_UNGROUPED_MEMBERS)
  private Boolean findUngroupedMembers;

  public static final String SERIALIZED_NAME_ASSOCIATIONS = "associations";
  @SerializedName(SERIALIZED_NAME_ASSOCIATIONS)
  private List<Association> associations = new ArrayList<>();

  /**
   * page starts at 1 and pageSize at 25 through field initializers; these hold whenever the
   * no-argument constructor builds the object, which Gson uses when a class has one, so JSON that
   * omits either key still gives 1 and 25.
   */
  public static final String SERIALIZED_NAME_PAGE = "page";
  @SerializedName(SERIALIZED_NAME_PAGE)
  private Integer page = 1;

  public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
  /**
   * Nothing bounds pageSize; zero, a negative number or null pass through unchanged.
   */
  @SerializedName(SERIALIZED_NAME_PAGE_SIZE)
  private Integer pageSize = 25;

  public static final String SERIALIZED_NAME_SORT = "sort";
  @SerializedName(SERIALIZED_NAME_SORT)
  private String sort;

  public static final String SERIALIZED_NAME_USER_TYPE = "userType";
  /**
   * Typed as the nested enum, so JSON carries "Internal" or "Public" through UserTypeEnum.Adapter,
   * and any other string fails when read.
   */
  @SerializedName(SERIALIZED_NAME_USER_TYPE)
  private UserTypeEnum userType;

  public static final String SERIALIZED_NAME_INCLUDE_PHONE_STATUS = "includePhoneStatus";
  @SerializedName(SERIALIZED_NAME_INCLUDE_PHONE_STATUS)
  private Boolean includePhoneStatus;

  /**
   * Leaves every field at its initializer: empty lists for contactIds, forcedContactIds,
   * externalIds, groupIds, adminIds, credentialIds and associations, page 1, pageSize 25, and null
   * for everything else.
   */
  public FindContactRequest() {}

  /**
   * Stores the given reference itself, not a copy, so later changes to the caller's list show up
   * in this request; passing null clears the field, which then drops out of default Gson output.
   */
  public FindContactRequest contactIds(@Nullable List<Integer> contactIds) {
    this.contactIds = contactIds;
    return this;
  }

  /**
   * Creates a list only when the field is null, as after contactIds(null) or setContactIds(null);
   * otherwise it appends to whatever list is held, which may be the caller's own list, and an
   * unmodifiable list there makes add throw UnsupportedOperationException. Duplicates are kept:
   * adding 7 twice sends [7, 7].
   */
  public FindContactRequest addContactIdsItem(Integer contactIdsItem) {
    if (this.contactIds == null) {
      this.contactIds = new ArrayList<>();
    }
    this.contactIds.add(contactIdsItem);
    return this;
  }

  /**
   * Get contactIds
   * @return contactIds
   */

  public List<Integer> getContactIds() {
    // Returns the stored list itself, so changing it changes this request, including its equals
    // and hashCode results.
    return contactIds;
  }

  public void setContactIds(@Nullable List<Integer> contactIds) {
    this.contactIds = contactIds;
  }

  public FindContactRequest forcedContactIds(@Nullable List<Integer> forcedContactIds) {
    this.forcedContactIds = forcedContactIds;
    return this;
  }

  /**
   * Same lazy-create-then-append steps as addContactIdsItem, on a separate list; nothing stops one
   * id from appearing in both lists.
   */
  public FindContactRequest addForcedContactIdsItem(Integer forcedContactIdsItem) {
    if (this.forcedContactIds == null) {
      this.forcedContactIds = new ArrayList<>();
    }
    this.forcedContactIds.add(forcedContactIdsItem);
    return this;
  }

  public List<Integer> getForcedContactIds() {
    return forcedContactIds;
  }

  public void setForcedContactIds(@Nullable List<Integer> forcedContactIds) {
    this.forcedContactIds = forcedContactIds;
  }

  /**
   * Holds String ids, unlike the Integer id lists; elements are stored exactly as given, with no
   * trimming or de-duplication.
   */
  public FindContactRequest externalIds(@Nullable List<String> externalIds) {
    this.externalIds = externalIds;
    return this;
  }

  public FindContactRequest addExternalIdsItem(String externalIdsItem) {
    if (this.externalIds == null) {
      this.externalIds = new ArrayList<>();
    }
    this.externalIds.add(externalIdsItem);
    return this;
  }

  public List<String> getExternalIds() {
    return externalIds;
  }

  public void setExternalIds(@Nullable List<String> externalIds) {
    this.externalIds = externalIds;
  }

  public FindContactRequest groupId(@Nullable Integer groupId) {
    this.groupId = groupId;
    return this;
  }

  public Integer getGroupId() {
    return groupId;
  }

  public void setGroupId(@Nullable Integer groupId) {
    this.groupId = groupId;
  }

  public FindContactRequest groupIds(@Nullable List<Integer> groupIds) {
    this.groupIds = groupIds;
    return this;
  }

  /**
   * Appends to groupIds only; the single groupId field is left untouched.
   */
  public FindContactRequest addGroupIdsItem(Integer groupIdsItem) {
    if (this.groupIds == null) {
      this.groupIds = new ArrayList<>();
    }
    this.groupIds.add(groupIdsItem);
    return this;
  }

  public List<Integer> getGroupIds() {
    return groupIds;
  }

  public void setGroupIds(@Nullable List<Integer> groupIds) {
    this.groupIds = groupIds;
  }

  public FindContactRequest adminIds(@Nullable List<Integer> adminIds) {
    this.adminIds = adminIds;
    return this;
  }

  public FindContactRequest addAdminIdsItem(Integer adminIdsItem) {
    if (this.adminIds == null) {
      this.adminIds = new ArrayList<>();
    }
    this.adminIds.add(adminIdsItem);
    return this;
  }

  public List<Integer> getAdminIds() {
    return adminIds;
  }

  public void setAdminIds(@Nullable List<Integer> adminIds) {
    this.adminIds = adminIds;
  }

  public FindContactRequest credentialIds(@Nullable List<Integer> credentialIds) {
    this.credentialIds = credentialIds;
    return this;
  }

  public FindContactRequest addCredentialIdsItem(Integer credentialIdsItem) {
    if (this.credentialIds == null) {
      this.credentialIds = new ArrayList<>();
    }
    this.credentialIds.add(credentialIdsItem);
    return this;
  }

  public List<Integer> getCredentialIds() {
    return credentialIds;
  }

  public void setCredentialIds(@Nullable List<Integer> credentialIds) {
    this.credentialIds = credentialIds;
  }

  public FindContactRequest includeNestedGroups(@Nullable Boolean includeNestedGroups) {
    this.includeNestedGroups = includeNestedGroups;
    return this;
  }

  public Boolean getIncludeNestedGroups() {
    return includeNestedGroups;
  }

  public void setIncludeNestedGroups(@Nullable Boolean includeNestedGroups) {
    this.includeNestedGroups = includeNestedGroups;
  }

  public FindContactRequest chatEnabledOnly(@Nullable Boolean chatEnabledOnly) {
    this.chatEnabledOnly = chatEnabledOnly;
    return this;
  }

  public Boolean getChatEnabledOnly() {
    return chatEnabledOnly;
  }

  public void setChatEnabledOnly(@Nullable Boolean chatEnabledOnly) {
    this.chatEnabledOnly = chatEnabledOnly;
  }

  public FindContactRequest includeAsset(@Nullable Boolean includeAsset) {
    this.includeAsset = includeAsset;
    return this;
  }

  public Boolean getIncludeAsset() {
    return includeAsset;
  }

  public void setIncludeAsset(@Nullable Boolean includeAsset) {
    this.includeAsset = includeAsset;
  }

  /**
   * Stores the text as given with no trimming, so an empty string is sent as "" while null leaves
   * the key out under default Gson settings.
   */
  public FindContactRequest search(@Nullable String search) {
    this.search = search;
    return this;
  }

  /**
   * Get search
   * @return search
   */

  public String getSearch() {
    return search;
  }

  public void setSearch(@Nullable String search) {
    this.search = search;
  }

  public FindContactRequest lastNameSearch(@Nullable String lastNameSearch) {
    this.lastNameSearch = lastNameSearch;
    return this;
  }

  /**
   * Get lastNameSearch
   * @return lastNameSearch
   */

  public String getLastNameSearch() {
    return lastNameSearch;
  }

  public void setLastNameSearch(@Nullable String lastNameSearch) {
    this.lastNameSearch = lastNameSearch;
  }

  public FindContactRequest emailSearch(@Nullable String emailSearch) {
    this.emailSearch = emailSearch;
    return this;
  }

  /**
   * Get emailSearch
   * @return emailSearch
   */

  public String getEmailSearch() {
    return emailSearch;
  }

  public void setEmailSearch(@Nullable String emailSearch) {
    this.emailSearch = emailSearch;
  }

  public FindContactRequest emailPrefixMatching(@Nullable Boolean emailPrefixMatching) {
    this.emailPrefixMatching = emailPrefixMatching;
    return this;
  }

  /**
   * Get emailPrefixMatching
   * @return emailPrefixMatching
   */

  public Boolean getEmailPrefixMatching() {
    return emailPrefixMatching;
  }

  public void setEmailPrefixMatching(@Nullable Boolean emailPrefixMatching) {
    this.emailPrefixMatching = emailPrefixMatching;
  }

  public FindContactRequest phoneNumberSearch(@Nullable String phoneNumberSearch) {
    this.phoneNumberSearch = phoneNumberSearch;
    return this;
  }

  public String getPhoneNumberSearch() {
    return phoneNumberSearch;
  }

  public void setPhoneNumberSearch(@Nullable String phoneNumberSearch) {
    this.phoneNumberSearch = phoneNumberSearch;
  }

  public FindContactRequest agencySearch(@Nullable String agencySearch) {
    this.agencySearch = agencySearch;
    return this;
  }

  /**
   * Get agencySearch
   * @return agencySearch
   */

  public String getAgencySearch() {
    return agencySearch;
  }

  public void setAgencySearch(@Nullable String agencySearch) {
    this.agencySearch = agencySearch;
  }

  public FindContactRequest titleSearch(@Nullable String titleSearch) {
    this.titleSearch = titleSearch;
    return this;
  }

  /**
   * Get titleSearch
   * @return titleSearch
   */

  public String getTitleSearch() {
    return titleSearch;
  }

  public void setTitleSearch(@Nullable String titleSearch) {
    this.titleSearch = titleSearch;
  }

  public FindContactRequest notesSearch(@Nullable String notesSearch) {
    this.notesSearch = notesSearch;
    return this;
  }

  /**
   * Get notesSearch
   * @return notesSearch
   */

  public String getNotesSearch() {
    return notesSearch;
  }

  public void setNotesSearch(@Nullable String notesSearch) {
    this.notesSearch = notesSearch;
  }

  public FindContactRequest addressSearch(@Nullable String addressSearch) {
    this.addressSearch = addressSearch;
    return this;
  }

  /**
   * Get addressSearch
   * @return addressSearch
   */

  public String getAddressSearch() {
    return addressSearch;
  }

  public void setAddressSearch(@Nullable String addressSearch) {
    this.addressSearch = addressSearch;
  }

  public FindContactRequest includeIsMobileUser(@Nullable Boolean includeIsMobileUser) {
    this.includeIsMobileUser = includeIsMobileUser;
    return this;
  }

  public Boolean getIncludeIsMobileUser() {
    return includeIsMobileUser;
  }

  public void setIncludeIsMobileUser(@Nullable Boolean includeIsMobileUser) {
    this.includeIsMobileUser = includeIsMobileUser;
  }

  public FindContactRequest findUngroupedMembers(@Nullable Boolean findUngroupedMembers) {
    this.findUngroupedMembers = findUngroupedMembers;
    return this;
  }

  public Boolean getFindUngroupedMembers() {
    return findUngroupedMembers;
  }

  public void setFindUngroupedMembers(@Nullable Boolean findUngroupedMembers) {
    this.findUngroupedMembers = findUngroupedMembers;
  }

  /**
   * Stores the reference like the other list setters; each Association element is written by
   * whatever Gson mapping that class has.
   */
  public FindContactRequest associations(@Nullable List<Association> associations) {
    this.associations = associations;
    return this;
  }

  /**
   * Follows the same null-check-then-append steps as the other add*Item methods.
   */
  public FindContactRequest addAssociationsItem(Association associationsItem) {
    if (this.associations == null) {
      this.associations = new ArrayList<>();
    }
    this.associations.add(associationsItem);
    return this;
  }

  public List<Association> getAssociations() {
    return associations;
  }

  public void setAssociations(@Nullable List<Association> associations) {
    this.associations = associations;
  }

  /**
   * Passing null here replaces the default of 1, and the key is then omitted under default Gson
   * settings; no check rejects zero or negative pages.
   */
  public FindContactRequest page(@Nullable Integer page) {
    this.page = page;
    return this;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(@Nullable Integer page) {
    this.page = page;
  }

  /**
   * Replaces the default of 25 with whatever is passed, null included.
   */
  public FindContactRequest pageSize(@Nullable Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(@Nullable Integer pageSize) {
    this.pageSize = pageSize;
  }

  /**
   * Free-form text passed through untouched; no sort format is enforced here.
   */
  public FindContactRequest sort(@Nullable String sort) {
    this.sort = sort;
    return this;
  }

  public String getSort() {
    return sort;
  }

  public void setSort(@Nullable String sort) {
    this.sort = sort;
  }

  /**
   * Null clears the user type, and Gson then skips the key under default settings instead of
   * calling the adapter.
   */
  public FindContactRequest userType(@Nullable UserTypeEnum userType) {
    this.userType = userType;
    return this;
  }

  /**
   * Gets or Sets UserType
   * @return userType
   */

  public UserTypeEnum getUserType() {
    return userType;
  }

  public void setUserType(@Nullable UserTypeEnum userType) {
    this.userType = userType;
  }

  public FindContactRequest includePhoneStatus(@Nullable Boolean includePhoneStatus) {
    this.includePhoneStatus = includePhoneStatus;
    return this;
  }

  /**
   * Get includePhoneStatus
   * @return includePhoneStatus
   */

  public Boolean getIncludePhoneStatus() {
    return includePhoneStatus;
  }

  public void setIncludePhoneStatus(@Nullable Boolean includePhoneStatus) {
    this.includePhoneStatus = includePhoneStatus;
  }


  /**
   * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
   * FindContactRequest. Lists compare element by element in order through List.equals, so [1, 2]
   * and [2, 1] differ, and a null list differs from an empty one: a fresh request with contactIds
   * [] does not equal one after setContactIds(null).
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FindContactRequest findContactRequest = (FindContactRequest) o;
    return Objects.equals(this.contactIds, findContactRequest.contactIds) &&
        Objects.equals(this.forcedContactIds, findContactRequest.forcedContactIds) &&
        Objects.equals(this.externalIds, findContactRequest.externalIds) &&
        Objects.equals(this.groupId, findContactRequest.groupId) &&
        Objects.equals(this.groupIds, findContactRequest.groupIds) &&
        Objects.equals(this.adminIds, findContactRequest.adminIds) &&
        Objects.equals(this.credentialIds, findContactRequest.credentialIds) &&
        Objects.equals(this.includeNestedGroups, findContactRequest.includeNestedGroups) &&
        Objects.equals(this.chatEnabledOnly, findContactRequest.chatEnabledOnly) &&
        Objects.equals(this.includeAsset, findContactRequest.includeAsset) &&
        Objects.equals(this.search, findContactRequest.search) &&
        Objects.equals(this.lastNameSearch, findContactRequest.lastNameSearch) &&
        Objects.equals(this.emailSearch, findContactRequest.emailSearch) &&
        Objects.equals(this.emailPrefixMatching, findContactRequest.emailPrefixMatching) &&
        Objects.equals(this.phoneNumberSearch, findContactRequest.phoneNumberSearch) &&
        Objects.equals(this.agencySearch, findContactRequest.agencySearch) &&
        Objects.equals(this.titleSearch, findContactRequest.titleSearch) &&
        Objects.equals(this.notesSearch, findContactRequest.notesSearch) &&
        Objects.equals(this.addressSearch, findContactRequest.addressSearch) &&
        Objects.equals(this.includeIsMobileUser, findContactRequest.includeIsMobileUser) &&
        Objects.equals(this.findUngroupedMembers, findContactRequest.findUngroupedMembers) &&
        Objects.equals(this.associations, findContactRequest.associations) &&
        Objects.equals(this.page, findContactRequest.page) &&
        Objects.equals(this.pageSize, findContactRequest.pageSize) &&
        Objects.equals(this.sort, findContactRequest.sort) &&
        Objects.equals(this.userType, findContactRequest.userType) &&
        Objects.equals(this.includePhoneStatus, findContactRequest.includePhoneStatus);
  }

  /**
   * Hashes exactly the fields equals compares, which keeps the two consistent; because every field
   * has a setter, an instance used as a HashMap key or HashSet element must not be changed
   * afterwards, or lookups will miss it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(contactIds, forcedContactIds, externalIds, groupId, groupIds, adminIds, credentialIds, includeNestedGroups, chatEnabledOnly, includeAsset, search, lastNameSearch, emailSearch, emailPrefixMatching, phoneNumberSearch, agencySearch, titleSearch, notesSearch, addressSearch, includeIsMobileUser, findUngroupedMembers, associations, page, pageSize, sort, userType, includePhoneStatus);
  }

  /**
   * Prints one field per line, indented four spaces, with each value run through toIndentedString
   * so multi-line nested values stay aligned; userType prints as its display value, such as
   * Internal, because the enum overrides toString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FindContactRequest {\n");
    sb.append("    contactIds: ").append(toIndentedString(contactIds)).append("\n");
    sb.append("    forcedContactIds: ").append(toIndentedString(forcedContactIds)).append("\n");
    sb.append("    externalIds: ").append(toIndentedString(externalIds)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    groupIds: ").append(toIndentedString(groupIds)).append("\n");
    sb.append("    adminIds: ").append(toIndentedString(adminIds)).append("\n");
    sb.append("    credentialIds: ").append(toIndentedString(credentialIds)).append("\n");
    sb.append("    includeNestedGroups: ").append(toIndentedString(includeNestedGroups)).append("\n");
    sb.append("    chatEnabledOnly: ").append(toIndentedString(chatEnabledOnly)).append("\n");
    sb.append("    includeAsset: ").append(toIndentedString(includeAsset)).append("\n");
    sb.append("    search: ").append(toIndentedString(search)).append("\n");
    sb.append("    lastNameSearch: ").append(toIndentedString(lastNameSearch)).append("\n");
    sb.append("    emailSearch: ").append(toIndentedString(emailSearch)).append("\n");
    sb.append("    emailPrefixMatching: ").append(toIndentedString(emailPrefixMatching)).append("\n");
    sb.append("    phoneNumberSearch: ").append(toIndentedString(phoneNumberSearch)).append("\n");
    sb.append("    agencySearch: ").append(toIndentedString(agencySearch)).append("\n");
    sb.append("    titleSearch: ").append(toIndentedString(titleSearch)).append("\n");
    sb.append("    notesSearch: ").append(toIndentedString(notesSearch)).append("\n");
    sb.append("    addressSearch: ").append(toIndentedString(addressSearch)).append("\n");
    sb.append("    includeIsMobileUser: ").append(toIndentedString(includeIsMobileUser)).append("\n");
    sb.append("    findUngroupedMembers: ").append(toIndentedString(findUngroupedMembers)).append("\n");
    sb.append("    associations: ").append(toIndentedString(associations)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    sort: ").append(toIndentedString(sort)).append("\n");
    sb.append("    userType: ").append(toIndentedString(userType)).append("\n");
    sb.append("    includePhoneStatus: ").append(toIndentedString(includePhoneStatus)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text null instead of calling toString on a null reference, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break: the text a, newline, b becomes a, newline, four
    // spaces, b, so the continuation lines of a nested value sit under its field.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Gets or Sets UserType
   */
  @JsonAdapter(UserTypeEnum.Adapter.class)
  public enum UserTypeEnum {
    /**
     * Each constant carries the exact string used on the wire; fromValue compares it
     * case-sensitively, so "internal" is rejected.
     */
    INTERNAL("Internal"),
    
    PUBLIC("Public");

    private String value;

    UserTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Returns the wire string; toString below returns the same text, so logs show Public rather
     * than PUBLIC.
     */
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals the input;
     * an unknown string, or null, matches nothing and reaches the throw.
     */
    public static UserTypeEnum fromValue(String value) {
      for (UserTypeEnum b : UserTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<UserTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final UserTypeEnum enumeration) throws IOException {
        // Writes the display value: PUBLIC becomes "Public".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public UserTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Expects a JSON string token, then maps it through fromValue, so an unrecognized value
        // aborts reading of the whole request with the exception fromValue throws.
        String value =  jsonReader.nextString();
        return UserTypeEnum.fromValue(value);
      }
    }
  }
}
