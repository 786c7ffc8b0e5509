/*
 * Converts between an alert's geofence data (a GeoJSON feature collection plus feature layer
 * settings) and the MapSelection used by the create-alert screen, in both directions.
 * prepareSettings parses the selection stored in the alert's first feature that has a
 * "sourceRecords" property, caches it, marks matching records selected and publishes it through
 * the view model's mapSelectionLive. preparePreview reverses this: it writes the live selection's
 * records and saved context into the first feature, rebuilds feature layers from the selected
 * records, and adjusts directories and channel flags. For poll alerts, E911, INFO_CODE and
 * MY_ALERTS_APP_USERS sources are removed at each stage. One cache of up to 100 selections is
 * shared by every caller of this singleton.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.recipient.hasGeofences
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.DirectorySettings
import com.lornenex.tamarack.model.FeatureCollection
import com.lornenex.tamarack.model.FeatureLayerSettings
import com.lornenex.tamarack.model.SpatialReference
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AlertGeoFencesHelper {

    private val logger = AppLogger.get(this)
    /**
     * Guava evicts entries once more than 100 are held. Keys come from MapSelection.cacheKey, and
     * entries are added only through putCached.
     */
    private val cache: Cache<String, MapSelection> = CacheBuilder.newBuilder()
        .maximumSize(100)
        .build<String, MapSelection>()


    /**
     * Every record is re-evaluated, so records that match no layer are deselected rather than left
     * as they were. A null isSourceValid counts as valid, and only false excludes the record. A
     * null layer list deselects all records.
     */
    fun applyLayerSelections(selection: MapSelection?, featureLayers: MutableList<FeatureLayerSettings>?) {

        selection?.sourceRecords?.also {

            for (sourceRecord in it) {

                // select the source record if its source is valid AND it matches a layer in the alert's feature layers
                sourceRecord.isSelected = (sourceRecord.isSourceValid != false) && featureLayers.orEmpty().any { layer -> sourceRecord.matchesLayer(layer) }
            }
        }
    }

    /**
     * The list is copied, filtered and sorted, then written back so that the selection itself
     * holds the display order. A null selection sets the alert's geofences and feature layers to
     * null.
     */
    fun applyMapSelection(mapSelection: MapSelection?, alert: AlertDefaults) {

        // prepare source record list
        val records = mapSelection?.sourceRecords?.toMutableList()
        if (alert.isPoll()) filterRecordsForPolls(records)
        sortRecords(records)
        mapSelection?.sourceRecords = records

        // apply geofences and selected source layers from the map
        alert.recipients?.geofences = mapSelection?.geoJson
        alert.recipients?.featureLayers = getFeatureLayersFromSourceRecords(mapSelection, alert.isPoll(), selectedOnly = true)
    }

    fun applyRecordCounts(alert: AlertDefaults, records: List<MapSelection.SourceRecord>?) {

        // apply record counts to the alert's feature layers
        if (records == null) return
        // Counts are applied only to alerts that already target geofences. Otherwise the layers
        // are left unchanged.
        if (alert.recipients?.hasGeofences() == true) {

            alert.recipients?.featureLayers?.also { layers ->

                layers.forEach { layer ->

                    val record = records.firstOrNull { it.matchesLayer(layer) }
                    // The first matching record wins. A missing record or a null count keeps the
                    // layer's existing count.
                    layer.count = record?.count ?: layer.count
                }
            }
        }
    }

    fun clearCached(key: String?) {

        if (key == null) return
        cache.invalidate(key)
    }

    /**
     * These sources are filtered out of both layers and records whenever the alert is a poll.
     */
    private val disallowedForPolls = listOf(
        FeatureLayerSettings.FeaturesSourceEnum.E911,
        FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE,
        FeatureLayerSettings.FeaturesSourceEnum.MY_ALERTS_APP_USERS
    )

    fun filterLayersForPolls(featureLayers: MutableList<FeatureLayerSettings>?) {

        if (featureLayers.isNullOrEmpty()) return
        val sources = disallowedForPolls
        featureLayers.removeIf {
            sources.contains(it.featuresSource)
        }
    }

    fun filterRecordsForPolls(sourceRecords: MutableList<MapSelection.SourceRecord>?) {

        if (sourceRecords.isNullOrEmpty()) return
        // Records store their source as the enum's value, so the list is mapped through getValue()
        // before comparing.
        val sources = disallowedForPolls.map { it.getValue() }
        sourceRecords.removeIf {
            sources.contains(it.layerDef?.featuresSource)
        }
    }

    fun fixFeatureCollection(featureCollection: FeatureCollection?) {

        if (featureCollection == null) return
        // A missing spatial reference defaults to WKID 4326 (WGS 84).
        if (featureCollection.spatialReference == null) featureCollection.spatialReference = SpatialReference().wkid(4326)
        // An empty properties map lets preparePreview's later puts take effect; with null
        // properties, the safe-call puts would silently do nothing.
        featureCollection.features?.forEach { feature ->
            if (feature.properties == null) feature.properties = mutableMapOf()
        }
    }

    fun getCached(key: String): MapSelection? {

        return cache.getIfPresent(key)
    }

    /**
     * With selectedOnly, a record whose isSelected is null counts as unselected. Records whose
     * toFeatureLayer is null are dropped. Example: three records, two selected, one of those E911,
     * with forPoll true, give one layer.
     */
    fun getFeatureLayersFromSourceRecords(mapSelection: MapSelection?, forPoll: Boolean = false, selectedOnly: Boolean = true): MutableList<FeatureLayerSettings>? {

        val sourceRecords: MutableList<MapSelection.SourceRecord>? = mapSelection?.sourceRecords?.filter {

            if (selectedOnly) it.isSelected == true
            else true

        }?.toMutableList()

        if (forPoll) {

            filterRecordsForPolls(sourceRecords)
        }
        return sourceRecords?.mapNotNull { record ->
            record.toFeatureLayer()
        }?.toMutableList()
    }

    fun parseMapSelection(alert: AlertSettings): MapSelection? {

        val geoJson = alert.recipients?.geofences
        val layers = alert.recipients?.featureLayers
        // Both geofences and feature layers must be present, or no selection is parsed.
        if (geoJson == null || layers == null) return null

        var sourceRecords: List<MapSelection.SourceRecord>? = null
        var areaRecords: List<MapSelection.Area>? = null
        val feature = geoJson.features?.firstOrNull { feature ->

            feature.properties?.containsKey("sourceRecords") == true
        } ?: return null

        // parse source records json
        val recordsJson = feature.properties?.get("sourceRecords")?.toGson() ?: return null
        try {

            // A parse failure is swallowed and leaves sourceRecords null, which makes the method
            // return null.
            sourceRecords = GsonHelper.gson.fromJson(recordsJson, TypeToken.getParameterized(List::class.java, MapSelection.SourceRecord::class.java).type)

        } catch (e: Exception) {
        }
        if (sourceRecords == null) return null

        // sort records for display
        val records = sourceRecords.toMutableList()
        sortRecords(records)

        // clear source layer for polls
        if (alert.isPoll()) {

            // layers is the alert's own list, so this removes poll-disallowed layers from the
            // alert itself.
            filterLayersForPolls(layers)
            filterRecordsForPolls(records)
        }

        // parse area json
        val context = feature.properties?.get("savedContext") as? Map<String, Any>
        val areaJson = context?.get("Areas")?.toGson()
        if (areaJson != null) {

            try {

                // Unlike the source records, a failed area parse is not fatal; areaRecords simply
                // stays null.
                areaRecords = GsonHelper.gson.fromJson(areaJson, TypeToken.getParameterized(List::class.java, MapSelection.Area::class.java).type)

            } catch (e: Exception) {
            }
        }

        // debugging
        logger.d("features: ${geoJson.features?.size ?: 0}; records: ${records.size}")

        val mapSelection = MapSelection(geoJson, layers, records, areaRecords, context = context)
        // The selection is cached only when it has a cacheKey.
        this.putCached(mapSelection)
        return mapSelection
    }

    fun preparePreview(alert: AlertDefaults, builder: CreateAlertViewModel) {

        // update selections in previewAlert
        val mapSelection = builder.mapSelectionLive.value
        applyRecordCounts(alert, mapSelection?.sourceRecords)
        val geoJson = mapSelection?.geoJson
        // Without map geometry, the alert is cleared of geofences and layers.
        if (geoJson == null) {

            alert.recipients?.geofences = null
            alert.recipients?.featureLayers?.clear()

        } else {

            // clean up feature collection
            fixFeatureCollection(geoJson)
            // Embedding the records and context under these exact keys lets parseMapSelection
            // rebuild the selection later from the saved alert.
            geoJson.features?.firstOrNull()?.also { mainFeature ->

                mapSelection?.sourceRecords?.also {

                    mainFeature.properties?.put("sourceRecords", it)
                }
                mapSelection?.context?.also {

                    mainFeature.properties?.put("savedContext", it)
                }
            }
            alert.recipients?.geofences = geoJson

            // sync selections to settings
            val featureLayers = getFeatureLayersFromSourceRecords(mapSelection) ?: mutableListOf()

            // build valid filter groups
            featureLayers.forEach { featureLayer ->
                val record = mapSelection?.sourceRecords?.firstOrNull {
                    it.matchesLayer(featureLayer)
                }
                // Group filters come from the first record matching the layer. They become null
                // when no record matches.
                featureLayer.filterGroupIds = record?.groupIds
                featureLayer.filterLegacyGroupIds = record?.legacyGroupIds
            }

            // update directories
            featureLayers.filter { it.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.MULTI_DIRECTORY_USERS }
                .forEach { feature ->

                    // enable geo targeting on the layer's directory, adding the directory if missing
                    (alert.recipients?.directories?.firstOrNull { it.directoryId == feature.directoryId }
                        ?: DirectorySettings().directoryId(feature.directoryId).also {

                            // A directory missing from the alert is created with the layer's
                            // directoryId, and the list is created first if needed.
                            if (alert.recipients?.directories == null) alert.recipients?.directories = mutableListOf()
                            alert.recipients?.directories?.add(it)
                        }).apply {

                        this.geoTargetUsers = true
                    }
                }

            // remove layer from preview unless channel is enabled for it
            if (alert.channels?.etn?.send != true) {

                // These layers are dropped when the etn channel is not sending. Otherwise the
                // flags below record which of them are present.
                featureLayers.removeIf { it.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.E911 }
                featureLayers.removeIf { it.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE }

            } else {

                alert.channels?.etn?.importUsers = featureLayers.any { it.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.E911 }
                alert.channels?.etn?.directoryUsers = featureLayers.any { it.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE }
            }

            // remove layer from preview unless channel is enabled for it
            if (alert.channels?.myAlertsApp?.send != true) {

                // The app-users layer survives only when the myAlertsApp channel sends.
                featureLayers.removeIf { it.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.MY_ALERTS_APP_USERS }
            }

            // apply layers to alert for preview
            alert.recipients?.featureLayers = featureLayers
        }
    }

    fun prepareSettings(alert: AlertDefaults, builder: CreateAlertViewModel) {

        val mapSelection = parseMapSelection(alert)
        // Null or empty records, including a failed parse, clear the alert's geofencing, reset the
        // live selection and notify the "geoFencing" field.
        if (mapSelection?.sourceRecords.isNullOrEmpty()) {

            alert.recipients?.geofences = null
            alert.recipients?.featureLayers?.clear()
            builder.mapSelectionLive.value = null
            builder.notifyFieldChanged("geoFencing")

        } else {

            // Records are marked selected against the alert's layers before the selection is
            // published, so observers see the current selections.
            this.applyLayerSelections(mapSelection, alert.recipients?.featureLayers)
            builder.mapSelectionLive.value = mapSelection
        }
    }

    fun putCached(mapSelection: MapSelection?) {

        if (mapSelection != null && mapSelection.cacheKey != null) {

            // An existing entry with the same key is replaced.
            cache.put(mapSelection.cacheKey!!, mapSelection)
        }
    }

    fun sortRecords(sourceRecords: MutableList<MapSelection.SourceRecord>?) {

        if (sourceRecords != null && sourceRecords.size > 1) {

            // Sorting by lowercased label makes the order case-insensitive. Null labels sort
            // first, and the sort is stable. Example: "beta", null, "Alpha" becomes null, "Alpha",
            // "beta".
            sourceRecords.sortBy {

                it.label?.lowercase()
            }
        }
    }
}
