/*
 * Binds the layout R.layout.feed_item_mifu_slider_medium_image_holder_v2. Its shape is the same as
 * the first medium holder's: a FrameLayout root, one PMGlideImageView, three PMTextViews and a
 * plain View, fetched by bind in that order. Only the layout resource differs, so the two bindings
 * are separate types even though their fields line up, and each inflate builds its own layout.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemMifuSliderMediumImageHolderV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it has no parent until the caller adds it, unless inflate was asked to
   * attach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMTextView detailsTextViewI;

  @NonNull
  public final PMTextView detailsTextViewII;

  @NonNull
  public final PMTextView detailsTextViewIII;

  @NonNull
  public final View feedUnitBadge;

  private FeedItemMifuSliderMediumImageHolderV2Binding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull PMTextView detailsTextViewI,
      @NonNull PMTextView detailsTextViewII, @NonNull PMTextView detailsTextViewIII,
      @NonNull View feedUnitBadge) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.detailsTextViewI = detailsTextViewI;
    this.detailsTextViewII = detailsTextViewII;
    this.detailsTextViewIII = detailsTextViewIII;
    this.feedUnitBadge = feedUnitBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderMediumImageHolderV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderMediumImageHolderV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_medium_image_holder_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderMediumImageHolderV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A successful pass returns from inside the block; the block is only left through break, so
    // the lines after it always throw.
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

      id = R.id.detailsTextView_II;
      PMTextView detailsTextViewII = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextViewII == null) {
        break missingId;
      }

      id = R.id.detailsTextView_III;
      PMTextView detailsTextViewIII = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextViewIII == null) {
        break missingId;
      }

      id = R.id.feedUnitBadge;
      View feedUnitBadge = ViewBindings.findChildViewById(rootView, id);
      if (feedUnitBadge == null) {
        break missingId;
      }

      // The argument order must match the constructor: the three detail views are all PMTextView,
      // so swapping them would still type-check.
      return new FeedItemMifuSliderMediumImageHolderV2Binding((FrameLayout) rootView,
          coverShotViewBigV2, detailsTextViewI, detailsTextViewII, detailsTextViewIII,
          feedUnitBadge);
    }
    // Example: a root lacking feedUnitBadge yields a message naming that resource, after the four
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
