/*
 * Binds one my_posh_bundle_content_item card. The inflate overloads build the tree, and bind
 * gathers its required children and then constructs the binding. The root is a MaterialCardView
 * and serves as both getRoot and cardView. The other nine views are found by ID in a fixed order.
 * The first one missing ends the search and raises a NullPointerException with its resource name,
 * so a returned binding has every field set.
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

import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class MyPoshBundleContentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, taken from the cast in bind rather than from a lookup, so
   * no ID is checked for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final PMTextView commentCount;

  /**
   * The PMGlideImageView and PMTextView fields must match the view types declared at their IDs, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PMGlideImageView commentImagePoshbundleItem;

  @NonNull
  public final PMGlideImageView hangerImagePoshbundleItem;

  @NonNull
  public final PMTextView itemCount;

  @NonNull
  public final LinearLayout metaDataContainer;

  @NonNull
  public final RelativeLayout poshBundleListOuterRl;

  @NonNull
  public final PMTextView titleLabel;

  @NonNull
  public final PMGlideImageView userImage;

  @NonNull
  public final PMTextView username;

  private MyPoshBundleContentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull PMTextView commentCount,
      @NonNull PMGlideImageView commentImagePoshbundleItem,
      @NonNull PMGlideImageView hangerImagePoshbundleItem, @NonNull PMTextView itemCount,
      @NonNull LinearLayout metaDataContainer, @NonNull RelativeLayout poshBundleListOuterRl,
      @NonNull PMTextView titleLabel, @NonNull PMGlideImageView userImage,
      @NonNull PMTextView username) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentCount = commentCount;
    this.commentImagePoshbundleItem = commentImagePoshbundleItem;
    this.hangerImagePoshbundleItem = hangerImagePoshbundleItem;
    this.itemCount = itemCount;
    this.metaDataContainer = metaDataContainer;
    this.poshBundleListOuterRl = poshBundleListOuterRl;
    this.titleLabel = titleLabel;
    this.userImage = userImage;
    this.username = username;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPoshBundleContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoshBundleContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.my_posh_bundle_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoshBundleContentItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is written before each lookup, so a break leaves it naming the missing view. For example,
    // if comment_count and comment_image_poshbundle_item exist but hanger_image_poshbundle_item
    // does not, the error names hanger_image_poshbundle_item and the six later lookups are
    // skipped.
    missingId: {
      // The cast happens before any lookup, so a root that is not a MaterialCardView fails with a
      // ClassCastException even when every child exists.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.comment_count;
      PMTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_image_poshbundle_item;
      PMGlideImageView commentImagePoshbundleItem = rootView.findViewById(id);
      if (commentImagePoshbundleItem == null) {
        break missingId;
      }

      id = R.id.hanger_image_poshbundle_item;
      PMGlideImageView hangerImagePoshbundleItem = rootView.findViewById(id);
      if (hangerImagePoshbundleItem == null) {
        break missingId;
      }

      id = R.id.item_count;
      PMTextView itemCount = rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.meta_data_container;
      LinearLayout metaDataContainer = rootView.findViewById(id);
      if (metaDataContainer == null) {
        break missingId;
      }

      id = R.id.posh_bundle_list_outer_rl;
      RelativeLayout poshBundleListOuterRl = rootView.findViewById(id);
      if (poshBundleListOuterRl == null) {
        break missingId;
      }

      id = R.id.title_label;
      PMTextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.user_image;
      PMGlideImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      PMTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // rootView gets the same cast as cardView, so both arguments hold one object.
      return new MyPoshBundleContentItemBinding((MaterialCardView) rootView, cardView, commentCount,
          commentImagePoshbundleItem, hangerImagePoshbundleItem, itemCount, metaDataContainer,
          poshBundleListOuterRl, titleLabel, userImage, username);
    }
    // Converts the ID to its resource name for the message. Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
