/*
 * Shows one tasklist: a collapsible header of details and a list of its tasks, filled from a
 * TasklistDetailViewModel. The tasklist id comes from the fragment arguments, and an optional JSON
 * copy of the tasklist there is shown at once, before the fetch started in onResume completes.
 * Each emission on tasklistLive, each incident-settings change and each successful translation all
 * go through onTasklistChanged, which redraws the header, the menu and the task rows. While the
 * fragment is resumed, a notification listener refetches the tasklist or offers a return to the
 * lists screen. Tapping a task opens TaskDetailActivity with the tasklist's description and
 * permission flag.
 */
package com.lornenex.communicator.ui.tasklist.tasklistdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getBestName
import com.lornenex.communicator.domain.incident.isNotFound
import com.lornenex.communicator.domain.incident.toIncidentEventSummaryJson
import com.lornenex.communicator.domain.task.lastActivityForDetailSummary
import com.lornenex.communicator.domain.task.isActivityAllowed
import com.lornenex.communicator.domain.task.priorityIconId
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.notification.NotificationType
import com.lornenex.communicator.notification.TasklistNotification
import com.lornenex.communicator.notification.TasklistNotificationHandler
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.incident.events.IncidentSummaryActivity
import com.lornenex.communicator.ui.tasklist.TasklistHelperFragment
import com.lornenex.communicator.ui.tasklist.TasklistNotificationDispatcher
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.communicator.ui.tasklist.TasklistsHelper
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.TasklistProgressBar
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogType
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.R as CoreR
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.getBreadCrumbs
import com.lornenex.core.utility.postDataSetChanged
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseJson
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TaskActivity
import com.lornenex.tamarack.model.TasklistV21

import io.reactivex.functions.Consumer

class TasklistDetailFragment: BaseFragment(), TasklistHelperFragment {
    lateinit var helper: TasklistsHelper
    lateinit var viewModel: TasklistDetailViewModel
    /**
     * Read lazily from the arguments; checkNotNull throws if ARG_TASKLIST_ID was never set, so the
     * fragment must be built through newInstance or with that argument.
     */
    private val tasklistId: String by lazy { checkNotNull(arguments?.getString(ARG_TASKLIST_ID)) }
    private val notificationDispatcher = TasklistNotificationDispatcher()
    private lateinit var adapter: Adapter
    /**
     * Captured in onCreateMenu and stays null until then; updateMenu passes whatever value it
     * holds to the translation helper.
     */
    private var menu: Menu? = null

    // view components
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var progressBar: ProgressBar
    lateinit var showHideButton: ImageView
    lateinit var moreDetailsLayout: LinearLayout
    lateinit var detailsLayout: View
    lateinit var assignedByView: DataItemView
    lateinit var assignedToView: DataItemView
    lateinit var createdOnView: DataItemView
    lateinit var skippedTasksView: DataItemView
    lateinit var incidentView: DataItemView
    lateinit var listView: RecyclerView
    lateinit var tasklistProgressBar: TasklistProgressBar

    private fun configureMenu() {
        // Bound to viewLifecycleOwner so the provider is removed when the view is destroyed;
        // without that, a new provider would stack up each time the view is recreated.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                this@TasklistDetailFragment.menu = menu
                // The menu can be created after the tasklist has already arrived, so the
                // translation item is set up here as well as in onTasklistChanged.
                updateMenu(viewModel.tasklist)
            }

