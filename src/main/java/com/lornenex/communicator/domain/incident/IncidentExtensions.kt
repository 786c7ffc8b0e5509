/*
 * Classifies incidents as emergency or operations, picks their icons, formats dates, facilities
 * and localized names for display, and converts between boxwood, tamarack and handweave models.
 * The incident conversions pass through Gson: each serializes one class and parses the result as
 * another. A field survives only when both classes serialize it under the same name, and a failed
 * parse yields null.
 */
package com.lornenex.communicator.domain.incident

import android.content.Context
import com.lornenex.boxwood.model.Classification
import com.lornenex.boxwood.model.GeoLocation
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.boxwood.model.IncidentTypeSummary
import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.boxwood.model.LocalizedValueViewModel
import com.lornenex.communicator.domain.alert.getDisplayNameOrNull
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.facility.toHandweave
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.util.IconHelper
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentSettings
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

    /**
     * Sentinel id that isNotFound compares against.
     */
    const val NOT_FOUND_ID = "not-found-id"

    /**
     * Lowercased with Locale.ROOT so the result does not change with the device locale.
     */
    val OPERATIONS_LIST = listOf(
            PriorityType.NON_EMERGENCY.value.lowercase(Locale.ROOT),
            IncidentType.ClassificationEnum.OPERATIONS.value.lowercase(Locale.ROOT)
    )
}

fun Classification.isOperations(): Boolean = this == Classification.OPERATIONS

/**
 * The type's classification wins. The category's is used only when that is null, and with neither
 * the result is false.
 */
fun IncidentEventSummary.isOperations(): Boolean =
    (incidentType?.classification ?: incidentCategory?.classification)?.isOperations() == true

fun IncidentEventDetailsViewModel.isOperations(): Boolean =
    (incidentType?.classification ?: incidentCategory?.classification)?.isOperations() == true

/**
 * Admin events decide by priority instead: only NON_EMERGENCY counts as operations.
 */
fun IncidentEvent.isOperations(): Boolean = getPriority() == PriorityType.NON_EMERGENCY

fun IncidentEvent.iconId(): Int = IconHelper.getIncidentIcon(isOperations())

/**
 * A null priority is passed to the icon helper as false.
 */
fun IncidentSettings.iconId(): Int = IconHelper.getIncidentIcon(priority == PriorityType.NON_EMERGENCY)

fun IncidentSettings.isNotFound(): Boolean = id == IncidentExtensions.NOT_FOUND_ID

fun IncidentSettings.getPriorityForDisplay(): String? = priority?.getDisplayNameOrNull()

/**
 * The event as the JSON of an admin [IncidentEvent]; fields without a counterpart are dropped.
 */
fun IncidentEventSummary.toIncidentEventJson(useDotNet: Boolean = false): String? =
    GsonHelper.tryParseJson(toGson(useDotNet), IncidentEvent::class.java)?.toGson(useDotNet)

/**
 * Same round trip as the summary version; useDotNet applies to both the first serialization and
 * the reserialization.
 */
fun IncidentEventDetailsViewModel.toIncidentEventJson(useDotNet: Boolean = false): String? =
    GsonHelper.tryParseJson(toGson(useDotNet), IncidentEvent::class.java)?.toGson(useDotNet)

fun IncidentEvent.toIncidentEventSummaryJson(): String? =
    GsonHelper.tryParseJson(toGson(), IncidentEventSummary::class.java)?.toGson()

/**
 * Going through addFacility drops duplicate ids, keeping the last, and sorts by name. A null list
 * gives an empty selection.
 */
fun IncidentEventDetailsViewModel.toFacilitiesJson(): String =
    FacilitySelectionModel().apply { this@toFacilitiesJson.facilities?.forEach { addFacility(it.toHandweave()) } }.toGson()

fun IncidentEventSummary.getCreatedDateTimeForDisplay(context: Context): String? =
    dateCreated?.timestamp?.let { DateHelper.getDisplayDate(it, context) }

/**
 * Unnamed facilities are skipped, and a null list or one with no names gives null instead of an
 * empty string.
 */
fun IncidentEventSummary.getFacilitiesForDisplay(): String? =
    facilities?.mapNotNull { it.name }?.takeIf { it.isNotEmpty() }?.joinToString(getListSeparator())

/**
 * The translation for the device language, else the default value.
 */
fun LocalizedValueViewModel.getLocalizedValue(): String? =
    translations?.get(Locale.getDefault().language) ?: value

/**
 * The type's name and keywords, as shown in the device language.
 */
fun IncidentTypeViewModel.keywords(): List<String> =
    listOfNotNull(name?.getLocalizedValue()) + keywords.orEmpty().mapNotNull { it.getLocalizedValue() }

/**
 * The name is resolved to the device language here, and only the category id is kept.
 */
fun IncidentTypeViewModel.toIncidentTypeSummary(): IncidentTypeSummary =
    IncidentTypeSummary.builder()
        .id(id)
        .name(name?.getLocalizedValue())
        .classification(classification)
        .categoryId(category?.id)
        .build()

/**
 * Null if either coordinate is missing; out-of-range values are clamped by LocationModel rather
 * than rejected.
 */
fun GeoLocation.toLocationModel(): LocationModel? {
    val lat = latitude ?: return null
    val lng = longitude ?: return null
    return LocationModel(lat, lng)
}

/**
 * False for missing coordinates or the exact point (0, 0).
 */
fun GeoLocation.isValid(): Boolean = toLocationModel()?.isValid == true

/**
 * A null coordinate prints as the word null, e.g. "12.5, null".
 */
fun GeoLocation.toValueString(): String = "$latitude, $longitude"
