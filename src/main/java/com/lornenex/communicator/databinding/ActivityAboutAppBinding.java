/*
 * Binds the about-app screen: inflate inflates the layout and passes its root to bind. bind finds
 * each required child by id, wraps the included toolbar in its own LayoutToolbarBinding and hands
 * everything to the private constructor. The root view must be a CoordinatorLayout, and it is
 * exposed twice, as getRoot() and as coordinatorLayout. If any lookup fails, bind throws instead
 * of returning a partly filled binding.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aboutContainer;

  /**
   * The root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final ConstraintLayout deleteAccountContainer;

  @NonNull
  public final TextView deleteAccountDescription;

  @NonNull
  public final TextView icp;

  @NonNull
  public final ConstraintLayout icpContainer;

  /**
   * A nested binding rather than a View; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ConstraintLayout privacyContainer;

  /**
   * A child with id root_layout, distinct from the root view held in rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView terms;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final TextView thirdParty;

  @NonNull
  public final ConstraintLayout thirdPartyContainer;

  @NonNull
  public final TextView thirdPartyLabel;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout versionContainer;

  @NonNull
  public final TextView versionLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAboutAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aboutContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView deleteAccount, @NonNull ConstraintLayout deleteAccountContainer,
      @NonNull TextView deleteAccountDescription, @NonNull TextView icp,
      @NonNull ConstraintLayout icpContainer, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull TextView privacy, @NonNull ConstraintLayout privacyContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView terms,
      @NonNull ConstraintLayout termsContainer, @NonNull TextView thirdParty,
      @NonNull ConstraintLayout thirdPartyContainer, @NonNull TextView thirdPartyLabel,
      @NonNull TextView version, @NonNull ConstraintLayout versionContainer,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteAccount = deleteAccount;
    this.deleteAccountContainer = deleteAccountContainer;
    this.deleteAccountDescription = deleteAccountDescription;
    this.icp = icp;
    this.icpContainer = icpContainer;
    this.mainToolbar = mainToolbar;
    this.privacy = privacy;
    this.privacyContainer = privacyContainer;
    this.rootLayout = rootLayout;
    this.terms = terms;
    this.termsContainer = termsContainer;
    this.thirdParty = thirdParty;
    this.thirdPartyContainer = thirdPartyContainer;
    this.thirdPartyLabel = thirdPartyLabel;
    this.version = version;
    this.versionContainer = versionContainer;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself; a non-null parent still
    // supplies layout params, and attachToParent true requires a non-null parent because of the
    // addView call.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this block, skipping the return, with id still holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.aboutContainer;
      LinearLayout aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      // No lookup is made here, so id is not updated; a root of another type fails this cast with
      // a ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_account_container;
      ConstraintLayout deleteAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountContainer == null) {
        break missingId;
      }

      id = R.id.delete_account_description;
      TextView deleteAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDescription == null) {
        break missingId;
      }

      id = R.id.icp;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.icp_container;
      ConstraintLayout icpContainer = ViewBindings.findChildViewById(rootView, id);
      if (icpContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as a plain View because it is the root of an included layout, then bound by
      // LayoutToolbarBinding.bind, which may throw for its own missing children.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      ConstraintLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_container;
      ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.third_party;
      TextView thirdParty = ViewBindings.findChildViewById(rootView, id);
      if (thirdParty == null) {
        break missingId;
      }

      id = R.id.third_party_container;
      ConstraintLayout thirdPartyContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyContainer == null) {
        break missingId;
      }

      id = R.id.third_party_label;
      TextView thirdPartyLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLabel == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_container;
      ConstraintLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = R.id.version_label;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and coordinatorLayout hold the
      // same reference.
      return new ActivityAboutAppBinding((CoordinatorLayout) rootView, aboutContainer,
          coordinatorLayout, deleteAccount, deleteAccountContainer, deleteAccountDescription, icp,
          icpContainer, binding_mainToolbar, privacy, privacyContainer, rootLayout, terms,
          termsContainer, thirdParty, thirdPartyContainer, thirdPartyLabel, version,
          versionContainer, versionLabel);
    }
    // getResourceName gives the full name in package:type/entry form, such as one ending in
    // id/version_label, for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so callers see which required view is absent from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
