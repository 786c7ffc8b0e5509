/*
 * Holds a SendbirdContext and a mutable list for ReportCategoryInfo entries, which starts empty;
 * the constructor is internal to the module.
 */
package com.sendbird.android.internal.report

import com.sendbird.android.channel.ReportCategoryInfo
import com.sendbird.android.internal.main.SendbirdContext

class ReportCategoryInfoRepository internal constructor(
    private val context: SendbirdContext,
) {
    private val cachedReportCategoryInfoList = mutableListOf<ReportCategoryInfo>()
}
