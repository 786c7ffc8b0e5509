/*
 * Holds typed references to the views of the widget_translation_attribution_list layout: a
 * ConstraintLayout root and the TextView with ID translation_attribution_text inside it. Both
 * inflate overloads end in bind, and bind is the one place that looks up the child view and builds
 * an instance. A layout whose root is not a ConstraintLayout, or that lacks the text view,
 * therefore fails inside bind.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetTranslationAttributionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout translationAttribution;

  @NonNull
  public final TextView translationAttributionText;

  private WidgetTranslationAttributionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout translationAttribution,
      @NonNull TextView translationAttributionText) {
    this.rootView = rootView;
    this.translationAttribution = translationAttribution;
    this.translationAttributionText = translationAttributionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTranslationAttributionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTranslationAttributionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent from the root's layout attributes without attaching it; attaching, when asked for,
    // happens next.
    View root = inflater.inflate(R.layout.widget_translation_attribution_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTranslationAttributionListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id still holding the ID that was not found.
    missingId: {
      // Throws ClassCastException when the inflated or supplied root is not a ConstraintLayout.
      ConstraintLayout translationAttribution = (ConstraintLayout) rootView;

      id = R.id.translation_attribution_text;
      TextView translationAttributionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translationAttributionText == null) {
        break missingId;
      }

      return new WidgetTranslationAttributionListBinding((ConstraintLayout) rootView,
          translationAttribution, translationAttributionText);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
