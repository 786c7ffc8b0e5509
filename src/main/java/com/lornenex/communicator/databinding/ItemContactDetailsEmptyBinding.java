/*
 * Wraps the item_contact_details_empty layout, whose only bound view is its root ConstraintLayout,
 * exposed both by getRoot and as itemView. inflate creates the tree and passes the root to bind.
 * Because there are no child ids to look up, bind fails only on a null or wrongly typed root.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemContactDetailsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemContactDetailsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; a true attachToParent adds
    // the view through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_details_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDetailsEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check is what rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    return new ItemContactDetailsEmptyBinding((ConstraintLayout) rootView, itemView);
  }
}
