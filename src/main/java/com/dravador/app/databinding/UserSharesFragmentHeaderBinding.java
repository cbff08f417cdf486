/*
 * Binds the user_shares_fragment_header layout: a FrameLayout root with a cover image, an owner
 * avatar, an included follow-button layout, the wrapper around it and a title. bind checks the
 * children in a fixed order. It turns the included layout into a nested
 * UserFollowButtonLayoutBinding before checking the remaining views. It returns the finished
 * binding or throws, naming the first missing id. The inflate overloads build the hierarchy and
 * pass it to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;

public final class UserSharesFragmentHeaderBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMGlideImageView bgCovershotImageView;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMAvataarGlideImageView closetOwnerAvataar;

  /**
   * A nested binding rather than a view, created from the included layout during bind.
   */
  @androidx.annotation.NonNull
  public final UserFollowButtonLayoutBinding followFollowingButtonLayout;

  /**
   * Stored separately from the nested binding, so callers can reach the wrapper LinearLayout
   * itself as well as the included layout's contents.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout followFollowingButtonWrapper;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView title;

  private UserSharesFragmentHeaderBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMGlideImageView bgCovershotImageView,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMAvataarGlideImageView closetOwnerAvataar,
      @androidx.annotation.NonNull UserFollowButtonLayoutBinding followFollowingButtonLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout followFollowingButtonWrapper,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView title) {
    this.rootView = rootView;
    this.bgCovershotImageView = bgCovershotImageView;
    this.closetOwnerAvataar = closetOwnerAvataar;
    this.followFollowingButtonLayout = followFollowingButtonLayout;
    this.followFollowingButtonWrapper = followFollowingButtonWrapper;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserSharesFragmentHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserSharesFragmentHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done manually, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_shares_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserSharesFragmentHeaderBinding bind(@androidx.annotation.NonNull View rootView) {

    int id;
    // Order is cover image, owner avatar, follow layout, wrapper, title. If the wrapper and title
    // are both missing, the message names followFollowingButtonWrapper.
    missingId: {
      id = R.id.bgCovershotImageView;
      com.dravador.ui.customviews.PMGlideImageView bgCovershotImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgCovershotImageView == null) {
        break missingId;
      }

      id = R.id.closetOwnerAvataar;
      com.dravador.ui.customviews.PMAvataarGlideImageView closetOwnerAvataar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closetOwnerAvataar == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonLayout;
      // Kept as a plain View, since it is converted into the nested binding on the next step.
      View followFollowingButtonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the wrapper and title are checked. Any exception it throws
      // leaves this method at once, and a later missing view is then never reported.
      UserFollowButtonLayoutBinding followFollowingButtonLayoutBinding = UserFollowButtonLayoutBinding.bind(followFollowingButtonLayout);

      id = R.id.followFollowingButtonWrapper;
      // Assigned to LinearLayout, so the view with this id must be a LinearLayout or a
      // ClassCastException is thrown.
      android.widget.LinearLayout followFollowingButtonWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      com.dravador.ui.customviews.PMTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException for any other layout
      // root.
      return new UserSharesFragmentHeaderBinding((android.widget.FrameLayout) rootView,
          bgCovershotImageView, closetOwnerAvataar, followFollowingButtonLayoutBinding,
          followFollowingButtonWrapper, title);
    }
    // id still holds the last resource looked up, so its full resource name identifies which of
    // the five children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
