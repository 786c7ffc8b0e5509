/*
 * Queries the server's meta API for service access details. getServiceAccessInfos requests a
 * single service and unwraps the returned list; getTranslateServiceAccessInfo narrows that list to
 * the TRANSLATE entry.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.tamarack.api.MetaApi
import com.lornenex.tamarack.model.ServiceAccessInfo
import com.lornenex.tamarack.model.ServiceAccessRequest
import io.reactivex.Single

class MetaDataSource constructor(apiClient: ApiClient, private val preferences: SharedPrefManager)
	: DataSource<MetaApi>(MetaApi::class.java, apiClient) {

	fun getServiceAccessInfos(services: ServiceAccessRequest.ServicesEnum): Single<List<ServiceAccessInfo>> {
		val request = ServiceAccessRequest().services(listOf(services))
		return api.getServiceAccessInfo(request).map { it.services }
	}

	fun getTranslateServiceAccessInfo(): Single<ServiceAccessInfo> {
		return getServiceAccessInfos(ServiceAccessRequest.ServicesEnum.TRANSLATE)
				.map { it.firstOrNull { i -> i.name == ServiceAccessInfo.NameEnum.TRANSLATE }!! }
	}
}
