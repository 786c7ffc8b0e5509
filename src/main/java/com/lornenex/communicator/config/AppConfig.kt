/*
 * Holds the app's configuration: its display version, legal page links and boolean gates that
 * decide which features and screens appear. The companion keeps build-level values (debug flag,
 * ids, variant, GMS flag), which configure() fills from the context's resources. The instance
 * gates combine those values with the current user's permissions, read from the prefs manager or
 * the session. Instances are obtained through get(context), which passes a newly built Builder to
 * the singleton holder.
 */
package com.lornenex.communicator.config

import android.content.Context
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.getApp
import com.lornenex.core.utility.getAppId
import com.lornenex.core.utility.getDisplayVersion
import com.lornenex.core.utility.getPackageId
import com.lornenex.core.utility.getIso2Letter
import com.lornenex.core.utility.isChineseLocale
import com.lornenex.core.utility.isDebug
import com.lornenex.core.utility.SingletonHolder
import java.util.Locale

class AppConfig private constructor(builder: Builder) {

    // region : builder
    class Builder(
        val context: Context,
        val prefs: SharedPrefManager,
        val session: Session
    )
    // endregion

    // region : dependencies
    private val context = builder.context.getApp()
    private val prefs = builder.prefs
    private val session = builder.session
    // endregion

    val version get() = context.getDisplayVersion()
    val icpUrl get() = "https://beian.miit.gov.cn/"
    /**
     * The variant decides the link: civicready uses the default locale's two-letter code in the
     * path, and every other variant picks "zh-cn" or "en" from isChineseLocale().
     */
    val privacyPolicyUrl get() = when {
        isCivicReady -> "https://help.partner.example/hc/${Locale.getDefault().getIso2Letter()}/articles/1000000000001-Privacy-Policy"
        else -> "https://www.vendor.example/mobile/privacy/${if (isChineseLocale()) "zh-cn" else "en"}/"
    }
    val termsOfServiceUrl get() = when {
        isCivicReady -> "https://help.partner.example/hc/${Locale.getDefault().getIso2Letter()}/articles/1000000000002-Terms-of-Use"
        else -> "https://www.vendor.example/mobile/terms/${if (isChineseLocale()) "zh-cn" else "en"}/"
    }

    // region : version gates
    val isCivicReady get() = Companion.isCivicReady()
    val isChina get() = Companion.isChina()
    /**
     * Both map gates read the companion's GMS field, which stays true until configure() loads the
     * resource value.
     */
    val isGmsEnabled get() = Companion.isGmsEnabled
    val isGoogleMapsEnabled get() = Companion.isGmsEnabled
    /**
     * A null user gives null, which never equals 0, so this is false without a user and in every
     * non-debug build.
     */
    val isEsriMapEnabled get() = isDebug && prefs.user?.tenantId == 0

    // region : feature gates
    // always false; the permission is still evaluated
    val isAlertsAdvancedRecipientSelectionEnabled get() = isAdvancedRecipientSelectionEnabled && false
    val isTasklistsAdvancedRecipientSelectionEnabled get() = isAdvancedRecipientSelectionEnabled
    /**
     * Without a stored user, the permission counts as not granted.
     */
    val isAdvancedRecipientSelectionEnabled get() = prefs.user?.isPermitted("advanced-recipient-selection") ?: false
    val isShowLegal get() = true
    /**
     * End-to-end test mode turns off the requirement, so shouldPromptLegal() never prompts in that
     * mode.
     */
    val isRequireLegal get() = isShowLegal && !KxApp.isEndToEndTestMode
    // always false; the legal gate is still evaluated
    val isShowDeleteAccount get() = isShowLegal && false
    /**
     * This gate checks session.user rather than prefs.user, and the china variant shows the page
     * without checking any permission.
     */
    val isShowIcp get() = isChina || (isShowLegal && session.user.isPermitted("hickory.china-operations"))

    val isDirectoryEnabled get() = true
    /**
     * Both permissions are needed, so a user holding only one of them keeps the single directory.
     */
    val isSplitDirectoryEnabled get() =
        isDirectoryEnabled && (prefs.user?.isPermitted("hickory.split-hickory-directory-by-classification") ?: false) &&
            (prefs.user?.isPermitted("recipient-selection-v2.feature") ?: false)
    val isHandweaveDirectoryEnabled get() =
        isDirectoryEnabled && (prefs.user?.isPermitted("hickory.directories-feature") ?: false)

    /**
     * The prompt appears only while legal agreement is required and the prefs manager has no
     * recorded agreement.
     */
    fun shouldPromptLegal() = isRequireLegal && !prefs.didAgreeLegal()

    // endregion

    companion object : SingletonHolder<AppConfig, Builder>(::AppConfig) {

        // Each call builds a new Builder from this context's prefs manager and session, then hands
        // it to getInstance.
        operator fun get(context: Context): AppConfig {
            return AppConfig.getInstance(
                Builder(context, SharedPrefManager.get(context), Session.get(context))
            )
        }

        private val logger = AppLogger.get(AppConfig::class.java)

        // These defaults apply until configure() runs, so gates read before that point see variant
        // "konexus" and GMS enabled.
        private var isDebug = false
        private var appId = "com.lornenex.lornenex"
        private var packageId = "com.LorneNex.LorneNex"
        private var variant = "konexus"
        private var isGmsEnabled = true

        fun getAppId() = appId
        fun getPackageId() = packageId
        fun getVariant() = variant

        // All five fields are overwritten together. The variant comes from a string resource and
        // the GMS flag from a bool resource.
        fun configure(context: Context) {
            isDebug = isDebug(context)
            appId = context.getAppId()
            packageId = context.getPackageId()
            variant = context.getString(R.string.app_variant)
            isGmsEnabled = context.getResources().getBoolean(R.bool.is_gms_enabled)
        }

        val isGoogleMapsEnabled get() = isGmsEnabled
        // Debug builds always allow testing extras. Other builds allow them only when ApiConfig
        // does not detect the production environment.
        fun isAllowedTestingExtras(app: Context) = when {
            isDebug() -> true
            else -> ApiConfig(app.applicationContext).detectIsProd().not()
        }

        // This is an exact string match against the configured variant, so any other spelling or
        // case counts as not civicready.
        fun isCivicReady() = getVariant() == "civicready"
        fun isChina() = getVariant() == "china"
        fun isDebug() = isDebug
        fun isGmsEnabled() = isGmsEnabled
    }

}
