/*
 * Holds typed references to the views of the fragment_task_detail layout, so callers reach them as
 * fields instead of looking each one up by id. A caller either calls inflate, which inflates the
 * layout and passes the new root to bind, or calls bind directly on a root inflated elsewhere.
 * bind looks up fifteen child views by id in a fixed order, stops at the first one it cannot find,
 * and throws with that id's resource name. Otherwise it hands every view, plus the root, to the
 * private constructor. Every field is final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTaskDetailBinding {
  /**
   * The inflated root; it is the same object as wrapperLayout, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final ConstraintLayout addCommentLayout;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final View layoutDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText taskAddComments;

  @NonNull
  public final LinearLayout taskButtonLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRootLayout() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout wrapperLayout;

  /**
   * Only bind calls this, and it stores references without checking them, so the non-null
   * guarantee rests on bind's lookups.
   */
  private FragmentTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityList, @NonNull ConstraintLayout addCommentLayout,
      @NonNull MaterialButton completeButton, @NonNull TextView description,
      @NonNull View layoutDivider, @NonNull ProgressBar progressBar, @NonNull Button sendButton,
      @NonNull MaterialButton skipButton, @NonNull LinearLayout statusContainer,
      @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull EditText taskAddComments,
      @NonNull LinearLayout taskButtonLayout, @NonNull TextView title,
      @NonNull LinearLayout topLayout, @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.addCommentLayout = addCommentLayout;
    this.completeButton = completeButton;
    this.description = description;
    this.layoutDivider = layoutDivider;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.skipButton = skipButton;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.taskAddComments = taskAddComments;
    this.taskButtonLayout = taskButtonLayout;
    this.title = title;
    this.topLayout = topLayout;
    this.wrapperLayout = wrapperLayout;
  }

  /**
   * Widens the root to View by forwarding to getRootLayout, so both getters return the same
   * object.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no layout params and the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attaching is asked for, so parent only supplies layout
    // params here. The root is added by hand below, which means bind always receives the layout's
    // own root rather than the parent. attachToParent true needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids; a view found under an id but of a
   * different class fails with ClassCastException at its cast, not with the missing-view message.
   */
  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed; later ids are never tried, so only the first missing view is reported.
    missingId: {
      // Lookups search only below rootView, in this fixed order.
      id = R.id.activity_list;
      RecyclerView activityList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.add_comment_layout;
      ConstraintLayout addCommentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCommentLayout == null) {
        break missingId;
      }

      id = R.id.complete_button;
      MaterialButton completeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      // Kept as a plain View, so any view class with this id passes without a cast.
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.task_add_comments;
      EditText taskAddComments = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (taskAddComments == null) {
        break missingId;
      }

      id = R.id.task_button_layout;
      LinearLayout taskButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskButtonLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root doubles as wrapperLayout; a root that is not a RelativeLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      return new FragmentTaskDetailBinding((RelativeLayout) rootView, activityList,
          addCommentLayout, completeButton, description, layoutDivider, progressBar, sendButton,
          skipButton, statusContainer, statusIcon, statusText, taskAddComments, taskButtonLayout,
          title, topLayout, wrapperLayout);
    }
    // Example: if complete_button is absent, the four earlier lookups succeed, id still equals
    // R.id.complete_button, and getResourceName yields a name of the form
    // package:id/complete_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
