/*
 * Shows one level of a CMS menu tree as a list and opens either a deeper menu level or a page when
 * a row is tapped. The path from the launching intent is passed to CmsMenuViewModel.getMenu, and
 * the activity observes the view model's menu, error, busy, url and menu LiveData. Row taps from
 * CmsMenuAdapter go back to the view model through navigate. The view model's url event then
 * starts CmsPageActivity, and its menu event starts a new instance of this activity for the child
 * path.
 */
package com.lornenex.communicator.ui.content.v2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornenex.communicator.databinding.CmsMenuActivityBinding
import com.lornenex.communicator.domain.content.CmsMenuModel
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.view.setVisible

class CmsMenuActivity : BaseAuthenticatedActivity(), OnMenuItemClickListener {

    companion object {
        const val INTENT_MENU_PATH = "path"
    }

    private lateinit var viewModel: CmsMenuViewModel
    private lateinit var binding: CmsMenuActivityBinding
    private lateinit var listAdapter: CmsMenuAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var path: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CmsMenuActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before the observers are attached, because onGetMenu writes to the
        // lateinit listAdapter and would throw if a menu arrived first.
        setupRecyclerView()
        // The title starts empty so that onGetMenu can fill it from the first menu's text.
        toolbar = ToolbarBuilder().title("").build(this)

        // Without the extra, the path falls back to "0". The field is kept so the snackbar retry
        // in onError can request the same path again.
        path = intent.getStringExtra(INTENT_MENU_PATH) ?: "0"
        val vm = getViewModel(CmsMenuViewModel::class.java)
        vm.getMenu(path).observe(this) { onGetMenu(it) }
        vm.errorMessage.observe(this) { onError(it) }
        vm.isBusy.observe(this) { binding.progressBar.setVisible(it == true) }
        // The !! throws if either navigation event ever emits null.
        vm.urlEvent.observe(this) { onUrlEvent(it!!) }
        vm.menuEvent.observe(this) { onMenuEvent(it!!) }

        viewModel = vm
    }

    private fun onGetMenu(menu: CmsMenuModel?) {
        listAdapter.menu = menu ?: CmsMenuModel()
        listAdapter.notifyDataSetChanged()
        // Later menu emissions never overwrite a title that is already set.
        if (TextUtils.isEmpty(toolbar.title)) toolbar.title = menu?.text ?: ""
        // A null menu hides the empty view, while a menu whose children list is empty shows it.
        binding.emptyView.setVisible(menu?.children?.isEmpty() ?: false)
    }

    private fun onError(messageRes: Int?) {
        if (messageRes != null) {
            // The retry lambda reads viewModel only when tapped, after onCreate has assigned it.
            ErrorHelper.buildErrorSnackbar(binding.menuRecyclerView, messageRes, null) {
                viewModel.getMenu(path)
            }.show()
        }
    }

    private fun onUrlEvent(url: String) {
        startActivity(Intent(this, CmsPageActivity::class.java)
            .putExtra("path", url)
        )
    }

    /**
     * Each level pushes another CmsMenuActivity onto the back stack, so Back returns up the tree
     * one level at a time.
     */
    private fun onMenuEvent(path: String) {
        startActivity(Intent(this, CmsMenuActivity::class.java)
            .putExtra(INTENT_MENU_PATH, path)
        )
    }

    override fun onMenuItemClick(item: CmsMenuModel, position: Int) {
        viewModel.navigate(item, position)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(binding.menuRecyclerView.context, layoutManager.orientation)

        val menu = CmsMenuModel()
        listAdapter = CmsMenuAdapter(menu, this)

        binding.menuRecyclerView.adapter = listAdapter
        binding.menuRecyclerView.setHasFixedSize(false)
        binding.menuRecyclerView.layoutManager = layoutManager
        binding.menuRecyclerView.addItemDecoration(dividerItemDecoration)
    }
}
