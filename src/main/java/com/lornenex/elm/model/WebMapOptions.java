/*
 * Combines two nullable Boolean flags with a nested MapOptions object, bound by Gson to the keys
 * "usePopupManager", "editable" and "mapOptions". Gson builds the nested object from the
 * mapOptions JSON member, and equals, hashCode and toString all reach into it by calling
 * MapOptions' own methods.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class WebMapOptions {
  /**
   * Boxed Boolean gives three states: true, false, or null when the key is absent; equals treats
   * null and false as different.
   */
  public static final String SERIALIZED_NAME_USE_POPUP_MANAGER = "usePopupManager";
  @SerializedName(SERIALIZED_NAME_USE_POPUP_MANAGER)
  private Boolean usePopupManager;

  public static final String SERIALIZED_NAME_EDITABLE = "editable";
  @SerializedName(SERIALIZED_NAME_EDITABLE)
  private Boolean editable;

  public static final String SERIALIZED_NAME_MAP_OPTIONS = "mapOptions";
  @SerializedName(SERIALIZED_NAME_MAP_OPTIONS)
  private MapOptions mapOptions;

  public WebMapOptions usePopupManager(Boolean usePopupManager) {
    this.usePopupManager = usePopupManager;
    return this;
  }

   /**
   * Get usePopupManager
   * @return usePopupManager
  **/
  public Boolean getUsePopupManager() {
    return usePopupManager;
  }
    public WebMapOptions editable(Boolean editable) {
    this.editable = editable;
    return this;
  }

   /**
   * Get editable
   * @return editable
  **/
  public Boolean getEditable() {
    return editable;
  }
    /**
     * Stores the reference passed in, so later changes to that MapOptions instance show through
     * this object and its hash code.
     */
    public WebMapOptions mapOptions(MapOptions mapOptions) {
    this.mapOptions = mapOptions;
    return this;
  }

   /**
   * Get mapOptions
   * @return mapOptions
  **/
  public MapOptions getMapOptions() {
    return mapOptions;
  }

  /**
   * Return true if this WebMapOptions object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass means a subclass instance never equals a WebMapOptions, even with matching
    // fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WebMapOptions webMapOptions = (WebMapOptions) o;
    // The mapOptions comparison delegates to MapOptions.equals through Objects.equals, which
    // returns true when both sides are null.
    return Objects.equals(this.usePopupManager, webMapOptions.usePopupManager) &&
        Objects.equals(this.editable, webMapOptions.editable) &&
        Objects.equals(this.mapOptions, webMapOptions.mapOptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(usePopupManager, editable, mapOptions);
  }
  public void setEditable(Boolean editable) {
    this.editable = editable;
  }

  public void setMapOptions(MapOptions mapOptions) {
    this.mapOptions = mapOptions;
  }

  public void setUsePopupManager(Boolean usePopupManager) {
    this.usePopupManager = usePopupManager;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WebMapOptions {\n");
    sb.append("    usePopupManager: ").append(toIndentedString(usePopupManager)).append("\n");
    sb.append("    editable: ").append(toIndentedString(editable)).append("\n");
    // A multi-line mapOptions.toString is indented by toIndentedString so its lines sit four
    // spaces in under this label.
    sb.append("    mapOptions: ").append(toIndentedString(mapOptions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
