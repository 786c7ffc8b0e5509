/*
 * Holds a chat user's id and three name strings as a mutable JSON model that Gson maps by the keys
 * in its SERIALIZED_NAME constants. Each field has a chained setter that returns this, a getter
 * and a plain setter. equals, hashCode and toString all read the same four fields, so a field
 * added later must be added to all three.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ChatUser
 */
public class ChatUser {
  /**
   * Public constant so other code can name the JSON key without repeating the literal; the
   * annotation needs a compile-time constant, which this is.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  public static final String SERIALIZED_NAME_DISPLAY_NAME = "displayName";
  @SerializedName(SERIALIZED_NAME_DISPLAY_NAME)
  private String displayName;

  public ChatUser() {
  }

  /**
   * Chained form of setId that returns this, so calls can be strung together, e.g. new
   * ChatUser().id("u1").displayName("x").
   */
  public ChatUser id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ChatUser firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public ChatUser lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public ChatUser displayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals a plain
    // ChatUser, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChatUser chatUser = (ChatUser) o;
    return Objects.equals(this.id, chatUser.id) &&
        Objects.equals(this.firstName, chatUser.firstName) &&
        Objects.equals(this.lastName, chatUser.lastName) &&
        Objects.equals(this.displayName, chatUser.displayName);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, so equal objects hash alike; every field is mutable,
    // so changing one after the object is stored as a hash key loses it there.
    return Objects.hash(id, firstName, lastName, displayName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChatUser {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Prints a null field as "null" and pushes every line after the first of a nested value four
   * spaces right, e.g. "a\nb" becomes "a\n    b", so multi-line nested output stays under its
   * label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
