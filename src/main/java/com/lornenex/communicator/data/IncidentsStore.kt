/*
 * Caches incident types and user permissions as JSON in a private SharedPreferences file. Each
 * entry is stored with the time it was written, so reads can report whether it is still fresh: 12
 * hours for types, 72 for permissions. Getters parse the JSON, and if parsing fails they erase the
 * bad entry by calling the matching save method with null. Saving permissions, including erasing
 * them, posts IncidentPermissionsUpdated on the main-thread bus. The instance comes from get, and
 * resetting the holder wipes the stored data first.
 */
package com.lornenex.communicator.data

import android.content.Context
import android.content.SharedPreferences

import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.domain.incident.UserPermissions
import com.lornenex.communicator.otto.BusProvider
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.toGson

import java.util.concurrent.TimeUnit

class IncidentsStore private constructor(builder: Builder) {

    private val appContext: Context = builder.context.applicationContext
    /**
     * All four keys live in this one file, so clear() removes both cached values and both
     * timestamps at once.
     */
    private val cache: SharedPreferences = builder.context.getSharedPreferences(INCIDENTS_NAME, Context.MODE_PRIVATE)
    private val bus: MainThreadBus = BusProvider.getInstance()

    fun clear() {
        cache.edit().apply {
            clear()
            apply()
        }
    }

    // The Boolean tells whether the cached value is still within its fresh interval
    fun getIncidentTypes(): Pair<List<IncidentTypeViewModel>, Boolean>? {
        val json = cache.getString(INCIDENTTYPES_KEY, null) ?: return null
        // A missing timestamp reads as 0, which makes the entry look very old, so it is reported
        // as stale rather than failing.
        val timestamp = cache.getLong(INCIDENTTYPES_TIMESTAMP_KEY, 0)
        val cachedItem = incidentTypesIsFresh(timestamp)
        // Unparseable JSON is removed along with its timestamp, so the next read returns null at
        // once instead of failing again.
        val types = GsonHelper.tryParseJson(json, Array<IncidentTypeViewModel>::class.java)
                ?: run {
                    saveIncidentTypes(null)
                    return null
                }
        return Pair(types.asList(), cachedItem)
    }

    fun getPermissions(): Pair<UserPermissions, Boolean>? {
        val json: String = cache.getString(PERMISSIONS_KEY, null) ?: return null
        val timestamp = cache.getLong(PERMISSIONS_TIMESTAMP_KEY, 0)
        val cachedItem = permissionsIsFresh(timestamp)
        val permissions = GsonHelper.tryParseJson(json, UserPermissions::class.java)
                ?: run {
                    // Clearing through savePermissions also posts IncidentPermissionsUpdated, so
                    // listeners hear about a corrupt cache as well.
                    savePermissions(null)
                    return null
                }
        return Pair(permissions, cachedItem)
    }

    fun saveIncidentTypes(incidentTypes: List<IncidentTypeViewModel>?) {
        // The value and its timestamp share one editor, so apply() commits them together, writing
        // to disk asynchronously.
        cache.edit().let { batch ->
            if (incidentTypes == null) {
                batch.remove(INCIDENTTYPES_KEY)
                batch.remove(INCIDENTTYPES_TIMESTAMP_KEY)

            } else {
                batch.putString(INCIDENTTYPES_KEY, incidentTypes.toGson())
                batch.putLong(INCIDENTTYPES_TIMESTAMP_KEY, getTimestamp())
            }
            batch.apply()
        }
    }

    fun savePermissions(permissions: UserPermissions?) {
        cache.edit().let { batch ->
            if (permissions == null) {
                batch.remove(PERMISSIONS_KEY)
                batch.remove(PERMISSIONS_TIMESTAMP_KEY)
            } else {
                batch.putString(PERMISSIONS_KEY, permissions.toGson())
                batch.putLong(PERMISSIONS_TIMESTAMP_KEY, getTimestamp())
            }
            batch.apply()
        }
        // Posted on every call, whether permissions were stored or removed.
        bus.post(IncidentPermissionsUpdated())
    }

    class Builder(val context: Context)

    companion object : SingletonHolder<IncidentsStore, Builder>(::IncidentsStore) {

        private val PERMISSIONS_FRESH_INTERVAL = TimeUnit.HOURS.toMillis(72)
        private val INCIDENTTYPES_FRESH_INTERVAL = TimeUnit.HOURS.toMillis(12)

        private const val INCIDENTS_NAME = "Incidents"
        private const val INCIDENTTYPES_KEY = "incidents-incidenttypes"
        private const val INCIDENTTYPES_TIMESTAMP_KEY = "incidents-incidenttypes-timestamp"
        private const val PERMISSIONS_KEY = "incidents-permissions"
        private const val PERMISSIONS_TIMESTAMP_KEY = "incidents-permissions-timestamp"

        @JvmOverloads
        fun get(context: Context = KxApp.app): IncidentsStore {
            return getInstance(Builder(context))
        }

        private fun getTimestamp(): Long {
            return System.currentTimeMillis()
        }

        private fun incidentTypesIsFresh(timestamp: Long): Boolean {
            // The bound is inclusive: for types stored at T, a read at exactly T+12h is fresh and
            // one millisecond later is stale. A timestamp later than now gives a negative age and
            // counts as fresh.
            return getTimestamp() - timestamp <= INCIDENTTYPES_FRESH_INTERVAL
        }

        private fun permissionsIsFresh(timestamp: Long): Boolean {
            return getTimestamp() - timestamp <= PERMISSIONS_FRESH_INTERVAL
        }

        /**
         * Wipes the existing instance's data before the holder resets, and clears nothing if no
         * instance exists yet.
         */
        override fun onReset() {
            getExisting()?.run {
                clear()
            }
            super.onReset()
        }
    }

}
