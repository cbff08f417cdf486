/*
 * Turns the actionbar_closet layout into a set of typed, non-null view references. The inflate
 * overloads build the view tree from R.layout.actionbar_closet and hand its root to bind. bind
 * looks up each required child by id and returns a binding only when all of them are found;
 * otherwise it throws. The private constructor then stores the views in public final fields, and
 * getRoot gives back the top of the tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActionbarClosetBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, typed as a RelativeLayout; getRoot returns it so the caller can
   * add or show the whole inflated tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarActionButtonLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout actionbarClosetLayout;

  @NonNull
  public final FrameLayout actionbarTitleLayout;

  @NonNull
  public final ImageView allDressingRoomButton;

  @NonNull
  public final LinearLayout dressingRoomButtonLayout;

  @NonNull
  public final PMGlideImageView dressingRoomSellerImage;

  @NonNull
  public final PMGlideImageView hangerImage;

  @NonNull
  public final PMTextView lastVisitedTextView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView sellerToolsMenu;

  @NonNull
  public final PMTextView titleTextView;

  private ActionbarClosetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarActionButtonLayout,
      @NonNull RelativeLayout actionbarClosetLayout, @NonNull FrameLayout actionbarTitleLayout,
      @NonNull ImageView allDressingRoomButton, @NonNull LinearLayout dressingRoomButtonLayout,
      @NonNull PMGlideImageView dressingRoomSellerImage, @NonNull PMGlideImageView hangerImage,
      @NonNull PMTextView lastVisitedTextView, @NonNull ImageView menuButton,
      @NonNull ImageView sellerToolsMenu, @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.actionbarActionButtonLayout = actionbarActionButtonLayout;
    this.actionbarClosetLayout = actionbarClosetLayout;
    this.actionbarTitleLayout = actionbarTitleLayout;
    this.allDressingRoomButton = allDressingRoomButton;
    this.dressingRoomButtonLayout = dressingRoomButtonLayout;
    this.dressingRoomSellerImage = dressingRoomSellerImage;
    this.hangerImage = hangerImage;
    this.lastVisitedTextView = lastVisitedTextView;
    this.menuButton = menuButton;
    this.sellerToolsMenu = sellerToolsMenu;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarClosetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent supplies only layout parameters and
   * the view is attached once, by addView, if requested. When attachToParent is true, parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static ActionbarClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_closet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarClosetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the id that failed. Lookups run in the order written, so if several views are absent
    // only the first one is reported.
    int id;
    missingId: {
      id = R.id.actionbarActionButtonLayout;
      // The generic result is cast to FrameLayout on assignment, so a view that has this id but a
      // different type throws ClassCastException here instead of taking the break.
      FrameLayout actionbarActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarActionButtonLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. It runs after the first lookup, so
      // a missing actionbarActionButtonLayout is reported before a wrong root type.
      RelativeLayout actionbarClosetLayout = (RelativeLayout) rootView;

      id = R.id.actionbarTitleLayout;
      FrameLayout actionbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleLayout == null) {
        break missingId;
      }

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
      PMGlideImageView dressingRoomSellerImage = ViewBindings.findChildViewById(rootView, id);
      if (dressingRoomSellerImage == null) {
        break missingId;
      }

      id = R.id.hanger_image;
      PMGlideImageView hangerImage = ViewBindings.findChildViewById(rootView, id);
      if (hangerImage == null) {
        break missingId;
      }

      id = R.id.lastVisitedTextView;
      PMTextView lastVisitedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitedTextView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.seller_tools_menu;
      ImageView sellerToolsMenu = ViewBindings.findChildViewById(rootView, id);
      if (sellerToolsMenu == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActionbarClosetBinding((RelativeLayout) rootView, actionbarActionButtonLayout,
          actionbarClosetLayout, actionbarTitleLayout, allDressingRoomButton, dressingRoomButtonLayout,
          dressingRoomSellerImage, hangerImage, lastVisitedTextView, menuButton, sellerToolsMenu,
          titleTextView);
    }
    // Reached only by a break. This turns the id into its full resource name, e.g.
    // "com.dravador.app:id/menuButton", so the message names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
