/*
 * Binds a RelativeLayout-rooted holder that stacks a cover image, a details text, a
 * LottieAnimationView and a small meta icon image. The inflate overloads inflate the layout,
 * optionally append it to the parent, and defer to bind. bind resolves the four views in order and
 * returns the holder only when all of them exist. Every field is final and set once in the private
 * constructor, so a holder keeps pointing at the same views for its whole life.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemMifuSliderCircularImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMTextView detailsTextViewI;

  @NonNull
  public final LottieAnimationView feedPoshStoryStatus;

  @NonNull
  public final PMGlideImageView feedStoryMetaIcon;

  private FeedItemMifuSliderCircularImageHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull PMTextView detailsTextViewI,
      @NonNull LottieAnimationView feedPoshStoryStatus,
      @NonNull PMGlideImageView feedStoryMetaIcon) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.detailsTextViewI = detailsTextViewI;
    this.feedPoshStoryStatus = feedPoshStoryStatus;
    this.feedStoryMetaIcon = feedStoryMetaIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderCircularImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderCircularImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the view. With
    // attachToParent false the caller adds the returned root later; with true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_circular_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderCircularImageHolderBinding bind(@NonNull View rootView) {
    int id;
    // The four checks run in order. If, for example, only feed_posh_story_status and
    // feed_story_meta_icon are missing, the first two checks pass, id is left at the story status
    // ID, and only that name appears in the message.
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

      LottieAnimationView feedPoshStoryStatus;
      id = R.id.feed_posh_story_status;
      // The result is cast to LottieAnimationView on assignment, so an element with this ID of
      // another type throws ClassCastException instead of the missing-view error.
      feedPoshStoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedPoshStoryStatus == null) {
        break missingId;
      }

      PMGlideImageView feedStoryMetaIcon;
      id = R.id.feed_story_meta_icon;
      feedStoryMetaIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedStoryMetaIcon == null) {
        break missingId;
      }

      return new FeedItemMifuSliderCircularImageHolderBinding((RelativeLayout) rootView,
          coverShotViewBigV2, detailsTextViewI, feedPoshStoryStatus, feedStoryMetaIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
