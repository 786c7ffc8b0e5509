/*
 * Binds the recipient-selection block of widget_combined_recipients_item and exposes three
 * DataItemView rows for recipients, municipals and geofences. The inflate overloads create a
 * RelativeLayout root and hand it to bind. bind casts the root, finds the three rows in name order
 * and throws naming the first absent one.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.DataItemView;

public final class WidgetCombinedRecipientsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind, so it is never null and needs no
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final DataItemView selectGeofences;

  @NonNull
  public final DataItemView selectMunicipals;

  @NonNull
  public final DataItemView selectRecipients;

  private WidgetCombinedRecipientsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull DataItemView selectGeofences,
      @NonNull DataItemView selectMunicipals, @NonNull DataItemView selectRecipients) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.selectGeofences = selectGeofences;
    this.selectMunicipals = selectMunicipals;
    this.selectRecipients = selectRecipients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCombinedRecipientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent and leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCombinedRecipientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the method returns the new
    // root whichever way it is called.
    View root = inflater.inflate(R.layout.widget_combined_recipients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCombinedRecipientsItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast comes first, so a root of another type throws ClassCastException before any row
      // is searched for.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.select_geofences;
      DataItemView selectGeofences = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectGeofences == null) {
        break missingId;
      }

      id = R.id.select_municipals;
      DataItemView selectMunicipals = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectMunicipals == null) {
        break missingId;
      }

      id = R.id.select_recipients;
      DataItemView selectRecipients = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectRecipients == null) {
        break missingId;
      }

      return new WidgetCombinedRecipientsItemBinding((RelativeLayout) rootView, rootLayout,
          selectGeofences, selectMunicipals, selectRecipients);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
