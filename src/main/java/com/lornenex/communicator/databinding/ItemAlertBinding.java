/*
 * Holds typed references to the views of the item_alert layout so callers need no repeated
 * lookups. Instances come only from bind, and both inflate overloads reach it after inflating that
 * layout. bind checks each required child in a fixed order and builds the object in one
 * constructor call, or throws naming the first absent child. The translation attribution child is
 * wrapped in its own nested binding. The root layout is exposed twice, through getRoot and the
 * itemAlert field. All references are final, so the object stays tied to the one view tree it was
 * bound to.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.alert.AlertAttachmentIconView;

public final class ItemAlertBinding {
  /**
   * Same object as itemAlert; bind fills both from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertAttachmentIconView attachmentIcons;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView facilityView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView incidentView;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so it equals
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemAlert;

  @NonNull
  public final TextView senderView;

  @NonNull
  public final ProgressBar sendingProgressBar;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subjectView;

  @NonNull
  public final RelativeLayout textContentArea;

  /**
   * Wraps the translation_attribution subtree; views inside it are reached through this nested
   * binding rather than through fields of this class.
   */
  @NonNull
  public final WidgetTranslationAttributionListBinding translationAttribution;

  @NonNull
  public final ProgressBar translationProgressBar;

  /**
   * Private, so bind is the only way to build one, and it runs only after every lookup has
   * returned a non-null view.
   */
  private ItemAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertAttachmentIconView attachmentIcons, @NonNull TextView dateView,
      @NonNull TextView facilityView, @NonNull ImageView iconView, @NonNull TextView incidentView,
      @NonNull ConstraintLayout itemAlert, @NonNull TextView senderView,
      @NonNull ProgressBar sendingProgressBar, @NonNull TextView statusView,
      @NonNull TextView subjectView, @NonNull RelativeLayout textContentArea,
      @NonNull WidgetTranslationAttributionListBinding translationAttribution,
      @NonNull ProgressBar translationProgressBar) {
    this.rootView = rootView;
    this.attachmentIcons = attachmentIcons;
    this.dateView = dateView;
    this.facilityView = facilityView;
    this.iconView = iconView;
    this.incidentView = incidentView;
    this.itemAlert = itemAlert;
    this.senderView = senderView;
    this.sendingProgressBar = sendingProgressBar;
    this.statusView = statusView;
    this.subjectView = subjectView;
    this.textContentArea = textContentArea;
    this.translationAttribution = translationAttribution;
    this.translationProgressBar = translationProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while leaving the adding to the step below. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id always holds the resource of the lookup in progress, so after a break it names the first
    // missing view in this order. For example, if attachmentIcons is found but dateView is not,
    // the message below names dateView's resource.
    missingId: {
      id = R.id.attachmentIcons;
      // findChildViewById searches below rootView. A view found under this id but of another class
      // fails the cast with ClassCastException and never reaches the missing-id message.
      AlertAttachmentIconView attachmentIcons = (AlertAttachmentIconView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcons == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.facilityView;
      TextView facilityView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilityView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.incidentView;
      TextView incidentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps its last value here; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout itemAlert = (ConstraintLayout) rootView;

      id = R.id.senderView;
      TextView senderView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (senderView == null) {
        break missingId;
      }

      id = R.id.sendingProgressBar;
      ProgressBar sendingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sendingProgressBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subjectView;
      TextView subjectView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.textContentArea;
      RelativeLayout textContentArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContentArea == null) {
        break missingId;
      }

      id = R.id.translation_attribution;
      // Looked up as a plain View because the nested binding, not this class, handles its type and
      // children.
      View translationAttribution = ViewBindings.findChildViewById(rootView, id);
      if (translationAttribution == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out, skipping the missing-id
      // message below, and translation_progress_bar is then never checked.
      WidgetTranslationAttributionListBinding binding_translationAttribution = WidgetTranslationAttributionListBinding.bind(translationAttribution);

      id = R.id.translation_progress_bar;
      ProgressBar translationProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (translationProgressBar == null) {
        break missingId;
      }

      return new ItemAlertBinding((ConstraintLayout) rootView, attachmentIcons, dateView,
          facilityView, iconView, incidentView, itemAlert, senderView, sendingProgressBar,
          statusView, subjectView, textContentArea, binding_translationAttribution,
          translationProgressBar);
    }
    // getResourceName turns the recorded id into its full package:type/entry name, and the failure
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
