/*
 * Wraps the inflated listing_details_about_the_seller layout, holding a typed, non-null reference
 * to each of its named views so callers avoid repeated id lookups. Control runs from either
 * inflate overload to bind and then to the private constructor. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind resolves the child ids one after another and
 * either builds the binding or throws on the first id it cannot find. An instance keeps no state
 * beyond these final view references, all of which point into the single tree returned by getRoot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the layout root
 * through getRoot without knowing this class.
 */
public final class ListingDetailsAboutTheSellerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind passes the same RelativeLayout here and
   * into listingDetailsAboutTheSeller, so the two fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to RelativeLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout listingDetailsAboutTheSeller;

  @NonNull
  public final PMAvataarGlideImageView listingDetailsAboutTheSellerAvatar;

  @NonNull
  public final RelativeLayout listingDetailsAboutTheSellerContainer;

  @NonNull
  public final RelativeLayout listingDetailsAboutTheSellerProfile;

  @NonNull
  public final ImageView listingDetailsAboutTheSellerProfileActiveIcon;

  @NonNull
  public final TextView listingDetailsAboutTheSellerProfileActiveText;

  @NonNull
  public final ImageView listingDetailsAboutTheSellerProfileLocationIcon;

  @NonNull
  public final TextView listingDetailsAboutTheSellerProfileLocationText;

  @NonNull
  public final PMTextView listingDetailsAboutTheSellerProfileUsername;

  @NonNull
  public final ProgressBar listingDetailsAboutTheSellerProgressBar;

  @NonNull
  public final PMRecyclerView listingDetailsAboutTheSellerRecyclerview;

  @NonNull
  public final LinearLayout listingDetailsAboutTheSellerStats;

  @NonNull
  public final PMGlideImageView listingDetailsAboutTheSellerSuggestedUserBadge;

  @NonNull
  public final TextView listingDetailsAboutTheSellerTitle;

  @NonNull
  public final LinearLayout listingDetailsLastActiveContainer;

  @NonNull
  public final LinearLayout listingDetailsUsernameContainer;

  @NonNull
  public final ImageView poshProtectIcon;

  @NonNull
  public final LinearLayout poshProtectMiniBanner;

  @NonNull
  public final PMTextView poshProtectMiniBannerText;

  /**
   * First of four stat groups (listings, love notes, ship time, sold), each stored as a
   * LinearLayout plus a Count and a Text TextView; bind finds all twelve straight from the root
   * rather than from their group, so these fields carry no parent-child link between them.
   */
  @NonNull
  public final LinearLayout statsListings;

  @NonNull
  public final TextView statsListingsCount;

  @NonNull
  public final TextView statsListingsText;

  @NonNull
  public final LinearLayout statsLoveNotes;

  @NonNull
  public final TextView statsLoveNotesCount;

  @NonNull
  public final TextView statsLoveNotesText;

  @NonNull
  public final LinearLayout statsShipTime;

  @NonNull
  public final TextView statsShipTimeCount;

  @NonNull
  public final TextView statsShipTimeText;

  @NonNull
  public final LinearLayout statsSold;

  @NonNull
  public final TextView statsSoldCount;

  @NonNull
  public final TextView statsSoldText;

  /**
   * Private so instances come only from bind, after every view has been found; it stores the
   * arguments as given and does no checking of its own, relying on bind never to pass null.
   */
  private ListingDetailsAboutTheSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listingDetailsAboutTheSeller,
      @NonNull PMAvataarGlideImageView listingDetailsAboutTheSellerAvatar,
      @NonNull RelativeLayout listingDetailsAboutTheSellerContainer,
      @NonNull RelativeLayout listingDetailsAboutTheSellerProfile,
      @NonNull ImageView listingDetailsAboutTheSellerProfileActiveIcon,
      @NonNull TextView listingDetailsAboutTheSellerProfileActiveText,
      @NonNull ImageView listingDetailsAboutTheSellerProfileLocationIcon,
      @NonNull TextView listingDetailsAboutTheSellerProfileLocationText,
      @NonNull PMTextView listingDetailsAboutTheSellerProfileUsername,
      @NonNull ProgressBar listingDetailsAboutTheSellerProgressBar,
      @NonNull PMRecyclerView listingDetailsAboutTheSellerRecyclerview,
      @NonNull LinearLayout listingDetailsAboutTheSellerStats,
      @NonNull PMGlideImageView listingDetailsAboutTheSellerSuggestedUserBadge,
      @NonNull TextView listingDetailsAboutTheSellerTitle,
      @NonNull LinearLayout listingDetailsLastActiveContainer,
      @NonNull LinearLayout listingDetailsUsernameContainer, @NonNull ImageView poshProtectIcon,
      @NonNull LinearLayout poshProtectMiniBanner,
      @NonNull PMTextView poshProtectMiniBannerText, @NonNull LinearLayout statsListings,
      @NonNull TextView statsListingsCount, @NonNull TextView statsListingsText,
      @NonNull LinearLayout statsLoveNotes, @NonNull TextView statsLoveNotesCount,
      @NonNull TextView statsLoveNotesText, @NonNull LinearLayout statsShipTime,
      @NonNull TextView statsShipTimeCount, @NonNull TextView statsShipTimeText,
      @NonNull LinearLayout statsSold, @NonNull TextView statsSoldCount,
      @NonNull TextView statsSoldText) {
    this.rootView = rootView;
    this.listingDetailsAboutTheSeller = listingDetailsAboutTheSeller;
    this.listingDetailsAboutTheSellerAvatar = listingDetailsAboutTheSellerAvatar;
    this.listingDetailsAboutTheSellerContainer = listingDetailsAboutTheSellerContainer;
    this.listingDetailsAboutTheSellerProfile = listingDetailsAboutTheSellerProfile;
    this.listingDetailsAboutTheSellerProfileActiveIcon = listingDetailsAboutTheSellerProfileActiveIcon;
    this.listingDetailsAboutTheSellerProfileActiveText = listingDetailsAboutTheSellerProfileActiveText;
    this.listingDetailsAboutTheSellerProfileLocationIcon = listingDetailsAboutTheSellerProfileLocationIcon;
    this.listingDetailsAboutTheSellerProfileLocationText = listingDetailsAboutTheSellerProfileLocationText;
    this.listingDetailsAboutTheSellerProfileUsername = listingDetailsAboutTheSellerProfileUsername;
    this.listingDetailsAboutTheSellerProgressBar = listingDetailsAboutTheSellerProgressBar;
    this.listingDetailsAboutTheSellerRecyclerview = listingDetailsAboutTheSellerRecyclerview;
    this.listingDetailsAboutTheSellerStats = listingDetailsAboutTheSellerStats;
    this.listingDetailsAboutTheSellerSuggestedUserBadge = listingDetailsAboutTheSellerSuggestedUserBadge;
    this.listingDetailsAboutTheSellerTitle = listingDetailsAboutTheSellerTitle;
    this.listingDetailsLastActiveContainer = listingDetailsLastActiveContainer;
    this.listingDetailsUsernameContainer = listingDetailsUsernameContainer;
    this.poshProtectIcon = poshProtectIcon;
    this.poshProtectMiniBanner = poshProtectMiniBanner;
    this.poshProtectMiniBannerText = poshProtectMiniBannerText;
    this.statsListings = statsListings;
    this.statsListingsCount = statsListingsCount;
    this.statsListingsText = statsListingsText;
    this.statsLoveNotes = statsLoveNotes;
    this.statsLoveNotesCount = statsLoveNotesCount;
    this.statsLoveNotesText = statsLoveNotesText;
    this.statsShipTime = statsShipTime;
    this.statsShipTimeCount = statsShipTimeCount;
    this.statsShipTimeText = statsShipTimeText;
    this.statsSold = statsSold;
    this.statsSoldCount = statsSoldCount;
    this.statsSoldText = statsSoldText;
  }

  /**
   * Returns the top RelativeLayout of the tree; when inflate ran with attachToParent false, the
   * caller must add this view to a parent itself before it can be shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater builds no
   * LayoutParams for the root, so layout_ attributes on the root element are not kept and the
   * caller supplies params when adding the view.
   */
  @NonNull
  public static ListingDetailsAboutTheSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsAboutTheSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, so the inflater returns the layout root rather than
    // parent, which is what bind needs; a non-null parent still lets it build LayoutParams for
    // that root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.listing_details_about_the_seller, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw at this point if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, but that view must be a RelativeLayout holding every
   * id below. Otherwise this throws ClassCastException from the root cast, or NullPointerException
   * naming the first absent id.
   */
  @NonNull
  public static ListingDetailsAboutTheSellerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails, it still holds the id that was not
    // found as control leaves the block.
    int id;
    // Labeled block used as a single exit for failures: every null check breaks out of it,
    // skipping the return and landing on the throw after it.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      RelativeLayout listingDetailsAboutTheSeller = (RelativeLayout) rootView;
      id = R.id.listing_details_about_the_seller_avatar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id. Its generic result takes the variable's type, so a view of
      // another class carrying this id fails with ClassCastException rather than null.
      PMAvataarGlideImageView listingDetailsAboutTheSellerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerAvatar == null) {
        break missingId;
      }
      // Lookups run in a fixed order and stop at the first miss. For example, if the avatar is
      // found but this container is not, id equals R.id.listing_details_about_the_seller_container
      // at the break, and only that name is reported even if later views are also absent.
      id = R.id.listing_details_about_the_seller_container;
      RelativeLayout listingDetailsAboutTheSellerContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerContainer == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_profile;
      RelativeLayout listingDetailsAboutTheSellerProfile = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProfile == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_profile_active_icon;
      ImageView listingDetailsAboutTheSellerProfileActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProfileActiveIcon == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_profile_active_text;
      TextView listingDetailsAboutTheSellerProfileActiveText = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProfileActiveText == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_profile_location_icon;
      ImageView listingDetailsAboutTheSellerProfileLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProfileLocationIcon == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_profile_location_text;
      TextView listingDetailsAboutTheSellerProfileLocationText = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProfileLocationText == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_profile_username;
      PMTextView listingDetailsAboutTheSellerProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProfileUsername == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_progress_bar;
      ProgressBar listingDetailsAboutTheSellerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerProgressBar == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_recyclerview;
      PMRecyclerView listingDetailsAboutTheSellerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerRecyclerview == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_stats;
      LinearLayout listingDetailsAboutTheSellerStats = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerStats == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_suggested_user_badge;
      PMGlideImageView listingDetailsAboutTheSellerSuggestedUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerSuggestedUserBadge == null) {
        break missingId;
      }
      id = R.id.listing_details_about_the_seller_title;
      TextView listingDetailsAboutTheSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAboutTheSellerTitle == null) {
        break missingId;
      }
      id = R.id.listing_details_last_active_container;
      LinearLayout listingDetailsLastActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLastActiveContainer == null) {
        break missingId;
      }
      id = R.id.listing_details_username_container;
      LinearLayout listingDetailsUsernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsUsernameContainer == null) {
        break missingId;
      }
      id = R.id.posh_protect_icon;
      ImageView poshProtectIcon = ViewBindings.findChildViewById(rootView, id);
      if (poshProtectIcon == null) {
        break missingId;
      }
      id = R.id.posh_protect_mini_banner;
      LinearLayout poshProtectMiniBanner = ViewBindings.findChildViewById(rootView, id);
      if (poshProtectMiniBanner == null) {
        break missingId;
      }
      id = R.id.posh_protect_mini_banner_text;
      PMTextView poshProtectMiniBannerText = ViewBindings.findChildViewById(rootView, id);
      if (poshProtectMiniBannerText == null) {
        break missingId;
      }
      // Each stats view is found from rootView directly, so binding only needs its id somewhere
      // under the root, whichever group it sits in within the layout.
      id = R.id.stats_listings;
      LinearLayout statsListings = ViewBindings.findChildViewById(rootView, id);
      if (statsListings == null) {
        break missingId;
      }
      id = R.id.stats_listings_count;
      TextView statsListingsCount = ViewBindings.findChildViewById(rootView, id);
      if (statsListingsCount == null) {
        break missingId;
      }
      id = R.id.stats_listings_text;
      TextView statsListingsText = ViewBindings.findChildViewById(rootView, id);
      if (statsListingsText == null) {
        break missingId;
      }
      id = R.id.stats_love_notes;
      LinearLayout statsLoveNotes = ViewBindings.findChildViewById(rootView, id);
      if (statsLoveNotes == null) {
        break missingId;
      }
      id = R.id.stats_love_notes_count;
      TextView statsLoveNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (statsLoveNotesCount == null) {
        break missingId;
      }
      id = R.id.stats_love_notes_text;
      TextView statsLoveNotesText = ViewBindings.findChildViewById(rootView, id);
      if (statsLoveNotesText == null) {
        break missingId;
      }
      id = R.id.stats_ship_time;
      LinearLayout statsShipTime = ViewBindings.findChildViewById(rootView, id);
      if (statsShipTime == null) {
        break missingId;
      }
      id = R.id.stats_ship_time_count;
      TextView statsShipTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (statsShipTimeCount == null) {
        break missingId;
      }
      id = R.id.stats_ship_time_text;
      TextView statsShipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (statsShipTimeText == null) {
        break missingId;
      }
      id = R.id.stats_sold;
      LinearLayout statsSold = ViewBindings.findChildViewById(rootView, id);
      if (statsSold == null) {
        break missingId;
      }
      id = R.id.stats_sold_count;
      TextView statsSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (statsSoldCount == null) {
        break missingId;
      }
      id = R.id.stats_sold_text;
      TextView statsSoldText = ViewBindings.findChildViewById(rootView, id);
      if (statsSoldText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root appears twice in effect, as the private
      // root and as listingDetailsAboutTheSeller from the cast at the top of the block.
      return new ListingDetailsAboutTheSellerBinding((RelativeLayout) rootView,
          listingDetailsAboutTheSeller, listingDetailsAboutTheSellerAvatar,
          listingDetailsAboutTheSellerContainer, listingDetailsAboutTheSellerProfile,
          listingDetailsAboutTheSellerProfileActiveIcon,
          listingDetailsAboutTheSellerProfileActiveText,
          listingDetailsAboutTheSellerProfileLocationIcon,
          listingDetailsAboutTheSellerProfileLocationText,
          listingDetailsAboutTheSellerProfileUsername, listingDetailsAboutTheSellerProgressBar,
          listingDetailsAboutTheSellerRecyclerview, listingDetailsAboutTheSellerStats,
          listingDetailsAboutTheSellerSuggestedUserBadge, listingDetailsAboutTheSellerTitle,
          listingDetailsLastActiveContainer, listingDetailsUsernameContainer, poshProtectIcon,
          poshProtectMiniBanner, poshProtectMiniBannerText, statsListings, statsListingsCount,
          statsListingsText, statsLoveNotes, statsLoveNotesCount, statsLoveNotesText,
          statsShipTime, statsShipTimeCount, statsShipTimeText, statsSold, statsSoldCount,
          statsSoldText);
    }
    // Only reached through a break. getResourceName turns the stored int id into its full
    // package:type/entry name so the message shows a resource name rather than a number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised although nothing was dereferenced, keeping the @NonNull
    // contract that bind never returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
