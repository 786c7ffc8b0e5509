/*
 * Wraps the fragment_incident_events_list layout so callers get typed, non-null references to its
 * views instead of looking each one up by ID. Both inflate overloads build the view tree and pass
 * its root to bind. bind fetches every required child in a fixed order and throws on the first one
 * it cannot find. The nested progress_view is wrapped in its own
 * WidgetHorizontalProgressBarBinding. The fields are final, so an instance always points at the
 * views of the one hierarchy it was bound to.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentIncidentEventsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyInstructions;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView incidentsList;

  @NonNull
  public final SwipeRefreshLayout incidentsRefreshLayout;

  /**
   * A nested binding over the included progress layout rather than a raw view, so its children are
   * reached through this object's own fields.
   */
  @NonNull
  public final WidgetHorizontalProgressBarBinding progressView;

  private FragmentIncidentEventsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyInstructions,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView incidentsList, @NonNull SwipeRefreshLayout incidentsRefreshLayout,
      @NonNull WidgetHorizontalProgressBarBinding progressView) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyInstructions = emptyInstructions;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.incidentsList = incidentsList;
    this.incidentsRefreshLayout = incidentsRefreshLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container, and the
    // caller must add it to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout's own root and never the
    // parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_incident_events_list, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentEventsListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so after a break it still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the only normal exit
    // is the return inside it.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_instructions;
      TextView emptyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (emptyInstructions == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.incidents_list;
      RecyclerView incidentsList = ViewBindings.findChildViewById(rootView, id);
      if (incidentsList == null) {
        break missingId;
      }

      id = R.id.incidents_refresh_layout;
      SwipeRefreshLayout incidentsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (incidentsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups against the included layout and can itself throw if
      // one of those children is absent.
      WidgetHorizontalProgressBarBinding binding_progressView = WidgetHorizontalProgressBarBinding.bind(progressView);

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentIncidentEventsListBinding((RelativeLayout) rootView, emptyImage,
          emptyInstructions, emptyMessage, emptyView, incidentsList, incidentsRefreshLayout,
          binding_progressView);
    }
    // For example, if empty_message is absent, id was last set to R.id.empty_message, so the
    // message names that entry even though the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
