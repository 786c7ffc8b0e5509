/*
 * Holds an immutable user identity that is assembled through a nested builder. The builder can be
 * seeded from a service identity, from a login response, or from a bare id and username. `build`
 * copies the builder's current values into a new `Identity`.
 */
package com.lornenex.communicator.domain.auth

import com.lornenex.tamarack.model.LoginResponse

/**
 * Values are read once at construction, so later changes to the builder do not reach an identity
 * that is already built.
 */
class Identity(builder: Builder) {

    //Properties
    val id = builder.id
    val username = builder.username
    val isAuthenticated = builder.isAuthenticated
    val authToken = builder.authToken
    val email = builder.email

    class Builder {

        // Required parameters
        val id: Int
        val username: String

        // Optional parameters
        var isAuthenticated: Boolean = false
        var authToken: String? = null
        var email: String? = null

        /**
         * Throws if the source has no id or username. A null authentication flag is read as false.
         */
        constructor(identity: com.lornenex.tamarack.model.Identity) {
            id = identity.id!!
            username = identity.username!!
            isAuthenticated = identity.isAuthenticated ?: false == true
        }

        constructor(id: Int, username: String) {
            this.id = id
            this.username = username
        }

        /**
         * Sets the identity as authenticated unconditionally, because it comes from a login
         * response.
         */
        constructor(response: LoginResponse) {
            id = response.credentialsId!!
            username = response.username!!
            authToken = response.authToken
            email = response.email
            isAuthenticated = true
        }

        /**
         * Returns the same builder so calls can be chained before `build`.
         */
        fun isAuthenticated(value: Boolean): Builder {
            this.isAuthenticated = value
            return this
        }

        fun build(): Identity {
            return Identity(this)
        }
    }
}
