/*
 * Declares five named session actions as a plain enum with no members.
 */
package com.lornenex.communicator.ui.login

enum class SessionAction {
    LOGOUT,
    TOKEN_EXCHANGE,
    AUTHENTICATED,
    RESET,
    NONE
}
