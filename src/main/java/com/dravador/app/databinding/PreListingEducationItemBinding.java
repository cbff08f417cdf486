/*
 * Binds the pre_listing_education_item layout: a FrameLayout root holding a single
 * LottieAnimationView found by id. inflate creates the layout detached, adds it to parent only on
 * request, and passes the root to bind. bind throws NullPointerException naming the id when the
 * animation view is missing, so the field is never null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;

public final class PreListingEducationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView listingEducationAnimation;

  private PreListingEducationItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView listingEducationAnimation) {
    this.rootView = rootView;
    this.listingEducationAnimation = listingEducationAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreListingEducationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params; with true, parent must be
   * non-null for addView.
   */
  @NonNull
  public static PreListingEducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_listing_education_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming listing_education_animation if it is absent, and
   * ClassCastException if the root is not a FrameLayout.
   */
  @NonNull
  public static PreListingEducationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure can only name this id.
      id = R.id.listing_education_animation;
      LottieAnimationView listingEducationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (listingEducationAnimation == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after the lookup succeeds.
      return new PreListingEducationItemBinding((FrameLayout) rootView, listingEducationAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
