// Stand-in for the Sendbird SDK's internal logger, writing to android.util.Log.
package com.sendbird.android.auth.log

import android.util.Log

enum class AuthInternalLogLevel(val priority: Int) { DEV(Log.VERBOSE), INTERNAL(Log.DEBUG), DEBUG(Log.DEBUG) }

enum class PredefinedTag(private val tag: String) {
    DEFAULT("Sendbird"), API("Sendbird-API"), CONNECTION("Sendbird-Connection"), DB("Sendbird-DB"),
    MESSAGE_SYNC("Sendbird-MessageSync"), CHANNEL_SYNC("Sendbird-ChannelSync"), PINGER("Sendbird-Pinger");

    fun tag() = tag
}

object Logger {
    @JvmStatic
    var level = Log.WARN

    @JvmStatic
    fun isPrintLoggable(level: AuthInternalLogLevel) = level.priority >= this.level

    @JvmStatic
    fun printLog(level: AuthInternalLogLevel, tag: String, message: String?): Unit = log(level.priority, tag, message)

    @JvmStatic
    fun logOnlyMostDetailedLevel(tag: PredefinedTag, vararg messages: Pair<AuthInternalLogLevel, String>) {
        messages.filter { isPrintLoggable(it.first) }.minByOrNull { it.first.priority }?.let { log(it.first.priority, tag.tag(), it.second) }
    }

    @JvmStatic
    fun getStackTraceString(t: Throwable?): String = Log.getStackTraceString(t)

    @JvmStatic
    fun v(message: String?): Unit = log(Log.VERBOSE, PredefinedTag.DEFAULT.tag(), message)

    @JvmStatic
    fun dev(message: String?): Unit = log(Log.VERBOSE, PredefinedTag.DEFAULT.tag(), message)

    @JvmStatic
    fun dev(format: String, vararg args: Any?): Unit = dev(String.format(format, *args))

    @JvmStatic
    fun dev(t: Throwable?): Unit = dev(getStackTraceString(t))

    @JvmStatic
    fun devt(tag: PredefinedTag, message: String?): Unit = log(Log.VERBOSE, tag.tag(), message)

    @JvmStatic
    fun d(message: String?): Unit = log(Log.DEBUG, PredefinedTag.DEFAULT.tag(), message)

    @JvmStatic
    fun d(t: Throwable?): Unit = d(getStackTraceString(t))

    @JvmStatic
    fun dt(tag: PredefinedTag, message: String?): Unit = log(Log.DEBUG, tag.tag(), message)

    @JvmStatic
    fun i(message: String?): Unit = log(Log.INFO, PredefinedTag.DEFAULT.tag(), message)

    @JvmStatic
    fun it(tag: PredefinedTag, message: String?): Unit = log(Log.INFO, tag.tag(), message)

    @JvmStatic
    fun w(message: String?): Unit = log(Log.WARN, PredefinedTag.DEFAULT.tag(), message)

    @JvmStatic
    fun w(t: Throwable?): Unit = w(getStackTraceString(t))

    @JvmStatic
    fun e(message: String?, t: Throwable? = null): Unit =
        log(Log.ERROR, PredefinedTag.DEFAULT.tag(), if (t == null) message else message + "\n" + getStackTraceString(t))

    @JvmStatic
    fun e(t: Throwable?): Unit = e(getStackTraceString(t))

    private fun log(priority: Int, tag: String, message: String?) {
        if (priority >= level) Log.println(priority, tag, message ?: "null")
    }
}
