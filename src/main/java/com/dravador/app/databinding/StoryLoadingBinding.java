/*
 * Binds the story loading layout, whose root FrameLayout is also its only exposed view, so bind
 * has no child lookups that can fail.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class StoryLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind stores the root twice, once behind getRoot and once as this
   * public field.
   */
  @NonNull
  public final FrameLayout storyLoading;

  private StoryLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout storyLoading) {
    this.rootView = rootView;
    this.storyLoading = storyLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryLoadingBinding bind(@NonNull View rootView) {
    // With nothing to look up, this explicit check replaces the missing-ID path. A null root is
    // rejected with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout storyLoading = (FrameLayout) rootView;

    return new StoryLoadingBinding((FrameLayout) rootView, storyLoading);
  }
}
