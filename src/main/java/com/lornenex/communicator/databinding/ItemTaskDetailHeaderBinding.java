/*
 * Wraps the item_task_detail_header layout, a ConstraintLayout root with a single headerTitle
 * TextView. inflate builds the view tree and hands its root to bind, which finds the title among
 * the root's descendants and either returns the binding or throws naming the missing id.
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

public final class ItemTaskDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  private ItemTaskDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header's own root, which is what bind needs to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_task_detail_header, parent, false);
    if (attachToParent) {
      // Caller must pass a non-null parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Only reached once headerTitle was found; the cast assumes the root of the layout is a
      // ConstraintLayout.
      return new ItemTaskDetailHeaderBinding((ConstraintLayout) rootView, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
