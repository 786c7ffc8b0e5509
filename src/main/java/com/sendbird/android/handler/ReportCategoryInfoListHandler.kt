package com.sendbird.android.handler

/**
 * A fun interface, so a lambda can implement this handler.
 */
@JvmSuppressWildcards
public fun interface ReportCategoryInfoListHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
