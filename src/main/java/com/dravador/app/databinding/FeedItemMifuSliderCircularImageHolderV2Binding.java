/*
 * Binds a FrameLayout-rooted holder with just a cover image and a details text. It uses the same
 * two IDs and field types as the four-view circular image holder in this package, but has no
 * animation or meta icon. The inflate overloads inflate the layout and call bind, which finds both
 * views below the root in order.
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

public final class FeedItemMifuSliderCircularImageHolderV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMTextView detailsTextViewI;

  private FeedItemMifuSliderCircularImageHolderV2Binding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull PMTextView detailsTextViewI) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.detailsTextViewI = detailsTextViewI;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderCircularImageHolderV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderCircularImageHolderV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so its layout params fit the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_circular_image_holder_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderCircularImageHolderV2Binding bind(@NonNull View rootView) {
    int id;
    // If coverShotViewBig_v2 is absent, the text lookup never runs and the message names the image
    // ID. detailsTextView_I can be the ID reported only when the image exists.
    missingId: {
      PMGlideImageView coverShotViewBigV2;
      id = R.id.coverShotViewBig_v2;
      coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      PMTextView detailsTextViewI;
      id = R.id.detailsTextView_I;
      detailsTextViewI = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextViewI == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout top element, and any other type throws
      // ClassCastException.
      return new FeedItemMifuSliderCircularImageHolderV2Binding((FrameLayout) rootView,
          coverShotViewBigV2, detailsTextViewI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
