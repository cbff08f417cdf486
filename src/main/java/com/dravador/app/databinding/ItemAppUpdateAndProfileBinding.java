/*
 * Holds typed references to the views of the item_app_update_and_profile layout, so callers need
 * no id lookups of their own. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a tree that was inflated elsewhere. bind finds each required child by id in a
 * fixed order and stops at the first one that is absent, so every field of a constructed binding
 * is set. All references are final and point into the one tree that getRoot returns.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;

public final class ItemAppUpdateAndProfileBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; every public field below is a descendant of
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createListing;

  @NonNull
  public final Button inAppUpdateButton;

  @NonNull
  public final RelativeLayout inAppUpdateContainer;

  @NonNull
  public final ProgressBar inAppUpdateProgressbar;

  @NonNull
  public final TextView inAppUpdateText;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final PMAvataarGlideImageView profilePicture;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usernameVariant2;

  @NonNull
  public final Button viewCloset;

  @NonNull
  public final Button viewClosetVariant2;

  /**
   * Private so that instances come only from bind, after every view has been found; the references
   * are stored without being checked again.
   */
  private ItemAppUpdateAndProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button createListing, @NonNull Button inAppUpdateButton,
      @NonNull RelativeLayout inAppUpdateContainer, @NonNull ProgressBar inAppUpdateProgressbar,
      @NonNull TextView inAppUpdateText, @NonNull ConstraintLayout profileContainer,
      @NonNull PMAvataarGlideImageView profilePicture, @NonNull TextView username,
      @NonNull TextView usernameVariant2, @NonNull Button viewCloset,
      @NonNull Button viewClosetVariant2) {
    this.rootView = rootView;
    this.createListing = createListing;
    this.inAppUpdateButton = inAppUpdateButton;
    this.inAppUpdateContainer = inAppUpdateContainer;
    this.inAppUpdateProgressbar = inAppUpdateProgressbar;
    this.inAppUpdateText = inAppUpdateText;
    this.profileContainer = profileContainer;
    this.profilePicture = profilePicture;
    this.username = username;
    this.usernameVariant2 = usernameVariant2;
    this.viewCloset = viewCloset;
    this.viewClosetVariant2 = viewClosetVariant2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build params for, so the
   * caller must supply params when adding the view.
   */
  @NonNull
  public static ItemAppUpdateAndProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppUpdateAndProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching builds the root's layout params for that
    // parent and returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_app_update_and_profile, parent, false);
    // Attaching afterwards matches inflating with attachment; attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppUpdateAndProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break carries that view's id out; the lookup order
    // decides which id is reported when several are missing, e.g. with both username and
    // view_closet absent only username is named.
    missingId: {
      id = R.id.create_listing;
      // findChildViewById searches only below rootView, so the root itself never satisfies a
      // lookup.
      Button createListing = ViewBindings.findChildViewById(rootView, id);
      if (createListing == null) {
        break missingId;
      }

      id = R.id.in_app_update_button;
      Button inAppUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateButton == null) {
        break missingId;
      }

      id = R.id.in_app_update_container;
      RelativeLayout inAppUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateContainer == null) {
        break missingId;
      }

      id = R.id.in_app_update_progressbar;
      ProgressBar inAppUpdateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateProgressbar == null) {
        break missingId;
      }

      id = R.id.in_app_update_text;
      TextView inAppUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateText == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      PMAvataarGlideImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_variant2;
      TextView usernameVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (usernameVariant2 == null) {
        break missingId;
      }

      id = R.id.view_closet;
      Button viewCloset = ViewBindings.findChildViewById(rootView, id);
      if (viewCloset == null) {
        break missingId;
      }

      id = R.id.view_closet_variant2;
      Button viewClosetVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (viewClosetVariant2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemAppUpdateAndProfileBinding((LinearLayout) rootView, createListing,
          inAppUpdateButton, inAppUpdateContainer, inAppUpdateProgressbar, inAppUpdateText,
          profileContainer, profilePicture, username, usernameVariant2, viewCloset,
          viewClosetVariant2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
