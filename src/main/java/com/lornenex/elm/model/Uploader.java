/*
 * Groups five nullable settings, two Strings and three Integers, bound by Gson to PascalCase JSON
 * keys such as "MaxRecordCount" and "GenerateServiceUrl". Values arrive either through Gson
 * deserialization or through chaining methods and void setters that write the same fields. equals,
 * hashCode and toString each cover all five fields, walking them in an order different from
 * declaration; that order does not affect equality, but it does fix the hash value. Nothing here
 * checks ranges, so negative or null counts pass through unchanged.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Uploader {
  public static final String SERIALIZED_NAME_AREA_NAME_FIELD = "AreaNameField";
  @SerializedName(SERIALIZED_NAME_AREA_NAME_FIELD)
  private String areaNameField;

  public static final String SERIALIZED_NAME_GENERALIZE_SCALE = "GeneralizeScale";
  @SerializedName(SERIALIZED_NAME_GENERALIZE_SCALE)
  private Integer generalizeScale;

  /**
   * The URL is kept as a plain String; nothing here parses or validates it, so a malformed value
   * is stored as given.
   */
  public static final String SERIALIZED_NAME_GENERATE_SERVICE_URL = "GenerateServiceUrl";
  @SerializedName(SERIALIZED_NAME_GENERATE_SERVICE_URL)
  private String generateServiceUrl;

  /**
   * Integer rather than int, so a key missing from the JSON leaves null, distinct from an explicit
   * 0.
   */
  public static final String SERIALIZED_NAME_MAX_RECORD_COUNT = "MaxRecordCount";
  @SerializedName(SERIALIZED_NAME_MAX_RECORD_COUNT)
  private Integer maxRecordCount;

  public static final String SERIALIZED_NAME_NUMBER_OF_DIGITS_AFTER_DECIMAL = "NumberOfDigitsAfterDecimal";
  @SerializedName(SERIALIZED_NAME_NUMBER_OF_DIGITS_AFTER_DECIMAL)
  private Integer numberOfDigitsAfterDecimal;

  /**
   * Each chaining method returns this, so a caller can write new
   * Uploader().maxRecordCount(1000).generalizeScale(5) in one expression.
   */
  public Uploader areaNameField(String areaNameField) {
    this.areaNameField = areaNameField;
    return this;
  }

   /**
   * Get areaNameField
   * @return areaNameField
  **/
  public String getAreaNameField() {
    return areaNameField;
  }
    public Uploader generalizeScale(Integer generalizeScale) {
    this.generalizeScale = generalizeScale;
    return this;
  }

   /**
   * Get generalizeScale
   * @return generalizeScale
  **/
  public Integer getGeneralizeScale() {
    return generalizeScale;
  }
    public Uploader generateServiceUrl(String generateServiceUrl) {
    this.generateServiceUrl = generateServiceUrl;
    return this;
  }

   /**
   * Get generateServiceUrl
   * @return generateServiceUrl
  **/
  public String getGenerateServiceUrl() {
    return generateServiceUrl;
  }
    public Uploader maxRecordCount(Integer maxRecordCount) {
    this.maxRecordCount = maxRecordCount;
    return this;
  }

   /**
   * Get maxRecordCount
   * @return maxRecordCount
  **/
  public Integer getMaxRecordCount() {
    return maxRecordCount;
  }
    public Uploader numberOfDigitsAfterDecimal(Integer numberOfDigitsAfterDecimal) {
    this.numberOfDigitsAfterDecimal = numberOfDigitsAfterDecimal;
    return this;
  }

   /**
   * Get numberOfDigitsAfterDecimal
   * @return numberOfDigitsAfterDecimal
  **/
  public Integer getNumberOfDigitsAfterDecimal() {
    return numberOfDigitsAfterDecimal;
  }

  /**
   * Return true if this Uploader object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test keeps equals symmetric: a subclass instance never equals a plain Uploader.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Uploader uploader = (Uploader) o;
    // Compares field by field with null-safe Objects.equals, so two Uploaders with the same fields
    // left null are equal.
    return Objects.equals(this.generateServiceUrl, uploader.generateServiceUrl) &&
        Objects.equals(this.maxRecordCount, uploader.maxRecordCount) &&
        Objects.equals(this.generalizeScale, uploader.generalizeScale) &&
        Objects.equals(this.numberOfDigitsAfterDecimal, uploader.numberOfDigitsAfterDecimal) &&
        Objects.equals(this.areaNameField, uploader.areaNameField);
  }

  @Override
  public int hashCode() {
    // Lists the same five fields equals checks; argument order shapes the resulting number, so
    // reordering it changes every hash but not consistency with equals.
    return Objects.hash(generateServiceUrl, maxRecordCount, generalizeScale, numberOfDigitsAfterDecimal, areaNameField);
  }
  public void setAreaNameField(String areaNameField) {
    this.areaNameField = areaNameField;
  }

  public void setGeneralizeScale(Integer generalizeScale) {
    this.generalizeScale = generalizeScale;
  }

  public void setGenerateServiceUrl(String generateServiceUrl) {
    this.generateServiceUrl = generateServiceUrl;
  }

  public void setMaxRecordCount(Integer maxRecordCount) {
    this.maxRecordCount = maxRecordCount;
  }

  public void setNumberOfDigitsAfterDecimal(Integer numberOfDigitsAfterDecimal) {
    this.numberOfDigitsAfterDecimal = numberOfDigitsAfterDecimal;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Uploader {\n");
    // Output order follows equals rather than declaration, starting with generateServiceUrl and
    // ending with areaNameField.
    sb.append("    generateServiceUrl: ").append(toIndentedString(generateServiceUrl)).append("\n");
    sb.append("    maxRecordCount: ").append(toIndentedString(maxRecordCount)).append("\n");
    sb.append("    generalizeScale: ").append(toIndentedString(generalizeScale)).append("\n");
    sb.append("    numberOfDigitsAfterDecimal: ").append(toIndentedString(numberOfDigitsAfterDecimal)).append("\n");
    sb.append("    areaNameField: ").append(toIndentedString(areaNameField)).append("\n");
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
    // Replaces each newline with a newline plus four spaces, so a String field holding "x\ny"
    // prints as "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
