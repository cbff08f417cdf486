/*
 * Binds the listing_story_item layout, whose views are inflated straight into a container the
 * caller supplies instead of under a root of their own. inflate attaches the layout's content to
 * parent and then binds parent, so getRoot returns that parent and each field is a descendant
 * found by ID. bind checks the five required children in a fixed order and throws on the first
 * absent one, naming it in the message.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

public final class ListingStoryItemBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because it holds whatever container the
   * content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView covershotView;

  @NonNull
  public final RelativeLayout listingHighlightsOverlay;

  @NonNull
  public final FrameLayout listingImageContainer;

  @NonNull
  public final ImageView listingVideoIcon;

  @NonNull
  public final PMButton watchVideo;

  private ListingStoryItemBinding(@NonNull View rootView, @NonNull ImageView covershotView,
      @NonNull RelativeLayout listingHighlightsOverlay, @NonNull FrameLayout listingImageContainer,
      @NonNull ImageView listingVideoIcon, @NonNull PMButton watchVideo) {
    this.rootView = rootView;
    this.covershotView = covershotView;
    this.listingHighlightsOverlay = listingHighlightsOverlay;
    this.listingImageContainer = listingImageContainer;
    this.listingVideoIcon = listingVideoIcon;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because the content has no root of its own and needs a container to
    // receive it; a null parent throws at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent immediately, so no addView call
    // follows and the returned view is not used.
    inflater.inflate(R.layout.listing_story_item, parent);
    // Binds the parent itself, so the resulting binding's getRoot is parent and every lookup runs
    // over parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ListingStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id names the child that was
      // missing.
      id = R.id.covershotView;
      ImageView covershotView = ViewBindings.findChildViewById(rootView, id);
      if (covershotView == null) {
        break missingId;
      }

      id = R.id.listing_highlights_overlay;
      RelativeLayout listingHighlightsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (listingHighlightsOverlay == null) {
        break missingId;
      }

      id = R.id.listing_image_container;
      FrameLayout listingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingImageContainer == null) {
        break missingId;
      }

      id = R.id.listing_video_icon;
      ImageView listingVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingVideoIcon == null) {
        break missingId;
      }

      id = R.id.watch_video;
      PMButton watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; rootView is stored as given, with no cast.
      return new ListingStoryItemBinding(rootView, covershotView, listingHighlightsOverlay,
          listingImageContainer, listingVideoIcon, watchVideo);
    }
    // Reports the first missing child by resource name; if watch_video were absent after the other
    // four were found, the message would end with id/watch_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
