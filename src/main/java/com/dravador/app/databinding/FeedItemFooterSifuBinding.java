/*
 * Gives typed access to the five required child sections of the feed_item_footer_sifu layout.
 * Either inflate overload builds the view tree and passes its root to bind, which finds each child
 * by id in a fixed order. bind wraps each child in its own binding class and builds the holder
 * only once all five are found. The fields are final and set once, so the holder carries no other
 * state.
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

public final class FeedItemFooterSifuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both comment holders use ListingCommentBinding, so only the numeric suffix tells the two
   * sub-layouts apart.
   */
  @NonNull
  public final ListingCommentBinding commentHolderLayout1;

  @NonNull
  public final ListingCommentBinding commentHolderLayout2;

  @NonNull
  public final ListingActionsBinding listingActions;

  @NonNull
  public final FeedListingInfoBinding listingInfo;

  @NonNull
  public final FeedListingLikesCommentsBinding listingLikes;

  private FeedItemFooterSifuBinding(@NonNull LinearLayout rootView,
      @NonNull ListingCommentBinding commentHolderLayout1,
      @NonNull ListingCommentBinding commentHolderLayout2,
      @NonNull ListingActionsBinding listingActions, @NonNull FeedListingInfoBinding listingInfo,
      @NonNull FeedListingLikesCommentsBinding listingLikes) {
    this.rootView = rootView;
    this.commentHolderLayout1 = commentHolderLayout1;
    this.commentHolderLayout2 = commentHolderLayout2;
    this.listingActions = listingActions;
    this.listingInfo = listingInfo;
    this.listingLikes = listingLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemFooterSifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemFooterSifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the addView
    // below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.feed_item_footer_sifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemFooterSifuBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before the lookup, so breaking out of this block leaves id naming
    // the first missing view; if commentHolderLayout2 is absent, id holds
    // R.id.commentHolderLayout2 and the later lookups never run.
    missingId: {
      id = R.id.commentHolderLayout1;
      View commentHolderLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (commentHolderLayout1 == null) {
        break missingId;
      }
      ListingCommentBinding binding_commentHolderLayout1 = ListingCommentBinding.bind(commentHolderLayout1);

      id = R.id.commentHolderLayout2;
      View commentHolderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (commentHolderLayout2 == null) {
        break missingId;
      }
      ListingCommentBinding binding_commentHolderLayout2 = ListingCommentBinding.bind(commentHolderLayout2);

      id = R.id.listingActions;
      View listingActions = ViewBindings.findChildViewById(rootView, id);
      if (listingActions == null) {
        break missingId;
      }
      ListingActionsBinding binding_listingActions = ListingActionsBinding.bind(listingActions);

      id = R.id.listingInfo;
      View listingInfo = ViewBindings.findChildViewById(rootView, id);
      if (listingInfo == null) {
        break missingId;
      }
      FeedListingInfoBinding binding_listingInfo = FeedListingInfoBinding.bind(listingInfo);

      id = R.id.listingLikes;
      View listingLikes = ViewBindings.findChildViewById(rootView, id);
      if (listingLikes == null) {
        break missingId;
      }
      FeedListingLikesCommentsBinding binding_listingLikes = FeedListingLikesCommentsBinding.bind(listingLikes);

      // The root must be a LinearLayout; another root type fails here with a ClassCastException,
      // not with the missing-view message.
      return new FeedItemFooterSifuBinding((LinearLayout) rootView, binding_commentHolderLayout1,
          binding_commentHolderLayout2, binding_listingActions, binding_listingInfo,
          binding_listingLikes);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
