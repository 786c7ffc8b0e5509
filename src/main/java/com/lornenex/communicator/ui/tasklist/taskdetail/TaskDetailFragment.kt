/*
 * Shows one task's title, description, completion status and activity history, and lets the user
 * comment on it or complete or skip it after a confirm dialog. onViewCreated copies the arguments
 * into TaskDetailViewModel, wires the buttons and observes its LiveData. Every change to the task
 * or to the activity permission redraws the whole screen through onTaskChanged. A task passed as
 * JSON shows at once, and onResume then asks the view model to load it again. Adding an activity
 * goes through the view model, which reports the added activity and reloads the task, so the list
 * refreshes on the next onTaskChanged. Translation adds a menu item and an attribution view, and a
 * successful translation rebinds that view and redraws the task.
 */
package com.lornenex.communicator.ui.tasklist.taskdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.FragmentTaskDetailBinding
import com.lornenex.communicator.databinding.ItemTaskDetailBinding
import com.lornenex.communicator.databinding.ItemTaskDetailHeaderBinding
import com.lornenex.communicator.domain.task.iconId
import com.lornenex.communicator.domain.task.isPending
import com.lornenex.communicator.domain.task.summary
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.tasklist.TasklistHelperFragment
import com.lornenex.communicator.ui.tasklist.TasklistsHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogType
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.getBreadCrumbs
import com.lornenex.core.utility.tryParseJson
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TaskActivity
import io.reactivex.functions.Consumer

class TaskDetailFragment : BaseFragment(), TasklistHelperFragment {
    lateinit var viewModel: TaskDetailViewModel
    lateinit var helper: TasklistsHelper
    private lateinit var binding: FragmentTaskDetailBinding
    private val adapter = Adapter()
    /**
     * Set only when the host's menu provider runs onCreateMenu, so updateMenu can pass it on while
     * it is still null.
     */
    private var menu: Menu? = null

