/*
 * Builds a new User by passing this AuthUser to the User constructor.
 */
package com.sendbird.android.user

import com.sendbird.android.auth.user.AuthUser

internal fun AuthUser.toUser(): User {
    return User(this)
}
