/*
 * Exposes the views of the widget_translation_attribution_content layout: a ConstraintLayout root
 * that doubles as translationAttribution, plus two dividers and a TextView. Either inflate
 * overload creates the root and hands it to bind. bind casts the root, looks up the three children
 * by id in order and, for the first one missing, throws a NullPointerException carrying its
 * resource name.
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

public final class WidgetTranslationAttributionContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout translationAttribution;

  @NonNull
  public final View translationAttributionDividerBottom;

  @NonNull
  public final View translationAttributionDividerTop;

  @NonNull
  public final TextView translationAttributionText;

  /**
   * Reached only through bind, after every view has been found.
   */
  private WidgetTranslationAttributionContentBinding(@NonNull ConstraintLayout rootView,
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
  public static WidgetTranslationAttributionContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTranslationAttributionContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from attaching, so parent only sets layout parameters. The
    // addView below attaches when requested, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.widget_translation_attribution_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTranslationAttributionContentBinding bind(@NonNull View rootView) {
    // Set just before each lookup; if the top divider is missing while the bottom one was found,
    // id equals R.id.translation_attribution_divider_top at the break and the message names it.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here before any id is checked.
      ConstraintLayout translationAttribution = (ConstraintLayout) rootView;

      id = R.id.translation_attribution_divider_bottom;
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

      return new WidgetTranslationAttributionContentBinding((ConstraintLayout) rootView,
          translationAttribution, translationAttributionDividerBottom,
          translationAttributionDividerTop, translationAttributionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A resource name such as package:id/translation_attribution_text points straight to the
    // failing view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
