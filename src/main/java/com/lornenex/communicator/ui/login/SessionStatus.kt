/*
 * Ordered stages of a session, from starting through loading to ending.
 */
package com.lornenex.communicator.ui.login

enum class SessionStatus {
    STARTING,
    CONFIGURATION_LOADING,
    AUTHORIZATION_LOADING,
    USER_PROFILE_LOADING,
    THEME_LOADING,
    READY,
    SESSION_ENDING
}
