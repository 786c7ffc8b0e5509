/*
 * Marker interface with no members; any implementing type satisfies it.
 */
package com.sendbird.android.handler

@JvmSuppressWildcards
public interface ResponseHandler
