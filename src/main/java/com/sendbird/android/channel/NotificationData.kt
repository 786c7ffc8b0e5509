/*
 * Holds a label, template key, template variables and tags in late-initialized fields. toString()
 * reads all four, so it throws if any is still unset.
 */
package com.sendbird.android.channel

/** @suppress */
public class NotificationData {
    private lateinit var label: String
    private lateinit var templateKey: String
    private lateinit var templateVariables: Map<String, String>
    private lateinit var tags: List<String>
    override fun toString(): String {
        return "NotificationData(label='$label', templateKey='$templateKey', " +
                "templateVariables=$templateVariables, tags=$tags)"
    }
}
