/*
 * Holds typed references to the experience market section layout, whose root ConstraintLayout also
 * serves as experienceMarketContainer. Both inflate methods inflate that layout and pass it to
 * bind, and bind can also be given an existing tree. It looks up experience_image,
 * experience_selected_view and experience_title in that order. It returns a binding only if all
 * three exist, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ExperienceMarketSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMGlideImageView experienceImage;

  /**
   * Always the same object as rootView; bind takes it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout experienceMarketContainer;

  @NonNull
  public final ImageView experienceSelectedView;

  @NonNull
  public final TextView experienceTitle;

  private ExperienceMarketSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMGlideImageView experienceImage,
      @NonNull ConstraintLayout experienceMarketContainer,
      @NonNull ImageView experienceSelectedView, @NonNull TextView experienceTitle) {
    this.rootView = rootView;
    this.experienceImage = experienceImage;
    this.experienceMarketContainer = experienceMarketContainer;
    this.experienceSelectedView = experienceSelectedView;
    this.experienceTitle = experienceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceMarketSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceMarketSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.experience_market_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceMarketSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.experience_image;
      PMGlideImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
      if (experienceImage == null) {
        break missingId;
      }

      // The root cast happens between lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, even if experience_image was found.
      ConstraintLayout experienceMarketContainer = (ConstraintLayout) rootView;

      id = R.id.experience_selected_view;
      ImageView experienceSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (experienceSelectedView == null) {
        break missingId;
      }

      id = R.id.experience_title;
      TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitle == null) {
        break missingId;
      }

      return new ExperienceMarketSectionBinding((ConstraintLayout) rootView, experienceImage,
          experienceMarketContainer, experienceSelectedView, experienceTitle);
    }
    // Reached only by a break. For example, a missing experience_title leaves id at
    // R.id.experience_title, and getResourceName expands it into a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
