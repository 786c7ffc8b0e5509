/*
 * Holds one account's credential record as a Gson-mapped bean. Each private field is bound to a
 * fixed JSON key through a public SERIALIZED_NAME_ constant, and AccountStatus goes through a
 * nested enum whose own TypeAdapter converts it to and from its wire string. Every field can be
 * set two ways: a fluent method that returns this for chaining, or a void setter. Both store the
 * given reference as is, null included. The two list fields start empty, and the add*Item methods
 * recreate them if they were set to null. equals, hashCode and toString all walk the same fourteen
 * fields, so a field added to one must be added to the other two.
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

import org.joda.time.DateTime;

public class CredentialSummary {
  
  /**
   * The possible account statuses.
   */
  @JsonAdapter(AccountStatusEnum.Adapter.class)
public enum AccountStatusEnum {  NEW("New"),  
/**
 * Each constant carries the exact string used on the wire, which differs from the Java name in
 * case and underscores; for example RESET_PENDING is sent and accepted as ResetPending.
 */
RESET_PENDING("ResetPending"),  
RESET_EXPIRED("ResetExpired"),  
ACTIVE("Active");

    /**
     * Wire string for this constant; getValue, toString, fromValue and the Adapter all read it, so
     * editing it changes both what is written and what is accepted.
     */
    private String value;

    AccountStatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string rather than the constant name, so CredentialSummary.toString prints
     * Active, not ACTIVE.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Linear scan over the four constants with a case-sensitive equals: "ResetPending" yields
     * RESET_PENDING, but "resetpending", an unknown string or null matches nothing
     * (b.value.equals(null) is false) and ends in IllegalArgumentException.
     */
    public static AccountStatusEnum fromValue(String input) {
      for (AccountStatusEnum b : AccountStatusEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }

    public static class Adapter extends TypeAdapter<AccountStatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final AccountStatusEnum enumeration) throws IOException {
        // Writes the wire string; for example RESET_EXPIRED becomes the JSON string
        // "ResetExpired".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AccountStatusEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and maps it back through fromValue, so an unrecognized
        // status in incoming JSON makes read throw IllegalArgumentException rather than leaving
        // the field null.
        String value =  jsonReader.nextString();
        return AccountStatusEnum.fromValue(value);
      }
    }
  }

  /**
   * JSON keys for this class are capitalized names such as Id. The Java field name takes no part
   * in the mapping, so renaming a field keeps the wire format, while editing one of these
   * constants changes it.
   */
  public static final String SERIALIZED_NAME_ID = "Id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_LOWERED_USERNAME = "LoweredUsername";
  @SerializedName(SERIALIZED_NAME_LOWERED_USERNAME)
  private String loweredUsername;

  public static final String SERIALIZED_NAME_EMAIL = "Email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  public static final String SERIALIZED_NAME_RECOVERY_EMAIL = "RecoveryEmail";
  @SerializedName(SERIALIZED_NAME_RECOVERY_EMAIL)
  private String recoveryEmail;

  public static final String SERIALIZED_NAME_CREATE_DATE = "CreateDate";
  @SerializedName(SERIALIZED_NAME_CREATE_DATE)
  private DateTime createDate;

  public static final String SERIALIZED_NAME_LAST_PASSWORD_CHANGED_DATE = "LastPasswordChangedDate";
  @SerializedName(SERIALIZED_NAME_LAST_PASSWORD_CHANGED_DATE)
  private DateTime lastPasswordChangedDate;

  public static final String SERIALIZED_NAME_FAILED_PASSWORD_ATTEMPT_COUNT = "FailedPasswordAttemptCount";
  @SerializedName(SERIALIZED_NAME_FAILED_PASSWORD_ATTEMPT_COUNT)
  private Integer failedPasswordAttemptCount;

  public static final String SERIALIZED_NAME_ADMINS = "Admins";
  /**
   * A newly constructed object starts with an empty list here, so getAdmins returns an empty list
   * rather than null until admins(null) or setAdmins(null) replaces it.
   */
  @SerializedName(SERIALIZED_NAME_ADMINS)
  private List<Person> admins = new ArrayList<>();

  public static final String SERIALIZED_NAME_CONTACTS = "Contacts";
  @SerializedName(SERIALIZED_NAME_CONTACTS)
  private List<Contact> contacts = new ArrayList<>();

  public static final String SERIALIZED_NAME_IS_LOCKED = "IsLocked";
  @SerializedName(SERIALIZED_NAME_IS_LOCKED)
  private Boolean isLocked;

  public static final String SERIALIZED_NAME_ACCOUNT_STATUS = "AccountStatus";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_STATUS)
  private AccountStatusEnum accountStatus;

  public static final String SERIALIZED_NAME_PASSWORD_RESET_EXPIRATION_DATE = "PasswordResetExpirationDate";
  @SerializedName(SERIALIZED_NAME_PASSWORD_RESET_EXPIRATION_DATE)
  private DateTime passwordResetExpirationDate;

  public static final String SERIALIZED_NAME_PASSWORD_RESET_INTIATED_DATE = "PasswordResetIntiatedDate";
  @SerializedName(SERIALIZED_NAME_PASSWORD_RESET_INTIATED_DATE)
  private DateTime passwordResetIntiatedDate;

  public static final String SERIALIZED_NAME_IDENTITY_PROVIDER = "IdentityProvider";
  @SerializedName(SERIALIZED_NAME_IDENTITY_PROVIDER)
  private String identityProvider;


  /**
   * Fluent counterpart of setId: it performs the same assignment but returns this, so several
   * fields can be set in one chained expression.
   */
  public CredentialSummary id(@Nullable Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  public Integer getId() {
    return id;
  }

  public void setId(@Nullable Integer id) {
    this.id = id;
  }


  public CredentialSummary loweredUsername(@Nullable String loweredUsername) {
    this.loweredUsername = loweredUsername;
    return this;
  }

   /**
   * Get loweredUsername
   * @return loweredUsername
  **/
  public String getLoweredUsername() {
    return loweredUsername;
  }

  public void setLoweredUsername(@Nullable String loweredUsername) {
    this.loweredUsername = loweredUsername;
  }


  public CredentialSummary email(@Nullable String email) {
    this.email = email;
    return this;
  }

   /**
   * Get email
   * @return email
  **/
  public String getEmail() {
    return email;
  }

  public void setEmail(@Nullable String email) {
    this.email = email;
  }


  public CredentialSummary recoveryEmail(@Nullable String recoveryEmail) {
    this.recoveryEmail = recoveryEmail;
    return this;
  }

   /**
   * Get recoveryEmail
   * @return recoveryEmail
  **/
  public String getRecoveryEmail() {
    return recoveryEmail;
  }

  public void setRecoveryEmail(@Nullable String recoveryEmail) {
    this.recoveryEmail = recoveryEmail;
  }


  public CredentialSummary createDate(@Nullable DateTime createDate) {
    this.createDate = createDate;
    return this;
  }

   /**
   * Get createDate
   * @return createDate
  **/
  public DateTime getCreateDate() {
    return createDate;
  }

  public void setCreateDate(@Nullable DateTime createDate) {
    this.createDate = createDate;
  }


  public CredentialSummary lastPasswordChangedDate(@Nullable DateTime lastPasswordChangedDate) {
    this.lastPasswordChangedDate = lastPasswordChangedDate;
    return this;
  }

   /**
   * Get lastPasswordChangedDate
   * @return lastPasswordChangedDate
  **/
  public DateTime getLastPasswordChangedDate() {
    return lastPasswordChangedDate;
  }

  public void setLastPasswordChangedDate(@Nullable DateTime lastPasswordChangedDate) {
    this.lastPasswordChangedDate = lastPasswordChangedDate;
  }


  public CredentialSummary failedPasswordAttemptCount(@Nullable Integer failedPasswordAttemptCount) {
    this.failedPasswordAttemptCount = failedPasswordAttemptCount;
    return this;
  }

   /**
   * Get failedPasswordAttemptCount
   * @return failedPasswordAttemptCount
  **/
  public Integer getFailedPasswordAttemptCount() {
    return failedPasswordAttemptCount;
  }

  public void setFailedPasswordAttemptCount(@Nullable Integer failedPasswordAttemptCount) {
    this.failedPasswordAttemptCount = failedPasswordAttemptCount;
  }


  /**
   * Keeps the caller's list object itself, so later changes to that list show through this object.
   * Passing null leaves admins null until addAdminsItem recreates it.
   */
  public CredentialSummary admins(@Nullable List<Person> admins) {
    this.admins = admins;
    return this;
  }

  public CredentialSummary addAdminsItem(Person adminsItem) {
    // This guard restores an empty list when admins was set to null, so adding an item after
    // admins(null) works instead of throwing NullPointerException.
    if (this.admins == null) {
      this.admins = new ArrayList<>();
    }
    this.admins.add(adminsItem);
    return this;
  }

   /**
   * Get admins
   * @return admins
  **/
  public List<Person> getAdmins() {
    // Returns the field itself, so items added to the returned list change this object and
    // therefore its equals and hashCode results.
    return admins;
  }

  public void setAdmins(@Nullable List<Person> admins) {
    this.admins = admins;
  }


  public CredentialSummary contacts(@Nullable List<Contact> contacts) {
    this.contacts = contacts;
    return this;
  }

  public CredentialSummary addContactsItem(Contact contactsItem) {
    // Same null guard as addAdminsItem, applied to contacts.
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
  public List<Contact> getContacts() {
    return contacts;
  }

  public void setContacts(@Nullable List<Contact> contacts) {
    this.contacts = contacts;
  }


  public CredentialSummary isLocked(@Nullable Boolean isLocked) {
    this.isLocked = isLocked;
    return this;
  }

   /**
   * Get isLocked
   * @return isLocked
  **/
  public Boolean getIsLocked() {
    return isLocked;
  }

  public void setIsLocked(@Nullable Boolean isLocked) {
    this.isLocked = isLocked;
  }


  public CredentialSummary accountStatus(@Nullable AccountStatusEnum accountStatus) {
    this.accountStatus = accountStatus;
    return this;
  }

   /**
   * Get accountStatus
   * @return accountStatus
  **/
  public AccountStatusEnum getAccountStatus() {
    return accountStatus;
  }

  public void setAccountStatus(@Nullable AccountStatusEnum accountStatus) {
    this.accountStatus = accountStatus;
  }


  public CredentialSummary passwordResetExpirationDate(@Nullable DateTime passwordResetExpirationDate) {
    this.passwordResetExpirationDate = passwordResetExpirationDate;
    return this;
  }

   /**
   * Get passwordResetExpirationDate
   * @return passwordResetExpirationDate
  **/
  public DateTime getPasswordResetExpirationDate() {
    return passwordResetExpirationDate;
  }

  public void setPasswordResetExpirationDate(@Nullable DateTime passwordResetExpirationDate) {
    this.passwordResetExpirationDate = passwordResetExpirationDate;
  }


  public CredentialSummary passwordResetIntiatedDate(@Nullable DateTime passwordResetIntiatedDate) {
    this.passwordResetIntiatedDate = passwordResetIntiatedDate;
    return this;
  }

   /**
   * Get passwordResetIntiatedDate
   * @return passwordResetIntiatedDate
  **/
  public DateTime getPasswordResetIntiatedDate() {
    return passwordResetIntiatedDate;
  }

  public void setPasswordResetIntiatedDate(@Nullable DateTime passwordResetIntiatedDate) {
    this.passwordResetIntiatedDate = passwordResetIntiatedDate;
  }


  public CredentialSummary identityProvider(@Nullable String identityProvider) {
    this.identityProvider = identityProvider;
    return this;
  }

   /**
   * Get identityProvider
   * @return identityProvider
  **/
  public String getIdentityProvider() {
    return identityProvider;
  }

  public void setIdentityProvider(@Nullable String identityProvider) {
    this.identityProvider = identityProvider;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals a plain
    // CredentialSummary even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CredentialSummary credentialSummary = (CredentialSummary) o;
    // Objects.equals treats two null fields as equal. Lists compare element by element in order,
    // and Joda DateTime.equals also compares chronology and zone, so the same instant held in two
    // zones counts as different.
    return Objects.equals(this.id, credentialSummary.id) &&
        Objects.equals(this.loweredUsername, credentialSummary.loweredUsername) &&
        Objects.equals(this.email, credentialSummary.email) &&
        Objects.equals(this.recoveryEmail, credentialSummary.recoveryEmail) &&
        Objects.equals(this.createDate, credentialSummary.createDate) &&
        Objects.equals(this.lastPasswordChangedDate, credentialSummary.lastPasswordChangedDate) &&
        Objects.equals(this.failedPasswordAttemptCount, credentialSummary.failedPasswordAttemptCount) &&
        Objects.equals(this.admins, credentialSummary.admins) &&
        Objects.equals(this.contacts, credentialSummary.contacts) &&
        Objects.equals(this.isLocked, credentialSummary.isLocked) &&
        Objects.equals(this.accountStatus, credentialSummary.accountStatus) &&
        Objects.equals(this.passwordResetExpirationDate, credentialSummary.passwordResetExpirationDate) &&
        Objects.equals(this.passwordResetIntiatedDate, credentialSummary.passwordResetIntiatedDate) &&
        Objects.equals(this.identityProvider, credentialSummary.identityProvider);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hashes;
    // Objects.hash accepts null entries.
    return Objects.hash(id, loweredUsername, email, recoveryEmail, createDate, lastPasswordChangedDate, failedPasswordAttemptCount, admins, contacts, isLocked, accountStatus, passwordResetExpirationDate, passwordResetIntiatedDate, identityProvider);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Emits one line per field in declaration order. Each value passes through toIndentedString so
    // that nested model objects line up under their label.
    sb.append("class CredentialSummary {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    loweredUsername: ").append(toIndentedString(loweredUsername)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    recoveryEmail: ").append(toIndentedString(recoveryEmail)).append("\n");
    sb.append("    createDate: ").append(toIndentedString(createDate)).append("\n");
    sb.append("    lastPasswordChangedDate: ").append(toIndentedString(lastPasswordChangedDate)).append("\n");
    sb.append("    failedPasswordAttemptCount: ").append(toIndentedString(failedPasswordAttemptCount)).append("\n");
    sb.append("    admins: ").append(toIndentedString(admins)).append("\n");
    sb.append("    contacts: ").append(toIndentedString(contacts)).append("\n");
    sb.append("    isLocked: ").append(toIndentedString(isLocked)).append("\n");
    sb.append("    accountStatus: ").append(toIndentedString(accountStatus)).append("\n");
    sb.append("    passwordResetExpirationDate: ").append(toIndentedString(passwordResetExpirationDate)).append("\n");
    sb.append("    passwordResetIntiatedDate: ").append(toIndentedString(passwordResetIntiatedDate)).append("\n");
    sb.append("    identityProvider: ").append(toIndentedString(identityProvider)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces; for example "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
