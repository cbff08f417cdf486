/*
 * Binds a LinearLayout-rooted row with a cover image, a right-hand text, a bottom border view and
 * an inner LinearLayout, all of which bind requires. Both inflate overloads lead to bind, which
 * searches below the root for each ID in order and throws for the first one that is absent.
 * parentView and the private root are the same object, so either one reaches the whole row.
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
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemImageSifuLeftTextRightV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout SIFULEFTTEXTRIGHT;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final PMTextView rightText;

  private FeedItemImageSifuLeftTextRightV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SIFULEFTTEXTRIGHT, @NonNull View bottomBorder,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull LinearLayout parentView,
      @NonNull PMTextView rightText) {
    this.rootView = rootView;
    this.SIFULEFTTEXTRIGHT = SIFULEFTTEXTRIGHT;
    this.bottomBorder = bottomBorder;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.parentView = parentView;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemImageSifuLeftTextRightV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageSifuLeftTextRightV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the inflater builds no layout params for the root, so the root's layout_
    // attributes from the file are not applied until it is added somewhere.
    View root = inflater.inflate(R.layout.feed_item_image_sifu_left_text_right_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageSifuLeftTextRightV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout SIFULEFTTEXTRIGHT;
      id = R.id.SIFU_LEFT_TEXT_RIGHT;
      SIFULEFTTEXTRIGHT = ViewBindings.findChildViewById(rootView, id);
      if (SIFULEFTTEXTRIGHT == null) {
        break missingId;
      }

      View bottomBorder;
      id = R.id.bottomBorder;
      // bottomBorder is kept as a plain View, so any widget type carrying this ID is accepted.
      bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      PMGlideImageView coverShotViewBigV2;
      id = R.id.coverShotViewBig_v2;
      coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      // parentView is not looked up, because ViewBindings.findChildViewById only searches the
      // root's children and their subtrees and never tests the root itself, so the view matching
      // the root is taken by casting rootView. This cast fails with ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout parentView = (LinearLayout) rootView;

      PMTextView rightText;
      id = R.id.rightText;
      rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new FeedItemImageSifuLeftTextRightV2Binding((LinearLayout) rootView, SIFULEFTTEXTRIGHT,
          bottomBorder, coverShotViewBigV2, parentView, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
