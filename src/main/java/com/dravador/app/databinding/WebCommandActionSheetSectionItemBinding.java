/*
 * Wraps web_command_action_sheet_section_item, a FrameLayout root containing a single PMTextView
 * for a section title. inflate and bind form one path, with bind doing the only lookup and
 * throwing when section_title_text_view is not found below the root.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class WebCommandActionSheetSectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMTextView sectionTitleTextView;

  private WebCommandActionSheetSectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull PMTextView sectionTitleTextView) {
    this.rootView = rootView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCommandActionSheetSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCommandActionSheetSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching, so the explicit addView
    // below is the only attach and the view is not added twice.
    View root = inflater.inflate(R.layout.web_command_action_sheet_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCommandActionSheetSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_title_text_view;
      PMTextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new WebCommandActionSheetSectionItemBinding((FrameLayout) rootView, sectionTitleTextView);
    }
    // With a single lookup, id here can only be R.id.section_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
