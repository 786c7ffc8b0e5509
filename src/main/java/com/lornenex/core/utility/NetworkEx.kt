package com.lornenex.core.utility

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Collection of some of the more common networking exceptions that are encountered in the wild.
 * >> [clazz] - The exception class
 * >> [template] - The template to use to populate the exception with a randomly generated reason message.  Templates should be selected manually for some exact known content that is desired.
 * >> [host] - An optional hostname, defaulted to a randomly generated host.
 * >> [ip] - An optional ipv4 address, defaulted to a randomly generated address.
 * >> [reason] - An optional reason message, defaulted to [template] formatted with [host] and [ip].
 */
data class NetworkEx<T: Exception>(val clazz: Class<T>, val template: String, val host: String = DataGen.hostname(), val ip: String = DataGen.ipAddress(), val reason: String = String.format(template, host, ip)) : ExProvider {

  /**
   * The defaults for host, ip and reason are evaluated once, when each of these shared instances
   * is created, so every exception built from the same instance reuses the same host, ip and
   * message for the life of the process. Templates are formatted with host first, then ip, so
   * Connect reads "host/ip:443"; templates without %s ignore both. SslHandshake is not in List, so
   * fromClass, isNetworkError and random never produce or match it. isNetworkError compares exact
   * classes, so subclasses don't match, and it checks only one level of cause.
   */
  companion object {

    //** Exceptions ****************************************

    /**
     * Dns resolver exception.
     */
    val UnknownHost = NetworkEx(UnknownHostException::class.java, "Unable to resolve host \"%s\": No address associated with hostname")

    /**
     * Timeout exception to be used during read/write network operations.
     */
    val SocketTimeout = NetworkEx(SocketTimeoutException::class.java, "Read timed out")

    /**
     * Connection failure exception.
     */
    val Connect = NetworkEx(ConnectException::class.java, "Failed to connect to %s/%s:443")

    /**
     * The client could not reach the address of the server.
     */
    val NoRouteToHost = NetworkEx(NoRouteToHostException::class.java, "No route to host")

    /**
     * Generic ssl socket handshake failure.
     */
    val SslHandshake = NetworkEx(SSLHandshakeException::class.java, "Handshake failed")

    /**
     * List of the exception types used for lookups and random selection.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val List = listOf<NetworkEx<*>>(UnknownHost, SocketTimeout, Connect, NoRouteToHost)

    /**
     * The list of classes for the exceptions in the list.
     */
    val Classes: List<Class<out Throwable>> = List.map { it.clazz }

    /**
     * Creates the exception for the given exception [clazz].  If [clazz] does not result in a known [NetworkEx] instance, null will be returned.
     */
    fun fromClass(clazz: Class<out Throwable>): Throwable? = List.find { it.clazz == clazz }?.toException()

    /**
     * Returns true if the given error or its cause match any of the known network exception classes.
     */
    fun isNetworkError(error: Throwable) = error.javaClass in Classes || error.cause?.let { it.javaClass in Classes } == true

    /**
     * Builds and returns a random network error.  The random error selected could either be unwrapped to the original configured class or wrapped as the cause for another exception.
     */
    fun random(wrapped: Boolean = true) = List.random().run { if (wrapped) toExceptionWrapped() else toExceptionPlain() }
  }

  /**
   * Returns the cause wrapped exception.
   */
  override fun toException() = toExceptionWrapped()

  /**
   * Builds a plain exception for the given [clazz] with [reason] as its message for direct unwrapped usage.
   */
  fun toExceptionPlain(): Exception = ReflectionHelper.createInstance(clazz, reason)!!

  /**
   * Builds an exception that wraps the plain exception for the given [clazz] as its cause.
   */
  fun toExceptionWrapped(): Exception = RuntimeException(toExceptionPlain())
}
