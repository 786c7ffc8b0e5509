/*
 * Binds the item_severity layout, a LinearLayout root with three TextViews for answer, position
 * and question, to typed fields. Both inflate overloads funnel into bind, which resolves the
 * children in a fixed order and either builds the binding or throws naming the first id it could
 * not find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemSeverityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView question;

  private ItemSeverityBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull TextView position, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.position = position;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeverityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeverityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new LinearLayout rather than parent; any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_severity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeverityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup reassigns id before searching, so a break out of this block leaves id on the
    // view that failed; with answer and position present but question absent, the message names
    // the question id.
    missingId: {
      id = R.id.answer;
      TextView answer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ItemSeverityBinding((LinearLayout) rootView, answer, position, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
