/*
 * Binds the fragment_web_view layout, a CoordinatorLayout root holding a ProgressBar and a
 * WebView, to typed fields. inflate builds the layout and hands its root to bind. bind casts the
 * root, then looks up the two children by id, throwing with the first missing id's resource name
 * if either is absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentWebViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, assigned by bind rather than looked up by id, so it equals getRootLayout().
   */
  @NonNull
  public final CoordinatorLayout fragmentCoordinator;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.web_vew; a view with that id that is not a WebView fails bind's cast.
   */
  @NonNull
  public final WebView webVew;

  private FragmentWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentCoordinator, @NonNull ProgressBar progressBar,
      @NonNull WebView webVew) {
    this.rootView = rootView;
    this.fragmentCoordinator = fragmentCoordinator;
    this.progressBar = progressBar;
    this.webVew = webVew;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a CoordinatorLayout throws
      // ClassCastException before either lookup.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      // The search covers only views below this root.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_vew;
      WebView webVew = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webVew == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((CoordinatorLayout) rootView, fragmentCoordinator,
          progressBar, webVew);
    }
    // Example: if web_vew is absent, progressBar was found, id stays R.id.web_vew, and the message
    // ends with its package:id/web_vew resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
