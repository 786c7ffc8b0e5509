package com.sendbird.android.handler

import com.sendbird.android.user.User

/**
 * Both callbacks have empty default bodies, so an implementation overrides only the events it
 * needs. With two methods, it cannot be a fun interface.
 */
public interface UserBlockedHandler {

    /**
     * Notifies callee that the user was blocked.
     *
     * @param blockedUser The user being blocked.
     */
    public fun onUserBlockedCallback(blockedUser: User) {}

    /**
     * Notifies callee that the user was unblocked.
     *
     * @param unblockedUser The user being unblocked.
     */
    public fun onUserUnblockedCallback(unblockedUser: User) {}
}
