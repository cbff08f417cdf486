/*
 * Binds the poshbundle_item layout to sixteen typed fields plus its RelativeLayout root. inflate
 * builds the tree and passes the root to bind, which looks up fifteen children by ID in a fixed
 * order. The one field without a lookup, bundleItemLayout, is the root itself cast to
 * RelativeLayout. Only when every lookup succeeds does bind call the private constructor, so all
 * fields of a returned binding are non-null and stay tied to that one tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.views.ListingStatusView;

public final class PoshbundleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMGlideImageView addToBoxIcon;

  /**
   * Refers to the same object as rootView and getRoot, since bind fills it from the root rather
   * than by a child lookup.
   */
  @NonNull
  public final RelativeLayout bundleItemLayout;

  @NonNull
  public final PMCovershotGlideImageView covershot;

  @NonNull
  public final RelativeLayout covershotContainer;

  @NonNull
  public final PMTextView deleteFromBundleButton;

  @NonNull
  public final PMTextView likesCount;

  @NonNull
  public final PMGlideImageView likesIcon;

  @NonNull
  public final ListingStatusView listingStatusView;

  @NonNull
  public final PMTextView originalPriceView;

  @NonNull
  public final ImageView poshPassIcon;

  @NonNull
  public final PMTextView priceView;

  @NonNull
  public final LinearLayout pulicViewItemsContainer;

  @NonNull
  public final PMTextView sizeLabel;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final PMTextView sizeView;

  @NonNull
  public final PMTextView titleLabel;

  /**
   * Private, so instances come only from bind after all fifteen lookups have returned non-null.
   * The parameter order must match the argument order there.
   */
  private PoshbundleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMGlideImageView addToBoxIcon, @NonNull RelativeLayout bundleItemLayout,
      @NonNull PMCovershotGlideImageView covershot, @NonNull RelativeLayout covershotContainer,
      @NonNull PMTextView deleteFromBundleButton, @NonNull PMTextView likesCount,
      @NonNull PMGlideImageView likesIcon, @NonNull ListingStatusView listingStatusView,
      @NonNull PMTextView originalPriceView, @NonNull ImageView poshPassIcon,
      @NonNull PMTextView priceView, @NonNull LinearLayout pulicViewItemsContainer,
      @NonNull PMTextView sizeLabel, @NonNull LinearLayout sizeLayout,
      @NonNull PMTextView sizeView, @NonNull PMTextView titleLabel) {
    this.rootView = rootView;
    this.addToBoxIcon = addToBoxIcon;
    this.bundleItemLayout = bundleItemLayout;
    this.covershot = covershot;
    this.covershotContainer = covershotContainer;
    this.deleteFromBundleButton = deleteFromBundleButton;
    this.likesCount = likesCount;
    this.likesIcon = likesIcon;
    this.listingStatusView = listingStatusView;
    this.originalPriceView = originalPriceView;
    this.poshPassIcon = poshPassIcon;
    this.priceView = priceView;
    this.pulicViewItemsContainer = pulicViewItemsContainer;
    this.sizeLabel = sizeLabel;
    this.sizeLayout = sizeLayout;
    this.sizeView = sizeView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshbundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller must place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshbundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root instead of the parent, and the
    // parent, if any, still supplies layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.poshbundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshbundleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_to_box_icon;
      PMGlideImageView addToBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToBoxIcon == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root view itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bundleItemLayout = (RelativeLayout) rootView;

      // Lookup order decides which ID the error names when several children are missing. With both
      // covershot and likes_count absent, covershot is reported.
      id = R.id.covershot;
      PMCovershotGlideImageView covershot = ViewBindings.findChildViewById(rootView, id);
      if (covershot == null) {
        break missingId;
      }

      id = R.id.covershotContainer;
      RelativeLayout covershotContainer = ViewBindings.findChildViewById(rootView, id);
      if (covershotContainer == null) {
        break missingId;
      }

      id = R.id.deleteFromBundleButton;
      PMTextView deleteFromBundleButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromBundleButton == null) {
        break missingId;
      }

      id = R.id.likes_count;
      PMTextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      PMGlideImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.listingStatusView;
      ListingStatusView listingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusView == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      PMTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.posh_pass_icon;
      ImageView poshPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (poshPassIcon == null) {
        break missingId;
      }

      id = R.id.priceView;
      PMTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.pulic_view_items_container;
      LinearLayout pulicViewItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pulicViewItemsContainer == null) {
        break missingId;
      }

      id = R.id.size_label;
      PMTextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.size_layout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sizeView;
      PMTextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      PMTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bundleItemLayout. Seven arguments are
      // PMTextViews, so keep their order aligned with the constructor or the wrong view lands in a
      // field.
      return new PoshbundleItemBinding((RelativeLayout) rootView, addToBoxIcon, bundleItemLayout,
          covershot, covershotContainer, deleteFromBundleButton, likesCount, likesIcon,
          listingStatusView, originalPriceView, poshPassIcon, priceView, pulicViewItemsContainer,
          sizeLabel, sizeLayout, sizeView, titleLabel);
    }
    // Reached only through a break, so id is an ID that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as the name of R.id.pulic_view_items_container
    // when that container is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
