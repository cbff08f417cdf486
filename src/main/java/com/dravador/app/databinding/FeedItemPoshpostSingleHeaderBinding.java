/*
 * Binds the feed_item_poshpost_single_header layout, a LinearLayout with an avatar image, a title
 * text and a bottom border, to typed fields. inflate builds the tree and passes its root to bind,
 * which finds the three children or throws naming the first missing one. The root also serves as
 * parentView, so that field and getRoot return the same object.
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
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemPoshpostSingleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final PMTextView headerTitleView;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout parentView;

  private FeedItemPoshpostSingleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMAvataarGlideImageView avataarView, @NonNull View bottomBorder,
      @NonNull PMTextView headerTitleView, @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.avataarView = avataarView;
    this.bottomBorder = bottomBorder;
    this.headerTitleView = headerTitleView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemPoshpostSingleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemPoshpostSingleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the add is explicit below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_item_poshpost_single_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemPoshpostSingleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avataarView, bottomBorder, headerTitleView; a layout missing both the border and
    // the title reports bottomBorder.
    missingId: {
      id = R.id.avataarView;
      PMAvataarGlideImageView avataarView = ViewBindings.findChildViewById(rootView, id);
      if (avataarView == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      PMTextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since the root is the view this field names
      // and a search of its descendants would not include it.
      LinearLayout parentView = (LinearLayout) rootView;

      return new FeedItemPoshpostSingleHeaderBinding((LinearLayout) rootView, avataarView,
          bottomBorder, headerTitleView, parentView);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
