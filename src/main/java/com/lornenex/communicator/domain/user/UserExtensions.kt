/*
 * Adds derived checks to User: admin and contact access based only on the id being set and not -1,
 * a display name joined from the name parts, and update checks comparing the user's bundle
 * versions with versions the caller passes in.
 */
package com.lornenex.communicator.domain.user

fun User.isAdmin(): Boolean {
    return (id != null && id!= User.ANONYMOUS_USER_ID)
}

fun User.canAccessContactInfo(): Boolean {
    return isAdmin()
}

fun User.displayName(): String? {
    val builder = StringBuilder()
    name?.givenName?.let { builder.append(it) }
    name?.familyName?.let {
        if( builder.isEmpty()) builder.append(it) else builder.append(" ${it}")
    }
    // For example, given "Ana" and family "Li" gives "Ana Li", family alone gives "Li", and
    // neither gives null.
    return if( builder.isEmpty()) null else builder.toString()
}

fun User.isCmsBundleUpdateAvailable(version: String): Boolean {
    // Parsed as (version ?: "") != version, so a missing bundle or version compares as empty and
    // any non-empty passed version reports an update.
    return this.getCmsBundle()?.version ?: "" != version
}

fun User.isThemeBundleUpdateAvailable(version: String): Boolean {
    return this.getThemeBundle()?.version ?: "" != version
}

fun User.isUpdateAvailable(themeVersion: String, cmsVersion: String): Boolean {
    return isThemeBundleUpdateAvailable(themeVersion) || isCmsBundleUpdateAvailable(cmsVersion)
}
