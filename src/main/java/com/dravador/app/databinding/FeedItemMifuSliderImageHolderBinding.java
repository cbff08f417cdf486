/*
 * Holds a typed reference to the single image view of the feed_item_mifu_slider_image_holder
 * layout. inflate inflates the layout and hands the root to bind. bind requires the root to be a
 * FrameLayout that has a PMGlideImageView with ID coverShotViewBig_v2 among its descendants, and
 * throws a NullPointerException naming that ID when the view is absent.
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

public final class FeedItemMifuSliderImageHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  private FeedItemMifuSliderImageHolderBinding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the new view layout params for that parent,
    // yet still returns the new view itself. A true attachToParent then needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderImageHolderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      return new FeedItemMifuSliderImageHolderBinding((FrameLayout) rootView, coverShotViewBigV2);
    }
    // Control reaches this line only through the break. getResourceName turns the int ID into a
    // name such as com.dravador.app:id/coverShotViewBig_v2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
