/*
 * Gives typed access to the required parts of the feed_item_footer_sifu_social layout: an
 * all-comments text view plus five sections, each section wrapped in its own binding class. The
 * inflate overloads create the view tree and pass its root to bind. bind checks the six ids in a
 * fixed order and constructs the holder only once every one resolves. Unlike
 * FeedItemFooterSifuBinding, it binds listingLikes through ListingLikesBinding and adds
 * allCommentsView.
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
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemFooterSifuSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field held as a plain view; the other five are nested bindings over sub-layouts.
   */
  @NonNull
  public final PMTextView allCommentsView;

  @NonNull
  public final ListingCommentBinding commentHolderLayout1;

  @NonNull
  public final ListingCommentBinding commentHolderLayout2;

  @NonNull
  public final ListingActionsBinding listingActions;

  @NonNull
  public final FeedListingInfoBinding listingInfo;

  /**
   * Typed as ListingLikesBinding, so its sub-fields differ from the
   * FeedListingLikesCommentsBinding used for the same id in FeedItemFooterSifuBinding.
   */
  @NonNull
  public final ListingLikesBinding listingLikes;

  private FeedItemFooterSifuSocialBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView allCommentsView, @NonNull ListingCommentBinding commentHolderLayout1,
      @NonNull ListingCommentBinding commentHolderLayout2,
      @NonNull ListingActionsBinding listingActions, @NonNull FeedListingInfoBinding listingInfo,
      @NonNull ListingLikesBinding listingLikes) {
    this.rootView = rootView;
    this.allCommentsView = allCommentsView;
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
  public static FeedItemFooterSifuSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemFooterSifuSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_footer_sifu_social, parent, false);
    // Adding the view here instead of letting inflate attach it keeps root pointing at the
    // layout's own root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemFooterSifuSocialBinding bind(@NonNull View rootView) {
    int id;
    // allCommentsView is checked first, so when it is absent id names it even if later views are
    // missing too; a break at any step leaves id on the view that failed.
    missingId: {
      id = R.id.allCommentsView;
      // findChildViewById returns the view already typed, so a view with this id but of another
      // class fails on assignment rather than through the break.
      PMTextView allCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsView == null) {
        break missingId;
      }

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
      ListingLikesBinding binding_listingLikes = ListingLikesBinding.bind(listingLikes);

      return new FeedItemFooterSifuSocialBinding((LinearLayout) rootView, allCommentsView,
          binding_commentHolderLayout1, binding_commentHolderLayout2, binding_listingActions,
          binding_listingInfo, binding_listingLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
