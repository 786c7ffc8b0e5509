/*
 * Bundles three boolean flags named profile, time and nickname as a data-class record.
 */
package com.sendbird.android.channel

public data class TemplateContainerOptions(
    public val profile: Boolean,
    public val time: Boolean,
    public val nickname: Boolean
)
