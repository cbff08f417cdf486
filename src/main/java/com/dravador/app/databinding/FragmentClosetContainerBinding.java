/*
 * Holds typed references to every view of the closet container layout so callers avoid repeated ID
 * lookups. A layout is either inflated through inflate, which always routes into bind, or an
 * existing view tree is passed straight to bind. bind resolves each child by ID, checks that it is
 * present, and hands them all to the private constructor. The root CoordinatorLayout also serves
 * as channelContainer, and the follow button area is wrapped in its own nested binding. Once
 * built, the object never changes: every field is final and set exactly once.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every view field is
 * public final and assigned only by the constructor, and only bind calls the constructor.
 */
public final class FragmentClosetContainerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the incoming
   * view to CoordinatorLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID binds without a cast failure.
   */
  @NonNull
  public final View alphaOverlay;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as Space. The typed assignment in bind checks the class, so a different view class under
   * this ID throws ClassCastException instead of binding.
   */
  @NonNull
  public final Space buttonContainer;

  @NonNull
  public final CollapsingToolbarLayout channelCollapsingToolbar;

  /**
   * Same object as rootView. bind assigns it from a cast of the root, not from an ID lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout channelContainer;

  @NonNull
  public final PMGlideImageView channelCovershot;

  @NonNull
  public final TextView closetActiveLabel;

  @NonNull
  public final PMTextView closetAvgShipTimeCount;

  @NonNull
  public final PMTextView closetAvgShipTimeLabel;

  /**
   * Holds a nested binding for the follow button layout, not the raw view. The views inside that
   * layout are reached through this object.
   */
  @NonNull
  public final UserFollowButtonLayoutV2Binding closetFollowFollowingButtonLayout;

  @NonNull
  public final LinearLayout closetFollowersContainer;

  @NonNull
  public final PMTextView closetFollowersCount;

  @NonNull
  public final PMTextView closetFollowersLabel;

  @NonNull
  public final LinearLayout closetHeaderCard;

  @NonNull
  public final LinearLayout closetItemsSoldContainer;

  @NonNull
  public final PMTextView closetItemsSoldCount;

  @NonNull
  public final PMTextView closetItemsSoldLabel;

  @NonNull
  public final ConstraintLayout closetOfferBanner;

  @NonNull
  public final PMAvataarGlideImageView closetOwnerAvatar;

  @NonNull
  public final ImageView closetPoshStoriesAddOrError;

  @NonNull
  public final LottieAnimationView closetPoshStoriesStatus;

  @NonNull
  public final LinearLayout closetPromoBanner;

  @NonNull
  public final LinearLayout closetSellerButtonContainer;

  @NonNull
  public final Button closetSellerToolsButton;

  @NonNull
  public final ImageButton closetSellerToolsExtraButton;

  @NonNull
  public final LinearLayout closetSharesContainer;

  @NonNull
  public final PMTextView closetSharesCount;

  @NonNull
  public final PMTextView closetSharesLabel;

  @NonNull
  public final LinearLayout closetStatsContainer;

  @NonNull
  public final TextView closetUsername;

  @NonNull
  public final ViewPager2 closetViewPager;

  @NonNull
  public final LinearLayout headerButtonContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView offerBannerIcon;

  @NonNull
  public final TextView offerBannerText;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final LinearLayout poshAmbassadorContainer;

  @NonNull
  public final PMGlideImageView poshAmbassadorIcon;

  @NonNull
  public final TextView poshAmbassadorText;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final PMTextView promoText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar wrapperToolbar;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null. The parameters follow the field order one for one.
   */
  private FragmentClosetContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View alphaOverlay, @NonNull AppBarLayout appBarLayout,
      @NonNull Space buttonContainer, @NonNull CollapsingToolbarLayout channelCollapsingToolbar,
      @NonNull CoordinatorLayout channelContainer, @NonNull PMGlideImageView channelCovershot,
      @NonNull TextView closetActiveLabel, @NonNull PMTextView closetAvgShipTimeCount,
      @NonNull PMTextView closetAvgShipTimeLabel,
      @NonNull UserFollowButtonLayoutV2Binding closetFollowFollowingButtonLayout,
      @NonNull LinearLayout closetFollowersContainer, @NonNull PMTextView closetFollowersCount,
      @NonNull PMTextView closetFollowersLabel, @NonNull LinearLayout closetHeaderCard,
      @NonNull LinearLayout closetItemsSoldContainer, @NonNull PMTextView closetItemsSoldCount,
      @NonNull PMTextView closetItemsSoldLabel, @NonNull ConstraintLayout closetOfferBanner,
      @NonNull PMAvataarGlideImageView closetOwnerAvatar,
      @NonNull ImageView closetPoshStoriesAddOrError,
      @NonNull LottieAnimationView closetPoshStoriesStatus,
      @NonNull LinearLayout closetPromoBanner,
      @NonNull LinearLayout closetSellerButtonContainer, @NonNull Button closetSellerToolsButton,
      @NonNull ImageButton closetSellerToolsExtraButton,
      @NonNull LinearLayout closetSharesContainer, @NonNull PMTextView closetSharesCount,
      @NonNull PMTextView closetSharesLabel, @NonNull LinearLayout closetStatsContainer,
      @NonNull TextView closetUsername, @NonNull ViewPager2 closetViewPager,
      @NonNull LinearLayout headerButtonContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView offerBannerIcon, @NonNull TextView offerBannerText,
      @NonNull PMToolbar pmToolBar, @NonNull LinearLayout poshAmbassadorContainer,
      @NonNull PMGlideImageView poshAmbassadorIcon, @NonNull TextView poshAmbassadorText,
      @NonNull ImageView promoImage, @NonNull PMTextView promoText, @NonNull TabLayout tabs,
      @NonNull Toolbar wrapperToolbar) {
    // Only field assignments happen here. No view is modified, so building the binding has no side
    // effect on the view tree.
    this.rootView = rootView;
    this.alphaOverlay = alphaOverlay;
    this.appBarLayout = appBarLayout;
    this.buttonContainer = buttonContainer;
    this.channelCollapsingToolbar = channelCollapsingToolbar;
    this.channelContainer = channelContainer;
    this.channelCovershot = channelCovershot;
    this.closetActiveLabel = closetActiveLabel;
    this.closetAvgShipTimeCount = closetAvgShipTimeCount;
    this.closetAvgShipTimeLabel = closetAvgShipTimeLabel;
    this.closetFollowFollowingButtonLayout = closetFollowFollowingButtonLayout;
    this.closetFollowersContainer = closetFollowersContainer;
    this.closetFollowersCount = closetFollowersCount;
    this.closetFollowersLabel = closetFollowersLabel;
    this.closetHeaderCard = closetHeaderCard;
    this.closetItemsSoldContainer = closetItemsSoldContainer;
    this.closetItemsSoldCount = closetItemsSoldCount;
    this.closetItemsSoldLabel = closetItemsSoldLabel;
    this.closetOfferBanner = closetOfferBanner;
    this.closetOwnerAvatar = closetOwnerAvatar;
    this.closetPoshStoriesAddOrError = closetPoshStoriesAddOrError;
    this.closetPoshStoriesStatus = closetPoshStoriesStatus;
    this.closetPromoBanner = closetPromoBanner;
    this.closetSellerButtonContainer = closetSellerButtonContainer;
    this.closetSellerToolsButton = closetSellerToolsButton;
    this.closetSellerToolsExtraButton = closetSellerToolsExtraButton;
    this.closetSharesContainer = closetSharesContainer;
    this.closetSharesCount = closetSharesCount;
    this.closetSharesLabel = closetSharesLabel;
    this.closetStatsContainer = closetStatsContainer;
    this.closetUsername = closetUsername;
    this.closetViewPager = closetViewPager;
    this.headerButtonContainer = headerButtonContainer;
    this.headerLayout = headerLayout;
    this.offerBannerIcon = offerBannerIcon;
    this.offerBannerText = offerBannerText;
    this.pmToolBar = pmToolBar;
    this.poshAmbassadorContainer = poshAmbassadorContainer;
    this.poshAmbassadorIcon = poshAmbassadorIcon;
    this.poshAmbassadorText = poshAmbassadorText;
    this.promoImage = promoImage;
    this.promoText = promoText;
    this.tabs = tabs;
    this.wrapperToolbar = wrapperToolbar;
  }

  /**
   * Returns the same CoordinatorLayout that channelContainer holds, because both come from the
   * root passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, LayoutInflater has
   * nothing to build the root's layout params from, so the root's own layout attributes are not
   * applied as params.
   */
  @NonNull
  public static FragmentClosetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. Any missing required
   * view surfaces as the exception thrown by bind.
   */
  @NonNull
  public static FragmentClosetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. parent is still passed so the root's layout params are generated against it.
    View root = inflater.inflate(R.layout.fragment_closet_container, parent, false);
    // Attachment is done by hand here. If attachToParent is true while parent is null, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a required view is missing, the root has already been
    // added to parent before the exception escapes.
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout. Each lookup result is cast through its typed
   * assignment, so a view with the right ID but another class fails with ClassCastException, not
   * with the missing-ID error.
   */
  @NonNull
  public static FragmentClosetContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block serves as a jump target. Any break skips the remaining lookups and the
    // return and falls through to the error path, with id still holding the ID that failed.
    // Example: if alpha_overlay exists but app_bar_layout does not, id is R.id.app_bar_layout at
    // the break.
    missingId: {
      // Each step sets id before searching, so the failure path names exactly the view that was
      // not found.
      id = R.id.alpha_overlay;
      // findChildViewById searches the views below rootView, not rootView itself. That is why the
      // root is taken by a cast further down rather than looked up.
      View alphaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (alphaOverlay == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      Space buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.channel_collapsing_toolbar;
      CollapsingToolbarLayout channelCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (channelCollapsingToolbar == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. A root that is not a
      // CoordinatorLayout throws ClassCastException at this cast, before the remaining lookups
      // run.
      CoordinatorLayout channelContainer = (CoordinatorLayout) rootView;

      id = R.id.channel_covershot;
      PMGlideImageView channelCovershot = ViewBindings.findChildViewById(rootView, id);
      if (channelCovershot == null) {
        break missingId;
      }

      id = R.id.closet_active_label;
      TextView closetActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (closetActiveLabel == null) {
        break missingId;
      }

      id = R.id.closet_avg_ship_time_count;
      PMTextView closetAvgShipTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (closetAvgShipTimeCount == null) {
        break missingId;
      }

      id = R.id.closet_avg_ship_time_label;
      PMTextView closetAvgShipTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closetAvgShipTimeLabel == null) {
        break missingId;
      }

      id = R.id.closet_follow_following_button_layout;
      // Found as a plain View first, so the presence check applies before any wrapping.
      View closetFollowFollowingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closetFollowFollowingButtonLayout == null) {
        break missingId;
      }
      // Wrapping delegates to the nested binding's own bind, which resolves the views inside the
      // follow button layout. Only the outer view's presence is checked by this method.
      UserFollowButtonLayoutV2Binding binding_closetFollowFollowingButtonLayout = UserFollowButtonLayoutV2Binding.bind(closetFollowFollowingButtonLayout);

      id = R.id.closet_followers_container;
      LinearLayout closetFollowersContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetFollowersContainer == null) {
        break missingId;
      }

      id = R.id.closet_followers_count;
      PMTextView closetFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (closetFollowersCount == null) {
        break missingId;
      }

      id = R.id.closet_followers_label;
      PMTextView closetFollowersLabel = ViewBindings.findChildViewById(rootView, id);
      if (closetFollowersLabel == null) {
        break missingId;
      }

      id = R.id.closet_header_card;
      LinearLayout closetHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (closetHeaderCard == null) {
        break missingId;
      }

      id = R.id.closet_items_sold_container;
      LinearLayout closetItemsSoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetItemsSoldContainer == null) {
        break missingId;
      }

      id = R.id.closet_items_sold_count;
      PMTextView closetItemsSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (closetItemsSoldCount == null) {
        break missingId;
      }

      id = R.id.closet_items_sold_label;
      PMTextView closetItemsSoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (closetItemsSoldLabel == null) {
        break missingId;
      }

      id = R.id.closet_offer_banner;
      ConstraintLayout closetOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (closetOfferBanner == null) {
        break missingId;
      }

      id = R.id.closet_owner_avatar;
      PMAvataarGlideImageView closetOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (closetOwnerAvatar == null) {
        break missingId;
      }

      // The stories add-or-error image and the stories status animation are separate required
      // entries. Each must exist under its own ID, or binding stops here.
      id = R.id.closet_posh_stories_add_or_error;
      ImageView closetPoshStoriesAddOrError = ViewBindings.findChildViewById(rootView, id);
      if (closetPoshStoriesAddOrError == null) {
        break missingId;
      }

      id = R.id.closet_posh_stories_status;
      LottieAnimationView closetPoshStoriesStatus = ViewBindings.findChildViewById(rootView, id);
      if (closetPoshStoriesStatus == null) {
        break missingId;
      }

      id = R.id.closet_promo_banner;
      LinearLayout closetPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (closetPromoBanner == null) {
        break missingId;
      }

      id = R.id.closet_seller_button_container;
      LinearLayout closetSellerButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetSellerButtonContainer == null) {
        break missingId;
      }

      id = R.id.closet_seller_tools_button;
      Button closetSellerToolsButton = ViewBindings.findChildViewById(rootView, id);
      if (closetSellerToolsButton == null) {
        break missingId;
      }

      id = R.id.closet_seller_tools_extra_button;
      ImageButton closetSellerToolsExtraButton = ViewBindings.findChildViewById(rootView, id);
      if (closetSellerToolsExtraButton == null) {
        break missingId;
      }

      id = R.id.closet_shares_container;
      LinearLayout closetSharesContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetSharesContainer == null) {
        break missingId;
      }

      id = R.id.closet_shares_count;
      PMTextView closetSharesCount = ViewBindings.findChildViewById(rootView, id);
      if (closetSharesCount == null) {
        break missingId;
      }

      id = R.id.closet_shares_label;
      PMTextView closetSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (closetSharesLabel == null) {
        break missingId;
      }

      id = R.id.closet_stats_container;
      LinearLayout closetStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetStatsContainer == null) {
        break missingId;
      }

      id = R.id.closet_username;
      TextView closetUsername = ViewBindings.findChildViewById(rootView, id);
      if (closetUsername == null) {
        break missingId;
      }

      id = R.id.closet_view_pager;
      ViewPager2 closetViewPager = ViewBindings.findChildViewById(rootView, id);
      if (closetViewPager == null) {
        break missingId;
      }

      id = R.id.header_button_container;
      LinearLayout headerButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerButtonContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.offer_banner_icon;
      ImageView offerBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerBannerIcon == null) {
        break missingId;
      }

      id = R.id.offer_banner_text;
      TextView offerBannerText = ViewBindings.findChildViewById(rootView, id);
      if (offerBannerText == null) {
        break missingId;
      }

      // pmToolBar and wrapperToolbar further down have different IDs and classes and are looked up
      // separately. Both are required.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.posh_ambassador_container;
      LinearLayout poshAmbassadorContainer = ViewBindings.findChildViewById(rootView, id);
      if (poshAmbassadorContainer == null) {
        break missingId;
      }

      id = R.id.posh_ambassador_icon;
      PMGlideImageView poshAmbassadorIcon = ViewBindings.findChildViewById(rootView, id);
      if (poshAmbassadorIcon == null) {
        break missingId;
      }

      id = R.id.posh_ambassador_text;
      TextView poshAmbassadorText = ViewBindings.findChildViewById(rootView, id);
      if (poshAmbassadorText == null) {
        break missingId;
      }

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_text;
      PMTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup above found its view.
      id = R.id.wrapper_toolbar;
      Toolbar wrapperToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperToolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the same object is passed as
      // channelContainer. The nested follow binding is passed in place of its raw view.
      return new FragmentClosetContainerBinding((CoordinatorLayout) rootView, alphaOverlay,
          appBarLayout, buttonContainer, channelCollapsingToolbar, channelContainer, channelCovershot,
          closetActiveLabel, closetAvgShipTimeCount, closetAvgShipTimeLabel,
          binding_closetFollowFollowingButtonLayout, closetFollowersContainer, closetFollowersCount,
          closetFollowersLabel, closetHeaderCard, closetItemsSoldContainer, closetItemsSoldCount,
          closetItemsSoldLabel, closetOfferBanner, closetOwnerAvatar, closetPoshStoriesAddOrError,
          closetPoshStoriesStatus, closetPromoBanner, closetSellerButtonContainer,
          closetSellerToolsButton, closetSellerToolsExtraButton, closetSharesContainer,
          closetSharesCount, closetSharesLabel, closetStatsContainer, closetUsername,
          closetViewPager, headerButtonContainer, headerLayout, offerBannerIcon, offerBannerText,
          pmToolBar, poshAmbassadorContainer, poshAmbassadorIcon, poshAmbassadorText, promoImage,
          promoText, tabs, wrapperToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null fields. Neither inflate method catches
    // it, so it reaches their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
