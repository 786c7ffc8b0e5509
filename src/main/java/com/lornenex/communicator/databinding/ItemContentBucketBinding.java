/*
 * Gives typed access to the views of the item_content_bucket layout so callers use fields instead
 * of repeated id lookups. Either inflate overload builds the tree and hands its root to bind,
 * which finds each required child by id, casts it, and passes them all to the private constructor;
 * bind also accepts a root inflated elsewhere. The root ConstraintLayout is stored both as the
 * private value of getRoot and as the public containerLayout. Every field is final, so a binding
 * stays tied to the tree it was made from.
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

import com.lornenex.communicator.R;

public final class ItemContentBucketBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView content;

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

  private ItemContentBucketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView content,
      @NonNull Guideline keyLineBottom, @NonNull Guideline keyLineEnd,
      @NonNull Guideline keyLineStart, @NonNull Guideline keyLineTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.containerLayout = containerLayout;
    this.content = content;
    this.keyLineBottom = keyLineBottom;
    this.keyLineEnd = keyLineEnd;
    this.keyLineStart = keyLineStart;
    this.keyLineTop = keyLineTop;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root matching layout parameters, while attachment is
    // left to the next step; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_content_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBucketBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id last tried, so the first missing view in lookup order is reported; if content and title
    // are both absent, only content is named.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The container is the root itself, found by cast rather than lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here once chevron has been found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      return new ItemContentBucketBinding((ConstraintLayout) rootView, chevron, containerLayout,
          content, keyLineBottom, keyLineEnd, keyLineStart, keyLineTop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
