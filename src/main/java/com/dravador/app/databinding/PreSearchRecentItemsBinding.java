/*
 * Binds the pre_search_recent_items layout: a ConstraintLayout root holding a Material ChipGroup
 * and a TextView found by id. inflate creates the layout detached, adds it to parent only when
 * attachToParent is true, and hands the root to bind. bind throws, naming the first id it cannot
 * find, so both fields are always set once construction succeeds.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dravador.app.R;

public final class PreSearchRecentItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the mixed-case id bubble_chipGroup; the field name differs only in case style.
   */
  @NonNull
  public final ChipGroup bubbleChipGroup;

  @NonNull
  public final TextView recentSearchTitle;

  private PreSearchRecentItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup bubbleChipGroup, @NonNull TextView recentSearchTitle) {
    this.rootView = rootView;
    this.bubbleChipGroup = bubbleChipGroup;
    this.recentSearchTitle = recentSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreSearchRecentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView; with false, parent only supplies
   * layout params.
   */
  @NonNull
  public static PreSearchRecentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_search_recent_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id, or ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static PreSearchRecentItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip group is checked first, so when both views are missing the message names
      // bubble_chipGroup.
      id = R.id.bubble_chipGroup;
      ChipGroup bubbleChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChipGroup == null) {
        break missingId;
      }

      id = R.id.recent_search_title;
      TextView recentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root cast comes last.
      return new PreSearchRecentItemsBinding((ConstraintLayout) rootView, bubbleChipGroup,
          recentSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
