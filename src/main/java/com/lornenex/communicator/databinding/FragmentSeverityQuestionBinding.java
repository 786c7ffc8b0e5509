/*
 * Wraps fragment_severity_question, whose root LinearLayout is itself the
 * questionnaireOptionsLayout view. Both fields hold the same object, and bind does no id lookup.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentSeverityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionnaireOptionsLayout;

  private FragmentSeverityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionnaireOptionsLayout) {
    this.rootView = rootView;
    this.questionnaireOptionsLayout = questionnaireOptionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeverityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeverityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_severity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeverityQuestionBinding bind(@NonNull View rootView) {
    // A cast of null does not throw in Java, so without this check a null root would yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast and no child is searched; a root of another type throws
    // ClassCastException.
    LinearLayout questionnaireOptionsLayout = (LinearLayout) rootView;

    return new FragmentSeverityQuestionBinding((LinearLayout) rootView, questionnaireOptionsLayout
    );
  }
}
