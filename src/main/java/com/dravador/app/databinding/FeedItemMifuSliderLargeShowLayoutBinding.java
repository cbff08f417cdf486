/*
 * Binds the large slider show layout: a FrameLayout root holding a PMGlideImageView and an
 * included layout. bind looks up the image, then finds the included view and wraps it in its own
 * LivestreamItemBinding, so callers reach the inner views through includeLivestreamItem rather
 * than as direct fields. parentContainer and rootView end up as the same FrameLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamItemBinding;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FeedItemMifuSliderLargeShowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  /**
   * Holds a nested binding, not a view; its root is the view found under include_livestream_item.
   */
  @NonNull
  public final LivestreamItemBinding includeLivestreamItem;

  @NonNull
  public final FrameLayout parentContainer;

  private FeedItemMifuSliderLargeShowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2,
      @NonNull LivestreamItemBinding includeLivestreamItem,
      @NonNull FrameLayout parentContainer) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.includeLivestreamItem = includeLivestreamItem;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderLargeShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderLargeShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_large_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderLargeShowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its type comes from the other layout;
      // only after it is found is it handed to LivestreamItemBinding.bind.
      id = R.id.include_livestream_item;
      View includeLivestreamItem = ViewBindings.findChildViewById(rootView, id);
      if (includeLivestreamItem == null) {
        break missingId;
      }
      LivestreamItemBinding binding_includeLivestreamItem = LivestreamItemBinding.bind(includeLivestreamItem);

      // No lookup for this one: the root itself is the container, so no missing-id check can fail
      // here.
      FrameLayout parentContainer = (FrameLayout) rootView;

      return new FeedItemMifuSliderLargeShowLayoutBinding((FrameLayout) rootView, coverShotViewBigV2,
          binding_includeLivestreamItem, parentContainer);
    }
    // Reached only through a break, so id is either coverShotViewBig_v2 or
    // include_livestream_item, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
