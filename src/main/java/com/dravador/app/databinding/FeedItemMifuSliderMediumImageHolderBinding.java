/*
 * Binds the medium slider image-holder layout, whose FrameLayout root contains a PMGlideImageView,
 * three PMTextViews and a plain View. Control runs inflate, then bind, then the private
 * constructor: inflate builds the tree from R.layout.feed_item_mifu_slider_medium_image_holder,
 * bind collects the five children by id, and the constructor stores them in final fields. The ids
 * and field names match the large holder's, so the same names read both bindings even though the
 * types differ.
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

public final class FeedItemMifuSliderMediumImageHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id coverShotViewBig_v2; the lookup searches only under this binding's root, so the
   * same id in other inflated layouts does not interfere.
   */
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

  private FeedItemMifuSliderMediumImageHolderBinding(@NonNull FrameLayout rootView,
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
  public static FeedItemMifuSliderMediumImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_width
    // and layout_height attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderMediumImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_medium_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderMediumImageHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several children are absent
    // only the earliest, such as coverShotViewBig_v2 before feedUnitBadge, is reported.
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

      return new FeedItemMifuSliderMediumImageHolderBinding((FrameLayout) rootView,
          coverShotViewBigV2, detailsTextViewI, detailsTextViewII, detailsTextViewIII,
          feedUnitBadge);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
