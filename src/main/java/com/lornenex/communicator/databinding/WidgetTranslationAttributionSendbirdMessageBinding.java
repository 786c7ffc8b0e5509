/*
 * Holds typed references to the views of the widget_translation_attribution_sendbird_message
 * layout: a RelativeLayout root and the TextView with ID translation_attribution_text inside it.
 * Each inflate overload inflates the layout and passes the view to bind, which finds the child and
 * builds the instance. A root of another type or a missing text view makes bind throw instead of
 * returning.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetTranslationAttributionSendbirdMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final RelativeLayout translationAttribution;

  @NonNull
  public final TextView translationAttributionText;

  private WidgetTranslationAttributionSendbirdMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout translationAttribution,
      @NonNull TextView translationAttributionText) {
    this.rootView = rootView;
    this.translationAttribution = translationAttribution;
    this.translationAttributionText = translationAttributionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTranslationAttributionSendbirdMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes get no container to
    // produce layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTranslationAttributionSendbirdMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create suitable layout params; attach stays
    // false so that the next step decides on attaching.
    View root = inflater.inflate(R.layout.widget_translation_attribution_sendbird_message, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTranslationAttributionSendbirdMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, which skips the return and reaches the exception
    // below with id set to the missing view's ID.
    missingId: {
      // Throws ClassCastException if the root view is not a RelativeLayout.
      RelativeLayout translationAttribution = (RelativeLayout) rootView;

      id = R.id.translation_attribution_text;
      TextView translationAttributionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translationAttributionText == null) {
        break missingId;
      }

      return new WidgetTranslationAttributionSendbirdMessageBinding((RelativeLayout) rootView,
          translationAttribution, translationAttributionText);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
