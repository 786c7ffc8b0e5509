/*
 * Describes one template: a numeric id, a name, an AlertType, one chosen action from ActionEnum, a
 * free list of action strings, a pinned flag, an Icon, Metadata and AlertDefaults. Each is mapped
 * to a JSON key by a Gson annotation. ActionEnum has its own Gson adapter, so it is written and
 * read as "Edit", "Preview" or "Send". Every property starts null and is filled by chained calls
 * or setters that store values without checks or copies. equals, hashCode and toString all cover
 * all nine fields.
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
 * Template
 */
public class Template {
  /**
   * Through this annotation Gson picks Adapter for the enum, so the JSON carries the display text
   * rather than EDIT or SEND.
   */
  @JsonAdapter(ActionEnum.Adapter.class)
  public enum ActionEnum {
    EDIT("Edit"),

    PREVIEW("Preview"),

    SEND("Send");

    private String value;

    ActionEnum(String value) {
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
     * Checks every constant for an exact, case-sensitive match: "Preview" gives PREVIEW, while
     * "preview", any other text or null throws IllegalArgumentException naming the value.
     */
    public static ActionEnum fromValue(String value) {
      for (ActionEnum b : ActionEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * read pulls the next JSON token as a string and hands it to fromValue, so an unknown action
     * in a payload stops parsing with IllegalArgumentException; write emits getValue().
     */
    public static class Adapter extends TypeAdapter<ActionEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ActionEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ActionEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return ActionEnum.fromValue(value);
      }
    }
  }

  /**
   * An Integer id here, unlike the string ids of Task and TaskSummaryTasklist; it is null when
   * absent.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_ALERT_TYPE = "alertType";
  @SerializedName(SERIALIZED_NAME_ALERT_TYPE)
  private AlertType alertType;

  /**
   * action holds one parsed constant, while actions below holds raw strings that never pass
   * through fromValue. So "Archive" is kept as is in actions but would make reading fail if it
   * arrived as action.
   */
  public static final String SERIALIZED_NAME_ACTION = "action";
  @SerializedName(SERIALIZED_NAME_ACTION)
  private ActionEnum action;

  public static final String SERIALIZED_NAME_ACTIONS = "actions";
  @SerializedName(SERIALIZED_NAME_ACTIONS)
  private List<String> actions;

  /**
   * Boxed, so a missing pinned key leaves null rather than false.
   */
  public static final String SERIALIZED_NAME_PINNED = "pinned";
  @SerializedName(SERIALIZED_NAME_PINNED)
  private Boolean pinned;

  public static final String SERIALIZED_NAME_ICON = "icon";
  @SerializedName(SERIALIZED_NAME_ICON)
  private Icon icon;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Metadata metadata;

  public static final String SERIALIZED_NAME_ALERT_SETTINGS = "alertSettings";
  @SerializedName(SERIALIZED_NAME_ALERT_SETTINGS)
  private AlertDefaults alertSettings;

  public Template() {
  }

  public Template id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Template name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Template alertType(AlertType alertType) {
    this.alertType = alertType;
    return this;
  }

  public AlertType getAlertType() {
    return alertType;
  }

  public void setAlertType(AlertType alertType) {
    this.alertType = alertType;
  }

  public Template action(ActionEnum action) {
    this.action = action;
    return this;
  }

  public ActionEnum getAction() {
    return action;
  }

  public void setAction(ActionEnum action) {
    this.action = action;
  }

  /**
   * Stores the given list itself, so later edits to that list change this template and its hash
   * code.
   */
  public Template actions(List<String> actions) {
    this.actions = actions;
    return this;
  }

  public List<String> getActions() {
    return actions;
  }

  public void setActions(List<String> actions) {
    this.actions = actions;
  }

  public Template pinned(Boolean pinned) {
    this.pinned = pinned;
    return this;
  }

  public Boolean getPinned() {
    return pinned;
  }

  public void setPinned(Boolean pinned) {
    this.pinned = pinned;
  }

  public Template icon(Icon icon) {
    this.icon = icon;
    return this;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  public Template metadata(Metadata metadata) {
    this.metadata = metadata;
    return this;
  }

  public Metadata getMetadata() {
    return metadata;
  }

  public void setMetadata(Metadata metadata) {
    this.metadata = metadata;
  }

  public Template alertSettings(AlertDefaults alertSettings) {
    this.alertSettings = alertSettings;
    return this;
  }

  public AlertDefaults getAlertSettings() {
    return alertSettings;
  }

  public void setAlertSettings(AlertDefaults alertSettings) {
    this.alertSettings = alertSettings;
  }

  /**
   * Checks for the exact class, then runs Objects.equals over all nine fields in declaration order
   * and stops at the first mismatch; actions compare element by element in order.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Template template = (Template) o;
    return Objects.equals(this.id, template.id) &&
        Objects.equals(this.name, template.name) &&
        Objects.equals(this.alertType, template.alertType) &&
        Objects.equals(this.action, template.action) &&
        Objects.equals(this.actions, template.actions) &&
        Objects.equals(this.pinned, template.pinned) &&
        Objects.equals(this.icon, template.icon) &&
        Objects.equals(this.metadata, template.metadata) &&
        Objects.equals(this.alertSettings, template.alertSettings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, alertType, action, actions, pinned, icon, metadata, alertSettings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Template {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    alertType: ").append(toIndentedString(alertType)).append("\n");
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
    sb.append("    pinned: ").append(toIndentedString(pinned)).append("\n");
    sb.append("    icon: ").append(toIndentedString(icon)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    alertSettings: ").append(toIndentedString(alertSettings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Adds four spaces after each newline so nested Icon, Metadata or AlertDefaults text sits one
   * level in; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
