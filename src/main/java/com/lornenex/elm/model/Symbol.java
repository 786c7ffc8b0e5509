/*
 * Carries fill and line styling as four nullable Strings and a nullable Float, bound by Gson to
 * the PascalCase JSON keys held in the SERIALIZED_NAME constants. Each field has a chaining method
 * returning this and a void setter that writes the same field. equals, hashCode and toString all
 * read the same five fields, so a field added later must go into all three for equal objects to
 * keep hashing alike.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Symbol {

  /**
   * Keys start with an uppercase letter, and since Gson matches names exactly, a JSON member
   * spelled "fillColor" would not populate this field.
   */
  public static final String SERIALIZED_NAME_FILL_COLOR = "FillColor";
  @SerializedName(SERIALIZED_NAME_FILL_COLOR)
  private String fillColor;

  public static final String SERIALIZED_NAME_FILL_STYLE = "FillStyle";
  @SerializedName(SERIALIZED_NAME_FILL_STYLE)
  private String fillStyle;

  public static final String SERIALIZED_NAME_LINE_COLOR = "LineColor";
  @SerializedName(SERIALIZED_NAME_LINE_COLOR)
  private String lineColor;

  public static final String SERIALIZED_NAME_LINE_STYLE = "LineStyle";
  @SerializedName(SERIALIZED_NAME_LINE_STYLE)
  private String lineStyle;

  public static final String SERIALIZED_NAME_LINE_WIDTH = "LineWidth";
  /**
   * Boxed Float, so an absent width stays null rather than defaulting to 0.
   */
  @SerializedName(SERIALIZED_NAME_LINE_WIDTH)
  private Float lineWidth;

  /**
   * Returns this so calls chain, e.g. new Symbol().fillColor(c).lineWidth(1.5f).
   */
  public Symbol fillColor(String fillColor) {
    this.fillColor = fillColor;
    return this;
  }

   /**
   * Get fillColor
   * @return fillColor
  **/
  public String getFillColor() {
    return fillColor;
  }
    public Symbol fillStyle(String fillStyle) {
    this.fillStyle = fillStyle;
    return this;
  }

   /**
   * Get fillStyle
   * @return fillStyle
  **/
  public String getFillStyle() {
    return fillStyle;
  }
    public Symbol lineColor(String lineColor) {
    this.lineColor = lineColor;
    return this;
  }

   /**
   * Get lineColor
   * @return lineColor
  **/
  public String getLineColor() {
    return lineColor;
  }
    public Symbol lineStyle(String lineStyle) {
    this.lineStyle = lineStyle;
    return this;
  }

   /**
   * Get lineStyle
   * @return lineStyle
  **/
  public String getLineStyle() {
    return lineStyle;
  }
    public Symbol lineWidth(Float lineWidth) {
    this.lineWidth = lineWidth;
    return this;
  }

   /**
   * Get lineWidth
   * @return lineWidth
  **/
  public Float getLineWidth() {
    return lineWidth;
  }

  /**
   * Return true if this Symbol object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison makes an instance of any subclass unequal to a Symbol even when
    // every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Symbol symbol = (Symbol) o;
    // Objects.equals treats two nulls as equal; for lineWidth it falls to Float.equals, which
    // counts NaN equal to NaN but 0.0f and -0.0f as different.
    return Objects.equals(this.fillColor, symbol.fillColor) &&
        Objects.equals(this.fillStyle, symbol.fillStyle) &&
        Objects.equals(this.lineColor, symbol.lineColor) &&
        Objects.equals(this.lineStyle, symbol.lineStyle) &&
        Objects.equals(this.lineWidth, symbol.lineWidth);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the five compared fields; a null field contributes 0, so a Symbol with
    // every field null still hashes consistently.
    return Objects.hash(fillColor, fillStyle, lineColor, lineStyle, lineWidth);
  }
  public void setFillColor(String fillColor) {
    this.fillColor = fillColor;
  }

  public void setFillStyle(String fillStyle) {
    this.fillStyle = fillStyle;
  }

  public void setLineColor(String lineColor) {
    this.lineColor = lineColor;
  }

  public void setLineStyle(String lineStyle) {
    this.lineStyle = lineStyle;
  }

  public void setLineWidth(Float lineWidth) {
    this.lineWidth = lineWidth;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Symbol {\n");
    sb.append("    fillColor: ").append(toIndentedString(fillColor)).append("\n");
    sb.append("    fillStyle: ").append(toIndentedString(fillStyle)).append("\n");
    sb.append("    lineColor: ").append(toIndentedString(lineColor)).append("\n");
    sb.append("    lineStyle: ").append(toIndentedString(lineStyle)).append("\n");
    sb.append("    lineWidth: ").append(toIndentedString(lineWidth)).append("\n");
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
    // Shifts each embedded newline by four spaces so a multi-line value lines up beneath its
    // label; null prints as the text "null".
    return o.toString().replace("\n", "\n    ");
  }

}
