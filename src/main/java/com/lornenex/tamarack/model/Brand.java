/*
 * Holds one brand record as a plain mutable bean whose fields are bound to JSON keys through
 * Gson's @SerializedName, with each key kept in a public constant beside its field. Every property
 * can be set two ways: a fluent method that assigns and returns this so calls chain, or a void
 * setter. Getters hand back the stored reference. Only the actions list starts non-null, and
 * addActionsItem recreates it if it was set to null. equals, hashCode and toString all walk the
 * same twenty fields, so a field added here must be added to all three to keep equal objects
 * hashing alike and printing fully.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Keeps no invariants of its own: any field may be null, including actions after actions(null) or
 * setActions(null), and no value is checked or normalized on the way in.
 */
public class Brand {
  /**
   * Each SERIALIZED_NAME constant is the JSON key handed to the annotation below it, public so
   * other code can name the key without repeating the literal.
   */
  public static final String SERIALIZED_NAME_ACTIONS = "actions";
  /**
   * Starts as an empty list rather than null, so getActions on a new Brand returns a list that can
   * be appended to at once; this is the only field here with a non-null starting value.
   */
  @SerializedName(SERIALIZED_NAME_ACTIONS)
  private List<String> actions = new ArrayList<>();

  public static final String SERIALIZED_NAME_BRAND_DESCRIPTION = "brandDescription";
  @SerializedName(SERIALIZED_NAME_BRAND_DESCRIPTION)
  private String brandDescription;

  public static final String SERIALIZED_NAME_BRAND_NAME = "brandName";
  @SerializedName(SERIALIZED_NAME_BRAND_NAME)
  private String brandName;

  public static final String SERIALIZED_NAME_BRAND_TYPE = "brandType";
  @SerializedName(SERIALIZED_NAME_BRAND_TYPE)
  private String brandType;

  public static final String SERIALIZED_NAME_DEFAULT_CALLER_ID = "defaultCallerId";
  @SerializedName(SERIALIZED_NAME_DEFAULT_CALLER_ID)
  private String defaultCallerId;

  public static final String SERIALIZED_NAME_DEFAULT_DISPLAY_NAME = "defaultDisplayName";
  @SerializedName(SERIALIZED_NAME_DEFAULT_DISPLAY_NAME)
  private String defaultDisplayName;

  public static final String SERIALIZED_NAME_DEFAULT_REPLY_TO = "defaultReplyTo";
  @SerializedName(SERIALIZED_NAME_DEFAULT_REPLY_TO)
  private String defaultReplyTo;

  public static final String SERIALIZED_NAME_DEFAULT_SUBJECT = "defaultSubject";
  @SerializedName(SERIALIZED_NAME_DEFAULT_SUBJECT)
  private String defaultSubject;

  public static final String SERIALIZED_NAME_EMAIL_FOOTER = "emailFooter";
  @SerializedName(SERIALIZED_NAME_EMAIL_FOOTER)
  private String emailFooter;

  public static final String SERIALIZED_NAME_ID = "id";
  /**
   * Boxed Integer rather than int, so an absent id stays null, and equals treats two null ids as
   * matching.
   */
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_INTERNAL_SUPPORT = "internalSupport";
  @SerializedName(SERIALIZED_NAME_INTERNAL_SUPPORT)
  private SupportInfo internalSupport;

  public static final String SERIALIZED_NAME_IS_DEFAULT = "isDefault";
  @SerializedName(SERIALIZED_NAME_IS_DEFAULT)
  private Boolean isDefault;

  public static final String SERIALIZED_NAME_IS_RED_SEND_ALERT = "isRedSendAlert";
  @SerializedName(SERIALIZED_NAME_IS_RED_SEND_ALERT)
  private Boolean isRedSendAlert;

  public static final String SERIALIZED_NAME_LOGO_URL = "logoUrl";
  @SerializedName(SERIALIZED_NAME_LOGO_URL)
  private String logoUrl;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Metadata metadata;

