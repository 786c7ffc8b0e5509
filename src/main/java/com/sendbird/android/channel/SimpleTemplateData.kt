/*
 * Pairs a template key with its string-to-string variable map as a data-class record.
 */
package com.sendbird.android.channel

public data class SimpleTemplateData(
    public val key: String,
    public val variables: Map<String, String>
)
