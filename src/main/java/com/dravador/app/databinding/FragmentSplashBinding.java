/*
 * Holds typed references to the views of the fragment_splash layout, which are a ConstraintLayout
 * root and three LottieAnimationView children. Both inflate overloads end in bind, and bind can
 * also be called on an existing view tree. bind looks up each child by ID and fails fast if any is
 * absent, so a returned instance has every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final LottieAnimationView dravadorLogo;

  @NonNull
  public final LottieAnimationView topAnimation;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bottomAnimation, @NonNull LottieAnimationView dravadorLogo,
      @NonNull LottieAnimationView topAnimation) {
    this.rootView = rootView;
    this.bottomAnimation = bottomAnimation;
    this.dravadorLogo = dravadorLogo;
    this.topAnimation = topAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it.
    // Attachment is always false here and is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id
    // therefore names the first view that was not found, checked in the order bottom, logo, top.
    missingId: {
      id = R.id.bottom_animation;
      LottieAnimationView bottomAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnimation == null) {
        break missingId;
      }

      id = R.id.dravador_logo;
      LottieAnimationView dravadorLogo = ViewBindings.findChildViewById(rootView, id);
      if (dravadorLogo == null) {
        break missingId;
      }

      id = R.id.top_animation;
      LottieAnimationView topAnimation = ViewBindings.findChildViewById(rootView, id);
      if (topAnimation == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, bottomAnimation, dravadorLogo,
          topAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
