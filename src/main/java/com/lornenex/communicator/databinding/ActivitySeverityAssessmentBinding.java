/*
 * Wraps the activity_severity_assessment layout, whose only referenced view is its LinearLayout
 * root. inflate builds the tree and passes the root to bind, which checks it for null and casts
 * it. No child views are looked up, so binding cannot fail on a missing ID.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornenex.communicator.R;

public final class ActivitySeverityAssessmentBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySeverityAssessmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeverityAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeverityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; addView below attaches it and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_severity_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeverityAssessmentBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter. A non-null root
    // that is not a LinearLayout fails instead with ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySeverityAssessmentBinding((LinearLayout) rootView);
  }
}
