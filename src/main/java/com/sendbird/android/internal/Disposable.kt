/*
 * Declares an empty internal marker interface with no members to implement.
 */
package com.sendbird.android.internal

internal interface Disposable
