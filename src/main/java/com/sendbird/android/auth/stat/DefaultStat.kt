/*
 * Base for stats whose timestamp is always the device time at creation.
 */
package com.sendbird.android.auth.stat

internal abstract class DefaultStat(statType: StatType) : BaseStat(statType)
