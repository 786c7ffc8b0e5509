package com.lornenex.core.api

/**
 * Holds an API service instance of type [TApi] created by the given [ApiClient].
 */
abstract class DataSource<TApi : Any>(classOfTApi: Class<TApi>, apiClient: ApiClient) {
    /**
     * Created once at construction; being a var, it can be replaced later.
     */
    var api = apiClient.createService(classOfTApi)
}
