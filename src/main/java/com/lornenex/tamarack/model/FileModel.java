package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * Mutable Gson-mapped record in which every property may be null. JSON keys come from the
 * SERIALIZED_NAME constants, so renaming a Java field leaves the wire format alone, while editing
 * a constant changes it.
 */
public class FileModel {
    public static final String SERIALIZED_NAME_CONTENT_TYPE = "ContentType";
    @SerializedName(SERIALIZED_NAME_CONTENT_TYPE)
    private String contentType;

    public static final String SERIALIZED_NAME_DATE_CREATED = "DateCreated";
    @SerializedName(SERIALIZED_NAME_DATE_CREATED)
    private DateTime dateCreated;

    public static final String SERIALIZED_NAME_DESCRIPTION = "Description";
    @SerializedName(SERIALIZED_NAME_DESCRIPTION)
    private String description;

    public static final String SERIALIZED_NAME_EAS_AUDIO_URL = "EasAudioUrl";
    @SerializedName(SERIALIZED_NAME_EAS_AUDIO_URL)
    private String easAudioUrl;

    public static final String SERIALIZED_NAME_EXTENSION = "Extension";
    @SerializedName(SERIALIZED_NAME_EXTENSION)
    private String extension;

    public static final String SERIALIZED_NAME_FILE_ATTACHMENT_TYPE = "FileAttachmentType";
    @SerializedName(SERIALIZED_NAME_FILE_ATTACHMENT_TYPE)
    private FileAttachmentTypeEnum fileAttachmentType;
    public static final String SERIALIZED_NAME_FILE_NAME = "FileName";
    @SerializedName(SERIALIZED_NAME_FILE_NAME)
    private String fileName;
    public static final String SERIALIZED_NAME_FILE_SIZE = "FileSize";
    /**
     * Held as text, unlike length, which is a Double; nothing here parses or checks that it is
     * numeric.
     */
    @SerializedName(SERIALIZED_NAME_FILE_SIZE)
    private String fileSize;
    public static final String SERIALIZED_NAME_FOLDER = "Folder";
    @SerializedName(SERIALIZED_NAME_FOLDER)
    private String folder;
    public static final String SERIALIZED_NAME_ID = "Id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;
    public static final String SERIALIZED_NAME_IS_AUDIO = "IsAudio";
    /**
     * Boolean wrappers keep an absent value apart from false; unboxing a null result from
     * getIsAudio, getIsImage or getIsPrivate throws.
     */
    @SerializedName(SERIALIZED_NAME_IS_AUDIO)
    private Boolean isAudio;
    public static final String SERIALIZED_NAME_IS_IMAGE = "IsImage";
    @SerializedName(SERIALIZED_NAME_IS_IMAGE)
    private Boolean isImage;
    public static final String SERIALIZED_NAME_IS_PRIVATE = "IsPrivate";
    @SerializedName(SERIALIZED_NAME_IS_PRIVATE)
    private Boolean isPrivate;
    public static final String SERIALIZED_NAME_LENGTH = "Length";
    @SerializedName(SERIALIZED_NAME_LENGTH)
    private Double length;
    public static final String SERIALIZED_NAME_METADATA = "Metadata";
    /**
     * Starts as an empty map, but metadata(null) or setMetadata(null) can leave it null, so
     * readers of getMetadata must allow for null.
     */
    @SerializedName(SERIALIZED_NAME_METADATA)
    private Map<String, String> metadata = new HashMap<>();

    public static final String SERIALIZED_NAME_PATH = "Path";
    @SerializedName(SERIALIZED_NAME_PATH)
    private String path;

    public static final String SERIALIZED_NAME_PUBLIC_URL = "PublicUrl";
    @SerializedName(SERIALIZED_NAME_PUBLIC_URL)
    private String publicUrl;

    public static final String SERIALIZED_NAME_VOICE_AUDIO_URL = "VoiceAudioUrl";
    @SerializedName(SERIALIZED_NAME_VOICE_AUDIO_URL)
    private String voiceAudioUrl;

    public FileModel contentType(@Nullable String contentType) {
        this.contentType = contentType;
        return this;
    }

