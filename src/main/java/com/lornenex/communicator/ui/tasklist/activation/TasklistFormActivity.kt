/*
 * Shows an editable form for a task list, made of a details header row followed by one swipeable,
 * draggable row per task, and lets the user activate it or return it to the caller as an update.
 * Edits in the header and in the task rows write straight into the view model's tasklist, and each
 * write is followed by a menu refresh so the activate and update actions track whether the form is
 * complete. Picker screens for tasks, incidents, watchers and assignees are started through
 * launchers registered at construction, and each result is sent to the view model's
 * onActivityResult with a request code naming its source. View model LiveData then drives busy
 * state, full redraws and the activation outcome.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getBestName
import com.lornenex.communicator.domain.task.TasklistRole
import com.lornenex.communicator.domain.task.getRoleListForDisplay
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity
import com.lornenex.communicator.ui.widget.BottomSheetView
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.recyclerview.HideOnScroll
import com.lornenex.communicator.util.recyclerview.ItemTouchHelperAdapter
import com.lornenex.communicator.util.recyclerview.ItemTouchHelperViewHolder
import com.lornenex.communicator.util.recyclerview.SimpleItemTouchHelperCallback
import com.lornenex.core.adapter.SwipeListAdapter
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TasklistV21
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.util.Attributes
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.Collections

/**
 * Hosts the form and owns the RecyclerView adapter and both view holder types as inner classes, so
 * they can all read and write the same tasklist held by the view model.
 */
class TasklistFormActivity : BaseAuthenticatedActivity() {

    /**
     * The request codes tell viewModel.onActivityResult which launcher produced a result, and the
     * extras are the intent keys used by this screen's callers.
     */
    companion object {
        const val EXTRA_IS_SHALLOW = "is_shallow"
        const val EXTRA_IS_UPDATE = "is_update"
        const val EXTRA_TASKLIST = "tasklist"
        const val REQUEST_ASSIGNEES = 501
        const val REQUEST_TASK = 503
        const val REQUEST_WATCHERS = 502
    }

    lateinit var bundleResources: BundleResources

    private lateinit var adapter: Adapter
    private lateinit var addTaskButton: ExtendedFloatingActionButton
    private lateinit var listView: RecyclerView
    private var menu: Menu? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var progressView: View
    private lateinit var viewModel: TasklistFormViewModel

    override fun getCoordinator(): ViewGroup
        = findViewById(R.id.coordinator_layout)

    /**
     * Reads through to the view model on every access, so edits made here land on the view model's
     * tasklist.
     */
    internal val tasklist: TasklistV21
        get() = viewModel.tasklist

    /**
     * Activation starts only when the user confirms the dialog, and cancelling does nothing.
     * Returning true marks the menu item as handled.
     */
    private fun onActivate(): Boolean {
        ViewUtil.hideSoftKeyboard(this)
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setMessage(R.string.confirm_tasklist_activate)
                .setPositiveButton(R.string.confirm, { _, _ -> viewModel.activate() })
                .setNegativeButton(com.lornenex.core.R.string.cancel, { _, _ -> })
                .show()
        return true
    }

    /**
     * Null and false values from the LiveData are ignored, so the success dialog appears only for
     * an explicit true.
     */
    private fun onActivateComplete(complete: Boolean?) {
        if (complete != true)
            return

        progressBar.setVisible(false)
        progressView.background = null

        // The dialog cannot be cancelled, so the activity finishes with RESULT_OK only after the
        // user taps OK.
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setMessage(R.string.activation_success)
                .setPositiveButton(com.lornenex.core.R.string.ok, { _, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                })
                .setCancelable(false)
                .show()
    }

