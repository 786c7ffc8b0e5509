/*
 * Holds a user's account data, built through User.Builder, which fills the fields from either a
 * server-side tamarack User or a bare id plus defaults. Query methods derive answers from these
 * fields: disclaimer state from featureSet, theme and CMS bundle links from the two private
 * UserBundle fields, and the anonymous check from id and contact. toPerson and toTamarack convert
 * back to tamarack model types, the latter by a JSON round trip. An id of -1 with no contact marks
 * the anonymous user that newAnonymous creates.
 */
package com.lornenex.communicator.domain.user

import android.content.Context

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.auth.Identity
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getResourceString
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.ApplicationFeatureSet
import com.lornenex.tamarack.model.DisclaimerFeatureItem
import com.lornenex.tamarack.model.Person
import com.lornenex.tamarack.model.PersonName
import com.lornenex.tamarack.model.PlatformBundle
import com.lornenex.tamarack.model.UnreadCounts
import com.lornenex.tamarack.model.UserBundle
import com.lornenex.tamarack.model.UserName

class User(builder: Builder) {
    var id: Int?
    var agency: String?
    var tenantId: Int?
    var identity: Identity?
    var name: UserName?
    var permissions: List<String>
    var features: List<DisclaimerFeatureItem>
    var featureSet: ApplicationFeatureSet?
    var chatApplicationId: String?
    var sendBirdApplicationId: String?
    private var bundle: UserBundle?
    var contact: ContactRecipient?
    private var bcp: UserBundle?
    var unreadCounts: UnreadCounts?

    init {
        id = builder.id
        agency = builder.agency
        tenantId = builder.tenantId
        identity = builder.identity
        name = builder.name
        permissions = builder.permissions
        features = builder.features
        featureSet = builder.featureSet
        chatApplicationId = builder.chatApplicationId
        sendBirdApplicationId = builder.sendBirdApplicationId
        bundle = builder.bundle
        contact = builder.contact
        bcp = builder.bcp
        unreadCounts = builder.unreadCounts
    }

    fun disclaimerName(): String? {
        // Returns null when either featureSet or its disclaimer is missing.
        if (featureSet != null)
            if (featureSet!!.disclaimer != null)
                return featureSet!!.disclaimer!!.name
        return null
    }

    fun getCmsBundle(): PlatformBundle? {
        return if (bcp != null) bcp!!.android else null
    }

    fun getCmsBundleUrl(): String? {
        if (bcp != null && bcp!!.android != null) {
            val uri = bcp!!.android!!.uri
            // An empty uri counts as absent, so callers get null rather than an empty string.
            if (uri != null && !uri.isEmpty()) {
                return uri
            }
        }
        return null
    }

    fun getThemeBundle(): PlatformBundle? {
        return if (bundle != null) bundle!!.android else null
    }

    fun getThemeBundleUrl(): String? {
        if (bundle != null && bundle!!.android != null) {
            val uri = bundle!!.android!!.uri
            if (uri != null && !uri.isEmpty()) {
                return uri
            }
        }
        return null
    }

    val primaryEmail: String?
        get() {
            if (contact != null && contact!!.emails != null) {
                // Only the first listed email is used, and an empty list gives null.
                val email = contact!!.emails!!.firstOrNull()
                if (email != null) {
                    return email.address
                }
            }
            return null
        }

    fun getUsername(): String {
        return identity?.username ?: ""
    }

    val isAnonymous: Boolean
        get() = id != null && id == ANONYMOUS_USER_ID && contact == null

    fun isPermitted(permission: String): Boolean {
        return permissions.contains(permission)
    }

    fun localizedDisclaimerName(context: Context): String {
        val name = disclaimerName()
        if (name != null) {
            // The disclaimer name is looked up as a resource; when that yields null, the generic
            // disclaimer string is used instead.
            val localized = context.getResourceString(name)
            if (localized != null) {
                return localized
            }
        }
        return context.getString(R.string.disclaimer)
    }

