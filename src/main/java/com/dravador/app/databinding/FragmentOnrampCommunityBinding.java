/*
 * Holds typed references to the views of the fragment_onramp_community layout: a ConstraintLayout
 * root with four PMGlideImageView images, five LinearLayouts, five TextViews and a ProgressBar.
 * Control runs from either inflate overload, which builds the view tree from the layout resource,
 * into bind, which looks up each required child by id and passes them all to the private
 * constructor. bind also works on a tree inflated elsewhere, provided its root is a
 * ConstraintLayout and every id is present. All references are final, so one instance always
 * describes the same tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentOnrampCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMGlideImageView communityImage1;

  @NonNull
  public final PMGlideImageView communityImage2;

  @NonNull
  public final PMGlideImageView communityImage3;

  @NonNull
  public final PMGlideImageView communityImage4;

  @NonNull
  public final TextView connectToContactsText;

  @NonNull
  public final TextView connectToFacebookText;

  @NonNull
  public final TextView connectToTwitterText;

  @NonNull
  public final LinearLayout onRampBottomPhotoRow;

  @NonNull
  public final LinearLayout onRampTopPhotoRow;

  @NonNull
  public final TextView onrampCommunityAddFriendsText;

  @NonNull
  public final LinearLayout onrampCommunityContacts;

  @NonNull
  public final LinearLayout onrampCommunityFacebook;

  @NonNull
  public final TextView onrampCommunityText;

  @NonNull
  public final LinearLayout onrampCommunityTwitter;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentOnrampCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMGlideImageView communityImage1, @NonNull PMGlideImageView communityImage2,
      @NonNull PMGlideImageView communityImage3, @NonNull PMGlideImageView communityImage4,
      @NonNull TextView connectToContactsText, @NonNull TextView connectToFacebookText,
      @NonNull TextView connectToTwitterText, @NonNull LinearLayout onRampBottomPhotoRow,
      @NonNull LinearLayout onRampTopPhotoRow, @NonNull TextView onrampCommunityAddFriendsText,
      @NonNull LinearLayout onrampCommunityContacts, @NonNull LinearLayout onrampCommunityFacebook,
      @NonNull TextView onrampCommunityText, @NonNull LinearLayout onrampCommunityTwitter,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.communityImage1 = communityImage1;
    this.communityImage2 = communityImage2;
    this.communityImage3 = communityImage3;
    this.communityImage4 = communityImage4;
    this.connectToContactsText = connectToContactsText;
    this.connectToFacebookText = connectToFacebookText;
    this.connectToTwitterText = connectToTwitterText;
    this.onRampBottomPhotoRow = onRampBottomPhotoRow;
    this.onRampTopPhotoRow = onRampTopPhotoRow;
    this.onrampCommunityAddFriendsText = onrampCommunityAddFriendsText;
    this.onrampCommunityContacts = onrampCommunityContacts;
    this.onrampCommunityFacebook = onrampCommunityFacebook;
    this.onrampCommunityText = onrampCommunityText;
    this.onrampCommunityTwitter = onrampCommunityTwitter;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnrampCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnrampCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so a non-null parent only supplies
    // layout parameters for the root. Attaching by hand below keeps the layout's own root as the
    // value handed to bind; LayoutInflater returns the parent instead when it attaches the view
    // itself.
    View root = inflater.inflate(R.layout.fragment_onramp_community, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen children in a fixed order and builds the binding only when all are found.
   * The lookups search the views beneath rootView, so rootView must be a ViewGroup holding them.
   * The first null stops the search, so a tree missing several ids reports only the earliest one
   * in this order.
   */
  @NonNull
  public static FragmentOnrampCommunityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Leaving this labelled block without reaching the return means a lookup failed, and id still
    // holds that view's id for the message below.
    missingId: {
      id = R.id.community_image_1;
      PMGlideImageView communityImage1 = ViewBindings.findChildViewById(rootView, id);
      if (communityImage1 == null) {
        break missingId;
      }

      id = R.id.community_image_2;
      PMGlideImageView communityImage2 = ViewBindings.findChildViewById(rootView, id);
      if (communityImage2 == null) {
        break missingId;
      }

      id = R.id.community_image_3;
      PMGlideImageView communityImage3 = ViewBindings.findChildViewById(rootView, id);
      if (communityImage3 == null) {
        break missingId;
      }

      id = R.id.community_image_4;
      PMGlideImageView communityImage4 = ViewBindings.findChildViewById(rootView, id);
      if (communityImage4 == null) {
        break missingId;
      }

      id = R.id.connect_to_contacts_text;
      TextView connectToContactsText = ViewBindings.findChildViewById(rootView, id);
      if (connectToContactsText == null) {
        break missingId;
      }

      id = R.id.connect_to_facebook_text;
      TextView connectToFacebookText = ViewBindings.findChildViewById(rootView, id);
      if (connectToFacebookText == null) {
        break missingId;
      }

      id = R.id.connect_to_twitter_text;
      TextView connectToTwitterText = ViewBindings.findChildViewById(rootView, id);
      if (connectToTwitterText == null) {
        break missingId;
      }

      id = R.id.onRamp_bottom_photo_row;
      LinearLayout onRampBottomPhotoRow = ViewBindings.findChildViewById(rootView, id);
      if (onRampBottomPhotoRow == null) {
        break missingId;
      }

      id = R.id.onRamp_top_photo_row;
      LinearLayout onRampTopPhotoRow = ViewBindings.findChildViewById(rootView, id);
      if (onRampTopPhotoRow == null) {
        break missingId;
      }

      id = R.id.onramp_community_add_friends_text;
      TextView onrampCommunityAddFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (onrampCommunityAddFriendsText == null) {
        break missingId;
      }

      id = R.id.onramp_community_contacts;
      LinearLayout onrampCommunityContacts = ViewBindings.findChildViewById(rootView, id);
      if (onrampCommunityContacts == null) {
        break missingId;
      }

      id = R.id.onramp_community_facebook;
      LinearLayout onrampCommunityFacebook = ViewBindings.findChildViewById(rootView, id);
      if (onrampCommunityFacebook == null) {
        break missingId;
      }

      id = R.id.onramp_community_text;
      TextView onrampCommunityText = ViewBindings.findChildViewById(rootView, id);
      if (onrampCommunityText == null) {
        break missingId;
      }

      id = R.id.onramp_community_twitter;
      LinearLayout onrampCommunityTwitter = ViewBindings.findChildViewById(rootView, id);
      if (onrampCommunityTwitter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentOnrampCommunityBinding((ConstraintLayout) rootView, communityImage1,
          communityImage2, communityImage3, communityImage4, connectToContactsText,
          connectToFacebookText, connectToTwitterText, onRampBottomPhotoRow, onRampTopPhotoRow,
          onrampCommunityAddFriendsText, onrampCommunityContacts, onrampCommunityFacebook,
          onrampCommunityText, onrampCommunityTwitter, progressBar);
    }
    // Example: if community_image_3 is absent, the third lookup breaks out with id set to
    // R.id.community_image_3, and getResourceName turns it into a name of the form
    // package:id/community_image_3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null result, so no caller ever
    // holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
