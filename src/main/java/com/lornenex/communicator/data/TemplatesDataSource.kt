/*
 * Reads alert templates through the TemplatesApi that DataSource builds from the ApiClient, and
 * turns each response into a plain list.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.tamarack.api.TemplatesApi
import com.lornenex.tamarack.model.Template
import com.lornenex.tamarack.model.TemplateFolder
import io.reactivex.Single

/**
 * Alert templates: the pinned ones and the folder tree.
 */
class TemplatesDataSource(
    apiClient: ApiClient,
    session: Session,
) : DataSource<TemplatesApi>(TemplatesApi::class.java, apiClient) {

    /**
     * Being a getter, each read builds a new request; only the third argument is set, and a
     * response without items gives an empty list.
     */
    val pinnedTemplates: Single<List<Template>>
        get() = api.getTemplatesV3(null, null, true, null, null, null, null, null)
            .map { it.items.orEmpty() }

    val templateFolders: Single<List<TemplateFolder>>
        get() = api.getTemplatesFoldersV3(null).map { it.items.orEmpty() }
}