    fun needsToSeeDisclaimer(): Boolean {
        if (featureSet != null) {
            if (featureSet!!.disclaimer != null) {
                // True only when accepted equals false; a missing featureSet or disclaimer means
                // no disclaimer needs to be shown.
                return featureSet!!.disclaimer!!.accepted == false
            }
        }
        return false
    }

    fun toPerson(): Person {
        return Person()
            .id(id)
            .name(
                PersonName()
                    .familyName(if (contact != null) contact!!.lastName else null)
                    .givenName(if (contact != null) contact!!.firstName else null)
            )
            .credentialId(
                if (identity != null)
                    identity!!.id
                else
                    (if (contact != null) contact!!.credentialId else null)
            )
            .chatId(if (contact != null && contact!!.chatUser != null) contact!!.chatUser!!.id else null)
    }

    fun toTamarack(): com.lornenex.tamarack.model.User? {
        // Round-trips through JSON so fields are matched by their serialized names; the result is
        // nullable.
        val json: String = this.toGson()
        return GsonHelper.tryParseJson(json, com.lornenex.tamarack.model.User::class.java)
    }

    class Builder {
        /**
         * Defaults that Builder(userId) keeps: the anonymous identity, empty lists and a fresh
         * UnreadCounts.
         */
        var identity: Identity = newAnonymousIdentity()
        val permissions: ArrayList<String> = ArrayList()
        val features: ArrayList<DisclaimerFeatureItem> = ArrayList()
        var unreadCounts: UnreadCounts? = UnreadCounts()
        var id: Int
        var agency: String? = null
        var tenantId: Int? = null
        var name: UserName? = null
        var featureSet: ApplicationFeatureSet? = null
        var bundle: UserBundle? = null
        var bcp: UserBundle? = null
        var chatApplicationId: String? = null
        var sendBirdApplicationId: String? = null
        var contact: ContactRecipient? = null

        constructor(user: com.lornenex.tamarack.model.User) {
            // The !! throws NullPointerException when the server user has no id.
            id = user.getId()!!
            // Keeps the anonymous default identity when the source has none or when building it
            // returns null.
            identity =
                if (user.identity == null) identity else Identity.Builder(user.identity!!)
                    .build() ?: identity
            agency = user.getAgency()
                tenantId = user.getTenantId()
            name = user.name
            permissions.addAll(user.permissions ?: emptyList())
            features.addAll(user.features ?: emptyList())
            featureSet = user.featureSet
            bundle = user.bundle
            bcp = user.bcp
            chatApplicationId = user.chatApplicationId
            sendBirdApplicationId = user.sendBirdApplicationId
            if (user.contact != null)
                contact = ContactRecipient.Builder(user.contact!!).build()
            // Elvis binds looser than the chained calls, so the fallback is a new UnreadCounts
            // with chats and alerts both set to -1, used only when the source has none; a present
            // value is copied as is.
            unreadCounts = user.unreadCounts ?: UnreadCounts()
                    .chats(-1)
                    .alerts(-1)
        }

        constructor(userId: Int) {
            // Every other field stays at its default; for example, Builder(-1).build() gives the
            // anonymous identity, empty permissions and no contact.
            id = userId
        }

        fun bcp(bcp: UserBundle): Builder {
            this.bcp = bcp
            return this
        }

        fun build(): User {
            return User(this);
        }

        fun bundle(bundle: UserBundle): Builder {
            this.bundle = bundle
            return this
        }
    }

    companion object {
        private const val ANONYMOUS_USERNAME = "Anonymous"

        private const val DISCLAIMER: String = "Disclaimer"

        const val ANONYMOUS_USER_ID: Int = -1

        fun fromJson(json: String): User {
            return GsonHelper.parseJson(json, User::class.java)
        }

        fun newAnonymous(): User {
            return User.Builder(ANONYMOUS_USER_ID).build()
        }

        /**
         * The default identity has id -1, username "Anonymous", and is not authenticated.
         */
        private fun newAnonymousIdentity(): Identity {
            return Identity.Builder(ANONYMOUS_USER_ID, ANONYMOUS_USERNAME)
                .isAuthenticated(false)
                .build()
        }
    }
}
