/*
 * A report category is a name plus a custom flag. Custom categories report as "custom" with the
 * name carried separately; others report as the name itself.
 */
package com.sendbird.android.channel

public class ReportCategoryInfo {
    private lateinit var name: String
    private var custom = false

    internal val reportCategory: String get() = if (custom) "custom" else name
    internal val customReportCategoryName: String? get() = if (custom) name else null

    override fun equals(other: Any?) = this === other || (other is ReportCategoryInfo && name == other.name && custom == other.custom)

    /**
     * Uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode() = 31 * name.hashCode() + custom.hashCode()

    override fun toString() = "ReportCategoryInfo(name='$name', custom=$custom)"

    public companion object
}
