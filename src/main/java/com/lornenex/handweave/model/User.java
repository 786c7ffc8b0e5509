/*
 * Holds one user record as a mutable bean that Gson maps to and from JSON, with each field's JSON
 * key fixed by a public string constant and the matching @SerializedName annotation. Values arrive
 * through three interchangeable paths: void setters, fluent methods that assign and return the
 * same instance for chaining, and add/put helpers that create an empty ArrayList or HashMap on
 * first use before inserting. Every field is stored by reference, with no copying or validation,
 * and equals, hashCode and toString each walk every field. Any change to a held list or map
 * therefore changes how the object compares, hashes and prints. Nothing ties related fields
 * together; for example, the code, tag and model forms of each language, and hasEmail and the
 * emails list, are all set independently.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * There are no invariants across fields, and every field may be null, including the Boolean and
 * Integer wrappers. A caller that unboxes a value such as getHasEmail or getWrittenLanguageCode
 * into a primitive gets a NullPointerException when that value was never set or its key was absent
 * from the JSON.
 */
public class User {
  /**
   * Each SERIALIZED_NAME_ constant equals the JSON key of the field below it. Code that builds or
   * reads raw JSON can use these constants so the key text lives in one place. Changing a
   * constant's value renames the key for both writing and parsing, because the annotation refers
   * to the constant.
   */
  public static final String SERIALIZED_NAME_TENANT_ID = "tenantId";
  @SerializedName(SERIALIZED_NAME_TENANT_ID)
  private String tenantId;

