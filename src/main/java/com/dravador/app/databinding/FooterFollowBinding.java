/*
 * Holds typed references to the views of the footer_follow layout, which has a RelativeLayout
 * root. The inflate overloads create the layout and hand its root to bind. Callers that already
 * have the inflated view call bind directly. bind finds every required child before the private
 * constructor runs, so an instance never holds a missing view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.UserFollowButtonLayout;

public final class FooterFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final UserFollowButtonLayout followFollowingButtonLayout;

  @NonNull
  public final LinearLayout followFollowingButtonWrapper;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout footerFollowContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PMAvataarGlideImageView userAvataar;

  @NonNull
  public final PMTextView userFollows;

  @NonNull
  public final PMTextView userName;

  private FooterFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull PMButton followFollowingButton,
      @NonNull UserFollowButtonLayout followFollowingButtonLayout,
      @NonNull LinearLayout followFollowingButtonWrapper,
      @NonNull RelativeLayout footerFollowContainer, @NonNull ProgressBar progressBar,
      @NonNull PMAvataarGlideImageView userAvataar, @NonNull PMTextView userFollows,
      @NonNull PMTextView userName) {
    this.rootView = rootView;
    this.followFollowingButton = followFollowingButton;
    this.followFollowingButtonLayout = followFollowingButtonLayout;
    this.followFollowingButtonWrapper = followFollowingButtonWrapper;
    this.footerFollowContainer = footerFollowContainer;
    this.progressBar = progressBar;
    this.userAvataar = userAvataar;
    this.userFollows = userFollows;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static FooterFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it can supply the root's layout
   * parameters, and addView then attaches the root only when asked; attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static FooterFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFollowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, and the
    // code after the block turns that ID into the message; for example, if userAvataar is absent,
    // the userFollows and userName lookups never run and the message ends with the resource name
    // of userAvataar.
    missingId: {
      id = R.id.followFollowingButton;
      PMButton followFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonLayout;
      UserFollowButtonLayout followFollowingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonLayout == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonWrapper;
      LinearLayout followFollowingButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonWrapper == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step never takes the break and leaves id
      // unchanged; a root that is not a RelativeLayout throws ClassCastException here instead of
      // the missing-view message.
      RelativeLayout footerFollowContainer = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userAvataar;
      PMAvataarGlideImageView userAvataar = ViewBindings.findChildViewById(rootView, id);
      if (userAvataar == null) {
        break missingId;
      }

      id = R.id.userFollows;
      PMTextView userFollows = ViewBindings.findChildViewById(rootView, id);
      if (userFollows == null) {
        break missingId;
      }

      id = R.id.userName;
      PMTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FooterFollowBinding((RelativeLayout) rootView, followFollowingButton,
          followFollowingButtonLayout, followFollowingButtonWrapper, footerFollowContainer,
          progressBar, userAvataar, userFollows, userName);
    }
    // Reached only through a break; getResourceName gives the ID in package:type/entry form, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
