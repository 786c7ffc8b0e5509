/*
 * Carries the password and optional license code for SQLCipher database encryption. Two configs
 * are equal when both values match, and a null license code hashes as 0.
 */
package com.sendbird.android.caching

class SqlcipherConfig @JvmOverloads constructor(
    val password: String,
    val licenseCode: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SqlcipherConfig) return false

        if (password != other.password) return false
        if (licenseCode != other.licenseCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = password.hashCode()
        result = 31 * result + (licenseCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SqlcipherConfig(password=$password, licenseCode=$licenseCode)"
    }
}
