/*
 * Wraps the inflated alert text message screen so callers reach its twenty views through typed
 * fields instead of repeated id lookups. Control enters through either inflate overload, which
 * inflates the layout resource and hands the root to bind. bind looks up each required id in a
 * fixed order and casts the result, and only when every lookup succeeds does it call the private
 * constructor that stores them. A lookup that comes back null stops the sequence and becomes a
 * NullPointerException naming the absent id. Instances hold no state beyond these final view
 * references, so a binding stays tied to the one view tree it was built from.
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

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAlertTextMessageBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor, and because bind
   * rejects a null lookup before construction, none of them is null on an instance bind returns.
   */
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
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout customizeContainer;

  @NonNull
  public final TextView customizeExplanation;

  @NonNull
  public final SwitchMaterial customizeSwitch;

  @NonNull
  public final TextInputLayout editTextLayout;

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

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusView;

  /**
   * Private so that bind is the only way to build an instance, which guarantees the null checks
   * have run for every argument.
   */
  private FragmentAlertTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull TextView accountsLabel,
      @NonNull LinearLayout accountsLayoutContainer, @NonNull LinearLayout accountsListContainer,
      @NonNull TextView accountsStatus, @NonNull RelativeLayout contentLayout,
      @NonNull ConstraintLayout customizeContainer, @NonNull TextView customizeExplanation,
      @NonNull SwitchMaterial customizeSwitch, @NonNull TextInputLayout editTextLayout,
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
    this.customizeContainer = customizeContainer;
    this.customizeExplanation = customizeExplanation;
    this.customizeSwitch = customizeSwitch;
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

  /**
   * Returns the view bind received, so adding it to a hierarchy uses the whole layout with all
   * bound views inside it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static FragmentAlertTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below; a parent, when given,
    // still lets the inflater build layout parameters that match it.
    View root = inflater.inflate(R.layout.fragment_alert_text_message, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly; with null it throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so when attachment was requested the returned fields refer
    // to views already placed in parent.
    return bind(root);
  }

  /**
   * Can also be used on a root inflated elsewhere, as long as it is a RelativeLayout containing
   * every id below with the expected view classes.
   */
  @NonNull
  public static FragmentAlertTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with break, leaving
    // id set to the one that failed.
    missingId: {
      // Ids are checked in this order and only the first absent one is reported: if accept_button
      // is found but accounts_label is not, id still holds R.id.accounts_label when the block
      // exits, and no later view is looked up.
      id = R.id.accept_button;
      // A view with this id but of a different class makes this cast throw ClassCastException
      // rather than reaching the null check.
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
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customize_container;
      ConstraintLayout customizeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customizeContainer == null) {
        break missingId;
      }

      id = R.id.customize_explanation;
      TextView customizeExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customizeExplanation == null) {
        break missingId;
      }

      id = R.id.customize_switch;
      SwitchMaterial customizeSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (customizeSwitch == null) {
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
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new FragmentAlertTextMessageBinding((RelativeLayout) rootView, acceptButton,
          accountsLabel, accountsLayoutContainer, accountsListContainer, accountsStatus,
          contentLayout, customizeContainer, customizeExplanation, customizeSwitch, editTextLayout,
          editView, noticeContainer, noticeView, previewContainer, previewHeaderContainer,
          previewLabelView, previewLoading, previewView, scrollView, statusView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the message, so when only the last view is absent the
    // message ends in id/status_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
