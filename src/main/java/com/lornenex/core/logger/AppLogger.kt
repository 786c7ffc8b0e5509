/*
 * Sends log lines through LogInstrumentation, gated by level: each logger uses its own
 * localLogLevel when set, otherwise the shared appLogLevel, and a call logs only when its level
 * constant is at least that threshold. Key/value attributes are added to the message as a
 * JSON-like block. The companion builds prefixed, truncated tags and logger factories, and
 * configure sets the shared level from the build type.
 */
package com.lornenex.core.logger

import android.content.Context
import com.lornenex.core.utility.filterStack
import com.lornenex.core.utility.isDebug
import com.lornenex.core.utility.loggableStack
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Objects

/**
 * Automatically prefixes the log tag with the "kx." prefix.
 * Tags are truncated to 23 characters.
 */
@Suppress("MemberVisibilityCanBePrivate", "WeakerAccess")
@Instrumented
class AppLogger(val tag: String, val localLogLevel: Int? = null) {

	/**
	 * With level WARN (3), DEBUG 1 >= 3 fails, so d and i do nothing while w and e still log.
	 */
	val isDebugEnabled
		get() = DEBUG >= level

	val isInfoEnabled
		get() = INFO >= level

	val isWarnEnabled
		get() = WARN >= level

	val isErrorEnabled
		get() = ERROR >= level

	/**
	 * Read on every call, so later changes to appLogLevel reach existing loggers unless they set a
	 * local level.
	 */
	val level get() = localLogLevel ?: appLogLevel

	fun e(msg: String, vararg attributes: Pair<String, Any?>) {
		if (isErrorEnabled) LogInstrumentation.e(tag, toMessage(msg, attributes))
	}

	fun w(msg: String, vararg attributes: Pair<String, Any?>) {
		if (isWarnEnabled) LogInstrumentation.w(tag, toMessage(msg, attributes))
	}

	fun e(msg: String, throwable: Throwable?, vararg attributes: Pair<String, Any?>) {
		if (isErrorEnabled) LogInstrumentation.e(tag, toMessage(msg, attributes), throwable)
	}

	fun w(msg: String, throwable: Throwable?, vararg attributes: Pair<String, Any?>) {
		if (isWarnEnabled) LogInstrumentation.w(tag, toMessage(msg, attributes), throwable)
	}

	private fun attributesToJson(attributes: Array<out Pair<String, Any?>>): String {
		var out = ""
		// For ("id" to 5, "x" to null) this gives "id": "5", "x": "null", with every value quoted
		// as a string.
		attributes.forEach { out += "${if (out.isEmpty()) "" else ", "}\"${it.first}\": \"${it.second ?: "null"}\"" }
		return out
	}

	/**
	 * "Saved" with ("id" to 5) becomes Saved: { "id": "5" }.
	 */
	private fun toMessage(msg: String, attributes: Array<out Pair<String, Any?>>) =
		if (attributes.isNotEmpty()) {
			"$msg: { ${attributesToJson(attributes)} }"
		} else {
			msg
		}

	fun d(msg: String, vararg attributes: Pair<String, Any?>) {
		if (isDebugEnabled) LogInstrumentation.d(tag, toMessage(msg, attributes))
	}

	fun i(msg: String, vararg attributes: Pair<String, Any?>) {
		if (isInfoEnabled) LogInstrumentation.i(tag, toMessage(msg, attributes))
	}

	/**
	 * Builds an exception only to capture the current stack, passes the filter and this class's
	 * name to filterStack, then logs the result at debug level.
	 */
	fun stack(msg: String, stackFilter: String? = "com.lornenex") {
		if (isDebugEnabled) {
			val e = LoggerException()
			e.filterStack(stackFilter, AppLogger::class.java.name)
			LogInstrumentation.d(tag, e.loggableStack(msg))
		}
	}

	companion object {
		const val TAG_PREFIX = "kx."
		const val DEBUG = 1
		const val INFO = 2
		const val WARN = 3
		const val ERROR = 4
		/**
		 * Above every level constant, so every check fails and nothing logs.
		 */
		const val OFF = Int.MAX_VALUE

		var appLogLevel = DEBUG

		private const val TAG_MAX_LENGTH = 23
		fun buildTag(classType: Class<*>) = buildTag(classType.simpleName)
		operator fun get(classType: Class<*>, level: Int? = null) = AppLogger(buildTag(classType), level)

		/**
		 * "LocationDisabledException" gives 28 characters after the prefix, cut to
		 * "kx.LocationDisabledExce" (23).
		 */
		fun buildTag(tagString: String): String {
			val tag = TAG_PREFIX + tagString
			return if (tag.length > TAG_MAX_LENGTH) tag.substring(0, TAG_MAX_LENGTH) else tag
		}

		operator fun get(instance: Any) = AppLogger(buildInstanceTag(instance))
		inline fun <reified T : Any> get() = get(T::class.java)
		operator fun get(name: String, level: Int? = null) = AppLogger(buildTag(name), level)
		fun buildInstanceTag(instance: Any): String {
			var cl: Class<*> = instance.javaClass
			// A companion object's class maps to its enclosing class, so both share one tag.
			if (cl.simpleName.endsWith("Companion") && cl.enclosingClass != null) {
				cl = cl.enclosingClass!!
			}

			return buildTag(cl)
		}

		fun configure(context: Context) {
			appLogLevel = if (isDebug(context)) DEBUG else OFF
		}

		/**
		 * ("abc", 5) pads to "abc  "; ("abcdef", 3) cuts to "abc".
		 */
		fun fixedLengthString(input: String, length: Int) =
			if (input.length > length) {
				input.substring(0, length)
			} else {
				with(StringBuilder(input)) {
					while (length > this.length) {
						append(' ')
					}
					toString()
				}
			}

		fun getHashCode(obj: Any) = obj.instanceId()
	}
}

/**
 * Hex hash of this object and [additional], optionally preceded by "[prefix]-"
 */
fun Any.instanceId(
	includeClass: Boolean = false,
	prefix: String? = if (includeClass) javaClass.simpleName else null,
	additional: Any? = null
): String {
	// Hashes this together with additional, even when additional is null.
	val hash = Integer.toHexString(Objects.hash(this, additional))
	return prefix?.let { "$it-$hash" } ?: hash
}
