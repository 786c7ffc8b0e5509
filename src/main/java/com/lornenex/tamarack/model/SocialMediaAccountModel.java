/*
 * Describes one social media account: a numeric id, an account name, a secret name, a platform
 * type and an access-token validity flag, each mapped to a JSON key by the SerializedName
 * constants. The platform type is a nested enum whose Gson adapter reads and writes the display
 * strings Twitter, Facebook and Nextdoor rather than the constant names. Every field can be set
 * through a chaining method or a setter. The equals, hashCode and toString methods all cover the
 * five fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * SocialMediaAccountModel
 */
public class SocialMediaAccountModel {
  /**
   * The JsonAdapter annotation makes Gson use the nested Adapter for this enum, so the JSON
   * carries the display string instead of the constant name.
   */
  @JsonAdapter(SocialMediaAccountTypeEnum.Adapter.class)
  public enum SocialMediaAccountTypeEnum {
    TWITTER("Twitter"),

    FACEBOOK("Facebook"),

    NEXTDOOR("Nextdoor");

    /**
     * The display string used both on the wire and by toString, for example Facebook for FACEBOOK.
     */
    private String value;

    SocialMediaAccountTypeEnum(String value) {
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
     * Matches by exact, case-sensitive string equality against each constant's display value, so
     * "Nextdoor" gives NEXTDOOR. Input such as "nextdoor", "NEXTDOOR" or null matches nothing and
     * ends in an IllegalArgumentException.
     */
    public static SocialMediaAccountTypeEnum fromValue(String value) {
      for (SocialMediaAccountTypeEnum b : SocialMediaAccountTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<SocialMediaAccountTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SocialMediaAccountTypeEnum enumeration) throws IOException {
        // Writes the display string, so TWITTER goes out as "Twitter".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SocialMediaAccountTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and maps it through fromValue, so any string that is not a
        // listed display value makes deserialization fail with an IllegalArgumentException.
        String value = jsonReader.nextString();
        return SocialMediaAccountTypeEnum.fromValue(value);
      }
    }
  }

  /**
   * Integer rather than int, so an id left out of the JSON stays null instead of becoming 0.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_ACCOUNT_NAME = "accountName";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_NAME)
  private String accountName;

  public static final String SERIALIZED_NAME_SECRET_NAME = "secretName";
  @SerializedName(SERIALIZED_NAME_SECRET_NAME)
  private String secretName;

  public static final String SERIALIZED_NAME_SOCIAL_MEDIA_ACCOUNT_TYPE = "socialMediaAccountType";
  @SerializedName(SERIALIZED_NAME_SOCIAL_MEDIA_ACCOUNT_TYPE)
  private SocialMediaAccountTypeEnum socialMediaAccountType;

  public static final String SERIALIZED_NAME_IS_ACCESS_TOKEN_VALID = "isAccessTokenValid";
  /**
   * A Boolean wrapper, so an absent key leaves it null, which is distinct from false.
   */
  @SerializedName(SERIALIZED_NAME_IS_ACCESS_TOKEN_VALID)
  private Boolean isAccessTokenValid;

  public SocialMediaAccountModel() {
  }

  public SocialMediaAccountModel id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public SocialMediaAccountModel accountName(String accountName) {
    this.accountName = accountName;
    return this;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public SocialMediaAccountModel secretName(String secretName) {
    this.secretName = secretName;
    return this;
  }

  public String getSecretName() {
    return secretName;
  }

  public void setSecretName(String secretName) {
    this.secretName = secretName;
  }

  public SocialMediaAccountModel socialMediaAccountType(SocialMediaAccountTypeEnum socialMediaAccountType) {
    this.socialMediaAccountType = socialMediaAccountType;
    return this;
  }

  public SocialMediaAccountTypeEnum getSocialMediaAccountType() {
    return socialMediaAccountType;
  }

  public void setSocialMediaAccountType(SocialMediaAccountTypeEnum socialMediaAccountType) {
    this.socialMediaAccountType = socialMediaAccountType;
  }

  public SocialMediaAccountModel isAccessTokenValid(Boolean isAccessTokenValid) {
    this.isAccessTokenValid = isAccessTokenValid;
    return this;
  }

  public Boolean getIsAccessTokenValid() {
    return isAccessTokenValid;
  }

  public void setIsAccessTokenValid(Boolean isAccessTokenValid) {
    this.isAccessTokenValid = isAccessTokenValid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SocialMediaAccountModel socialMediaAccountModel = (SocialMediaAccountModel) o;
    // Compares all five fields with null-tolerant Objects.equals; the enum field compares by
    // identity of its constants.
    return Objects.equals(this.id, socialMediaAccountModel.id) &&
        Objects.equals(this.accountName, socialMediaAccountModel.accountName) &&
        Objects.equals(this.secretName, socialMediaAccountModel.secretName) &&
        Objects.equals(this.socialMediaAccountType, socialMediaAccountModel.socialMediaAccountType) &&
        Objects.equals(this.isAccessTokenValid, socialMediaAccountModel.isAccessTokenValid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, accountName, secretName, socialMediaAccountType, isAccessTokenValid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SocialMediaAccountModel {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    accountName: ").append(toIndentedString(accountName)).append("\n");
    sb.append("    secretName: ").append(toIndentedString(secretName)).append("\n");
    // Because the enum overrides toString, this prints the display value, for example Twitter, not
    // the constant name TWITTER.
    sb.append("    socialMediaAccountType: ").append(toIndentedString(socialMediaAccountType)).append("\n");
    sb.append("    isAccessTokenValid: ").append(toIndentedString(isAccessTokenValid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces so that nested text lines up; a null is
   * printed as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
