/*
 * Binds a footer layout whose root is a RelativeLayout and which has no child views to bind, so
 * the binding holds only the root. inflate builds it from
 * R.layout.shopper_offer_review_footer_item, and bind checks only that a root was given and casts
 * it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ShopperOfferReviewFooterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShopperOfferReviewFooterItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopperOfferReviewFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopperOfferReviewFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopper_offer_review_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopperOfferReviewFooterItemBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked here; a root that is not a
    // RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShopperOfferReviewFooterItemBinding((RelativeLayout) rootView);
  }
}
