/*
 * Gives typed access to the feed_item_image_mifu_4_grid_v2 layout: a MIFU_4_GRID LinearLayout plus
 * one big and three small PMGlideImageView cover views. bind resolves the five ids in a fixed
 * order and builds the holder only when all are found; otherwise it throws, naming the first
 * missing id. The inflate overloads only build the view tree and defer to bind.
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

public final class FeedItemImageMifu4GridV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child of the root, unlike MIFU3LEFT in the three-image layout, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout MIFU4GRID;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall1V2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall2V2;

  @NonNull
  public final PMGlideImageView coverShotViewSmall3V2;

  private FeedItemImageMifu4GridV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MIFU4GRID, @NonNull PMGlideImageView coverShotViewBigV2,
      @NonNull PMGlideImageView coverShotViewSmall1V2,
      @NonNull PMGlideImageView coverShotViewSmall2V2,
      @NonNull PMGlideImageView coverShotViewSmall3V2) {
    this.rootView = rootView;
    this.MIFU4GRID = MIFU4GRID;
    this.coverShotViewBigV2 = coverShotViewBigV2;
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
  public static FeedItemImageMifu4GridV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageMifu4GridV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here and addView below does it, so bind always gets this layout's
    // root.
    View root = inflater.inflate(R.layout.feed_item_image_mifu_4_grid_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageMifu4GridV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root itself, so MIFU_4_GRID must
      // sit below the root; if only the root carried that id, this lookup would break out.
      id = R.id.MIFU_4_GRID;
      LinearLayout MIFU4GRID = ViewBindings.findChildViewById(rootView, id);
      if (MIFU4GRID == null) {
        break missingId;
      }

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

      // coverShotViewSmall3_v2 is checked last; the id order here sets which view the error names
      // when several are missing.
      id = R.id.coverShotViewSmall3_v2;
      PMGlideImageView coverShotViewSmall3V2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewSmall3V2 == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups, so a wrong root type surfaces as
      // ClassCastException only for a layout with every id present.
      return new FeedItemImageMifu4GridV2Binding((LinearLayout) rootView, MIFU4GRID,
          coverShotViewBigV2, coverShotViewSmall1V2, coverShotViewSmall2V2, coverShotViewSmall3V2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
