/*
 * Binds the views of the bottom_sheet_show_info layout to typed fields, so callers reach its 47
 * named children without their own findViewById calls. A caller either inflates through one of the
 * inflate methods, which build the view tree and pass its root on, or hands an existing tree to
 * bind directly. bind looks up every required id under that root in a fixed order and wraps the
 * two host blocks in their own ShowHostInfoLayoutBinding. Only then does it call the private
 * constructor, so an instance exists only when every view was found, and its final fields always
 * point into that one tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetShowInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, held as a NestedScrollView because bind casts the root it is
   * given to that type; getRoot hands back this same object every time.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout acceptSharedListingsLayout;

  @NonNull
  public final HorizontalScrollView actionButtonsScrollContainer;

  @NonNull
  public final LinearLayout addToCalendarLayout;

  @NonNull
  public final TextView addToCalendarText;

  @NonNull
  public final LinearLayout addVideoLayout;

  @NonNull
  public final TextView addVideoText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * A nested binding rather than a view: bind finds the co_host_layout view and wraps it, so
   * callers reach the co-host block's children through this object's own fields.
   */
  @NonNull
  public final ShowHostInfoLayoutBinding coHostLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout createPollLayout;

  @NonNull
  public final ImageView editShowIcon;

  @NonNull
  public final LinearLayout editShowLayout;

  @NonNull
  public final TextView editShowText;

  @NonNull
  public final LinearLayout featuredListingSlideshowLayout;

  @NonNull
  public final TextView featuredListingSlideshowMessage;

  @NonNull
  public final SwitchMaterial featuredListingSlideshowSwitch;

  @NonNull
  public final TextView featuredListingSlideshowTitle;

  @NonNull
  public final LinearLayout hostInfoLayout;

  @NonNull
  public final LinearLayout hostSection;

  /**
   * Typed as plain View, so whatever widget class sits at this id is accepted; a lookup assigned
   * to a narrower type instead throws ClassCastException if the layout's class differs.
   */
  @NonNull
  public final View hostSectionDivider;

  @NonNull
  public final TextView listingSubmissionsMessage;

  @NonNull
  public final SwitchMaterial listingSubmissionsSwitch;

  @NonNull
  public final TextView listingSubmissionsTitle;

  @NonNull
  public final View loadingDivider;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView pollText;

  /**
   * Built the same way as coHostLayout but from the primary_host_layout view, so each host block
   * gets its own separate set of child fields even though both use ShowHostInfoLayoutBinding.
   */
  @NonNull
  public final ShowHostInfoLayoutBinding primaryHostLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView reportLivestream;

  @NonNull
  public final RelativeLayout reportShowContainer;

  @NonNull
  public final LinearLayout showSettingsLayout;

  @NonNull
  public final ChipGroup showTagsChipGroup;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final FrameLayout termsOfServiceContainer;

  @NonNull
  public final ImageView termsOfServiceIcon;

  @NonNull
  public final TextView termsOfServiceText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View upcomingShowsDivider;

  @NonNull
  public final ConstraintLayout upcomingShowsLayout;

  @NonNull
  public final RecyclerView upcomingShowsList;

  @NonNull
  public final LinearLayout upcomingShowsSection;

  @NonNull
  public final TextView upcomingShowsTitle;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed a
   * null check there. Adding a view means keeping four places in step: the field, this parameter
   * list, the lookup in bind and the argument list of the new call in bind.
   */
  private BottomSheetShowInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout acceptSharedListingsLayout,
      @NonNull HorizontalScrollView actionButtonsScrollContainer,
      @NonNull LinearLayout addToCalendarLayout, @NonNull TextView addToCalendarText,
      @NonNull LinearLayout addVideoLayout, @NonNull TextView addVideoText,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageView calendarIcon,
      @NonNull ShowHostInfoLayoutBinding coHostLayout, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout createPollLayout,
      @NonNull ImageView editShowIcon, @NonNull LinearLayout editShowLayout,
      @NonNull TextView editShowText, @NonNull LinearLayout featuredListingSlideshowLayout,
      @NonNull TextView featuredListingSlideshowMessage,
      @NonNull SwitchMaterial featuredListingSlideshowSwitch,
      @NonNull TextView featuredListingSlideshowTitle, @NonNull LinearLayout hostInfoLayout,
      @NonNull LinearLayout hostSection, @NonNull View hostSectionDivider,
      @NonNull TextView listingSubmissionsMessage, @NonNull SwitchMaterial listingSubmissionsSwitch,
      @NonNull TextView listingSubmissionsTitle, @NonNull View loadingDivider,
      @NonNull RelativeLayout loadingLayout, @NonNull PMToolbar pmToolBar,
      @NonNull TextView pollText, @NonNull ShowHostInfoLayoutBinding primaryHostLayout,
      @NonNull ProgressBar progressIndicator, @NonNull ImageView reportIcon,
      @NonNull TextView reportLivestream, @NonNull RelativeLayout reportShowContainer,
      @NonNull LinearLayout showSettingsLayout, @NonNull ChipGroup showTagsChipGroup,
      @NonNull ConstraintLayout tagsLayout, @NonNull TextView tagsTitle,
      @NonNull FrameLayout termsOfServiceContainer, @NonNull ImageView termsOfServiceIcon,
      @NonNull TextView termsOfServiceText, @NonNull TextView title,
      @NonNull View upcomingShowsDivider, @NonNull ConstraintLayout upcomingShowsLayout,
      @NonNull RecyclerView upcomingShowsList, @NonNull LinearLayout upcomingShowsSection,
      @NonNull TextView upcomingShowsTitle) {
    // Only field assignments happen here; the view tree is not touched, so building the binding
    // changes nothing in the hierarchy.
    this.rootView = rootView;
    this.acceptSharedListingsLayout = acceptSharedListingsLayout;
    this.actionButtonsScrollContainer = actionButtonsScrollContainer;
    this.addToCalendarLayout = addToCalendarLayout;
    this.addToCalendarText = addToCalendarText;
    this.addVideoLayout = addVideoLayout;
    this.addVideoText = addVideoText;
    this.buttonsLayout = buttonsLayout;
    this.calendarIcon = calendarIcon;
    this.coHostLayout = coHostLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.createPollLayout = createPollLayout;
    this.editShowIcon = editShowIcon;
    this.editShowLayout = editShowLayout;
    this.editShowText = editShowText;
    this.featuredListingSlideshowLayout = featuredListingSlideshowLayout;
    this.featuredListingSlideshowMessage = featuredListingSlideshowMessage;
    this.featuredListingSlideshowSwitch = featuredListingSlideshowSwitch;
    this.featuredListingSlideshowTitle = featuredListingSlideshowTitle;
    this.hostInfoLayout = hostInfoLayout;
    this.hostSection = hostSection;
    this.hostSectionDivider = hostSectionDivider;
    this.listingSubmissionsMessage = listingSubmissionsMessage;
    this.listingSubmissionsSwitch = listingSubmissionsSwitch;
    this.listingSubmissionsTitle = listingSubmissionsTitle;
    this.loadingDivider = loadingDivider;
    this.loadingLayout = loadingLayout;
    this.pmToolBar = pmToolBar;
    this.pollText = pollText;
    this.primaryHostLayout = primaryHostLayout;
    this.progressIndicator = progressIndicator;
    this.reportIcon = reportIcon;
    this.reportLivestream = reportLivestream;
    this.reportShowContainer = reportShowContainer;
    this.showSettingsLayout = showSettingsLayout;
    this.showTagsChipGroup = showTagsChipGroup;
    this.tagsLayout = tagsLayout;
    this.tagsTitle = tagsTitle;
    this.termsOfServiceContainer = termsOfServiceContainer;
    this.termsOfServiceIcon = termsOfServiceIcon;
    this.termsOfServiceText = termsOfServiceText;
    this.title = title;
    this.upcomingShowsDivider = upcomingShowsDivider;
    this.upcomingShowsLayout = upcomingShowsLayout;
    this.upcomingShowsList = upcomingShowsList;
    this.upcomingShowsSection = upcomingShowsSection;
    this.upcomingShowsTitle = upcomingShowsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root with its NestedScrollView type, so callers that attach or scroll it
    // need no cast of their own.
    return rootView;
  }

  @NonNull
  public static BottomSheetShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is added somewhere with fresh params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching LayoutParams for the root;
    // attachToRoot stays false so the call returns the inflated root itself, which is what bind
    // must receive, rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_show_info, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since the root is
    // handed to its addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the null checks for this layout happen in bind, so inflating and binding
    // fail in the same way when an id is absent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetShowInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if both
      // container and title were missing, container is looked up earlier, so the exception names
      // container and title is never tried.
      id = R.id.accept_shared_listings_layout;
      // findChildViewById is generic, so the cast to LinearLayout happens on this assignment; a
      // view of another class at this id throws ClassCastException here instead of reaching the
      // null check.
      LinearLayout acceptSharedListingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptSharedListingsLayout == null) {
        // Leaving the labelled block skips every later lookup and the return, landing at the
        // exception code with id still holding the id tried on this step.
        break missingId;
      }

      id = R.id.action_buttons_scroll_container;
      HorizontalScrollView actionButtonsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsScrollContainer == null) {
        break missingId;
      }

      id = R.id.add_to_calendar_layout;
      LinearLayout addToCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarLayout == null) {
        break missingId;
      }

      id = R.id.add_to_calendar_text;
      TextView addToCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarText == null) {
        break missingId;
      }

      id = R.id.add_video_layout;
      LinearLayout addVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLayout == null) {
        break missingId;
      }

      id = R.id.add_video_text;
      TextView addVideoText = ViewBindings.findChildViewById(rootView, id);
      if (addVideoText == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.co_host_layout;
      // Kept as a plain View because it only serves as the root handed to the nested binding on
      // the next line.
      View coHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (coHostLayout == null) {
        break missingId;
      }
      // Wrapping runs right after the null check, so the nested binding is always built from a
      // view already confirmed present, before any later lookup can fail.
      ShowHostInfoLayoutBinding binding_coHostLayout = ShowHostInfoLayoutBinding.bind(coHostLayout);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.create_poll_layout;
      LinearLayout createPollLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPollLayout == null) {
        break missingId;
      }

      id = R.id.edit_show_icon;
      ImageView editShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (editShowIcon == null) {
        break missingId;
      }

      id = R.id.edit_show_layout;
      LinearLayout editShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (editShowLayout == null) {
        break missingId;
      }

      id = R.id.edit_show_text;
      TextView editShowText = ViewBindings.findChildViewById(rootView, id);
      if (editShowText == null) {
        break missingId;
      }

      id = R.id.featured_listing_slideshow_layout;
      LinearLayout featuredListingSlideshowLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredListingSlideshowLayout == null) {
        break missingId;
      }

      id = R.id.featured_listing_slideshow_message;
      TextView featuredListingSlideshowMessage = ViewBindings.findChildViewById(rootView, id);
      if (featuredListingSlideshowMessage == null) {
        break missingId;
      }

      id = R.id.featured_listing_slideshow_switch;
      SwitchMaterial featuredListingSlideshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featuredListingSlideshowSwitch == null) {
        break missingId;
      }

      id = R.id.featured_listing_slideshow_title;
      TextView featuredListingSlideshowTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListingSlideshowTitle == null) {
        break missingId;
      }

      id = R.id.host_info_layout;
      LinearLayout hostInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoLayout == null) {
        break missingId;
      }

      id = R.id.host_section;
      LinearLayout hostSection = ViewBindings.findChildViewById(rootView, id);
      if (hostSection == null) {
        break missingId;
      }

      id = R.id.host_section_divider;
      // Same plain View typing as the field; only presence is checked for this id, never the
      // widget class.
      View hostSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (hostSectionDivider == null) {
        break missingId;
      }

      id = R.id.listing_submissions_message;
      TextView listingSubmissionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (listingSubmissionsMessage == null) {
        break missingId;
      }

      id = R.id.listing_submissions_switch;
      SwitchMaterial listingSubmissionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listingSubmissionsSwitch == null) {
        break missingId;
      }

      id = R.id.listing_submissions_title;
      TextView listingSubmissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingSubmissionsTitle == null) {
        break missingId;
      }

      id = R.id.loading_divider;
      View loadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (loadingDivider == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      // PMToolbar is a custom view class, so this assignment succeeds only if the layout declares
      // that exact class or a subclass at the pmToolBar id.
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.poll_text;
      TextView pollText = ViewBindings.findChildViewById(rootView, id);
      if (pollText == null) {
        break missingId;
      }

      id = R.id.primary_host_layout;
      // Found the same way as coHostLayout, and likewise wrapped at once into its own
      // ShowHostInfoLayoutBinding.
      View primaryHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryHostLayout == null) {
        break missingId;
      }
      ShowHostInfoLayoutBinding binding_primaryHostLayout = ShowHostInfoLayoutBinding.bind(primaryHostLayout);

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_livestream;
      TextView reportLivestream = ViewBindings.findChildViewById(rootView, id);
      if (reportLivestream == null) {
        break missingId;
      }

      id = R.id.report_show_container;
      RelativeLayout reportShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportShowContainer == null) {
        break missingId;
      }

      id = R.id.show_settings_layout;
      LinearLayout showSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSettingsLayout == null) {
        break missingId;
      }

      id = R.id.show_tags_chip_group;
      ChipGroup showTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (showTagsChipGroup == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_title;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      id = R.id.terms_of_service_container;
      FrameLayout termsOfServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceContainer == null) {
        break missingId;
      }

      id = R.id.terms_of_service_icon;
      ImageView termsOfServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceIcon == null) {
        break missingId;
      }

      id = R.id.terms_of_service_text;
      TextView termsOfServiceText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upcoming_shows_divider;
      View upcomingShowsDivider = ViewBindings.findChildViewById(rootView, id);
      if (upcomingShowsDivider == null) {
        break missingId;
      }

      id = R.id.upcoming_shows_layout;
      ConstraintLayout upcomingShowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingShowsLayout == null) {
        break missingId;
      }

      id = R.id.upcoming_shows_list;
      // The list is only located here; nothing in this class gives it an adapter or items.
      RecyclerView upcomingShowsList = ViewBindings.findChildViewById(rootView, id);
      if (upcomingShowsList == null) {
        break missingId;
      }

      id = R.id.upcoming_shows_section;
      LinearLayout upcomingShowsSection = ViewBindings.findChildViewById(rootView, id);
      if (upcomingShowsSection == null) {
        break missingId;
      }

      id = R.id.upcoming_shows__title;
      TextView upcomingShowsTitle = ViewBindings.findChildViewById(rootView, id);
      if (upcomingShowsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast throws ClassCastException if
      // the layout's top element is not a NestedScrollView. Many neighbouring arguments share a
      // type, for example the several TextViews, so swapping two of them would still compile; the
      // order has to match the constructor parameters by hand.
      return new BottomSheetShowInfoBinding((NestedScrollView) rootView, acceptSharedListingsLayout,
          actionButtonsScrollContainer, addToCalendarLayout, addToCalendarText, addVideoLayout,
          addVideoText, buttonsLayout, calendarIcon, binding_coHostLayout, container, contentLayout,
          createPollLayout, editShowIcon, editShowLayout, editShowText, featuredListingSlideshowLayout,
          featuredListingSlideshowMessage, featuredListingSlideshowSwitch,
          featuredListingSlideshowTitle, hostInfoLayout, hostSection, hostSectionDivider,
          listingSubmissionsMessage, listingSubmissionsSwitch, listingSubmissionsTitle,
          loadingDivider, loadingLayout, pmToolBar, pollText, binding_primaryHostLayout,
          progressIndicator, reportIcon, reportLivestream, reportShowContainer, showSettingsLayout,
          showTagsChipGroup, tagsLayout, tagsTitle, termsOfServiceContainer, termsOfServiceIcon,
          termsOfServiceText, title, upcomingShowsDivider, upcomingShowsLayout, upcomingShowsList,
          upcomingShowsSection, upcomingShowsTitle);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    // getResourceName turns that int back into the resource's package:type/entry name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with an
    // absent view; the exception type is NullPointerException even though no null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
