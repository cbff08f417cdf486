/*
 * Wraps an inflated feed_listing_likes_comments layout, giving typed access to its likes and
 * comments counters. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up each required child by id and then either builds the holder or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FeedListingLikesCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView likesCount;

  /**
   * Not a child: bind fills this with the root itself, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout listingLikesLayout;

  private FeedListingLikesCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentsCount, @NonNull TextView likesCount,
      @NonNull LinearLayout listingLikesLayout) {
    this.rootView = rootView;
    this.commentsCount = commentsCount;
    this.likesCount = likesCount;
    this.listingLikesLayout = listingLikesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListingLikesCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListingLikesCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.feed_listing_likes_comments, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListingLikesCommentsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.likesCount;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; here it runs only after both
      // counters were found.
      LinearLayout listingLikesLayout = (LinearLayout) rootView;

      return new FeedListingLikesCommentsBinding((LinearLayout) rootView, commentsCount, likesCount,
          listingLikesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
