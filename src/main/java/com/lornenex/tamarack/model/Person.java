/*
 * Holds one person record as a mutable bean whose fields Gson maps to the JSON keys named by the
 * SERIALIZED_NAME_ constants. Values are set either by void setters or by same-named fluent
 * methods that return this, so calls can be chained, and the two list fields can also grow one
 * element at a time through the add...Item methods. equals, hashCode and toString all cover the
 * same seven fields, and the nested PersonName is compared, hashed and printed through its own
 * methods.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Person {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_CREDENTIAL_ID = "credentialId";
  @SerializedName(SERIALIZED_NAME_CREDENTIAL_ID)
  private Integer credentialId;

  public static final String SERIALIZED_NAME_CHAT_ID = "chatId";
  @SerializedName(SERIALIZED_NAME_CHAT_ID)
  private String chatId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private PersonName name;

  public static final String SERIALIZED_NAME_ASSET_IDS = "assetIds";
  /**
   * Starts as an empty list, so add calls and getters see a list until a setter or fluent call
   * replaces it; getAssetIds returns this same list, so changes made through it show up in the
   * Person.
   */
  @SerializedName(SERIALIZED_NAME_ASSET_IDS)
  private List<String> assetIds = new ArrayList<String>();

  public static final String SERIALIZED_NAME_PERMISSIONS = "permissions";
  @SerializedName(SERIALIZED_NAME_PERMISSIONS)
  private List<String> permissions = new ArrayList<String>();

  public Person addAssetIdsItem(String assetIdsItem) {
    // Recreates the list when assetIds(null) or setAssetIds(null) left it null, so adding never
    // fails on a cleared field; duplicates are kept, as ArrayList allows them.
    if (this.assetIds == null) {
      this.assetIds = new ArrayList<String>();
    }
    this.assetIds.add(assetIdsItem);
    return this;
  }

  public Person addPermissionsItem(String permissionsItem) {
    if (this.permissions == null) {
      this.permissions = new ArrayList<String>();
    }
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * Stores the given list itself, not a copy, so later changes the caller makes to that list are
   * seen by this Person.
   */
  public Person assetIds(@javax.annotation.Nullable List<String> assetIds) {
    this.assetIds = assetIds;
    return this;
  }

  public Person chatId(@javax.annotation.Nullable String chatId) {
    this.chatId = chatId;
    return this;
  }

  public Person credentialId(@javax.annotation.Nullable Integer credentialId) {
    this.credentialId = credentialId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals a plain Person
    // even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Person person = (Person) o;
    // Lists are compared element by element in order, so assetIds [a, b] and [b, a] make two
    // persons unequal.
    return Objects.equals(this.id, person.id)
        && Objects.equals(this.externalId, person.externalId)
        && Objects.equals(this.credentialId, person.credentialId)
        && Objects.equals(this.chatId, person.chatId)
        && Objects.equals(this.name, person.name)
        && Objects.equals(this.assetIds, person.assetIds)
        && Objects.equals(this.permissions, person.permissions);
  }

  public Person externalId(@javax.annotation.Nullable String externalId) {
    this.externalId = externalId;
    return this;
  }

  public List<String> getAssetIds() {
    return assetIds;
  }

  public String getChatId() {
    return chatId;
  }

  public Integer getCredentialId() {
    return credentialId;
  }

  public String getExternalId() {
    return externalId;
  }

  public Integer getId() {
    return id;
  }

  public PersonName getName() {
    return name;
  }

  public List<String> getPermissions() {
    return permissions;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes; because the
    // lists are hashed by content, adding to a list after the Person is used as a hash key changes
    // its hash.
    return Objects.hash(id, externalId, credentialId, chatId, name, assetIds, permissions);
  }

  public Person id(@javax.annotation.Nullable Integer id) {
    this.id = id;
    return this;
  }

  public Person name(@javax.annotation.Nullable PersonName name) {
    this.name = name;
    return this;
  }

  public Person permissions(@javax.annotation.Nullable List<String> permissions) {
    this.permissions = permissions;
    return this;
  }

  public void setAssetIds(@javax.annotation.Nullable List<String> assetIds) {
    this.assetIds = assetIds;
  }

  public void setChatId(@javax.annotation.Nullable String chatId) {
    this.chatId = chatId;
  }

  public void setCredentialId(@javax.annotation.Nullable Integer credentialId) {
    this.credentialId = credentialId;
  }

  public void setExternalId(@javax.annotation.Nullable String externalId) {
    this.externalId = externalId;
  }

  public void setId(@javax.annotation.Nullable Integer id) {
    this.id = id;
  }

  public void setName(@javax.annotation.Nullable PersonName name) {
    this.name = name;
  }

  public void setPermissions(@javax.annotation.Nullable List<String> permissions) {
    this.permissions = permissions;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first of a nested value by four spaces: a PersonName prints as
    // several lines, and each of its field lines ends up eight spaces in, under name.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class Person {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    externalId: " + toIndentedString(externalId) + "\n" +
        "    credentialId: " + toIndentedString(credentialId) + "\n" +
        "    chatId: " + toIndentedString(chatId) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    assetIds: " + toIndentedString(assetIds) + "\n" +
        "    permissions: " + toIndentedString(permissions) + "\n" +
        "}";
  }
}
