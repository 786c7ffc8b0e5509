/*
 * Carries a raw JSON object and an updated user for a current-user change; both start null, and
 * only module code can set them.
 */
package com.sendbird.android.auth.network.commands.internal

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.InternalCommand
import com.sendbird.android.auth.user.AuthUser

internal class CurrentUserUpdateCommand : InternalCommand {
    var obj: JsonObject? = null
        internal set

    var updatedCurrentUser: AuthUser? = null
        internal set
}