  public static final String SERIALIZED_NAME_ACCOUNT_ID = "accountId";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_ID)
  private String accountId;

  /**
   * Gson's built-in UUID handling reads and writes this value as a string. The guid is separate
   * from id further down, and nothing here keeps the two in step.
   */
  public static final String SERIALIZED_NAME_GUID = "guid";
  @SerializedName(SERIALIZED_NAME_GUID)
  private UUID guid;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  /**
   * A single FacilityConfig, distinct from the facilities list further down; setting one never
   * updates the other.
   */
  public static final String SERIALIZED_NAME_FACILITY = "facility";
  @SerializedName(SERIALIZED_NAME_FACILITY)
  private FacilityConfig facility;

  /**
   * membership, communicationGroups and mandatoryAlertingGroups all hold DisplayGroup lists but
   * are three separate fields. The same group can appear in any or all of them, and equals
   * compares each list on its own.
   */
  public static final String SERIALIZED_NAME_MEMBERSHIP = "membership";
  @SerializedName(SERIALIZED_NAME_MEMBERSHIP)
  private List<DisplayGroup> membership;

  public static final String SERIALIZED_NAME_COMMUNICATION_GROUPS = "communicationGroups";
  @SerializedName(SERIALIZED_NAME_COMMUNICATION_GROUPS)
  private List<DisplayGroup> communicationGroups;

  public static final String SERIALIZED_NAME_MANDATORY_ALERTING_GROUPS = "mandatoryAlertingGroups";
  @SerializedName(SERIALIZED_NAME_MANDATORY_ALERTING_GROUPS)
  private List<DisplayGroup> mandatoryAlertingGroups;


  public static final String SERIALIZED_NAME_ROLES = "roles";
  @SerializedName(SERIALIZED_NAME_ROLES)
  private List<DisplayRole> roles;

  public static final String SERIALIZED_NAME_FACILITIES = "facilities";
  @SerializedName(SERIALIZED_NAME_FACILITIES)
  private List<DisplayFacility> facilities;

  public static final String SERIALIZED_NAME_ACCESS = "access";
  /**
   * This annotation writes the key as a literal instead of referring to SERIALIZED_NAME_ACCESS.
   * The constant and the real JSON key agree only because the two strings match, so changing one
   * without the other leaves the constant naming a key Gson no longer uses for this field.
   */
  @SerializedName("access")
  private List<AccessRecipe> access;

  public static final String SERIALIZED_NAME_NOTIFICATIONS = "notifications";
  @SerializedName(SERIALIZED_NAME_NOTIFICATIONS)
  private NotificationPreferences notifications;

  public static final String SERIALIZED_NAME_PUBLIC_SETTINGS = "publicSettings";
  @SerializedName(SERIALIZED_NAME_PUBLIC_SETTINGS)
  private PublicSettings publicSettings;

  /**
   * The written language is kept in three independent forms: an Integer code, a String tag and a
   * LanguageModel, and the spoken language likewise. No method here derives one form from another.
   * A caller that changes writtenLanguageCode must also update writtenLanguageTag and
   * writtenLanguage if they are meant to agree, and equals treats any mismatch as a difference.
   */
  public static final String SERIALIZED_NAME_WRITTEN_LANGUAGE_CODE = "writtenLanguageCode";
  @SerializedName(SERIALIZED_NAME_WRITTEN_LANGUAGE_CODE)
  private Integer writtenLanguageCode;

  public static final String SERIALIZED_NAME_SPOKEN_LANGUAGE_CODE = "spokenLanguageCode";
  @SerializedName(SERIALIZED_NAME_SPOKEN_LANGUAGE_CODE)
  private Integer spokenLanguageCode;

  public static final String SERIALIZED_NAME_WRITTEN_LANGUAGE_TAG = "writtenLanguageTag";
  @SerializedName(SERIALIZED_NAME_WRITTEN_LANGUAGE_TAG)
  private String writtenLanguageTag;

  public static final String SERIALIZED_NAME_SPOKEN_LANGUAGE_TAG = "spokenLanguageTag";
  @SerializedName(SERIALIZED_NAME_SPOKEN_LANGUAGE_TAG)
  private String spokenLanguageTag;

  public static final String SERIALIZED_NAME_WRITTEN_LANGUAGE = "writtenLanguage";
  @SerializedName(SERIALIZED_NAME_WRITTEN_LANGUAGE)
  private LanguageModel writtenLanguage;

  public static final String SERIALIZED_NAME_SPOKEN_LANGUAGE = "spokenLanguage";
  @SerializedName(SERIALIZED_NAME_SPOKEN_LANGUAGE)
  private LanguageModel spokenLanguage;

  public static final String SERIALIZED_NAME_DEVICES = "devices";
  @SerializedName(SERIALIZED_NAME_DEVICES)
  private List<Device> devices;

  public static final String SERIALIZED_NAME_ACTIVITY_SUMMARY = "activitySummary";
  @SerializedName(SERIALIZED_NAME_ACTIVITY_SUMMARY)
  private ActivitySummary activitySummary;

  /**
   * hasEmail is a stored flag, not computed from the emails list. A User built with new User(true,
   * null) and no emails still reports TRUE, and adding emails later leaves the flag unchanged.
   */
  public static final String SERIALIZED_NAME_HAS_EMAIL = "hasEmail";
  @SerializedName(SERIALIZED_NAME_HAS_EMAIL)
  private Boolean hasEmail;

  public static final String SERIALIZED_NAME_HAS_FULL_COMMUNICATION_ACCESS = "hasFullCommunicationAccess";
  @SerializedName(SERIALIZED_NAME_HAS_FULL_COMMUNICATION_ACCESS)
  private Boolean hasFullCommunicationAccess;

  public static final String SERIALIZED_NAME_USER_NAME = "userName";
  @SerializedName(SERIALIZED_NAME_USER_NAME)
  private String userName;

  public static final String SERIALIZED_NAME_DISPLAY_NAME = "displayName";
  @SerializedName(SERIALIZED_NAME_DISPLAY_NAME)
  private String displayName;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_USER_TYPE = "userType";
  @SerializedName(SERIALIZED_NAME_USER_TYPE)
  private String userType;

  public static final String SERIALIZED_NAME_PREFERRED_LANGUAGE = "preferredLanguage";
  @SerializedName(SERIALIZED_NAME_PREFERRED_LANGUAGE)
  private String preferredLanguage;

  public static final String SERIALIZED_NAME_LOCALE = "locale";
  @SerializedName(SERIALIZED_NAME_LOCALE)
  private String locale;

  public static final String SERIALIZED_NAME_EMAILS = "emails";
  @SerializedName(SERIALIZED_NAME_EMAILS)
  private List<Email> emails;

  public static final String SERIALIZED_NAME_PHONE_NUMBERS = "phoneNumbers";
  @SerializedName(SERIALIZED_NAME_PHONE_NUMBERS)
  private List<PhoneNumber> phoneNumbers;

  /**
   * attributes is a flat string-to-string map. putAttributesItem creates it as a HashMap, but a
   * map set through attributes(...) or setAttributes is kept as given, along with its own ordering
   * and mutability.
   */
  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private Map<String, String> attributes;

  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private GeoLocation location;

  /**
   * meta nests three levels: each key maps to a list, and each element of that list is its own
   * string-to-string map, for example a key holding [{"a": "1"}, {"b": "2", "c": "3"}].
   * putMetaItem replaces the whole list for a key rather than appending to it.
   */
  public static final String SERIALIZED_NAME_META = "meta";
  @SerializedName(SERIALIZED_NAME_META)
  private Map<String, List<Map<String, String>>> meta;

  public static final String SERIALIZED_NAME_ADDRESSES = "addresses";
  @SerializedName(SERIALIZED_NAME_ADDRESSES)
  private List<Address> addresses;

  /**
   * tag and importData share the shape "key to list of strings". Both are compared by Map.equals,
   * so the order of keys never matters, but the order of strings within each list does.
   */
  public static final String SERIALIZED_NAME_TAG = "tag";
  @SerializedName(SERIALIZED_NAME_TAG)
  private Map<String, List<String>> tag;

  public static final String SERIALIZED_NAME_SOURCE = "source";
  @SerializedName(SERIALIZED_NAME_SOURCE)
  private String source;

  /**
   * classification is a plain list, so addClassificationItem keeps duplicates and keeps insertion
   * order. Adding "x" twice stores two entries, and equals sees ["x", "x"] as different from
   * ["x"].
   */
  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
  private List<String> classification;

  public static final String SERIALIZED_NAME_IMPORT_DATA = "importData";
  @SerializedName(SERIALIZED_NAME_IMPORT_DATA)
  private Map<String, List<String>> importData;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  /**
   * Gson has no built-in handling for Joda-Time types, so how dateCreated and lastModified are
   * read and written depends on the type adapters registered on the Gson instance in use. Neither
   * value is set automatically by anything in this class.
   */
  public static final String SERIALIZED_NAME_DATE_CREATED = "dateCreated";
  @SerializedName(SERIALIZED_NAME_DATE_CREATED)
  private DateTime dateCreated;

  public static final String SERIALIZED_NAME_LAST_MODIFIED = "lastModified";
  @SerializedName(SERIALIZED_NAME_LAST_MODIFIED)
  private DateTime lastModified;

  public static final String SERIALIZED_NAME_CHANGE_SUMMARY = "changeSummary";
  @SerializedName(SERIALIZED_NAME_CHANGE_SUMMARY)
  private ChangeSummary changeSummary;

  /**
   * exportable is a Boolean, so null, FALSE and TRUE are three distinct states for equals,
   * hashCode and toString.
   */
  public static final String SERIALIZED_NAME_EXPORTABLE = "exportable";
  @SerializedName(SERIALIZED_NAME_EXPORTABLE)
  private Boolean exportable;

  public static final String SERIALIZED_NAME_DIRECTORY_ID = "directoryId";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_ID)
  private String directoryId;

  /**
   * A plain String carried through JSON, not computed from the object. It has no link to
   * hashCode(), which derives its result from all fields, including this one.
   */
  public static final String SERIALIZED_NAME_HASH = "hash";
  @SerializedName(SERIALIZED_NAME_HASH)
  private String hash;

  public static final String SERIALIZED_NAME_OWNER = "owner";
  @SerializedName(SERIALIZED_NAME_OWNER)
  private Reference owner;

  /**
   * Leaves every field null. Gson uses this no-argument constructor before filling in the keys
   * present in the JSON, so any key missing from the input stays null.
   */
  public User() {
  }

  /**
   * Sets only the two Boolean flags and leaves all other fields null. The this() call runs the
   * empty no-argument constructor first, so anything placed there also applies here. For example,
   * new User(true, false) gives getHasEmail() == TRUE, getHasFullCommunicationAccess() == FALSE
   * and getEmails() == null.
   */
  public User(Boolean hasEmail, Boolean hasFullCommunicationAccess) {
    this();
    this.hasEmail = hasEmail;
    this.hasFullCommunicationAccess = hasFullCommunicationAccess;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null rather than throwing, so toString works on a freshly
    // constructed User.
    if (o == null) {
      return "null";
    }
    // Inserting four spaces after every newline nests a child's multi-line output under its field
    // label. For example, a value printing as "class A {\n    x: 1\n}" gets four more spaces
    // before its second and third lines, so its closing brace lines up inside the User block.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Fluent methods like this one store the caller's list itself, not a copy. Later changes the
   * caller makes to that list show up in this User, in equals and in hashCode. Passing null clears
   * the field.
   */
  public User access(List<AccessRecipe> access) {
    this.access = access;
    return this;
  }

  public User accountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  public User activitySummary(ActivitySummary activitySummary) {
    this.activitySummary = activitySummary;
    return this;
  }

  /**
   * Creates the list on first use, so new User().addAccessItem(a).addAccessItem(b) leaves access
   * holding [a, b] in insertion order. Once a list exists, items go into that same list, whether
   * it came from an add helper, access(...) or setAccess. A caller-supplied list therefore grows
   * too, and an unmodifiable one makes add throw UnsupportedOperationException. Null items and
   * duplicates are accepted.
   */
  public User addAccessItem(AccessRecipe accessItem) {
    if (this.access == null) {
      this.access = new ArrayList<>();
    }
    this.access.add(accessItem);
    return this;
  }

  /**
   * Uses the same lazy ArrayList pattern as addAccessItem. Each add helper touches only its own
   * field, so adding an address leaves location unchanged.
   */
  public User addAddressesItem(Address addressesItem) {
    if (this.addresses == null) {
      this.addresses = new ArrayList<>();
    }
    this.addresses.add(addressesItem);
    return this;
  }

  public User addClassificationItem(String classificationItem) {
    if (this.classification == null) {
      this.classification = new ArrayList<>();
    }
    this.classification.add(classificationItem);
    return this;
  }

  /**
   * communicationGroups and mandatoryAlertingGroups each get their own lazily created list. Adding
   * the same DisplayGroup through both helpers stores it once in each list.
   */
  public User addCommunicationGroupsItem(DisplayGroup communicationGroupsItem) {
    if (this.communicationGroups == null) {
      this.communicationGroups = new ArrayList<>();
    }
    this.communicationGroups.add(communicationGroupsItem);
    return this;
  }

  public User addDevicesItem(Device devicesItem) {
    if (this.devices == null) {
      this.devices = new ArrayList<>();
    }
    this.devices.add(devicesItem);
    return this;
  }

  /**
   * Appending an email does not set hasEmail; a caller that relies on that flag must set it
   * separately.
   */
  public User addEmailsItem(Email emailsItem) {
    if (this.emails == null) {
      this.emails = new ArrayList<>();
    }
    this.emails.add(emailsItem);
    return this;
  }

  public User addFacilitiesItem(DisplayFacility facilitiesItem) {
    if (this.facilities == null) {
      this.facilities = new ArrayList<>();
    }
    this.facilities.add(facilitiesItem);
    return this;
  }

  public User addMandatoryAlertingGroupsItem(DisplayGroup mandatoryAlertingGroupsItem) {
    if (this.mandatoryAlertingGroups == null) {
      this.mandatoryAlertingGroups = new ArrayList<>();
    }
    this.mandatoryAlertingGroups.add(mandatoryAlertingGroupsItem);
    return this;
  }

  public User addMembershipItem(DisplayGroup membershipItem) {
    if (this.membership == null) {
      this.membership = new ArrayList<>();
    }
    this.membership.add(membershipItem);
    return this;
  }

  public User addPhoneNumbersItem(PhoneNumber phoneNumbersItem) {
    if (this.phoneNumbers == null) {
      this.phoneNumbers = new ArrayList<>();
    }
    this.phoneNumbers.add(phoneNumbersItem);
    return this;
  }

  public User addRolesItem(DisplayRole rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  public User addresses(List<Address> addresses) {
    this.addresses = addresses;
    return this;
  }

  public User attributes(Map<String, String> attributes) {
    this.attributes = attributes;
    return this;
  }

  public User changeSummary(ChangeSummary changeSummary) {
    this.changeSummary = changeSummary;
    return this;
  }

  public User classification(List<String> classification) {
    this.classification = classification;
    return this;
  }

  public User communicationGroups(List<DisplayGroup> communicationGroups) {
    this.communicationGroups = communicationGroups;
    return this;
  }

  public User dateCreated(DateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  public User devices(List<Device> devices) {
    this.devices = devices;
    return this;
  }

  public User directoryId(String directoryId) {
    this.directoryId = directoryId;
    return this;
  }

  public User displayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public User emails(List<Email> emails) {
    this.emails = emails;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of any subclass of User is never equal
    // to a plain User even when every field matches. A null argument always gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    User user = (User) o;
    // Objects.equals treats two nulls as equal but null and an empty collection as different, so a
    // User whose roles is null differs from one whose roles is an empty list. Lists compare
    // element by element in order, and maps compare by entries regardless of order.
    // DateTime.equals also compares the chronology, so the same instant in two time zones counts
    // as different. Because id, hash and lastModified are included, two snapshots of one record
    // taken at different times are unequal.
    return Objects.equals(this.tenantId, user.tenantId) &&
        Objects.equals(this.accountId, user.accountId) &&
        Objects.equals(this.guid, user.guid) &&
        Objects.equals(this.firstName, user.firstName) &&
        Objects.equals(this.lastName, user.lastName) &&
        Objects.equals(this.facility, user.facility) &&
        Objects.equals(this.membership, user.membership) &&
        Objects.equals(this.communicationGroups, user.communicationGroups) &&
        Objects.equals(this.mandatoryAlertingGroups, user.mandatoryAlertingGroups) &&
        Objects.equals(this.roles, user.roles) &&
        Objects.equals(this.facilities, user.facilities) &&
        Objects.equals(this.access, user.access) &&
        Objects.equals(this.notifications, user.notifications) &&
        Objects.equals(this.publicSettings, user.publicSettings) &&
        Objects.equals(this.writtenLanguageCode, user.writtenLanguageCode) &&
        Objects.equals(this.spokenLanguageCode, user.spokenLanguageCode) &&
        Objects.equals(this.writtenLanguageTag, user.writtenLanguageTag) &&
        Objects.equals(this.spokenLanguageTag, user.spokenLanguageTag) &&
        Objects.equals(this.writtenLanguage, user.writtenLanguage) &&
        Objects.equals(this.spokenLanguage, user.spokenLanguage) &&
        Objects.equals(this.devices, user.devices) &&
        Objects.equals(this.activitySummary, user.activitySummary) &&
        Objects.equals(this.hasEmail, user.hasEmail) &&
        Objects.equals(this.hasFullCommunicationAccess, user.hasFullCommunicationAccess) &&
        Objects.equals(this.userName, user.userName) &&
        Objects.equals(this.displayName, user.displayName) &&
        Objects.equals(this.title, user.title) &&
        Objects.equals(this.userType, user.userType) &&
        Objects.equals(this.preferredLanguage, user.preferredLanguage) &&
        Objects.equals(this.locale, user.locale) &&
        Objects.equals(this.emails, user.emails) &&
        Objects.equals(this.phoneNumbers, user.phoneNumbers) &&
        Objects.equals(this.attributes, user.attributes) &&
        Objects.equals(this.location, user.location) &&
        Objects.equals(this.meta, user.meta) &&
        Objects.equals(this.addresses, user.addresses) &&
        Objects.equals(this.tag, user.tag) &&
        Objects.equals(this.source, user.source) &&
        Objects.equals(this.classification, user.classification) &&
        Objects.equals(this.importData, user.importData) &&
        Objects.equals(this.id, user.id) &&
        Objects.equals(this.dateCreated, user.dateCreated) &&
        Objects.equals(this.lastModified, user.lastModified) &&
        Objects.equals(this.changeSummary, user.changeSummary) &&
        Objects.equals(this.exportable, user.exportable) &&
        Objects.equals(this.directoryId, user.directoryId) &&
        Objects.equals(this.hash, user.hash) &&
        Objects.equals(this.owner, user.owner);
  }

  public User exportable(Boolean exportable) {
    this.exportable = exportable;
    return this;
  }

  public User facilities(List<DisplayFacility> facilities) {
    this.facilities = facilities;
    return this;
  }

  public User facility(FacilityConfig facility) {
    this.facility = facility;
    return this;
  }

  public User firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * Access List
   *
   * @return access
   */
  public List<AccessRecipe> getAccess() {
    // Returns the held list itself, so a caller who adds to or removes from it changes this User
    // directly. The result is null when no list was ever set or added to.
    return access;
  }

  /**
   * Get accountId
   *
   * @return accountId
   */
  public String getAccountId() {
    return accountId;
  }

  /**
   * Get activitySummary
   *
   * @return activitySummary
   */
  public ActivitySummary getActivitySummary() {
    return activitySummary;
  }

  /**
   * Get addresses
   *
   * @return addresses
   */
  public List<Address> getAddresses() {
    return addresses;
  }

  /**
   * Get attributes
   *
   * @return attributes
   */
  public Map<String, String> getAttributes() {
    // Returns the live map, so a put on it has the same effect as putAttributesItem, except that
    // it fails with a NullPointerException when no map exists yet.
    return attributes;
  }

  /**
   * Get changeSummary
   *
   * @return changeSummary
   */
  public ChangeSummary getChangeSummary() {
    return changeSummary;
  }

  /**
   * Get classification
   *
   * @return classification
   */
  public List<String> getClassification() {
    return classification;
  }

  /**
   * Get communicationGroups
   *
   * @return communicationGroups
   */
  public List<DisplayGroup> getCommunicationGroups() {
    return communicationGroups;
  }

  /**
   * Get dateCreated
   *
   * @return dateCreated
   */
  public DateTime getDateCreated() {
    return dateCreated;
  }

  /**
   * Get devices
   *
   * @return devices
   */
  public List<Device> getDevices() {
    return devices;
  }

  /**
   * Get directoryId
   *
   * @return directoryId
   */
  public String getDirectoryId() {
    return directoryId;
  }

  /**
   * Get displayName
   *
   * @return displayName
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * Get emails
   *
   * @return emails
   */
  public List<Email> getEmails() {
    return emails;
  }

  /**
   * Get exportable
   *
   * @return exportable
   */
  public Boolean getExportable() {
    return exportable;
  }

  /**
   * Get facilities
   *
   * @return facilities
   */
  public List<DisplayFacility> getFacilities() {
    return facilities;
  }

  /**
   * Get facility
   *
   * @return facility
   */
  public FacilityConfig getFacility() {
    return facility;
  }

  /**
   * Get firstName
   *
   * @return firstName
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * Get guid
   *
   * @return guid
   */
  public UUID getGuid() {
    return guid;
  }

  /**
   * Get hasEmail
   *
   * @return hasEmail
   */
  public Boolean getHasEmail() {
    // Returns the boxed value, which is null when unset; assigning it to a primitive boolean then
    // throws a NullPointerException.
    return hasEmail;
  }

  /**
   * Get hasFullCommunicationAccess
   *
   * @return hasFullCommunicationAccess
   */
  public Boolean getHasFullCommunicationAccess() {
    return hasFullCommunicationAccess;
  }

  /**
   * Get hash
   *
   * @return hash
   */
  public String getHash() {
    return hash;
  }

  /**
   * Get id
   *
   * @return id
   */
  public String getId() {
    return id;
  }

  /**
   * Get importData
   *
   * @return importData
   */
  public Map<String, List<String>> getImportData() {
    return importData;
  }

  /**
   * Get lastModified
   *
   * @return lastModified
   */
  public DateTime getLastModified() {
    return lastModified;
  }

  /**
   * Get lastName
   *
   * @return lastName
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * Get locale
   *
   * @return locale
   */
  public String getLocale() {
    return locale;
  }

  /**
   * Get location
   *
   * @return location
   */
  public GeoLocation getLocation() {
    return location;
  }

  /**
   * Get mandatoryAlertingGroups
   *
   * @return mandatoryAlertingGroups
   */
  public List<DisplayGroup> getMandatoryAlertingGroups() {
    return mandatoryAlertingGroups;
  }

  /**
   * Get membership
   *
   * @return membership
   */
  public List<DisplayGroup> getMembership() {
    return membership;
  }

  /**
   * Get meta
   *
   * @return meta
   */
  public Map<String, List<Map<String, String>>> getMeta() {
    return meta;
  }

  /**
   * User notification preference settings
   *
   * @return notifications
   */
  public NotificationPreferences getNotifications() {
    return notifications;
  }

  /**
   * Get owner
   *
   * @return owner
   */
  public Reference getOwner() {
    return owner;
  }

  /**
   * Get phoneNumbers
   *
   * @return phoneNumbers
   */
  public List<PhoneNumber> getPhoneNumbers() {
    return phoneNumbers;
  }

  /**
   * Get preferredLanguage
   *
   * @return preferredLanguage
   */
  public String getPreferredLanguage() {
    return preferredLanguage;
  }

  /**
   * Get publicSettings
   *
   * @return publicSettings
   */
  public PublicSettings getPublicSettings() {
    return publicSettings;
  }

  /**
   * Get roles
   *
   * @return roles
   */
  public List<DisplayRole> getRoles() {
    return roles;
  }

  /**
   * Get source
   *
   * @return source
   */
  public String getSource() {
    return source;
  }

  /**
   * Get spokenLanguage
   *
   * @return spokenLanguage
   */
  public LanguageModel getSpokenLanguage() {
    return spokenLanguage;
  }

  /**
   * Get spokenLanguageCode
   *
   * @return spokenLanguageCode
   */
  public Integer getSpokenLanguageCode() {
    return spokenLanguageCode;
  }

  /**
   * Get spokenLanguageTag
   *
   * @return spokenLanguageTag
   */
  public String getSpokenLanguageTag() {
    return spokenLanguageTag;
  }

  /**
   * Get tag
   *
   * @return tag
   */
  public Map<String, List<String>> getTag() {
    return tag;
  }

  /**
   * Get tenantId
   *
   * @return tenantId
   */
  public String getTenantId() {
    return tenantId;
  }

  /**
   * Get title
   *
   * @return title
   */
  public String getTitle() {
    return title;
  }

  /**
   * Get userName
   *
   * @return userName
   */
  public String getUserName() {
    return userName;
  }

  /**
   * Get userType
   *
   * @return userType
   */
  public String getUserType() {
    return userType;
  }

  /**
   * Get writtenLanguage
   *
   * @return writtenLanguage
   */
  public LanguageModel getWrittenLanguage() {
    return writtenLanguage;
  }

  /**
   * Get writtenLanguageCode
   *
   * @return writtenLanguageCode
   */
  public Integer getWrittenLanguageCode() {
    // Null when unset, so unboxing to int needs a null check first. The value is independent of
    // getWrittenLanguageTag and getWrittenLanguage.
    return writtenLanguageCode;
  }

  /**
   * Get writtenLanguageTag
   *
   * @return writtenLanguageTag
   */
  public String getWrittenLanguageTag() {
    return writtenLanguageTag;
  }

  public User guid(UUID guid) {
    this.guid = guid;
    return this;
  }

  public User hash(String hash) {
    this.hash = hash;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, in the same order, so equal Users always get
    // equal hash codes. Lists and maps are hashed by content. Adding an email after a User has
    // been put in a HashSet or used as a HashMap key changes its hash, and that collection can no
    // longer find it.
    return Objects.hash(tenantId, accountId, guid, firstName, lastName, facility, membership, communicationGroups, mandatoryAlertingGroups, roles, facilities, access, notifications, publicSettings, writtenLanguageCode, spokenLanguageCode, writtenLanguageTag, spokenLanguageTag, writtenLanguage, spokenLanguage, devices, activitySummary, hasEmail, hasFullCommunicationAccess, userName, displayName, title, userType, preferredLanguage, locale, emails, phoneNumbers, attributes, location, meta, addresses, tag, source, classification, importData, id, dateCreated, lastModified, changeSummary, exportable, directoryId, hash, owner);
  }

  public User id(String id) {
    this.id = id;
    return this;
  }

  public User importData(Map<String, List<String>> importData) {
    this.importData = importData;
    return this;
  }

  public User lastModified(DateTime lastModified) {
    this.lastModified = lastModified;
    return this;
  }

  public User lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public User locale(String locale) {
    this.locale = locale;
    return this;
  }

  public User location(GeoLocation location) {
    this.location = location;
    return this;
  }

  public User mandatoryAlertingGroups(List<DisplayGroup> mandatoryAlertingGroups) {
    this.mandatoryAlertingGroups = mandatoryAlertingGroups;
    return this;
  }

  public User membership(List<DisplayGroup> membership) {
    this.membership = membership;
    return this;
  }

  public User meta(Map<String, List<Map<String, String>>> meta) {
    this.meta = meta;
    return this;
  }

  public User notifications(NotificationPreferences notifications) {
    this.notifications = notifications;
    return this;
  }

  public User owner(Reference owner) {
    this.owner = owner;
    return this;
  }

  public User phoneNumbers(List<PhoneNumber> phoneNumbers) {
    this.phoneNumbers = phoneNumbers;
    return this;
  }

  public User preferredLanguage(String preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
    return this;
  }

  public User publicSettings(PublicSettings publicSettings) {
    this.publicSettings = publicSettings;
    return this;
  }

  /**
   * Lazily creates a HashMap, then puts the entry, replacing the value of an existing key. For
   * example, putAttributesItem("k", "a").putAttributesItem("k", "b") leaves one entry, k -> b. A
   * HashMap accepts a null key and null values. When a caller-supplied map is held, the entry
   * lands in that caller's map.
   */
  public User putAttributesItem(String key, String attributesItem) {
    if (this.attributes == null) {
      this.attributes = new HashMap<>();
    }
    this.attributes.put(key, attributesItem);
    return this;
  }

  /**
   * Stores the given list as the value for the key, replacing any list already there rather than
   * merging. To append to an existing key's list, fetch it through getImportData and add to it.
   */
  public User putImportDataItem(String key, List<String> importDataItem) {
    if (this.importData == null) {
      this.importData = new HashMap<>();
    }
    this.importData.put(key, importDataItem);
    return this;
  }

  /**
   * Same replace-on-put rule as putImportDataItem, applied one level higher: the whole list of
   * inner maps for the key is swapped, and no inner map is merged.
   */
  public User putMetaItem(String key, List<Map<String, String>> metaItem) {
    if (this.meta == null) {
      this.meta = new HashMap<>();
    }
    this.meta.put(key, metaItem);
    return this;
  }

  /**
   * Lazily creates the tag map, then replaces any existing list for the key with the given one.
   */
  public User putTagItem(String key, List<String> tagItem) {
    if (this.tag == null) {
      this.tag = new HashMap<>();
    }
    this.tag.put(key, tagItem);
    return this;
  }

  public User roles(List<DisplayRole> roles) {
    this.roles = roles;
    return this;
  }

  /**
   * Each void set method assigns exactly as its fluent counterpart does, giving each field a
   * getX/setX pair while the fluent form returns the instance. Both write the same field, so the
   * two styles can be mixed on one object.
   */
  public void setAccess(List<AccessRecipe> access) {
    this.access = access;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setActivitySummary(ActivitySummary activitySummary) {
    this.activitySummary = activitySummary;
  }

  public void setAddresses(List<Address> addresses) {
    this.addresses = addresses;
  }

  public void setAttributes(Map<String, String> attributes) {
    this.attributes = attributes;
  }

  public void setChangeSummary(ChangeSummary changeSummary) {
    this.changeSummary = changeSummary;
  }

  public void setClassification(List<String> classification) {
    this.classification = classification;
  }

  public void setCommunicationGroups(List<DisplayGroup> communicationGroups) {
    this.communicationGroups = communicationGroups;
  }

  public void setDateCreated(DateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public void setDevices(List<Device> devices) {
    this.devices = devices;
  }

  public void setDirectoryId(String directoryId) {
    this.directoryId = directoryId;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Replacing the emails list leaves hasEmail untouched. setEmails(null) on a User built with
   * hasEmail TRUE keeps reporting TRUE.
   */
  public void setEmails(List<Email> emails) {
    this.emails = emails;
  }

  public void setExportable(Boolean exportable) {
    this.exportable = exportable;
  }

  public void setFacilities(List<DisplayFacility> facilities) {
    this.facilities = facilities;
  }

  public void setFacility(FacilityConfig facility) {
    this.facility = facility;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setGuid(UUID guid) {
    this.guid = guid;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  /**
   * id is a plain String compared along with every other field, so two Users that share an id but
   * differ in title are not equal.
   */
  public void setId(String id) {
    this.id = id;
  }

  public void setImportData(Map<String, List<String>> importData) {
    this.importData = importData;
  }

  public void setLastModified(DateTime lastModified) {
    this.lastModified = lastModified;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setLocation(GeoLocation location) {
    this.location = location;
  }

  public void setMandatoryAlertingGroups(List<DisplayGroup> mandatoryAlertingGroups) {
    this.mandatoryAlertingGroups = mandatoryAlertingGroups;
  }

  public void setMembership(List<DisplayGroup> membership) {
    this.membership = membership;
  }

  public void setMeta(Map<String, List<Map<String, String>>> meta) {
    this.meta = meta;
  }

  public void setNotifications(NotificationPreferences notifications) {
    this.notifications = notifications;
  }

  public void setOwner(Reference owner) {
    this.owner = owner;
  }

  public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
    this.phoneNumbers = phoneNumbers;
  }

  public void setPreferredLanguage(String preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

  public void setPublicSettings(PublicSettings publicSettings) {
    this.publicSettings = publicSettings;
  }

  public void setRoles(List<DisplayRole> roles) {
    this.roles = roles;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setSpokenLanguage(LanguageModel spokenLanguage) {
    this.spokenLanguage = spokenLanguage;
  }

  public void setSpokenLanguageCode(Integer spokenLanguageCode) {
    this.spokenLanguageCode = spokenLanguageCode;
  }

  public void setSpokenLanguageTag(String spokenLanguageTag) {
    this.spokenLanguageTag = spokenLanguageTag;
  }

  public void setTag(Map<String, List<String>> tag) {
    this.tag = tag;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  /**
   * Changes only the LanguageModel form; writtenLanguageCode and writtenLanguageTag keep whatever
   * they held.
   */
  public void setWrittenLanguage(LanguageModel writtenLanguage) {
    this.writtenLanguage = writtenLanguage;
  }

  public void setWrittenLanguageCode(Integer writtenLanguageCode) {
    this.writtenLanguageCode = writtenLanguageCode;
  }

  public void setWrittenLanguageTag(String writtenLanguageTag) {
    this.writtenLanguageTag = writtenLanguageTag;
  }

  public User source(String source) {
    this.source = source;
    return this;
  }

  public User spokenLanguage(LanguageModel spokenLanguage) {
    this.spokenLanguage = spokenLanguage;
    return this;
  }

  public User spokenLanguageCode(Integer spokenLanguageCode) {
    this.spokenLanguageCode = spokenLanguageCode;
    return this;
  }

  public User spokenLanguageTag(String spokenLanguageTag) {
    this.spokenLanguageTag = spokenLanguageTag;
    return this;
  }

  public User tag(Map<String, List<String>> tag) {
    this.tag = tag;
    return this;
  }

  public User tenantId(String tenantId) {
    this.tenantId = tenantId;
    return this;
  }

  public User title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // Builds one line per field, each indented four spaces under a "class User {" header, and
    // passes every value through toIndentedString so nested lines stay indented. Every field is
    // printed, including id, hash, the email and phone lists and all maps. The text grows with the
    // size of those collections.
    return "class User {\n" +
        "    tenantId: " + toIndentedString(tenantId) + "\n" +
        "    accountId: " + toIndentedString(accountId) + "\n" +
        "    guid: " + toIndentedString(guid) + "\n" +
        "    firstName: " + toIndentedString(firstName) + "\n" +
        "    lastName: " + toIndentedString(lastName) + "\n" +
        "    facility: " + toIndentedString(facility) + "\n" +
        "    membership: " + toIndentedString(membership) + "\n" +
        "    communicationGroups: " + toIndentedString(communicationGroups) + "\n" +
        "    mandatoryAlertingGroups: " + toIndentedString(mandatoryAlertingGroups) + "\n" +
        "    roles: " + toIndentedString(roles) + "\n" +
        "    facilities: " + toIndentedString(facilities) + "\n" +
        "    access: " + toIndentedString(access) + "\n" +
        "    notifications: " + toIndentedString(notifications) + "\n" +
        "    publicSettings: " + toIndentedString(publicSettings) + "\n" +
        "    writtenLanguageCode: " + toIndentedString(writtenLanguageCode) + "\n" +
        "    spokenLanguageCode: " + toIndentedString(spokenLanguageCode) + "\n" +
        "    writtenLanguageTag: " + toIndentedString(writtenLanguageTag) + "\n" +
        "    spokenLanguageTag: " + toIndentedString(spokenLanguageTag) + "\n" +
        "    writtenLanguage: " + toIndentedString(writtenLanguage) + "\n" +
        "    spokenLanguage: " + toIndentedString(spokenLanguage) + "\n" +
        "    devices: " + toIndentedString(devices) + "\n" +
        "    activitySummary: " + toIndentedString(activitySummary) + "\n" +
        "    hasEmail: " + toIndentedString(hasEmail) + "\n" +
        "    hasFullCommunicationAccess: " + toIndentedString(hasFullCommunicationAccess) + "\n" +
        "    userName: " + toIndentedString(userName) + "\n" +
        "    displayName: " + toIndentedString(displayName) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    userType: " + toIndentedString(userType) + "\n" +
        "    preferredLanguage: " + toIndentedString(preferredLanguage) + "\n" +
        "    locale: " + toIndentedString(locale) + "\n" +
        "    emails: " + toIndentedString(emails) + "\n" +
        "    phoneNumbers: " + toIndentedString(phoneNumbers) + "\n" +
        "    attributes: " + toIndentedString(attributes) + "\n" +
        "    location: " + toIndentedString(location) + "\n" +
        "    meta: " + toIndentedString(meta) + "\n" +
        "    addresses: " + toIndentedString(addresses) + "\n" +
        "    tag: " + toIndentedString(tag) + "\n" +
        "    source: " + toIndentedString(source) + "\n" +
        "    classification: " + toIndentedString(classification) + "\n" +
        "    importData: " + toIndentedString(importData) + "\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    dateCreated: " + toIndentedString(dateCreated) + "\n" +
        "    lastModified: " + toIndentedString(lastModified) + "\n" +
        "    changeSummary: " + toIndentedString(changeSummary) + "\n" +
        "    exportable: " + toIndentedString(exportable) + "\n" +
        "    directoryId: " + toIndentedString(directoryId) + "\n" +
        "    hash: " + toIndentedString(hash) + "\n" +
        "    owner: " + toIndentedString(owner) + "\n" +
        "}";
  }

  /**
   * userName, displayName, firstName and lastName are separate fields; nothing here builds
   * displayName from the others.
   */
  public User userName(String userName) {
    this.userName = userName;
    return this;
  }

  public User userType(String userType) {
    this.userType = userType;
    return this;
  }

  public User writtenLanguage(LanguageModel writtenLanguage) {
    this.writtenLanguage = writtenLanguage;
    return this;
  }

  /**
   * Sets only the Integer code, and null clears it. As with setWrittenLanguage, the tag and model
   * forms stay as they were.
   */
  public User writtenLanguageCode(Integer writtenLanguageCode) {
    this.writtenLanguageCode = writtenLanguageCode;
    return this;
  }

  /**
   * Like every fluent method here, this returns this, so a whole record can be built in one
   * expression such as new User().tenantId(t).userName(u).writtenLanguageTag(w).
   */
  public User writtenLanguageTag(String writtenLanguageTag) {
    this.writtenLanguageTag = writtenLanguageTag;
    return this;
  }
}
