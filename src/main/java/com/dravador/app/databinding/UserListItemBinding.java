/*
 * Binds the user_list_item layout: a RelativeLayout root with an avatar, a follow button and two
 * text views for full name and username. The inflate overloads build the views and pass them to
 * bind. bind finds all four children before constructing anything. A binding is returned only when
 * every child exists and matches its declared type.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;

public final class UserListItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMAvataarGlideImageView avatar;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMButton followFollowingButton;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView fullNameTextView;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView usernameTextView;

  private UserListItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMAvataarGlideImageView avatar,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMButton followFollowingButton,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView fullNameTextView,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView usernameTextView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followFollowingButton = followFollowingButton;
    this.fullNameTextView = fullNameTextView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params because attaching is done here rather than by the
    // inflater. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserListItemBinding bind(@androidx.annotation.NonNull View rootView) {

    int id;
    // Lookups run avatar, follow button, full name, username. The first null ends the block with
    // id still set to that child.
    missingId: {
      id = R.id.avatar;
      // The found view is cast to the declared type on assignment. A view with a matching id but a
      // different class throws ClassCastException instead of returning null.
      com.dravador.ui.customviews.PMAvataarGlideImageView avatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.followFollowingButton;
      com.dravador.ui.customviews.PMButton followFollowingButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      com.dravador.ui.customviews.PMTextView fullNameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      com.dravador.ui.customviews.PMTextView usernameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // All four references are final, so the binding never changes after this point; the root
      // must be a RelativeLayout or the cast fails.
      return new UserListItemBinding((android.widget.RelativeLayout) rootView, avatar,
              followFollowingButton, fullNameTextView, usernameTextView);
    }
    // getResourceName converts the int id back to its textual name, so the error shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
