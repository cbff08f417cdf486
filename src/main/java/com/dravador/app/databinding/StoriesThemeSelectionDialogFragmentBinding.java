/*
 * Binds a dialog layout whose ConstraintLayout root holds a border view, a scroll view, a text
 * view and a PMFlowLayout. The inflate overloads inflate the layout and pass the view to bind,
 * which looks up each child by ID and fails with a NullPointerException naming the first ID it
 * cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMFlowLayout;
import com.dravador.ui.customviews.PMTextView;

public final class StoriesThemeSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  /**
   * Same object as the root; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrollView hashtagSelectorContainer;

  @NonNull
  public final PMTextView selectHashtagText;

  @NonNull
  public final PMFlowLayout themesContainer;

  private StoriesThemeSelectionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ConstraintLayout container,
      @NonNull ScrollView hashtagSelectorContainer, @NonNull PMTextView selectHashtagText,
      @NonNull PMFlowLayout themesContainer) {
    this.rootView = rootView;
    this.border = border;
    this.container = container;
    this.hashtagSelectorContainer = hashtagSelectorContainer;
    this.selectHashtagText = selectHashtagText;
    this.themesContainer = themesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesThemeSelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesThemeSelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stories_theme_selection_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesThemeSelectionDialogFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the last ID
    // tried.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so a break leaves id pointing at the view that
      // was missing.
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.hashtag_selector_container;
      ScrollView hashtagSelectorContainer = rootView.findViewById(id);
      if (hashtagSelectorContainer == null) {
        break missingId;
      }

      id = R.id.select_hashtag_text;
      PMTextView selectHashtagText = rootView.findViewById(id);
      if (selectHashtagText == null) {
        break missingId;
      }

      id = R.id.themes_container;
      PMFlowLayout themesContainer = rootView.findViewById(id);
      if (themesContainer == null) {
        break missingId;
      }

      return new StoriesThemeSelectionDialogFragmentBinding((ConstraintLayout) rootView, border,
          container, hashtagSelectorContainer, selectHashtagText, themesContainer);
    }
    // Reached only by a break; for example, if themes_container is absent, id still holds
    // R.id.themes_container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