    /**
     * Every registered launcher ends up here, and the request code is the only thing that tells
     * the view model which picker returned.
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        ViewUtil.hideSoftKeyboard(this)
        viewModel.onActivityResult(requestCode, result.resultCode, result.data)
    }

    private fun onTaskClicked(task: Task?) {
        ViewUtil.hideSoftKeyboard(this)
        // A null task means a new one and is sent as index -1. An existing task is looked up by
        // equality, and it also falls back to -1 if it is not found in the list.
        val index = if (task != null) tasklist.tasks?.indexOf(task) ?: -1 else -1
        val intent = Intent(this, TaskFormActivity::class.java)
                .putExtra("index", index)
                .putExtra("task", task?.toGson())
        resultTask.launch(intent)
    }

    /**
     * The task is located by equality before removal, so a task that is no longer in the list is
     * ignored and nothing is notified.
     */
    private fun onTaskRemoved(task: Task?) {
        val tasks = tasklist.tasks ?: return
        val index = tasks.indexOf(task)
        if (index < 0)
            return
        // Removal works on a copy, and the shorter list is then assigned back, so the tasklist's
        // tasks property is replaced rather than changed in place.
        val list = tasklist.tasks?.toMutableList()
        list?.removeAt(index)
        tasklist.tasks = list
        updateMenu()
        // Closes any open swipe layout before the row disappears, so a revealed remove button is
        // not left on a recycled view.
        adapter.closeAllItems()
        // adapter positions are offset by the details row
        adapter.notifyItemRemoved(index + 1)
        // Once the last task is gone, the details row at position 0 is rebound so its bind can
        // show the empty tasks prompt again.
        if (list.isNullOrEmpty())
            adapter.notifyItemRangeChanged(0, 1)
        addTaskButton.extend()
    }

