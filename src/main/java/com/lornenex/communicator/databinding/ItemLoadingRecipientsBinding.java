/*
 * Wraps the item_loading_recipients layout in a holder whose fields point at its RelativeLayout
 * root, a ProgressBar and a TextView. Callers either inflate the layout here or pass an already
 * built root to bind. Both paths end in bind, which returns the holder only when every required
 * child is present.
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

public final class ItemLoadingRecipientsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView title;

  private ItemLoadingRecipientsBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLoadingRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_recipients, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so a true attachToParent needs a non-null parent,
      // or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingRecipientsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // Lookups run in field order, loading then title, and each stores its id before searching. If
    // both views are absent, the thrown message names loading.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than the missing-view message.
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

      return new ItemLoadingRecipientsBinding((RelativeLayout) rootView, itemLayout, loading,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
