/*
 * Gives typed access to the two views of fragment_severity_assessment, a RetryView and a
 * SteppersView, under a RelativeLayout root. inflate builds the tree and passes it to bind. bind
 * looks up both ids in order and either returns a binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.RetryView;

import me.drozdzynski.library.steppers.SteppersView;

public final class FragmentSeverityAssessmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RetryView retryLayout;

  @NonNull
  public final SteppersView steppersView;

  private FragmentSeverityAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RetryView retryLayout, @NonNull SteppersView steppersView) {
    this.rootView = rootView;
    this.retryLayout = retryLayout;
    this.steppersView = steppersView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeverityAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeverityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the new root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_severity_assessment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeverityAssessmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.retry_layout;
      RetryView retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.steppers_view;
      SteppersView steppersView = ViewBindings.findChildViewById(rootView, id);
      if (steppersView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentSeverityAssessmentBinding((RelativeLayout) rootView, retryLayout,
          steppersView);
    }
    // Reached only through a break, with id holding the failing lookup; retry_layout is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
