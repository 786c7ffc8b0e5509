/*
 * Holds a workflow's key, name, version, string settings map and trigger list, mapped to JSON by
 * Gson through the @SerializedName constant placed before each field. Values are set either by
 * plain setters or by fluent methods that return this for chaining. addTriggersItem and
 * putSettingsItem first create their collection if a setter left it null. equals and hashCode use
 * all five fields, and toString prints one field per line, with nested output indented.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * WorkflowSettings.
 */

public class WorkflowSettings {
  public static final String SERIALIZED_NAME_KEY = "key";
    @SerializedName(SERIALIZED_NAME_KEY)
  private String key;

  public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_SETTINGS = "settings";
    /**
     * settings starts as an empty HashMap, so putSettingsItem works without an earlier setter.
     * setSettings(null) or settings(null) can still make it null, and getSettings then returns
     * null.
     */
    @SerializedName(SERIALIZED_NAME_SETTINGS)
  private Map<String, String> settings = new HashMap<>();

  public static final String SERIALIZED_NAME_TRIGGERS = "triggers";
    @SerializedName(SERIALIZED_NAME_TRIGGERS)
  private List<String> triggers = new ArrayList<>();

  public static final String SERIALIZED_NAME_VERSION = "version";
    @SerializedName(SERIALIZED_NAME_VERSION)
  private String version;


  /**
   * Appends to triggers, rebuilding the list first if it was set to null. Duplicates and null
   * items are kept as given.
   */
  public WorkflowSettings addTriggersItem( String triggersItem) {
    if (this.triggers == null) {
      this.triggers = new ArrayList<>();
    }
    this.triggers.add(triggersItem);
    return this;
  }

  @Override
  public boolean equals( Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // WorkflowSettings, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkflowSettings workflowSettings = (WorkflowSettings) o;
    return Objects.equals(this.key, workflowSettings.key)
        && Objects.equals(this.name, workflowSettings.name)
        && Objects.equals(this.settings, workflowSettings.settings)
        && Objects.equals(this.triggers, workflowSettings.triggers)
        && Objects.equals(this.version, workflowSettings.version);
  }


  /**
   * Get key
   * @return key
   */
  
  public String getKey() {
    return key;
  }


  /**
   * Get name
   * @return name
   */
  
  public String getName() {
    return name;
  }


  /**
   * Get settings
   * @return settings
   */
  
  public Map<String, String> getSettings() {
    return settings;
  }


  public List<String> getTriggers() {
    return triggers;
  }


  /**
   * Get version
   * @return version
   */
  
  public String getVersion() {
    return version;
  }


  /**
   * Hashes the same five fields that equals compares, so equal objects hash alike. Changing a
   * field after the object is placed in a HashSet changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(key, name, settings, triggers, version);
  }


  public WorkflowSettings key(@Nullable String key) {
    this.key = key;
    return this;
  }


  public WorkflowSettings name(@Nullable String name) {
    this.name = name;
    return this;
  }


  /**
   * HashMap.put replaces any existing value for the same key, so two calls with key "a" keep only
   * the second item.
   */
  public WorkflowSettings putSettingsItem( String key,  String settingsItem) {
    if (this.settings == null) {
      this.settings = new HashMap<>();
    }
    this.settings.put(key, settingsItem);
    return this;
  }

  public void setKey(@Nullable String key) {
    this.key = key;
  }


  public void setName(@Nullable String name) {
    this.name = name;
  }


  public void setSettings(@Nullable Map<String, String> settings) {
    this.settings = settings;
  }

  public void setTriggers(@Nullable List<String> triggers) {
    this.triggers = triggers;
  }


  public void setVersion(@Nullable String version) {
    this.version = version;
  }

  /**
   * Stores the caller's map reference directly, so later changes to that map show up in this
   * object.
   */
  public WorkflowSettings settings(@Nullable Map<String, String> settings) {
    this.settings = settings;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkflowSettings {\n");
    sb.append("    key: ").append(toIndentedString(key)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
    sb.append("    triggers: ").append(toIndentedString(triggers)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("}");
    return sb.toString();
  }


  public WorkflowSettings triggers(@Nullable List<String> triggers) {
    this.triggers = triggers;
    return this;
  }


  public WorkflowSettings version(@Nullable String version) {
    this.version = version;
    return this;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString( Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so that a multi-line nested toString stays
    // under its label; for example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
