/*
 * Persists app state such as server hosts, auth and chat tokens, the scrambled user record,
 * navigation and CMS menus, alert drafts, sync status and UI flags in one private
 * SharedPreferences file, shared through a singleton. The companion's get() wraps the application
 * context in a Builder and passes it to SingletonHolder.getInstance, which builds the manager
 * through the private constructor. Structured values are written as JSON through toGson and read
 * back through Gson or GsonHelper. Several readers delete their key when parsing throws, so a
 * corrupt entry reads as empty from then on. Grouped clear methods such as clearSessionData chain
 * single-key removals into one reset of session-bound keys.
 */
package com.lornenex.communicator.config

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import com.lornenex.communicator.data.BannerConfig
import com.lornenex.communicator.data.CountryInfo
import com.lornenex.communicator.data.IncidentsKey
import com.lornenex.communicator.domain.content.CmsMenuModel
import com.lornenex.communicator.domain.user.BundleTheme
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.ui.alert.received.AlertsReceivedPreferences
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.DeviceHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.PrivacyHelper
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.toGson
import com.lornenex.handweave.model.Directory
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.NavigationElement
import com.lornenex.tamarack.model.NavigationMenu
import com.lornenex.tamarack.model.Theme
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Single store over the private "LorneNex" preferences file, reached through the companion's
 * get(). Every reader and writer here uses this one file.
 */
class SharedPrefManager private constructor(builder: Builder) {

