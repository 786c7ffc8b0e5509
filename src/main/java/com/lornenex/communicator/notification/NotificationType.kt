/*
 * Maps the wire strings carried in notification extras to the notification kinds the app handles,
 * with UNKNOWN as the fallback.
 */
package com.lornenex.communicator.notification

enum class NotificationType(private val value: String) {
    TASKLIST_CREATED("tasklist_created"),
    TASKLIST_ACTIVITY_CREATED("tasklist_activity_created"),
    TASKLIST_COMPLETED("tasklist_completed"),
    ALERT_ACTIVE("activealert"),
    ALERT_POLLING("activepolling"),
    ALERT_ACTIVE_COMPLETE("activealertcomplete"),
    SENDBIRD_MESG("sendbird_mesg"),
    TEST("TestNotification"),
    BEACON("beacon"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Matching is exact and case sensitive, so "testnotification" or null both give UNKNOWN.
         */
        fun fromString(value: String?): NotificationType {
            entries.forEach {
                if (it.value == value) {
                    return it
                }
            }
            return UNKNOWN
        }
    }

    /**
     * Returns the wire value, so logs print "activealert" rather than the constant name.
     */
    override fun toString(): String {
        return value
    }
}
