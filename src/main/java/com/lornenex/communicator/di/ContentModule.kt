/*
 * Wires up the content feature's objects. A database gives the DAO, and an ApiClient authenticated
 * with OAuth for the "content" endpoint gives three API services. Those services, a cache
 * directory and Gson are combined into the ContentStore, which the ContentDownloader then uses.
 * The companion holds the shared timeouts and the client factory.
 */
package com.lornenex.communicator.di

import android.app.Application
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.database.content.ContentDao
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.service.content.ContentDownloader
import com.lornenex.communicator.service.content.ContentIndexer
import com.lornenex.communicator.service.content.ContentStore
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.auth.OAuth2TokenProvider
import com.lornenex.core.api.interceptors.EndpointInterceptor
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getIso2Letter
import com.lornenex.walnut.api.ContentApi
import com.lornenex.walnut.api.FilesApi
import com.lornenex.walnut.api.JobsApi
import com.google.gson.Gson
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

class ContentModule {

    fun providesContentDownloader(
        application: Application,
        prefManager: SharedPrefManager,
        store: ContentStore,
        indexer: ContentIndexer
    ): ContentDownloader = ContentDownloader(application, prefManager, store, indexer)

    fun providesContentStore(
        contentDao: ContentDao,
        gson: Gson,
        apiClient: ApiClient,
        cachePath: File
    ): ContentStore {
        // All three services get the same limits: TIMEOUT (300000 ms) for the first two timeout
        // arguments and CONNECT_TIMEOUT (60000 ms) for the last.
        val api = apiClient.createService(ContentApi::class.java, TIMEOUT, TIMEOUT, CONNECT_TIMEOUT)
        val filesApi = apiClient.createService(FilesApi::class.java, TIMEOUT, TIMEOUT, CONNECT_TIMEOUT)
        val jobsApi = apiClient.createService(JobsApi::class.java, TIMEOUT, TIMEOUT, CONNECT_TIMEOUT)
        return ContentStore(contentDao, api, filesApi, jobsApi, cachePath, gson)
    }

    fun provideGson(): Gson = GsonHelper.buildGson(LOG_REQUESTS)

    /**
     * Delegates to the companion factory, so a client can also be built without a module instance.
     */
    fun provideContentApiClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient =
        provideApiClient(apiConfig, tokenProvider)

    fun provideCachePath(application: Application): File {
        // Creates <cacheDir>/walnut if it is missing. The result of mkdirs is ignored, so the File
        // is returned even when the directory already exists or could not be created.
        return File(application.cacheDir, ROOT_PATH).also(File::mkdirs)
    }

    fun provideContentDao(database: ContentDatabase) = database.contentDao()

    fun provideContentDatabase(application: Application) = ContentDatabase.get(application)

    companion object {

        private const val LOG_REQUESTS = false

        const val ROOT_PATH = "walnut"

        // 1 minute converts to 60000 ms and 5 minutes to 300000 ms.
        private val CONNECT_TIMEOUT = TimeUnit.MINUTES.toMillis(1)
        private val TIMEOUT = TimeUnit.MINUTES.toMillis(5)

        fun lang(): String = Locale.getDefault().getIso2Letter()

        fun version(): String = "pub"

        fun provideApiClient(apiConfig: ApiConfig, tokenProvider: OAuth2TokenProvider): ApiClient {
            // Throws when building the client if ApiConfig has no "content" provider, so no client
            // is ever made without a base URL.
            val provider = apiConfig.getEndpointProvider("content")
                ?: throw IllegalStateException("endpoint provider cannot be null")

            val apiBuilder = ApiClient(provider.baseUrl())
            apiBuilder.authenticateWithOAuth(tokenProvider)
            // The interceptors are registered in this order. The endpoint interceptor uses the
            // same provider that supplied the base URL.
            apiBuilder.okBuilder.addInterceptor(EndpointInterceptor(provider))
            apiBuilder.okBuilder.addInterceptor(apiConfig.clientInfoInterceptor)
            apiBuilder.okBuilder.addInterceptor(apiConfig.apiRequestInterceptor)

            return apiBuilder
        }
    }
}
