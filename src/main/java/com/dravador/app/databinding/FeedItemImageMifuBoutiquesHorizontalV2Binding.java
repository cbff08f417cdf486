/*
 * Gives typed access to the three small PMGlideImageView cover views of the
 * feed_item_image_mifu_boutiques_horizontal_v2 layout. bind resolves them in numeric order and
 * constructs the holder only when all three exist; otherwise it throws, naming the first one
 * missing. Unlike the other image bindings here, it has no big cover view and no field for a
 * container layout.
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

public final class FeedItemImageMifuBoutiquesHorizontalV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reuses the small cover ids of the grid and three-image layouts; each binding finds them only
   * inside its own root, so the shared names do not collide.
   */
  @NonNull
  public final PMGlideImageView coverShotViewSmall1V2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall2V2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall3V2;

  private FeedItemImageMifuBoutiquesHorizontalV2Binding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView coverShotViewSmall1V2,
      @NonNull PMGlideImageView coverShotViewSmall2V2,
      @NonNull PMGlideImageView coverShotViewSmall3V2) {
    this.rootView = rootView;
    this.coverShotViewSmall1V2 = coverShotViewSmall1V2;
    this.coverShotViewSmall2V2 = coverShotViewSmall2V2;
    this.coverShotViewSmall3V2 = coverShotViewSmall3V2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemImageMifuBoutiquesHorizontalV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageMifuBoutiquesHorizontalV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's LinearLayout root; addView does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.feed_item_image_mifu_boutiques_horizontal_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageMifuBoutiquesHorizontalV2Binding bind(@NonNull View rootView) {
    int id;
    // If coverShotViewSmall1_v2 is found but coverShotViewSmall2_v2 is not, id is left at
    // R.id.coverShotViewSmall2_v2 and the third lookup never runs.
    missingId: {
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

      id = R.id.coverShotViewSmall3_v2;
      PMGlideImageView coverShotViewSmall3V2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewSmall3V2 == null) {
        break missingId;
      }

      return new FeedItemImageMifuBoutiquesHorizontalV2Binding((LinearLayout) rootView,
          coverShotViewSmall1V2, coverShotViewSmall2V2, coverShotViewSmall3V2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
