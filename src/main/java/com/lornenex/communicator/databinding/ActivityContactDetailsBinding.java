/*
 * Wraps the contact-details layout, a CoordinatorLayout with a floating new-chat button, a list
 * container, an included toolbar, a progress bar and scrolling content. The inflate methods create
 * the views and defer to bind. bind fetches six children in a fixed order and wraps the toolbar in
 * LayoutToolbarBinding. If all are found it returns an instance whose final fields expose them; if
 * not, it throws a NullPointerException naming the first id that was absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TextProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityContactDetailsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewChat;

  @NonNull
  public final LinearLayout linearListView;

  /**
   * Wrapper for the included toolbar layout, not the toolbar view itself; the inner views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final TextProgressBar progressBar;

  @NonNull
  public final RelativeLayout scrollContainer;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityContactDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabNewChat, @NonNull LinearLayout linearListView,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull TextProgressBar progressBar,
      @NonNull RelativeLayout scrollContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.fabNewChat = fabNewChat;
    this.linearListView = linearListView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, returned as a plain View.
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below only on request, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookups run in field order, and each one sets id first so a failed lookup leaves id
      // naming that view.
      id = R.id.fab_new_chat;
      FloatingActionButton fabNewChat =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      id = R.id.linearListView;
      LinearLayout linearListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearListView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups; if a later view is missing,
      // this binding is simply dropped when the exception is thrown.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.progress_bar;
      TextProgressBar progressBar = (TextProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Example: if every view except the scroll view is present, five lookups succeed, id becomes
      // R.id.scrollView, and the break reports that id.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after all lookups, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityContactDetailsBinding((CoordinatorLayout) rootView, fabNewChat,
          linearListView, binding_mainToolbar, progressBar, scrollContainer, scrollView);
    }
    // This is reached only through a break; getResourceName turns the id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
