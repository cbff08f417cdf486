/*
 * Holds the ten named views of the party showroom header under a ConstraintLayout root: a cover
 * image, an overlay, a data container, a host image grid, labels and three icons. Each inflate
 * path ends in bind, which checks the children one at a time in field order and either builds the
 * binding or throws naming the first id not found. The list screen's binding calls this bind on
 * its included header view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PartyShowroomListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMGlideImageView covershotBGImageView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final GridLayout hostImagesLayout;

  @NonNull
  public final PMTextView hostLabel;

  @NonNull
  public final ImageView inviteIconView;

  @NonNull
  public final ImageView listingCountIconView;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final PMTextView partyInfoTextView;

  @NonNull
  public final ImageView timerIconView;

  @NonNull
  public final PMTextView viewDetailsLabel;

  private PartyShowroomListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMGlideImageView covershotBGImageView, @NonNull LinearLayout dataContainer,
      @NonNull GridLayout hostImagesLayout, @NonNull PMTextView hostLabel,
      @NonNull ImageView inviteIconView, @NonNull ImageView listingCountIconView,
      @NonNull View overlay, @NonNull PMTextView partyInfoTextView, @NonNull ImageView timerIconView,
      @NonNull PMTextView viewDetailsLabel) {
    this.rootView = rootView;
    this.covershotBGImageView = covershotBGImageView;
    this.dataContainer = dataContainer;
    this.hostImagesLayout = hostImagesLayout;
    this.hostLabel = hostLabel;
    this.inviteIconView = inviteIconView;
    this.listingCountIconView = listingCountIconView;
    this.overlay = overlay;
    this.partyInfoTextView = partyInfoTextView;
    this.timerIconView = timerIconView;
    this.viewDetailsLabel = viewDetailsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyShowroomListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with the parent so its layout params come from that parent, but attached
   * only afterwards, so the call returns the header root rather than the parent. attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static PartyShowroomListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_showroom_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyShowroomListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each check overwrites id before the lookup, so when any lookup returns null the break leaves
    // id set to exactly that view's id for the message after the block.
    missingId: {
      id = R.id.covershotBGImageView;
      // The lookup searches the root's descendants, not the root itself, and returns null when no
      // view carries the id or the root is not a ViewGroup.
      PMGlideImageView covershotBGImageView = ViewBindings.findChildViewById(rootView, id);
      if (covershotBGImageView == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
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

      id = R.id.inviteIconView;
      ImageView inviteIconView = ViewBindings.findChildViewById(rootView, id);
      if (inviteIconView == null) {
        break missingId;
      }

      id = R.id.listingCountIconView;
      ImageView listingCountIconView = ViewBindings.findChildViewById(rootView, id);
      if (listingCountIconView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.partyInfoTextView;
      PMTextView partyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (partyInfoTextView == null) {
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

      // The cast expects the inflated root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new PartyShowroomListHeaderBinding((ConstraintLayout) rootView,
          covershotBGImageView, dataContainer, hostImagesLayout, hostLabel, inviteIconView,
          listingCountIconView, overlay, partyInfoTextView, timerIconView, viewDetailsLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // data_container, for example, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
