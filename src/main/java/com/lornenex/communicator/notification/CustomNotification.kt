package com.lornenex.communicator.notification

/**
 * The "custom_notification" JSON extra of a push.
 */
class CustomNotification {
    var type: String? = null
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var useLoudTone: String? = null
    var messageState: String? = null
    var url: String? = null
}
