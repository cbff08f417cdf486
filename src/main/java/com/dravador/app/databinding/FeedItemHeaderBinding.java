/*
 * Gives typed access to the feed_item_header layout: an attribution text, an avatar image, a title
 * text and an inner LinearLayout. bind looks up the four ids in order and throws, naming the first
 * one not found. The inflate overloads only build the tree and defer to bind.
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

public final class FeedItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView attributionView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMTextView headerTitleView;

  /**
   * A descendant LinearLayout, distinct from rootView, which is reached through getRoot.
   */
  @NonNull
  public final LinearLayout parentView;

  private FeedItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView attributionView, @NonNull PMAvataarGlideImageView avataarView,
      @NonNull PMTextView headerTitleView, @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.attributionView = attributionView;
    this.avataarView = avataarView;
    this.headerTitleView = headerTitleView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root that bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.feed_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below with id still
    // set to that view's id.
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

      // The resource id keeps its underscore form parent_view while the field is parentView;
      // renaming the layout id means changing this reference, not the field.
      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      return new FeedItemHeaderBinding((LinearLayout) rootView, attributionView, avataarView,
          headerTitleView, parentView);
    }
    // For example, if headerTitleView is missing, id is R.id.headerTitleView and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
