package com.sendbird.android.params

/**
 * Represents the parameters for querying notification template list.
 *
 * @property reverse Boolean value indicating whether to return the results in reverse order.
 * @property limit The maximum number of templates to return.
 * @property keys Query templates by a list of template keys.
 */
public class NotificationTemplateListParams {
    /**
     * No equals or hashCode override, so instances with identical fields still differ.
     */
    public var reverse: Boolean = false
        private set
    public var limit: Int = 0
        private set
    public var keys: List<String>? = null
        private set
}
