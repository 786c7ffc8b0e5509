package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * User
 */
public class User {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_IDENTITY = "identity";
  @SerializedName(SERIALIZED_NAME_IDENTITY)
  private Identity identity;

  public static final String SERIALIZED_NAME_AGENCY = "agency";
  @SerializedName(SERIALIZED_NAME_AGENCY)
  private String agency;

  public static final String SERIALIZED_NAME_TENANT_ID = "tenantId";
  @SerializedName(SERIALIZED_NAME_TENANT_ID)
  private Integer tenantId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private UserName name;

  public static final String SERIALIZED_NAME_PERMISSIONS = "permissions";
  @SerializedName(SERIALIZED_NAME_PERMISSIONS)
  private List<String> permissions;

  public static final String SERIALIZED_NAME_FEATURES = "features";
  @SerializedName(SERIALIZED_NAME_FEATURES)
  private List<DisclaimerFeatureItem> features;

  public static final String SERIALIZED_NAME_FEATURE_SET = "featureSet";
  @SerializedName(SERIALIZED_NAME_FEATURE_SET)
  private ApplicationFeatureSet featureSet;

  public static final String SERIALIZED_NAME_BUNDLE = "bundle";
  @SerializedName(SERIALIZED_NAME_BUNDLE)
  private UserBundle bundle;

  public static final String SERIALIZED_NAME_BCP = "bcp";
  @SerializedName(SERIALIZED_NAME_BCP)
  private UserBundle bcp;

  public static final String SERIALIZED_NAME_CHAT_APPLICATION_ID = "chatApplicationId";
  @SerializedName(SERIALIZED_NAME_CHAT_APPLICATION_ID)
  private String chatApplicationId;

  public static final String SERIALIZED_NAME_SEND_BIRD_APPLICATION_ID = "sendBirdApplicationId";
  @SerializedName(SERIALIZED_NAME_SEND_BIRD_APPLICATION_ID)
  private String sendBirdApplicationId;

  public static final String SERIALIZED_NAME_CONTACT = "contact";
  @SerializedName(SERIALIZED_NAME_CONTACT)
  private Contact contact;

  public static final String SERIALIZED_NAME_UNREAD_COUNTS = "unreadCounts";
  @SerializedName(SERIALIZED_NAME_UNREAD_COUNTS)
  private UnreadCounts unreadCounts;

  public User() {
  }

  public User id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public User identity(Identity identity) {
    this.identity = identity;
    return this;
  }

  public Identity getIdentity() {
    return identity;
  }

  public void setIdentity(Identity identity) {
    this.identity = identity;
  }

  public User agency(String agency) {
    this.agency = agency;
    return this;
  }

  public String getAgency() {
    return agency;
  }

  public void setAgency(String agency) {
    this.agency = agency;
  }

  public User tenantId(Integer tenantId) {
    this.tenantId = tenantId;
    return this;
  }

  public Integer getTenantId() {
    return tenantId;
  }

  public void setTenantId(Integer tenantId) {
    this.tenantId = tenantId;
  }

  public User name(UserName name) {
    this.name = name;
    return this;
  }

  public UserName getName() {
    return name;
  }

  public void setName(UserName name) {
    this.name = name;
  }

  public User permissions(List<String> permissions) {
    this.permissions = permissions;
    return this;
  }

  public List<String> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public User features(List<DisclaimerFeatureItem> features) {
    this.features = features;
    return this;
  }

  public List<DisclaimerFeatureItem> getFeatures() {
    return features;
  }

  public void setFeatures(List<DisclaimerFeatureItem> features) {
    this.features = features;
  }

  public User featureSet(ApplicationFeatureSet featureSet) {
    this.featureSet = featureSet;
    return this;
  }

  public ApplicationFeatureSet getFeatureSet() {
    return featureSet;
  }

  public void setFeatureSet(ApplicationFeatureSet featureSet) {
    this.featureSet = featureSet;
  }

  public User bundle(UserBundle bundle) {
    this.bundle = bundle;
    return this;
  }

  public UserBundle getBundle() {
    return bundle;
  }

  public void setBundle(UserBundle bundle) {
    this.bundle = bundle;
  }

  public User bcp(UserBundle bcp) {
    this.bcp = bcp;
    return this;
  }

  public UserBundle getBcp() {
    return bcp;
  }

  public void setBcp(UserBundle bcp) {
    this.bcp = bcp;
  }

  public User chatApplicationId(String chatApplicationId) {
    this.chatApplicationId = chatApplicationId;
    return this;
  }

  public String getChatApplicationId() {
    return chatApplicationId;
  }

  public void setChatApplicationId(String chatApplicationId) {
    this.chatApplicationId = chatApplicationId;
  }

  public User sendBirdApplicationId(String sendBirdApplicationId) {
    this.sendBirdApplicationId = sendBirdApplicationId;
    return this;
  }

  public String getSendBirdApplicationId() {
    return sendBirdApplicationId;
  }

  public void setSendBirdApplicationId(String sendBirdApplicationId) {
    this.sendBirdApplicationId = sendBirdApplicationId;
  }

  public User contact(Contact contact) {
    this.contact = contact;
    return this;
  }

  public Contact getContact() {
    return contact;
  }

  public void setContact(Contact contact) {
    this.contact = contact;
  }

  public User unreadCounts(UnreadCounts unreadCounts) {
    this.unreadCounts = unreadCounts;
    return this;
  }

  public UnreadCounts getUnreadCounts() {
    return unreadCounts;
  }

  public void setUnreadCounts(UnreadCounts unreadCounts) {
    this.unreadCounts = unreadCounts;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    User user = (User) o;
    return Objects.equals(this.id, user.id) &&
        Objects.equals(this.identity, user.identity) &&
        Objects.equals(this.agency, user.agency) &&
        Objects.equals(this.tenantId, user.tenantId) &&
        Objects.equals(this.name, user.name) &&
        Objects.equals(this.permissions, user.permissions) &&
        Objects.equals(this.features, user.features) &&
        Objects.equals(this.featureSet, user.featureSet) &&
        Objects.equals(this.bundle, user.bundle) &&
        Objects.equals(this.bcp, user.bcp) &&
        Objects.equals(this.chatApplicationId, user.chatApplicationId) &&
        Objects.equals(this.sendBirdApplicationId, user.sendBirdApplicationId) &&
        Objects.equals(this.contact, user.contact) &&
        Objects.equals(this.unreadCounts, user.unreadCounts);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, identity, agency, tenantId, name, permissions, features, featureSet, bundle, bcp, chatApplicationId, sendBirdApplicationId, contact, unreadCounts);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class User {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    identity: ").append(toIndentedString(identity)).append("\n");
    sb.append("    agency: ").append(toIndentedString(agency)).append("\n");
    sb.append("    tenantId: ").append(toIndentedString(tenantId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("    features: ").append(toIndentedString(features)).append("\n");
    sb.append("    featureSet: ").append(toIndentedString(featureSet)).append("\n");
    sb.append("    bundle: ").append(toIndentedString(bundle)).append("\n");
    sb.append("    bcp: ").append(toIndentedString(bcp)).append("\n");
    sb.append("    chatApplicationId: ").append(toIndentedString(chatApplicationId)).append("\n");
    sb.append("    sendBirdApplicationId: ").append(toIndentedString(sendBirdApplicationId)).append("\n");
    sb.append("    contact: ").append(toIndentedString(contact)).append("\n");
    sb.append("    unreadCounts: ").append(toIndentedString(unreadCounts)).append("\n");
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
