/*
 * Holds typed references to every required view of the closet_header layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind, which looks up 27 children in a
 * fixed order. bind wraps the follow button include in its own nested binding and passes
 * everything to the private constructor. One missing child aborts the whole bind with a
 * NullPointerException naming that child, so a caller either gets every field set or gets no
 * binding at all.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Every field is final and set once; since the constructor is private, bind is the only way to get
 * an instance, and each instance stays tied to the one tree it was bound to.
 */
public final class ClosetHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under the anchor ID.
   */
  @NonNull
  public final View anchor;

  /**
   * Barrier is a ConstraintLayout helper that lays out against other views and draws nothing
   * itself; it still counts as required, and bind fails if the layout drops it.
   */
  @NonNull
  public final Barrier anchorBarrier;

  @NonNull
  public final Barrier badgeBarrier;

  /**
   * Both buttons are held at all times, whatever the layout or calling code does with their
   * visibility; bind only checks that each exists.
   */
  @NonNull
  public final PMButton closetAboutOwner;

  /**
   * Shares its PMGlideImageView type with suggestedUserBadge, while the owner avatar uses the
   * separate PMAvataarGlideImageView class.
   */
  @NonNull
  public final PMGlideImageView closetCoverShot;

  /**
   * Typed as plain View like anchor; only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View closetCoverShotOverlay;

  @NonNull
  public final PMButton closetEditProfile;

  @NonNull
  public final ListingsFilterWidget closetFilterWidget;

  /**
   * A nested binding for the include, not a view; its own fields give access to the views inside
   * the follow button layout.
   */
  @NonNull
  public final UserFollowButtonLayoutBinding closetFollowFollowingButtonLayout;

  /**
   * Follower, following, listings and shares each have a count and a label field; follower,
   * listings and shares also have a LinearLayout field, while following has none.
   */
  @NonNull
  public final PMTextView closetFollowerCount;

  @NonNull
  public final LinearLayout closetFollowerCountLayout;

  @NonNull
  public final PMTextView closetFollowerLabel;

  @NonNull
  public final PMTextView closetFollowingCount;

  @NonNull
  public final PMTextView closetFollowingLabel;

  @NonNull
  public final LinearLayout closetListingCountLayout;

  @NonNull
  public final PMTextView closetListingsCount;

  @NonNull
  public final PMTextView closetListingsLabel;

  @NonNull
  public final PMAvataarGlideImageView closetOwnerAvatar;

  /**
   * An ImageView and a Lottie animation view sit side by side for the stories state; both are
   * required even if calling code shows only one at a time.
   */
  @NonNull
  public final ImageView closetPoshStoriesAddOrError;

  @NonNull
  public final LottieAnimationView closetPoshStoriesStatus;

  @NonNull
  public final PMTextView closetSharesCount;

  @NonNull
  public final LinearLayout closetSharesCountLayout;

  @NonNull
  public final PMTextView closetSharesLabel;

  @NonNull
  public final LinearLayout closetStatsContainer;

  /**
   * Declared as plain TextView, unlike the PMTextView counts and labels, so only TextView methods
   * are reachable here without a cast.
   */
  @NonNull
  public final TextView closetTitle;

  @NonNull
  public final PMGlideImageView suggestedUserBadge;

  /**
   * A ConstraintLayout found under the root by ID, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  private ClosetHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull Barrier anchorBarrier, @NonNull Barrier badgeBarrier,
      @NonNull PMButton closetAboutOwner, @NonNull PMGlideImageView closetCoverShot,
      @NonNull View closetCoverShotOverlay, @NonNull PMButton closetEditProfile,
      @NonNull ListingsFilterWidget closetFilterWidget,
      @NonNull UserFollowButtonLayoutBinding closetFollowFollowingButtonLayout,
      @NonNull PMTextView closetFollowerCount, @NonNull LinearLayout closetFollowerCountLayout,
      @NonNull PMTextView closetFollowerLabel, @NonNull PMTextView closetFollowingCount,
      @NonNull PMTextView closetFollowingLabel, @NonNull LinearLayout closetListingCountLayout,
      @NonNull PMTextView closetListingsCount, @NonNull PMTextView closetListingsLabel,
      @NonNull PMAvataarGlideImageView closetOwnerAvatar,
      @NonNull ImageView closetPoshStoriesAddOrError,
      @NonNull LottieAnimationView closetPoshStoriesStatus, @NonNull PMTextView closetSharesCount,
      @NonNull LinearLayout closetSharesCountLayout, @NonNull PMTextView closetSharesLabel,
      @NonNull LinearLayout closetStatsContainer, @NonNull TextView closetTitle,
      @NonNull PMGlideImageView suggestedUserBadge, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.anchorBarrier = anchorBarrier;
    this.badgeBarrier = badgeBarrier;
    this.closetAboutOwner = closetAboutOwner;
    this.closetCoverShot = closetCoverShot;
    this.closetCoverShotOverlay = closetCoverShotOverlay;
    this.closetEditProfile = closetEditProfile;
    this.closetFilterWidget = closetFilterWidget;
    this.closetFollowFollowingButtonLayout = closetFollowFollowingButtonLayout;
    this.closetFollowerCount = closetFollowerCount;
    this.closetFollowerCountLayout = closetFollowerCountLayout;
    this.closetFollowerLabel = closetFollowerLabel;
    this.closetFollowingCount = closetFollowingCount;
    this.closetFollowingLabel = closetFollowingLabel;
    this.closetListingCountLayout = closetListingCountLayout;
    this.closetListingsCount = closetListingsCount;
    this.closetListingsLabel = closetListingsLabel;
    this.closetOwnerAvatar = closetOwnerAvatar;
    this.closetPoshStoriesAddOrError = closetPoshStoriesAddOrError;
    this.closetPoshStoriesStatus = closetPoshStoriesStatus;
    this.closetSharesCount = closetSharesCount;
    this.closetSharesCountLayout = closetSharesCountLayout;
    this.closetSharesLabel = closetSharesLabel;
    this.closetStatsContainer = closetStatsContainer;
    this.closetTitle = closetTitle;
    this.suggestedUserBadge = suggestedUserBadge;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params until the root is added to a container.
   */
  @NonNull
  public static ClosetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers asking to attach must pass a parent.
    View root = inflater.inflate(R.layout.closet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree containing these IDs, not only one made by inflate, as long as the root is
   * a ConstraintLayout.
   */
  @NonNull
  public static ClosetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw below; reaching the return means all
    // 27 lookups found a view.
    missingId: {
      // id is written before each lookup; with anchor present but anchor_barrier absent, the block
      // exits with id = R.id.anchor_barrier.
      id = R.id.anchor;
      // findChildViewById searches the views under rootView; if rootView is not a ViewGroup every
      // lookup returns null, so bind throws naming anchor.
      View anchor = ViewBindings.findChildViewById(rootView, R.id.anchor);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.anchor_barrier;
      Barrier anchorBarrier = ViewBindings.findChildViewById(rootView, R.id.anchor_barrier);
      if (anchorBarrier == null) {
        break missingId;
      }

      id = R.id.badge_barrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, R.id.badge_barrier);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.closet_about_owner;
      PMButton closetAboutOwner = ViewBindings.findChildViewById(rootView, R.id.closet_about_owner);
      if (closetAboutOwner == null) {
        break missingId;
      }

      id = R.id.closet_cover_shot;
      PMGlideImageView closetCoverShot = ViewBindings.findChildViewById(rootView, R.id.closet_cover_shot);
      if (closetCoverShot == null) {
        break missingId;
      }

      id = R.id.closet_cover_shot_overlay;
      View closetCoverShotOverlay = ViewBindings.findChildViewById(rootView, R.id.closet_cover_shot_overlay);
      if (closetCoverShotOverlay == null) {
        break missingId;
      }

      id = R.id.closet_edit_profile;
      PMButton closetEditProfile = ViewBindings.findChildViewById(rootView, R.id.closet_edit_profile);
      if (closetEditProfile == null) {
        break missingId;
      }

      id = R.id.closet_filter_widget;
      ListingsFilterWidget closetFilterWidget = ViewBindings.findChildViewById(rootView, R.id.closet_filter_widget);
      if (closetFilterWidget == null) {
        break missingId;
      }

      // The include's root is found first and only then bound, so
      // UserFollowButtonLayoutBinding.bind never receives null; a view missing inside the include
      // makes that call throw with its own ID before the remaining header lookups run.
      id = R.id.closet_follow_following_button_layout;
      View closetFollowFollowingButtonLayout = ViewBindings.findChildViewById(rootView, R.id.closet_follow_following_button_layout);
      if (closetFollowFollowingButtonLayout == null) {
        break missingId;
      }
      UserFollowButtonLayoutBinding binding_closetFollowFollowingButtonLayout = UserFollowButtonLayoutBinding.bind(closetFollowFollowingButtonLayout);

      // When several views are missing, only the first in this lookup order is reported; once it
      // is restored, the next bind reports the following one.
      id = R.id.closet_follower_count;
      PMTextView closetFollowerCount = ViewBindings.findChildViewById(rootView, R.id.closet_follower_count);
      if (closetFollowerCount == null) {
        break missingId;
      }

      id = R.id.closet_follower_count_layout;
      LinearLayout closetFollowerCountLayout = ViewBindings.findChildViewById(rootView, R.id.closet_follower_count_layout);
      if (closetFollowerCountLayout == null) {
        break missingId;
      }

      id = R.id.closet_follower_label;
      PMTextView closetFollowerLabel = ViewBindings.findChildViewById(rootView, R.id.closet_follower_label);
      if (closetFollowerLabel == null) {
        break missingId;
      }

      id = R.id.closet_following_count;
      PMTextView closetFollowingCount = ViewBindings.findChildViewById(rootView, R.id.closet_following_count);
      if (closetFollowingCount == null) {
        break missingId;
      }

      id = R.id.closet_following_label;
      PMTextView closetFollowingLabel = ViewBindings.findChildViewById(rootView, R.id.closet_following_label);
      if (closetFollowingLabel == null) {
        break missingId;
      }

      id = R.id.closet_listing_count_layout;
      LinearLayout closetListingCountLayout = ViewBindings.findChildViewById(rootView, R.id.closet_listing_count_layout);
      if (closetListingCountLayout == null) {
        break missingId;
      }

      id = R.id.closet_listings_count;
      PMTextView closetListingsCount = ViewBindings.findChildViewById(rootView, R.id.closet_listings_count);
      if (closetListingsCount == null) {
        break missingId;
      }

      id = R.id.closet_listings_label;
      PMTextView closetListingsLabel = ViewBindings.findChildViewById(rootView, R.id.closet_listings_label);
      if (closetListingsLabel == null) {
        break missingId;
      }

      id = R.id.closet_owner_avatar;
      PMAvataarGlideImageView closetOwnerAvatar = ViewBindings.findChildViewById(rootView, R.id.closet_owner_avatar);
      if (closetOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.closet_posh_stories_add_or_error;
      ImageView closetPoshStoriesAddOrError = ViewBindings.findChildViewById(rootView, R.id.closet_posh_stories_add_or_error);
      if (closetPoshStoriesAddOrError == null) {
        break missingId;
      }

      id = R.id.closet_posh_stories_status;
      LottieAnimationView closetPoshStoriesStatus = ViewBindings.findChildViewById(rootView, R.id.closet_posh_stories_status);
      if (closetPoshStoriesStatus == null) {
        break missingId;
      }

      id = R.id.closet_shares_count;
      PMTextView closetSharesCount = ViewBindings.findChildViewById(rootView, R.id.closet_shares_count);
      if (closetSharesCount == null) {
        break missingId;
      }

      id = R.id.closet_shares_count_layout;
      LinearLayout closetSharesCountLayout = ViewBindings.findChildViewById(rootView, R.id.closet_shares_count_layout);
      if (closetSharesCountLayout == null) {
        break missingId;
      }

      id = R.id.closet_shares_label;
      PMTextView closetSharesLabel = ViewBindings.findChildViewById(rootView, R.id.closet_shares_label);
      if (closetSharesLabel == null) {
        break missingId;
      }

      id = R.id.closet_stats_container;
      LinearLayout closetStatsContainer = ViewBindings.findChildViewById(rootView, R.id.closet_stats_container);
      if (closetStatsContainer == null) {
        break missingId;
      }

      id = R.id.closet_title;
      TextView closetTitle = ViewBindings.findChildViewById(rootView, R.id.closet_title);
      if (closetTitle == null) {
        break missingId;
      }

      id = R.id.suggested_user_badge;
      PMGlideImageView suggestedUserBadge = ViewBindings.findChildViewById(rootView, R.id.suggested_user_badge);
      if (suggestedUserBadge == null) {
        break missingId;
      }

      // Last lookup; titleContainer sits inside the root, so it is found here like any other
      // child.
      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds, so a ViewGroup root of
      // another type passes all 27 checks and then fails here with a ClassCastException.
      return new ClosetHeaderBinding((ConstraintLayout) rootView, anchor, anchorBarrier,
          badgeBarrier, closetAboutOwner, closetCoverShot, closetCoverShotOverlay,
          closetEditProfile, closetFilterWidget, binding_closetFollowFollowingButtonLayout,
          closetFollowerCount, closetFollowerCountLayout, closetFollowerLabel, closetFollowingCount,
          closetFollowingLabel, closetListingCountLayout, closetListingsCount, closetListingsLabel,
          closetOwnerAvatar, closetPoshStoriesAddOrError, closetPoshStoriesStatus,
          closetSharesCount, closetSharesCountLayout, closetSharesLabel, closetStatsContainer,
          closetTitle, suggestedUserBadge, titleContainer);
    }
    // Turns the int ID into a readable name for the message, e.g.
    // "com.dravador.app:id/closet_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null result, so bind and both inflate
    // overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
