/*
 * Carries a single nullable Boolean, disableReplyAll, as a Gson-mapped data object whose equality
 * and hashing rest on that one value.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * RelatedAlertActions
 */
public class RelatedAlertActions {
  public static final String SERIALIZED_NAME_DISABLE_REPLY_ALL = "disableReplyAll";
  @SerializedName(SERIALIZED_NAME_DISABLE_REPLY_ALL)
  private Boolean disableReplyAll;

  public RelatedAlertActions() {
  }

  /**
   * Chaining form of setDisableReplyAll; passing null returns the flag to unset, which is a
   * different state from false.
   */
  public RelatedAlertActions disableReplyAll(Boolean disableReplyAll) {
    this.disableReplyAll = disableReplyAll;
    return this;
  }

  public Boolean getDisableReplyAll() {
    return disableReplyAll;
  }

  public void setDisableReplyAll(Boolean disableReplyAll) {
    this.disableReplyAll = disableReplyAll;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RelatedAlertActions relatedAlertActions = (RelatedAlertActions) o;
    // The three states true, false and null are each equal only to themselves.
    return Objects.equals(this.disableReplyAll, relatedAlertActions.disableReplyAll);
  }

  @Override
  public int hashCode() {
    return Objects.hash(disableReplyAll);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RelatedAlertActions {\n");
    // A null flag prints as the text null through toIndentedString instead of throwing.
    sb.append("    disableReplyAll: ").append(toIndentedString(disableReplyAll)).append("\n");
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
