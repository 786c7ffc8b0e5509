/*
 * Wraps the map pin details layout, exposing two image views, two text views and two nested linear
 * layouts beneath a LinearLayout root. The inflate overloads create the view tree and hand it to
 * bind, while bind alone can wrap a tree inflated elsewhere. Every field is checked during bind,
 * so a constructed instance never holds a null view, and the references never change afterwards.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class LayoutMapPinDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disclosureIcon;

  @NonNull
  public final ImageView mapPopupIcon;

  @NonNull
  public final LinearLayout mapPopupIconView;

  @NonNull
  public final TextView mapPopupSubject;

  @NonNull
  public final TextView mapPopupTimeSent;

  @NonNull
  public final LinearLayout pinDescriptorContainer;

  /**
   * Private, so instances come only from bind, which has already verified every argument.
   */
  private LayoutMapPinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disclosureIcon, @NonNull ImageView mapPopupIcon,
      @NonNull LinearLayout mapPopupIconView, @NonNull TextView mapPopupSubject,
      @NonNull TextView mapPopupTimeSent, @NonNull LinearLayout pinDescriptorContainer) {
    this.rootView = rootView;
    this.disclosureIcon = disclosureIcon;
    this.mapPopupIcon = mapPopupIcon;
    this.mapPopupIconView = mapPopupIconView;
    this.mapPopupSubject = mapPopupSubject;
    this.mapPopupTimeSent = mapPopupTimeSent;
    this.pinDescriptorContainer = pinDescriptorContainer;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent supplies layout params, and
    // the addView below performs the attach, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_pin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPinDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on breaking out, the error path can name
    // exactly which required child was absent.
    missingId: {
      id = R.id.disclosure_icon;
      ImageView disclosureIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.map_popup_icon;
      ImageView mapPopupIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapPopupIcon == null) {
        break missingId;
      }

      id = R.id.map_popup_icon_view;
      LinearLayout mapPopupIconView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapPopupIconView == null) {
        break missingId;
      }

      id = R.id.map_popup_subject;
      TextView mapPopupSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapPopupSubject == null) {
        break missingId;
      }

      id = R.id.map_popup_time_sent;
      TextView mapPopupTimeSent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapPopupTimeSent == null) {
        break missingId;
      }

      id = R.id.pin_descriptor_container;
      LinearLayout pinDescriptorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pinDescriptorContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must itself be a LinearLayout or
      // this cast throws.
      return new LayoutMapPinDetailsBinding((LinearLayout) rootView, disclosureIcon, mapPopupIcon,
          mapPopupIconView, mapPopupSubject, mapPopupTimeSent, pinDescriptorContainer);
    }
    // Resolving the numeric ID to its resource name makes the message readable, e.g. a missing
    // pin_descriptor_container is reported with the suffix ":id/pin_descriptor_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
