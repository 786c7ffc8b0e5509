/*
 * Shows alert templates, either only the pinned ones or a folder tree the user can move through,
 * and hands the chosen template on. onCreate reads Args, wires the RecyclerView and the view
 * model's LiveData, then calls refresh; each reported data change redraws the title, the empty
 * state and the adapter items. Folder clicks push a folder and Back pops one, finishing the
 * activity once nothing is popped. A tapped template is deep-copied off the main thread, then
 * either opened in CreateAlertActivity (pinned mode) or stored on alertManager and returned to the
 * caller as a result.
 */
package com.lornenex.communicator.ui.alert.templates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityAlertTemplatesBinding
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.toLocalizedString
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.Template
import com.lornenex.tamarack.model.TemplateFolder
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class AlertTemplatesActivity : BaseAuthenticatedActivity(), AlertTemplatesAdapter.OnItemClickListener {

    /**
     * Built lazily from the launching intent; a missing extra yields pinnedOnly = true.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }

    private lateinit var viewModel: AlertTemplatesViewModel
    private lateinit var adapter: AlertTemplatesAdapter
    private lateinit var defaultTitle: String
    private lateinit var binding: ActivityAlertTemplatesBinding
    @Inject lateinit var alertManager: AlertManager

    /**
     * Replaced from args in onCreate before the first refresh or any click can read it.
     */
    private var pinnedOnly = true

    /**
     * Registered as a field initializer so registration happens before the activity starts. It
     * clears the busy flag set in onTemplateClick, and only RESULT_OK closes this list, so a
     * cancelled editor returns the user here.
     */
    private val resultTemplate = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.isBusyLive.value = false
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * A null or false signal is ignored, so only a true value redraws the screen.
     */
    private fun dataSetChanged(changed: Boolean?) {
        if (changed != true) return

        // The title is recomputed on every data change, so it follows viewModel.currentFolder
        // rather than the clicked folder.
        setFolder(viewModel.currentFolder)

        ViewUtil.setVisibility(binding.recyclerView, !viewModel.isEmpty())
        ViewUtil.setVisibility(binding.emptyMessage, viewModel.isEmpty())

        adapter.setItems(viewModel.folders, viewModel.templates)
        binding.recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Pinned mode loads the flat pinned list; otherwise the folder tree is fetched.
     */
    private fun refresh() {
        if (pinnedOnly) {
            viewModel.fetchPinnedTemplates()
        } else {
            viewModel.fetchTemplateFolders()
        }
    }

    private fun setFolder(folder: TemplateFolder?) {
        // Set title to current folder name
        binding.mainToolbar.setTitle(if (viewModel.isRoot() || folder == null || pinnedOnly) defaultTitle else folder.name)
    }

    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A false result from popFolder ends the activity; otherwise Back only moves up
                // one folder level.
                if (!viewModel.popFolder()) {
                    finish()
                }
            }
        })
    }

    /**
     * A null RetryInfo shows nothing.
     */
    private fun showRetryEvent(retryInfo: RetryInfo?) {
        retryInfo?.let { info ->
            ErrorHelper.buildErrorSnackbar(ViewUtil.getRootView(this), info).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlertTemplatesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackPressedHandler()

        // Set title
        defaultTitle = intent.getStringExtra("title")?.toLocalizedString(this)
            ?: getString(R.string.folder_activity_title)

        // defaultTitle must be assigned here before setFolder can read it from dataSetChanged.
        ToolbarBuilder().title(defaultTitle).build(this)

        pinnedOnly = args.pinnedOnly
        viewModel = getViewModel(AlertTemplatesViewModel::class.java)
        adapter = AlertTemplatesAdapter(this, this)

        binding.recyclerView.run {
            addItemDecoration(DividerItemDecoration(this@AlertTemplatesActivity, DividerItemDecoration.VERTICAL))
            setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this@AlertTemplatesActivity, R.anim.layout_anim_fall_down))
            adapter = this@AlertTemplatesActivity.adapter
        }

        // The swipe spinner is stopped at once; progress is shown through isBusyLive and
        // progressBar instead.
        binding.refreshContainer.setOnRefreshListener {
            binding.refreshContainer.setRefreshing(false)
            refresh()
        }

        viewModel.dataSetChangedLive.observe(this) { dataSetChanged(it) }
        viewModel.showRetryLive.observe(this) { showRetryEvent(it) }
        // While busy, the list is shown and the empty message hidden; when not busy they keep
        // whatever dataSetChanged last set. Pull-to-refresh is disabled during work.
        viewModel.isBusyLive.observe(this) {
            val isBusy = it == true

            if (isBusy) {
                ViewUtil.setVisibility(binding.recyclerView, true)
            }

            if (isBusy) {
                ViewUtil.setVisibility(binding.emptyMessage, false)
            }

            ViewUtil.setVisibility(binding.progressBar, isBusy)
            binding.refreshContainer.setEnabled(!isBusy)
            binding.refreshContainer.setRefreshing(false)
        }

        refresh()
    }

    override fun onFolderClick(folder: TemplateFolder) {
        viewModel.pushFolder(folder)
    }

    override fun onTemplateClick(template: Template) {
        // The template is round-tripped through Gson so the copy that is edited or stored is a
        // separate object from the one the adapter holds.
        viewModel.isBusyLive.value = true

        // Make a copy of the template.
        disposables.add(Single.fromCallable { gson.fromJson(gson.toJson(template), Template::class.java) }
            .compose(scheduler.singleIo())
            .subscribe({ copiedTemplate ->
                if (pinnedOnly) {
                    // A template with null alertSettings counts as not a poll and gets
                    // AlertType.DEFAULT.
                    val isPollTemplate = copiedTemplate.alertSettings?.isPoll() == true

                    val intent = AlertIntent.Builder()
                        .template(copiedTemplate)
                        .alertType(if (isPollTemplate) AlertType.POLL else AlertType.DEFAULT)
                        .build(this, alertManager)
                        .putExtra(EXTRA_IS_PINNED, true)
                        .setClass(this@AlertTemplatesActivity, CreateAlertActivity::class.java)

                    resultTemplate.launch(intent)
                }
                else {
                    // Picker mode: the copy goes onto alertManager and only its id and name travel
                    // back in the result, after which the activity finishes without clearing the
                    // busy flag.
                    alertManager.template = copiedTemplate
                    setResult(RESULT_OK, Intent()
                        .putExtra(EXTRA_TEMPLATE_ID, copiedTemplate.id)
                        .putExtra(EXTRA_TEMPLATE_NAME, copiedTemplate.name))
                    finish()
                }
            }, Functions.ON_ERROR_MISSING))
    }

    /** [ActivityArgs] container for type-safe extras. */
    class Args(
        val pinnedOnly: Boolean = true,
    ): ActivityArgs {
        /**
         * Writes pinnedOnly under the same key deserializeFrom reads, and both sides default to
         * true.
         */
        override fun intent(activity: Context): Intent {
            return Intent(activity, AlertTemplatesActivity::class.java)
                .putExtra(EXTRA_PINNED_ONLY, pinnedOnly)
        }

        companion object {
            private const val EXTRA_PINNED_ONLY = "EXTRA_PINNED_ONLY"

            fun deserializeFrom(intent: Intent) = Args(
                pinnedOnly = intent.getBooleanExtra(EXTRA_PINNED_ONLY, true),
            )
        }
    }

    companion object {
        const val EXTRA_TEMPLATE_ID = "TEMPLATE_ID"
        const val EXTRA_TEMPLATE_NAME = "TEMPLATE_NAME"
        const val EXTRA_IS_PINNED = "TEMPLATE_IS_PINNED"

        /**
         * One Gson instance in the companion is shared by all instances of the activity for
         * template copying.
         */
        private val gson = GsonHelper.buildGson(true)
    }
}
