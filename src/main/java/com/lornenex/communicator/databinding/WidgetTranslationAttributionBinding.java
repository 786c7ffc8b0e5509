/*
 * Gives typed access to the widget_translation_attribution layout: its ConstraintLayout root, two
 * divider views and a TextView. inflate builds the layout, attaches it only when asked, and passes
 * the root to bind. bind takes the root itself as translationAttribution without a lookup. It then
 * finds the two dividers and the text by id and throws a NullPointerException naming the first one
 * missing.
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

import com.lornenex.communicator.R;

public final class WidgetTranslationAttributionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout translationAttribution;

  @NonNull
  public final View translationAttributionDividerBottom;

  @NonNull
  public final View translationAttributionDividerTop;

  @NonNull
  public final TextView translationAttributionText;

  private WidgetTranslationAttributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout translationAttribution,
      @NonNull View translationAttributionDividerBottom,
      @NonNull View translationAttributionDividerTop,
      @NonNull TextView translationAttributionText) {
    this.rootView = rootView;
    this.translationAttribution = translationAttribution;
    this.translationAttributionDividerBottom = translationAttributionDividerBottom;
    this.translationAttributionDividerTop = translationAttributionDividerTop;
    this.translationAttributionText = translationAttributionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTranslationAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTranslationAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout parameters here; the addView below attaches the root
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_translation_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTranslationAttributionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and goes to the error, with id still holding the
    // lookup that failed.
    missingId: {
      // The root is not searched for, so a root that is not a ConstraintLayout gives a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout translationAttribution = (ConstraintLayout) rootView;

      id = R.id.translation_attribution_divider_bottom;
      // findChildViewById searches below rootView only; a layout missing
      // translation_attribution_divider_bottom breaks at once, and the error names that id.
      View translationAttributionDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (translationAttributionDividerBottom == null) {
        break missingId;
      }

      id = R.id.translation_attribution_divider_top;
      View translationAttributionDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (translationAttributionDividerTop == null) {
        break missingId;
      }

      id = R.id.translation_attribution_text;
      TextView translationAttributionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translationAttributionText == null) {
        break missingId;
      }

      return new WidgetTranslationAttributionBinding((ConstraintLayout) rootView,
          translationAttribution, translationAttributionDividerBottom,
          translationAttributionDividerTop, translationAttributionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