            override fun onPrepareMenu(menu: Menu) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == TranslationHelper.TRANSLATION_MENU_ITEM_ID) {
                    translate()
                }
                // Returning false leaves the selection unconsumed, so other menu handlers still
                // receive it.
                return false
            }
            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner)
    }

    /**
     * Keeps the current tasklist so each row can pick the skipped icon according to its
     * excludeSkipped setting.
     */
    inner class Adapter(context: Context): ListAdapter<Task, RecyclerView.ViewHolder>(adapterDiffCallback) {
        private val appContext: Context = context.applicationContext
        private val inflater = LayoutInflater.from(context)
        var tasklist: TasklistV21? = null
        var itemClickListener: ItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_tasklist_detail, parent, false)
            return TaskViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Guards against a bind for a position past the current list, which would make getItem
            // fail; the holder then binds a null task and shows the incomplete icon.
            val item = if (itemCount > position) getItem(position) else null
            if (holder is TaskViewHolder) holder.bind(appContext, item, tasklist, itemClickListener)
        }
    }

    inner class TaskViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var task: Task? = null
        var tasklist : TasklistV21? = null
        val iconView: ImageView = view.findViewById(R.id.icon)
        val titleView: TextView = view.findViewById(R.id.title)
        val activityView: TextView = view.findViewById(R.id.activity)

        init {
            // Stores the holder on its view so code that only has the view can reach the holder.
            view.setTag(this)
        }

        fun bind(appContext: Context, item: Task?, tasklist: TasklistV21?, listener: ItemClickListener?) {
            task = item
            titleView.text = viewModel.getTranslatableValue(task?.title)
            // Completion wins over skipping: a task that is both complete and skipped gets
            // ic_task_completed; a skipped task uses the completed-skipped icon only when the
            // tasklist excludes skipped tasks, and the plain skipped icon otherwise.
            val iconResId = if (task?.isComplete == true)
                R.drawable.ic_task_completed
            else if (task?.isSkipped == true && tasklist?.excludeSkipped == true)
                R.drawable.ic_task_completed_skipped
            else if (task?.isSkipped == true)
                R.drawable.ic_task_skipped
            else R.drawable.ic_task_incomplete
            iconView.setImageResource(iconResId)
            val lastActivity = task?.lastActivityForDetailSummary
            if (lastActivity != null) {
                // Only COMPLETE and SKIP have their own wording; any other activity type is shown
                // as a comment.
                val stringResId = when (lastActivity.type) {
                    TaskActivity.TypeEnum.COMPLETE -> R.string.tasklistdetail_task_completed
                    TaskActivity.TypeEnum.SKIP -> R.string.tasklistdetail_task_skipped
                    else -> R.string.tasklistdetail_task_commented
                }
                val activityDate = DateHelper.formatAbsoluteDateTime(lastActivity.timestamp!!, R.string.before_yesterday_pattern_inline, appContext)
                val name1 = lastActivity.assignee?.name?.givenName
                val name2 = lastActivity.assignee?.name?.familyName
                activityView.visibility = View.VISIBLE
                // The format string receives given name, family name and formatted date in that
                // order; a missing assignee passes nulls for both names.
                activityView.text = appContext.getString(stringResId, name1, name2, activityDate)
            } else {
                activityView.visibility = View.GONE
            }
            // The listener reads the holder's task field when clicked, so a recycled holder
            // reports the task it was last bound to.
            itemView.setOnClickListener { listener?.onTaskClicked(task) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetched in onAttach so the view model is ready before onViewCreated attaches its
        // observers.
        viewModel = getViewModel(TasklistDetailViewModel::class)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears any system notification for this tasklist as soon as its detail screen is shown.
        TasklistNotificationHandler.dismissNotification(requireContext(), tasklistId)
        return inflater.inflate(R.layout.fragment_tasklist_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper = TasklistsHelper(this).onCreate()
        titleView = view.findViewById(R.id.task_title_head_text)
        descriptionView = view.findViewById(R.id.task_desc_head_text)
        progressBar = view.findViewById(R.id.tasklist_details_loading)
        showHideButton = view.findViewById(R.id.task_expand_more_view)
        detailsLayout = view.findViewById(R.id.task_list_details)
        moreDetailsLayout = view.findViewById(R.id.task_expand_view)
        incidentView = view.findViewById(R.id.task_incident_text)
        skippedTasksView = view.findViewById(R.id.task_skipped_behavior)
        assignedByView = view.findViewById(R.id.task_assigned_by_text)
        assignedToView = view.findViewById(R.id.task_assigned_to_text)
        createdOnView = view.findViewById(R.id.task_created_on_text)
        tasklistProgressBar = view.findViewById(R.id.progress_layout)
        listView = view.findViewById(R.id.tasks_list)
        // The adapter uses adapterDiffCallback, which is set during construction, so it is
        // non-null by the time onViewCreated runs.
        adapter = Adapter(requireContext())
        adapter.itemClickListener = object : ItemClickListener {
            override fun onTaskClicked(task: Task?) {
                this@TasklistDetailFragment.onTaskClicked(task)
            }
        }
        listView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        listView.adapter = adapter
        // The detail rows are configured for display only. Where maxLines is set twice, as for the
        // assigned-by and assigned-to rows, the later value of 20 is the one that takes effect.
        incidentView.setInputTypeNoSuggestion(true)
        incidentView.hideEditText()
        incidentView.showTitleText()
        incidentView.textView.setHorizontallyScrolling(false)
        incidentView.textView.maxLines = 20
        skippedTasksView.setInputTypeNoSuggestion(true)
        skippedTasksView.hideEditText()
        skippedTasksView.showTitleText()
        skippedTasksView.tintIconToPrimaryColor()
        skippedTasksView.textView.setHorizontallyScrolling(false)
        skippedTasksView.textView.maxLines = 2
        assignedByView.textView.maxLines = 3
        assignedByView.setInputTypeNoSuggestion(true)
        assignedByView.hideEditText()
        assignedByView.showTitleText()
        assignedByView.tintIconToPrimaryColor()
        assignedByView.textView.setHorizontallyScrolling(false)
        assignedByView.textView.maxLines = 20
        assignedToView.textView.maxLines = 3
        assignedToView.setInputTypeNoSuggestion(true)
        assignedToView.hideEditText()
        assignedToView.showTitleText()
        assignedToView.tintIconToPrimaryColor()
        assignedToView.textView.setHorizontallyScrolling(false)
        assignedToView.textView.maxLines = 20
        createdOnView.setInputTypeNoSuggestion(true)
        createdOnView.hideEditText()
        createdOnView.showTitleText()
        createdOnView.tintIconToPrimaryColor()
        createdOnView.textView.setHorizontallyScrolling(false)
        createdOnView.textView.maxLines = 2
        showHideButton.setOnClickListener {
            // Toggles the extra details: collapsed shows one line each of title and description,
            // while expanded allows 5 title lines and 20 description lines.
            if (moreDetailsLayout.visibility == View.VISIBLE) {
                showHideButton.setImageResource(R.drawable.ic_section_expand)
                moreDetailsLayout.visibility = View.GONE
                titleView.maxLines = 1
                descriptionView.maxLines = 1
            } else {
                showHideButton.setImageResource(R.drawable.ic_section_collapse)
                moreDetailsLayout.visibility = View.VISIBLE
                titleView.maxLines = 5
                descriptionView.maxLines = 20
            }
        }

        viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusyChanged(it) }
        viewModel.tasklistLive.observe(viewLifecycleOwner) { onTasklistChanged(it) }
        // A change in incident settings can change the incident name and click behaviour, so the
        // whole tasklist view is redrawn from the view model's current tasklist.
        viewModel.incidentSettingsLive.observe(viewLifecycleOwner) { onTasklistChanged(viewModel.tasklist) }
        // The observers pass it.ifNotHandled, and each handler returns early on null.
        viewModel.retryLive.observe(viewLifecycleOwner) { onRetryInfo(it.ifNotHandled) }
        viewModel.notFoundLive.observe(viewLifecycleOwner) { onNotFound(it.ifNotHandled) }
        viewModel.forbiddenLive.observe(viewLifecycleOwner) { onForbidden(it.ifNotHandled) }

        val tasklist = arguments?.tryParseJson(ARG_TASKLIST, TasklistV21::class.java)
        // Shows the tasklist passed in the arguments right away; onResume still fetches a current
        // copy.
        if (tasklist != null) viewModel.tasklistLive.value = tasklist
        configureMenu()
    }

    override fun getCoordinator(): ViewGroup? {
        // Returns null while the fragment has no view.
        return view?.findViewById(R.id.coordinator_layout)
    }

    override fun refresh() = viewModel.fetchTasklist(tasklistId)

    fun onBusyChanged(busy: Boolean?) {
        // Late LiveData updates are ignored once the fragment is detached or removed, since the
        // views may no longer exist.
        if (!isAdded || isDetached || busy == null) return
        progressBar.setVisible(busy)
    }

    fun onNotFound(error: Throwable?) {
        if (!isAdded || isDetached || error == null) return
        // Not cancelable, so the only way out is OK, which finishes the hosting activity.
        AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
                .setMessage(R.string.task_list_not_available)
                .setPositiveButton(CoreR.string.ok) { _, _ -> activity?.finish() }
                .setCancelable(false)
                .show()
    }

    fun onForbidden(error: Throwable?) {
        if (!isAdded || isDetached || error == null) return
        AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
                .setTitle(R.string.permission_denied_title)
                .setMessage(R.string.permission_denied_detail)
                .setPositiveButton(CoreR.string.ok) { _, _ -> activity?.finish() }
                .setCancelable(false)
                .show()
    }

    fun onRetryInfo(info: RetryInfo?) {
        if (!isAdded || isDetached || info == null) return
        // The retry itself is handled by BaseFragment.retry.
        retry(info)
    }

    override fun onPause() {
        // Unregistered in onPause, which pairs with registration in onResume, so notifications are
        // only handled while the fragment is resumed.
        notificationDispatcher.unregister(notificationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        notificationDispatcher.register(notificationListener)
        // Refetches on every resume so changes made in TaskDetailActivity show when the user comes
        // back.
        viewModel.fetchTasklist(tasklistId)
    }

    fun onTasklistChanged(tasklist: TasklistV21?) {
        // A null tasklist, or a fragment that is no longer attached, leaves the screen unchanged.
        if (!isAdded || isDetached || tasklist == null) return
        updateMenu(tasklist)
        refreshTranslationStatus()

        detailsLayout.setVisible(true)
        adapter.tasklist = tasklist
        titleView.text = viewModel.getTranslatableValue(tasklist.title)
        descriptionView.text = viewModel.getTranslatableValue(tasklist.description)
        ViewUtil.setTextViewVisibility(descriptionView)
        tasklistProgressBar.setTasklist(tasklist)
        tasklistProgressBar.setVisible(true)
        // Either an embedded event or a bare incident id makes the incident row visible; the row's
        // name falls back from the event's best name to the settings name.
        val isIncidentPresent = tasklist.incidentEvent != null || tasklist.incidentId != null
        incidentView.setVisible(isIncidentPresent)
        if (isIncidentPresent) {
            val event = tasklist.incidentEvent
            val settings = viewModel.incidentSettings
            var hasData = event?.getBestName()?.isNotEmpty() == true
            // Since && binds tighter than ||, this adds a second source of data: a non-empty
            // settings name counts only when the settings are not a not-found result.
            hasData = hasData || settings?.name.isNullOrEmpty() == false && (settings?.isNotFound() != true)
            incidentView.setValueText(viewModel.getTranslatableValue(event?.getBestName() ?: settings?.name))
            incidentView.setIcon(tasklist.priorityIconId())
            incidentView.showTitleText()
            // Without data the click icon is set to 0 and the click handler below returns early,
            // so the row is shown but does nothing.
            if (!hasData) incidentView.setOnClickIcon(0)
            incidentView.setViewOnClickListener {
                if (!hasData) return@setViewOnClickListener
                // Prefers the event's summary JSON and otherwise sends the incident settings as
                // JSON.
                val args = IncidentSummaryActivity.Args(event?.toIncidentEventSummaryJson() ?: settings?.toGson())
                args.launch(requireActivity())
            }
        }
        if (tasklist.excludeSkipped == true) {
            skippedTasksView.setValueText(getString(R.string.skipped_tasks_on))
            skippedTasksView.setIcon(com.lornenex.android.materialicons.R.drawable.mat_done)
            skippedTasksView.tintIconToPrimaryColor()
        } else {
            skippedTasksView.setValueText(getString(R.string.skipped_tasks_off))
            skippedTasksView.setIcon(com.lornenex.android.materialicons.R.drawable.mat_skip_next)
            skippedTasksView.tintIconToPrimaryColor()
        }
        // Each detail row is updated only when its value is present; a null keeps the row's
        // previous text.
        tasklist.ownerLabel?.let { assignedByView.setValueText(it) }
        tasklist.createdOn?.let { createdOnView.setValueText(DateHelper.formatLongDateTime(it)) }
        tasklist.assigneeLabel?.let { assignedToView.setValueText(it) }
        // The diff compares tasks by equality, so unchanged tasks would not rebind; the commit
        // callback forces a full redraw so rows pick up new translations or a changed
        // excludeSkipped setting.
        adapter.submitList(tasklist.tasks) { adapter.postDataSetChanged() }
    }

    fun onTaskClicked(task: Task?) {
        if (!isAdded || isDetached || task == null) return
        // Nothing opens until the view model holds a tasklist.
        val tasklist = viewModel.tasklist ?: return
        val description = viewModel.tasklist?.description
        // Copies the translation state to the task so the detail screen can show the same
        // language.
        viewModel.copyTranslatableState(task, description)
        // Whether the current session user may add activity is computed here and passed on, so the
        // detail screen does not need the full tasklist.
        val allowed = tasklist.isActivityAllowed(session.user)
        startActivity(TaskDetailActivity.startIntent(activity, tasklistId, description, task.id,
            task, allowed, tasklist.excludeSkipped))
    }

    private val notificationListener = object : TasklistNotificationDispatcher.NotificationListener {
        override fun onNotification(notification: TasklistNotification): Boolean {
            if (!isAdded || isDetached) return false
            // Hyphens are removed from the notification's id before it is compared with
            // tasklistId, so a dashed and an undashed form of the same id match.
            if (notification.tasklistId?.replace("-", "") != tasklistId) return false
            // Returning true marks the notification as handled; any other type, or a different
            // tasklist, returns false.
            when (notification.notificationType) {
                NotificationType.TASKLIST_COMPLETED -> showReturnToListMessage()
                NotificationType.TASKLIST_ACTIVITY_CREATED -> viewModel.fetchTasklist(tasklistId)
                else -> return false
            }
            return true
        }
    }

    fun returnToList() {
        val activity = activity ?: return
        // Opens the tasklists screen and finishes this activity, so Back does not return to the
        // completed tasklist.
        startActivity(TasklistsActivity.startIntent(activity))
        activity.finish()
    }

    fun showReturnToListMessage() {
        DialogHelper.create(activity, R.string.task_tasklist_completed_message_title,
            R.string.task_tasklsit_completed_message, DialogType.YesNo) { _, which ->
                when (which) {
                    // Only the positive button acts; any other button just closes the dialog.
                    AlertDialog.BUTTON_POSITIVE -> returnToList() }
        }?.show()
    }

    override val breadcrumbAttributes: HashMap<String, Any>?
        get() = arguments?.getBreadCrumbs(listOf(ARG_TASKLIST_ID))

    private fun getAttributionView(): View {
        // Looked up from the activity's root view rather than the fragment's view, so the
        // attribution can sit outside this fragment's layout.
        return ViewUtil.getRootView(requireActivity()).findViewById<View>(R.id.translation_attribution)
    }

    private fun getTranslationViewHolder(model: Translatable?): TranslationViewHolder? {
        if (model == null) return null
        return TranslationViewHolder.from(getAttributionView(), null, model)
    }

    /**
     * Shows the attribution for the current translatable in its untranslated state (false), while
     * onSuccess binds it with true; tapping the attribution starts translate.
     */
    private fun refreshTranslationStatus() {
        val translationHelper = viewModel.translationHelper
        val translatableModel = viewModel.translatable ?: return
        val translationViewHolder = getTranslationViewHolder(translatableModel)
        translationViewHolder?.bindTranslatable(translationHelper, false)
        getAttributionView().setOnClickListener { translate() }
    }

    private fun updateMenu(taskList: TasklistV21?) {
        val translationHelper = viewModel.translationHelper
        // Returns before the menu is touched when no tasklist has loaded; otherwise the
        // translation item is added or removed according to the helper's permission check.
        if (taskList == null) return
        if (translationHelper.permittedToTranslate()) translationHelper.addMenuItem(menu, viewModel.translatable)
        else translationHelper.removeMenuItem(menu)
    }

    fun translate() {
        val translationHelper = viewModel.translationHelper
        val model = viewModel.translatable ?: return
        val viewHolder = getTranslationViewHolder(model) ?: return
        // The subscription goes into disposables, and the progress bar is shown only while
        // translation runs. Errors go to translationHelper.onError together with the view holder
        // and the same success consumer.
        disposables.add(translationHelper.rxTranslateView(viewHolder)
            .doOnSubscribe { progressBar.setVisible(true) }
            .doFinally { progressBar.setVisible(false) }
            .subscribe(onSuccess) { translationHelper.onError(it, viewHolder, onSuccess) })
    }

    /**
     * Binds the translated state to the attribution, then redraws the header and rows through
     * onTasklistChanged so they show the translated values.
     */
    private val onSuccess = Consumer<Translatable> { model ->
        val translationHelper = viewModel.translationHelper
        val translationViewHolder = getTranslationViewHolder(model)
        translationViewHolder?.bindTranslatable(translationHelper, true)
        onTasklistChanged(viewModel.tasklist)
    }

    interface ItemClickListener {
        fun onTaskClicked(task: Task?)
    }

    companion object {
        const val ARG_TASKLIST_ID = "tasklist_id"
        const val ARG_TASKLIST = "tasklist"

        /**
         * The tasklist JSON is optional; without it the screen stays empty until the fetch in
         * onResume returns.
         */
        fun newInstance(taskListId: String, tasklistJson: String?): TasklistDetailFragment {
            return TasklistDetailFragment().apply {
                val args = Bundle().apply { 
                    putString(ARG_TASKLIST_ID, taskListId)
                    if (tasklistJson != null) putString(ARG_TASKLIST, tasklistJson)
                }
                arguments = args
            }
        }
    }

    private val adapterDiffCallback = object : DiffUtil.ItemCallback<Task>() {
        // Both checks use Task equality, so any change to a task counts as a different item and is
        // shown as a remove plus an insert, not an in-place update.
        override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean = oldItem == newItem
    }
}
