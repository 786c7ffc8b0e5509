/*
 * Declares an empty sealed marker interface, so every implementation must sit in this module and
 * package.
 */
package com.sendbird.android.internal.handler

internal sealed interface CollectionCommandHandler
