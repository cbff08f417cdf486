/*
 * Wraps the fragment_stories_creation layout, a ConstraintLayout root holding a FrameLayout, an
 * AutoFitTextureView and an OverlayCreationView, each exposed as a final field. inflate builds the
 * tree and delegates to bind, and bind can also be used on its own for an existing tree. Either
 * path yields an instance only when all three children were found by ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.stories.overlay.widget.OverlayCreationView;
import com.dravador.ui.customviews.AutoFitTextureView;

public final class FragmentStoriesCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout storyCreationContainer;

  @NonNull
  public final AutoFitTextureView storyCreationSurface;

  @NonNull
  public final OverlayCreationView storyOverlayCreation;

  private FragmentStoriesCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout storyCreationContainer,
      @NonNull AutoFitTextureView storyCreationSurface,
      @NonNull OverlayCreationView storyOverlayCreation) {
    this.rootView = rootView;
    this.storyCreationContainer = storyCreationContainer;
    this.storyCreationSurface = storyCreationSurface;
    this.storyOverlayCreation = storyOverlayCreation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesCreationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks out with id still set to that
    // view's ID, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.story_creation_container;
      FrameLayout storyCreationContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCreationContainer == null) {
        break missingId;
      }

      id = R.id.story_creation_surface;
      AutoFitTextureView storyCreationSurface = ViewBindings.findChildViewById(rootView, id);
      if (storyCreationSurface == null) {
        break missingId;
      }

      id = R.id.story_overlay_creation;
      OverlayCreationView storyOverlayCreation = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlayCreation == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentStoriesCreationBinding((ConstraintLayout) rootView,
          storyCreationContainer, storyCreationSurface, storyOverlayCreation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
