package com.lornenex.core.utility

import com.lornenex.core.logger.AppLogger
import com.google.gson.JsonObject
import retrofit2.HttpException
import kotlin.reflect.KClass

/**
 * A wrapper around Throwable that is intended to facilitate its serialization
 * and deserialization. Note that gson is capable of serializing a complex Throwable
 * object to JSON. However, many of the important parsed details of a Throwable such as
 * the message, cause and stack trace are marked transient (and thus gson ignores them).
 * This class extracts these details and supports gson serialization.
 */
data class ErrorDetails(
    val message: String?,
    val cause: ErrorDetails?,
    val type: String,
    val stack: List<StackTraceElement>,
    val properties: JsonObject
) {

    /**Return the error code if present, otherwise null */
    val errorCode = extractErrorCode(properties)

    /** Determine if this ErrorDetails is of the specified [kClass] Type */
    fun matchesType(kClass: KClass<*>) = matchesType(kClass.java.simpleName)

    /** Determine if this ErrorDetails is of the specified [clazz] Type */
    fun matchesType(clazz: Class<*>) = matchesType(clazz.simpleName)

    /**Given a fully qualified [type], determine if it matches this error. */
    fun matchesType(type: String): Boolean {
        // With no dot the whole string is kept, so "a.b.Foo" and "Foo" both reduce to "Foo";
        // package names never take part in the match.
        val search = type.substringAfterLast('.', type)
        val curr = this.simpleType
        // Any search name starting with "http" (any case) matches any error whose simple name also
        // starts with "http", not just the exact class.
        return if (search.startsWith("http", ignoreCase = true)) {
            curr.startsWith("http", ignoreCase = true)
        } else {
            search == curr
        }
    }

    /**
     * Generate a debug friendly description of this error's details. This
     * will descend the entire error chain including the stack trace as appropriate.
     */
    fun describe(prefix: String = ""): String {
        val builder = StringBuilder("$prefix$this")
        if (stack.isNotEmpty()) builder.append("\n${prefix}StackTrace:")
        stack.forEach { idx ->
            builder.append("\n$prefix $idx")
        }
        cause?.let {
            // Each cause level adds one more space of indent, so nesting depth in the output
            // mirrors the cause chain.
            builder.append("\n${prefix}Cause: ${it.describe("$prefix ")}")
        }
        return builder.toString()
    }

    /** Compare to another [ErrorDetails] object */
    override fun equals(other: Any?): Boolean {
        // errorCode is left out because it is derived from properties, so comparing properties
        // covers it.
        if (this === other) return true
        if (other !is ErrorDetails) return false
        if (message != other.message) return false
        if (cause != other.cause) return false
        if (type != other.type) return false
        if (stack != other.stack) return false
        if (properties != other.properties) return false
        return true
    }

    /**
     * Generate a potentially truncated [String] representation suitable for analytics.
     */
    fun forAnalytics(): String {
        // The whole chain, stack included, goes through truncateTo(1024), so deep causes or long
        // stacks may be cut off.
        return describe().truncateTo(1024)
    }

    /**
     * Return the HTTP error code if the error was a HTTP error, otherwise null
     */
    val httpCode: Int?
        get() = errorCode.takeIf { isHttp() }

    /**Return the simple type name without the fully qualified class name */
    val simpleType: String
        get() = type.substringAfterLast('.', type)

    /** Compute the hash code of this ErrorDetails */
    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal instances always share a hash code.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (cause?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + stack.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    /**Determine if this error is a HTTP exception */
    fun isHttp(): Boolean = matchesType(HttpException::class)

    /**
     * Attempt to make a Throwable instance of this Serializable instance
     */
    fun reconstruct(): Throwable? {
        // HTTP errors are rebuilt from the status code alone; message, stack and cause are not
        // carried over.
        val code = httpCode
        return if (code != null) {
            HttpEx.fromCode(code)
        } else {
            // A null from createClassInstance makes this return null.
            val cls = ReflectionHelper.createClassInstance(type)
            cls?.let { NetworkEx.fromClass(cls as Class<out Throwable>) }
        }
    }

    fun sanitizeMessage(): String? {
        return sanitizeErrorMessage(message)
    }

    /**
     * Create a byte array data representation of this Serializable instance
     * @throws Exception
     */
    fun toData(): ByteArray {
        // toByteArray encodes UTF-8, the charset fromData decodes with.
        return toJson().toByteArray()
    }

    /**
     * Create a JSON [String] representation of this instance
     * @throws Exception
     */
    fun toJson(): String {
        return gson.toJson(this)
    }

    override fun toString(): String {
        return buildString {
            append(simpleType)
            errorCode?.let {
                append(" $it")
            }
            if (!message.isNullOrEmpty()) {
                append(" $message")
            }
        }
    }

    companion object {

        private const val INDENT = " "
        private val logger = AppLogger.get(this)

        // Compiled once for performance
        private val hostnameRegex =
            Regex("""\b(?:[a-zA-Z0-9-]+\.)+[a-zA-Z]{2,}(/[\w.-]+)*(:[0-9]{3,5})?\b""")

        // Compiled once for performance
        private val httpExRegex = Regex("HTTP (\\d{3}) (.+)")

        // Compiled once for performance
        private val stackRegex = Regex("\\.")

        private val gson by lazy {
            GsonHelper.errorJson
        }

        /**
         * Retrieve the error code value from the supplied [properties]. The algorithm
         * will look for a numeric property whose name contains `code`, otherwise grab
         * the first numeric property.
         */
        private fun extractErrorCode(properties: JsonObject): Int? {
            // Keeps only numeric values that tryAsInt converts. A key containing "code" in any
            // case wins, so {"count":3,"statusCode":404} gives 404, while {"count":3} gives 3.
            val rv = properties.getPrimitives().entries
                .mapNotNull { if (it.value.isNumber) it.value.tryAsInt()?.let { v -> Pair(it.key, v)} else null }
            return rv.find { it.first.lowercase().contains("code") }?.second ?: rv.firstOrNull()?.second
        }

        /**
         * Reconstitute a [ErrorDetails] instance from the provided byte [ByteArray]
         * @return the requested details or null if a failure was encountered
         */
        fun fromData(data: ByteArray?): ErrorDetails? {
            // Null input returns null without parsing.
            val json = data?.toString(Charsets.UTF_8) ?: return null
            return this.gson.tryParseJson(json, ErrorDetails::class.java)
        }

        /**
         * Convert a throwable into a serialized partial representation
         * @param source throwable
         * @param visited a set of traversed exceptions, used to avoid recursion infinite loops.
         * If this parameter is not provided it is automatically created.
         */
        fun fromError(
            source: Throwable,
            visited: MutableSet<Throwable> = mutableSetOf()
        ): ErrorDetails {
            // The wrapper is removed first, so type, message, stack and properties describe the
            // inner error.
            val err = source.removeWrapper()
            val msg = err.message
            // visited.add is false for a cause already seen, so a cyclic chain ends with a null
            // cause instead of recursing forever.
            val cause =
                err.cause?.let { e -> if (visited.add(e)) fromError(e, visited) else null }
            val type = err::class.java.name
            val stack = err.sanitizedStack().toList()
            // These properties are what extractErrorCode reads when building errorCode.
            val props = gson.toJsonTree(err).asJsonObject
            return ErrorDetails(
                msg,
                cause,
                type,
                stack,
                props,
            )
        }

        /**
         * Generate a sanitized version of [message] with hostnames masked and
         * HTTP status lines rewritten to carry the code as a suffix.
         */
        fun sanitizeErrorMessage(message: String?): String? {
            if (message == null) {
                return null
            }
            // Replace hostname with <hostname>
            val res1 = hostnameRegex.replace(message, "<hostname>")

            // Rewrite to include the http 'code' as a property
            return httpExRegex.replace(res1) { matchResult ->
                val reason = matchResult.groupValues[2]
                // "HTTP 404 Not Found" becomes "Not Found (code: 404)"; the reason runs to the end
                // of the line.
                val code = matchResult.groupValues[1]
                "$reason (code: $code)"
            }
        }
    }
}
