/*
 * Binds the closet_sort_meta_list_item layout: a RelativeLayout root with a check-mark image, an
 * image frame, a text view, and a follow-button container holding an included small brand-follow
 * layout. bind resolves the looked-up children in field order. It wraps the included layout in
 * BrandFollowButtonLayoutSmallBinding. It stops at the first absent ID with a NullPointerException
 * naming it. The root is reachable both through getRoot and as metaItemLayout, and inflate builds
 * the tree and then goes through the same bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ClosetSortMetaListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final LinearLayout followButtonContainer;

  /**
   * Nested binding of the included follow layout. It is built before imageLayout and
   * metaItemTextView are checked, so a failure inside it is reported ahead of those.
   */
  @NonNull
  public final BrandFollowButtonLayoutSmallBinding followFollowingButtonLayout;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Same object as rootView, since the root carries this ID.
   */
  @NonNull
  public final RelativeLayout metaItemLayout;

  @NonNull
  public final PMTextView metaItemTextView;

  private ClosetSortMetaListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMarkImage, @NonNull LinearLayout followButtonContainer,
      @NonNull BrandFollowButtonLayoutSmallBinding followFollowingButtonLayout,
      @NonNull FrameLayout imageLayout, @NonNull RelativeLayout metaItemLayout,
      @NonNull PMTextView metaItemTextView) {
    this.rootView = rootView;
    this.checkMarkImage = checkMarkImage;
    this.followButtonContainer = followButtonContainer;
    this.followFollowingButtonLayout = followFollowingButtonLayout;
    this.imageLayout = imageLayout;
    this.metaItemLayout = metaItemLayout;
    this.metaItemTextView = metaItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetSortMetaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetSortMetaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand means the binding always wraps the inflated root
    // rather than the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.closet_sort_meta_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetSortMetaListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      id = R.id.followButtonContainer;
      LinearLayout followButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (followButtonContainer == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonLayout;
      // Fetched as a plain View because only its presence is checked here; the nested bind then
      // checks its inner views and may throw with one of those IDs instead.
      View followFollowingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonLayout == null) {
        break missingId;
      }
      BrandFollowButtonLayoutSmallBinding binding_followFollowingButtonLayout = BrandFollowButtonLayoutSmallBinding.bind(followFollowingButtonLayout);

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // No lookup is made, because the root is this view and findChildViewById searches only below
      // the root; the cast root is used as is.
      RelativeLayout metaItemLayout = (RelativeLayout) rootView;

      id = R.id.metaItemTextView;
      PMTextView metaItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaItemTextView == null) {
        break missingId;
      }

      // rootView and metaItemLayout receive the same RelativeLayout instance.
      return new ClosetSortMetaListItemBinding((RelativeLayout) rootView, checkMarkImage,
          followButtonContainer, binding_followFollowingButtonLayout, imageLayout, metaItemLayout,
          metaItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
