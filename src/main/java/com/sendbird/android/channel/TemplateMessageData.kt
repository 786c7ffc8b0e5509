/*
 * Groups a template's type, key, optional fallback text, variables, per-key lists of
 * SimpleTemplateData and container options into one data-class record.
 */
package com.sendbird.android.channel

public data class TemplateMessageData(
    public val type: String,
    public val key: String,
    public val fallbackMessage: String?,
    public val variables: Map<String, String>,
    public val viewVariables: Map<String, List<SimpleTemplateData>>,
    public val containerOptions: TemplateContainerOptions
)