    /**
     * Does not activate anything. It returns the edited tasklist, serialised by toGson(true),
     * under EXTRA_TASKLIST with RESULT_OK, and then closes the screen.
     */
    private fun onUpdate(): Boolean {
        ViewUtil.hideSoftKeyboard(this)
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent.putExtra(EXTRA_TASKLIST, viewModel.tasklist.toGson(true)))
        finish()
        return true
    }

    /**
     * While activation is running, back only shows a toast. Otherwise the screen finishes without
     * setting a result, so the caller gets Android's default RESULT_CANCELED.
     */
    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.activateInProgress.get()) {
                    toast(R.string.activation_in_progress, Toast.LENGTH_SHORT)
                    return
                }
                finish()
            }
        })
    }

    /**
     * This is a no-op until onCreateOptionsMenu has stored the menu. Exactly one of activate or
     * update is visible, chosen by isUpdate, and whichever is visible is enabled only while
     * isFormComplete holds.
     */
    internal fun updateMenu() {
        menu?.let {
            it.findItem(R.id.activate)?.apply {
                setVisible(!viewModel.isUpdate.get())
                setEnabled(viewModel.isFormComplete)
            }
        }
        menu?.let {
            it.findItem(R.id.update)?.apply {
                setVisible(viewModel.isUpdate.get())
                setEnabled(viewModel.isFormComplete)
            }
        }
    }

    /**
     * A full refresh rebinds the details row and every task row, so any view model change, such as
     * a new incident or a changed task list, shows up without per-item notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateView() {
        adapter.notifyDataSetChanged()
        updateMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasklist_form)

        setupBackPressedHandler()

        // The view model's onCreate receives the activity and returns the view model itself, which
        // is why the call can be chained into the assignment.
        viewModel = getViewModel(TasklistFormViewModel::class.java)
                .onCreate(this)

        ToolbarBuilder()
                .title(R.string.task_list)
                .build(this)

        adapter = Adapter(this)

        listView = findViewById<RecyclerView>(R.id.list_view).apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setAdapter(this@TasklistFormActivity.adapter)
            // Drag support goes through SimpleItemTouchHelperCallback, which calls back into
            // Adapter.onItemMove with adapter positions.
            ItemTouchHelper(SimpleItemTouchHelperCallback(this@TasklistFormActivity.adapter)).attachToRecyclerView(this)
        }

        addTaskButton = findViewById<ExtendedFloatingActionButton>(R.id.fab_add_task).apply {
            setOnClickListener { onTaskClicked(null) }
        }

        // The add button is hidden while the list scrolls. Task removal later calls extend on it
        // again.
        HideOnScroll.addListener(listView, addTaskButton)

        progressBar = findViewById(R.id.progress_bar)
        progressView = findViewById(R.id.progress_view)
        // The click listener consumes taps on the progress overlay, so the form underneath cannot
        // be used while it is visible.
        progressView.setOnClickListener { logger.d("progress view click intercepted") }

        // The observers are tied to this activity's lifecycle. The fetch calls run after the
        // observers are attached, so their results reach dataUpdated and isBusyLive.
        viewModel.run {
            retryLive.observe(this@TasklistFormActivity, Observer { this@TasklistFormActivity.retry(it) })
            isBusyLive.observe(this@TasklistFormActivity, Observer { ViewUtil.setVisibility(progressView, it == true) })
            dataUpdated.observe(this@TasklistFormActivity, Observer { updateView() })
            activateComplete.observe(this@TasklistFormActivity, Observer { onActivateComplete(it) })
            fetchIncidentDetails()
            fetchTemplateDetails()
        }

        // Draws the form once from the tasklist as it stands now, before any fetch results arrive.
        updateView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The menu is kept so updateMenu can change its items later, as text edits and list
        // changes happen.
        this.menu = menu
        menuInflater.inflate(R.menu.tasklist_form_menu, menu)
        updateMenu()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A rapid second tap is consumed without acting, so activation or update cannot be
        // triggered twice.
        if (ViewHelper.isDoubleClick())
            return true
        return when (item.itemId) {
            R.id.activate -> onActivate()
            R.id.update -> onUpdate()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears focus that the list may have restored on resume.
        listView.clearFocus()
    }

    /**
     * These launchers are property initializers, so they are registered when the activity is
     * constructed. Android requires registerForActivityResult to be called before the activity
     * reaches STARTED.
     */
    private val resultTask = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(REQUEST_TASK, it) }
    private val resultIncidentV1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V1, it) }
    private val resultIncidentV2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V2, it) }
    private val resultWatchers = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(REQUEST_WATCHERS, it) }
    private val resultAssignees = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(REQUEST_ASSIGNEES, it) }

    /**
     * Position 0 is always the details row, and task i sits at adapter position i + 1. Every index
     * conversion in this class and in onTaskRemoved depends on that offset.
     */
    inner class Adapter(context: Context) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

        private val inflater = LayoutInflater.from(context)

        init {
            // The swipe library's Single mode lets only one row be swiped open at a time.
            mode = Attributes.Mode.Single
        }

        override fun getItemCount(): Int {
            // one extra row for the details header
            return (tasklist?.tasks?.size ?: 0) + 1
        }

        /**
         * Layout ids are used as view types, so onCreateViewHolder can inflate the view type
         * directly.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> R.layout.item_tasklist_form_details
                else -> R.layout.item_tasklist_form_task_swipe
            }
        }

        override fun getSwipeLayoutResourceId(position: Int): Int {
            return R.id.swipe
        }

        /**
         * Converts an adapter position to a task index. getOrNull returns null for position 0,
         * which maps to index -1, and for any position past the end of the list.
         */
        fun getTask(position: Int): Task? {
            return tasklist?.tasks?.getOrNull(position - 1)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (viewHolder) {
                is DetailsViewHolder -> viewHolder.bind()
                is TaskViewHolder -> viewHolder.bind(getTask(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder = inflater.inflate(viewType, parent, false)
            return when (viewType) {
                R.layout.item_tasklist_form_details -> DetailsViewHolder(viewHolder)
                else -> TaskViewHolder(viewHolder)
            }
        }

        /**
         * Swipe dismissal is not used for removal. Tasks are removed through the remove button in
         * TaskViewHolder instead.
         */
        override fun onItemDismiss(position: Int) {
        }

        /**
         * The swap happens on a copy that is then assigned back, with both positions shifted by
         * the header row. For example, dragging from adapter position 2 to position 3 swaps tasks
         * 1 and 2, then rebinds positions 2 and 3 (start 2, count 2), so each TaskViewHolder's
         * stored task matches its new row.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            val list = tasklist.tasks?.toMutableList()
            list?.let {
                Collections.swap(it, fromPosition - 1, toPosition - 1)
            }
            tasklist.tasks = list
            notifyItemMoved(fromPosition, toPosition)
            notifyItemRangeChanged(minOf(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1)
            return true
        }
    }

    /**
     * The header row cannot be swiped or dragged, and it reports no swipe layout.
     */
    inner class DetailsViewHolder(view: View) : SwipeListAdapter.ViewHolder(view), ItemTouchHelperViewHolder {

        override fun swipeLayout(): SwipeLayout? {
            return null
        }

        override fun isSwipeEnabled(): Boolean {
            return false
        }

        override fun isDragEnabled(): Boolean {
            return false
        }

        override fun onItemSelected() {
        }

        override fun onItemClear() {
        }

        /**
         * When the title loses focus, focus moves to the description. Each text change updates the
         * title's required-field marker, writes the title to the tasklist and recomputes the menu
         * state. Because bind calls setText, binding also writes the same title back.
         */
        val titleView = view.findViewById<DataItemView>(R.id.title).apply {
            tintIconToPrimaryColor()
            editTextView.imeOptions = EditorInfo.IME_ACTION_NEXT
            editTextView.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus)
                    descriptionView.editTextView.requestFocus()
            }
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    ViewUtil.setVisibility(requiredFieldIndicatorView, s.toString().isEmpty(), true)
                    tasklist.title = s.toString()
                    updateMenu()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            })
        }

        /**
         * When the description loses focus, focus moves to the incident v2 row. The description is
         * copied into the tasklist on every change, and unlike the title it does not refresh the
         * menu.
         */
        val descriptionView = view.findViewById<DataItemView>(R.id.description).apply {
            tintIconToPrimaryColor()
            editTextView.imeOptions = EditorInfo.IME_ACTION_NEXT
            editTextView.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus)
                    incidentV2View.requestFocus()
            }
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    tasklist.description = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            })
        }

        /**
         * Tapping the row opens the v1 incident picker, and its result comes back through
         * resultIncidentV1. The icon tap does nothing when no incident is set. Otherwise it asks
         * for confirmation before clearing the incident and redrawing.
         */
        val incidentV1View = view.findViewById<DataItemView>(R.id.select_incident_v1).apply {
            hideEditText()
            setViewOnClickListener {
                ViewUtil.hideSoftKeyboard(this@TasklistFormActivity)
                val intent = Intent(context, IncidentsV1Activity::class.java)
                        .putExtra("EXTRA_STARTED_BY", TasklistFormActivity::class.java.canonicalName)
                resultIncidentV1.launch(intent)
            }
            clickImageView.setOnClickListener {
                if (viewModel.incidentV1 == null)
                    return@setOnClickListener
                AlertDialog.Builder(this@TasklistFormActivity, R.style.AppTheme_AlertDialog)
                        .setTitle(R.string.confirm_clear_incident)
                        .setPositiveButton(R.string.confirm, { _, _ ->
                            viewModel.clearIncident()
                            updateView()
                        })
                        .setNegativeButton(com.lornenex.core.R.string.cancel, { _, _ -> })
                        .show()
            }
        }

        /**
         * Works like the v1 row but opens IncidentSelectionActivity through resultIncidentV2, and
         * checks incidentV2 before offering to clear.
         */
        val incidentV2View = view.findViewById<DataItemView>(R.id.select_incident_v2).apply {
            hideEditText()
            setViewOnClickListener {
                ViewUtil.hideSoftKeyboard(this@TasklistFormActivity)
                val intent = Intent(this@TasklistFormActivity, IncidentSelectionActivity::class.java)
                        .putExtra("EXTRA_STARTED_BY", TasklistFormActivity::class.java.canonicalName)
                resultIncidentV2.launch(intent)
            }
            clickImageView.setOnClickListener {
                if (viewModel.incidentV2 == null)
                    return@setOnClickListener
                AlertDialog.Builder(this@TasklistFormActivity, R.style.AppTheme_AlertDialog)
                        .setTitle(R.string.confirm_clear_incident)
                        .setPositiveButton(R.string.confirm, { _, _ ->
                            viewModel.clearIncident()
                            updateView()
                        })
                        .setNegativeButton(com.lornenex.core.R.string.cancel, { _, _ -> })
                        .show()
            }
        }

        /**
         * A bottom sheet sets excludeSkipped to true or false and redraws, and bind then picks the
         * icon and label from the new value.
         */
        val skippedTasksView = view.findViewById<DataItemView>(R.id.skipped_tasks_behavior).apply {
            hideEditText()
            tintIconToPrimaryColor()
            setViewOnClickListener {
                ViewUtil.hideSoftKeyboard(this@TasklistFormActivity)
                BottomSheetView.show(
                        this@TasklistFormActivity,
                        listOf(
                                BottomSheetView.titleItem(this@TasklistFormActivity, R.string.skipped_tasks_description),
                                BottomSheetView.Item(
                                        this@TasklistFormActivity,
                                        R.string.skipped_tasks_turn_on,
                                        iconId = com.lornenex.android.materialicons.R.drawable.mat_done,
                                        action = {
                                            viewModel.tasklist.excludeSkipped = true
                                            updateView()
                                        }
                                ),
                                BottomSheetView.Item(
                                        this@TasklistFormActivity,
                                        R.string.skipped_tasks_turn_off,
                                        iconId = com.lornenex.android.materialicons.R.drawable.mat_skip_next,
                                        action = {
                                            viewModel.tasklist.excludeSkipped = false
                                            updateView()
                                        }
                                )
                        ))
            }
        }

        /**
         * Opens the user picker for the watcher role with the current tasklist, and the result
         * comes back with REQUEST_WATCHERS.
         */
        val watchersView = view.findViewById<DataItemView>(R.id.select_watchers).apply {
            hideEditText()
            tintIconToPrimaryColor()
            setViewOnClickListener {
                ViewUtil.hideSoftKeyboard(this@TasklistFormActivity)
                val role = TasklistRole.Watcher
                val intent = TasklistSelectUsersActivity.Args(viewModel.tasklist, role).intent(this@TasklistFormActivity)
                resultWatchers.launch(intent)
            }
        }

        /**
         * Works the same way for assignees, and the result comes back with REQUEST_ASSIGNEES.
         */
        val assigneesView = view.findViewById<DataItemView>(R.id.select_assignees).apply {
            hideEditText()
            tintIconToPrimaryColor()
            setViewOnClickListener {
                ViewUtil.hideSoftKeyboard(this@TasklistFormActivity)
                val role = TasklistRole.Assignee
                val intent = TasklistSelectUsersActivity.Args(viewModel.tasklist, role).intent(this@TasklistFormActivity)
                resultAssignees.launch(intent)
            }
        }

        /**
         * Tapping this prompt starts a new task, just like the add button. The required marker is
         * always shown on it.
         */
        val emptyTasksView = view.findViewById<DataItemView>(R.id.empty_tasks_view).apply {
            hideEditText()
            setViewOnClickListener { onTaskClicked(null) }
            ViewUtil.setVisibility(dividerView, false)
            ViewUtil.setVisibility(requiredFieldIndicatorView, true)
        }

        /**
         * Redraws every header field from the tasklist and the view model. It runs on each full
         * refresh and when the last task is removed.
         */
        fun bind() {
            titleView.setText(tasklist.title)
            descriptionView.setText(tasklist.description)

            // The incident-v2 permission decides which of the two incident rows is visible. Only
            // one of them is shown at a time.
            val hasIncidentV2 = policy.hasPermission("incident-v2")

            ViewUtil.setVisibility(incidentV1View, !hasIncidentV2)
            val incident = viewModel.incidentV1
            incidentV1View.setText(bundleResources.getString(incident?.name))
            // The trailing icon is a chevron when there is no incident name, meaning "select", and
            // a clear icon when there is one, which the icon click handler then offers to remove.
            incidentV1View.setOnClickIcon(
                    if (incident?.name.isNullOrEmpty()) R.drawable.ic_chevron_right_24dp
                    else R.drawable.ic_clear_24dp)
            // NON_EMERGENCY priority gets the operational icon, and every other priority,
            // including null, gets the emergency icon.
            when (tasklist.priority) {
                PriorityType.NON_EMERGENCY -> incidentV1View.setIcon(R.drawable.ic_active_operational_alert_24dp)
                else -> incidentV1View.setIcon(R.drawable.ic_incident_alert_emergency_icon_30dp)
            }

            ViewUtil.setVisibility(incidentV2View, hasIncidentV2)
            val incidentEvent = viewModel.incidentV2
            incidentV2View.setText(bundleResources.getString(incidentEvent?.getBestName()))
            incidentV2View.setOnClickIcon(
                    if (incidentEvent?.name.isNullOrEmpty()) R.drawable.ic_chevron_right_24dp
                    else R.drawable.ic_clear_24dp)
            when (tasklist.priority) {
                PriorityType.NON_EMERGENCY -> incidentV2View.setIcon(R.drawable.ic_incident_event_operations_24dp)
                else -> incidentV2View.setIcon(R.drawable.ic_incident_event_emergency_24dp)
            }

            // Only an explicit true shows the "on" state. False and null both fall through to
            // "off".
            when (tasklist?.excludeSkipped) {
                true -> {
                    skippedTasksView.setIcon(com.lornenex.android.materialicons.R.drawable.mat_done)
                    skippedTasksView.tintIconToPrimaryColor()
                    skippedTasksView.setText(getString(R.string.skipped_tasks_on))
                }
                else -> {
                    skippedTasksView.setIcon(com.lornenex.android.materialicons.R.drawable.mat_skip_next)
                    skippedTasksView.tintIconToPrimaryColor()
                    skippedTasksView.setText(getString(R.string.skipped_tasks_off))
                }
            }

            watchersView.setText(tasklist.getRoleListForDisplay(TasklistRole.Watcher, this@TasklistFormActivity))
            assigneesView.setText(tasklist.getRoleListForDisplay(TasklistRole.Assignee, this@TasklistFormActivity))
            // The assignee row is marked as required while it shows no text.
            ViewUtil.setVisibility(assigneesView.requiredFieldIndicatorView, assigneesView.textIsEmpty())

            // The empty tasks prompt is hidden in shallow mode even when there are no tasks.
            val isEmpty = tasklist?.tasks.isNullOrEmpty() && !viewModel.isShallow.get()
            ViewUtil.setVisibility(emptyTasksView, isEmpty)
        }
    }

    /**
     * Task rows can be swiped to reveal the remove button. The holder keeps the task it last bound
     * so its click handlers act on that task.
     */
    inner class TaskViewHolder(view: View) : SwipeListAdapter.ViewHolder(view) {

        override fun isSwipeEnabled(): Boolean {
            return true
        }

        override fun swipeLayout(): SwipeLayout? {
            return swipeLayout
        }

        var task: Task? = null
        val descriptionView: TextView = view.findViewById(R.id.description)
        val removeButton: TextView = view.findViewById(R.id.remove_button)
        val surfaceLayout: View = view.findViewById(R.id.surface)
        val swipeLayout = view.findViewById<SwipeLayout>(R.id.swipe)
        val titleView: TextView = view.findViewById(R.id.title)

        init {
            // Stores the holder on the row view, so code that only has the view can get back to
            // this holder.
            view.tag = this
        }

        fun bind(item: Task?) {
            // The click handlers read the task field when they run, not when they are set, so
            // after a rebind such as a drag they act on the newly bound task.
            task = item
            titleView.text = task?.title
            descriptionView.text = task?.description
            surfaceLayout.setOnClickListener { onTaskClicked(task) }
            // Closes this row's swipe before removing the task, and removal then closes all rows
            // and notifies the adapter.
            removeButton.setOnClickListener {
                close()
                onTaskRemoved(task)
            }
        }
    }
}
