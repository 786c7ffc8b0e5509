package com.lornenex.communicator.data

import com.lornenex.communicator.util.extension.toHkCsv
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.tamarack.api.AssetsApi
import com.lornenex.tamarack.model.Asset

import io.reactivex.Single

class AssetsDataSource(apiClient: ApiClient) : DataSource<AssetsApi>(AssetsApi::class.java, apiClient) {
    fun getAssetDetails(assetId: String): Single<Asset?> {
        // Filters to this single id and keeps the first item; a missing or empty items list makes first()
        // throw, which errors the Single.
        return api.findAssets(1, 1, listOf(assetId).toHkCsv(), null, null, null).map { it.items.orEmpty().first() }
    }
}
