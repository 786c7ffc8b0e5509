/*
 * Binds the views of the fragment_alert_social_message layout to typed final fields: the
 * attachment controls, a loading indicator, a tab row and a ViewPager2 pager. inflate builds the
 * tree from the layout and passes its root to bind, and bind can also be called alone on an
 * existing tree. bind requires every listed id under a RelativeLayout root. It throws naming the
 * first absent id, checking them in the order the fields are declared.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAlertSocialMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout; bind casts the incoming root to this type, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton attachButton;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final RelativeLayout attachmentLayout;

  @NonNull
  public final TextView attachmentNote;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as plain View, so bind stores the lookup result with no cast and accepts any widget
   * class that carries this id.
   */
  @NonNull
  public final View tabsDivider;

  /**
   * Private; bind calls it only after all nine child views have been found.
   */
  private FragmentAlertSocialMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton attachButton, @NonNull ImageView attachmentImage,
      @NonNull RelativeLayout attachmentLayout, @NonNull TextView attachmentNote,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull ViewPager2 pager,
      @NonNull LinearLayout scrollContainer, @NonNull TabLayout tabs, @NonNull View tabsDivider) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachmentImage = attachmentImage;
    this.attachmentLayout = attachmentLayout;
    this.attachmentNote = attachmentNote;
    this.loadingView = loadingView;
    this.pager = pager;
    this.scrollContainer = scrollContainer;
    this.tabs = tabs;
    this.tabsDivider = tabsDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentAlertSocialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSocialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so root is always the layout's own root view,
    // which bind can cast; attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_alert_social_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSocialMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of checks decides which id is reported: if attach_button and tabs are both absent,
    // the break happens at attach_button, so the message names that id.
    missingId: {
      id = R.id.attach_button;
      MaterialButton attachButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      RelativeLayout attachmentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_note;
      TextView attachmentNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentNote == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_divider;
      View tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups succeed, so a wrong root
      // class surfaces only when every child id was found.
      return new FragmentAlertSocialMessageBinding((RelativeLayout) rootView, attachButton,
          attachmentImage, attachmentLayout, attachmentNote, loadingView, pager, scrollContainer,
          tabs, tabsDivider);
    }
    // id still holds the lookup that broke out of the block, and is resolved to its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
