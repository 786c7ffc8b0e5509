/*
 * Describes a visual theme: three color strings, an isRedSendAlert flag, a ThemeEnum, logo and
 * brand strings, navigation elements, public and internal SupportInfo blocks, and an isDefault
 * flag. Each is mapped to a JSON key by a Gson annotation. ThemeEnum has its own adapter, so the
 * theme kind travels as its display text. All eleven properties start null and are set by chained
 * calls or setters that store values without checks or copies. equals, hashCode and toString each
 * list all eleven fields, so any new field must be added to all three.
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

/**
 * Theme
 */
public class Theme {
  /**
   * Through this annotation Gson uses Adapter for the enum, writing and reading value instead of
   * the constant name.
   */
  @JsonAdapter(ThemeEnum.Adapter.class)
  public enum ThemeEnum {
    /**
     * This is the only constant, so "Default" is the sole theme text that parses.
     */
    DEFAULT("Default");

    private String value;

    ThemeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants for an exact, case-sensitive match: "Default" gives DEFAULT, while
     * "default", any other name or null throws IllegalArgumentException naming the value.
     */
    public static ThemeEnum fromValue(String value) {
      for (ThemeEnum b : ThemeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * read takes the next JSON string and passes it to fromValue, so a payload with any theme
     * other than "Default" stops parsing with IllegalArgumentException; write emits getValue().
     */
    public static class Adapter extends TypeAdapter<ThemeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ThemeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ThemeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return ThemeEnum.fromValue(value);
      }
    }
  }

  /**
   * The color values are plain strings taken as given; no format is checked here.
   */
  public static final String SERIALIZED_NAME_PRIMARY_COLOR = "primaryColor";
  @SerializedName(SERIALIZED_NAME_PRIMARY_COLOR)
  private String primaryColor;

  public static final String SERIALIZED_NAME_PRIMARY_TEXT_COLOR = "primaryTextColor";
  @SerializedName(SERIALIZED_NAME_PRIMARY_TEXT_COLOR)
  private String primaryTextColor;

  public static final String SERIALIZED_NAME_SECONDARY_COLOR = "secondaryColor";
  @SerializedName(SERIALIZED_NAME_SECONDARY_COLOR)
  private String secondaryColor;

  /**
   * A boxed Boolean, like isDefault below: null when the key is absent, and distinct from false
   * both in equals and in toString.
   */
  public static final String SERIALIZED_NAME_IS_RED_SEND_ALERT = "isRedSendAlert";
  @SerializedName(SERIALIZED_NAME_IS_RED_SEND_ALERT)
  private Boolean isRedSendAlert;

  public static final String SERIALIZED_NAME_THEME = "theme";
  @SerializedName(SERIALIZED_NAME_THEME)
  private ThemeEnum theme;

  public static final String SERIALIZED_NAME_LOGO_URI = "logoUri";
  @SerializedName(SERIALIZED_NAME_LOGO_URI)
  private String logoUri;

  public static final String SERIALIZED_NAME_BRAND_NAME = "brandName";
  @SerializedName(SERIALIZED_NAME_BRAND_NAME)
  private String brandName;

  /**
   * Stored by reference: the list passed in is kept as it is, so outside edits to it change this
   * theme and its hash code.
   */
  public static final String SERIALIZED_NAME_NAVIGATION_ELEMENTS = "navigationElements";
  @SerializedName(SERIALIZED_NAME_NAVIGATION_ELEMENTS)
  private List<NavigationElement> navigationElements;

  /**
   * publicSupport and internalSupport share the SupportInfo type and differ only in their JSON
   * key.
   */
  public static final String SERIALIZED_NAME_PUBLIC_SUPPORT = "publicSupport";
  @SerializedName(SERIALIZED_NAME_PUBLIC_SUPPORT)
  private SupportInfo publicSupport;

  public static final String SERIALIZED_NAME_INTERNAL_SUPPORT = "internalSupport";
  @SerializedName(SERIALIZED_NAME_INTERNAL_SUPPORT)
  private SupportInfo internalSupport;

  public static final String SERIALIZED_NAME_IS_DEFAULT = "isDefault";
  @SerializedName(SERIALIZED_NAME_IS_DEFAULT)
  private Boolean isDefault;

  public Theme() {
  }

  public Theme primaryColor(String primaryColor) {
    this.primaryColor = primaryColor;
    return this;
  }

  public String getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(String primaryColor) {
    this.primaryColor = primaryColor;
  }

  public Theme primaryTextColor(String primaryTextColor) {
    this.primaryTextColor = primaryTextColor;
    return this;
  }

  public String getPrimaryTextColor() {
    return primaryTextColor;
  }

  public void setPrimaryTextColor(String primaryTextColor) {
    this.primaryTextColor = primaryTextColor;
  }

