/*
 * Binds the feed_item_right_supplement_view_header layout, a LinearLayout with an avatar image, a
 * title text and a supplemental_view_items container, to typed fields. inflate builds the tree and
 * passes its root to bind. bind requires three children and throws naming the first one missing.
 * The root itself is also exposed as parentView.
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

public final class FeedItemRightSupplementViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMTextView headerTitleView;

  @NonNull
  public final LinearLayout parentView;

  /**
   * Typed as a LinearLayout, so callers can add or remove children through this field directly.
   */
  @NonNull
  public final LinearLayout supplementalViewItems;

  private FeedItemRightSupplementViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMAvataarGlideImageView avataarView, @NonNull PMTextView headerTitleView,
      @NonNull LinearLayout parentView, @NonNull LinearLayout supplementalViewItems) {
    this.rootView = rootView;
    this.avataarView = avataarView;
    this.headerTitleView = headerTitleView;
    this.parentView = parentView;
    this.supplementalViewItems = supplementalViewItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemRightSupplementViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemRightSupplementViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater fits the root's layout params to that parent even
    // though attaching is left to the next step.
    View root = inflater.inflate(R.layout.feed_item_right_supplement_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemRightSupplementViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order of avataarView, headerTitleView and then supplemental_view_items decides
    // which ID the error names when several are absent.
    missingId: {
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

      LinearLayout parentView = (LinearLayout) rootView;

      // The R.id name mirrors the layout's snake_case android:id, so it differs in form from the
      // camelCase field it fills.
      id = R.id.supplemental_view_items;
      LinearLayout supplementalViewItems = ViewBindings.findChildViewById(rootView, id);
      if (supplementalViewItems == null) {
        break missingId;
      }

      return new FeedItemRightSupplementViewHeaderBinding((LinearLayout) rootView, avataarView,
          headerTitleView, parentView, supplementalViewItems);
    }
    // Converts the int id into the package:type/name form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
