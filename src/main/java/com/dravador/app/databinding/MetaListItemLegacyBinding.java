/*
 * Binds one row of the legacy meta list: a RelativeLayout root with a check mark image, a follow
 * button container, an included follow button layout, an image frame and a text view. bind looks
 * children up in declaration order and, for the included layout, builds a nested
 * BrandFollowButtonLayoutSmallBinding from the found view. The row's own layout field is the root
 * itself, so that field and getRoot return the same object. Any absent child stops bind with an
 * exception naming it.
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

public final class MetaListItemLegacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final LinearLayout followButtonContainer;

  /**
   * Holds a nested binding object rather than a view, giving access to the included layout's
   * children through that class.
   */
  @NonNull
  public final BrandFollowButtonLayoutSmallBinding followFollowingButtonLayout;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout metaItemLayout;

  @NonNull
  public final PMTextView metaItemTextView;

  private MetaListItemLegacyBinding(@NonNull RelativeLayout rootView,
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
  public static MetaListItemLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaListItemLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated unattached and the root is added to the parent separately only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.meta_list_item_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaListItemLegacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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
      // The included layout is found as a plain View and then handed to its own binding class;
      // anything that nested bind throws propagates out of this method unchanged.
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

      // No lookup and no change to id, so this step cannot reach the error path.
      RelativeLayout metaItemLayout = (RelativeLayout) rootView;

      id = R.id.metaItemTextView;
      PMTextView metaItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaItemTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for both casts; the same object is passed twice, as
      // rootView and as metaItemLayout.
      return new MetaListItemLegacyBinding((RelativeLayout) rootView, checkMarkImage,
          followButtonContainer, binding_followFollowingButtonLayout, imageLayout, metaItemLayout,
          metaItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
