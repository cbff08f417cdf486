/*
 * Binds the views of the listing_long_press_bottom_sheet layout to typed fields, so callers can
 * reach them without their own ID lookups. inflate creates the layout and hands its root to bind.
 * bind looks up each required child by ID, stops at the first one that is absent, and only then
 * builds the binding through the private constructor. Every field is final and set once. The root
 * is a RelativeLayout, and longPressPopupContainer refers to that same root object rather than to
 * a child.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class ListingLongPressBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind also stores this same object as
   * longPressPopupContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bundleButton;

  @NonNull
  public final RelativeLayout bundleSection;

  @NonNull
  public final PMTextView bundleStatusLabel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PMGlideImageView covershot;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final RelativeLayout likeSection;

  @NonNull
  public final PMTextView likeStatusLabel;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so this field and getRoot always
   * give one object.
   */
  @NonNull
  public final RelativeLayout longPressPopupContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout shareSection;

  @NonNull
  public final PMTextView title;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found.
   */
  private ListingLongPressBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bundleButton, @NonNull RelativeLayout bundleSection,
      @NonNull PMTextView bundleStatusLabel, @NonNull LinearLayout container,
      @NonNull PMGlideImageView covershot, @NonNull ImageView likeButton,
      @NonNull RelativeLayout likeSection, @NonNull PMTextView likeStatusLabel,
      @NonNull RelativeLayout longPressPopupContainer, @NonNull PMToolbar pmToolBar,
      @NonNull ImageView shareButton, @NonNull RelativeLayout shareSection,
      @NonNull PMTextView title) {
    this.rootView = rootView;
    this.bundleButton = bundleButton;
    this.bundleSection = bundleSection;
    this.bundleStatusLabel = bundleStatusLabel;
    this.container = container;
    this.covershot = covershot;
    this.likeButton = likeButton;
    this.likeSection = likeSection;
    this.likeStatusLabel = likeStatusLabel;
    this.longPressPopupContainer = longPressPopupContainer;
    this.pmToolBar = pmToolBar;
    this.shareButton = shareButton;
    this.shareSection = shareSection;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingLongPressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingLongPressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is done separately below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.listing_long_press_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingLongPressBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.bundleButton;
      // findChildViewById searches the root's descendants, not the root itself; its result is cast
      // to the variable's type here, so a view with this ID but another class throws
      // ClassCastException.
      ImageView bundleButton = ViewBindings.findChildViewById(rootView, id);
      if (bundleButton == null) {
        break missingId;
      }

      id = R.id.bundleSection;
      RelativeLayout bundleSection = ViewBindings.findChildViewById(rootView, id);
      if (bundleSection == null) {
        break missingId;
      }

      id = R.id.bundleStatusLabel;
      PMTextView bundleStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bundleStatusLabel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.covershot;
      PMGlideImageView covershot = ViewBindings.findChildViewById(rootView, id);
      if (covershot == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeSection;
      RelativeLayout likeSection = ViewBindings.findChildViewById(rootView, id);
      if (likeSection == null) {
        break missingId;
      }

      id = R.id.likeStatusLabel;
      PMTextView likeStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeStatusLabel == null) {
        break missingId;
      }

      // Not a lookup: the cast throws ClassCastException if the layout root is not a
      // RelativeLayout, and a missing view checked after this point still ends on the
      // NullPointerException path.
      RelativeLayout longPressPopupContainer = (RelativeLayout) rootView;

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareSection;
      RelativeLayout shareSection = ViewBindings.findChildViewById(rootView, id);
      if (shareSection == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; if likeSection were absent, the block
      // would exit at its check and no binding would be built.
      return new ListingLongPressBottomSheetBinding((RelativeLayout) rootView, bundleButton,
          bundleSection, bundleStatusLabel, container, covershot, likeButton, likeSection,
          likeStatusLabel, longPressPopupContainer, pmToolBar, shareButton, shareSection, title);
    }
    // Turns the numeric ID of the first missing view into its package:id/name form, so a missing
    // title gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
