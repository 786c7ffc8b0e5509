/*
 * Binds the fragment_tasklist_detail layout, whose root is a CoordinatorLayout, to typed fields
 * for its child views, several of them the app's own widget classes (DataItemView, HeaderView,
 * TasklistProgressBar, NoScrollRecyclerView). inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind; bind can also be called on a root inflated elsewhere. bind
 * casts the root first, then looks up each child by id. It stops at the first one it cannot find
 * and throws with that id's resource name. When every lookup succeeds, the private constructor
 * stores all references in final fields.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollRecyclerView;
import com.lornenex.communicator.ui.widget.DataItemView;
import com.lornenex.communicator.ui.widget.HeaderView;
import com.lornenex.communicator.ui.widget.TasklistProgressBar;

public final class FragmentTasklistDetailBinding {
  /**
   * Root of the inflated layout; the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the root itself by bind, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TasklistProgressBar progressLayout;

  @NonNull
  public final DataItemView taskAssignedByText;

  @NonNull
  public final DataItemView taskAssignedToText;

  @NonNull
  public final DataItemView taskCreatedOnText;

  @NonNull
  public final TextView taskDescHeadText;

  @NonNull
  public final ImageView taskExpandMoreView;

  @NonNull
  public final LinearLayout taskExpandView;

  @NonNull
  public final DataItemView taskIncidentText;

  @NonNull
  public final HeaderView taskLabel;

  /**
   * Found by id below the root, so it is a separate view from the root coordinator.
   */
  @NonNull
  public final RelativeLayout taskListDetails;

  @NonNull
  public final DataItemView taskSkippedBehavior;

  @NonNull
  public final TextView taskTitleHeadText;

  @NonNull
  public final ProgressBar tasklistDetailsLoading;

  /**
   * The view with id tasks_list must be a NoScrollRecyclerView or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final NoScrollRecyclerView tasksList;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as
   * coordinatorLayout.
   */
  private FragmentTasklistDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull TasklistProgressBar progressLayout, @NonNull DataItemView taskAssignedByText,
      @NonNull DataItemView taskAssignedToText, @NonNull DataItemView taskCreatedOnText,
      @NonNull TextView taskDescHeadText, @NonNull ImageView taskExpandMoreView,
      @NonNull LinearLayout taskExpandView, @NonNull DataItemView taskIncidentText,
      @NonNull HeaderView taskLabel, @NonNull RelativeLayout taskListDetails,
      @NonNull DataItemView taskSkippedBehavior, @NonNull TextView taskTitleHeadText,
      @NonNull ProgressBar tasklistDetailsLoading, @NonNull NoScrollRecyclerView tasksList) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.progressLayout = progressLayout;
    this.taskAssignedByText = taskAssignedByText;
    this.taskAssignedToText = taskAssignedToText;
    this.taskCreatedOnText = taskCreatedOnText;
    this.taskDescHeadText = taskDescHeadText;
    this.taskExpandMoreView = taskExpandMoreView;
    this.taskExpandView = taskExpandView;
    this.taskIncidentText = taskIncidentText;
    this.taskLabel = taskLabel;
    this.taskListDetails = taskListDetails;
    this.taskSkippedBehavior = taskSkippedBehavior;
    this.taskTitleHeadText = taskTitleHeadText;
    this.tasklistDetailsLoading = tasklistDetailsLoading;
    this.tasksList = tasksList;
  }

  /**
   * Forwards to getRootLayout, so the View getter and the CoordinatorLayout getter return the same
   * object.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no layout params until it
   * is added to a container.
   */
  @NonNull
  public static FragmentTasklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by hand, so the
    // binding still wraps the layout root and not the parent. parent must be non-null in that
    // case, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tasklist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasklistDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    // A break leaves id at the failed lookup and jumps to the throw after the block, skipping
    // every later lookup and the return.
    missingId: {
      id = R.id.divider;
      // divider is taken as a plain View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      TasklistProgressBar progressLayout = (TasklistProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.task_assigned_by_text;
      DataItemView taskAssignedByText = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (taskAssignedByText == null) {
        break missingId;
      }

      id = R.id.task_assigned_to_text;
      DataItemView taskAssignedToText = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (taskAssignedToText == null) {
        break missingId;
      }

      id = R.id.task_created_on_text;
      DataItemView taskCreatedOnText = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (taskCreatedOnText == null) {
        break missingId;
      }

      id = R.id.task_desc_head_text;
      TextView taskDescHeadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskDescHeadText == null) {
        break missingId;
      }

      id = R.id.task_expand_more_view;
      ImageView taskExpandMoreView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskExpandMoreView == null) {
        break missingId;
      }

      id = R.id.task_expand_view;
      LinearLayout taskExpandView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskExpandView == null) {
        break missingId;
      }

      id = R.id.task_incident_text;
      DataItemView taskIncidentText = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (taskIncidentText == null) {
        break missingId;
      }

      // HeaderView is an app widget class; a view with this id of another class fails the cast
      // instead of reaching the missing-view path.
      id = R.id.task_label;
      HeaderView taskLabel = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (taskLabel == null) {
        break missingId;
      }

      id = R.id.task_list_details;
      RelativeLayout taskListDetails = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskListDetails == null) {
        break missingId;
      }

      id = R.id.task_skipped_behavior;
      DataItemView taskSkippedBehavior = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (taskSkippedBehavior == null) {
        break missingId;
      }

      id = R.id.task_title_head_text;
      TextView taskTitleHeadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskTitleHeadText == null) {
        break missingId;
      }

      id = R.id.tasklist_details_loading;
      ProgressBar tasklistDetailsLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (tasklistDetailsLoading == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      NoScrollRecyclerView tasksList = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast of rootView repeats one that already
      // succeeded above.
      return new FragmentTasklistDetailBinding((CoordinatorLayout) rootView, coordinatorLayout,
          divider, progressLayout, taskAssignedByText, taskAssignedToText, taskCreatedOnText,
          taskDescHeadText, taskExpandMoreView, taskExpandView, taskIncidentText, taskLabel,
          taskListDetails, taskSkippedBehavior, taskTitleHeadText, tasklistDetailsLoading,
          tasksList);
    }
    // Example: with task_label missing from the layout, the nine lookups before it succeed, id is
    // left at R.id.task_label, and the exception message ends with a resource name of the form
    // package:id/task_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