    public FileModel dateCreated(@Nullable DateTime dateCreated) {
        this.dateCreated = dateCreated;
        return this;
    }

    public FileModel description(@Nullable String description) {
        this.description = description;
        return this;
    }

    public FileModel easAudioUrl(@Nullable String easAudioUrl) {
        this.easAudioUrl = easAudioUrl;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // FileModel.
        if (o == null || getClass() != o.getClass()) return false;
        FileModel fileModel = (FileModel) o;
        // Compares all eighteen fields; keep this list in step with hashCode, or equal objects
        // could hash differently.
        return Objects.equals(this.id, fileModel.id) &&
                Objects.equals(this.fileName, fileModel.fileName) &&
                Objects.equals(this.contentType, fileModel.contentType) &&
                Objects.equals(this.extension, fileModel.extension) &&
                Objects.equals(this.length, fileModel.length) &&
                Objects.equals(this.fileSize, fileModel.fileSize) &&
                Objects.equals(this.folder, fileModel.folder) &&
                Objects.equals(this.path, fileModel.path) &&
                Objects.equals(this.publicUrl, fileModel.publicUrl) &&
                Objects.equals(this.isPrivate, fileModel.isPrivate) &&
                Objects.equals(this.fileAttachmentType, fileModel.fileAttachmentType) &&
                Objects.equals(this.voiceAudioUrl, fileModel.voiceAudioUrl) &&
                Objects.equals(this.easAudioUrl, fileModel.easAudioUrl) &&
                Objects.equals(this.isAudio, fileModel.isAudio) &&
                Objects.equals(this.isImage, fileModel.isImage) &&
                Objects.equals(this.dateCreated, fileModel.dateCreated) &&
                Objects.equals(this.description, fileModel.description) &&
                Objects.equals(this.metadata, fileModel.metadata);
    }

    public FileModel extension(@Nullable String extension) {
        this.extension = extension;
        return this;
    }

    public FileModel fileAttachmentType(@Nullable FileAttachmentTypeEnum fileAttachmentType) {
        this.fileAttachmentType = fileAttachmentType;
        return this;
    }

