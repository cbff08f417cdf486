/*
 * Binds the original story item layout, exposing only its ConstraintLayout root. The inflate
 * overloads create it and bind just checks and casts that root, with no child lookups.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class StoryOriginalItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StoryOriginalItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryOriginalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller adds getRoot() to a container and that container's params
    // apply then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryOriginalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the optional attach below under attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.story_original_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryOriginalItemViewBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with message "rootView". A root that is not a
    // ConstraintLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoryOriginalItemViewBinding((ConstraintLayout) rootView);
  }
}
