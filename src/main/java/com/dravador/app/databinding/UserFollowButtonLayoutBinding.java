/*
 * Binds the follow-button layout. inflate turns the layout resource into a view tree, and bind
 * looks up five required children beneath a root that must be a UserFollowButtonLayout, then keeps
 * them in final fields. Both inflate overloads end in bind, so every instance has all of its
 * fields set. A missing child raises a NullPointerException naming its resource, and a root of
 * another type fails the cast in bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.UserFollowButtonLayout;

public final class UserFollowButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final UserFollowButtonLayout rootView;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final LinearLayout followFollowingButtonV2;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UserFollowButtonLayoutBinding(@NonNull UserFollowButtonLayout rootView,
      @NonNull ImageView dropDownIcon, @NonNull PMButton followFollowingButton,
      @NonNull LinearLayout followFollowingButtonV2, @NonNull TextView followingText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.followFollowingButton = followFollowingButton;
    this.followFollowingButtonV2 = followFollowingButtonV2;
    this.followingText = followingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public UserFollowButtonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only when asked, and bind runs either
    // way.
    View root = inflater.inflate(R.layout.user_follow_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first view found missing. For example, if following_text is absent,
    // the first three lookups succeed and the exception names following_text.
    missingId: {
      id = R.id.drop_down_icon;
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.followFollowingButton;
      PMButton followFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonV2;
      LinearLayout followFollowingButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonV2 == null) {
        break missingId;
      }

      id = R.id.following_text;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a UserFollowButtonLayout.
      return new UserFollowButtonLayoutBinding((UserFollowButtonLayout) rootView, dropDownIcon,
          followFollowingButton, followFollowingButtonV2, followingText, progressBar);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
