/*
 * Shows the about screen: a toolbar titled with the app name, the build info from the API config,
 * and rows that open legal pages or start account deletion. onCreate inflates the view binding and
 * sets it as the content view. It then builds the toolbar and fills the views, so binding is
 * assigned before updateViews reads it. Flags in the app config decide which legal and deletion
 * rows are visible. Click listeners are attached to every row whether or not it is shown.
 */
package com.lornenex.communicator.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.databinding.ActivityAboutAppBinding
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.core.WebViewActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import javax.inject.Inject

class AboutAppActivity : BaseAuthenticatedActivity() {
    /**
     * Builds the launch intent for this screen; the intent carries no extras.
     */
    class Args : ActivityArgs {
        override fun intent(activity: Context) = Intent(activity, AboutAppActivity::class.java)
    }
    @Inject lateinit var apiConfig: ApiConfig
    @Inject lateinit var appConfig: AppConfig
    private lateinit var binding: ActivityAboutAppBinding

    @Suppress("SameParameterValue")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Formats the about_app string with the app name as its argument.
        val title = getString(R.string.about_app, getString(R.string.app_name))
        ToolbarBuilder()
                .title(title)
                .build(this)
        updateViews()
    }

    private fun updateViews() {
        updateBuildInfo()
        updateLegal()
    }

    private fun updateBuildInfo() {
        binding.versionLabel.text = apiConfig.getBuildInfo()
    }

    private fun updateLegal() {
        // Third-party notices come from a page bundled in the app's assets and open through
        // launchInternal with the loader turned off. The other links take their URLs from the app
        // config and open through launchExternal.
        binding.thirdParty.setOnClickListener {
            val title = getString(R.string.third_party_notices)
            val assetsPath = "file:///android_asset/open_source_licenses.html"
            WebViewActivity.launchInternal(this, title, assetsPath, useLoader = false)
        }
        binding.termsContainer.setOnClickListener {
            val title = getString(R.string.terms_of_service)
            val url = appConfig.termsOfServiceUrl
            WebViewActivity.launchExternal(this, title, url)
        }
        binding.privacyContainer.setOnClickListener {
            val title = getString(R.string.privacy_policy)
            val url = appConfig.privacyPolicyUrl
            WebViewActivity.launchExternal(this, title, url)
        }
        binding.icpContainer.setOnClickListener {
            val title = getString(R.string.icp_no)
            val url = appConfig.icpUrl
            WebViewActivity.launchExternal(this, title, url)
        }
        // Account deletion starts AccountDeleteActivity with a plain intent instead of going
        // through an Args class.
        binding.deleteAccountContainer.setOnClickListener {
            val intent = Intent(this, AccountDeleteActivity::class.java)
            startActivity(intent)
        }
        // Terms and privacy share the isShowLegal flag, so they are always shown or hidden
        // together. The ICP row and the account deletion row each have their own flag.
        ViewUtil.setVisibility(binding.termsContainer, appConfig.isShowLegal)
        ViewUtil.setVisibility(binding.privacyContainer, appConfig.isShowLegal)
        ViewUtil.setVisibility(binding.icpContainer, appConfig.isShowIcp)
        ViewUtil.setVisibility(binding.deleteAccountContainer, appConfig.isShowDeleteAccount)
    }
}
