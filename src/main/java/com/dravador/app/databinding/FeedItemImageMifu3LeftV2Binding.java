/*
 * Gives typed access to the feed_item_image_mifu_3_left_v2 layout: one big and two small
 * PMGlideImageView cover views under a LinearLayout root. bind resolves the three image ids in
 * order and fails, naming the first that is missing. The inflate overloads only build the tree and
 * defer to bind. MIFU3LEFT is the root itself, so it and getRoot return the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FeedItemImageMifu3LeftV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout MIFU3LEFT;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall1V2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall2V2;

  private FeedItemImageMifu3LeftV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MIFU3LEFT, @NonNull PMGlideImageView coverShotViewBigV2,
      @NonNull PMGlideImageView coverShotViewSmall1V2,
      @NonNull PMGlideImageView coverShotViewSmall2V2) {
    this.rootView = rootView;
    this.MIFU3LEFT = MIFU3LEFT;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.coverShotViewSmall1V2 = coverShotViewSmall1V2;
    this.coverShotViewSmall2V2 = coverShotViewSmall2V2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemImageMifu3LeftV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageMifu3LeftV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs this layout's root, not the parent, so inflation never attaches and addView does
    // it afterwards.
    View root = inflater.inflate(R.layout.feed_item_image_mifu_3_left_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageMifu3LeftV2Binding bind(@NonNull View rootView) {
    int id;
    // The cast below runs before any lookup, so a non-LinearLayout root fails with
    // ClassCastException even when all three image views exist.
    missingId: {
      // The root view itself is the MIFU_3_LEFT layout
      LinearLayout MIFU3LEFT = (LinearLayout) rootView;

      // Only these three ids are checked; the root needs no lookup, so id can only name one of the
      // cover views.
      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      id = R.id.coverShotViewSmall1_v2;
      PMGlideImageView coverShotViewSmall1V2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewSmall1V2 == null) {
        break missingId;
      }

      id = R.id.coverShotViewSmall2_v2;
      PMGlideImageView coverShotViewSmall2V2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewSmall2V2 == null) {
        break missingId;
      }

      return new FeedItemImageMifu3LeftV2Binding((LinearLayout) rootView, MIFU3LEFT,
          coverShotViewBigV2, coverShotViewSmall1V2, coverShotViewSmall2V2);
    }
    // For example, with coverShotViewBig_v2 present and coverShotViewSmall1_v2 absent, id stays
    // R.id.coverShotViewSmall1_v2 and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
