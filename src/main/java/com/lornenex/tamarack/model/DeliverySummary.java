/*
 * Gson-mapped bean for a delivery result. It holds a map from string keys to Integer counts, an
 * id, a PollQuestionResults object, a list of MobileBroadcastResultSummary entries and a recipient
 * total, each bound to a lowercase JSON key by its SERIALIZED_NAME_ constant. Fluent methods
 * return this and void setters return nothing; both store the given reference unchanged.
 * putDeliveryItem and addMobileBroadcastItem add one entry at a time and recreate their collection
 * if it was set to null. equals, hashCode and toString all use the same five fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

public class DeliverySummary {
  public static final String SERIALIZED_NAME_DELIVERY = "delivery";
  /**
   * A new instance starts with an empty map here, so getDelivery returns an empty map rather than
   * null.
   */
  @SerializedName(SERIALIZED_NAME_DELIVERY)
  private Map<String, Integer> delivery = new HashMap<>();

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_POLL = "poll";
  @SerializedName(SERIALIZED_NAME_POLL)
  private PollQuestionResults poll;

  public static final String SERIALIZED_NAME_MOBILE_BROADCAST = "mobileBroadcast";
  /**
   * Starts as an empty list; its order matters, because List.equals compares position by position.
   */
  @SerializedName(SERIALIZED_NAME_MOBILE_BROADCAST)
  private List<MobileBroadcastResultSummary> mobileBroadcast = new ArrayList<>();

  public static final String SERIALIZED_NAME_TOTAL_RECIPIENTS = "totalRecipients";
  @SerializedName(SERIALIZED_NAME_TOTAL_RECIPIENTS)
  private Integer totalRecipients;


  /**
   * Stores the caller's map as is; passing null leaves delivery null until putDeliveryItem
   * recreates it.
   */
  public DeliverySummary delivery(@Nullable Map<String, Integer> delivery) {
    this.delivery = delivery;
    return this;
  }

  public DeliverySummary putDeliveryItem(String key, Integer deliveryItem) {
    // This guard rebuilds the map after delivery(null) or setDelivery(null), so a later put does
    // not throw NullPointerException.
    if (this.delivery == null) {
      this.delivery = new HashMap<>();
    }
    // With the default HashMap, a repeated key overwrites rather than adds: putDeliveryItem("x",
    // 1) followed by putDeliveryItem("x", 3) leaves x mapped to 3, not 4.
    this.delivery.put(key, deliveryItem);
    return this;
  }

   /**
   * Get delivery
   * @return delivery
  **/
  public Map<String, Integer> getDelivery() {
    // Returns the live map, so entries put through the returned reference change this object's
    // equals and hashCode.
    return delivery;
  }

  public void setDelivery(@Nullable Map<String, Integer> delivery) {
    this.delivery = delivery;
  }


  public DeliverySummary id(@Nullable Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  public Integer getId() {
    return id;
  }

  public void setId(@Nullable Integer id) {
    this.id = id;
  }


  public DeliverySummary poll(@Nullable PollQuestionResults poll) {
    this.poll = poll;
    return this;
  }

   /**
   * Get poll
   * @return poll
  **/
  public PollQuestionResults getPoll() {
    return poll;
  }

  public void setPoll(@Nullable PollQuestionResults poll) {
    this.poll = poll;
  }


  public DeliverySummary mobileBroadcast(@Nullable List<MobileBroadcastResultSummary> mobileBroadcast) {
    this.mobileBroadcast = mobileBroadcast;
    return this;
  }

  public DeliverySummary addMobileBroadcastItem(MobileBroadcastResultSummary mobileBroadcastItem) {
    // Same null guard as putDeliveryItem, applied to mobileBroadcast.
    if (this.mobileBroadcast == null) {
      this.mobileBroadcast = new ArrayList<>();
    }
    // Appends in call order, so adding the same items in a different order makes two summaries
    // unequal.
    this.mobileBroadcast.add(mobileBroadcastItem);
    return this;
  }

   /**
   * Get mobileBroadcast
   * @return mobileBroadcast
  **/
  public List<MobileBroadcastResultSummary> getMobileBroadcast() {
    return mobileBroadcast;
  }

  public void setMobileBroadcast(@Nullable List<MobileBroadcastResultSummary> mobileBroadcast) {
    this.mobileBroadcast = mobileBroadcast;
  }


  public DeliverySummary totalRecipients(@Nullable Integer totalRecipients) {
    this.totalRecipients = totalRecipients;
    return this;
  }

   /**
   * Get totalRecipients
   * @return totalRecipients
  **/
  public Integer getTotalRecipients() {
    return totalRecipients;
  }

  public void setTotalRecipients(@Nullable Integer totalRecipients) {
    this.totalRecipients = totalRecipients;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeliverySummary deliverySummary = (DeliverySummary) o;
    // totalRecipients is compared as a separate field; nothing here checks it against the delivery
    // counts or the list size.
    return Objects.equals(this.delivery, deliverySummary.delivery) &&
        Objects.equals(this.id, deliverySummary.id) &&
        Objects.equals(this.poll, deliverySummary.poll) &&
        Objects.equals(this.mobileBroadcast, deliverySummary.mobileBroadcast) &&
        Objects.equals(this.totalRecipients, deliverySummary.totalRecipients);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, which keeps equal objects on equal hashes.
    return Objects.hash(delivery, id, poll, mobileBroadcast, totalRecipients);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeliverySummary {\n");
    
    sb.append("    delivery: ").append(toIndentedString(delivery)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    poll: ").append(toIndentedString(poll)).append("\n");
    sb.append("    mobileBroadcast: ").append(toIndentedString(mobileBroadcast)).append("\n");
    sb.append("    totalRecipients: ").append(toIndentedString(totalRecipients)).append("\n");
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
    // Indents every line after the first by four spaces so that nested values such as poll stay
    // aligned under their label.
    return o.toString().replace("\n", "\n    ");
  }

}
