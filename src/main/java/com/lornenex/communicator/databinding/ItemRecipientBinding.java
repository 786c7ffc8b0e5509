/*
 * Gives typed access to the fifteen views of a recipient row: avatar, name, subtitle and status
 * texts, a checkbox, a disclosure button, a status area holding status icons, a receipt mark and
 * five channel icons. inflate builds item_recipient and calls bind; bind checks the fourteen
 * children in field order, reuses the root for the one root-level field, and throws on the first
 * missing id. The same bind is also called on a view found inside another layout's tree, so any
 * tree passed to bind must contain all fourteen child ids below the view passed in.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acknowledgedReceipt;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Unlike an image-only icon, this is an ImageButton, and bind casts to that type; a plain
   * ImageView with this id would throw ClassCastException.
   */
  @NonNull
  public final ImageButton disclosureIcon;

  @NonNull
  public final ImageView emailChannel;

  @NonNull
  public final ImageView mobileChannel;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout recipientLayout;

  @NonNull
  public final TextView recipientName;

  /**
   * A nested container; statusIcons is also found by searching from the root, since
   * findChildViewById searches the full subtree below rootView, not just direct children.
   */
  @NonNull
  public final ConstraintLayout statusArea;

  @NonNull
  public final LinearLayout statusIcons;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView teamsChannel;

  @NonNull
  public final ImageView textChannel;

  @NonNull
  public final ImageView voiceChannel;

  private ItemRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acknowledgedReceipt, @NonNull ImageView avatar, @NonNull CheckBox checkbox,
      @NonNull ImageButton disclosureIcon, @NonNull ImageView emailChannel,
      @NonNull ImageView mobileChannel, @NonNull ConstraintLayout recipientLayout,
      @NonNull TextView recipientName, @NonNull ConstraintLayout statusArea,
      @NonNull LinearLayout statusIcons, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull ImageView teamsChannel, @NonNull ImageView textChannel,
      @NonNull ImageView voiceChannel) {
    this.rootView = rootView;
    this.acknowledgedReceipt = acknowledgedReceipt;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.disclosureIcon = disclosureIcon;
    this.emailChannel = emailChannel;
    this.mobileChannel = mobileChannel;
    this.recipientLayout = recipientLayout;
    this.recipientName = recipientName;
    this.statusArea = statusArea;
    this.statusIcons = statusIcons;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.teamsChannel = teamsChannel;
    this.textChannel = textChannel;
    this.voiceChannel = voiceChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fourteen lookups follow, each setting id first so the exception below can name the one that
    // failed.
    missingId: {
      id = R.id.acknowledged_receipt;
      ImageView acknowledgedReceipt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedReceipt == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.disclosure_icon;
      ImageButton disclosureIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.email_channel;
      ImageView emailChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailChannel == null) {
        break missingId;
      }

      id = R.id.mobile_channel;
      ImageView mobileChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobileChannel == null) {
        break missingId;
      }

      // The root is taken directly, not looked up, because findChildViewById never matches
      // rootView itself; this step needs no id and cannot break out of the block.
      ConstraintLayout recipientLayout = (ConstraintLayout) rootView;

      id = R.id.recipient_name;
      TextView recipientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.status_area;
      // Found by id like any leaf view; its children are looked up separately, so a missing
      // status_icons is reported under its own id.
      ConstraintLayout statusArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusArea == null) {
        break missingId;
      }

      id = R.id.status_icons;
      LinearLayout statusIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusIcons == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.teams_channel;
      ImageView teamsChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamsChannel == null) {
        break missingId;
      }

      id = R.id.text_channel;
      ImageView textChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.voice_channel;
      ImageView voiceChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceChannel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast twice, once for rootView
      // and once already for recipientLayout, both to ConstraintLayout.
      return new ItemRecipientBinding((ConstraintLayout) rootView, acknowledgedReceipt, avatar,
          checkbox, disclosureIcon, emailChannel, mobileChannel, recipientLayout, recipientName,
          statusArea, statusIcons, statusText, subtitleText, teamsChannel, textChannel, voiceChannel);
    }
    // For example, a row without voice_channel ends here with id equal to R.id.voice_channel and a
    // message naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
