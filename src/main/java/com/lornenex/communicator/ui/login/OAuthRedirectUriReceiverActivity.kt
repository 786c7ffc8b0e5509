/*
 * Receives OAuth redirect URIs and records an analytics event with the path and whether a code
 * query parameter is present. It then routes on the exact path: end-session redirects go to
 * LogoutManagementActivity as a redirect intent, and authorization redirects go to AppAuth's
 * AuthorizationManagementActivity. Any other path is only logged as a warning. It finishes itself
 * in every case, so it does not remain on the back stack.
 */
package com.lornenex.communicator.ui.login

import android.content.Intent
import android.os.Bundle
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.core.utility.capitalized
import net.openid.appauth.AuthorizationManagementActivity
import java.util.Locale

class OAuthRedirectUriReceiverActivity : BaseActivity() {
    override val applyStatusBarTheme: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        logger.d("OAuth redirect received: uri=$data")
        analytics.recordEvent(
            "OAuthRedirectUri",
            hashMapOf(
                    "Message" to (data?.path?.let { it.substringAfterLast('/', it).capitalized(Locale.ROOT) } ?: "none"),
                    "RedirectPath" to (data?.path ?: "none"),
                    "RedirectCode" to (if (data?.getQueryParameter("code") != null) "present" else "none"),
                    ),
        )
        when (data?.path) {
            "/oauth2/redirect/endsession" -> {
                // The path matched, so data is non-null at this point.
                LogoutManagementActivity.LogoutResponseHandlingArgs(data!!).launch(this)
            }
            "/oauth2/redirect/authorization" -> {
                val redirectAuth = Intent(this, AuthorizationManagementActivity::class.java).apply {
                    this.data = data
                    // CLEAR_TOP with SINGLE_TOP delivers the redirect to the existing AppAuth
                    // activity instead of creating a new one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(redirectAuth)
            }
            else -> logger.w("unrecognized uri: $data")
        }
        finish()
    }
}
