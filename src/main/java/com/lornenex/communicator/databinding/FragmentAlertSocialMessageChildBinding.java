/*
 * Binds the views of the fragment_alert_social_message_child layout to typed final fields. These
 * cover an account list, a customize switch with its explanation, a text input, a notice area, a
 * preview pane with its own loading bar, and status text. inflate produces the view tree and hands
 * it to bind, which finds each of the twenty child ids under the root, casts it, and either builds
 * the binding or throws naming the first missing id. Unlike the settings binding, the scrollView
 * here is a child found by id, and the root itself must be a RelativeLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and assigned once, so an instance is tied to one inflated tree; a fresh
 * inflation needs a new binding rather than reuse of this one.
 */
public final class FragmentAlertSocialMessageChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final TextView accountsLabel;

  @NonNull
  public final LinearLayout accountsLayoutContainer;

  @NonNull
  public final LinearLayout accountsListContainer;

  @NonNull
  public final TextView accountsStatus;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView customizeExplanation;

  @NonNull
  public final SwitchMaterial customizeSwitch;

  @NonNull
  public final ConstraintLayout editTextContainer;

  @NonNull
  public final TextInputLayout editTextLayout;

  /**
   * Declared as TextInputEditText, so a view with this id of a different class fails the cast in
   * bind.
   */
  @NonNull
  public final TextInputEditText editView;

  @NonNull
  public final RelativeLayout noticeContainer;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final LinearLayout previewHeaderContainer;

  @NonNull
  public final TextView previewLabelView;

  @NonNull
  public final ContentLoadingProgressBar previewLoading;

  @NonNull
  public final TextView previewView;

  /**
   * Found by R.id.scroll_view under the root, so it is a different view from getRoot, unlike the
   * scrollView field of the settings binding.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusView;

  private FragmentAlertSocialMessageChildBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull TextView accountsLabel,
      @NonNull LinearLayout accountsLayoutContainer, @NonNull LinearLayout accountsListContainer,
      @NonNull TextView accountsStatus, @NonNull LinearLayout contentLayout,
      @NonNull TextView customizeExplanation, @NonNull SwitchMaterial customizeSwitch,
      @NonNull ConstraintLayout editTextContainer, @NonNull TextInputLayout editTextLayout,
      @NonNull TextInputEditText editView, @NonNull RelativeLayout noticeContainer,
      @NonNull TextView noticeView, @NonNull FrameLayout previewContainer,
      @NonNull LinearLayout previewHeaderContainer, @NonNull TextView previewLabelView,
      @NonNull ContentLoadingProgressBar previewLoading, @NonNull TextView previewView,
      @NonNull NestedScrollView scrollView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.accountsLabel = accountsLabel;
    this.accountsLayoutContainer = accountsLayoutContainer;
    this.accountsListContainer = accountsListContainer;
    this.accountsStatus = accountsStatus;
    this.contentLayout = contentLayout;
    this.customizeExplanation = customizeExplanation;
    this.customizeSwitch = customizeSwitch;
    this.editTextContainer = editTextContainer;
    this.editTextLayout = editTextLayout;
    this.editView = editView;
    this.noticeContainer = noticeContainer;
    this.noticeView = noticeView;
    this.previewContainer = previewContainer;
    this.previewHeaderContainer = previewHeaderContainer;
    this.previewLabelView = previewLabelView;
    this.previewLoading = previewLoading;
    this.previewView = previewView;
    this.scrollView = scrollView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root gets
   * no layout params from a container.
   */
  @NonNull
  public static FragmentAlertSocialMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSocialMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root that bind needs; attaching
    // is done separately by addView when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_social_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned binding refers to the views that are now
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSocialMessageChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes its id before searching, so on a break id names the view that failed. For
    // example, with notice_view absent, the first twelve checks pass, the thirteenth breaks out,
    // and the seven ids after it are never searched.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accounts_label;
      TextView accountsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountsLabel == null) {
        break missingId;
      }

      id = R.id.accounts_layout_container;
      LinearLayout accountsLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.accounts_list_container;
      LinearLayout accountsListContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountsListContainer == null) {
        break missingId;
      }

      id = R.id.accounts_status;
      TextView accountsStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountsStatus == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customize_explanation;
      TextView customizeExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customizeExplanation == null) {
        break missingId;
      }

      id = R.id.customize_switch;
      // A SwitchMaterial is required here; a view with this id of another class throws
      // ClassCastException rather than the missing-id exception.
      SwitchMaterial customizeSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (customizeSwitch == null) {
        break missingId;
      }

      id = R.id.edit_text_container;
      ConstraintLayout editTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextInputEditText editView = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.notice_container;
      RelativeLayout noticeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview_header_container;
      LinearLayout previewHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.preview_label_view;
      TextView previewLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewLabelView == null) {
        break missingId;
      }

      id = R.id.preview_loading;
      ContentLoadingProgressBar previewLoading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (previewLoading == null) {
        break missingId;
      }

      id = R.id.preview_view;
      TextView previewView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Second to last in the order: if both scroll_view and status_view are missing, scroll_view
      // is the one reported.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast to RelativeLayout
      // only at this point, so a wrong root class is reported only after every child was found.
      return new FragmentAlertSocialMessageChildBinding((RelativeLayout) rootView, acceptButton,
          accountsLabel, accountsLayoutContainer, accountsListContainer, accountsStatus,
          contentLayout, customizeExplanation, customizeSwitch, editTextContainer, editTextLayout,
          editView, noticeContainer, noticeView, previewContainer, previewHeaderContainer,
          previewLabelView, previewLoading, previewView, scrollView, statusView);
    }
    // getResourceName gives the full resource name of the failing id, and the NullPointerException
    // carries it so the missing view can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