  public static final String SERIALIZED_NAME_POWERED_BY_URL = "poweredByUrl";
  @SerializedName(SERIALIZED_NAME_POWERED_BY_URL)
  private String poweredByUrl;

  public static final String SERIALIZED_NAME_PRIMARY_COLOR = "primaryColor";
  @SerializedName(SERIALIZED_NAME_PRIMARY_COLOR)
  private String primaryColor;

  public static final String SERIALIZED_NAME_PUBLIC_SUPPORT = "publicSupport";
  @SerializedName(SERIALIZED_NAME_PUBLIC_SUPPORT)
  private SupportInfo publicSupport;

  public static final String SERIALIZED_NAME_REGION_ID = "regionId";
  @SerializedName(SERIALIZED_NAME_REGION_ID)
  private Integer regionId;

  public static final String SERIALIZED_NAME_SECONDARY_COLOR = "secondaryColor";
  @SerializedName(SERIALIZED_NAME_SECONDARY_COLOR)
  private String secondaryColor;

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show up in this
   * Brand and in its equals and hashCode results; passing null clears the list.
   */
  public Brand actions(@Nullable List<String> actions) {
    this.actions = actions;
    return this;
  }

  /**
   * Appends one entry, first creating a fresh ArrayList when actions was set to null, so
   * actions(null).addActionsItem("x") leaves a list holding just "x". The item is not checked, so
   * a null item is stored as a null element.
   */
  public Brand addActionsItem(String actionsItem) {
    if (this.actions == null) {
      this.actions = new ArrayList<>();
    }
    this.actions.add(actionsItem);
    return this;
  }

  /**
   * Returns the live list, possibly null; adding to it changes this Brand directly.
   */
  public List<String> getActions() {
    return actions;
  }

  public void setActions(@Nullable List<String> actions) {
    this.actions = actions;
  }

  /**
   * Like every fluent method below, assigns and returns this so a chain such as new
   * Brand().brandName(n).brandType(t) works; the matching setX does the same assignment without
   * returning anything.
   */
  public Brand brandDescription(@Nullable String brandDescription) {
    this.brandDescription = brandDescription;
    return this;
  }

  public String getBrandDescription() {
    return brandDescription;
  }

  public void setBrandDescription(@Nullable String brandDescription) {
    this.brandDescription = brandDescription;
  }

