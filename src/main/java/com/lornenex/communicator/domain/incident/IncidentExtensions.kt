package com.lornenex.communicator.domain.incident

import com.lornenex.tamarack.model.IncidentType
import com.lornenex.tamarack.model.PriorityType
import java.util.Locale

object IncidentExtensions {
    const val EMERGENCY_ID = 1
    const val OPERATIONS_ID = 2
    const val ALL_ID = 0

    const val CATEGORY_TAG = "incidentCategory"
    const val TYPE_TAG = "incidentType"
    const val USERS_TAG = "users"
    const val ID_TAG = "id"
    const val NAME_TAG = "name"
    const val CLASSIFICATION_TAG = "classification"

    const val NOT_FOUND_ID = "not-found-id"

    /**
     * Both values are lowercased with Locale.ROOT, so a string compared against this list must be
     * lowercased the same way.
     */
    val OPERATIONS_LIST = listOf(
            PriorityType.NON_EMERGENCY.value.toLowerCase(Locale.ROOT),
            IncidentType.ClassificationEnum.OPERATIONS.value.toLowerCase(Locale.ROOT)
    )
}
