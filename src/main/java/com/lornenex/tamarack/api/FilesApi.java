package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.FileModel;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

public interface FilesApi {
  /**
   * 
   * Get all files
   * @param includeAudioUrls whether to return audio content urls (optional)
   * @param filter File name or part of a name to filter the query by (optional)
   * @return Single&lt;List&lt;FileModel&gt;&gt;
   */
  @GET("Files")
  Single<List<FileModel>> getAllFiles(
    @retrofit2.http.Query(value = "IncludeAudioUrls") Boolean includeAudioUrls, @retrofit2.http.Query(value = "Filter") String filter
  );

  /**
   * 
   * Upload a file
   * @param fileName File name
   * @param contentType File media type
   * @param contentLength Length of the encoded file in bytes
   * @param file attachment - binary data and metadata
   * @param folderName File&#39;s custom folder name (optional)
   * @param encodeForEasAudio Encode the audio file for the Emergency Alerting Service (optional)
   * @param encodeForVoiceAudio Encode the audio file for voice (optional)
   * @param resizeImage Resize the image file to MaxWidth. (optional)
   * @param maxWidth Maximum image width in pixels for image resize (optional)
   * @param description File description meta-data (optional)
   * @return Single&lt;FileModel&gt;
   */
  @Multipart
  @POST("Files")
  Single<FileModel> uploadFile(
    @retrofit2.http.Query(value = "FileName") String fileName, @retrofit2.http.Query(value = "ContentType") String contentType, @retrofit2.http.Query(value = "ContentLength") Long contentLength, @retrofit2.http.Part() MultipartBody.Part file, @retrofit2.http.Query(value = "FolderName") String folderName, @retrofit2.http.Query(value = "EncodeForEasAudio") Boolean encodeForEasAudio, @retrofit2.http.Query(value = "EncodeForVoiceAudio") Boolean encodeForVoiceAudio, @retrofit2.http.Query(value = "ResizeImage") Boolean resizeImage, @retrofit2.http.Query(value = "MaxWidth") Integer maxWidth, @retrofit2.http.Query(value = "Description") String description
  );

}
