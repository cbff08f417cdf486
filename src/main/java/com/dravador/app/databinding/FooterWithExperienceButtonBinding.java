/*
 * Binds the footer_with_experience_button layout, whose LinearLayout root is also exposed as
 * experienceLayout. bind finds change_experience_button and then footer_description_text below the
 * root, and throws a NullPointerException naming the first one that is missing. inflate creates
 * the tree, optionally attaches it and then binds it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class FooterWithExperienceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton changeExperienceButton;

  /**
   * This is the root itself here, while the loader footer binding finds experience_layout as a
   * child.
   */
  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final PMTextView footerDescriptionText;

  private FooterWithExperienceButtonBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton changeExperienceButton, @NonNull LinearLayout experienceLayout,
      @NonNull PMTextView footerDescriptionText) {
    this.rootView = rootView;
    this.changeExperienceButton = changeExperienceButton;
    this.experienceLayout = experienceLayout;
    this.footerDescriptionText = footerDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterWithExperienceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterWithExperienceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent is used only for layout params.
    View root = inflater.inflate(R.layout.footer_with_experience_button, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterWithExperienceButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.change_experience_button;
      PMButton changeExperienceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeExperienceButton == null) {
        break missingId;
      }

      // Cast without a lookup, so id still names the button; a root of another type throws
      // ClassCastException before the description is searched.
      LinearLayout experienceLayout = (LinearLayout) rootView;

      id = R.id.footer_description_text;
      PMTextView footerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (footerDescriptionText == null) {
        break missingId;
      }

      // Reached only when both children are found; the root fills both the root and the
      // experienceLayout slots.
      return new FooterWithExperienceButtonBinding((LinearLayout) rootView, changeExperienceButton,
          experienceLayout, footerDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
