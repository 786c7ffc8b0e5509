/*
 * Shows the tasklist templates for an incident, lets the user pick which ones to activate, and
 * activates them through TasklistActivationViewModel. In onCreate the activity gets the view
 * model, sets up the views and observes the view model's LiveData streams, then requests the
 * templates. The templates go through onTemplatesUpdated into the adapter, and each
 * TasklistViewHolder then reads the view model's selected and activated maps to draw its row. The
 * toolbar's activate item is enabled from viewModel.isFormComplete and leads to a confirmation
 * dialog, and a successful run finishes the activity with RESULT_OK. Tapping a row opens
 * TasklistFormActivity, and its result is passed back to the view model.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getBestName
import com.lornenex.communicator.domain.incident.iconId
import com.lornenex.communicator.domain.task.isReadyToActivate
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.setDrawable
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.TasklistV21
import javax.inject.Inject

class TasklistActivationActivity : BaseAuthenticatedActivity()
{
  /**
   * Both are assigned in onCreate. itemClickListener is built when the activity is constructed,
   * but it reads viewModel only when a click happens.
   */
  private lateinit var adapter : Adapter
  private lateinit var viewModel : TasklistActivationViewModel

  /**
   * Stays null until onCreateOptionsMenu runs, so until then updateMenu does nothing.
   */
  private var menu : Menu? = null

  private lateinit var refreshView : SwipeRefreshLayout
  private lateinit var progressBar : ProgressBar

  private lateinit var blockingProgressView : View
  private var blockingProgressBar : ProgressBar? = null

  private lateinit var incidentView : DataItemView

  private lateinit var headerView : HeaderView
  private lateinit var listView : RecyclerView

  private lateinit var emptyView : View

  @Inject
  lateinit var bundleResources : BundleResources

  /**
   * Read from the view model on each access and not cached here. When it is null, the incident row
   * is hidden.
   */
  private val incident : IncidentEvent? get() = viewModel.incidentEvent

  override fun getCoordinator() : ViewGroup = findViewById(R.id.coordinator_layout)

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_tasklist_activation)

    ToolbarBuilder()
        .title(R.string.activate_tasklists)
        .build(this)

    // This has to come before the incident row is set up, because the incident getter reads
    // viewModel.
    viewModel = getViewModel(TasklistActivationViewModel::class.java)
        .onCreate(this)

    refreshView = findViewById(R.id.refresh_container)
    refreshView.setOnRefreshListener {
      // The swipe spinner is turned off at once because loading is shown by progressBar through
      // isBusyLive.
      refreshView.isRefreshing = false
      onRefresh()
    }

    progressBar = findViewById(R.id.progress_bar)

    blockingProgressView = findViewById(R.id.blocking_progress_view)
    blockingProgressBar = findViewById(R.id.blocking_progress_bar)

    incidentView = findViewById<DataItemView>(R.id.incident_item)
        .apply {
          setVisible(incident != null)
          setText(bundleResources.getString(incident?.getBestName()))
          // A null incident gives icon resource 0.
          setIcon(incident?.iconId() ?: 0)
        }

    headerView = findViewById<HeaderView>(R.id.tasklists_header)
        .apply {
          setText(getString(R.string.task_lists))
        }

    adapter = Adapter(this)

    listView = findViewById<RecyclerView>(R.id.list_view)
        .apply {
          addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
          adapter = this@TasklistActivationActivity.adapter
        }

    emptyView = findViewById(R.id.empty_view)

    // Each observer sends one view model stream to a handler. The handlers then update the
    // progress views, the list, the menu and the dialogs.
    viewModel.retryLive.observe(this) { retry(it) }
    viewModel.isBusyLive.observe(this) { ViewUtil.setVisibility(progressBar, it == true) }
    viewModel.templatesLive.observe(this) { onTemplatesUpdated(it) }
    viewModel.blockingBusy.observe(this, { blockingProgressView.setVisible(it == true) })
    viewModel.activateSingleComplete.observe(this) { onActivateSingleComplete(it) }
    viewModel.activateAllComplete.observe(this) { onActivateAllComplete(it) }

    // Starts the first load, whose result arrives through templatesLive.
    viewModel.fetchTasklistTemplates()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean
  {
    super.onCreateOptionsMenu(menu)

    this.menu = menu

    menuInflater
      .inflate(R.menu.tasklist_incident_menu, menu)

    // The templates may have arrived before the menu existed, so the enabled state is set again
    // here.
    updateMenu()

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean
  {
    // A quick second tap is consumed and ignored, so two confirmation dialogs cannot open.
    if (ViewHelper.isDoubleClick())
      return true

    return when (item.itemId) {
      R.id.activate -> onActivateAll()
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Returns true so onOptionsItemSelected reports the item as handled. The title is filled with
   * the number of selected tasklists, so with 3 selected, 3 goes into the format string. Only the
   * positive button calls activateSelected, and cancelling does nothing.
   */
  fun onActivateAll() : Boolean
  {
    val activate = resources.getString(R.string.activate)
    val cancel = resources.getString(com.lornenex.core.R.string.cancel)

    val title = resources.getString(R.string.tasklist_activate_multiple_title, viewModel.selectedTasklists().size)

    val message = resources.getString(R.string.tasklist_activate_multiple_message, activate, cancel)

    AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(activate) { _, _ -> viewModel.activateSelected() }
      .setNegativeButton(cancel) { _, _ -> }
      .show()

    return true
  }

  fun onActivateAllComplete(success : Boolean?)
  {
    logger.d("onActivateAllComplete: success=$success")

    // A result of null or false is only logged here, and no dialog is shown.
    if (success != true)
      return

    blockingProgressView.background = null

    AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
      .setMessage(R.string.activation_success)
      .setPositiveButton(com.lornenex.core.R.string.ok) { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
          }
      .setCancelable(false)
      .show()
  }

  fun onRefresh()
  {
    // When viewModel.updated is true, the user must confirm before the templates are fetched
    // again. Otherwise they are fetched at once.
    if (viewModel.updated)
    {
      AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
          .setMessage(R.string.confirm_tasklist_refresh)
          .setPositiveButton(R.string.menu_refresh) { _, _ -> viewModel.fetchTasklistTemplates() }
          .setNegativeButton(com.lornenex.core.R.string.cancel) { _, _ -> }
          .show()
    }
    else
    {
      viewModel.fetchTasklistTemplates()
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun onActivateSingleComplete(tasklistId : String?)
  {
    logger.d("onActivateSingleComplete: tasklistId=$tasklistId")

    // Every row is redrawn because the tasklistId passed in is only logged and not used to find a
    // row.
    adapter.notifyDataSetChanged()
  }

  fun onTemplatesUpdated(templates : List<TasklistV21>?)
  {
    // A null list and an empty list both show emptyView and hide the list.
    emptyView.setVisible(templates.isNullOrEmpty())
    listView.setVisible(!templates.isNullOrEmpty())

    adapter.submitList(templates)

    // isFormComplete may depend on the new templates, so the activate item is checked again.
    updateMenu()

    // Auto activation still goes through the confirmation dialog, so nothing is activated until
    // the user confirms.
    if (viewModel.shouldAutoActivate())
      onActivateAll()
  }

  private fun updateMenu()
  {
    menu?.findItem(R.id.activate)?.isEnabled = viewModel.isFormComplete
  }

  /**
   * Both handlers do nothing when canModifyTemplates is false or the id is null. A tasklist whose
   * activated entry is true only shows a toast.
   */
  val itemClickListener = object : OnItemClickListener
  {
    override fun onIconClick(holder : TasklistViewHolder?) { holder?.tasklist?.id?.let {
      if (viewModel.canModifyTemplates())
      {
        if (viewModel.activated[it] == true)
          toast(R.string.task_list_already_activated, Toast.LENGTH_SHORT)
        else
        {
          viewModel.toggleTasklistSelected(it)
          // Only this holder is rebound, which refreshes its checkbox and required marker. Then
          // the menu is checked again, because the selection changed.
          holder.bind(holder.tasklist)
          updateMenu()
        }
      }
    }}

    override fun onTemplateClick(template : TasklistV21?) { template?.let {
      if (viewModel.canModifyTemplates())
      {
        if (viewModel.activated[it.id] == true)
          toast(R.string.task_list_already_activated, Toast.LENGTH_SHORT)
        else
          resultUpdateTasklist.launch(
            Intent(this@TasklistActivationActivity, TasklistFormActivity::class.java)
                .putExtra("tasklist", it.toGson(true))
                .putExtra("is_update", true)
          )
      }
    }}
  }

  interface OnItemClickListener
  {
    fun onIconClick(holder : TasklistViewHolder?)
    fun onTemplateClick(template : TasklistV21?)
  }

  inner class TasklistViewHolder(view : View) : RecyclerView.ViewHolder(view)
  {
    var tasklist : TasklistV21? = null

    val required : View = view.findViewById(R.id.required)
    val iconView : ImageView = view.findViewById(R.id.icon)
    val disclosureView : ImageView = view.findViewById(R.id.ic_next)
    val folderView : TextView = view.findViewById(R.id.folder)
    val titleView : TextView = view.findViewById(R.id.title)
    val descriptionView : TextView = view.findViewById(R.id.description)

    init
    {
      // Stores the holder on the row view, so code that has only the view can get the holder back.
      itemView.tag = this
    }

    fun bind(item : TasklistV21?)
    {
      tasklist = item

      // The row counts as selected only when the map holds true for its id. A missing id or a null
      // id means not selected.
      val selected = viewModel.selected[tasklist?.id] == true

      // The required marker shows for a selected tasklist that is not yet ready to activate.
      required.setVisible(selected && item?.isReadyToActivate != true)

      iconView.setImageDrawable(iconForTasklist(this@TasklistActivationActivity))

      folderView.apply {
        text = tasklist?.groupPath
        setDrawable(com.lornenex.android.materialicons.R.drawable.mat_source)
        ViewUtil.setTextViewVisibility(this)
      }

      titleView.apply {
        text = tasklist?.title
        // Rows that are selected, or every row when nothing can be modified, use the normal text
        // colour. Unselected rows that can be modified use the light colour.
        setTextColor(getColor(if (selected || !viewModel.canModifyTemplates()) com.lornenex.core.R.color.fontNormal else com.lornenex.core.R.color.fontLight))
      }

      descriptionView.apply {
        text = tasklist?.description
        ViewUtil.setTextViewVisibility(this)
      }

      // Holders are recycled, so the read-only branch has to clear any listeners and chevron left
      // over from an earlier binding.
      if (viewModel.canModifyTemplates())
      {
        iconView.setOnClickListener { itemClickListener.onIconClick(this) }
        itemView.setOnClickListener { itemClickListener.onTemplateClick(this.tasklist) }
        disclosureView.setImageResource(R.drawable.ic_chevron_right_24dp)
      }
      else
      {
        iconView.setOnClickListener(null)
        itemView.setOnClickListener(null)
        disclosureView.setImageDrawable(null)
      }
    }

    fun iconForTasklist(context : Context) : Drawable?
    {
      val highlight = viewModel.canModifyTemplates()

      // The activated map has three states. True means active, false means failed, and a missing
      // or null entry counts as busy, which is only logged. Active and failed icons show even when
      // the rows cannot be modified. For example, activated false with selected true gives the red
      // error icon. When the rows cannot be modified, every other state has no icon. Otherwise the
      // checkbox shows the selection.
      val checked = viewModel.selected[tasklist?.id] == true
      val active = viewModel.activated[tasklist?.id] == true
      val failed = viewModel.activated[tasklist?.id] == false
      val busy = viewModel.activated[tasklist?.id] == null

      logger.d("icon for ${tasklist?.id}: $active $failed $busy")

      return when {
        active -> DrawableHelper.tintDrawable(context.getDrawable(R.drawable.ic_checkbox_circle_checked_24dp), context.getColor(R.color.dark_green))
        failed -> DrawableHelper.tintDrawable(context.getDrawable(R.drawable.ic_error_outline_white), context.getColor(R.color.colorDanger))
        !highlight -> null
        checked -> context.getDrawable(R.drawable.ic_checkbox_circle_checked_24dp)
        else -> context.getDrawable(R.drawable.ic_checkbox_circle_unchecked_24dp)
      }
    }
  }

  /**
   * The item layout id is used as the view type, so onCreateViewHolder inflates the viewType
   * directly. getItemViewType returns the same layout for every position.
   */
  inner class Adapter(context : Context) : ListAdapter<TasklistV21, TasklistViewHolder>(diffCallback)
  {
    private val inflater : LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : TasklistViewHolder
      = TasklistViewHolder(inflater.inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: TasklistViewHolder, position: Int)
      = holder.bind(getItem(position))

    override fun getItemViewType(position: Int): Int
      = R.layout.item_tasklist_activate
  }

  /**
   * This is registered in a property initializer, so registration happens when the activity is
   * constructed, before it starts, as registerForActivityResult requires. The result is passed on
   * with REQUEST_UPDATE_TASKLIST as the request code.
   */
  private val resultUpdateTasklist =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult())
      { result ->
        ViewUtil.hideSoftKeyboard(this)
        viewModel.onActivityResult(REQUEST_UPDATE_TASKLIST, result.resultCode, result.data)
      }

  companion object
  {
    const val EXTRA_FACILITIES = "FACILITY_SELECTION"
    const val EXTRA_INCIDENT = "INCIDENT_EVENT"

    const val REQUEST_UPDATE_TASKLIST = 300

    private val diffCallback = object : DiffUtil.ItemCallback<TasklistV21>()
    {
      // Rows are matched by id, so an item whose id stays the same keeps its place and is rebound
      // instead of being removed and inserted.
      override fun areItemsTheSame(oldItem: TasklistV21, newItem: TasklistV21) = oldItem.id == newItem.id

      // Contents are never treated as equal, so items are always rebound
      override fun areContentsTheSame(oldItem: TasklistV21, newItem: TasklistV21) = false
    }
  }

}
