/*
 * Parses a version string into numeric major, minor and patch parts plus an optional trailing
 * build term, and compares, orders and encodes versions by those three numbers only. The companion
 * holds fixed reference versions and turns the lower-cased package id into a display name.
 * Equality, hashing, ordering and toString all read the parsed fields, so the increment methods
 * change how an instance compares, while versionName keeps the text it was built with.
 */
package com.lornenex.core.utility

import android.content.Context

data class AppVersion(val versionName: String? = null) {

    companion object {
        private const val MAJOR_MULTIPLIER = 10_000_000
        private const val MINOR_MULTIPLIER = 100_000
        private const val PATCH_MULTIPLIER = 1_000

        private const val ALERT_SENSE_APP_ID = "com.lornenex.lornenex"
        private const val CIVIC_READY_APP_ID = "com.civicplus.civicready"
        private const val MY_ALERTS_APP_ID = "com.lornenex.publicapp"

        val V_3_15_0 = AppVersion("3.15.0")
        val V_3_20_4 = AppVersion("3.20.4")
        val V_4_2_0 = AppVersion("4.2.0")
        val V_4_4_0 = AppVersion("4.4.0")

        fun getAppId(context: Context): String = context.getAppId()

        /**
         * Matching is by prefix, so ids with a suffix still map to the same fixed name; any other
         * id falls back to its last dot-separated segment passed through toTitleString.
         */
        fun getAppName(context: Context): String {
            val appId = getAppId(context)
            return when {
                appId.startsWith(ALERT_SENSE_APP_ID) -> "Konexus"
                appId.startsWith(CIVIC_READY_APP_ID) -> "CivicReady"
                appId.startsWith(MY_ALERTS_APP_ID) -> "myAlerts"
                else -> appId.substringAfterLast('.').toTitleString()
            }
        }
    }

    /**
     * getVersionName fails through checkNotNull when the package reports no version name.
     */
    constructor(context: Context) : this(context.getVersionName())

    /**
     * Splitting on both dots and hyphens puts a suffix in the fourth term: "4.2.0-beta" gives 4,
     * 2, 0 and build "beta". Missing or non-numeric terms become 0, and a null name parses as
     * 0.0.0.
     */
    private val terms = (versionName ?: "0.0.0").split('.', '-')

    var major: Int = terms.getOrNull(0)?.toIntOrNull() ?: 0
        private set
        get

    var minor: Int = terms.getOrNull(1)?.toIntOrNull() ?: 0
        private set
        get

    var patch: Int = terms.getOrNull(2)?.toIntOrNull() ?: 0
        private set
        get

    var build: String? = terms.getOrNull(3)
        private set
        get

    /**
     * build is ignored here, so "4.2.0-beta" equals "4.2.0"; hashCode below uses the same three
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AppVersion -> false
            major != other.major -> false
            minor != other.minor -> false
            patch != other.patch -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String = "$major.$minor.$patch"

    fun incrementMajor() {
        major++
    }

    fun incrementMinor() {
        minor++
    }

    fun incrementPatch() {
        patch++
    }

    fun isNewerThan(other: AppVersion): Boolean {
        return when {
            this == other -> false
            major > other.major -> true
            major == other.major && minor > other.minor -> true
            major == other.major && minor == other.minor && patch > other.patch -> true
            else -> false
        }
    }

    /**
     * True exactly when the versions differ and isNewerThan is false, so the two never both hold.
     */
    fun isOlderThan(other: AppVersion): Boolean {
        return when {
            this == other -> false
            isNewerThan(other) -> false
            else -> true
        }
    }

    fun isUnknown(): Boolean = major == 0

    fun isZero(): Boolean {
        return major == 0 && minor == 0 && patch == 0
    }

    /**
     * Example: 4.2.0 gives 4 × 10,000,000 + 2 × 100,000 + 0 × 1,000 = 40,200,000.
     */
    fun toIntValue(): Int {
        return (major * MAJOR_MULTIPLIER) +
                (minor * MINOR_MULTIPLIER) +
                (patch * PATCH_MULTIPLIER)
    }
}
