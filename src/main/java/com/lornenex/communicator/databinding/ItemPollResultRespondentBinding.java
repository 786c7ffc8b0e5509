/*
 * Wraps one inflated poll-result respondent row and exposes its six child views as typed final
 * fields, so callers read them without repeated lookups. A caller either calls inflate, which
 * builds the item_poll_result_respondent layout and passes its root to bind, or calls bind on a
 * root it already holds. bind finds every child by id below that root and only then builds the
 * instance; otherwise it throws, naming the absent id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemPollResultRespondentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView disclosureIcon;

  @NonNull
  public final TextView responseDate;

  @NonNull
  public final TextView responseTime;

  private ItemPollResultRespondentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactIcon, @NonNull TextView contactInfo, @NonNull TextView contactName,
      @NonNull ImageView disclosureIcon, @NonNull TextView responseDate,
      @NonNull TextView responseTime) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.disclosureIcon = disclosureIcon;
    this.responseDate = responseDate;
    this.responseTime = responseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollResultRespondentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultRespondentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the row, while a non-null parent still
    // supplies layout params for the root; the attach is then done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_poll_result_respondent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultRespondentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when the block is left it still holds the id whose
    // search came back null.
    missingId: {
      // The lookups run in this fixed order, so a row missing both contact_icon and response_time
      // reports contact_icon.
      id = R.id.contact_icon;
      ImageView contactIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_info;
      TextView contactInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.disclosure_icon;
      ImageView disclosureIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.response_date;
      TextView responseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseDate == null) {
        break missingId;
      }

      id = R.id.response_time;
      TextView responseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ItemPollResultRespondentBinding((ConstraintLayout) rootView, contactIcon,
          contactInfo, contactName, disclosureIcon, responseDate, responseTime);
    }
    // getResourceName yields a readable name such as com.lornenex.communicator:id/contact_info
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
