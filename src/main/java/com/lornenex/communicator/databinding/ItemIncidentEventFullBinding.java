/*
 * Binds the full event row (item_incident_event_full): text fields for name, type, reporter,
 * location and creation, an icon, a text area and translation widgets. inflate builds the tree and
 * delegates to bind. bind checks nine IDs in order, and turns one found view into a nested
 * WidgetTranslationAttributionListBinding before constructing this binding. Any missing ID stops
 * the process with an exception naming it.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

/**
 * The entire layout is wrapped in a ConstraintLayout.
 */
public final class ItemIncidentEventFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView created;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as the root, assigned by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout itemIncidentEvent;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reporter;

  @NonNull
  public final RelativeLayout textContentArea;

  /**
   * Holds a nested binding rather than a raw view. Callers reach the attribution widget's children
   * through it.
   */
  @NonNull
  public final WidgetTranslationAttributionListBinding translationAttribution;

  @NonNull
  public final ProgressBar translationProgressBar;

  @NonNull
  public final TextView type;

  private ItemIncidentEventFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView created, @NonNull ImageView icon,
      @NonNull ConstraintLayout itemIncidentEvent, @NonNull TextView location, @NonNull TextView name,
      @NonNull TextView reporter, @NonNull RelativeLayout textContentArea,
      @NonNull WidgetTranslationAttributionListBinding translationAttribution,
      @NonNull ProgressBar translationProgressBar, @NonNull TextView type) {
    this.rootView = rootView;
    this.created = created;
    this.icon = icon;
    this.itemIncidentEvent = itemIncidentEvent;
    this.location = location;
    this.name = name;
    this.reporter = reporter;
    this.textContentArea = textContentArea;
    this.translationAttribution = translationAttribution;
    this.translationProgressBar = translationProgressBar;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentEventFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentEventFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind while still applying the
    // parent's layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_incident_event_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentEventFullBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    // IDs are checked in the order created, icon, location, name, reporter, text_content_area,
    // translation_attribution, translation_progress_bar, type. Only the first absent one is
    // reported.
    missingId: {
      id = R.id.created;
      TextView created = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (created == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Sits between lookups, so a non-ConstraintLayout root throws ClassCastException after
      // created and icon are found but before location is checked.
      ConstraintLayout itemIncidentEvent = (ConstraintLayout) rootView;

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reporter;
      TextView reporter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reporter == null) {
        break missingId;
      }

      id = R.id.text_content_area;
      RelativeLayout textContentArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContentArea == null) {
        break missingId;
      }

      // Only the presence of this view is checked here. Its contents are handed to the nested bind
      // call below.
      id = R.id.translation_attribution;
      View translationAttribution = ViewBindings.findChildViewById(rootView, id);
      if (translationAttribution == null) {
        break missingId;
      }
      // Runs before the last two lookups. If the nested bind throws, translation_progress_bar and
      // type are never checked.
      WidgetTranslationAttributionListBinding binding_translationAttribution = WidgetTranslationAttributionListBinding.bind(translationAttribution);

      id = R.id.translation_progress_bar;
      ProgressBar translationProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (translationProgressBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The nested binding is stored instead of the raw attribution view found earlier.
      return new ItemIncidentEventFullBinding((ConstraintLayout) rootView, created, icon,
          itemIncidentEvent, location, name, reporter, textContentArea, binding_translationAttribution,
          translationProgressBar, type);
    }
    // Reached only through a break, with id holding the missing ID whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
