/*
 * Models a contact record for Gson: a numeric id and credential id, an external id, name, title
 * and type strings, a nested AssetInformation, lists of EmailAddress and PhoneNumber, and a nested
 * ChatUser. Each field has a chained setter returning this, a getter and a plain setter, and all
 * start null. equals, hashCode and toString each walk all eleven fields in declaration order.
 * Nested objects and list elements are compared and printed through their own equals and toString,
 * so ChatUser's value equality feeds directly into Contact's.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Contact
 */
public class Contact {
  /**
   * Numeric id, boxed so it can be null; it is separate from the string externalId, and equals
   * compares the two independently.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_CREDENTIAL_ID = "credentialId";
  @SerializedName(SERIALIZED_NAME_CREDENTIAL_ID)
  private Integer credentialId;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_ASSET = "asset";
  @SerializedName(SERIALIZED_NAME_ASSET)
  private AssetInformation asset;

  public static final String SERIALIZED_NAME_EMAILS = "emails";
  @SerializedName(SERIALIZED_NAME_EMAILS)
  private List<EmailAddress> emails;

  public static final String SERIALIZED_NAME_PHONES = "phones";
  @SerializedName(SERIALIZED_NAME_PHONES)
  private List<PhoneNumber> phones;

  public static final String SERIALIZED_NAME_CHAT_USER = "chatUser";
  @SerializedName(SERIALIZED_NAME_CHAT_USER)
  private ChatUser chatUser;

  public Contact() {
  }

  /**
   * Chained setter, so a contact can be built in one expression, e.g. new
   * Contact().id(7).firstName("x").emails(list), with each call returning the same instance.
   */
  public Contact id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Contact externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public Contact credentialId(Integer credentialId) {
    this.credentialId = credentialId;
    return this;
  }

  public Integer getCredentialId() {
    return credentialId;
  }

  public void setCredentialId(Integer credentialId) {
    this.credentialId = credentialId;
  }

  public Contact firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public Contact lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public Contact title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Contact type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Contact asset(AssetInformation asset) {
    this.asset = asset;
    return this;
  }

  public AssetInformation getAsset() {
    return asset;
  }

  public void setAsset(AssetInformation asset) {
    this.asset = asset;
  }

  /**
   * Keeps the given list by reference with no copy, so adding to it afterwards changes this
   * contact, including its hash code.
   */
  public Contact emails(List<EmailAddress> emails) {
    this.emails = emails;
    return this;
  }

  /**
   * Null until set, which differs from an empty list in equals: a contact with null emails is not
   * equal to one with an empty list.
   */
  public List<EmailAddress> getEmails() {
    return emails;
  }

  public void setEmails(List<EmailAddress> emails) {
    this.emails = emails;
  }

  public Contact phones(List<PhoneNumber> phones) {
    this.phones = phones;
    return this;
  }

  public List<PhoneNumber> getPhones() {
    return phones;
  }

  public void setPhones(List<PhoneNumber> phones) {
    this.phones = phones;
  }

  public Contact chatUser(ChatUser chatUser) {
    this.chatUser = chatUser;
    return this;
  }

  public ChatUser getChatUser() {
    return chatUser;
  }

  public void setChatUser(ChatUser chatUser) {
    this.chatUser = chatUser;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Contact contact = (Contact) o;
    // Stops at the first unequal field; asset and chatUser are compared through their own equals,
    // and the lists element by element in order.
    return Objects.equals(this.id, contact.id) &&
        Objects.equals(this.externalId, contact.externalId) &&
        Objects.equals(this.credentialId, contact.credentialId) &&
        Objects.equals(this.firstName, contact.firstName) &&
        Objects.equals(this.lastName, contact.lastName) &&
        Objects.equals(this.title, contact.title) &&
        Objects.equals(this.type, contact.type) &&
        Objects.equals(this.asset, contact.asset) &&
        Objects.equals(this.emails, contact.emails) &&
        Objects.equals(this.phones, contact.phones) &&
        Objects.equals(this.chatUser, contact.chatUser);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields as equals and recurses into nested objects and list elements,
    // so changing a phone number inside the list changes this hash too.
    return Objects.hash(id, externalId, credentialId, firstName, lastName, title, type, asset, emails, phones, chatUser);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Contact {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    credentialId: ").append(toIndentedString(credentialId)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // A nested object prints its own multi-line toString, and toIndentedString shifts its inner
    // lines four spaces so they nest under this label.
    sb.append("    asset: ").append(toIndentedString(asset)).append("\n");
    sb.append("    emails: ").append(toIndentedString(emails)).append("\n");
    sb.append("    phones: ").append(toIndentedString(phones)).append("\n");
    sb.append("    chatUser: ").append(toIndentedString(chatUser)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns null into the text "null" and indents continuation lines, so a ChatUser printed here
   * comes out as "class ChatUser {\n        id: ..." under the chatUser label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
