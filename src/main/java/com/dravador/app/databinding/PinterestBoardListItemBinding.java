/*
 * Binds a board list item layout, a RelativeLayout root with a board label, a PMGlideImageView
 * thumbnail and a check-mark image. bind resolves the three children by ID under the root in
 * label, thumbnail, check-mark order, and both inflate overloads end in that call. metaItemLayout
 * is the root itself, so it and getRoot return the same RelativeLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PinterestBoardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView boardLabel;

  @NonNull
  public final PMGlideImageView boardThumbnail;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final RelativeLayout metaItemLayout;

  private PinterestBoardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView boardLabel, @NonNull PMGlideImageView boardThumbnail,
      @NonNull ImageView checkMarkImage, @NonNull RelativeLayout metaItemLayout) {
    this.rootView = rootView;
    this.boardLabel = boardLabel;
    this.boardThumbnail = boardThumbnail;
    this.checkMarkImage = checkMarkImage;
    this.metaItemLayout = metaItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinterestBoardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; a non-null parent only
    // supplies layout params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.pinterest_board_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestBoardListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.board_label;
      PMTextView boardLabel = ViewBindings.findChildViewById(rootView, id);
      if (boardLabel == null) {
        break missingId;
      }

      id = R.id.board_thumbnail;
      PMGlideImageView boardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (boardThumbnail == null) {
        break missingId;
      }

      // If only this view is absent, the two lookups above still succeed and the exception names
      // checkMarkImage.
      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      // Cast, not looked up, because the search covers only descendants of the root.
      RelativeLayout metaItemLayout = (RelativeLayout) rootView;

      return new PinterestBoardListItemBinding((RelativeLayout) rootView, boardLabel,
          boardThumbnail, checkMarkImage, metaItemLayout);
    }
    // id still holds the last ID tried, so getResourceName reports exactly the view that broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
