/*
 * Wraps the action_sheet_auction_winner layout so callers reach its eleven child views through
 * final fields instead of repeated lookups. Both inflate overloads pass the inflated root to bind.
 * bind looks up every required id in a fixed order and builds the object only when all of them are
 * present; otherwise it throws, naming the first absent id. After construction the binding holds
 * no other state, and getRoot returns the ConstraintLayout that contains every child view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetAuctionWinnerBinding implements ViewBinding {
  /**
   * Kept private so callers go through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * auctionNotWinnerGroup and auctionWinnerGroup are constraint Groups, so changing the visibility
   * of one changes every view it references in the layout at once.
   */
  @NonNull
  public final Group auctionNotWinnerGroup;

  @NonNull
  public final LottieAnimationView auctionWinnerAnimation;

  @NonNull
  public final Group auctionWinnerGroup;

  /**
   * barrier and bottomBarrier draw nothing themselves; they are held so code can reach the
   * constraint edges they compute from their referenced views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView loggedInUserSubTitle;

  @NonNull
  public final TextView loggedInUserTitle;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final PMGlideImageView winnerAvatar;

  /**
   * Private, so bind is the only way to get an instance, and bind has already proved every
   * argument non-null before this runs.
   */
  private ActionSheetAuctionWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group auctionNotWinnerGroup, @NonNull LottieAnimationView auctionWinnerAnimation,
      @NonNull Group auctionWinnerGroup, @NonNull Barrier barrier, @NonNull Barrier bottomBarrier,
      @NonNull TextView loggedInUserSubTitle, @NonNull TextView loggedInUserTitle,
      @NonNull PMToolbar pmToolBar, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull PMGlideImageView winnerAvatar) {
    this.rootView = rootView;
    this.auctionNotWinnerGroup = auctionNotWinnerGroup;
    this.auctionWinnerAnimation = auctionWinnerAnimation;
    this.auctionWinnerGroup = auctionWinnerGroup;
    this.barrier = barrier;
    this.bottomBarrier = bottomBarrier;
    this.loggedInUserSubTitle = loggedInUserSubTitle;
    this.loggedInUserTitle = loggedInUserTitle;
    this.pmToolBar = pmToolBar;
    this.subTitle = subTitle;
    this.title = title;
    this.winnerAvatar = winnerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetAuctionWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetAuctionWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. A non-null parent still shapes the root's layout params, and any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.action_sheet_auction_winner, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetAuctionWinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. If both title
      // and winner_avatar are absent, title is named because it is tried first.
      id = R.id.auction_not_winner_group;
      Group auctionNotWinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotWinnerGroup == null) {
        break missingId;
      }

      id = R.id.auction_winner_animation;
      LottieAnimationView auctionWinnerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (auctionWinnerAnimation == null) {
        break missingId;
      }

      id = R.id.auction_winner_group;
      Group auctionWinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (auctionWinnerGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.logged_in_user_sub_title;
      TextView loggedInUserSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (loggedInUserSubTitle == null) {
        break missingId;
      }

      id = R.id.logged_in_user_title;
      TextView loggedInUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (loggedInUserTitle == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.winner_avatar;
      PMGlideImageView winnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (winnerAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all eleven lookups succeed.
      return new ActionSheetAuctionWinnerBinding((ConstraintLayout) rootView, auctionNotWinnerGroup,
          auctionWinnerAnimation, auctionWinnerGroup, barrier, bottomBarrier, loggedInUserSubTitle,
          loggedInUserTitle, pmToolBar, subTitle, title, winnerAvatar);
    }
    // Reached only through a break, so id still holds the last id tried. getResourceName turns it
    // into package:type/entry form; for example, a missing title view gives a message ending in
    // :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
