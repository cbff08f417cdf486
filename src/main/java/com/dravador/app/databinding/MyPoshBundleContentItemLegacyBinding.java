/*
 * Holds typed references to the views of the my_poshbundle_content_item_legacy layout, whose root
 * is a MaterialCardView. Callers can inflate the layout, which builds the view tree and hands it
 * to bind, or call bind on a tree they already have. bind looks up each required child by id in a
 * fixed order and builds the instance only if all nine are found. Otherwise it throws a
 * NullPointerException naming the first id that was absent. Fields are final, so one instance
 * stays tied to one view tree.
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

/**
 * The type My posh bundle content item legacy binding.
 */
public final class MyPoshBundleContentItemLegacyBinding implements ViewBinding {
  /**
   * The same object as cardView, since bind passes the root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The Card view.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * The Comment count.
   */
  @NonNull
  public final PMTextView commentCount;

  /**
   * The Comment image poshbundle item.
   */
  @NonNull
  public final PMGlideImageView commentImagePoshbundleItem;

  /**
   * The Hanger image poshbundle item.
   */
  @NonNull
  public final PMGlideImageView hangerImagePoshbundleItem;

  /**
   * The Item count.
   */
  @NonNull
  public final PMTextView itemCount;

  /**
   * The Meta data container.
   */
  @NonNull
  public final LinearLayout metaDataContainer;

  /**
   * The Posh bundle list outer rl.
   */
  @NonNull
  public final RelativeLayout poshBundleListOuterRl;

  /**
   * The Title label.
   */
  @NonNull
  public final PMTextView titleLabel;

  /**
   * The User image.
   */
  @NonNull
  public final PMGlideImageView userImage;

  /**
   * The Username.
   */
  @NonNull
  public final PMTextView username;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * expected non-null.
   */
  private MyPoshBundleContentItemLegacyBinding(@NonNull MaterialCardView rootView,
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
    // Returns the layout root held since construction; the narrower MaterialCardView return type
    // lets callers skip a cast.
    return rootView;
  }

  @NonNull
  public static MyPoshBundleContentItemLegacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoshBundleContentItemLegacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so the call returns the inflated root itself rather than the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.my_posh_bundle_content_item_legacy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoshBundleContentItemLegacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The root itself is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException here rather than the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Each step stores the id first so that, after a failed lookup, the code after the block
      // knows which view was absent; with several absent, only the first in this order is
      // reported.
      id = R.id.comment_count;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id.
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

      // Reached only when all nine lookups found a view.
      return new MyPoshBundleContentItemLegacyBinding((MaterialCardView) rootView, cardView,
          commentCount, commentImagePoshbundleItem, hangerImagePoshbundleItem, itemCount,
          metaDataContainer, poshBundleListOuterRl, titleLabel, userImage, username);
    }
    // id still holds the id whose lookup returned null. The name has the form package:type/entry,
    // e.g. "com.dravador.app:id/comment_count".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