    /**
     * Keeping the application context rather than the caller's Context keeps the long-lived
     * singleton from pinning a shorter-lived one; it also feeds getUniqueDeviceId and the
     * location-permission checks.
     */
    private val appContext = builder.context.applicationContext
    /**
     * Every accessor below reads and writes through this one instance, and PrivacyHelper and
     * DeviceHelper are handed it directly, so they share the same file.
     */
    val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS_LORNENEX, Context.MODE_PRIVATE)

    /**
     * A null value removes the key instead of storing null, so readers fall back to their own
     * defaults; e.g. saveAuthToken(null) deletes AUTH_TOKEN and authToken then returns "".
     */
    private fun setValue(key: String, value: String?) {
        if (value != null) {
            // The KTX edit block applies asynchronously by default, yet the change is visible at
            // once to later reads through prefs.
            prefs.edit {
                putString(key, value)
            }
        } else {
            clearValue(key)
        }
    }

    /**
     * Each typed overload opens its own editor, so multi-key writes such as saveDeviceRegistration
     * or saveContentSyncResult apply as separate edits.
     */
    private fun setValue(key: String, value: Boolean) = prefs.edit {
        putBoolean(key, value)
    }

    private fun setValue(key: String, value: Int) = prefs.edit {
        putInt(key, value)
    }

    private fun setValue(key: String, value: Long) = prefs.edit {
        putLong(key, value)
    }

    private fun clearValue(key: String) = prefs.edit {
        remove(key)
    }

    fun clearAgreeLegal() = PrivacyHelper.resetDidAgreeLegal(prefs)

    /**
     * Wipes the whole file, so unlike clearSessionData it also drops the host endpoints, app
     * version, bootstrapper state, welcome flags and alert-list visibility.
     */
    fun clearAllData() {
        logger.d("clearing all data in shared preferences")
        prefs.edit {
            clear()
        }
    }

    fun clearAuthToken() = clearValue(KEY_AUTH_TOKEN)

    fun clearBannerConfig() = clearValue(KEY_BANNER_CONFIG)

    fun clearBundleTheme() = clearValue(KEY_USER_THEME)

    fun clearChatAccessToken() = clearValue(KEY_CHAT_ACCESS_TOKEN)

    fun clearChatChannelLogsToken() = clearValue(KEY_CHAT_CHANNEL_LOGS_TOKEN)

    /**
     * Removes the chat user id, access token and channel-logs token together, so chat state never
     * keeps a token without its user id.
     */
    fun clearChatUserData() {
        clearChatUserId()
        clearChatAccessToken()
        clearChatChannelLogsToken()
    }

    fun clearChatUserId() = clearValue(KEY_CHAT_USER_ID)

    /**
     * With the sync time gone, getLastContentSyncTime reads 0 and isLastContentSyncSuccessful
     * returns false until the next saveContentSyncResult.
     */
    fun clearContentSyncData() {
        clearValue(KEY_LAST_CONTENT_SYNC_TIME)
        clearValue(KEY_LAST_CONTENT_SYNC_ERROR)
        clearValue(KEY_PENDING_CONTENT_JOB_ID)
    }

    fun clearContentV2MenuItems() = clearValue(KEY_CMS_MENU_ITEMS)

    /**
     * Afterwards didRegisterDevice() and haveRegistrationToken() both return false.
     */
    fun clearDeviceRegistration() {
        clearValue(KEY_REGISTRATION_TOKEN)
        clearValue(KEY_IS_DEVICE_REGISTERED)
    }

    fun clearDidRequestNotifications() = clearValue(KEY_DID_REQUEST_NOTIFICATIONS)

    fun clearDirectories() = clearValue(KEY_DIRECTORIES)

    fun clearEventCountPermitted() = clearValue(KEY_INCIDENT_BANNER_PERMITTED)

    fun clearLandingPageRoute() = clearValue(KEY_LANDING_PAGE_ROUTE)

    fun clearMobileBeaconSettings() {
        clearValue(KEY_IS_MOBILE_BEACON_ENABLED)
        clearValue(KEY_IS_MOBILE_BEACON_AUTO_SHARE)
    }

    /**
     * The landing route is stored beside the menu by saveNavigationMenu, so it is dropped too and
     * landingPageRoute falls back to DrawerMenuManager.DEFAULT_LANDING_PAGE.
     */
    fun clearNavigationMenu() {
        clearValue(KEY_NAVIGATION_MENU)
        clearLandingPageRoute()
    }

    /**
     * Drafts live under one key per alert type, "KEY_DRAFT_ALERT_<type>", shared with
     * getSavedDraft, hasSavedDraft and saveAlertDraft.
     */
    fun clearSavedDraft(alertType: String) = clearValue(KEY_DRAFT_ALERT + "_" + alertType)

    /**
     * Only the DEFAULT and POLL drafts are cleared; a draft saved under any other type string
     * stays.
     */
    fun clearSavedDrafts() {
        clearSavedDraft(AlertType.DEFAULT.value)
        clearSavedDraft(AlertType.POLL.value)
    }

    /**
     * Leaves the host endpoints, app version, bootstrapper state, welcome flags, country info,
     * force-China flag, Shaky flag, alert-list and incident visibility, content sync data and the
     * min-version prompt time in place.
     */
    fun clearSessionData() {
        clearUser()
        clearAuthToken()
        clearDeviceRegistration()
        clearSavedDrafts()
        clearMobileBeaconSettings()
        clearChatUserData()
        clearNavigationMenu()
        clearLandingPageRoute()
        clearTenantNavItems()
        clearContentV2MenuItems()
        clearEventCountPermitted()
        clearDirectories()
        clearDidRequestNotifications()
        clearSettingsTheme()
        clearBannerConfig()
        clearSyncRandomErrors()
    }

    fun clearSettingsTheme() = clearValue(KEY_SETTINGS_THEME)

    fun clearSyncRandomErrors() = clearValue(KEY_SYNC_RANDOM_ERRORS)

    fun clearTenantNavItems() = clearValue(KEY_TENANT_NAV_ITEMS)

    /**
     * Bundle versions go with the user, so getCmsBundleVersion and getThemeBundleVersion return ""
     * until they are set again.
     */
    fun clearUser() {
        clearValue(KEY_USER_JSON)
        clearValue(KEY_CMS_BUNDLE_VERSION)
        clearValue(KEY_THEME_BUNDLE_VERSION)
    }

    fun didAgreeLegal(): Boolean = PrivacyHelper.didAgreeLegal(prefs)

    fun didRegisterDevice(): Boolean = prefs.getBoolean(KEY_IS_DEVICE_REGISTERED, false)

    fun didRequestNotifications(): Boolean = prefs.getBoolean(KEY_DID_REQUEST_NOTIFICATIONS, false)

    fun eventCountPermitted(): Boolean = prefs.getBoolean(KEY_INCIDENT_BANNER_PERMITTED, false)

    /**
     * Each host getter returns null until the matching save*Host call has stored an endpoint.
     */
    val adminHost: String? get() = prefs.getString(KEY_ADMIN_HOST, null)

    /**
     * Both flags default to true, so on a fresh install active and expired alerts are shown; the
     * setter writes both flags in one edit.
     */
    var alertsReceivedPreferences
        get() = AlertsReceivedPreferences(
            prefs.getBoolean(ALERTLIST_ACTIVE_VISIBLE, true),
            prefs.getBoolean(ALERTLIST_EXPIRED_VISIBLE, true)
        )
        set(preferences) = prefs.edit {
            putBoolean(ALERTLIST_ACTIVE_VISIBLE, preferences.isActiveAlertsVisible)
            putBoolean(ALERTLIST_EXPIRED_VISIBLE, preferences.isExpiredAlertsVisible)
        }

    val authHost: String? get() = prefs.getString(KEY_AUTH_HOST, null)

    /**
     * The non-null default plus setValue never storing null make the !! hold; a missing token
     * reads as "".
     */
    val authToken: String get() = prefs.getString(KEY_AUTH_TOKEN, EMPTY)!!

    /**
     * A missing or empty entry gives null without parsing; otherwise tryParseJson does the
     * parsing, and unlike the menu readers this key is not removed afterwards.
     */
    fun getBannerConfig(): BannerConfig? =
        with(prefs.getString(KEY_BANNER_CONFIG, EMPTY)) { if (TextUtils.isEmpty(this)) null else GsonHelper.tryParseJson(this, BannerConfig::class.java) }

    var bootstrapperState: String
        get() = prefs.getString(KEY_BOOTSTRAPPER_STATE, EMPTY)!!
        set(version) = setValue(KEY_BOOTSTRAPPER_STATE, version)

    /**
     * BundleTheme.fromJson is given this manager as well as the JSON.
     */
    val bundleTheme: BundleTheme? get() = with(prefs.getString(KEY_USER_THEME, EMPTY)) {
        if (isNullOrEmpty()) null else BundleTheme.fromJson(
            this,
            this@SharedPrefManager
        )
    }

    /**
     * Assigning null removes the key through the nullable setValue.
     */
    var chatAccessToken: String?
        get() = prefs.getString(KEY_CHAT_ACCESS_TOKEN, null)
        set(token) = setValue(KEY_CHAT_ACCESS_TOKEN, token)

    fun getChatChannelLogsToken(): String? = prefs.getString(KEY_CHAT_CHANNEL_LOGS_TOKEN, null)

    var chatUserId: String?
        get() = prefs.getString(KEY_CHAT_USER_ID, null)
        set(chatUserId) = setValue(KEY_CHAT_USER_ID, chatUserId)

    fun setChatChannelLogsToken(token: String?) = setValue(KEY_CHAT_CHANNEL_LOGS_TOKEN, token)

    fun getCmsBundleVersion(): String = prefs.getString(KEY_CMS_BUNDLE_VERSION, EMPTY)!!

    fun setCmsBundleVersion(version: String) = setValue(KEY_CMS_BUNDLE_VERSION, version)

    val contentHost: String? get() = prefs.getString(KEY_CONTENT_HOST, null)

    /**
     * Gson needs the runtime List<CmsMenuModel> type built by TypeToken.getParameterized because
     * generic arguments are erased; on any exception the stored JSON is deleted, so this and later
     * reads return an empty list.
     */
    fun getContentV2MenuItems(): List<CmsMenuModel> = with(prefs.getString(KEY_CMS_MENU_ITEMS, EMPTY)) {
        if (TextUtils.isEmpty(this)) emptyList() else try {
            gson.fromJson(
                this,
                TypeToken.getParameterized(
                    List::class.java, CmsMenuModel::class.java
                ).type
            )
        } catch (ex: Exception) {
            clearContentV2MenuItems()
            emptyList()
        }
    }

    fun getCountryInfo(): CountryInfo? = prefs.getString(KEY_COUNTRY_INFO, null)?.let {
        gson.fromJson(it, CountryInfo::class.java)
    }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key.
     */
    fun setCountryInfo(value: CountryInfo?) = prefs.edit {
        putString(KEY_COUNTRY_INFO, value?.toGson())
    }

    /**
     * Returns null rather than an empty list when nothing is stored or parsing fails, while a
     * stored "[]" gives an empty list; a failure also deletes the entry.
     */
    fun getDirectories(): List<Directory>? = with(prefs.getString(KEY_DIRECTORIES, EMPTY)) {
        if (this.isNullOrEmpty()) null else try {
            gson.fromJson(this, TypeToken.getParameterized(List::class.java, Directory::class.java).type)
        } catch (ex: Exception) {
            clearDirectories()
            null
        }
    }

    var forceChina
        get() = prefs.getBoolean(KEY_FORCE_CHINA, false)
        set(value) = prefs.edit {
            putBoolean(KEY_FORCE_CHINA, value)
        }

    val handweaveHost: String? get() = prefs.getString(KEY_HANDWEAVE_HOST, null)

    val incidentsHost: String? get() = prefs.getString(KEY_INCIDENTS_HOST, null)

    val installedAppVersion: String? get() = prefs.getString(KEY_APP_VERSION, null)

    /**
     * A leading slash is added when missing, e.g. a stored "home" reads as "/home" and "/home" is
     * unchanged; with no stored route the default landing page gets the same treatment.
     */
    val landingPageRoute: String get() =
        prefs.getString(KEY_LANDING_PAGE_ROUTE, DrawerMenuManager.DEFAULT_LANDING_PAGE)!!.let {
            if (it.startsWith('/')) it else "/$it"
        }

    fun getLastContentSyncError(): String? = prefs.getString(KEY_LAST_CONTENT_SYNC_ERROR, null)

    fun getLastContentSyncTime(): Long = prefs.getLong(KEY_LAST_CONTENT_SYNC_TIME, 0)

    val navigationMenu: NavigationMenu? get() =
        with(prefs.getString(KEY_NAVIGATION_MENU, EMPTY)) {
            // parseJson is expected to throw on bad input; the catch then removes both the menu
            // and its landing route.
            if (isNullOrEmpty()) null else try {
                GsonHelper.parseJson(this, NavigationMenu::class.java)
            } catch (ex: Exception) {
                clearNavigationMenu()
                null
            }
        }

    // The stored value is "<language tag>::<job id>"; a job saved for another locale is dropped.
    // The job id is tagged with the locale that is current at save time, and checked against the
    // locale at read time. Null or empty input clears the entry.
    var pendingContentJobId: String?
        get() {
        val jobIdSpec = prefs.getString(KEY_PENDING_CONTENT_JOB_ID, null) ?: return null
        // Example: a job saved under en-US is stored as "en-US::42"; read while the locale is
        // still en-US it returns "42", but after switching to fr-FR the tags differ and the entry
        // is dropped.
        return if (jobIdSpec.substringBefore("::") == Locale.getDefault().toLanguageTag()) {
            jobIdSpec.substringAfter("::")
        } else {
            // Assigning through the property runs the setter below, whose null branch removes the
            // key.
            pendingContentJobId = null
            null
        }
    }
        set(value) {
        when {
            value.isNullOrEmpty() -> clearValue(KEY_PENDING_CONTENT_JOB_ID)
            else -> setValue(KEY_PENDING_CONTENT_JOB_ID, "${Locale.getDefault().toLanguageTag()}::$value")
        }
    }

    /**
     * Returns the tag without checking it against the current locale, e.g. "en-US::42" gives
     * "en-US" even while the locale is fr-FR.
     */
    fun getPendingContentJobLanguage(): String? =
        prefs.getString(KEY_PENDING_CONTENT_JOB_ID, null)?.substringBefore("::")

    val registrationToken: String? get() = prefs.getString(KEY_REGISTRATION_TOKEN, null)

    fun getSavedDraft(alertType: String): String? = prefs.getString(KEY_DRAFT_ALERT + "_" + alertType, null)

    val settingsTheme: Theme? get() =
        with(prefs.getString(KEY_SETTINGS_THEME, EMPTY)) {
            if (isNullOrEmpty())
                null
            else
                GsonHelper.tryParseJson(this, Theme::class.java)
        }

    /**
     * Defaults to 0 and the setter clamps into 0..1, e.g. 1.5 is stored as 1.0 and -0.2 as 0.0.
     */
    var syncRandomErrors
        get() = prefs.getFloat(KEY_SYNC_RANDOM_ERRORS, 0f)
        set(value) {
            prefs.edit {
                putFloat(KEY_SYNC_RANDOM_ERRORS, value.coerceIn(0f, 1f))
            }
        }

    /**
     * Same pattern as getContentV2MenuItems: the type is built at runtime and an unreadable entry
     * is deleted and read as an empty list.
     */
    fun getTenantNavItems(): List<NavigationElement> = with(prefs.getString(KEY_TENANT_NAV_ITEMS, EMPTY)) {
        if (TextUtils.isEmpty(this)) emptyList() else try {
            gson.fromJson<List<NavigationElement>>(
                this,
                TypeToken.getParameterized(
                    List::class.java, NavigationElement::class.java
                ).type
            )
        } catch (ex: Exception) {
            clearTenantNavItems()
            emptyList()
        }
    }

    fun getThemeBundleVersion(): String = prefs.getString(KEY_THEME_BUNDLE_VERSION, EMPTY)!!

    fun setThemeBundleVersion(version: String) = setValue(KEY_THEME_BUNDLE_VERSION, version)

    val translateHost: String? get() = prefs.getString(KEY_TRANSLATE_HOST, null)

    /**
     * DeviceHelper gets both the context and this file, so any id it keeps in prefs survives
     * clearSessionData but not clearAllData.
     */
    fun getUniqueDeviceId(): String = DeviceHelper.getUniqueDeviceId(appContext, prefs)

    // A user stored without scrambling is scrambled in place on first read.
    val user: User? get() = with(prefs.getString(KEY_USER_JSON, EMPTY)) {
        // Scrambler.isScrambled decides the branch, so stored values in either form can be read.
        when {
            isNullOrEmpty() -> null
            Scrambler.isScrambled(this) -> User.fromJson(Scrambler.unscramble(this))
            else -> {
                // The plain JSON already read is written back scrambled, and parsing uses that
                // plain text, so the call returns the user either way.
                setValue(KEY_USER_JSON, Scrambler.scramble(this))
                User.fromJson(this)
            }
        }
    }

    /**
     * An empty saved draft counts as no draft.
     */
    fun hasSavedDraft(alertType: String): Boolean =
        !TextUtils.isEmpty(prefs.getString(KEY_DRAFT_ALERT + "_" + alertType, null))

    fun haveRegistrationToken(): Boolean = !TextUtils.isEmpty(registrationToken)

    fun haveShownWelcomeAlert(): Boolean = prefs.getBoolean(KEY_DID_SHOW_WELCOME_ALERT, false)

    fun haveShownWelcomeMessage(): Boolean = prefs.getBoolean(KEY_DID_SHOW_WELCOME_MESSAGE, false)

    /**
     * The key is INCIDENTS_VISIBLE_<priority>_<type>, so each priority and type pair has its own
     * flag; unset pairs read as visible.
     */
    fun incidentListIsVisible(key: IncidentsKey): Boolean =
        prefs.getBoolean(INCIDENTS_VISIBLE.format(key.priority, key.type), true)

    fun isAlertsReceivedRefreshPending(): Boolean = prefs.getBoolean(ALERTLIST_RECEIVED_REFRESH_PENDING, false)

    fun setAlertsReceivedRefreshPending(value: Boolean) = prefs.edit {
        putBoolean(ALERTLIST_RECEIVED_REFRESH_PENDING, value)
    }

    var isAlertsSentRefreshPending: Boolean
        get() = prefs.getBoolean(ALERTLIST_SENT_REFRESH_PENDING, false)
        set(value) = prefs.edit {
            putBoolean(ALERTLIST_SENT_REFRESH_PENDING, value)
        }

    /**
     * A sync counts as successful only when a time has been recorded and no error message is
     * stored.
     */
    fun isLastContentSyncSuccessful(): Boolean =
        (getLastContentSyncTime() > 0) && (getLastContentSyncError() == null)

    /**
     * Example: for 1 HOURS at time T this is true only when the last sync succeeded and its time
     * is after T minus 3,600,000 ms.
     */
    fun isLastContentSyncSuccessfulSince(duration: Long, unit: TimeUnit): Boolean =
        isLastContentSyncSuccessful() && (System.currentTimeMillis() - unit.toMillis(duration)) < getLastContentSyncTime()

    val isMobileBeaconAutoShare: Boolean get() = prefs.getBoolean(KEY_IS_MOBILE_BEACON_AUTO_SHARE, false)

    /**
     * Combines the stored choice with a live permission check, so a stored true reads false once
     * background location is not permitted.
     */
    val isMobileBeaconAutoShareApplied: Boolean get() =
        isMobileBeaconAutoShare && AppLocationProvider.isLocationBackgroundPermitted(appContext)

    val isMobileBeaconEnabled: Boolean get() = prefs.getBoolean(KEY_IS_MOBILE_BEACON_ENABLED, false)

    /**
     * Same rule as above, but checked against location services permission instead of background
     * location.
     */
    val isMobileBeaconEnabledApplied: Boolean get() =
        isMobileBeaconEnabled && AppLocationProvider.isLocationServicesPermitted(appContext)

    fun isShakyEnabled(): Boolean = prefs.getBoolean(KEY_IS_SHAKY_ENABLED, false)

    fun saveAdminHost(endpoint: String) = setValue(KEY_ADMIN_HOST, endpoint)

    fun saveAgreeLegal(agree: Boolean) = PrivacyHelper.saveDidAgreeLegal(prefs, agree)

    fun saveAlertDraft(alertDraft: String, alertType: String) = setValue(KEY_DRAFT_ALERT + "_" + alertType, alertDraft)

    fun saveAppVersion(appVersion: String) = setValue(KEY_APP_VERSION, appVersion)

    fun saveAuthHost(endpoint: String) = setValue(KEY_AUTH_HOST, endpoint)

    fun saveAuthToken(token: String?) = setValue(KEY_AUTH_TOKEN, token)

    fun saveBannerConfig(config: BannerConfig) = setValue(KEY_BANNER_CONFIG, config.toGson(true))

    fun saveBundleTheme(bundleTheme: BundleTheme) = setValue(KEY_USER_THEME, bundleTheme.toGson())

    fun saveContentHost(endpoint: String) = setValue(KEY_CONTENT_HOST, endpoint)

    /**
     * The time is recorded for failures too; a null error removes the error key through setValue.
     */
    fun saveContentSyncResult(error: Throwable?) {
        setValue(KEY_LAST_CONTENT_SYNC_TIME, System.currentTimeMillis())
        setValue(KEY_LAST_CONTENT_SYNC_ERROR, error?.localizedMessage)
    }

    fun saveContentV2MenuItems(json: String) = setValue(KEY_CMS_MENU_ITEMS, json)

    /**
     * A null token removes REGISTRATION_TOKEN yet still sets the registered flag, so
     * didRegisterDevice() can be true while haveRegistrationToken() is false.
     */
    fun saveDeviceRegistration(token: String?) {
        setValue(KEY_REGISTRATION_TOKEN, token)
        setValue(KEY_IS_DEVICE_REGISTERED, true)
    }

    fun saveDidRequestNotifications(didRequest: Boolean) = prefs.edit {
        putBoolean(KEY_DID_REQUEST_NOTIFICATIONS, didRequest)
    }

    fun saveDirectories(dirs: List<Directory>?) = with(logger) {
        // Logs the directory ids, with a missing id shown as "null"; a null list logs "null" and
        // removes the key.
        d("saveDirectories: ${dirs?.joinToString { it.id ?: "null" }}")
        setValue(KEY_DIRECTORIES, dirs?.toGson(true))
    }

    fun saveEventCountPermitted(permitted: Boolean) = setValue(KEY_INCIDENT_BANNER_PERMITTED, permitted)

    fun saveHandweaveHost(endpoint: String) = setValue(KEY_HANDWEAVE_HOST, endpoint)

    fun saveIncidentsHost(endpoint: String) = setValue(KEY_INCIDENTS_HOST, endpoint)

    fun saveIsMobileBeaconAutoShare(autoShare: Boolean) = setValue(KEY_IS_MOBILE_BEACON_AUTO_SHARE, autoShare)

    fun saveIsMobileBeaconEnabled(enabled: Boolean) = setValue(KEY_IS_MOBILE_BEACON_ENABLED, enabled)

    fun saveIsShakyEnabled(enabled: Boolean) = setValue(KEY_IS_SHAKY_ENABLED, enabled)

    fun saveLandingPageRoute(route: String) = setValue(KEY_LANDING_PAGE_ROUTE, route)

    /**
     * The timestamp defaults to now and is later compared by shouldMinVersionPrompt.
     */
    fun saveLastMinVersionPrompt(timestamp: Long = System.currentTimeMillis()) {
        setValue(KEY_MIN_VERSION_PROMPT, timestamp)
    }

    /**
     * A null menu removes both keys; otherwise the route is overwritten with menu.defaultRoute,
     * and a null defaultRoute removes it.
     */
    fun saveNavigationMenu(menu: NavigationMenu?) {
        setValue(KEY_NAVIGATION_MENU, menu?.toGson(true))
        setValue(KEY_LANDING_PAGE_ROUTE, menu?.defaultRoute)
    }

    fun saveSettingsTheme(theme: Theme) = setValue(KEY_SETTINGS_THEME, theme.toGson())

    fun saveTenantNavItems(json: String) = setValue(KEY_TENANT_NAV_ITEMS, json)

    fun saveTranslateHost(endpoint: String) = setValue(KEY_TRANSLATE_HOST, endpoint)

    /**
     * Written scrambled, which matches the user getter's Scrambler.isScrambled branch so no
     * rewrite is needed on read.
     */
    fun saveUser(user: User) = user.toGson(true).let {
        setValue(KEY_USER_JSON, Scrambler.scramble(it))
    }

    fun saveWelcomeAlertShown() = setValue(KEY_DID_SHOW_WELCOME_ALERT, true)

    fun saveWelcomeMessageShown() = setValue(KEY_DID_SHOW_WELCOME_MESSAGE, true)

    fun setIncidentListIsVisible(key: IncidentsKey, visible: Boolean) = prefs.edit {
        putBoolean(INCIDENTS_VISIBLE.format(key.priority, key.type), visible)
    }

    /**
     * A missing prompt time reads as 0, and the result is true whenever DateHelper.hasSameDate
     * finds the last prompt on a different date from now, so prompting happens at most once per
     * date.
     */
    fun shouldMinVersionPrompt(): Boolean {
        val now = System.currentTimeMillis()
        val lastPrompt = prefs.getLong(KEY_MIN_VERSION_PROMPT, 0)
        return !DateHelper.hasSameDate(now, lastPrompt)
    }

    /**
     * Carries only the Context from get() into the private constructor.
     */
    class Builder(val context: Context)

    /**
     * SingletonHolder receives the constructor reference and builds the instance from the first
     * Builder it is given.
     */
    companion object : SingletonHolder<SharedPrefManager, Builder>(::SharedPrefManager) {
        operator fun get(context: Context) = getInstance(Builder(context.applicationContext))

        /**
         * Declared as a getter, so each access asks GsonHelper.buildGson for an instance rather
         * than caching one.
         */
        private val gson: Gson get() = GsonHelper.buildGson(true)

        private val logger = AppLogger.get(this)

        private const val PREFS_LORNENEX = "LorneNex"

        private const val ALERTLIST_ACTIVE_VISIBLE = "ALERTLIST_ACTIVE_VISIBLE"
        private const val ALERTLIST_EXPIRED_VISIBLE = "ALERTLIST_EXPIRED_VISIBLE"
        private const val ALERTLIST_RECEIVED_REFRESH_PENDING = "ALERTLIST_RECEIVED_REFRESH_PENDING"
        private const val ALERTLIST_SENT_REFRESH_PENDING = "ALERTLIST_SENT_REFRESH_PENDING"
        private const val EMPTY = ""
        /**
         * Filled by String.format with the incident key's priority and type.
         */
        private const val INCIDENTS_VISIBLE = "INCIDENTS_VISIBLE_%s_%s"
        private const val KEY_ADMIN_HOST = "API_ENDPOINT"
        private const val KEY_APP_VERSION = "APP_VERSION"
        private const val KEY_AUTH_HOST = "AUTH_ENDPOINT"
        private const val KEY_AUTH_TOKEN = "AUTH_TOKEN"
        private const val KEY_BANNER_CONFIG = "BANNER_CONFIG"
        private const val KEY_BOOTSTRAPPER_STATE = "BOOTSTRAPPER_STATE"
        private const val KEY_CHAT_ACCESS_TOKEN = "CHAT_ACCESS_TOKEN"
        private const val KEY_CHAT_CHANNEL_LOGS_TOKEN = "CHAT_CHANNEL_LOGS_TOKEN"
        private const val KEY_CHAT_USER_ID = "CHAT_USER_ID"
        private const val KEY_CMS_BUNDLE_VERSION = "CMS_BUNDLE_VERSION"
        private const val KEY_CMS_MENU_ITEMS = "CMS_MENU_ITEMS"
        private const val KEY_CONTENT_HOST = "KEY_CONTENT_ENDPOINT"
        private const val KEY_COUNTRY_INFO = "KEY_COUNTRY_INFO"
        private const val KEY_DID_REQUEST_NOTIFICATIONS = "DID_REQUEST_NOTIFICATIONS"
        private const val KEY_DID_SHOW_WELCOME_ALERT = "SHOW_WELCOME_ALERT"
        private const val KEY_DID_SHOW_WELCOME_MESSAGE = "SHOW_WELCOME_MESSAGE"
        private const val KEY_DIRECTORIES = "DIRECTORIES"
        private const val KEY_DRAFT_ALERT = "KEY_DRAFT_ALERT"
        private const val KEY_FORCE_CHINA = "KEY_FORCE_CHINA"
        private const val KEY_HANDWEAVE_HOST = "KEY_HANDWEAVE_ENDPOINT"
        private const val KEY_INCIDENTS_HOST = "KEY_INCIDENTS_ENDPOINT"
        private const val KEY_INCIDENT_BANNER_PERMITTED = "INCIDENT_BANNER_PERMITTED"
        private const val KEY_IS_DEVICE_REGISTERED = "IS_DEVICE_REGISTERED"
        private const val KEY_IS_MOBILE_BEACON_AUTO_SHARE = "KEY_IS_MOBILE_BEACON_AUTO_SHARE"
        private const val KEY_IS_MOBILE_BEACON_ENABLED = "KEY_IS_MOBILE_BEACON_ENABLED"
        private const val KEY_IS_SHAKY_ENABLED = "IS_SHAKY_ENABLED"
        private const val KEY_LANDING_PAGE_ROUTE = "LANDING_PAGE_ROUTE"
        private const val KEY_LAST_CONTENT_SYNC_ERROR = "LAST_CONTENT_SYNC_ERROR"
        private const val KEY_LAST_CONTENT_SYNC_TIME = "LAST_CONTENT_SYNC"
        private const val KEY_MIN_VERSION_PROMPT = "KEY_MIN_VERSION_PROMPT"
        private const val KEY_NAVIGATION_MENU = "NAVIGATION_MENU"
        private const val KEY_PENDING_CONTENT_JOB_ID = "PENDING_CONTENT_JOB_ID"
        private const val KEY_REGISTRATION_TOKEN = "REGISTRATION_TOKEN"
        private const val KEY_SETTINGS_THEME = "SETTINGS_THEME"
        private const val KEY_SYNC_RANDOM_ERRORS = "KEY_SYNC_RANDOM_ERRORS"
        private const val KEY_TENANT_NAV_ITEMS = "TENANT_NAV_ITEMS"
        private const val KEY_THEME_BUNDLE_VERSION = "THEME_BUNDLE_VERSION"
        private const val KEY_TRANSLATE_HOST = "KEY_TRANSLATE_ENDPOINT"
        private const val KEY_USER_JSON = "USER_JSON"
        private const val KEY_USER_THEME = "USER_THEME"
    }
}
