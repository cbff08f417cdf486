/*
 * Binds brand_follow_button_layout, whose root is a BrandFollowButtonLayout holding a PMButton and
 * a ProgressBar. inflate produces the tree and delegates to bind. bind finds both children by id,
 * the button first, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.BrandFollowButtonLayout;
import com.dravador.ui.customviews.PMButton;

public final class BrandFollowButtonLayoutBinding implements ViewBinding {
  /**
   * Typed as BrandFollowButtonLayout, so getRoot() returns that class directly and callers need no
   * cast.
   */
  @NonNull
  private final BrandFollowButtonLayout rootView;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final ProgressBar progressBar;

  private BrandFollowButtonLayoutBinding(@NonNull BrandFollowButtonLayout rootView,
      @NonNull PMButton followFollowingButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.followFollowingButton = followFollowingButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public BrandFollowButtonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFollowButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFollowButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflation keeps attachment under the caller's control.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.brand_follow_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFollowButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // If both children are absent, the message names followFollowingButton because it is checked
      // first.
      id = R.id.followFollowingButton;
      PMButton followFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException, even though both
      // children were found.
      return new BrandFollowButtonLayoutBinding((BrandFollowButtonLayout) rootView,
          followFollowingButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
