/*
 * Wraps the item_loading layout, a RelativeLayout root holding a ProgressBar and a TextView, in a
 * holder with typed final fields. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each child by id and either returns the holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemLoadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the very object that rootView holds, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView title;

  private ItemLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ProgressBar loading, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.loading = loading;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so a non-null parent only supplies layout parameters and the
    // call returns the layout root rather than the parent. Attaching is done by hand next.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLoadingBinding((RelativeLayout) rootView, itemLayout, loading, title);
    }
    // The message uses the full resource name, for example com.lornenex.communicator:id/title when
    // only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
