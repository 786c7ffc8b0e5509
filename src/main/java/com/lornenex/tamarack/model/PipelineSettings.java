/*
 * Carries a single nullable Boolean flag, mapped by Gson to the useEmailModuleV3 key and set
 * through setUseEmailModuleV3 or the chainable useEmailModuleV3 method.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PipelineSettings {
  public static final String SERIALIZED_NAME_USE_EMAIL_MODULE_V3 = "useEmailModuleV3";
  /**
   * A Boolean object rather than a primitive, so it has three states: true, false, and null when
   * never set. Unboxing a null from getUseEmailModuleV3 into a boolean throws
   * NullPointerException.
   */
  @SerializedName(SERIALIZED_NAME_USE_EMAIL_MODULE_V3)
  private Boolean useEmailModuleV3;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineSettings pipelineSettings = (PipelineSettings) o;
    // Two instances with the flag unset compare equal, since Objects.equals treats both nulls as
    // equal.
    return Objects.equals(this.useEmailModuleV3, pipelineSettings.useEmailModuleV3);
  }

  public Boolean getUseEmailModuleV3() {
    return useEmailModuleV3;
  }

  @Override
  public int hashCode() {
    return Objects.hash(useEmailModuleV3);
  }

  public void setUseEmailModuleV3(@javax.annotation.Nullable Boolean useEmailModuleV3) {
    this.useEmailModuleV3 = useEmailModuleV3;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class PipelineSettings {\n" +
        "    useEmailModuleV3: " + toIndentedString(useEmailModuleV3) + "\n" +
        "}";
  }

  public PipelineSettings useEmailModuleV3(@javax.annotation.Nullable Boolean useEmailModuleV3) {
    this.useEmailModuleV3 = useEmailModuleV3;
    return this;
  }
}
