/*
 * Sets up the core analytics with this app's identity and reports user and device attributes. It
 * also posts events through an EventsClient that it creates itself. The Builder turns the context
 * into the API config and reads the companion's account settings when it is built. The user starts
 * from the one saved in preferences and is replaced by updateUserAttributes. userConfig,
 * deviceConfig and isPrivacyAccepted are getters that the core class reads whenever it needs them.
 */
package com.lornenex.communicator.service.analytics

import android.content.Context
import com.lornenex.communicator.BuildConfig
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.user.User
import com.lornenex.core.analytics.AnalyticsApiConfig
import com.lornenex.core.analytics.AnalyticsDeviceConfig
import com.lornenex.core.analytics.AnalyticsUserConfig
import com.lornenex.core.analytics.AttributeKey
import com.lornenex.core.analytics.CoreAnalytics
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.interceptors.GzipInterceptor
import com.lornenex.core.api.interceptors.HeaderInterceptor
import com.lornenex.core.utility.DeviceHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.getAppId
import com.lornenex.core.utility.getDisplayVersion
import com.google.gson.JsonArray

/**
 * The app's analytics: New Relic plus direct event posts, with the signed-in user's and this
 * device's attributes. Nothing is recorded until the legal terms are accepted.
 */
class AnalyticsManager private constructor(builder: Builder) : CoreAnalytics(
    builder.context,
    builder.apiConfig,
    eventsApi = EventsClient(builder.apiConfig)
) {
    class Builder(context: Context, val prefs: SharedPrefManager, val appConfig: AppConfig) {
        /**
         * The application context is kept instead of the one passed in, so the manager does not
         * hold on to an activity.
         */
        val context: Context = context.applicationContext
        /**
         * accountId and insertKey are read from the companion here, when the Builder is built, and
         * stored scrambled, so they must be set before the Builder is created to take effect.
         */
        val apiConfig = AnalyticsApiConfig(
            appId = this.context.getAppId(),
            appName = this.context.getString(R.string.app_name),
            appToken = this.context.getString(R.string.newrelic_token),
            appVersion = this.context.getDisplayVersion(),
            insertKey = Scrambler.scramble(insertKey),
            accountId = Scrambler.scramble(accountId),
            debug = AppConfig.isDebug()
        )
    }

    private val prefs = builder.prefs

    val scheduler = RxScheduler()

    /**
     * Read once from preferences when the manager is made, and changed afterwards only by
     * updateUserAttributes.
     */
    private var user: User? = prefs.user

    override val userConfig: AnalyticsUserConfig?
        get() = user?.let { user ->
            val contact = user.contact
            // Only present values become attributes. For example, with adminId 7, no hkId and a
            // tenantId of 3, the map holds AdminId "7" and TenantId "3". With no user at all the
            // config is null.
            AnalyticsUserConfig(user.id?.toString(), listOfNotNull(
                contact?.adminId?.let { AttributeKey.AdminId to it.toString() },
                contact?.hkId?.let { AttributeKey.ContactId to it.toString() },
                contact?.credentialId?.let { AttributeKey.CredentialId to it.toString() },
                user.agency?.let { AttributeKey.Tenant to it },
                user.tenantId?.let { AttributeKey.TenantId to it.toString() }
            ).toMap())
        }

    /**
     * Built again on every read. The device id comes from DeviceHelper and may be absent.
     */
    override val deviceConfig: AnalyticsDeviceConfig
        get() = AnalyticsDeviceConfig(
            BuildConfig.BUILD_TYPE,
            BuildConfig.FLAVOR,
            DeviceHelper.getUniqueDeviceIdOptional(appContext, prefs.prefs)
        )

    override val isPrivacyAccepted: Boolean
        get() = prefs.didAgreeLegal()

    override fun startup() {
        super.startup()
        // User attributes are set only while analytics as a whole is enabled.
        if (!isDisabledOverall) setUserAttributes()
    }

    fun updateUserAttributes(user: User) {
        // The new user is stored before the attributes are sent, so userConfig already reflects
        // it.
        this.user = user
        setUserAttributes()
    }

    /**
     * Posts to the events host in effect at the time of each post.
     */
    private class EventsClient(private val config: AnalyticsApiConfig) : AnalyticsApiConfig.EventsApi {
        /**
         * A new ApiClient is made for each post, so the current eventsHost is used every time.
         * Requests are gzipped, and the insert key is unscrambled only as it goes into the
         * X-Insert-Key header.
         */
        override fun insertEvent(accountId: String, event: JsonArray) = ApiClient("https://$eventsHost").run {
            okBuilder.addInterceptor(GzipInterceptor())
            okBuilder.addInterceptor(HeaderInterceptor("X-Insert-Key", Scrambler.unscramble(config.insertKey)))
            createService(AnalyticsApiConfig.EventsApi::class.java)
        }.insertEvent(accountId, event)
    }

    companion object : SingletonHolder<AnalyticsManager, Builder>(::AnalyticsManager) {
        /**
         * Where events are posted and the account they are posted to: settings, so that they can
         * point at another machine.
         */
        var eventsHost = "insights-collector.newrelic.com"
        /**
         * Unlike eventsHost, which is read on each post, this value and insertKey are read only
         * when a Builder is built.
         */
        var accountId = ""
        var insertKey = ""

        fun get(context: Context, prefs: SharedPrefManager, appConfig: AppConfig): AnalyticsManager =
            getInstance(Builder(context, prefs, appConfig))
    }
}
