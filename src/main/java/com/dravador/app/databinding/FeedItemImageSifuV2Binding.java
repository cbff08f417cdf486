/*
 * Binds a LinearLayout-rooted layout holding a RelativeLayout, a cover image and a
 * ListingStatusView, all of them required. The inflate overloads inflate the layout and pass the
 * result to bind, which resolves the three IDs in order below the root. FeedItemImageSifuBinding
 * in this package hands its sifu_v2 include to this bind, so the view found there must be a
 * LinearLayout that carries these three children.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.views.ListingStatusView;

public final class FeedItemImageSifuV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout SIFURelativelayout;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final ListingStatusView listingStatusView;

  private FeedItemImageSifuV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout SIFURelativelayout, @NonNull PMGlideImageView coverShotViewBigV2,
      @NonNull ListingStatusView listingStatusView) {
    this.rootView = rootView;
    this.SIFURelativelayout = SIFURelativelayout;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.listingStatusView = listingStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemImageSifuV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageSifuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, so the binding
    // is built on the returned root whether or not it was attached.
    View root = inflater.inflate(R.layout.feed_item_image_sifu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageSifuV2Binding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID whose lookup returned null, and getResourceName turns
    // it into a readable name for the exception. For example, a layout missing only
    // listingStatusView passes the first two checks and reports listingStatusView's resource name.
    missingId: {
      RelativeLayout SIFURelativelayout;
      id = R.id.SIFU_relativelayout;
      SIFURelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (SIFURelativelayout == null) {
        break missingId;
      }

      PMGlideImageView coverShotViewBigV2;
      id = R.id.coverShotViewBig_v2;
      coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      ListingStatusView listingStatusView;
      id = R.id.listingStatusView;
      listingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusView == null) {
        break missingId;
      }

      return new FeedItemImageSifuV2Binding((LinearLayout) rootView, SIFURelativelayout,
          coverShotViewBigV2, listingStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
