/*
 * Pairs a priority with an incident type to form a key, with equality coming from the data class.
 * The two factories fix the type to NAMED or GENERIC.
 */
package com.lornenex.communicator.data

import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.PriorityType

data class IncidentsKey(
    val priority: PriorityType,
    val type: IncidentSettings.TypeEnum
) {
  companion object {
    fun existingKey(priority: PriorityType) = IncidentsKey(priority, IncidentSettings.TypeEnum.NAMED)
    fun genericKey(priority: PriorityType) = IncidentsKey(priority, IncidentSettings.TypeEnum.GENERIC)
  }
}
