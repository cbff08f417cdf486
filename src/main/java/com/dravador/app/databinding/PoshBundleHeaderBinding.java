/*
 * Binds the posh_bundle_header layout, whose root is a RelativeLayout, to typed fields for its
 * user image, name, attribution, item and comment counts and two containers. inflate creates the
 * tree and hands the root to bind. bind looks up seven children in a fixed order, and the first
 * one that is absent stops the search and raises an error naming its id. The root itself is
 * exposed twice, as getRoot and as listingHeaderLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PoshBundleHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView attributionView;

  @NonNull
  public final LinearLayout boxContainer;

  @NonNull
  public final PMTextView commentCount;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final PMTextView itemCount;

  /**
   * This field refers to the same object as rootView, because bind sets it from the root by a
   * cast.
   */
  @NonNull
  public final RelativeLayout listingHeaderLayout;

  @NonNull
  public final PMAvataarGlideImageView userImage;

  @NonNull
  public final PMTextView userName;

  private PoshBundleHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView attributionView, @NonNull LinearLayout boxContainer,
      @NonNull PMTextView commentCount, @NonNull LinearLayout commentsContainer,
      @NonNull PMTextView itemCount, @NonNull RelativeLayout listingHeaderLayout,
      @NonNull PMAvataarGlideImageView userImage, @NonNull PMTextView userName) {
    this.rootView = rootView;
    this.attributionView = attributionView;
    this.boxContainer = boxContainer;
    this.commentCount = commentCount;
    this.commentsContainer = commentsContainer;
    this.itemCount = itemCount;
    this.listingHeaderLayout = listingHeaderLayout;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshBundleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshBundleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is returned rather than the parent;
    // attaching, if asked, is done on the next lines.
    View root = inflater.inflate(R.layout.posh_bundle_header, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshBundleHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, and each one first stores its id so the error path can report
    // it. The first null ends the block, and later children are not searched.
    missingId: {
      id = R.id.attribution_view;
      PMTextView attributionView = ViewBindings.findChildViewById(rootView, id);
      if (attributionView == null) {
        break missingId;
      }

      id = R.id.box_container;
      LinearLayout boxContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxContainer == null) {
        break missingId;
      }

      id = R.id.comment_count;
      PMTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comments_container;
      LinearLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.item_count;
      PMTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      // The root is this view, so it is obtained by casting the root rather than by searching its
      // children. id is left unchanged here, so a root of the wrong type fails with
      // ClassCastException and not the missing-view message.
      RelativeLayout listingHeaderLayout = (RelativeLayout) rootView;

      id = R.id.user_image;
      PMAvataarGlideImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      PMTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Every field is non-null at this point, because any null lookup has already left the block.
      return new PoshBundleHeaderBinding((RelativeLayout) rootView, attributionView, boxContainer,
          commentCount, commentsContainer, itemCount, listingHeaderLayout, userImage, userName);
    }
    // For example, if comment_count is absent, id still holds R.id.comment_count, and the message
    // names that resource; item_count, user_image and user_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
