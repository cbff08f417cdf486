/*
 * Gives typed access to the feed_item_header_with_overlay layout, whose root is a RelativeLayout
 * holding attribution and title texts, an avatar and an overlay icon. The inflate overloads build
 * the tree and call bind, which resolves the four ids in order and builds the holder only when
 * none is missing. It has the same attributionView, avataarView and headerTitleView fields as
 * FeedItemHeaderBinding, but no inner parentView.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemHeaderWithOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView attributionView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMTextView headerTitleView;

  /**
   * Shares the avatar's PMAvataarGlideImageView type, so code written for avataarView can be
   * pointed at it too.
   */
  @NonNull
  public final PMAvataarGlideImageView overlayIcon;

  private FeedItemHeaderWithOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView attributionView, @NonNull PMAvataarGlideImageView avataarView,
      @NonNull PMTextView headerTitleView, @NonNull PMAvataarGlideImageView overlayIcon) {
    this.rootView = rootView;
    this.attributionView = attributionView;
    this.avataarView = avataarView;
    this.headerTitleView = headerTitleView;
    this.overlayIcon = overlayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemHeaderWithOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemHeaderWithOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here and done by addView below, so bind receives this layout's
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.feed_item_header_with_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemHeaderWithOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attributionView;
      PMTextView attributionView = ViewBindings.findChildViewById(rootView, id);
      if (attributionView == null) {
        break missingId;
      }

      id = R.id.avataarView;
      PMAvataarGlideImageView avataarView = ViewBindings.findChildViewById(rootView, id);
      if (avataarView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      PMTextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the three earlier views are all
      // present.
      id = R.id.overlay_icon;
      PMAvataarGlideImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type fails with ClassCastException
      // after all lookups succeed.
      return new FeedItemHeaderWithOverlayBinding((RelativeLayout) rootView, attributionView,
          avataarView, headerTitleView, overlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
