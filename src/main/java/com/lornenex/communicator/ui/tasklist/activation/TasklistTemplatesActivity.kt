/*
 * Shows a browsable folder tree of tasklist templates. The user can open folders, pick a template
 * to open in TasklistFormActivity, and this screen closes when that form returns RESULT_OK. The
 * view model owns the current folder and the fetched data, and the activity only reacts to its
 * LiveData. A data-change event redraws the list, toolbar title and empty message, the busy flag
 * drives the progress bar and pull-to-refresh, and retry info shows an error snackbar. Back steps
 * up one folder level, and onCreate wires all of this before the first fetch.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityTasklistTemplatesBinding
import com.lornenex.communicator.domain.task.TasklistFolder
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.TasklistV21

class TasklistTemplatesActivity : BaseAuthenticatedActivity(), TasklistTemplatesAdapter.OnItemClickListener {

    private lateinit var binding: ActivityTasklistTemplatesBinding
    private lateinit var viewModel: TasklistTemplatesViewModel
    private lateinit var adapter: TasklistTemplatesAdapter

    /**
     * Finishes only on RESULT_OK, so cancelling the form leaves the user in the same folder.
     */
    private val resultActivate =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK)
                finish()
        }

    /**
     * Null or false events are ignored, and the screen is redrawn only when the view model reports
     * true.
     */
    private fun dataSetChanged(isChanged: Boolean?) {
        if (isChanged != true)
            return

        val folder = viewModel.currentFolder
        val isEmpty = folder.folders.isEmpty() && folder.templates.isEmpty()

        setFolder(folder)
        ViewUtil.setVisibility(binding.recyclerView, !isEmpty)
        ViewUtil.setVisibility(binding.emptyMessage, isEmpty)

        // The adapter receives new mutable lists built from the folder's contents.
        adapter.setItems(
            folders = folder.folders.toMutableList(),
            templates = folder.templates.toMutableList(),
        )
    }

    override fun onFolderClick(folder: TasklistFolder) {
        viewModel.pushFolder(folder.path)
    }

    /**
     * The template goes to the form as JSON with is_shallow set, and the form's result comes back
     * through resultActivate.
     */
    override fun onTemplateClick(template: TasklistV21) {
        logger.d("selected template: ${template.title}")
        val intent = Intent(this, TasklistFormActivity::class.java)
            .putExtra("tasklist", template.toGson(true))
            .putExtra("is_shallow", true)
        resultActivate.launch(intent)
    }

    private fun refresh() {
        viewModel.fetchTasklistTemplates()
    }

    /**
     * At the root the generic title is shown even when a folder is given, and deeper levels show
     * the folder's name.
     */
    private fun setFolder(folder: TasklistFolder?) {
        binding.mainToolbar.title = when {
            viewModel.isRoot || folder == null -> getString(R.string.folder_activity_title)
            else -> folder.getName()
        }
    }

    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When popFolder returns false, back closes the screen instead of changing
                // folders.
                if (!viewModel.popFolder())
                    finish()
            }
        })
    }

    private fun showRetryEvent(retryInfo: RetryInfo?) {
        if (retryInfo == null)
            return

        ErrorHelper.buildErrorSnackbar(ViewUtil.getRootView(this), retryInfo).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasklistTemplatesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackPressedHandler()

        ToolbarBuilder()
            .title(R.string.folder_activity_title)
            .build(this)

        viewModel = getViewModel(TasklistTemplatesViewModel::class.java)
        adapter = TasklistTemplatesAdapter(
            context = this,
            listener = this,
        )

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = adapter

        binding.refreshContainer.setOnRefreshListener {
            // The swipe spinner is cleared at once, because loading is shown by the progress bar
            // from the isBusy observer.
            binding.refreshContainer.isRefreshing = false
            refresh()
        }

        viewModel.dataSetChangedLive.observe(this) { dataSetChanged(it) }
        viewModel.showRetryLive.observe(this) { showRetryEvent(it) }
        // While busy, the list is forced visible and the empty message hidden, and refresh is
        // disabled. Once idle, list and message visibility are left as they were until
        // dataSetChanged sets them.
        viewModel.isBusyLive.observe(this) { isBusy ->
            if (isBusy == true)
                ViewUtil.setVisibility(binding.recyclerView, true)
            if (isBusy == true)
                ViewUtil.setVisibility(binding.emptyMessage, false)
            ViewUtil.setVisibility(binding.progressBar, isBusy == true)
            binding.refreshContainer.isEnabled = isBusy != true
            binding.refreshContainer.isRefreshing = false
        }

        // Initial load, run after the observers are registered.
        refresh()
    }
}
