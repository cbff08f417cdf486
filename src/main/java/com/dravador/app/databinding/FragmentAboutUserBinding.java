/*
 * Holds typed references to the views of the fragment_about_user layout, whose root is a
 * NestedScrollView. The inflate overloads create the layout and pass its root to bind. bind finds
 * every required child and wraps the three slider views in AboutTabSliderViewBinding instances.
 * Only then does it call the private constructor. Every view is required: if any one is absent,
 * bind throws instead of returning a partly filled binding, so the fields never need null checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentAboutUserBinding implements ViewBinding {
  /**
   * Same object as aboutUserContainer; both come from the one root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutDescriptionText;

  @NonNull
  public final Button aboutEditProfileButton;

  @NonNull
  public final Button aboutEmptyEditProfileButton;

  @NonNull
  public final TextView aboutFacebookUsername;

  @NonNull
  public final TextView aboutFollowingCount;

  @NonNull
  public final TextView aboutInstagramUsername;

  @NonNull
  public final TextView aboutListingCount;

  @NonNull
  public final TextView aboutLocationText;

  @NonNull
  public final TextView aboutMeetThePosherButton;

  @NonNull
  public final TextView aboutNameText;

  @NonNull
  public final TextView aboutPinterestUsername;

  @NonNull
  public final LinearLayout aboutPosherContainer;

  @NonNull
  public final TextView aboutTumblrUsername;

  @NonNull
  public final TextView aboutTwitterUsername;

  @NonNull
  public final TextView aboutUniversityText;

  /**
   * Not found by ID: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView aboutUserContainer;

  @NonNull
  public final TextView aboutWebsiteText;

  /**
   * Holds the binding that AboutTabSliderViewBinding.bind built over the view with ID
   * brand_slider, not that view itself; sharedListingsSlider and sharedPoshersSlider are held the
   * same way.
   */
  @NonNull
  public final AboutTabSliderViewBinding brandSlider;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as plain View, so any view type at description_divider is accepted and only its absence
   * can make bind fail; the other divider fields work the same way.
   */
  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TabLayout loveNoteTabs;

  @NonNull
  public final LinearLayout loveNotesBrandsContainer;

  @NonNull
  public final View loveNotesDivider;

  @NonNull
  public final TextView loveNotesTitle;

  @NonNull
  public final ViewPager2 loveNotesViewPager;

  @NonNull
  public final TextView posherSinceText;

  @NonNull
  public final PMTextView refreshButton;

  @NonNull
  public final LinearLayout sharedListingPoshersContainer;

  @NonNull
  public final AboutTabSliderViewBinding sharedListingsSlider;

  @NonNull
  public final View sharedListingsSliderDivider;

  @NonNull
  public final AboutTabSliderViewBinding sharedPoshersSlider;

  @NonNull
  public final LinearLayout userButtonContainer;

  @NonNull
  public final LinearLayout userDescriptionContainer;

  @NonNull
  public final LinearLayout userNoDescriptionContainer;

  @NonNull
  public final View userProfileButtonDivider;

  /**
   * Private and called only from bind, after every argument has been found or cast, so none of the
   * fields can be null.
   */
  private FragmentAboutUserBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutDescriptionText, @NonNull Button aboutEditProfileButton,
      @NonNull Button aboutEmptyEditProfileButton, @NonNull TextView aboutFacebookUsername,
      @NonNull TextView aboutFollowingCount, @NonNull TextView aboutInstagramUsername,
      @NonNull TextView aboutListingCount, @NonNull TextView aboutLocationText,
      @NonNull TextView aboutMeetThePosherButton, @NonNull TextView aboutNameText,
      @NonNull TextView aboutPinterestUsername, @NonNull LinearLayout aboutPosherContainer,
      @NonNull TextView aboutTumblrUsername, @NonNull TextView aboutTwitterUsername,
      @NonNull TextView aboutUniversityText, @NonNull NestedScrollView aboutUserContainer,
      @NonNull TextView aboutWebsiteText, @NonNull AboutTabSliderViewBinding brandSlider,
      @NonNull ConstraintLayout contentContainer, @NonNull View descriptionDivider,
      @NonNull LinearLayout errorLayout, @NonNull TabLayout loveNoteTabs,
      @NonNull LinearLayout loveNotesBrandsContainer, @NonNull View loveNotesDivider,
      @NonNull TextView loveNotesTitle, @NonNull ViewPager2 loveNotesViewPager,
      @NonNull TextView posherSinceText, @NonNull PMTextView refreshButton,
      @NonNull LinearLayout sharedListingPoshersContainer,
      @NonNull AboutTabSliderViewBinding sharedListingsSlider,
      @NonNull View sharedListingsSliderDivider,
      @NonNull AboutTabSliderViewBinding sharedPoshersSlider,
      @NonNull LinearLayout userButtonContainer,
      @NonNull LinearLayout userDescriptionContainer,
      @NonNull LinearLayout userNoDescriptionContainer, @NonNull View userProfileButtonDivider) {
    this.rootView = rootView;
    this.aboutDescriptionText = aboutDescriptionText;
    this.aboutEditProfileButton = aboutEditProfileButton;
    this.aboutEmptyEditProfileButton = aboutEmptyEditProfileButton;
    this.aboutFacebookUsername = aboutFacebookUsername;
    this.aboutFollowingCount = aboutFollowingCount;
    this.aboutInstagramUsername = aboutInstagramUsername;
    this.aboutListingCount = aboutListingCount;
    this.aboutLocationText = aboutLocationText;
    this.aboutMeetThePosherButton = aboutMeetThePosherButton;
    this.aboutNameText = aboutNameText;
    this.aboutPinterestUsername = aboutPinterestUsername;
    this.aboutPosherContainer = aboutPosherContainer;
    this.aboutTumblrUsername = aboutTumblrUsername;
    this.aboutTwitterUsername = aboutTwitterUsername;
    this.aboutUniversityText = aboutUniversityText;
    this.aboutUserContainer = aboutUserContainer;
    this.aboutWebsiteText = aboutWebsiteText;
    this.brandSlider = brandSlider;
    this.contentContainer = contentContainer;
    this.descriptionDivider = descriptionDivider;
    this.errorLayout = errorLayout;
    this.loveNoteTabs = loveNoteTabs;
    this.loveNotesBrandsContainer = loveNotesBrandsContainer;
    this.loveNotesDivider = loveNotesDivider;
    this.loveNotesTitle = loveNotesTitle;
    this.loveNotesViewPager = loveNotesViewPager;
    this.posherSinceText = posherSinceText;
    this.refreshButton = refreshButton;
    this.sharedListingPoshersContainer = sharedListingPoshersContainer;
    this.sharedListingsSlider = sharedListingsSlider;
    this.sharedListingsSliderDivider = sharedListingsSliderDivider;
    this.sharedPoshersSlider = sharedPoshersSlider;
    this.userButtonContainer = userButtonContainer;
    this.userDescriptionContainer = userDescriptionContainer;
    this.userNoDescriptionContainer = userNoDescriptionContainer;
    this.userProfileButtonDivider = userProfileButtonDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAboutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it can supply the root's layout
   * parameters, and addView then attaches the root only when asked; attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and that order decides which ID is reported
   * when several views are absent: with both error_layout and refresh_button missing, only
   * error_layout is named.
   */
  @NonNull
  public static FragmentAboutUserBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Every break leaves id holding the ID that just failed, and the throw after the block relies
    // on that, so any added lookup must set id before calling findChildViewById.
    missingId: {
      id = R.id.about_description_text;
      // Only a null result takes the break; the generic result is cast to the declared type on
      // assignment, so a view of the wrong type at this ID throws ClassCastException rather than
      // the missing-view message.
      TextView aboutDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescriptionText == null) {
        break missingId;
      }

      id = R.id.about_edit_profile_button;
      Button aboutEditProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutEditProfileButton == null) {
        break missingId;
      }

      id = R.id.about_empty_edit_profile_button;
      Button aboutEmptyEditProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutEmptyEditProfileButton == null) {
        break missingId;
      }

      id = R.id.about_facebook_username;
      TextView aboutFacebookUsername = ViewBindings.findChildViewById(rootView, id);
      if (aboutFacebookUsername == null) {
        break missingId;
      }

      id = R.id.about_following_count;
      TextView aboutFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (aboutFollowingCount == null) {
        break missingId;
      }

      id = R.id.about_instagram_username;
      TextView aboutInstagramUsername = ViewBindings.findChildViewById(rootView, id);
      if (aboutInstagramUsername == null) {
        break missingId;
      }

      id = R.id.about_listing_count;
      TextView aboutListingCount = ViewBindings.findChildViewById(rootView, id);
      if (aboutListingCount == null) {
        break missingId;
      }

      id = R.id.about_location_text;
      TextView aboutLocationText = ViewBindings.findChildViewById(rootView, id);
      if (aboutLocationText == null) {
        break missingId;
      }

      id = R.id.about_meet_the_posher_button;
      TextView aboutMeetThePosherButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeetThePosherButton == null) {
        break missingId;
      }

      id = R.id.about_name_text;
      TextView aboutNameText = ViewBindings.findChildViewById(rootView, id);
      if (aboutNameText == null) {
        break missingId;
      }

      id = R.id.about_pinterest_username;
      TextView aboutPinterestUsername = ViewBindings.findChildViewById(rootView, id);
      if (aboutPinterestUsername == null) {
        break missingId;
      }

      id = R.id.about_posher_container;
      LinearLayout aboutPosherContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutPosherContainer == null) {
        break missingId;
      }

      id = R.id.about_tumblr_username;
      TextView aboutTumblrUsername = ViewBindings.findChildViewById(rootView, id);
      if (aboutTumblrUsername == null) {
        break missingId;
      }

      id = R.id.about_twitter_username;
      TextView aboutTwitterUsername = ViewBindings.findChildViewById(rootView, id);
      if (aboutTwitterUsername == null) {
        break missingId;
      }

      id = R.id.about_university_text;
      TextView aboutUniversityText = ViewBindings.findChildViewById(rootView, id);
      if (aboutUniversityText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step never takes the break; a root that is
      // not a NestedScrollView throws ClassCastException here.
      NestedScrollView aboutUserContainer = (NestedScrollView) rootView;

      id = R.id.about_website_text;
      TextView aboutWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebsiteText == null) {
        break missingId;
      }

      id = R.id.brand_slider;
      // Found as a plain View because its detailed type is handled by the nested binding built
      // just below, not by this class.
      View brandSlider = ViewBindings.findChildViewById(rootView, id);
      if (brandSlider == null) {
        break missingId;
      }
      // The slider view is handed to AboutTabSliderViewBinding.bind, which makes its own checks;
      // nothing here catches what it throws, so a failure inside the slider leaves this method
      // directly instead of through the missingId message below.
      AboutTabSliderViewBinding binding_brandSlider = AboutTabSliderViewBinding.bind(brandSlider);

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.love_note_tabs;
      TabLayout loveNoteTabs = ViewBindings.findChildViewById(rootView, id);
      if (loveNoteTabs == null) {
        break missingId;
      }

      id = R.id.love_notes_brands_container;
      LinearLayout loveNotesBrandsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loveNotesBrandsContainer == null) {
        break missingId;
      }

      id = R.id.love_notes_divider;
      View loveNotesDivider = ViewBindings.findChildViewById(rootView, id);
      if (loveNotesDivider == null) {
        break missingId;
      }

      id = R.id.love_notes_title;
      TextView loveNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (loveNotesTitle == null) {
        break missingId;
      }

      id = R.id.love_notes_view_pager;
      ViewPager2 loveNotesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loveNotesViewPager == null) {
        break missingId;
      }

      id = R.id.posher_since_text;
      TextView posherSinceText = ViewBindings.findChildViewById(rootView, id);
      if (posherSinceText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      PMTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.shared_listing_poshers_container;
      LinearLayout sharedListingPoshersContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharedListingPoshersContainer == null) {
        break missingId;
      }

      id = R.id.shared_listings_slider;
      View sharedListingsSlider = ViewBindings.findChildViewById(rootView, id);
      if (sharedListingsSlider == null) {
        break missingId;
      }
      // Same pattern as brand_slider: the null check above covers only the slider view's own ID,
      // while views inside it are left to the nested bind.
      AboutTabSliderViewBinding binding_sharedListingsSlider = AboutTabSliderViewBinding.bind(sharedListingsSlider);

      id = R.id.shared_listings_slider_divider;
      View sharedListingsSliderDivider = ViewBindings.findChildViewById(rootView, id);
      if (sharedListingsSliderDivider == null) {
        break missingId;
      }

      id = R.id.shared_poshers_slider;
      View sharedPoshersSlider = ViewBindings.findChildViewById(rootView, id);
      if (sharedPoshersSlider == null) {
        break missingId;
      }
      // Third slider, same pattern; the three nested bindings share one class but are separate
      // objects, each built over its own view.
      AboutTabSliderViewBinding binding_sharedPoshersSlider = AboutTabSliderViewBinding.bind(sharedPoshersSlider);

      id = R.id.user_button_container;
      LinearLayout userButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (userButtonContainer == null) {
        break missingId;
      }

      id = R.id.user_description_container;
      LinearLayout userDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.user_no_description_container;
      LinearLayout userNoDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNoDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.user_profile_button_divider;
      View userProfileButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButtonDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded: the root is passed both as rootView and as
      // aboutUserContainer, and the three slider arguments are the nested bindings, not the found
      // views.
      return new FragmentAboutUserBinding((NestedScrollView) rootView, aboutDescriptionText,
          aboutEditProfileButton, aboutEmptyEditProfileButton, aboutFacebookUsername,
          aboutFollowingCount, aboutInstagramUsername, aboutListingCount, aboutLocationText,
          aboutMeetThePosherButton, aboutNameText, aboutPinterestUsername, aboutPosherContainer,
          aboutTumblrUsername, aboutTwitterUsername, aboutUniversityText, aboutUserContainer,
          aboutWebsiteText, binding_brandSlider, contentContainer, descriptionDivider, errorLayout,
          loveNoteTabs, loveNotesBrandsContainer, loveNotesDivider, loveNotesTitle,
          loveNotesViewPager, posherSinceText, refreshButton, sharedListingPoshersContainer,
          binding_sharedListingsSlider, sharedListingsSliderDivider, binding_sharedPoshersSlider,
          userButtonContainer, userDescriptionContainer, userNoDescriptionContainer,
          userProfileButtonDivider);
    }
    // Reached only through a break; getResourceName turns id into package:type/entry form, so, for
    // example, a missing posher_since_text is reported by its name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
