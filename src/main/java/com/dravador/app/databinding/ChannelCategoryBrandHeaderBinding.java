/*
 * Binds a header layout holding a cover image, a container of buttons, two buttons, a button
 * layout of its own type and a progress bar, and exposes each as a final field. inflate adds the
 * layout's views straight into a parent supplied by the caller, so that parent becomes the
 * binding's root. bind then finds the six children by id in a fixed order and fails on the first
 * one that is absent. Because every field is set once, a binding reflects the view tree as it
 * stood when bind ran.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.BrandFollowButtonLayout;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ChannelCategoryBrandHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout brandButtonsContainer;

  @NonNull
  public final PMGlideImageView channelCovershot;

  @NonNull
  public final PMButton closetOfficialBrand;

  @NonNull
  public final PMButton followFollowingButton;

  @NonNull
  public final BrandFollowButtonLayout followFollowingButtonLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ChannelCategoryBrandHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout brandButtonsContainer, @NonNull PMGlideImageView channelCovershot,
      @NonNull PMButton closetOfficialBrand, @NonNull PMButton followFollowingButton,
      @NonNull BrandFollowButtonLayout followFollowingButtonLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.brandButtonsContainer = brandButtonsContainer;
    this.channelCovershot = channelCovershot;
    this.closetOfficialBrand = closetOfficialBrand;
    this.followFollowingButton = followFollowingButton;
    this.followFollowingButtonLayout = followFollowingButtonLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCategoryBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here with a named exception instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag the inflater adds the layout's views to parent
    // itself, which is why bind is run on parent.
    inflater.inflate(R.layout.channel_category_brand_header, parent);
    return ChannelCategoryBrandHeaderBinding.bind(parent);
  }

  @NonNull
  public static ChannelCategoryBrandHeaderBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found, and
    // the error message below can name it.
    int id;
    missingId: {
      id = R.id.brandButtonsContainer;
      LinearLayout brandButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandButtonsContainer == null) {
        break missingId;
      }

      id = R.id.channel_covershot;
      PMGlideImageView channelCovershot = ViewBindings.findChildViewById(rootView, id);
      if (channelCovershot == null) {
        break missingId;
      }

      id = R.id.closetOfficialBrand;
      PMButton closetOfficialBrand = ViewBindings.findChildViewById(rootView, id);
      if (closetOfficialBrand == null) {
        break missingId;
      }

      id = R.id.followFollowingButton;
      PMButton followFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButton == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonLayout;
      BrandFollowButtonLayout followFollowingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the order of the checks decides which id is
      // reported when several are missing.
      return new ChannelCategoryBrandHeaderBinding(rootView, brandButtonsContainer,
          channelCovershot, closetOfficialBrand, followFollowingButton, followFollowingButtonLayout,
          progressBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
