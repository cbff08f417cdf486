/*
 * Binds the style_request_comment_fragment layout, whose root must be a RelativeLayout, to four
 * typed child views: a warning text, a container, a clearable edit field and a theme text. Callers
 * either inflate through one of the two inflate overloads, which both end in bind, or pass an
 * existing view to bind directly. bind looks up each child in a fixed order and builds the
 * instance only once all four are found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClearCustom;
import com.dravador.ui.customviews.PMTextView;

public final class StyleRequestCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView commentPublicWarning;

  @NonNull
  public final LinearLayout styleRequestCommentContainer;

  @NonNull
  public final PMEditTextClearCustom styleRequestCommentEdit;

  @NonNull
  public final PMTextView styleRequestCommentThemeSpace;

  private StyleRequestCommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView commentPublicWarning,
      @NonNull LinearLayout styleRequestCommentContainer,
      @NonNull PMEditTextClearCustom styleRequestCommentEdit,
      @NonNull PMTextView styleRequestCommentThemeSpace) {
    this.rootView = rootView;
    this.commentPublicWarning = commentPublicWarning;
    this.styleRequestCommentContainer = styleRequestCommentContainer;
    this.styleRequestCommentEdit = styleRequestCommentEdit;
    this.styleRequestCommentThemeSpace = styleRequestCommentThemeSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleRequestCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleRequestCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params. Attaching is left to the branch below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.style_request_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleRequestCommentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing, the error names the earliest
    // one in this sequence, with comment_public_warning checked first.
    missingId: {
      id = R.id.comment_public_warning;
      PMTextView commentPublicWarning = ViewBindings.findChildViewById(rootView, id);
      if (commentPublicWarning == null) {
        break missingId;
      }

      id = R.id.style_request_comment_container;
      LinearLayout styleRequestCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (styleRequestCommentContainer == null) {
        break missingId;
      }

      id = R.id.style_request_comment_edit;
      PMEditTextClearCustom styleRequestCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (styleRequestCommentEdit == null) {
        break missingId;
      }

      id = R.id.style_request_comment_theme_space;
      PMTextView styleRequestCommentThemeSpace = ViewBindings.findChildViewById(rootView, id);
      if (styleRequestCommentThemeSpace == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a layout with the right ids but a different
      // root type fails with ClassCastException instead of the missing-view error.
      return new StyleRequestCommentFragmentBinding((RelativeLayout) rootView,
          commentPublicWarning, styleRequestCommentContainer, styleRequestCommentEdit,
          styleRequestCommentThemeSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
