/*
 * Holds a map-based recipient selection whose fields use Gson serialized names: a GeoJSON feature
 * collection, layer settings, source records and drawn areas. Source records are tied to layer
 * settings by case-insensitive label and features source, so layer counts can be copied onto them.
 * Incoming records are merged by their label-and-source identity and then sorted by
 * AlertGeoFencesHelper. The selected records give the recipient total, and each record can build
 * its channel and filter text from string resources or turn back into a FeatureLayerSettings.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import android.content.Context
import com.lornenex.communicator.R
import com.lornenex.core.utility.DataGen
import com.lornenex.tamarack.model.FeatureCollection
import com.lornenex.tamarack.model.FeatureLayerSettings
import com.lornenex.tamarack.model.FeatureLayerSettings.FeaturesSourceEnum
import com.google.gson.annotations.SerializedName

/**
 * cacheKey is computed once, when the object is built, from the geoJson hash, or from DataGen.id()
 * when geoJson is null; assigning geoJson later does not change it.
 */
data class MapSelection(
        @SerializedName("geoJson")
        var geoJson: FeatureCollection? = null,
        @SerializedName("layers")
        var layers: List<FeatureLayerSettings>? = null,
        @SerializedName("sourceRecords")
        var sourceRecords: List<SourceRecord>? = null,
        @SerializedName("areas")
        var areas: List<Area>? = null,
        @SerializedName("previewUrl")
        var previewUrl: String? = null,
        @SerializedName("cacheKey")
        var cacheKey: String = geoJson?.hashCode()?.toString() ?: DataGen.id(),
        @SerializedName("context")
        var context: Any? = null
) {

    val selectedLayers: List<SourceRecord>
        get() {
            // A record whose isSelected is null counts as unselected, and a null sourceRecords
            // list gives an empty list.
            return sourceRecords?.filter { it.isSelected ?: false } ?: emptyList()
        }

    val selectedRecipientCount: Int
        get() {
            // Null counts add zero, so selected records with counts 5, null and 3 give 8.
            return selectedLayers.sumOf { it.count ?: 0 }
        }

    /**
     * For each layer only the first matching record is updated, and a null layer count keeps the
     * record's existing count; if layers or sourceRecords is null, nothing changes.
     */
    fun updateSourceRecordCounts() {
        layers?.forEach { layer ->
            sourceRecords?.find { record ->
                record.matchesLayer(layer)
            }?.let { record ->
                record.count = layer.count ?: record.count
            }
        }
    }

    /**
     * When sourceRecords is null, updatedList is null, every add and set is skipped, and
     * sourceRecords is assigned null again.
     */
    fun updateSourceRecords(records: List<SourceRecord>?) {
        val updatedList = sourceRecords?.toMutableList()
        records?.forEach { newRecord ->
            val index = updatedList?.indexOfFirst { oldRecord -> oldRecord == newRecord } ?: -1
            if (index == -1) {
                updatedList?.add(newRecord)
            } else {
                updatedList?.set(index, newRecord)
            }
        }

        // Sorting runs after the merge so that appended records also end up in sorted order.
        AlertGeoFencesHelper.sortRecords(updatedList)

        sourceRecords = updatedList
    }

    data class SourceRecord(
            @SerializedName("SourceId")
            var sourceId: Int?,

            @SerializedName("Label")
            var label: String?,

            @SerializedName("Count")
            var count: Int?,

            @SerializedName("Status")
            var status: String?,

            @SerializedName("Recipients")
            var recipients: List<Int>?,

            @SerializedName("LayerDef")
            var layerDef: LayerDef?,

            @SerializedName("Enabled")
            var isEnabled: Boolean?,

            @SerializedName("Selected")
            var isSelected: Boolean?,

            @SerializedName("isSourceValid")
            var isSourceValid: Boolean?,
            @SerializedName("DirectoryId")
            var directoryId: String?,

            @SerializedName("LegacyGroupIds")
            var legacyGroupIds: List<Int>?,

            @SerializedName("GroupIds")
            var groupIds: List<String>?
    ) {

        /**
         * Hashes only label and featuresSource, in step with equals, so records differing only in
         * counts, selection or recipients are treated as equal.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (layerDef?.featuresSource?.hashCode() ?: 0)
            return result
        }

        /**
         * Unlike matchesLayer, this comparison is case-sensitive.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is SourceRecord) {
                return false
            }
            return label == other.label && layerDef?.featuresSource == other.layerDef?.featuresSource
        }

        /**
         * Sets count and returns the same instance so the call can be chained.
         */
        fun count(count: Int?): SourceRecord {
            this.count = count
            return this
        }

        fun matchesLayer(layer: FeatureLayerSettings?): Boolean {
            if (layer == null) {
                return false
            }

            // With layer name "Staff" and label "staff", and source values differing only in case,
            // this returns true; a null layer name or source value gives false.
            val featuresSourceMatches = layer.featuresSource?.value?.equals(
                    layerDef?.featuresSource,
                    true) == true
            val labelMatches = layer.name?.equals(label, true) == true

            return featuresSourceMatches && labelMatches
        }

        fun parseKeys(): String? {
            // TODO - Not supported yet.
            return null
        }

        fun parseValues(): String? {
            // TODO - Not supported yet.
            return null
        }

        fun getAssociatedChannelText(context: Context): String? {
            // The raw featuresSource string is compared case-sensitively with each enum value;
            // E911 and INFO_CODE map to the same channel string.
            val usedChannelText: String? = when (layerDef?.featuresSource) {
                FeaturesSourceEnum.E911.value, FeaturesSourceEnum.INFO_CODE.value -> {
                    context.getString(R.string.channel_etn)
                }
                FeaturesSourceEnum.MY_ALERTS_APP_USERS.value -> {
                    context.getString(R.string.channel_my_alerts)
                }
                else -> {
                    null
                } // No channel to map
            }

            // Returns null when no channel maps, otherwise inserts the channel text into the
            // format string.
            return usedChannelText?.let { channelText ->
                context.getString(
                        R.string.feature_layer_associated_channel_format,
                        channelText,
                )
            }
        }

        fun getFilterGroupsCount(): Int {
            // Both group lists count, so two groupIds and one legacy id give 3.
            return (groupIds?.size ?: 0) + (legacyGroupIds?.size ?: 0)
        }

        fun getFiltersText(context: Context): String? {
            val filterCount = getFilterGroupsCount()
            // Returns null when there are no filters; any positive count is shown in the format
            // string.
            return if (filterCount <= 0) {
                null
            } else {
                context.getString(
                        R.string.map_selection_filters_format,
                        filterCount,
                )
            }
        }

        /**
         * The features source string goes through fromValue. Selection, status, recipients and
         * enabled state are not copied into the layer settings.
         */
        fun toFeatureLayer(): FeatureLayerSettings {
            return FeatureLayerSettings()
                    .name(label)
                    .featuresSource(FeaturesSourceEnum.fromValue(layerDef?.featuresSource))
                    .count(count)
                    .directoryId(directoryId)
                    .filterGroupIds(groupIds)
                    .filterLegacyGroupIds(legacyGroupIds)
        }
    }

    data class LayerDef(
            @SerializedName("featuresSource")
            var featuresSource: String?
    )

    /**
     * An area's contacts use the same SourceRecord type as the top-level source records.
     */
    data class Area(
            @SerializedName("Name")
            var name: String?,

            @SerializedName("Geometry")
            var geometry: Map<*, *>?,

            @SerializedName("Id")
            var id: String?,

            @SerializedName("ShapeType")
            var shapeType: String?,

            @SerializedName("DomId")
            var domId: String?,

            @SerializedName("IsVisible")
            var isVisible: Boolean?,

            @SerializedName("IsSelected")
            var isSelected: Boolean?,

            @SerializedName("IsActive")
            var isActive: Boolean?,

            @SerializedName("IsUpdatingContactList")
            var isUpdatingContactList: Boolean?,

            @SerializedName("Contacts")
            var contacts: List<SourceRecord>?
    )
}
