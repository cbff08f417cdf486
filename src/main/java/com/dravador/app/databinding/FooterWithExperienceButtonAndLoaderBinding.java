/*
 * Binds the footer_with_experience_button_and_loader layout, whose LinearLayout root is also
 * exposed as feedListLoadingProgress. Below the root, bind finds four children in a fixed order:
 * the change-experience button, the experience layout, the description text and a progress bar. A
 * missing child stops the search and throws a NullPointerException naming its id. inflate builds
 * the tree and, if asked, adds it to the parent before binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class FooterWithExperienceButtonAndLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton changeExperienceButton;

  @NonNull
  public final LinearLayout experienceLayout;

  /**
   * Not a child view: this is the root itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout feedListLoadingProgress;

  @NonNull
  public final PMTextView footerDescriptionText;

  @NonNull
  public final ProgressBar progressBar;

  private FooterWithExperienceButtonAndLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton changeExperienceButton, @NonNull LinearLayout experienceLayout,
      @NonNull LinearLayout feedListLoadingProgress, @NonNull PMTextView footerDescriptionText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.changeExperienceButton = changeExperienceButton;
    this.experienceLayout = experienceLayout;
    this.feedListLoadingProgress = feedListLoadingProgress;
    this.footerDescriptionText = footerDescriptionText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterWithExperienceButtonAndLoaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterWithExperienceButtonAndLoaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.footer_with_experience_button_and_loader, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterWithExperienceButtonAndLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.change_experience_button;
      PMButton changeExperienceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeExperienceButton == null) {
        break missingId;
      }

      id = R.id.experience_layout;
      LinearLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      // No lookup is done, so id keeps experience_layout; a root that is not a LinearLayout throws
      // ClassCastException here, before the last two searches.
      LinearLayout feedListLoadingProgress = (LinearLayout) rootView;

      id = R.id.footer_description_text;
      PMTextView footerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (footerDescriptionText == null) {
        break missingId;
      }

      // Checked last, so when the progress bar and the description are both absent, the
      // description text is the one named.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is passed twice, once as the stored root and once as feedListLoadingProgress.
      return new FooterWithExperienceButtonAndLoaderBinding((LinearLayout) rootView,
          changeExperienceButton, experienceLayout, feedListLoadingProgress, footerDescriptionText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
