/*
 * Lists the three job states and converts them to and from their JSON strings through the nested
 * Gson adapter declared on the enum.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets JobState
 */
@JsonAdapter(JobState.Adapter.class)
public enum JobState {
  QUEUED("Queued"),

  SUCCESS("Success"),

  FAILURE("Failure");

  private String value;

  JobState(String value) {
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
   * Exact, case-sensitive lookup over the three values: "Failure" gives FAILURE, while "FAILURE"
   * or null throws IllegalArgumentException.
   */
  public static JobState fromValue(String value) {
    for (JobState b : JobState.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<JobState> {
    @Override
    public void write(final JsonWriter jsonWriter, final JobState enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public JobState read(final JsonReader jsonReader) throws IOException {
      // Reads the token as a string and resolves it with fromValue, so an unknown state fails
      // during deserialization.
      String value = jsonReader.nextString();
      return JobState.fromValue(value);
    }
  }
}
