/*
 * Wraps the feed_item_sifu_profile_social layout, exposing eleven child views plus the root
 * FrameLayout as typed final fields. Each inflate overload inflates the layout and returns
 * whatever bind builds from it. bind looks up the children one by one, in the order of the fields.
 * Any missing child stops the process with a NullPointerException, so no partly built binding is
 * ever returned. The root is returned by getRoot and is also stored as userProfileContent; both
 * name the same object, so changes made through either one show on the other.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemSifuProfileSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarImageView;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final LinearLayout followFollowingButtonContainer;

  @NonNull
  public final PMGlideImageView headerImage;

  @NonNull
  public final PMTextView listingCount;

  @NonNull
  public final PMTextView listingLabel;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final PMTextView userHandle;

  @NonNull
  public final PMTextView userLocation;

  @NonNull
  public final PMTextView userName;

  @NonNull
  public final FrameLayout userProfileContent;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already passed a null
   * check by the time it arrives here.
   */
  private FeedItemSifuProfileSocialBinding(@NonNull FrameLayout rootView,
      @NonNull PMAvataarGlideImageView avataarImageView, @NonNull LinearLayout avatarContainer,
      @NonNull PMButton followFollowingButton,
      @NonNull LinearLayout followFollowingButtonContainer, @NonNull PMGlideImageView headerImage,
      @NonNull PMTextView listingCount, @NonNull PMTextView listingLabel,
      @NonNull ImageView locationIcon, @NonNull PMTextView userHandle,
      @NonNull PMTextView userLocation, @NonNull PMTextView userName,
      @NonNull FrameLayout userProfileContent) {
    this.rootView = rootView;
    this.avataarImageView = avataarImageView;
    this.avatarContainer = avatarContainer;
    this.followFollowingButton = followFollowingButton;
    this.followFollowingButtonContainer = followFollowingButtonContainer;
    this.headerImage = headerImage;
    this.listingCount = listingCount;
    this.listingLabel = listingLabel;
    this.locationIcon = locationIcon;
    this.userHandle = userHandle;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userProfileContent = userProfileContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from. The root's layout_
   * attributes from the XML are therefore not applied until the view is added to a container.
   */
  @NonNull
  public static FeedItemSifuProfileSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemSifuProfileSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it, while attachToRoot stays
    // false. The optional addView then does the attaching. A null parent with attachToParent true
    // fails at that call.
    View root = inflater.inflate(R.layout.feed_item_sifu_profile_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemSifuProfileSocialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a check breaks out, id still holds the id
      // that failed. With several views missing, the exception reports whichever comes first in
      // this sequence.
      id = R.id.avataarImageView;
      PMAvataarGlideImageView avataarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avataarImageView == null) {
        break missingId;
      }

      // Some layout ids are snake_case, such as avatar_container, while the field is camel case.
      // Renaming the id in the layout means updating this R.id reference as well.
      id = R.id.avatar_container;
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.followFollowingButton;
      PMButton followFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonContainer;
      LinearLayout followFollowingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonContainer == null) {
        break missingId;
      }

      id = R.id.headerImage;
      PMGlideImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.listing_count;
      PMTextView listingCount = ViewBindings.findChildViewById(rootView, id);
      if (listingCount == null) {
        break missingId;
      }

      id = R.id.listing_label;
      PMTextView listingLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingLabel == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.user_handle;
      PMTextView userHandle = ViewBindings.findChildViewById(rootView, id);
      if (userHandle == null) {
        break missingId;
      }

      id = R.id.user_location;
      PMTextView userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_name;
      PMTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // No lookup is made, since this view is the root. If the root is not a FrameLayout, the cast
      // throws ClassCastException, but only after all eleven lookups above have passed.
      FrameLayout userProfileContent = (FrameLayout) rootView;

      return new FeedItemSifuProfileSocialBinding((FrameLayout) rootView, avataarImageView,
          avatarContainer, followFollowingButton, followFollowingButtonContainer, headerImage,
          listingCount, listingLabel, locationIcon, userHandle, userLocation, userName,
          userProfileContent);
    }
    // The numeric id is turned into its resource name, so the message identifies the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
