/*
 * Binds the feed_item_right_supplement_title_header layout, a LinearLayout holding an avatar image
 * and three text views, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind checks four children in order and returns a binding, or throws a NullPointerException
 * naming the first ID not found. The root doubles as parentView.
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

public final class FeedItemRightSupplementTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMTextView headerSubtitleView;

  @NonNull
  public final PMTextView headerTitleView;

  /**
   * Same object as rootView, so changing this view's layout params or padding changes the header's
   * root.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final PMTextView rightSupplementText;

  /**
   * Private; bind is the only caller, and it passes the same root object twice, as rootView and as
   * parentView.
   */
  private FeedItemRightSupplementTitleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMAvataarGlideImageView avataarView, @NonNull PMTextView headerSubtitleView,
      @NonNull PMTextView headerTitleView, @NonNull LinearLayout parentView,
      @NonNull PMTextView rightSupplementText) {
    this.rootView = rootView;
    this.avataarView = avataarView;
    this.headerSubtitleView = headerSubtitleView;
    this.headerTitleView = headerTitleView;
    this.parentView = parentView;
    this.rightSupplementText = rightSupplementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemRightSupplementTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemRightSupplementTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.feed_item_right_supplement_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemRightSupplementTitleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the ID of the view that was
    // not found.
    missingId: {
      id = R.id.avataarView;
      PMAvataarGlideImageView avataarView = ViewBindings.findChildViewById(rootView, id);
      if (avataarView == null) {
        break missingId;
      }

      id = R.id.headerSubtitleView;
      PMTextView headerSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      PMTextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // Assigned between lookups but performs no search, so it never triggers the break; an absent
      // rightSupplementText is still caught by the check after it.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.rightSupplementText;
      PMTextView rightSupplementText = ViewBindings.findChildViewById(rootView, id);
      if (rightSupplementText == null) {
        break missingId;
      }

      // Example: with rightSupplementText removed from the layout, the three earlier checks pass,
      // parentView is set, then the last check breaks and the message ends with that view's
      // resource name.
      return new FeedItemRightSupplementTitleHeaderBinding((LinearLayout) rootView, avataarView,
          headerSubtitleView, headerTitleView, parentView, rightSupplementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
