/*
 * Wraps an inflated story_shared_item_view layout whose top view is a ConstraintLayout and exposes
 * only that root; both inflate overloads end in bind, which checks for null and then casts.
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

public final class StorySharedItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StorySharedItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorySharedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorySharedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching is then done by hand, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.story_shared_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorySharedItemViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so an explicit check gives a named
    // NullPointerException instead of a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StorySharedItemViewBinding((ConstraintLayout) rootView);
  }
}
