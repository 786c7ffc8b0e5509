/*
 * Declares an empty internal singleton object that holds no state or behavior.
 */
package com.sendbird.android.internal

internal object SendbirdStatistics
