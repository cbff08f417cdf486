/*
 * Binds the stories overlay layout, which is inflated straight into a caller's parent, so the
 * parent is the root and fourteen children are looked up inside it. inflate demands a non-null
 * parent, attaches the layout, and calls bind on that parent. bind resolves each child by id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws with the name
 * of the first id it could not find. The fields hold plain references, so they stay valid only as
 * long as the views remain in that hierarchy.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;
import com.dravador.overlay.view.OverlayView;

public final class StoriesOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addBrand;

  @NonNull
  public final ImageView addListing;

  @NonNull
  public final ImageView addText;

  @NonNull
  public final ImageView addUser;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View listingAnimationAnchor;

  @NonNull
  public final TextView listingsCount;

  @NonNull
  public final MaterialCardView listingsCountContainer;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final ImageView postStory;

  @NonNull
  public final ViewStub promptOverlayViewStub;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final LottieAnimationView taggedListingsView;

  private StoriesOverlayLayoutBinding(@NonNull View rootView, @NonNull ImageView addBrand,
      @NonNull ImageView addListing, @NonNull ImageView addText, @NonNull ImageView addUser,
      @NonNull ImageView back, @NonNull View listingAnimationAnchor,
      @NonNull TextView listingsCount, @NonNull MaterialCardView listingsCountContainer,
      @NonNull ConstraintLayout overlayContainer, @NonNull OverlayView overlayView,
      @NonNull ImageView postStory, @NonNull ViewStub promptOverlayViewStub,
      @NonNull ImageView sound, @NonNull LottieAnimationView taggedListingsView) {
    this.rootView = rootView;
    this.addBrand = addBrand;
    this.addListing = addListing;
    this.addText = addText;
    this.addUser = addUser;
    this.back = back;
    this.listingAnimationAnchor = listingAnimationAnchor;
    this.listingsCount = listingsCount;
    this.listingsCountContainer = listingsCountContainer;
    this.overlayContainer = overlayContainer;
    this.overlayView = overlayView;
    this.postStory = postStory;
    this.promptOverlayViewStub = promptOverlayViewStub;
    this.sound = sound;
    this.taggedListingsView = taggedListingsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout is attached into it and then
    // searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its return value is unused because
    // every child is found from parent in bind.
    inflater.inflate(R.layout.stories_overlay_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StoriesOverlayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_brand;
      // Lookups go in the listed order, so a layout missing both add_text and sound would report
      // only add_text.
      ImageView addBrand = ViewBindings.findChildViewById(rootView, id);
      if (addBrand == null) {
        break missingId;
      }

      id = R.id.add_listing;
      ImageView addListing = ViewBindings.findChildViewById(rootView, id);
      if (addListing == null) {
        break missingId;
      }

      id = R.id.add_text;
      ImageView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.add_user;
      ImageView addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.listing_animation_anchor;
      View listingAnimationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (listingAnimationAnchor == null) {
        break missingId;
      }

      id = R.id.listings_count;
      TextView listingsCount = ViewBindings.findChildViewById(rootView, id);
      if (listingsCount == null) {
        break missingId;
      }

      id = R.id.listings_count_container;
      MaterialCardView listingsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingsCountContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      // The generic lookup infers OverlayView from the assignment. A view of another class at this
      // id throws ClassCastException rather than taking the missing-id path.
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.post_story;
      ImageView postStory = ViewBindings.findChildViewById(rootView, id);
      if (postStory == null) {
        break missingId;
      }

      id = R.id.prompt_overlay_view_stub;
      ViewStub promptOverlayViewStub = ViewBindings.findChildViewById(rootView, id);
      if (promptOverlayViewStub == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.tagged_listings_view;
      LottieAnimationView taggedListingsView = ViewBindings.findChildViewById(rootView, id);
      if (taggedListingsView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, so every argument is non-null,
      // matching the field annotations.
      return new StoriesOverlayLayoutBinding(rootView, addBrand, addListing, addText, addUser, back,
          listingAnimationAnchor, listingsCount, listingsCountContainer, overlayContainer,
          overlayView, postStory, promptOverlayViewStub, sound, taggedListingsView);
    }
    // Turns the saved id into its full resource name for the message. For example, a missing back
    // view yields a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