  public Brand brandName(@Nullable String brandName) {
    this.brandName = brandName;
    return this;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(@Nullable String brandName) {
    this.brandName = brandName;
  }

  public Brand brandType(@Nullable String brandType) {
    this.brandType = brandType;
    return this;
  }

  public String getBrandType() {
    return brandType;
  }

  public void setBrandType(@Nullable String brandType) {
    this.brandType = brandType;
  }

  public Brand defaultCallerId(@Nullable String defaultCallerId) {
    this.defaultCallerId = defaultCallerId;
    return this;
  }

  public String getDefaultCallerId() {
    return defaultCallerId;
  }

  public void setDefaultCallerId(@Nullable String defaultCallerId) {
    this.defaultCallerId = defaultCallerId;
  }

  public Brand defaultDisplayName(@Nullable String defaultDisplayName) {
    this.defaultDisplayName = defaultDisplayName;
    return this;
  }

  public String getDefaultDisplayName() {
    return defaultDisplayName;
  }

  public void setDefaultDisplayName(@Nullable String defaultDisplayName) {
    this.defaultDisplayName = defaultDisplayName;
  }

  public Brand defaultReplyTo(@Nullable String defaultReplyTo) {
    this.defaultReplyTo = defaultReplyTo;
    return this;
  }

  public String getDefaultReplyTo() {
    return defaultReplyTo;
  }

  public void setDefaultReplyTo(@Nullable String defaultReplyTo) {
    this.defaultReplyTo = defaultReplyTo;
  }

  public Brand defaultSubject(@Nullable String defaultSubject) {
    this.defaultSubject = defaultSubject;
    return this;
  }

  public String getDefaultSubject() {
    return defaultSubject;
  }

  public void setDefaultSubject(@Nullable String defaultSubject) {
    this.defaultSubject = defaultSubject;
  }

  public Brand emailFooter(@Nullable String emailFooter) {
    this.emailFooter = emailFooter;
    return this;
  }

  public String getEmailFooter() {
    return emailFooter;
  }

  public void setEmailFooter(@Nullable String emailFooter) {
    this.emailFooter = emailFooter;
  }

  public Brand id(@Nullable Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(@Nullable Integer id) {
    this.id = id;
  }

  public Brand internalSupport(@Nullable SupportInfo internalSupport) {
    this.internalSupport = internalSupport;
    return this;
  }

  public SupportInfo getInternalSupport() {
    return internalSupport;
  }

  public void setInternalSupport(@Nullable SupportInfo internalSupport) {
    this.internalSupport = internalSupport;
  }

  /**
   * Keeps the boxed Boolean, so a missing value stays null rather than false; unboxing
   * getIsDefault's result into a boolean while it is null throws NullPointerException.
   */
  public Brand isDefault(@Nullable Boolean isDefault) {
    this.isDefault = isDefault;
    return this;
  }

  public Boolean getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(@Nullable Boolean isDefault) {
    this.isDefault = isDefault;
  }

  public Brand isRedSendAlert(@Nullable Boolean isRedSendAlert) {
    this.isRedSendAlert = isRedSendAlert;
    return this;
  }

  public Boolean getIsRedSendAlert() {
    return isRedSendAlert;
  }

  public void setIsRedSendAlert(@Nullable Boolean isRedSendAlert) {
    this.isRedSendAlert = isRedSendAlert;
  }

  public Brand logoUrl(@Nullable String logoUrl) {
    this.logoUrl = logoUrl;
    return this;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public void setLogoUrl(@Nullable String logoUrl) {
    this.logoUrl = logoUrl;
  }

  public Brand metadata(@Nullable Metadata metadata) {
    this.metadata = metadata;
    return this;
  }

  public Metadata getMetadata() {
    return metadata;
  }

  public void setMetadata(@Nullable Metadata metadata) {
    this.metadata = metadata;
  }

  public Brand poweredByUrl(@Nullable String poweredByUrl) {
    this.poweredByUrl = poweredByUrl;
    return this;
  }

  public String getPoweredByUrl() {
    return poweredByUrl;
  }

  public void setPoweredByUrl(@Nullable String poweredByUrl) {
    this.poweredByUrl = poweredByUrl;
  }

  public Brand primaryColor(@Nullable String primaryColor) {
    this.primaryColor = primaryColor;
    return this;
  }

  public String getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(@Nullable String primaryColor) {
    this.primaryColor = primaryColor;
  }

  public Brand publicSupport(@Nullable SupportInfo publicSupport) {
    this.publicSupport = publicSupport;
    return this;
  }

  public SupportInfo getPublicSupport() {
    return publicSupport;
  }

  public void setPublicSupport(@Nullable SupportInfo publicSupport) {
    this.publicSupport = publicSupport;
  }

  public Brand regionId(@Nullable Integer regionId) {
    this.regionId = regionId;
    return this;
  }

  public Integer getRegionId() {
    return regionId;
  }

  public void setRegionId(@Nullable Integer regionId) {
    this.regionId = regionId;
  }

  public Brand secondaryColor(@Nullable String secondaryColor) {
    this.secondaryColor = secondaryColor;
    return this;
  }

  public String getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(@Nullable String secondaryColor) {
    this.secondaryColor = secondaryColor;
  }

  /**
   * Requires the exact same runtime class, so a subclass instance never equals a Brand, then
   * compares all twenty fields with Objects.equals, where two nulls match but a null and an empty
   * actions list do not. Lists compare element by element in order, so ["a","b"] and ["b","a"]
   * differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Brand brand = (Brand) o;
    return Objects.equals(this.id, brand.id) && Objects.equals(this.regionId, brand.regionId) && Objects.equals(this.brandType, brand.brandType) && Objects.equals(this.isDefault, brand.isDefault) && Objects.equals(this.brandName, brand.brandName) && Objects.equals(this.brandDescription, brand.brandDescription) && Objects.equals(this.logoUrl, brand.logoUrl) && Objects.equals(this.poweredByUrl, brand.poweredByUrl) && Objects.equals(this.primaryColor, brand.primaryColor) && Objects.equals(this.secondaryColor, brand.secondaryColor) && Objects.equals(this.publicSupport, brand.publicSupport) && Objects.equals(this.internalSupport, brand.internalSupport) && Objects.equals(this.emailFooter, brand.emailFooter) && Objects.equals(this.defaultSubject, brand.defaultSubject) && Objects.equals(this.defaultDisplayName, brand.defaultDisplayName) && Objects.equals(this.defaultReplyTo, brand.defaultReplyTo) && Objects.equals(this.defaultCallerId, brand.defaultCallerId) && Objects.equals(this.isRedSendAlert, brand.isRedSendAlert) && Objects.equals(this.metadata, brand.metadata) && Objects.equals(this.actions, brand.actions);
  }

  /**
   * Hashes the same twenty fields that equals compares, so equal Brands get equal hashes; because
   * the fields are mutable, changing one after the object is put in a HashSet or used as a HashMap
   * key leaves it filed under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, regionId, brandType, isDefault, brandName, brandDescription, logoUrl, poweredByUrl, primaryColor, secondaryColor, publicSupport, internalSupport, emailFooter, defaultSubject, defaultDisplayName, defaultReplyTo, defaultCallerId, isRedSendAlert, metadata, actions);
  }

  /**
   * Builds a multi-line dump with one "name: value" line per field, indented four spaces, in the
   * same field order equals uses. Nested values such as publicSupport or metadata pass through
   * toIndentedString, so if their text spans several lines those lines sit one level deeper.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Brand {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    regionId: ").append(toIndentedString(regionId)).append("\n");
    sb.append("    brandType: ").append(toIndentedString(brandType)).append("\n");
    sb.append("    isDefault: ").append(toIndentedString(isDefault)).append("\n");
    sb.append("    brandName: ").append(toIndentedString(brandName)).append("\n");
    sb.append("    brandDescription: ").append(toIndentedString(brandDescription)).append("\n");
    sb.append("    logoUrl: ").append(toIndentedString(logoUrl)).append("\n");
    sb.append("    poweredByUrl: ").append(toIndentedString(poweredByUrl)).append("\n");
    sb.append("    primaryColor: ").append(toIndentedString(primaryColor)).append("\n");
    sb.append("    secondaryColor: ").append(toIndentedString(secondaryColor)).append("\n");
    sb.append("    publicSupport: ").append(toIndentedString(publicSupport)).append("\n");
    sb.append("    internalSupport: ").append(toIndentedString(internalSupport)).append("\n");
    sb.append("    emailFooter: ").append(toIndentedString(emailFooter)).append("\n");
    sb.append("    defaultSubject: ").append(toIndentedString(defaultSubject)).append("\n");
    sb.append("    defaultDisplayName: ").append(toIndentedString(defaultDisplayName)).append("\n");
    sb.append("    defaultReplyTo: ").append(toIndentedString(defaultReplyTo)).append("\n");
    sb.append("    defaultCallerId: ").append(toIndentedString(defaultCallerId)).append("\n");
    sb.append("    isRedSendAlert: ").append(toIndentedString(isRedSendAlert)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing, which is why every field can be
    // passed here unchecked.
    if (o == null) {
      return "null";
    }
    // Shifts each following line of a nested value four spaces right: a value whose text is "class
    // X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", lining it up inside this
    // object's block.
    return o.toString().replace("\n", "\n    ");
  }

}
