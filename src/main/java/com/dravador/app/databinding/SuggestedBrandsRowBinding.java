/*
 * Binds the suggested_brands_row layout, a LinearLayout root holding three frame layouts and three
 * custom logo images numbered 1 to 3. The suggestedBrandsRowContainer field is the root itself, so
 * it and getRoot return the same view. bind looks up all three frames and then all three logos
 * before casting the root, and builds the instance only if all six lookups succeed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class SuggestedBrandsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout brandImageFrameLayout1;

  @NonNull
  public final FrameLayout brandImageFrameLayout2;

  @NonNull
  public final FrameLayout brandImageFrameLayout3;

  @NonNull
  public final PMGlideImageView suggestedBrandLogo1;

  @NonNull
  public final PMGlideImageView suggestedBrandLogo2;

  @NonNull
  public final PMGlideImageView suggestedBrandLogo3;

  @NonNull
  public final LinearLayout suggestedBrandsRowContainer;

  private SuggestedBrandsRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout brandImageFrameLayout1, @NonNull FrameLayout brandImageFrameLayout2,
      @NonNull FrameLayout brandImageFrameLayout3,
      @NonNull PMGlideImageView suggestedBrandLogo1,
      @NonNull PMGlideImageView suggestedBrandLogo2,
      @NonNull PMGlideImageView suggestedBrandLogo3,
      @NonNull LinearLayout suggestedBrandsRowContainer) {
    this.rootView = rootView;
    this.brandImageFrameLayout1 = brandImageFrameLayout1;
    this.brandImageFrameLayout2 = brandImageFrameLayout2;
    this.brandImageFrameLayout3 = brandImageFrameLayout3;
    this.suggestedBrandLogo1 = suggestedBrandLogo1;
    this.suggestedBrandLogo2 = suggestedBrandLogo2;
    this.suggestedBrandLogo3 = suggestedBrandLogo3;
    this.suggestedBrandsRowContainer = suggestedBrandsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedBrandsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedBrandsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a null parent is allowed. Attaching happens by hand below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.suggested_brands_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedBrandsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Frames are checked before logos, so if frame 2 and logo 1 are both missing, the error names
    // brandImageFrameLayout2.
    missingId: {
      id = R.id.brandImageFrameLayout1;
      // findChildViewById skips the root itself and searches its descendants, so these ids may sit
      // at any depth below it.
      FrameLayout brandImageFrameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (brandImageFrameLayout1 == null) {
        break missingId;
      }

      id = R.id.brandImageFrameLayout2;
      FrameLayout brandImageFrameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (brandImageFrameLayout2 == null) {
        break missingId;
      }

      id = R.id.brandImageFrameLayout3;
      FrameLayout brandImageFrameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (brandImageFrameLayout3 == null) {
        break missingId;
      }

      id = R.id.suggestedBrandLogo1;
      // Logos are fetched separately from their frames; nothing here checks that logo 1 lies
      // inside frame 1.
      PMGlideImageView suggestedBrandLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (suggestedBrandLogo1 == null) {
        break missingId;
      }

      id = R.id.suggestedBrandLogo2;
      PMGlideImageView suggestedBrandLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestedBrandLogo2 == null) {
        break missingId;
      }

      id = R.id.suggestedBrandLogo3;
      PMGlideImageView suggestedBrandLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (suggestedBrandLogo3 == null) {
        break missingId;
      }

      // The container is the root rather than a found child, so it has no id to report. A root
      // that is not a LinearLayout throws ClassCastException here, after all six lookups
      // succeeded.
      LinearLayout suggestedBrandsRowContainer = (LinearLayout) rootView;

      // The same root reference is passed twice, once as rootView and once as the container field.
      return new SuggestedBrandsRowBinding((LinearLayout) rootView, brandImageFrameLayout1,
          brandImageFrameLayout2, brandImageFrameLayout3, suggestedBrandLogo1, suggestedBrandLogo2,
          suggestedBrandLogo3, suggestedBrandsRowContainer);
    }
    // Reached only by a break, with id set to the failing lookup; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