  public Theme secondaryColor(String secondaryColor) {
    this.secondaryColor = secondaryColor;
    return this;
  }

  public String getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(String secondaryColor) {
    this.secondaryColor = secondaryColor;
  }

  public Theme isRedSendAlert(Boolean isRedSendAlert) {
    this.isRedSendAlert = isRedSendAlert;
    return this;
  }

  public Boolean getIsRedSendAlert() {
    return isRedSendAlert;
  }

  public void setIsRedSendAlert(Boolean isRedSendAlert) {
    this.isRedSendAlert = isRedSendAlert;
  }

  public Theme theme(ThemeEnum theme) {
    this.theme = theme;
    return this;
  }

  public ThemeEnum getTheme() {
    return theme;
  }

  public void setTheme(ThemeEnum theme) {
    this.theme = theme;
  }

  public Theme logoUri(String logoUri) {
    this.logoUri = logoUri;
    return this;
  }

  public String getLogoUri() {
    return logoUri;
  }

  public void setLogoUri(String logoUri) {
    this.logoUri = logoUri;
  }

  public Theme brandName(String brandName) {
    this.brandName = brandName;
    return this;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public Theme navigationElements(List<NavigationElement> navigationElements) {
    this.navigationElements = navigationElements;
    return this;
  }

  public List<NavigationElement> getNavigationElements() {
    return navigationElements;
  }

  public void setNavigationElements(List<NavigationElement> navigationElements) {
    this.navigationElements = navigationElements;
  }

  public Theme publicSupport(SupportInfo publicSupport) {
    this.publicSupport = publicSupport;
    return this;
  }

  public SupportInfo getPublicSupport() {
    return publicSupport;
  }

  public void setPublicSupport(SupportInfo publicSupport) {
    this.publicSupport = publicSupport;
  }

  public Theme internalSupport(SupportInfo internalSupport) {
    this.internalSupport = internalSupport;
    return this;
  }

  public SupportInfo getInternalSupport() {
    return internalSupport;
  }

  public void setInternalSupport(SupportInfo internalSupport) {
    this.internalSupport = internalSupport;
  }

  public Theme isDefault(Boolean isDefault) {
    this.isDefault = isDefault;
    return this;
  }

  public Boolean getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(Boolean isDefault) {
    this.isDefault = isDefault;
  }

  /**
   * Checks for the exact class first, then compares all eleven fields with Objects.equals. The
   * local variable is named theme, so theme.theme reads the other object's ThemeEnum field while
   * this.theme reads this object's own.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Theme theme = (Theme) o;
    return Objects.equals(this.primaryColor, theme.primaryColor) &&
        Objects.equals(this.primaryTextColor, theme.primaryTextColor) &&
        Objects.equals(this.secondaryColor, theme.secondaryColor) &&
        Objects.equals(this.isRedSendAlert, theme.isRedSendAlert) &&
        Objects.equals(this.theme, theme.theme) &&
        Objects.equals(this.logoUri, theme.logoUri) &&
        Objects.equals(this.brandName, theme.brandName) &&
        Objects.equals(this.navigationElements, theme.navigationElements) &&
        Objects.equals(this.publicSupport, theme.publicSupport) &&
        Objects.equals(this.internalSupport, theme.internalSupport) &&
        Objects.equals(this.isDefault, theme.isDefault);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal themes always have equal hash
    // codes.
    return Objects.hash(primaryColor, primaryTextColor, secondaryColor, isRedSendAlert, theme, logoUri, brandName, navigationElements, publicSupport, internalSupport, isDefault);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Theme {\n");
    sb.append("    primaryColor: ").append(toIndentedString(primaryColor)).append("\n");
    sb.append("    primaryTextColor: ").append(toIndentedString(primaryTextColor)).append("\n");
    sb.append("    secondaryColor: ").append(toIndentedString(secondaryColor)).append("\n");
    sb.append("    isRedSendAlert: ").append(toIndentedString(isRedSendAlert)).append("\n");
    sb.append("    theme: ").append(toIndentedString(theme)).append("\n");
    sb.append("    logoUri: ").append(toIndentedString(logoUri)).append("\n");
    sb.append("    brandName: ").append(toIndentedString(brandName)).append("\n");
    sb.append("    navigationElements: ").append(toIndentedString(navigationElements)).append("\n");
    sb.append("    publicSupport: ").append(toIndentedString(publicSupport)).append("\n");
    sb.append("    internalSupport: ").append(toIndentedString(internalSupport)).append("\n");
    sb.append("    isDefault: ").append(toIndentedString(isDefault)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Inserts four spaces after each newline so nested SupportInfo or navigation text lines up one
   * level in; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
