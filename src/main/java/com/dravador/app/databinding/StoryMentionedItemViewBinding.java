/*
 * Binds the story mentioned item layout, exposing nothing but its ConstraintLayout root. The
 * inflate overloads create the layout, and bind only checks and casts that root.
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

public final class StoryMentionedItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StoryMentionedItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryMentionedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryMentionedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.story_mentioned_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryMentionedItemViewBinding bind(@NonNull View rootView) {
    // With no children to find, a null root gives NullPointerException("rootView"), and a root
    // that is not a ConstraintLayout gives ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoryMentionedItemViewBinding((ConstraintLayout) rootView);
  }
}
