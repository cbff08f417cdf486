/*
 * Binds the listing-details toolbar: a RelativeLayout root with eight children. They are two
 * dressing-room views and a seller image, edit, menu and share controls, a title, and an inner
 * LinearLayout. inflate builds the tree from R.layout.listing_details_toolbar, and bind looks up
 * all eight by id in declaration order. The returned object therefore either holds every child or
 * is never created. Callers then set content or listeners through the public fields. Nothing here
 * keeps state beyond those final references.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allDressingRoomButton;

  @NonNull
  public final LinearLayout dressingRoomButtonLayout;

  @NonNull
  public final PMGlideImageView dressingRoomSellerImage;

  @NonNull
  public final PMButton editButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final PMTextView titleTextView;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * Private, so every instance comes from bind, after all eight lookups have succeeded.
   */
  private ListingDetailsToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView allDressingRoomButton,
      @NonNull LinearLayout dressingRoomButtonLayout,
      @NonNull PMGlideImageView dressingRoomSellerImage, @NonNull PMButton editButton,
      @NonNull ImageView menuButton, @NonNull ImageButton shareButton,
      @NonNull PMTextView titleTextView, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.allDressingRoomButton = allDressingRoomButton;
    this.dressingRoomButtonLayout = dressingRoomButtonLayout;
    this.dressingRoomSellerImage = dressingRoomSellerImage;
    this.editButton = editButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the toolbar root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would make the inflater return the
    // parent instead of the toolbar root. The view is then added manually, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.listing_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the first missing child. For
    // example, with both editButton and toolBar absent, editButton is reported because it is
    // searched earlier.
    missingId: {
      id = R.id.all_dressing_room_button;
      ImageView allDressingRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (allDressingRoomButton == null) {
        break missingId;
      }

      id = R.id.dressing_room_button_layout;
      LinearLayout dressingRoomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dressingRoomButtonLayout == null) {
        break missingId;
      }

      id = R.id.dressing_room_seller_image;
      // The generic result is cast at this assignment, so a view with this id of another class
      // throws ClassCastException rather than being treated as missing.
      PMGlideImageView dressingRoomSellerImage = ViewBindings.findChildViewById(rootView, id);
      if (dressingRoomSellerImage == null) {
        break missingId;
      }

      id = R.id.edit_button;
      PMButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // This LinearLayout is a child found by id, a different view from the RelativeLayout root
      // that getRoot returns.
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ListingDetailsToolbarBinding((RelativeLayout) rootView, allDressingRoomButton,
          dressingRoomButtonLayout, dressingRoomSellerImage, editButton, menuButton, shareButton,
          titleTextView, toolBar);
    }
    // Converts the remaining id to its resource name for the exception message, so the missing
    // toolbar child is named rather than shown as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
