/*
 * Holds the thresholds for collecting stats, each with a base value from the constructor and a
 * nullable override slot. Each public getter returns its override when it is set, else the base
 * value. mergeFromApi swaps in another config's base values and leaves the overrides alone. equals
 * and hashCode look only at base values, while toString prints the effective ones.
 */
package com.sendbird.android.auth.stat

import java.util.concurrent.TimeUnit

internal class StatConfig(
    private var _minStatCount: Int = 100,
    private var _minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3L),
    private var _maxStatCountPerRequest: Int = 1000,
    private var _lowerThreshold: Int = 10,
    private var _requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3L)
) {
    /**
     * Override slots: while one is non-null, its getter returns it instead of the matching
     * constructor-backed value.
     */
    private var minStatCountMutable: Int? = null
    private var minIntervalSecMutable: Long? = null
    private var maxStatCountPerRequestMutable: Int? = null
    private var lowerThresholdMutable: Int? = null
    private var requestDelayRangeSecMutable: Long? = null

    /**
     * With minStatCountMutable null and _minStatCount 100, this returns 100; a non-null override
     * would win.
     */
    val minStatCount: Int get() = minStatCountMutable ?: _minStatCount
    val minIntervalSec: Long get() = minIntervalSecMutable ?: _minIntervalSec
    val maxStatCountPerRequest: Int get() = maxStatCountPerRequestMutable ?: _maxStatCountPerRequest
    val lowerThreshold: Int get() = lowerThresholdMutable ?: _lowerThreshold
    val requestDelayRangeSec: Long get() = requestDelayRangeSecMutable ?: _requestDelayRangeSec

    /**
     * Only the five base values are compared, so configs differing only in overrides are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatConfig) return false
        if (_minStatCount != other._minStatCount) return false
        if (_minIntervalSec != other._minIntervalSec) return false
        if (_maxStatCountPerRequest != other._maxStatCountPerRequest) return false
        if (_lowerThreshold != other._lowerThreshold) return false
        if (_requestDelayRangeSec != other._requestDelayRangeSec) return false

        return true
    }

    /**
     * Mixes the same five base values with multiplier 31, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = _minStatCount.hashCode()
        result = 31 * result + _minIntervalSec.hashCode()
        result = 31 * result + _maxStatCountPerRequest
        result = 31 * result + _lowerThreshold
        result = 31 * result + _requestDelayRangeSec.hashCode()
        return result
    }

    /**
     * Copies the given config's base values field by field; overrides on this instance still win
     * in the getters.
     */
    internal fun mergeFromApi(config: StatConfig) {
        _minStatCount = config._minStatCount
        _minIntervalSec = config._minIntervalSec
        _maxStatCountPerRequest = config._maxStatCountPerRequest
        _lowerThreshold = config._lowerThreshold
        _requestDelayRangeSec = config._requestDelayRangeSec
    }

    /**
     * Prints the effective values (override or base), not the base fields that equals compares.
     */
    override fun toString(): String =
        "StatConfig(" +
                "minStatCount=$minStatCount, " +
                "minIntervalSec=$minIntervalSec, " +
                "maxStatCountPerRequest=$maxStatCountPerRequest, " +
                "lowerThreshold=$lowerThreshold, " +
                "requestDelayRangeSec=$requestDelayRangeSec" +
                ")"
}
