/*
 * Holds typed references to the thirteen views of the item_tasklist layout, whose root is a
 * RelativeLayout: seven TextViews, two LinearLayouts, a nested RelativeLayout, a
 * TasklistProgressBar, a ProgressBar, and the root again as tasklistItem. inflate creates the view
 * tree and delegates to bind, which looks up twelve children in a fixed order and throws a
 * NullPointerException naming the first missing id. Because the constructor is private and only
 * bind calls it, each field of a returned binding is non-null.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TasklistProgressBar;

public final class ItemTasklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assignedTo;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView folder;

  @NonNull
  public final TextView incident;

  @NonNull
  public final TextView modifiedOn;

  /**
   * Declared as the app's TasklistProgressBar widget, so the layout must use that class under
   * task_progress_bar or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TasklistProgressBar taskProgressBar;

  @NonNull
  public final LinearLayout tasklistDetails;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout tasklistItem;

  /**
   * A RelativeLayout found below the root, distinct from tasklistItem.
   */
  @NonNull
  public final RelativeLayout tasklistItemContent;

  @NonNull
  public final LinearLayout tasklistProgressLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar translationProgressBar;

  private ItemTasklistBinding(@NonNull RelativeLayout rootView, @NonNull TextView assignedTo,
      @NonNull TextView count, @NonNull TextView description, @NonNull TextView folder,
      @NonNull TextView incident, @NonNull TextView modifiedOn,
      @NonNull TasklistProgressBar taskProgressBar, @NonNull LinearLayout tasklistDetails,
      @NonNull RelativeLayout tasklistItem, @NonNull RelativeLayout tasklistItemContent,
      @NonNull LinearLayout tasklistProgressLayout, @NonNull TextView title,
      @NonNull ProgressBar translationProgressBar) {
    this.rootView = rootView;
    this.assignedTo = assignedTo;
    this.count = count;
    this.description = description;
    this.folder = folder;
    this.incident = incident;
    this.modifiedOn = modifiedOn;
    this.taskProgressBar = taskProgressBar;
    this.tasklistDetails = tasklistDetails;
    this.tasklistItem = tasklistItem;
    this.tasklistItemContent = tasklistItemContent;
    this.tasklistProgressLayout = tasklistProgressLayout;
    this.title = title;
    this.translationProgressBar = translationProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the layout params, while attachToRoot false keeps the returned
    // view the item root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_tasklist, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasklistBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The order of lookups fixes which id is reported: if modified_on and title were both absent,
    // the message names modified_on, since its check runs first and the break skips the rest.
    missingId: {
      id = R.id.assigned_to;
      TextView assignedTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignedTo == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.folder;
      TextView folder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.incident;
      TextView incident = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incident == null) {
        break missingId;
      }

      id = R.id.modified_on;
      TextView modifiedOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifiedOn == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // The cast and the null check are separate: a view of another class under this id throws
      // ClassCastException here, while an absent view breaks out to the named error.
      TasklistProgressBar taskProgressBar =
          (TasklistProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.tasklist_details;
      LinearLayout tasklistDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tasklistDetails == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches descendants only, so it is
      // cast directly and this step has no failure path.
      RelativeLayout tasklistItem = (RelativeLayout) rootView;

      id = R.id.tasklist_item_content;
      RelativeLayout tasklistItemContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tasklistItemContent == null) {
        break missingId;
      }

      id = R.id.tasklist_progress_layout;
      LinearLayout tasklistProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tasklistProgressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translation_progress_bar;
      ProgressBar translationProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (translationProgressBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several adjacent
      // parameters share the type TextView and a swap would still compile.
      return new ItemTasklistBinding((RelativeLayout) rootView, assignedTo, count, description,
          folder, incident, modifiedOn, taskProgressBar, tasklistDetails, tasklistItem,
          tasklistItemContent, tasklistProgressLayout, title, translationProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
