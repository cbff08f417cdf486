/*
 * Binds the second follow-button layout, which differs from the first in having no following-text
 * child. Four required children are found beneath a UserFollowButtonLayout root and held in final
 * fields. inflate builds the view tree from the layout resource and always hands it to bind, which
 * either returns a fully populated binding or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.UserFollowButtonLayout;

public final class UserFollowButtonLayoutV2Binding implements ViewBinding {
  @NonNull
  private final UserFollowButtonLayout rootView;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final LinearLayout followFollowingButtonV2;

  @NonNull
  public final ProgressBar progressBar;

  private UserFollowButtonLayoutV2Binding(@NonNull UserFollowButtonLayout rootView,
      @NonNull ImageView dropDownIcon, @NonNull PMButton followFollowingButton,
      @NonNull LinearLayout followFollowingButtonV2, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.followFollowingButton = followFollowingButton;
    this.followFollowingButtonV2 = followFollowingButtonV2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public UserFollowButtonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowButtonLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is built without container layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowButtonLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_follow_button_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowButtonLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Because id is assigned just before
    // each search, the exception after the block names the first missing child: with
    // drop_down_icon present but progressBar absent, it names progressBar.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all four checks pass. The root must be a UserFollowButtonLayout or the
      // cast throws ClassCastException.
      return new UserFollowButtonLayoutV2Binding((UserFollowButtonLayout) rootView, dropDownIcon,
          followFollowingButton, followFollowingButtonV2, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
