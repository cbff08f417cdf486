/*
 * Binds the loading placeholder for an original story item, whose only exposed view is its
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which validates nothing
 * beyond the root.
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

public final class StoryOriginalItemLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StoryOriginalItemLoadingViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryOriginalItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not applied until the caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryOriginalItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The optional attach below requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.story_original_item_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryOriginalItemLoadingViewBinding bind(@NonNull View rootView) {
    // A null root fails with message "rootView". A root of another class fails on the
    // ConstraintLayout cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoryOriginalItemLoadingViewBinding((ConstraintLayout) rootView);
  }
}