    public FileModel fileName(@Nullable String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileModel fileSize(@Nullable String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public FileModel folder(@Nullable String folder) {
        this.folder = folder;
        return this;
    }

    /**
     * The type of the file contents
     *
     * @return contentType
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * The date the file was created
     *
     * @return dateCreated
     */
    public DateTime getDateCreated() {
        return dateCreated;
    }

    /**
     * A description of the file
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the EasAudioUrl
     *
     * @return easAudioUrl
     */
    public String getEasAudioUrl() {
        return easAudioUrl;
    }

    /**
     * The file extension
     *
     * @return extension
     */
    public String getExtension() {
        return extension;
    }

    /**
     * The FileAttachmentType of the file
     *
     * @return fileAttachmentType
     */
    public FileAttachmentTypeEnum getFileAttachmentType() {
        return fileAttachmentType;
    }

    /**
     * The name of the file
     *
     * @return fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * The file size
     *
     * @return fileSize
     */
    public String getFileSize() {
        return fileSize;
    }

    /**
     * The folder that the file is in
     *
     * @return folder
     */
    public String getFolder() {
        return folder;
    }

    /**
     * The Id of the file
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * True if the file is an audio file
     *
     * @return isAudio
     */
    public Boolean getIsAudio() {
        return isAudio;
    }

    /**
     * True if the file is an image
     *
     * @return isImage
     */
    public Boolean getIsImage() {
        return isImage;
    }

    /**
     * True if the file is private
     *
     * @return isPrivate
     */
    public Boolean getIsPrivate() {
        return isPrivate;
    }

    /**
     * The length of the file
     *
     * @return length
     */
    public Double getLength() {
        return length;
    }

    /**
     * Custom metadata of the file
     *
     * @return metadata
     */
    public Map<String, String> getMetadata() {
        // Returns the live map, not a copy, so changes made through it alter equals and hashCode.
        return metadata;
    }

    /**
     * The path of the file
     *
     * @return path
     */
    public String getPath() {
        return path;
    }

    /**
     * The Url for a public file
     *
     * @return publicUrl
     */
    public String getPublicUrl() {
        return publicUrl;
    }

    /**
     * Gets the VoiceAudioUrl
     *
     * @return voiceAudioUrl
     */
    public String getVoiceAudioUrl() {
        return voiceAudioUrl;
    }

    @Override
    public int hashCode() {
        // The hash depends on every mutable field, so a FileModel changed while held in a HashSet
        // or used as a HashMap key can no longer be found there.
        return Objects.hash(id, fileName, contentType, extension, length, fileSize, folder, path, publicUrl,
                        isPrivate, fileAttachmentType, voiceAudioUrl, easAudioUrl, isAudio, isImage, dateCreated,
                        description, metadata);
    }

    public FileModel id(@Nullable String id) {
        this.id = id;
        return this;
    }

    public FileModel isAudio(@Nullable Boolean isAudio) {
        this.isAudio = isAudio;
        return this;
    }

    public FileModel isImage(@Nullable Boolean isImage) {
        this.isImage = isImage;
        return this;
    }

    public FileModel isPrivate(@Nullable Boolean isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    public FileModel length(@Nullable Double length) {
        this.length = length;
        return this;
    }

    public FileModel metadata(@Nullable Map<String, String> metadata) {
        // Stores the caller's map itself, so later changes to that map show up in this model.
        this.metadata = metadata;
        return this;
    }

    public FileModel path(@Nullable String path) {
        this.path = path;
        return this;
    }

    public FileModel publicUrl(@Nullable String publicUrl) {
        this.publicUrl = publicUrl;
        return this;
    }

    /**
     * Recreates the map when it was set to null. A repeated key replaces the earlier value, and
     * HashMap accepts a null key or value.
     */
    public FileModel putMetadataItem(String key, String metadataItem) {
        if (this.metadata == null) {
            this.metadata = new HashMap<>();
        }
        this.metadata.put(key, metadataItem);
        return this;
    }

    /**
     * The type of the file contents
     *
     * @param contentType the contentType to set
     */
    public void setContentType(@Nullable String contentType) {
        this.contentType = contentType;
    }

    /**
     * The date the file was created
     *
     * @param dateCreated the dateCreated to set
     */
    public void setDateCreated(@Nullable DateTime dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * A description of the file
     *
     * @param description the description to set
     */
    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    /**
     * Sets the EasAudioUrl
     *
     * @param easAudioUrl the easAudioUrl to set
     */
    public void setEasAudioUrl(@Nullable String easAudioUrl) {
        this.easAudioUrl = easAudioUrl;
    }

    /**
     * The file extension
     *
     * @param extension the extension to set
     */
    public void setExtension(@Nullable String extension) {
        this.extension = extension;
    }

    /**
     * The FileAttachmentType of the file
     *
     * @param fileAttachmentType the fileAttachmentType to set
     */
    public void setFileAttachmentType(@Nullable FileAttachmentTypeEnum fileAttachmentType) {
        this.fileAttachmentType = fileAttachmentType;
    }

    /**
     * The name of the file
     *
     * @param fileName the fileName to set
     */
    public void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    /**
     * The file size
     *
     * @param fileSize the fileSize to set
     */
    public void setFileSize(@Nullable String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * The folder that the file is in
     *
     * @param folder the folder to set
     */
    public void setFolder(@Nullable String folder) {
        this.folder = folder;
    }

    /**
     * The Id of the file
     *
     * @param id the id to set
     */
    public void setId(@Nullable String id) {
        this.id = id;
    }

    /**
     * True if the file is an audio file
     *
     * @param isAudio the isAudio to set
     */
    public void setIsAudio(@Nullable Boolean isAudio) {
        this.isAudio = isAudio;
    }

    /**
     * True if the file is an image
     *
     * @param isImage the isImage to set
     */
    public void setIsImage(@Nullable Boolean isImage) {
        this.isImage = isImage;
    }

    /**
     * True if the file is private
     *
     * @param isPrivate the isPrivate to set
     */
    public void setIsPrivate(@Nullable Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * The length of the file
     *
     * @param length the length to set
     */
    public void setLength(@Nullable Double length) {
        this.length = length;
    }

    /**
     * Custom metadata of the file
     *
     * @param metadata the metadata to set
     */
    public void setMetadata(@Nullable Map<String, String> metadata) {
        this.metadata = metadata;
    }

    /**
     * The path of the file
     *
     * @param path the path to set
     */
    public void setPath(@Nullable String path) {
        this.path = path;
    }

    /**
     * The Url for a public file
     *
     * @param publicUrl the publicUrl to set
     */
    public void setPublicUrl(@Nullable String publicUrl) {
        this.publicUrl = publicUrl;
    }

    /**
     * Sets the VoiceAudioUrl
     *
     * @param voiceAudioUrl the voiceAudioUrl to set
     */
    public void setVoiceAudioUrl(@Nullable String voiceAudioUrl) {
        this.voiceAudioUrl = voiceAudioUrl;
    }

    @Override
    public String toString() {
        // Lists every field one per line, URLs included, with nested values indented by
        // toIndentedString.
        return "class FileModel {\n" +
                "    id: " + toIndentedString(id) + "\n" +
                "    fileName: " + toIndentedString(fileName) + "\n" +
                "    contentType: " + toIndentedString(contentType) + "\n" +
                "    extension: " + toIndentedString(extension) + "\n" +
                "    length: " + toIndentedString(length) + "\n" +
                "    fileSize: " + toIndentedString(fileSize) + "\n" +
                "    folder: " + toIndentedString(folder) + "\n" +
                "    path: " + toIndentedString(path) + "\n" +
                "    publicUrl: " + toIndentedString(publicUrl) + "\n" +
                "    isPrivate: " + toIndentedString(isPrivate) + "\n" +
                "    fileAttachmentType: " + toIndentedString(fileAttachmentType) + "\n" +
                "    voiceAudioUrl: " + toIndentedString(voiceAudioUrl) + "\n" +
                "    easAudioUrl: " + toIndentedString(easAudioUrl) + "\n" +
                "    isAudio: " + toIndentedString(isAudio) + "\n" +
                "    isImage: " + toIndentedString(isImage) + "\n" +
                "    dateCreated: " + toIndentedString(dateCreated) + "\n" +
                "    description: " + toIndentedString(description) + "\n" +
                "    metadata: " + toIndentedString(metadata) + "\n" +
                "}";
    }

    public FileModel voiceAudioUrl(@Nullable String voiceAudioUrl) {
        this.voiceAudioUrl = voiceAudioUrl;
        return this;
    }

    /**
     * Converts the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints null as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents continuation lines so multi-line values stay inside the block, e.g. "a\nb"
        // becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Wire strings differ from constant names (VOICE_MESSAGE travels as "VoiceMessage"), so the
     * adapter maps through value; Enum.valueOf would reject the JSON form.
     */
    @JsonAdapter(FileAttachmentTypeEnum.Adapter.class)
    public enum FileAttachmentTypeEnum {
        NONE("None"),
        PRIVATE("Private"),
        PUBLIC("Public"),
        VOICE_MESSAGE("VoiceMessage"),
        SOCIAL_MEDIA_IMAGE("SocialMediaImage");

        private String value;

        FileAttachmentTypeEnum(String value) {
            this.value = value;
        }
        
        /**
         * Exact, case-sensitive match on the wire string. A null or unknown value throws
         * IllegalArgumentException and never returns null.
         */
        public static FileAttachmentTypeEnum fromValue(String value) {
            for (FileAttachmentTypeEnum b : FileAttachmentTypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public String getValue() {
            return value;
        }
        
        @Override
        public String toString() {
            // Yields the wire string, not the constant name.
            return String.valueOf(value);
        }

        public static class Adapter extends TypeAdapter<FileAttachmentTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final FileAttachmentTypeEnum enumeration) throws IOException {
                // Calls getValue on enumeration, so it must not be null here.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public FileAttachmentTypeEnum read(final JsonReader jsonReader) throws IOException {
                // An unrecognised string makes fromValue throw, and the exception propagates out
                // of read, failing the enclosing FileModel.
                String value = jsonReader.nextString();
                return FileAttachmentTypeEnum.fromValue(value);
            }
        }
    }
}
