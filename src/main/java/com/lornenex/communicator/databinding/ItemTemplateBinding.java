/*
 * Gives direct fields for the children of the item_template layout: a ConstraintLayout root with
 * two ImageViews, two TextViews and four Guideline views. inflate builds the view tree and passes
 * its root to bind, which looks up eight children by id in a fixed order and either builds the
 * object or throws on the first one missing. The four Guidelines are looked up like the other
 * children, so the layout must declare all of them with these ids for bind to succeed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

/**
 * ViewBinding pour R.layout.item_template
 */
public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Holds the same object as rootView; bind takes it from the cast root rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes every bind of
   * this layout throw.
   */
  @NonNull
  public final Guideline keyLineBottom;

  @NonNull
  public final Guideline keyLineEnd;

  @NonNull
  public final Guideline keyLineStart;

  @NonNull
  public final Guideline keyLineTop;

  @NonNull
  public final TextView title;

  private ItemTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull Guideline keyLineBottom, @NonNull Guideline keyLineEnd,
      @NonNull Guideline keyLineStart, @NonNull Guideline keyLineTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.containerLayout = containerLayout;
    this.description = description;
    this.icon = icon;
    this.keyLineBottom = keyLineBottom;
    this.keyLineEnd = keyLineEnd;
    this.keyLineStart = keyLineStart;
    this.keyLineTop = keyLineTop;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; passing parent still lets the root's
    // layout attributes become layout params.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    // If attachToParent is true and parent is null, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an item_template tree: the root must be a ConstraintLayout, and each of
   * the eight ids must be found under it.
   */
  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The cast runs right after chevron is found, so a root of the wrong type throws
      // ClassCastException only when chevron is present; otherwise the missing-view exception
      // comes first.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // When more than one child is missing, only the first in this order is reported; for
      // example, a tree lacking both keyLineEnd and title reports keyLineEnd.
      id = R.id.keyLineBottom;
      Guideline keyLineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (keyLineBottom == null) {
        break missingId;
      }

      id = R.id.keyLineEnd;
      Guideline keyLineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (keyLineEnd == null) {
        break missingId;
      }

      id = R.id.keyLineStart;
      Guideline keyLineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (keyLineStart == null) {
        break missingId;
      }

      id = R.id.keyLineTop;
      Guideline keyLineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (keyLineTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ItemTemplateBinding((ConstraintLayout) rootView, chevron, containerLayout,
          description, icon, keyLineBottom, keyLineEnd, keyLineStart, keyLineTop, title);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
