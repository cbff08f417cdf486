/*
 * Wraps the follow-seller bottom sheet in typed fields for its avatar image, title, message,
 * follow button, not-now control and toolbar. inflate produces the ConstraintLayout-rooted view
 * and hands it to bind, which checks the six children in a fixed order. A missing child ends
 * binding with an exception naming it, so callers never get a partly bound instance.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetFollowSellerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must place this ID on a PMAvataarGlideImageView or subclass, or the lookup's result
   * fails its cast.
   */
  @NonNull
  public final PMAvataarGlideImageView avataarImageView;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView followSellerMessage;

  @NonNull
  public final TextView followSellerTitle;

  /**
   * Although named as a button, it is typed as TextView, so the layout may use a TextView or any
   * subclass of it, Button included.
   */
  @NonNull
  public final TextView notNowButton;

  @NonNull
  public final PMToolbar pmToolBar;

  private BottomSheetFollowSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMAvataarGlideImageView avataarImageView, @NonNull Button followButton,
      @NonNull TextView followSellerMessage, @NonNull TextView followSellerTitle,
      @NonNull TextView notNowButton, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.avataarImageView = avataarImageView;
    this.followButton = followButton;
    this.followSellerMessage = followSellerMessage;
    this.followSellerTitle = followSellerTitle;
    this.notNowButton = notNowButton;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFollowSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFollowSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the explicit addView below controls attaching; the parent, if present,
    // still supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_follow_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFollowSellerBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the expected ID goes into id, so a break carries the missing view's ID to
    // the code after the block. If follow_button is absent, id is R.id.follow_button when the
    // exception is built.
    missingId: {
      id = R.id.avataarImageView;
      PMAvataarGlideImageView avataarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avataarImageView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_seller_message;
      TextView followSellerMessage = ViewBindings.findChildViewById(rootView, id);
      if (followSellerMessage == null) {
        break missingId;
      }

      id = R.id.follow_seller_title;
      TextView followSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (followSellerTitle == null) {
        break missingId;
      }

      id = R.id.not_now_button;
      TextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null views.
      return new BottomSheetFollowSellerBinding((ConstraintLayout) rootView, avataarImageView,
          followButton, followSellerMessage, followSellerTitle, notNowButton, pmToolBar);
    }
    // Converts the numeric ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
