/*
 * Wraps the feed_listing_info layout, exposing eleven child views and the root LinearLayout as
 * typed final fields. Each inflate overload inflates the layout and passes the tree to bind, which
 * can also be called directly on a tree inflated elsewhere. bind checks the children in a fixed
 * order and throws NullPointerException naming the first absent one, so a returned binding always
 * has every field set. getRoot and listingInfoLayout return the same root object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchFilterTextView;

public final class FeedListingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchFilterTextView brandView;

  @NonNull
  public final PMTextView descriptionView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout listingInfoLayout;

  @NonNull
  public final SearchFilterTextView nwtTextView;

  @NonNull
  public final PMTextView originalPriceView;

  @NonNull
  public final ImageView poshPassIcon;

  @NonNull
  public final PMTextView priceView;

  @NonNull
  public final PMTextView separator1;

  @NonNull
  public final PMTextView separator2;

  @NonNull
  public final SearchFilterTextView sizeView;

  @NonNull
  public final PMTextView titleView;

  /**
   * Reached only from bind after all lookups have succeeded, which keeps every public field
   * non-null.
   */
  private FeedListingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFilterTextView brandView, @NonNull PMTextView descriptionView,
      @NonNull LinearLayout iconContainer, @NonNull LinearLayout listingInfoLayout,
      @NonNull SearchFilterTextView nwtTextView, @NonNull PMTextView originalPriceView,
      @NonNull ImageView poshPassIcon, @NonNull PMTextView priceView, @NonNull PMTextView separator1,
      @NonNull PMTextView separator2, @NonNull SearchFilterTextView sizeView,
      @NonNull PMTextView titleView) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.descriptionView = descriptionView;
    this.iconContainer = iconContainer;
    this.listingInfoLayout = listingInfoLayout;
    this.nwtTextView = nwtTextView;
    this.originalPriceView = originalPriceView;
    this.poshPassIcon = poshPassIcon;
    this.priceView = priceView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sizeView = sizeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view twice. The addView below is the only attach step, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feed_listing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it identifies the missing view. When several
      // are absent, the earliest one in this sequence is the one reported.
      id = R.id.brandView;
      SearchFilterTextView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      PMTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Some ids are snake_case, such as icon_container and posh_pass_icon, while their fields are
      // camel case. A rename in the layout must be matched in the R.id reference here.
      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The root fills this role itself, so no lookup is made. A non-LinearLayout root throws
      // ClassCastException here, but only after the first three lookups have passed.
      LinearLayout listingInfoLayout = (LinearLayout) rootView;

      id = R.id.nwtTextView;
      SearchFilterTextView nwtTextView = ViewBindings.findChildViewById(rootView, id);
      if (nwtTextView == null) {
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

      id = R.id.separator1;
      PMTextView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      PMTextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sizeView;
      SearchFilterTextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      PMTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FeedListingInfoBinding((LinearLayout) rootView, brandView, descriptionView,
          iconContainer, listingInfoLayout, nwtTextView, originalPriceView, poshPassIcon, priceView,
          separator1, separator2, sizeView, titleView);
    }
    // The resource name, not the numeric id, goes into the message, so a failure points straight
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
