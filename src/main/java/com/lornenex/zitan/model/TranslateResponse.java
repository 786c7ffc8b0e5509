/*
 * Holds the parsed body of a translation call for Gson: a map from string keys to per-item
 * results, counters, the provider name, an error flag and two lists of error strings. Each field's
 * JSON key is a public SERIALIZED_NAME constant that its annotation refers to, so renaming a Java
 * field leaves the wire format alone. Values are set through plain setters, through chainable
 * setters that return this, or through putDataItem and the add methods, which first re-create a
 * collection left null. Equality, hashing and toString all read the same eight fields.
 */
package com.lornenex.zitan.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslateResponse {
    public static final String SERIALIZED_NAME_DATA = "data";

    /**
     * Starts as an empty map, but setData or data can replace it with null or with a map of
     * another type; putDataItem guards against the null case.
     */
    @SerializedName(SERIALIZED_NAME_DATA)
    private Map<String, TranslateResponseElement> data = new HashMap<>();

    public static final String SERIALIZED_NAME_NUMBER_OF_TRANSLATED_ELEMENTS = "numberOfTranslatedElements";

    /**
     * Boxed so an absent JSON key stays null rather than becoming 0; the other counters work the
     * same way.
     */
    @SerializedName(SERIALIZED_NAME_NUMBER_OF_TRANSLATED_ELEMENTS)
    private Integer numberOfTranslatedElements;

    public static final String SERIALIZED_NAME_NUMBER_OF_PRE_TRANSLATED_ELEMENTS = "numberOfPreTranslatedElements";

    @SerializedName(SERIALIZED_NAME_NUMBER_OF_PRE_TRANSLATED_ELEMENTS)
    private Integer numberOfPreTranslatedElements;

    public static final String SERIALIZED_NAME_NUMBER_OF_ERRORS = "numberOfErrors";

    @SerializedName(SERIALIZED_NAME_NUMBER_OF_ERRORS)
    private Integer numberOfErrors;

    public static final String SERIALIZED_NAME_PROVIDER_NAME = "providerName";

    @SerializedName(SERIALIZED_NAME_PROVIDER_NAME)
    private String providerName;

    public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";

    /**
     * Null when not sent, and in that case unboxing getHasErrors() straight into a boolean throws
     * NullPointerException.
     */
    @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
    private Boolean hasErrors;

    public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";

    @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
    private List<String> errorCodeList = new ArrayList<>();

    public static final String SERIALIZED_NAME_ERROR_TEXT_LIST = "errorTextList";

    @SerializedName(SERIALIZED_NAME_ERROR_TEXT_LIST)
    private List<String> errorTextList = new ArrayList<>();

    /**
     * Add an entry to the Map
     *
     * @return TranslateResponse instance
     */
    public TranslateResponse putDataItem(String key, TranslateResponseElement dataItem) {
        // Re-creates the map if a setter left it null, so adding never fails on a null map.
        if (this.data == null) {
            this.data = new HashMap<>();
        }
        // With the default HashMap, a repeated key replaces the earlier element and a null key is
        // allowed.
        this.data.put(key, dataItem);
        return this;
    }

    /**
     * Get data
     *
     * @return data
     */
    public Map<String, TranslateResponseElement> getData() {
        // Returns the live map rather than a copy, so edits made through it change this object and
        // its equals and hashCode.
        return data;
    }

    public void setData(Map<String, TranslateResponseElement> data) {
        // Keeps the caller's reference, so later changes to that map show up here.
        this.data = data;
    }

    /**
     * Get numberOfTranslatedElements
     *
     * @return numberOfTranslatedElements
     */
    public Integer getNumberOfTranslatedElements() {
        return numberOfTranslatedElements;
    }

    public void setNumberOfTranslatedElements(Integer numberOfTranslatedElements) {
        this.numberOfTranslatedElements = numberOfTranslatedElements;
    }

    /**
     * Get or set numberOfPreTranslatedElements
     *
     * @return numberOfPreTranslatedElements
     */
    public Integer getNumberOfPreTranslatedElements() {
        return numberOfPreTranslatedElements;
    }

    public void setNumberOfPreTranslatedElements(Integer numberOfPreTranslatedElements) {
        this.numberOfPreTranslatedElements = numberOfPreTranslatedElements;
    }

    /**
     * Get or set numberOfErrors
     *
     * @return numberOfErrors
     */
    public Integer getNumberOfErrors() {
        return numberOfErrors;
    }

    public void setNumberOfErrors(Integer numberOfErrors) {
        this.numberOfErrors = numberOfErrors;
    }

    /**
     * Get or set providerName
     *
     * @return providerName
     */
    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Get or set hasErrors
     *
     * @return hasErrors
     */
    public Boolean getHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(Boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public TranslateResponse addErrorCodeListItem(String errorCodeListItem) {
        // Re-creates the list the same way putDataItem re-creates the map; with the default
        // ArrayList, items are appended in call order and duplicates are kept.
        if (this.errorCodeList == null) {
            this.errorCodeList = new ArrayList<>();
        }
        this.errorCodeList.add(errorCodeListItem);
        return this;
    }

    /**
     * Get errorCodeList
     *
     * @return errorCodeList
     */
    public List<String> getErrorCodeList() {
        return errorCodeList;
    }

    public void setErrorCodeList(List<String> errorCodeList) {
        this.errorCodeList = errorCodeList;
    }

    public TranslateResponse addErrorTextListItem(String errorTextListItem) {
        if (this.errorTextList == null) {
            this.errorTextList = new ArrayList<>();
        }
        this.errorTextList.add(errorTextListItem);
        return this;
    }

    /**
     * Get errorTextList
     *
     * @return errorTextList
     */
    public List<String> getErrorTextList() {
        return errorTextList;
    }

    public void setErrorTextList(List<String> errorTextList) {
        this.errorTextList = errorTextList;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a plain
        // TranslateResponse, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TranslateResponse translateResponse = (TranslateResponse) o;
        // Objects.equals counts two nulls as equal and compares the map and lists by content, so
        // an empty list and a null list differ.
        return java.util.Objects.equals(this.data, translateResponse.data) && java.util.Objects.equals(this.numberOfTranslatedElements, translateResponse.numberOfTranslatedElements) && java.util.Objects.equals(this.numberOfPreTranslatedElements, translateResponse.numberOfPreTranslatedElements) && java.util.Objects.equals(this.numberOfErrors, translateResponse.numberOfErrors) && java.util.Objects.equals(this.providerName, translateResponse.providerName) && java.util.Objects.equals(this.hasErrors, translateResponse.hasErrors) && java.util.Objects.equals(this.errorCodeList, translateResponse.errorCodeList) && java.util.Objects.equals(this.errorTextList, translateResponse.errorTextList);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects hash alike; changing
        // a field of an object already stored in a hash set changes its hash.
        return java.util.Objects.hash(data, numberOfTranslatedElements, numberOfPreTranslatedElements, numberOfErrors, providerName, hasErrors, errorCodeList, errorTextList);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TranslateResponse {\n");
        // Each value passes through toIndentedString so that nested multi-line output lines up
        // under its field label.
        sb.append("    data: ").append(toIndentedString(data)).append("\n");
        sb.append("    numberOfTranslatedElements: ").append(toIndentedString(numberOfTranslatedElements)).append("\n");
        sb.append("    numberOfPreTranslatedElements: ").append(toIndentedString(numberOfPreTranslatedElements)).append("\n");
        sb.append("    numberOfErrors: ").append(toIndentedString(numberOfErrors)).append("\n");
        sb.append("    providerName: ").append(toIndentedString(providerName)).append("\n");
        sb.append("    hasErrors: ").append(toIndentedString(hasErrors)).append("\n");
        sb.append("    errorCodeList: ").append(toIndentedString(errorCodeList)).append("\n");
        sb.append("    errorTextList: ").append(toIndentedString(errorTextList)).append("\n");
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
        // Indents every line after the first: the text a, a line break, then b comes out as a, a
        // line break, four spaces, then b.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable form of setData that stores the reference as given, for example new
     * TranslateResponse().providerName(name).hasErrors(false).
     */
    public TranslateResponse data(Map<String, TranslateResponseElement> data) {
        this.data = data;
        return this;
    }

    public TranslateResponse numberOfTranslatedElements(Integer numberOfTranslatedElements) {
        this.numberOfTranslatedElements = numberOfTranslatedElements;
        return this;
    }

    public TranslateResponse numberOfPreTranslatedElements(Integer numberOfPreTranslatedElements) {
        this.numberOfPreTranslatedElements = numberOfPreTranslatedElements;
        return this;
    }

    public TranslateResponse numberOfErrors(Integer numberOfErrors) {
        this.numberOfErrors = numberOfErrors;
        return this;
    }

    public TranslateResponse providerName(String providerName) {
        this.providerName = providerName;
        return this;
    }

    public TranslateResponse hasErrors(Boolean hasErrors) {
        this.hasErrors = hasErrors;
        return this;
    }

    public TranslateResponse errorCodeList(List<String> errorCodeList) {
        this.errorCodeList = errorCodeList;
        return this;
    }

    public TranslateResponse errorTextList(List<String> errorTextList) {
        this.errorTextList = errorTextList;
        return this;
    }
}
