/*
 * Connects the activity_alert_message_editor layout to typed fields: a toolbar, a notice text, a
 * progress bar and a WebView. inflate builds the tree and calls bind. bind checks the required ids
 * in turn, wraps the included toolbar in LayoutToolbarBinding, and builds the instance only after
 * every lookup succeeds. The first id it cannot find ends bind with an exception naming that id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAlertMessageEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set from the same cast of the root as rootView, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView richTextView;

  private ActivityAlertMessageEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull TextView noticeView, @NonNull ProgressBar progressBar,
      @NonNull WebView richTextView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainToolbar = mainToolbar;
    this.noticeView = noticeView;
    this.progressBar = progressBar;
    this.richTextView = richTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertMessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertMessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params fit it; the root is attached by hand
    // afterwards. attachToParent=true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_alert_message_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertMessageEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The field stores this nested binding rather than the raw toolbar view, so callers reach
      // the toolbar's inner views through LayoutToolbarBinding.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.notice_view;
      TextView noticeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rich_text_view;
      // Cast straight to WebView, so the view with this id must be a WebView or a subclass, or the
      // cast throws.
      WebView richTextView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      return new ActivityAlertMessageEditorBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_mainToolbar, noticeView, progressBar, richTextView);
    }
    // The resource name is taken from the id that was last assigned before the break, so it always
    // names the view that failed the check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
