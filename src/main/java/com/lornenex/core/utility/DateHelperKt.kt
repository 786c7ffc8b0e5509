@file:JvmName("DateHelperKt")

package com.lornenex.core.utility

import java.util.Date

import org.joda.time.DateTime

/**
 * Formats with the shared log pattern in the default zone.
 */
fun Long.millisToLogFormat(): String = DateHelper.logFormatter.format(Date(this))

fun DateTime.toLogFormat(): String = DateHelper.logFormatter.format(Date(this.millis))
