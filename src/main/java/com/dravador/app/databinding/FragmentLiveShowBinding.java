/*
 * Binds the views of the fragment_live_show layout to typed, final fields so callers can reach
 * them without looking each one up by ID. A caller either inflates the layout through one of the
 * inflate overloads, which hands the new root to bind, or passes an existing root straight to
 * bind. bind checks that every required child ID is present, resolves nested include layouts into
 * their own binding objects, and then calls the private constructor. If any ID is absent it throws
 * a NullPointerException naming the first missing view, so a returned instance always has every
 * field filled in.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.AutoFitTextureView;
import com.dravador.ui.customviews.FadingRecyclerView;
import com.dravador.ui.customviews.PMDrawerLayout;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.SwipeToActionView;
import com.dravador.views.ListingStatusView;

/**
 * Each instance is immutable. Every field is final and assigned exactly once in the private
 * constructor, which only bind calls. bind returns only after every lookup succeeds, so no field
 * of a returned binding is ever null. The view hierarchy itself stays mutable, and callers change
 * it through these references.
 */
public final class FragmentLiveShowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very same object as drawerLayout, because
   * bind passes the root cast to PMDrawerLayout into both constructor slots.
   */
  @NonNull
  private final PMDrawerLayout rootView;

  @NonNull
  public final FlexboxLayout actionsContainer;

  @NonNull
  public final LinearLayout auctionStatus;

  @NonNull
  public final TextView auctionTimer;

  @NonNull
  public final TextView auctionTimerPlus;

  @NonNull
  public final PMGlideImageView auctionWinnerAvatar;

  @NonNull
  public final TextView auctionWinnerMessage;

  @NonNull
  public final TextView cancelInvite;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final FormEditText chatEditText;

  @NonNull
  public final FadingRecyclerView chatRecyclerView;

  @NonNull
  public final LinearLayout coHostInvitePendingLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView customBidLink;

  @NonNull
  public final FrameLayout drawer;

  /**
   * Unlike the other view fields, this one is never looked up by ID. bind fills it with the root
   * view itself, so drawerLayout == getRoot() always holds.
   */
  @NonNull
  public final PMDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout explore;

  @NonNull
  public final ConstraintLayout featuredListingView;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView followingIcon;

  /**
   * Declared as plain View, so whatever view class the layout places under footer_gradient is
   * accepted without a type mismatch.
   */
  @NonNull
  public final View footerGradient;

  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final PMGlideImageView hostAvatar;

  @NonNull
  public final FrameLayout hostAvatarContainer;

  @NonNull
  public final ImageView hostCameraIcon;

  /**
   * A ConstraintLayout Group is a helper view with no children of its own. Setting its visibility
   * applies to the views it references, so hiding or showing hostContainer changes those views
   * rather than a subtree.
   */
  @NonNull
  public final Group hostContainer;

  @NonNull
  public final TextView hostUsername;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView listingBrand;

  @NonNull
  public final PMGlideImageView listingCoverShot;

  @NonNull
  public final LinearLayout listingCreatorContainer;

  @NonNull
  public final ImageView listingCreatorOnlineIndicator;

  @NonNull
  public final TextView listingCreatorUsername;

  @NonNull
  public final PMGlideImageView listingImage;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final TextView listingSize;

  @NonNull
  public final ListingStatusView listingStatusView;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final ImageView listingTrayBadge;

  @NonNull
  public final TextView listingTrayCount;

  @NonNull
  public final FrameLayout listingTrayIcon;

  @NonNull
  public final FrameLayout listingVideoContainer;

  @NonNull
  public final AutoFitTextureView listingVideoSurface;

  @NonNull
  public final LinearLayout liveIconContainer;

  @NonNull
  public final LottieAnimationView liveLottie;

  @NonNull
  public final LinearLayout liveStatusContainer;

  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under menu_tooltip, and
   * its own fields are resolved by ShowInfoMenuTooltipBinding.bind.
   */
  @NonNull
  public final ShowInfoMenuTooltipBinding menuTooltip;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView minimizeIcon;

  @NonNull
  public final ImageView newCommentsIcon;

  /**
   * Nested binding built over the view found under next_posh_show_layout. Reach the included
   * layout's children through this object, not through this class's fields.
   */
  @NonNull
  public final NextPoshShowBinding nextPoshShowLayout;

  @NonNull
  public final TextView nwtText;

  @NonNull
  public final ImageView paymentsCardIcon;

  @NonNull
  public final PermissionLayoutBinding permissionPrompt;

  @NonNull
  public final PollLayoutBinding pollLayout;

  @NonNull
  public final ImageView pollOverlay;

  @NonNull
  public final ConstraintLayout postShowContainer;

  @NonNull
  public final PreShowLayoutBinding preShowOverlayContainer;

  @NonNull
  public final Button primaryCtaButton;

  @NonNull
  public final ImageView promoVideoSoundIcon;

  @NonNull
  public final PromoVideoUploadStatusLayoutBinding promoVideoUploadStatus;

  @NonNull
  public final FrameLayout promoVideoUploadStatusContainer;

  @NonNull
  public final ImageView reactionIcon;

  @NonNull
  public final ConstraintLayout reactionLayout;

  @NonNull
  public final ImageView rotateCameraIcon;

  @NonNull
  public final Button secondaryCtaButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shippingAndTax;

  @NonNull
  public final ImageView showClose;

  @NonNull
  public final FrameLayout showContainer;

  @NonNull
  public final PMGlideImageView showCovershot;

  @NonNull
  public final TextView showEndedMessage;

  @NonNull
  public final FrameLayout showFull;

  @NonNull
  public final FrameLayout showSmall;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final RecyclerView suggestedUsersRecyclerView;

  @NonNull
  public final LinearLayout swipeNextShowContainer;

  @NonNull
  public final SwipeToActionView swipeToActionView;

  @NonNull
  public final LottieAnimationView swipeToNextAnimation;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the extreme edge of the views it
   * references. It is exposed like the other helpers and looked up the same way in bind.
   */
  @NonNull
  public final Barrier timerStatusBarrier;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final LinearLayout updateSoftPrompt;

  @NonNull
  public final ImageView userActivityIcon;

  @NonNull
  public final TextView userActivityMessage;

  @NonNull
  public final LinearLayout userActivityMessageLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final AutoFitTextureView videoSurface;

  @NonNull
  public final Button viewAllShowsButton;

  @NonNull
  public final TextView viewerCountText;

  @NonNull
  public final ImageView viewerIcon;

  @NonNull
  public final LinearLayout viewersContainer;

  /**
   * Private so that the only path to an instance runs through bind's checks. It performs no null
   * checks or copying; it only stores the references it is given. Many adjacent parameters share a
   * type (auctionTimer and auctionTimerPlus are both TextView, and listingVideoSurface and
   * videoSurface are both AutoFitTextureView). Swapping two of them here or in bind's call still
   * compiles but binds the wrong view, so the two lists must stay in the same order.
   */
  @NonNull
  public final LottieAnimationView followAnimation;

  private FragmentLiveShowBinding(@NonNull PMDrawerLayout rootView,
      @NonNull FlexboxLayout actionsContainer, @NonNull LinearLayout auctionStatus,
      @NonNull TextView auctionTimer, @NonNull TextView auctionTimerPlus,
      @NonNull PMGlideImageView auctionWinnerAvatar, @NonNull TextView auctionWinnerMessage,
      @NonNull TextView cancelInvite, @NonNull ConstraintLayout chatContainer,
      @NonNull FormEditText chatEditText, @NonNull FadingRecyclerView chatRecyclerView,
      @NonNull LinearLayout coHostInvitePendingLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView customBidLink,
      @NonNull FrameLayout drawer, @NonNull PMDrawerLayout drawerLayout,
      @NonNull LinearLayout explore, @NonNull ConstraintLayout featuredListingView,
      @NonNull ImageView followIcon, @NonNull ImageView followingIcon,
      @NonNull View footerGradient, @NonNull ConstraintLayout fullContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull PMGlideImageView hostAvatar,
      @NonNull FrameLayout hostAvatarContainer, @NonNull ImageView hostCameraIcon,
      @NonNull Group hostContainer, @NonNull TextView hostUsername,
      @NonNull LinearLayout iconContainer, @NonNull ImageView infoIcon,
      @NonNull TextView listingBrand, @NonNull PMGlideImageView listingCoverShot,
      @NonNull LinearLayout listingCreatorContainer,
      @NonNull ImageView listingCreatorOnlineIndicator,
      @NonNull TextView listingCreatorUsername, @NonNull PMGlideImageView listingImage,
      @NonNull TextView listingPrice, @NonNull TextView listingSize,
      @NonNull ListingStatusView listingStatusView, @NonNull TextView listingTitle,
      @NonNull ImageView listingTrayBadge, @NonNull TextView listingTrayCount,
      @NonNull FrameLayout listingTrayIcon, @NonNull FrameLayout listingVideoContainer,
      @NonNull AutoFitTextureView listingVideoSurface, @NonNull LinearLayout liveIconContainer,
      @NonNull LottieAnimationView liveLottie, @NonNull LinearLayout liveStatusContainer,
      @NonNull ConstraintLayout mediaLayout, @NonNull ShowInfoMenuTooltipBinding menuTooltip,
      @NonNull ImageView micIcon, @NonNull ImageView minimizeIcon,
      @NonNull ImageView newCommentsIcon, @NonNull NextPoshShowBinding nextPoshShowLayout,
      @NonNull TextView nwtText, @NonNull ImageView paymentsCardIcon,
      @NonNull PermissionLayoutBinding permissionPrompt, @NonNull PollLayoutBinding pollLayout,
      @NonNull ImageView pollOverlay, @NonNull ConstraintLayout postShowContainer,
      @NonNull PreShowLayoutBinding preShowOverlayContainer, @NonNull Button primaryCtaButton,
      @NonNull ImageView promoVideoSoundIcon,
      @NonNull PromoVideoUploadStatusLayoutBinding promoVideoUploadStatus,
      @NonNull FrameLayout promoVideoUploadStatusContainer, @NonNull ImageView reactionIcon,
      @NonNull ConstraintLayout reactionLayout, @NonNull ImageView rotateCameraIcon,
      @NonNull Button secondaryCtaButton, @NonNull ImageView shareIcon,
      @NonNull TextView shippingAndTax, @NonNull ImageView showClose,
      @NonNull FrameLayout showContainer, @NonNull PMGlideImageView showCovershot,
      @NonNull TextView showEndedMessage, @NonNull FrameLayout showFull,
      @NonNull FrameLayout showSmall, @NonNull ImageView soundIcon,
      @NonNull RecyclerView suggestedUsersRecyclerView,
      @NonNull LinearLayout swipeNextShowContainer, @NonNull SwipeToActionView swipeToActionView,
      @NonNull LottieAnimationView swipeToNextAnimation, @NonNull Barrier timerStatusBarrier,
      @NonNull Button updateButton, @NonNull LinearLayout updateSoftPrompt,
      @NonNull ImageView userActivityIcon, @NonNull TextView userActivityMessage,
      @NonNull LinearLayout userActivityMessageLayout, @NonNull FrameLayout videoContainer,
      @NonNull AutoFitTextureView videoSurface, @NonNull Button viewAllShowsButton,
      @NonNull TextView viewerCountText, @NonNull ImageView viewerIcon,
      @NonNull LinearLayout viewersContainer,
      @NonNull LottieAnimationView followAnimation) {
    // The assignment order has no effect. Each field simply takes the like-named parameter, and
    // the class keeps no other state.
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.auctionStatus = auctionStatus;
    this.auctionTimer = auctionTimer;
    this.auctionTimerPlus = auctionTimerPlus;
    this.auctionWinnerAvatar = auctionWinnerAvatar;
    this.auctionWinnerMessage = auctionWinnerMessage;
    this.cancelInvite = cancelInvite;
    this.chatContainer = chatContainer;
    this.chatEditText = chatEditText;
    this.chatRecyclerView = chatRecyclerView;
    this.coHostInvitePendingLayout = coHostInvitePendingLayout;
    this.containerLayout = containerLayout;
    this.contentContainer = contentContainer;
    this.customBidLink = customBidLink;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.explore = explore;
    this.featuredListingView = featuredListingView;
    this.followIcon = followIcon;
    this.followingIcon = followingIcon;
    this.footerGradient = footerGradient;
    this.fullContainer = fullContainer;
    this.headerContainer = headerContainer;
    this.hostAvatar = hostAvatar;
    this.hostAvatarContainer = hostAvatarContainer;
    this.hostCameraIcon = hostCameraIcon;
    this.hostContainer = hostContainer;
    this.hostUsername = hostUsername;
    this.iconContainer = iconContainer;
    this.infoIcon = infoIcon;
    this.listingBrand = listingBrand;
    this.listingCoverShot = listingCoverShot;
    this.listingCreatorContainer = listingCreatorContainer;
    this.listingCreatorOnlineIndicator = listingCreatorOnlineIndicator;
    this.listingCreatorUsername = listingCreatorUsername;
    this.listingImage = listingImage;
    this.listingPrice = listingPrice;
    this.listingSize = listingSize;
    this.listingStatusView = listingStatusView;
    this.listingTitle = listingTitle;
    this.listingTrayBadge = listingTrayBadge;
    this.listingTrayCount = listingTrayCount;
    this.listingTrayIcon = listingTrayIcon;
    this.listingVideoContainer = listingVideoContainer;
    this.listingVideoSurface = listingVideoSurface;
    this.liveIconContainer = liveIconContainer;
    this.liveLottie = liveLottie;
    this.liveStatusContainer = liveStatusContainer;
    this.mediaLayout = mediaLayout;
    this.menuTooltip = menuTooltip;
    this.micIcon = micIcon;
    this.minimizeIcon = minimizeIcon;
    this.newCommentsIcon = newCommentsIcon;
    this.nextPoshShowLayout = nextPoshShowLayout;
    this.nwtText = nwtText;
    this.paymentsCardIcon = paymentsCardIcon;
    this.permissionPrompt = permissionPrompt;
    this.pollLayout = pollLayout;
    this.pollOverlay = pollOverlay;
    this.postShowContainer = postShowContainer;
    this.preShowOverlayContainer = preShowOverlayContainer;
    this.primaryCtaButton = primaryCtaButton;
    this.promoVideoSoundIcon = promoVideoSoundIcon;
    this.promoVideoUploadStatus = promoVideoUploadStatus;
    this.promoVideoUploadStatusContainer = promoVideoUploadStatusContainer;
    this.reactionIcon = reactionIcon;
    this.reactionLayout = reactionLayout;
    this.rotateCameraIcon = rotateCameraIcon;
    this.secondaryCtaButton = secondaryCtaButton;
    this.shareIcon = shareIcon;
    this.shippingAndTax = shippingAndTax;
    this.showClose = showClose;
    this.showContainer = showContainer;
    this.showCovershot = showCovershot;
    this.showEndedMessage = showEndedMessage;
    this.showFull = showFull;
    this.showSmall = showSmall;
    this.soundIcon = soundIcon;
    this.suggestedUsersRecyclerView = suggestedUsersRecyclerView;
    this.swipeNextShowContainer = swipeNextShowContainer;
    this.swipeToActionView = swipeToActionView;
    this.swipeToNextAnimation = swipeToNextAnimation;
    this.timerStatusBarrier = timerStatusBarrier;
    this.updateButton = updateButton;
    this.updateSoftPrompt = updateSoftPrompt;
    this.userActivityIcon = userActivityIcon;
    this.userActivityMessage = userActivityMessage;
    this.userActivityMessageLayout = userActivityMessageLayout;
    this.videoContainer = videoContainer;
    this.videoSurface = videoSurface;
    this.viewAllShowsButton = viewAllShowsButton;
    this.viewerCountText = viewerCountText;
    this.viewerIcon = viewerIcon;
    this.viewersContainer = viewersContainer;
    this.followAnimation = followAnimation;
  }

  /**
   * Narrows ViewBinding's View return type to PMDrawerLayout, so callers can use drawer APIs on
   * the root without a cast. It returns the same object as the drawerLayout field.
   */
  @Override
  @NonNull
  public PMDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to build LayoutParams from, so the root's layout_ attributes in the XML are not
   * applied. The caller must attach the returned root and give it parameters itself.
   */
  @NonNull
  public static FragmentLiveShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, parent must
   * be non-null, because parent.addView is then called on it directly.
   */
  @NonNull
  public static FragmentLiveShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_
    // attributes. attachToRoot is always false, so inflate returns the layout's own root rather
    // than the parent, and bind below always receives the PMDrawerLayout.
    View root = inflater.inflate(R.layout.fragment_live_show, parent, false);
    // Attaching is done by hand after inflation, which gives the same end state as letting the
    // inflater attach, while still returning the layout root. For example, with attachToParent
    // true the root is appended as the parent's last child and bind runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw, and if it does after addView ran, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a PMDrawerLayout containing every ID listed below,
   * whether it came from inflate or from an existing hierarchy. It returns a fully populated
   * binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentLiveShowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently in progress. It is declared outside the labeled block
    // so that the code after the block can still read which ID failed.
    int id;
    // A labeled block serves as a single failure exit. Any failed lookup runs break missingId,
    // which skips the construction and return and falls through to the exception code after the
    // block. Every success path ends in the return inside the block.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order. When several views are
      // missing, only the first one in this order is reported.
      id = R.id.actions_container;
      // findChildViewById returns null when no descendant has the ID, which sends control to the
      // missingId exit. It is generic, so the result is cast to the declared type on assignment. A
      // view that exists but has an incompatible class throws ClassCastException here instead of
      // the missing-view error.
      FlexboxLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.auction_status;
      LinearLayout auctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionStatus == null) {
        break missingId;
      }

      id = R.id.auction_timer;
      TextView auctionTimer = ViewBindings.findChildViewById(rootView, id);
      if (auctionTimer == null) {
        break missingId;
      }

      id = R.id.auction_timer_plus;
      TextView auctionTimerPlus = ViewBindings.findChildViewById(rootView, id);
      if (auctionTimerPlus == null) {
        break missingId;
      }

      id = R.id.auction_winner_avatar;
      PMGlideImageView auctionWinnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (auctionWinnerAvatar == null) {
        break missingId;
      }

      id = R.id.auction_winner_message;
      TextView auctionWinnerMessage = ViewBindings.findChildViewById(rootView, id);
      if (auctionWinnerMessage == null) {
        break missingId;
      }

      id = R.id.cancel_invite;
      TextView cancelInvite = ViewBindings.findChildViewById(rootView, id);
      if (cancelInvite == null) {
        break missingId;
      }

      id = R.id.chat_container;
      ConstraintLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chat_edit_text;
      FormEditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      // FadingRecyclerView is a subclass of RecyclerView. A plain RecyclerView under
      // chat_recycler_view would fail the cast, while any subclass of FadingRecyclerView would
      // pass.
      FadingRecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.co_host_invite_pending_layout;
      LinearLayout coHostInvitePendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (coHostInvitePendingLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.custom_bid_link;
      TextView customBidLink = ViewBindings.findChildViewById(rootView, id);
      if (customBidLink == null) {
        break missingId;
      }

      // drawer is looked up like any child, while the drawerLayout step that follows skips the
      // lookup and reuses the root.
      id = R.id.drawer;
      FrameLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // An unchecked cast of the root, with no null test and no break. A root that is not a
      // PMDrawerLayout throws ClassCastException here, after the fourteen lookups before it have
      // already succeeded.
      PMDrawerLayout drawerLayout = (PMDrawerLayout) rootView;

      id = R.id.explore;
      LinearLayout explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }

      id = R.id.featured_listing_view;
      ConstraintLayout featuredListingView = ViewBindings.findChildViewById(rootView, id);
      if (featuredListingView == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.following_icon;
      ImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      // The target type is View, so this cast never fails. Only a missing ID can stop binding at
      // this step.
      id = R.id.footer_gradient;
      View footerGradient = ViewBindings.findChildViewById(rootView, id);
      if (footerGradient == null) {
        break missingId;
      }

      id = R.id.full_container;
      ConstraintLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.host_avatar;
      PMGlideImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.host_avatar_container;
      FrameLayout hostAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatarContainer == null) {
        break missingId;
      }

      id = R.id.host_camera_icon;
      ImageView hostCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostCameraIcon == null) {
        break missingId;
      }

      // Helpers such as Group are views in the hierarchy, so the same ID lookup finds them.
      id = R.id.host_container;
      Group hostContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.host_username;
      TextView hostUsername = ViewBindings.findChildViewById(rootView, id);
      if (hostUsername == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.listing_brand;
      TextView listingBrand = ViewBindings.findChildViewById(rootView, id);
      if (listingBrand == null) {
        break missingId;
      }

      id = R.id.listing_cover_shot;
      PMGlideImageView listingCoverShot = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverShot == null) {
        break missingId;
      }

      id = R.id.listing_creator_container;
      LinearLayout listingCreatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingCreatorContainer == null) {
        break missingId;
      }

      id = R.id.listing_creator_online_indicator;
      ImageView listingCreatorOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listingCreatorOnlineIndicator == null) {
        break missingId;
      }

      id = R.id.listing_creator_username;
      TextView listingCreatorUsername = ViewBindings.findChildViewById(rootView, id);
      if (listingCreatorUsername == null) {
        break missingId;
      }

      id = R.id.listing_image;
      PMGlideImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listing_price;
      TextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_size;
      TextView listingSize = ViewBindings.findChildViewById(rootView, id);
      if (listingSize == null) {
        break missingId;
      }

      id = R.id.listing_status_view;
      ListingStatusView listingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusView == null) {
        break missingId;
      }

      id = R.id.listing_title;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.listing_tray_badge;
      ImageView listingTrayBadge = ViewBindings.findChildViewById(rootView, id);
      if (listingTrayBadge == null) {
        break missingId;
      }

      id = R.id.listing_tray_count;
      TextView listingTrayCount = ViewBindings.findChildViewById(rootView, id);
      if (listingTrayCount == null) {
        break missingId;
      }

      id = R.id.listing_tray_icon;
      FrameLayout listingTrayIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingTrayIcon == null) {
        break missingId;
      }

      id = R.id.listing_video_container;
      FrameLayout listingVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingVideoContainer == null) {
        break missingId;
      }

      // listing_video_surface and video_surface are distinct IDs of the same type. Each is found
      // separately, and each is assigned to its own field by position in the constructor call.
      id = R.id.listing_video_surface;
      AutoFitTextureView listingVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (listingVideoSurface == null) {
        break missingId;
      }

      id = R.id.live_icon_container;
      LinearLayout liveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveIconContainer == null) {
        break missingId;
      }

      id = R.id.live_lottie;
      LottieAnimationView liveLottie = ViewBindings.findChildViewById(rootView, id);
      if (liveLottie == null) {
        break missingId;
      }

      id = R.id.live_status_container;
      LinearLayout liveStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusContainer == null) {
        break missingId;
      }

      id = R.id.media_layout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.menu_tooltip;
      // An include is looked up as a plain View, because only its root is needed here. Its typed
      // children are bound by the nested binding's own bind call on the next step.
      View menuTooltip = ViewBindings.findChildViewById(rootView, id);
      if (menuTooltip == null) {
        break missingId;
      }
      // Runs only after the include's root is confirmed non-null. Views inside the include are
      // resolved by ShowInfoMenuTooltipBinding.bind, so a problem inside the included layout is
      // not reported through this method's missingId path.
      ShowInfoMenuTooltipBinding binding_menuTooltip = ShowInfoMenuTooltipBinding.bind(menuTooltip);

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.minimize_icon;
      ImageView minimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizeIcon == null) {
        break missingId;
      }

      id = R.id.new_comments_icon;
      ImageView newCommentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newCommentsIcon == null) {
        break missingId;
      }

      id = R.id.next_posh_show_layout;
      // Same two-step pattern as menu_tooltip: find the include's root as a View, and bind it only
      // if it is present.
      View nextPoshShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPoshShowLayout == null) {
        break missingId;
      }
      // The local is named with a binding_ prefix so that the View under next_posh_show_layout and
      // its binding can both be in scope. The binding, not the View, is what reaches the
      // constructor.
      NextPoshShowBinding binding_nextPoshShowLayout = NextPoshShowBinding.bind(nextPoshShowLayout);

      id = R.id.nwt_text;
      TextView nwtText = ViewBindings.findChildViewById(rootView, id);
      if (nwtText == null) {
        break missingId;
      }

      id = R.id.payments_card_icon;
      ImageView paymentsCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCardIcon == null) {
        break missingId;
      }

      // This ID uses camelCase in the layout while most others use snake_case. The lookup uses it
      // exactly as written, and the field name is the same either way.
      id = R.id.permissionPrompt;
      View permissionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (permissionPrompt == null) {
        break missingId;
      }
      // Converts the permissionPrompt include root into its binding. From here on, the constructor
      // receives binding_permissionPrompt in the permissionPrompt slot.
      PermissionLayoutBinding binding_permissionPrompt = PermissionLayoutBinding.bind(permissionPrompt);

      id = R.id.poll_layout;
      View pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }
      // Nested binding for poll_layout. poll_overlay, looked up next, is a separate ImageView in
      // this layout, not part of the include.
      PollLayoutBinding binding_pollLayout = PollLayoutBinding.bind(pollLayout);

      id = R.id.poll_overlay;
      ImageView pollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pollOverlay == null) {
        break missingId;
      }

      id = R.id.post_show_container;
      ConstraintLayout postShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (postShowContainer == null) {
        break missingId;
      }

      id = R.id.pre_show_overlay_container;
      View preShowOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (preShowOverlayContainer == null) {
        break missingId;
      }
      // The include under pre_show_overlay_container becomes a PreShowLayoutBinding. The field
      // keeps the container name even though it holds a binding.
      PreShowLayoutBinding binding_preShowOverlayContainer = PreShowLayoutBinding.bind(preShowOverlayContainer);

      id = R.id.primary_cta_button;
      Button primaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      id = R.id.promo_video_sound_icon;
      ImageView promoVideoSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoVideoSoundIcon == null) {
        break missingId;
      }

      id = R.id.promo_video_upload_status;
      View promoVideoUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoVideoUploadStatus == null) {
        break missingId;
      }
      // promo_video_upload_status is an include bound through PromoVideoUploadStatusLayoutBinding.
      // promo_video_upload_status_container, looked up next, is a separate FrameLayout in this
      // layout.
      PromoVideoUploadStatusLayoutBinding binding_promoVideoUploadStatus = PromoVideoUploadStatusLayoutBinding.bind(promoVideoUploadStatus);

      id = R.id.promo_video_upload_status_container;
      FrameLayout promoVideoUploadStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoVideoUploadStatusContainer == null) {
        break missingId;
      }

      id = R.id.reaction_icon;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = R.id.reaction_layout;
      ConstraintLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
        break missingId;
      }

      id = R.id.rotate_camera_icon;
      ImageView rotateCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateCameraIcon == null) {
        break missingId;
      }

      id = R.id.secondary_cta_button;
      Button secondaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaButton == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shipping_and_tax;
      TextView shippingAndTax = ViewBindings.findChildViewById(rootView, id);
      if (shippingAndTax == null) {
        break missingId;
      }

      id = R.id.show_close;
      ImageView showClose = ViewBindings.findChildViewById(rootView, id);
      if (showClose == null) {
        break missingId;
      }

      id = R.id.show_container;
      FrameLayout showContainer = ViewBindings.findChildViewById(rootView, id);
      if (showContainer == null) {
        break missingId;
      }

      id = R.id.show_covershot;
      PMGlideImageView showCovershot = ViewBindings.findChildViewById(rootView, id);
      if (showCovershot == null) {
        break missingId;
      }

      id = R.id.show_ended_message;
      TextView showEndedMessage = ViewBindings.findChildViewById(rootView, id);
      if (showEndedMessage == null) {
        break missingId;
      }

      id = R.id.show_full;
      FrameLayout showFull = ViewBindings.findChildViewById(rootView, id);
      if (showFull == null) {
        break missingId;
      }

      id = R.id.show_small;
      FrameLayout showSmall = ViewBindings.findChildViewById(rootView, id);
      if (showSmall == null) {
        break missingId;
      }

      id = R.id.sound_icon;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.suggested_users_recycler_view;
      RecyclerView suggestedUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_next_show_container;
      LinearLayout swipeNextShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeNextShowContainer == null) {
        break missingId;
      }

      id = R.id.swipe_to_action_view;
      SwipeToActionView swipeToActionView = ViewBindings.findChildViewById(rootView, id);
      if (swipeToActionView == null) {
        break missingId;
      }

      id = R.id.swipe_to_next_animation;
      LottieAnimationView swipeToNextAnimation = ViewBindings.findChildViewById(rootView, id);
      if (swipeToNextAnimation == null) {
        break missingId;
      }

      // Found like any other view. A view of another class under timer_status_barrier fails the
      // cast here.
      id = R.id.timer_status_barrier;
      Barrier timerStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timerStatusBarrier == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_soft_prompt;
      LinearLayout updateSoftPrompt = ViewBindings.findChildViewById(rootView, id);
      if (updateSoftPrompt == null) {
        break missingId;
      }

      id = R.id.user_activity_icon;
      ImageView userActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (userActivityIcon == null) {
        break missingId;
      }

      id = R.id.user_activity_message;
      TextView userActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (userActivityMessage == null) {
        break missingId;
      }

      id = R.id.user_activity_message_layout;
      LinearLayout userActivityMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userActivityMessageLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The second AutoFitTextureView lookup. Requiring both surfaces means a layout variant
      // without either one cannot be bound.
      id = R.id.video_surface;
      AutoFitTextureView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.view_all_shows_button;
      Button viewAllShowsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllShowsButton == null) {
        break missingId;
      }

      id = R.id.viewer_count_text;
      TextView viewerCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewerCountText == null) {
        break missingId;
      }

      id = R.id.viewer_icon;
      ImageView viewerIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewerIcon == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every ID in this method was found with a
      // compatible type, and every include was bound.
      id = R.id.viewers_container;
      LinearLayout viewersContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewersContainer == null) {
        break missingId;
      }

      id = R.id.follow_animation;
      LottieAnimationView followAnimation = ViewBindings.findChildViewById(rootView, id);
      if (followAnimation == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView and once, through drawerLayout, as
      // a public field. The nested bindings take the slots of their includes. Argument order must
      // match the constructor's parameter list exactly.
      return new FragmentLiveShowBinding((PMDrawerLayout) rootView, actionsContainer,
          auctionStatus, auctionTimer, auctionTimerPlus, auctionWinnerAvatar,
          auctionWinnerMessage, cancelInvite, chatContainer, chatEditText, chatRecyclerView,
          coHostInvitePendingLayout, containerLayout, contentContainer, customBidLink, drawer,
          drawerLayout, explore, featuredListingView, followIcon, followingIcon, footerGradient,
          fullContainer, headerContainer, hostAvatar, hostAvatarContainer, hostCameraIcon,
          hostContainer, hostUsername, iconContainer, infoIcon, listingBrand, listingCoverShot,
          listingCreatorContainer, listingCreatorOnlineIndicator, listingCreatorUsername,
          listingImage, listingPrice, listingSize, listingStatusView, listingTitle,
          listingTrayBadge, listingTrayCount, listingTrayIcon, listingVideoContainer,
          listingVideoSurface, liveIconContainer, liveLottie, liveStatusContainer, mediaLayout,
          binding_menuTooltip, micIcon, minimizeIcon, newCommentsIcon, binding_nextPoshShowLayout,
          nwtText, paymentsCardIcon, binding_permissionPrompt, binding_pollLayout, pollOverlay,
          postShowContainer, binding_preShowOverlayContainer, primaryCtaButton, promoVideoSoundIcon,
          binding_promoVideoUploadStatus, promoVideoUploadStatusContainer, reactionIcon,
          reactionLayout, rotateCameraIcon, secondaryCtaButton, shareIcon, shippingAndTax,
          showClose, showContainer, showCovershot, showEndedMessage, showFull, showSmall, soundIcon,
          suggestedUsersRecyclerView, swipeNextShowContainer, swipeToActionView,
          swipeToNextAnimation, timerStatusBarrier, updateButton, updateSoftPrompt, userActivityIcon,
          userActivityMessage, userActivityMessageLayout, videoContainer, videoSurface,
          viewAllShowsButton, viewerCountText, viewerIcon, viewersContainer, followAnimation);
    }
    // Reached only through break missingId, so id still holds the ID whose lookup returned null.
    // For example, if chat_edit_text is absent, the first eight lookups succeed, id is set to
    // R.id.chat_edit_text, the ninth returns null, and getResourceName yields that ID's full name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by the resource name from the previous step. No binding is created, and none of the views
    // found before the failure are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
