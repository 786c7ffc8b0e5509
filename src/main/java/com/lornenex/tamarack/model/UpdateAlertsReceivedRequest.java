package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * UpdateAlertsReceivedRequest
 */
public class UpdateAlertsReceivedRequest {
  public static final String SERIALIZED_NAME_UPDATES = "updates";
  @SerializedName(SERIALIZED_NAME_UPDATES)
  private List<AlertReceivedUpdate> updates;

  public UpdateAlertsReceivedRequest() {
  }

  public UpdateAlertsReceivedRequest updates(List<AlertReceivedUpdate> updates) {
    this.updates = updates;
    return this;
  }

  public UpdateAlertsReceivedRequest addUpdatesItem(AlertReceivedUpdate updatesItem) {
    if (this.updates == null) {
      this.updates = new ArrayList<>();
    }
    this.updates.add(updatesItem);
    return this;
  }

  public List<AlertReceivedUpdate> getUpdates() {
    return updates;
  }

  public void setUpdates(List<AlertReceivedUpdate> updates) {
    this.updates = updates;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateAlertsReceivedRequest updateAlertsReceivedRequest = (UpdateAlertsReceivedRequest) o;
    return Objects.equals(this.updates, updateAlertsReceivedRequest.updates);
  }

  @Override
  public int hashCode() {
    return Objects.hash(updates);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateAlertsReceivedRequest {\n");
    sb.append("    updates: ").append(toIndentedString(updates)).append("\n");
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
