/*
 * Binds brand_follow_button_layout_small to typed fields. Its root is a BrandFollowButtonLayout
 * holding a PMButton and a ProgressBar. bind looks them up with the same
 * R.id.followFollowingButton and R.id.progressBar ids that the full-size follow binding uses, so
 * it succeeds only while this layout keeps those ids. inflate inflates the small resource and
 * passes the result to bind, which throws a NullPointerException naming the first id it cannot
 * find.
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

public final class BrandFollowButtonLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final BrandFollowButtonLayout rootView;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final ProgressBar progressBar;

  private BrandFollowButtonLayoutSmallBinding(@NonNull BrandFollowButtonLayout rootView,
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
  public static BrandFollowButtonLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated for any container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFollowButtonLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.brand_follow_button_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFollowButtonLayoutSmallBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // If both children are absent, the message names followFollowingButton since it is checked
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

      // The root must be a BrandFollowButtonLayout, or this cast throws ClassCastException.
      return new BrandFollowButtonLayoutSmallBinding((BrandFollowButtonLayout) rootView,
          followFollowingButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
