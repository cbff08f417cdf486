/*
 * Binds the full_screen_image_view layout, a RelativeLayout root holding one ZoomImageView. The
 * inflate overloads create the view and hand it to bind. bind looks up the image view by id and
 * either returns a binding or throws naming the missing id.
 */
package com.dravador.app.databinding;

import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FullScreenImageViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.dravador.listing.details.listingmediagallery.ZoomImageView fullImageView;

  /**
   * Always the same view as rootView, because bind assigns the cast root to it instead of
   * searching children.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout fullScreenImageContainer;

  private FullScreenImageViewBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.dravador.listing.details.listingmediagallery.ZoomImageView fullImageView,
      @androidx.annotation.NonNull android.widget.RelativeLayout fullScreenImageContainer) {
    this.rootView = rootView;
    this.fullImageView = fullImageView;
    this.fullScreenImageContainer = fullScreenImageContainer;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FullScreenImageViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FullScreenImageViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent here supplies only layout params; attaching happens just below, which needs a
    // non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.full_screen_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FullScreenImageViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.full_image_view;
      com.dravador.listing.details.listingmediagallery.ZoomImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      // No id lookup here, so id keeps the image view's id. A root of another type fails with
      // ClassCastException, not the missing-view message.
      android.widget.RelativeLayout fullScreenImageContainer = (android.widget.RelativeLayout) rootView;

      return new FullScreenImageViewBinding((android.widget.RelativeLayout) rootView, fullImageView,
          fullScreenImageContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name; for example, a missing full_image_view gives an error ending in id/full_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
