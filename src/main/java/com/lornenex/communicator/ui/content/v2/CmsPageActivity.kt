/*
 * Shows one CMS page: the menu path comes from the launching intent, defaulting to "0", and
 * CmsMenuViewModel is asked for the menu at that path. A loaded menu fills the web view and
 * toolbar title, the busy flag toggles the progress bar, and an error id shows a snackbar whose
 * action requests the menu again.
 */
package com.lornenex.communicator.ui.content.v2

import android.os.Bundle

import com.lornenex.communicator.databinding.CmsPageActivityBinding
import com.lornenex.communicator.domain.content.CmsMenuModel
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ContentHelper
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.view.setVisible

/**
 * Displays CMS page content.
 */
class CmsPageActivity : BaseActivity() {
    companion object {
        private const val INTENT_MENU_PATH = "path"
    }

    private lateinit var binding: CmsPageActivityBinding
    private lateinit var path: String
    private lateinit var viewModel: CmsMenuViewModel

    private fun onError(messageId: Int?) {
        messageId?.also {
            ErrorHelper.buildErrorSnackbar(binding.webView, it, null) {
                // A retry fetches again because getMenu only loads while no menu value is stored,
                // which is still the case after a failed load.
                viewModel.getMenu(path)
            }.show()
        }
    }

    private fun onGetMenu(menu: CmsMenuModel?) {
        // The empty view shows for a null menu or a menu without a url.
        binding.emptyView.setVisible(menu?.url.isNullOrEmpty())
        menu?.apply {
            ContentHelper.loadUrl(binding.webView, url)
            supportActionBar?.title = text
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CmsPageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarBuilder().build(this)

        // Parse the supplied menu path
        path = intent.getStringExtra(INTENT_MENU_PATH) ?: "0"

        // Load and display the specified CMS page menu
        viewModel = getViewModel(CmsMenuViewModel::class.java).also { vm ->
            vm.getMenu(path).observe(this, ::onGetMenu)
            vm.errorMessage.observe(this, ::onError)
            vm.isBusy.observe(this) { binding.progressBar.setVisible(it == true) }
        }
    }
}