    /**
     * Read lazily from the arguments, and throws IllegalStateException on first use if the id is
     * missing. The first use is normally refresh from onResume or a button handler.
     */
    private val taskId: String by lazy { checkNotNull(arguments?.getString(ARG_TASK_ID)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Obtained in onAttach so the view model exists before onViewCreated writes the arguments
        // into it.
        viewModel = getViewModel(TaskDetailViewModel::class)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        viewModel.tasklistId = args.getString(ARG_TASKLIST_ID)
        viewModel.taskListDescription = args.getString(ARG_TASKLIST_DESC)
        // Written only when supplied, so a null excludeSkipped can later be filled from the
        // tasklist by fetchActivityAllowed.
        if (args.containsKey(ARG_EXCLUDE_SKIPPED)) viewModel.excludeSkipped = args.getBoolean(ARG_EXCLUDE_SKIPPED)
        helper = TasklistsHelper(this).onCreate()

        binding.activityList.adapter = adapter
        binding.taskAddComments.setHint(R.string.enter_comment_hint)
        binding.sendButton.setText(R.string.task_taskdetail_send_button)
        binding.completeButton.setText(R.string.complete)
        binding.skipButton.setText(R.string.skip)
        binding.sendButton.setOnClickListener {
            val comment = binding.taskAddComments.text?.toString()
            // Blank comments are ignored. The field is cleared only once the view model reports
            // the activity added, in onTaskActivityAdded, so a failed send keeps the text for the
            // retry.
            if (!comment.isNullOrBlank()) viewModel.addTaskActivity(taskId, TaskActivity.TypeEnum.COMMENT, comment)
        }
        binding.completeButton.setOnClickListener {
            confirmActivity(R.string.task_taskdetail_dialog_complete, TaskActivity.TypeEnum.COMPLETE)
        }
        binding.skipButton.setOnClickListener {
            confirmActivity(R.string.task_taskdetail_dialog_skipped, TaskActivity.TypeEnum.SKIP)
        }

        viewModel.isBusyLive.observe(viewLifecycleOwner) { binding.progressBar.setVisible(it == true) }
        viewModel.taskLive.observe(viewLifecycleOwner) { onTaskChanged(it) }
        // The permission controls which controls are visible, so a change redraws the current
        // task. Nothing happens until a task is present, because onTaskChanged returns on null.
        viewModel.activityAllowedLive.observe(viewLifecycleOwner) { onTaskChanged(viewModel.task) }
        // ifNotHandled hands out the activity once, so a re-delivered event does not clear the
        // field or toast again.
        viewModel.activityAddedLive.observe(viewLifecycleOwner) { onTaskActivityAdded(it.ifNotHandled) }
        addBaseObservers(viewModel)

        // The task from the intent shows at once; onResume fetches a fresh copy.
        args.tryParseJson(ARG_TASK, Task::class.java)?.let { viewModel.taskLive.value = it }
        // A permission supplied by the caller wins. Otherwise it is looked up from the tasklist,
        // which can also set excludeSkipped.
        if (args.containsKey(ARG_ACTIVITY_ALLOWED)) viewModel.activityAllowedLive.value = args.getBoolean(ARG_ACTIVITY_ALLOWED)
        else viewModel.fetchActivityAllowed()
        configureMenu()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * fetchTask returns at once while another load is running, so repeated resumes do not stack
     * requests.
     */
    override fun refresh() = viewModel.fetchTask(taskId)

    override fun getCoordinator(): ViewGroup? = activity?.findViewById(R.id.coordinator_layout)

    /**
     * Only the task id and tasklist id arguments go into the breadcrumbs.
     */
    override val breadcrumbAttributes: HashMap<String, Any>?
        get() = arguments?.getBreadCrumbs(listOf(ARG_TASK_ID, ARG_TASKLIST_ID))

    private fun confirmActivity(messageId: Int, type: TaskActivity.TypeEnum) {
        DialogHelper.create(activity, R.string.task_taskdetail_title, messageId, DialogType.YesNo) { _, which ->
            if (which == AlertDialog.BUTTON_POSITIVE) {
                // Complete and skip also send whatever is in the comment field, which may be
                // empty.
                viewModel.addTaskActivity(taskId, type, binding.taskAddComments.text?.toString())
            }
        }?.show()
    }

    private fun onTaskActivityAdded(activity: TaskActivity?) {
        // A null activity, such as an event already handled, does nothing.
        if (!isAdded || activity == null) return
        binding.taskAddComments.text?.clear()
        ViewUtil.hideSoftKeyboard(this)
        // Pending means the data source stored the activity offline, so the user is told it has
        // not been sent yet.
        if (activity.isPending) toast(R.string.task_activity_pending_message)
    }

    fun onTaskChanged(task: Task?) {
        if (!isAdded || task == null) return
        binding.title.text = viewModel.getTranslatableValue(task.title)
        binding.description.text = viewModel.getTranslatableValue(task.description)
        ViewUtil.setTextViewVisibility(binding.description)

        // A null flag counts as false. For example, isComplete null and isSkipped true gives done
        // true, which shows the skipped status.
        val done = task.isComplete == true || task.isSkipped == true
        binding.statusContainer.setVisible(done)
        if (task.isComplete == true) {
            binding.statusIcon.setImageResource(R.drawable.ic_task_completed)
            binding.statusText.setText(R.string.task_completed)
        } else if (task.isSkipped == true) {
            binding.statusIcon.setImageResource(
                if (viewModel.excludeSkipped == true) R.drawable.ic_task_completed_skipped else R.drawable.ic_task_skipped)
            binding.statusText.setText(R.string.task_skipped)
        }
        // Comments stay open on a finished task; complete and skip do not.
        val allowed = viewModel.activityAllowedLive.value == true
        binding.addCommentLayout.setVisible(allowed)
        binding.taskButtonLayout.setVisible(allowed && !done)

        // Null activities become an empty list, and then the adapter shows no rows at all, not
        // even the header.
        adapter.activities = task.activities.orEmpty()
        adapter.notifyDataSetChanged()
        updateMenu()
        refreshTranslationStatus()
    }

    private fun configureMenu() {
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                this@TaskDetailFragment.menu = menu
                updateMenu()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other items leaves them to other handlers.
                if (menuItem.itemId != TranslationHelper.TRANSLATION_MENU_ITEM_ID) return false
                translate()
                return true
            }
        }, viewLifecycleOwner)
    }

    private fun updateMenu() {
        val translationHelper = viewModel.translationHelper
        // Until a task is loaded, the menu is left as it is.
        if (viewModel.task == null) return
        if (translationHelper.permittedToTranslate()) translationHelper.addMenuItem(menu, viewModel.translatable)
        else translationHelper.removeMenuItem(menu)
    }

    /**
     * Null when the layout has no translation attribution view.
     */
    private fun getTranslationViewHolder(model: Translatable?): TranslationViewHolder? {
        val attributionView = view?.findViewById<View>(R.id.translation_attribution) ?: return null
        // Also null when there is nothing to translate.
        return TranslationViewHolder.from(attributionView, binding.progressBar, model ?: return null)
    }

    private fun refreshTranslationStatus() {
        getTranslationViewHolder(viewModel.translatable)?.apply {
            // Bound with false here, and with true after a successful translation in onSuccess.
            bindTranslatable(viewModel.translationHelper, false)
            attributionView.setOnClickListener { translate() }
        }
    }

    fun translate() {
        val translationHelper = viewModel.translationHelper
        // Without an attribution view or a translatable task, tapping does nothing.
        val viewHolder = getTranslationViewHolder(viewModel.translatable) ?: return
        // The progress bar is shown for the whole translation, and hidden on success or error
        // alike through doFinally.
        disposables.add(translationHelper.rxTranslateView(viewHolder)
            .doOnSubscribe { binding.progressBar.setVisible(true) }
            .doFinally { binding.progressBar.setVisible(false) }
            .subscribe(onSuccess) { onTranslationError(translationHelper, viewHolder, this, it) })
    }

    /**
     * A property rather than a method, so the same consumer can be handed to
     * TranslationHelper.onError from onTranslationError.
     */
    private val onSuccess = Consumer<Translatable> { model ->
        getTranslationViewHolder(model)?.bindTranslatable(viewModel.translationHelper, true)
        // The whole task is redrawn so title, description and comments go through
        // getTranslatableValue again.
        onTaskChanged(viewModel.task)
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var activities: List<TaskActivity> = emptyList()

        /**
         * The header counts as one extra row. For example, 3 activities give 4 rows, and an empty
         * list gives 0, so no header shows on its own.
         */
        override fun getItemCount() = if (activities.isEmpty()) 0 else activities.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) TYPE_HEADER else TYPE_ACTIVITY

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) HeaderViewHolder(ItemTaskDetailHeaderBinding.inflate(inflater, parent, false))
            else ActivityViewHolder(ItemTaskDetailBinding.inflate(inflater, parent, false))
        }

        /**
         * Row 0 is the header, so activity rows are shifted by one: row 1 binds activities[0].
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderViewHolder -> holder.binding.headerTitle.setText(R.string.activities)
                is ActivityViewHolder -> holder.bind(activities[position - 1])
            }
        }
    }

    private class HeaderViewHolder(val binding: ItemTaskDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ActivityViewHolder(val binding: ItemTaskDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(activity: TaskActivity) {
            // The icon follows the same excludeSkipped rule as the status icon.
            binding.activityIcon.setImageResource(activity.iconId(viewModel.excludeSkipped))
            binding.activityMetadata.text = activity.summary(itemView.context)
            binding.activityComment.text = viewModel.getTranslatableValue(activity.comment)
            ViewUtil.setTextViewVisibility(binding.activityComment)
            binding.activityPending.setVisible(activity.isPending)
            binding.activityPending.setText(R.string.task_activity_pending_message)
        }
    }

    companion object {
        const val ARG_TASK_ID = "task_id"
        const val ARG_TASKLIST_ID = "tasklist_id"
        const val ARG_TASK = "task"
        const val ARG_TASKLIST_DESC = "tasklist_description"
        const val ARG_ACTIVITY_ALLOWED = "activity_allowed"
        const val ARG_EXCLUDE_SKIPPED = "exclude_skipped"
        /**
         * Row view types used by the adapter: only row 0 is the header.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ACTIVITY = 1

        /**
         * Null flags are left out, so the fragment can tell "not supplied" from false.
         */
        fun newInstance(taskId: String, tasklistId: String, taskJson: String?, tasklistDescription: String?,
                        activityAllowed: Boolean?, excludeSkipped: Boolean?): TaskDetailFragment {
            return TaskDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TASK_ID, taskId)
                    putString(ARG_TASKLIST_ID, tasklistId)
                    taskJson?.let { putString(ARG_TASK, it) }
                    tasklistDescription?.let { putString(ARG_TASKLIST_DESC, it) }
                    activityAllowed?.let { putBoolean(ARG_ACTIVITY_ALLOWED, it) }
                    excludeSkipped?.let { putBoolean(ARG_EXCLUDE_SKIPPED, it) }
                }
            }
        }

        @JvmStatic
        fun onTranslationError(helper: TranslationHelper, holder: TranslationViewHolder, fragment: TaskDetailFragment, throwable: Throwable?) {
            // Passes the fragment's onSuccess along with the error and view holder to the helper.
            helper.onError(throwable, holder, fragment.onSuccess)
        }
    }
}
