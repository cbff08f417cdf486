/*
 * Binds the large slider image-holder layout: a FrameLayout root holding a PMGlideImageView, three
 * PMTextViews and a plain View. inflate creates the view tree from
 * R.layout.feed_item_mifu_slider_large_image_holder and passes it to bind, which looks up each
 * child by id in a fixed order and returns a binding only when all five are found. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of the
 * tree it was built from.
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

public final class FeedItemMifuSliderLargeImageHolderBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View feedUnitBadge;

  private FeedItemMifuSliderLargeImageHolderBinding(@NonNull FrameLayout rootView,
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
  public static FeedItemMifuSliderLargeImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderLargeImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_large_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderLargeImageHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path, with id still holding the lookup that
    // failed; for example, if only detailsTextView_II is absent, the message names that id and
    // feedUnitBadge is never searched.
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

      // The root is cast to FrameLayout only now; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new FeedItemMifuSliderLargeImageHolderBinding((FrameLayout) rootView, coverShotViewBigV2,
          detailsTextViewI, detailsTextViewII, detailsTextViewIII, feedUnitBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
