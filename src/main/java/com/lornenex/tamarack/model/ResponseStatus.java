/*
 * Describes a request outcome as an error code, an error message and two lists, one of
 * ResponseMessage entries and one of ValidationFailure entries, all mapped to JSON through Gson.
 * PublicContentResponse holds one of these as its status, and its equals and toString call into
 * this class's. Unlike Question and Questionnaire, this class has no add method for either list,
 * so each list is set as a whole.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ResponseStatus
 */
public class ResponseStatus {
  public static final String SERIALIZED_NAME_ERROR_CODE = "errorCode";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE)
  private String errorCode;

  public static final String SERIALIZED_NAME_ERROR_MESSAGE = "errorMessage";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE)
  private String errorMessage;

  /**
   * Both lists are stored by reference by their chaining and void setters and returned live by
   * their getters, so edits made through a getter change this object's equality and hash.
   */
  public static final String SERIALIZED_NAME_MESSAGES = "messages";
  @SerializedName(SERIALIZED_NAME_MESSAGES)
  private List<ResponseMessage> messages;

  public static final String SERIALIZED_NAME_VALIDATION_FAILURES = "validationFailures";
  @SerializedName(SERIALIZED_NAME_VALIDATION_FAILURES)
  private List<ValidationFailure> validationFailures;

  public ResponseStatus() {
  }

  public ResponseStatus errorCode(String errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public ResponseStatus errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public ResponseStatus messages(List<ResponseMessage> messages) {
    this.messages = messages;
    return this;
  }

  public List<ResponseMessage> getMessages() {
    return messages;
  }

  public void setMessages(List<ResponseMessage> messages) {
    this.messages = messages;
  }

  public ResponseStatus validationFailures(List<ValidationFailure> validationFailures) {
    this.validationFailures = validationFailures;
    return this;
  }

  public List<ValidationFailure> getValidationFailures() {
    return validationFailures;
  }

  public void setValidationFailures(List<ValidationFailure> validationFailures) {
    this.validationFailures = validationFailures;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseStatus responseStatus = (ResponseStatus) o;
    // Lists compare element by element in order, and a null list never equals an empty one, so a
    // status whose messages were never set differs from one with an empty messages list.
    return Objects.equals(this.errorCode, responseStatus.errorCode) &&
        Objects.equals(this.errorMessage, responseStatus.errorMessage) &&
        Objects.equals(this.messages, responseStatus.messages) &&
        Objects.equals(this.validationFailures, responseStatus.validationFailures);
  }

  @Override
  public int hashCode() {
    return Objects.hash(errorCode, errorMessage, messages, validationFailures);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseStatus {\n");
    sb.append("    errorCode: ").append(toIndentedString(errorCode)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    // A list prints through its own toString, and any newlines inside its elements' text are
    // indented four spaces so they stay under the messages label.
    sb.append("    messages: ").append(toIndentedString(messages)).append("\n");
    sb.append("    validationFailures: ").append(toIndentedString(validationFailures)).append("\n");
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
