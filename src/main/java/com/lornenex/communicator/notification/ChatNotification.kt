/*
 * Models a chat push whose title, body and chat payload come from the message Bundle. It can also
 * build an equivalent Firebase messaging Intent addressed to the app's own service.
 */
package com.lornenex.communicator.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ChatNotification(
    val title: String? = null,
    val body: String? = null,
    val chatData: String? = null,
) : BaseNotification(
    notificationType = NotificationType.SENDBIRD_MESG
) {
    /**
     * Reads the same three keys that spoof writes; a key that is absent gives null.
     */
    constructor(bundle: Bundle) : this(
        title = bundle.getString("title"),
        body = bundle.getString("body"),
        chatData = bundle.getString("chat_data")
    )

    override fun toString() = "title: $title\nbody: $body\nchatData: $chatData\n"

    companion object {
        /**
         * JvmOverloads lets Java callers omit trailing defaults. The package and component make
         * the Intent explicit, so it is delivered only to AppFirebaseService in this app.
         */
        @JvmOverloads
        fun spoof(
            context: Context,
            title: String = "New message in The TARDIS",
            body: String = "Dr Who: All I've got to do is pass as an ordinary human being. Simple. What could possibly go wrong?",
            chatData: String = "{\"custom_type\":\"\",\"channel\":{\"custom_type\":\"1065\",\"name\":\"The TARDIS\",\"channel_url\":\"sendbird_group_channel_7645479_e78384aa743b269d00dbe600e27d7183262ae99f\"},\"message_id\":316872285,\"push_alert\":\"Dr Who: All I've got to do is pass as an ordinary human being. Simple. What could possibly go wrong?\",\"message\":\"All I've got to do is pass as an ordinary human being. Simple. What could possibly go wrong?\",\"type\":\"MESG\",\"sender\":{\"name\":\"Dr Who\"},\"file\":{\"type\":\"\",\"url\":\"\"} }",
        ): Intent = Intent("com.google.firebase.MESSAGING_EVENT").run {
            setPackage(context.packageName)
            setComponent(ComponentName(context.packageName, AppFirebaseService::class.java.name))
            putExtra("type", NotificationType.SENDBIRD_MESG.toString())
            putExtra("title", title)
            putExtra("body", body)
            // run returns the last putExtra result, which is the same Intent.
            putExtra("chat_data", chatData)
        }
    }
}
