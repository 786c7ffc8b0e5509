/*
 * Holds one item of a translation result as Gson reads it: an id, the from and to values, the
 * provider, the result or error text and a success flag. Instances are the values of the data map
 * in TranslateResponse. Every field is nullable and is set either through a plain setter or
 * through a chainable one that returns this. equals, hashCode and toString cover all seven fields.
 */
package com.lornenex.zitan.model;

import com.google.gson.annotations.SerializedName;

public class TranslateResponseElement {
    public static final String SERIALIZED_NAME_INTERNAL_ID = "internalId";
    /**
     * Each SERIALIZED_NAME constant is the JSON key Gson reads and writes for the field below it,
     * so the Java name can change without changing the wire format.
     */
    @SerializedName(SERIALIZED_NAME_INTERNAL_ID)
    private String internalId;

    public static final String SERIALIZED_NAME_FROM = "from";
    @SerializedName(SERIALIZED_NAME_FROM)
    private String from;

    public static final String SERIALIZED_NAME_TO = "to";
    @SerializedName(SERIALIZED_NAME_TO)
    private String to;

    public static final String SERIALIZED_NAME_PROVIDER_NAME = "providerName";
    @SerializedName(SERIALIZED_NAME_PROVIDER_NAME)
    private String providerName;

    public static final String SERIALIZED_NAME_RESULT_TEXT = "resultText";
    @SerializedName(SERIALIZED_NAME_RESULT_TEXT)
    private String resultText;

    public static final String SERIALIZED_NAME_ERROR_TEXT = "errorText";
    @SerializedName(SERIALIZED_NAME_ERROR_TEXT)
    private String errorText;

    public static final String SERIALIZED_NAME_SUCCESS = "success";
    /**
     * Boxed, so a missing success key stays null; callers must check for null before unboxing,
     * since null means neither true nor false was sent.
     */
    @SerializedName(SERIALIZED_NAME_SUCCESS)
    private Boolean success;

    /**
     * Get or set internalId
     * @return internalId
     **/
    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    /**
     * Get or set from
     * @return from
     **/
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Get or set to
     * @return to
     **/
    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Get or set providerName
     * @return providerName
     **/
    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Get or set resultText
     * @return resultText
     **/
    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    /**
     * Get or set errorText
     * @return errorText
     **/
    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Get or set success
     * @return success
     **/
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TranslateResponseElement translateResponseElement = (TranslateResponseElement) o;
        // All seven fields must match, with two nulls counting as equal, and the getClass check
        // above keeps subclasses from comparing equal.
        return java.util.Objects.equals(this.internalId, translateResponseElement.internalId)
                && java.util.Objects.equals(this.from, translateResponseElement.from)
                && java.util.Objects.equals(this.to, translateResponseElement.to)
                && java.util.Objects.equals(this.providerName, translateResponseElement.providerName)
                && java.util.Objects.equals(this.resultText, translateResponseElement.resultText)
                && java.util.Objects.equals(this.errorText, translateResponseElement.errorText)
                && java.util.Objects.equals(this.success, translateResponseElement.success);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals so equal elements share a hash code; changing a field
        // alters the hash of an element already stored in a hash-based collection.
        return java.util.Objects.hash(internalId, from, to, providerName, resultText, errorText, success);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output starts with a line naming the class, lists each field on its own indented line
        // and ends with a closing brace.
        sb.append("class TranslateResponseElement {\n");
        sb.append("    internalId: ").append(toIndentedString(internalId)).append("\n");
        sb.append("    from: ").append(toIndentedString(from)).append("\n");
        sb.append("    to: ").append(toIndentedString(to)).append("\n");
        sb.append("    providerName: ").append(toIndentedString(providerName)).append("\n");
        sb.append("    resultText: ").append(toIndentedString(resultText)).append("\n");
        sb.append("    errorText: ").append(toIndentedString(errorText)).append("\n");
        sb.append("    success: ").append(toIndentedString(success)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Shifts every line after the first right by four spaces, so multi-line text such as a
        // resultText with line breaks stays under its label.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable setter that assigns and returns this, for example new
     * TranslateResponseElement().from(a).to(b).success(true).
     */
    public TranslateResponseElement internalId(String internalId) {
        this.internalId = internalId;
        return this;
    }

    public TranslateResponseElement from(String from) {
        this.from = from;
        return this;
    }

    public TranslateResponseElement to(String to) {
        this.to = to;
        return this;
    }

    public TranslateResponseElement providerName(String providerName) {
        this.providerName = providerName;
        return this;
    }

    public TranslateResponseElement resultText(String resultText) {
        this.resultText = resultText;
        return this;
    }

    public TranslateResponseElement errorText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    /**
     * Like the other chainable setters it does no validation, so null is stored as given.
     */
    public TranslateResponseElement success(Boolean success) {
        this.success = success;
        return this;
    }
}
