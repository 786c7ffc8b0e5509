package com.lornenex.core.logger

/**
 * Created only to capture a stack trace for logging; it is not thrown.
 */
class LoggerException(msg: String = MSG) : Exception(msg) {
	/**
	 * Without a message, only the class name is shown, with no trailing colon.
	 */
	override fun toString() =
		if (localizedMessage.isNullOrEmpty()) "LoggerException" else "LoggerException: $localizedMessage"

	companion object {
		private const val MSG = "This exception was generated for logging purposes and is safe to ignore"
	}
}
