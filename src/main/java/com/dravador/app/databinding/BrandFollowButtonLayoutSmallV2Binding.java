/*
 * Binds the brand_follow_button_layout_small_v2 layout, whose root is a BrandFollowButtonLayout
 * holding a PMButton and a ProgressBar. bind finds both children in order, throwing with the
 * missing id's name if either is absent, and only then builds the binding through its private
 * constructor.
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

public final class BrandFollowButtonLayoutSmallV2Binding implements ViewBinding {
  @NonNull
  private final BrandFollowButtonLayout rootView;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final ProgressBar progressBar;

  private BrandFollowButtonLayoutSmallV2Binding(@NonNull BrandFollowButtonLayout rootView,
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
  public static BrandFollowButtonLayoutSmallV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFollowButtonLayoutSmallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_follow_button_layout_small_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFollowButtonLayoutSmallV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.followFollowingButton;
      // Assignment casts the generic lookup result, so a widget other than a PMButton at this id
      // throws ClassCastException before the null check.
      PMButton followFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      // Reached only if the button was found; when both are missing, the exception names
      // followFollowingButton because it is looked up first.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BrandFollowButtonLayoutSmallV2Binding((BrandFollowButtonLayout) rootView,
          followFollowingButton, progressBar);
    }
    // Only a break gets here, with id holding the id that failed; getResourceName turns it into
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
