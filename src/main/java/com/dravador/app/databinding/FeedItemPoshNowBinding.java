/*
 * Binds the feed_item_posh_now layout, a LinearLayout root holding an avatar, a cover image, and
 * title, price, original-price and username text views. bind finds each child by id in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out, and the id left in
 * the shared local is turned into a resource name for the exception. Only when every lookup
 * succeeds does it build the binding, where parentView is the root itself.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemPoshNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMTextView listingTitleView;

  @NonNull
  public final PMTextView originalPriceView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final PMTextView priceView;

  @NonNull
  public final PMTextView usernameTextView;

  private FeedItemPoshNowBinding(@NonNull LinearLayout rootView,
      @NonNull PMAvataarGlideImageView avataarView,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull PMTextView listingTitleView,
      @NonNull PMTextView originalPriceView, @NonNull LinearLayout parentView,
      @NonNull PMTextView priceView, @NonNull PMTextView usernameTextView) {
    this.rootView = rootView;
    this.avataarView = avataarView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.listingTitleView = listingTitleView;
    this.originalPriceView = originalPriceView;
    this.parentView = parentView;
    this.priceView = priceView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemPoshNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemPoshNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating detached, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.feed_item_posh_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemPoshNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Trace: if avataarView is found but coverShotViewBig_v2 is not, id still holds
    // R.id.coverShotViewBig_v2 at the break. The message names that view, and the later lookups
    // never run.
    missingId: {
      id = R.id.avataarView;
      PMAvataarGlideImageView avataarView = ViewBindings.findChildViewById(rootView, id);
      if (avataarView == null) {
        break missingId;
      }

      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      id = R.id.listingTitleView;
      PMTextView listingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleView == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      PMTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      // parentView is the root cast, not a lookup, so it can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, before priceView and
      // usernameTextView are looked up.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.priceView;
      PMTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      PMTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and parentView refer to the
      // same object.
      return new FeedItemPoshNowBinding((LinearLayout) rootView, avataarView, coverShotViewBigV2,
          listingTitleView, originalPriceView, parentView, priceView, usernameTextView);
    }
    // Reached only through a break, so id is always the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
