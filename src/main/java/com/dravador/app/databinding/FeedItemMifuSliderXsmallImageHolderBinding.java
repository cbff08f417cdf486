/*
 * Binds the layout R.layout.feed_item_mifu_slider_xsmall_image_holder: a RelativeLayout root with
 * a PMGlideImageView, one PMTextView and a plain View. inflate creates the tree and forwards it to
 * bind, which finds the three children in order and builds the binding only when none is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemMifuSliderXsmallImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  /**
   * Only one detail text view here, unlike the medium and large holders, which each bind three.
   */
  @NonNull
  public final PMTextView detailsTextViewI;

  @NonNull
  public final View feedUnitBadge;

  private FeedItemMifuSliderXsmallImageHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull PMTextView detailsTextViewI,
      @NonNull View feedUnitBadge) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.detailsTextViewI = detailsTextViewI;
    this.feedUnitBadge = feedUnitBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderXsmallImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderXsmallImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards places the root in the parent as the
    // inflater's own attach would, but keeps a single bind path for both cases.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_xsmall_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderXsmallImageHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // If detailsTextView_I is absent, break leaves the block with id set to that resource, and
    // feedUnitBadge is never looked up.
    missingId: {
      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      id = R.id.detailsTextView_I;
      PMTextView detailsTextViewI = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextViewI == null) {
        break missingId;
      }

      id = R.id.feedUnitBadge;
      View feedUnitBadge = ViewBindings.findChildViewById(rootView, id);
      if (feedUnitBadge == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new FeedItemMifuSliderXsmallImageHolderBinding((RelativeLayout) rootView,
          coverShotViewBigV2, detailsTextViewI, feedUnitBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
