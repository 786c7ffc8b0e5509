/*
 * Lists files from the server and uploads files to it, both as RxJava Singles. getFiles turns a
 * loose category name into a server filter and sorts the results newest first. uploadFile does
 * nothing until subscribed. It then reads the whole file into memory and packs it into a
 * FileUploadRequest. flatMap then sends that request as a multipart POST through a separate
 * service built with longer time limits.
 */
package com.lornenex.communicator.data

import android.app.Application
import com.lornenex.communicator.util.extension.toUri
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.FileHelper
import com.lornenex.tamarack.api.FilesApi
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.FileModel
import io.reactivex.Single
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FilesDataSource(apiClient: ApiClient, application: Application) {

  private val api: FilesApi = apiClient.createService(FilesApi::class.java)
  /**
   * LONG_TIMEOUT is five minutes in milliseconds (300000) and is passed to createService twice.
   */
  private val uploadApi: UploadFilesApi = apiClient.createService(UploadFilesApi::class.java, LONG_TIMEOUT, LONG_TIMEOUT)

  /**
   * Passed with the file's uri to FileHelper.getFileBytes when uploadFile reads the bytes to send.
   */
  private val downloadClient = OkHttpClient()
  private val appContext = application.applicationContext

  fun getFiles(type: String?): Single<List<FileModel>> {
    // Maps the requested category onto the server's file type filter; anything else means no filter
    val filterType =
      when (type?.lowercase(Locale.ROOT)) {
        "images" -> "image"
        "image" -> "image"
        "audio" -> "audio"
        else -> null
      }

    return api.getAllFiles(false, filterType).map {
      // The arguments are swapped to sort newest first: dates 5 and 9 give compareValues(9, 5) >
      // 0, so 9 comes first; null dates sort last.
      it.sortedWith(object : Comparator<FileModel> {
        override fun compare(o1: FileModel?, o2: FileModel?): Int {
          return compareValues(o2!!.dateCreated, o1!!.dateCreated)
        }
      })
    }
  }

  fun uploadFile(fileDetails: FileDetails): Single<FileModel> {

    // If the bytes can't be read, the thrown exception reaches subscribers as an error and no
    // upload is sent.
    return Single.fromCallable {
      // A null file name is sent as an empty string.
      val fileName: String = fileDetails.fileName ?: ""
      val mediaType = fileDetails.contentType?.toMediaTypeOrNull()
      val fileBytes: ByteArray =
        FileHelper.getFileBytes(appContext, downloadClient, fileDetails.uri.toUri())
          ?: throw RuntimeException("unable to get file bytes: ${fileDetails.uri}")
      val fileBody = fileBytes.toRequestBody(fileDetails.contentType?.toMediaTypeOrNull())
      FileUploadRequest(
        fileName = fileName,
        filePart = fileBody,
        fileType = mediaType?.toString() ?: "",
        fileSize = fileBytes.size.toLong()
      )
    }.flatMap {
      // The optional query parameters are left null, so Retrofit leaves them out of the URL.
      uploadApi.uploadFile(
        fileName = it.fileName,
        fileType = it.fileType,
        filePart = it.filePart,
        fileSize = it.fileSize
      )
    }
  }

  data class FileUploadRequest(
    val fileName: String,
    val filePart: RequestBody,
    val fileType: String,
    val fileSize: Long,
  )

  interface UploadFilesApi {
    @Multipart
    @POST("Files")
    fun uploadFile(
      @Part("HttpFile\"; filename=\"HttpFile") filePart: RequestBody,
      @Query("FileName") fileName: String,
      @Query("ContentType") fileType: String,
      @Query("ContentLength") fileSize: Long,
      @Query("FolderName") folderName: String? = null,
      @Query("EncodeForEasAudio") encodeForEasAudio: Boolean? = null,
      @Query("EncodeForVoiceAudio") encodeForVoiceAudio: Boolean? = null,
      @Query("ResizeImage") resizeImage: Boolean? = null,
      @Query("MaxWidth") maxWidth: Int? = null
    ): Single<FileModel>
  }

  companion object {
    private val LONG_TIMEOUT = TimeUnit.MINUTES.toMillis(5)
  }
}
