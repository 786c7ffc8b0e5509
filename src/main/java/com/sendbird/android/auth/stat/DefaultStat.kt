package com.sendbird.android.auth.stat

/**
 * The timestamp is always taken at construction, from BaseStat's default.
 */
internal abstract class DefaultStat(type: StatType) : BaseStat(type)
