/*
 * Gives typed access to the listing_details_likes layout: a RelativeLayout root with four required
 * descendants, looked up in order by bind. Besides standalone inflation,
 * ListingDetailsLikesViewBinding.bind calls this bind on its listing_details_likes_container
 * child. In that case the root received here is that child, and it must itself be a
 * RelativeLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView listingDetailsLikes;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View listingDetailsLikesBorder;

  @NonNull
  public final ImageView listingDetailsLikesOutline;

  @NonNull
  public final View listingDetailsLikesSeparator;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ListingDetailsLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView listingDetailsLikes, @NonNull View listingDetailsLikesBorder,
      @NonNull ImageView listingDetailsLikesOutline, @NonNull View listingDetailsLikesSeparator) {
    this.rootView = rootView;
    this.listingDetailsLikes = listingDetailsLikes;
    this.listingDetailsLikesBorder = listingDetailsLikesBorder;
    this.listingDetailsLikesOutline = listingDetailsLikesOutline;
    this.listingDetailsLikesSeparator = listingDetailsLikesSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; attaching is done separately below.
    View root = inflater.inflate(R.layout.listing_details_likes, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsLikesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // If several views are missing, the first one checked in this order is the one reported.
      id = R.id.listing_details_likes;
      PMTextView listingDetailsLikes = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLikes == null) {
        break missingId;
      }

      id = R.id.listing_details_likes_border;
      View listingDetailsLikesBorder = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLikesBorder == null) {
        break missingId;
      }

      id = R.id.listing_details_likes_outline;
      ImageView listingDetailsLikesOutline = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLikesOutline == null) {
        break missingId;
      }

      id = R.id.listing_details_likes_separator;
      View listingDetailsLikesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLikesSeparator == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a non-RelativeLayout root with every child
      // present fails with ClassCastException, not the missing-view error.
      return new ListingDetailsLikesBinding((RelativeLayout) rootView, listingDetailsLikes,
          listingDetailsLikesBorder, listingDetailsLikesOutline, listingDetailsLikesSeparator);
    }
    // id names the lookup that failed, expanded by getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
