/*
 * Holds typed references to the views of the party_header layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload, which passes
 * the new root on to bind, or calls bind on a root it already has. bind looks up each required
 * child by id in a fixed order and builds the instance only when every one is found. The first
 * missing id ends the lookups and is named in a NullPointerException. The nested no-listings
 * section is held as its own NoListingsBinding rather than as a bare view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Instances do not change after construction, and each public field points at one view inside the
 * tree under rootView.
 */
public final class PartyHeaderBinding implements ViewBinding {
  /**
   * The top LinearLayout of party_header; every other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListingsFilterWidget filterWidget;

  @NonNull
  public final LinearLayout filterWidgetLayout;

  @NonNull
  public final GridLayout hostImagesLayout;

  @NonNull
  public final PMTextView hostLabel;

  @NonNull
  public final ImageView listingCountIconView;

  /**
   * A nested binding rather than a view, so the children of the included section are reached
   * through it.
   */
  @NonNull
  public final NoListingsBinding noListing;

  @NonNull
  public final PMGlideImageView partyCovershotImageView;

  @NonNull
  public final PMTextView partyInfoTextView;

  @NonNull
  public final ImageView showroomCovershotIconView;

  @NonNull
  public final LinearLayout showroomCovershotLayout;

  @NonNull
  public final PMTextView showroomDescriptionTextView;

  @NonNull
  public final PMTextView showroomTitleTextView;

  @NonNull
  public final ImageView showroomsIconView;

  @NonNull
  public final PMTextView showroomsLabel;

  @NonNull
  public final ImageView timerIconView;

  @NonNull
  public final PMTextView viewDetailsLabel;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check.
   */
  private PartyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ListingsFilterWidget filterWidget, @NonNull LinearLayout filterWidgetLayout,
      @NonNull GridLayout hostImagesLayout, @NonNull PMTextView hostLabel,
      @NonNull ImageView listingCountIconView, @NonNull NoListingsBinding noListing,
      @NonNull PMGlideImageView partyCovershotImageView, @NonNull PMTextView partyInfoTextView,
      @NonNull ImageView showroomCovershotIconView, @NonNull LinearLayout showroomCovershotLayout,
      @NonNull PMTextView showroomDescriptionTextView, @NonNull PMTextView showroomTitleTextView,
      @NonNull ImageView showroomsIconView, @NonNull PMTextView showroomsLabel,
      @NonNull ImageView timerIconView, @NonNull PMTextView viewDetailsLabel) {
    this.rootView = rootView;
    this.filterWidget = filterWidget;
    this.filterWidgetLayout = filterWidgetLayout;
    this.hostImagesLayout = hostImagesLayout;
    this.hostLabel = hostLabel;
    this.listingCountIconView = listingCountIconView;
    this.noListing = noListing;
    this.partyCovershotImageView = partyCovershotImageView;
    this.partyInfoTextView = partyInfoTextView;
    this.showroomCovershotIconView = showroomCovershotIconView;
    this.showroomCovershotLayout = showroomCovershotLayout;
    this.showroomDescriptionTextView = showroomDescriptionTextView;
    this.showroomTitleTextView = showroomTitleTextView;
    this.showroomsIconView = showroomsIconView;
    this.showroomsLabel = showroomsLabel;
    this.timerIconView = timerIconView;
    this.viewDetailsLabel = viewDetailsLabel;
  }

  /**
   * Returns the top view of the layout, the one to place in a view hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent is passed only so that layout params suited
    // to it are generated for the root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.party_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not check the ids itself; bind does, and throws if any view is absent.
    return bind(root);
  }

  @NonNull
  public static PartyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return and falling through
    // to the exception code with id still holding the id that failed.
    missingId: {
      id = R.id.filterWidget;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ListingsFilterWidget filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }

      id = R.id.filterWidgetLayout;
      LinearLayout filterWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterWidgetLayout == null) {
        break missingId;
      }

      id = R.id.hostImagesLayout;
      GridLayout hostImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostImagesLayout == null) {
        break missingId;
      }

      id = R.id.hostLabel;
      PMTextView hostLabel = ViewBindings.findChildViewById(rootView, id);
      if (hostLabel == null) {
        break missingId;
      }

      id = R.id.listingCountIconView;
      ImageView listingCountIconView = ViewBindings.findChildViewById(rootView, id);
      if (listingCountIconView == null) {
        break missingId;
      }

      id = R.id.no_listing;
      // The included section is found as a plain View and then bound through
      // NoListingsBinding.bind.
      View no_listing = ViewBindings.findChildViewById(rootView, id);
      if (no_listing == null) {
        break missingId;
      }
      NoListingsBinding noListing = NoListingsBinding.bind(no_listing);

      id = R.id.partyCovershotImageView;
      PMGlideImageView partyCovershotImageView = ViewBindings.findChildViewById(rootView, id);
      if (partyCovershotImageView == null) {
        break missingId;
      }

      id = R.id.partyInfoTextView;
      PMTextView partyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (partyInfoTextView == null) {
        break missingId;
      }

      id = R.id.showroomCovershotIconView;
      ImageView showroomCovershotIconView = ViewBindings.findChildViewById(rootView, id);
      if (showroomCovershotIconView == null) {
        break missingId;
      }

      id = R.id.showroomCovershotLayout;
      LinearLayout showroomCovershotLayout = ViewBindings.findChildViewById(rootView, id);
      if (showroomCovershotLayout == null) {
        break missingId;
      }

      id = R.id.showroomDescriptionTextView;
      PMTextView showroomDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (showroomDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.showroomTitleTextView;
      PMTextView showroomTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (showroomTitleTextView == null) {
        break missingId;
      }

      id = R.id.showroomsIconView;
      ImageView showroomsIconView = ViewBindings.findChildViewById(rootView, id);
      if (showroomsIconView == null) {
        break missingId;
      }

      id = R.id.showroomsLabel;
      PMTextView showroomsLabel = ViewBindings.findChildViewById(rootView, id);
      if (showroomsLabel == null) {
        break missingId;
      }

      id = R.id.timerIconView;
      ImageView timerIconView = ViewBindings.findChildViewById(rootView, id);
      if (timerIconView == null) {
        break missingId;
      }

      id = R.id.viewDetailsLabel;
      PMTextView viewDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the root of
      // party_header to be a LinearLayout, and any other root type fails here with a
      // ClassCastException.
      return new PartyHeaderBinding((LinearLayout) rootView, filterWidget, filterWidgetLayout,
          hostImagesLayout, hostLabel, listingCountIconView, noListing, partyCovershotImageView,
          partyInfoTextView, showroomCovershotIconView, showroomCovershotLayout,
          showroomDescriptionTextView, showroomTitleTextView, showroomsIconView, showroomsLabel,
          timerIconView, viewDetailsLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form; if hostLabel is
    // absent, for example, the message ends with the app package followed by :id/hostLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
