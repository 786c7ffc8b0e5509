/*
 * Connects the activity_alert_municipals layout to typed fields: a list with its empty-state view,
 * a progress bar, a toolbar, and a row that shows selected cities under a title with a divider.
 * inflate builds the tree and hands its root to bind. bind looks up nine child ids in a fixed
 * order and wraps the included toolbar in LayoutToolbarBinding. It builds the instance only when
 * all lookups succeed. On the first missing id it throws instead of returning a partial binding.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAlertMunicipalsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind casts the root once and passes it twice.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so the layout may use any View subclass under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the toolbar's nested binding, not its root view, so the toolbar's inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedCities;

  /**
   * The container that holds selectedCitiesTitle and selectedCities; it is found by its own id,
   * separately from its children.
   */
  @NonNull
  public final LinearLayout selectedCitiesLayout;

  @NonNull
  public final TextView selectedCitiesTitle;

  private ActivityAlertMunicipalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView listView, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull ProgressBar progressBar, @NonNull TextView selectedCities,
      @NonNull LinearLayout selectedCitiesLayout, @NonNull TextView selectedCitiesTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.listView = listView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.selectedCities = selectedCities;
    this.selectedCitiesLayout = selectedCitiesLayout;
    this.selectedCitiesTitle = selectedCitiesTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertMunicipalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertMunicipalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Still passes parent so layout params fit its type, but never lets the inflater attach. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_alert_municipals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertMunicipalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout fails here with ClassCastException, before any
      // child lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divider;
      // No cast is applied, so any view with this id is accepted. findChildViewById searches only
      // the root's descendants, never the root itself.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here, in the middle of the lookups, means its own checks run before
      // progress_bar and the later ids are looked up.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selected_cities;
      TextView selectedCities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedCities == null) {
        break missingId;
      }

      id = R.id.selected_cities_layout;
      // The cast requires a LinearLayout or subclass under selected_cities_layout; any other type
      // throws ClassCastException rather than producing the missing-view message.
      LinearLayout selectedCitiesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedCitiesLayout == null) {
        break missingId;
      }

      id = R.id.selected_cities_title;
      TextView selectedCitiesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedCitiesTitle == null) {
        break missingId;
      }

      return new ActivityAlertMunicipalsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          divider, emptyMessage, emptyView, listView, binding_mainToolbar, progressBar,
          selectedCities, selectedCitiesLayout, selectedCitiesTitle);
    }
    // Turns the failing numeric id into its package:id/name form. For example, a missing
    // selected_cities_title yields "Missing required view with ID:
    // <package>:id/selected_cities_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
