/*
 * Lists the job types, each paired with the exact string used in JSON; the only constant,
 * ALERT_PREVIEW, is written as AlertPreview. The attached Adapter makes Gson read and write that
 * string instead of the constant's name.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets JobType
 */
@JsonAdapter(JobType.Adapter.class)
public enum JobType {
  ALERT_PREVIEW("AlertPreview");

  private String value;

  JobType(String value) {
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
   * Does a linear, case-sensitive search over the constants. An unknown string, or null, throws
   * IllegalArgumentException rather than returning null.
   */
  public static JobType fromValue(String value) {
    for (JobType b : JobType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<JobType> {
    @Override
    public void write(final JsonWriter jsonWriter, final JobType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public JobType read(final JsonReader jsonReader) throws IOException {
      // nextString rejects a JSON null, so a null type in the input raises an error here.
      String value = jsonReader.nextString();
      return JobType.fromValue(value);
    }
  }
}
