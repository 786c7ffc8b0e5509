/*
 * Holds a weather location and a list of weather events, mapped to JSON by Gson. The fluent
 * methods set a field and return the same object so calls can chain, while the plain setters suit
 * bean-style use. Equality, hashing and the text form all cover both fields.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * WeatherPreference
 */
public class WeatherPreference {
  /**
   * Gson reads and writes the location under this JSON key, and the annotation below reuses the
   * constant so the two keys stay the same.
   */
  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private WeatherLocation location;

  public static final String SERIALIZED_NAME_EVENTS = "events";
  @SerializedName(SERIALIZED_NAME_EVENTS)
  private List<WeatherEvent> events = null;


  public WeatherPreference location(WeatherLocation location) {
    
    this.location = location;
    return this;
  }

   /**
   * Get location
   * @return location
  **/
  public WeatherLocation getLocation() {
    return location;
  }

  public void setLocation(WeatherLocation location) {
    this.location = location;
  }


  public WeatherPreference events(List<WeatherEvent> events) {
    
    // The caller's list is stored by reference, so later changes to that list show through this
    // object.
    this.events = events;
    return this;
  }

  public WeatherPreference addEventsItem(WeatherEvent eventsItem) {
    // The events field starts null, so the first added item creates an ArrayList. Later items go
    // into whatever list is held, including one passed to events().
    if (this.events == null) {
      this.events = new ArrayList<WeatherEvent>();
    }
    this.events.add(eventsItem);
    return this;
  }

   /**
   * Get events
   * @return events
  **/
  public List<WeatherEvent> getEvents() {
    return events;
  }

  public void setEvents(List<WeatherEvent> events) {
    this.events = events;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WeatherPreference weatherPreference = (WeatherPreference) o;
    // Objects.equals treats two nulls as equal, so a null events list equals only null, not an
    // empty list.
    return Objects.equals(this.location, weatherPreference.location) &&
        Objects.equals(this.events, weatherPreference.events);
  }

  @Override
  public int hashCode() {
    return Objects.hash(location, events);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WeatherPreference {\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    events: ").append(toIndentedString(events)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Each line after the first of a nested value is indented four spaces, so "a\nb" becomes "a\n
    // b" and lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
